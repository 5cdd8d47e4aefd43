package com.quamelia.evritix.ui.machine

import android.content.Intent
import android.net.ConnectivityManager
import backend.BackendStandIn
import com.quamelia.evritix.ui.view.activity.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment.Companion.UPDATE_STATUS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 47: with a wired console (the simulated C7 on USB) whose firmware is behind the latest
 * release, the home screen's wired update check asks for the console update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WiredConsoleUpdateTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        simulatedBleMachines()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun outdatedWiredConsoleIsOfferedTheUpdateOnTheHomeScreen() {
        backend.latestFirmware["NLS_C7_CONSOLE"] = "10.0.0"
        val app = RuntimeEnvironment.getApplication()
        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        connection.connectMachine(MiniC7SimulatorScanData().toAppVersion(app), false).subscribe()
        settle()
        assertTrue(connection.isWiredConnection())

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        settle()
        // The system reports the network (Robolectric's connectivity service reports none by
        // itself); the home screen checks again when it comes back to the front.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
        home.pause().resume()
        settle()

        val prompt = home.get().supportFragmentManager.fragments.filterIsInstance<ConsoleUpdateModalFragment>().single()
        assertEquals(UpdateStatus.FIRMWARE_UPDATE_REQUIRED, prompt.requireArguments().getSerializable(UPDATE_STATUS))
    }
}
