package com.quamelia.evritix.ui.machine

import android.net.ConnectivityManager
import backend.BackendStandIn
import org.robolectric.Shadows.shadowOf
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.UpdateStatusResponse
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.profile.relaunchSignedIn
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
 * With a wired console (the simulated C7 on USB) whose firmware is behind the latest
 * release, the next start's home screen asks for the console update; it follows the wired
 * connection and keeps the user signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WiredConsoleUpdateTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start().latestFirmware["NLS_C7_CONSOLE"] = "10.0.0"
        simulatedBleMachines()
        // No update answer kept from an earlier test.
        provided<RealmManager>("providesRealmManagerProvider").delete(listOf(UpdateStatusResponse::class.java))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun outdatedWiredConsoleIsOfferedTheUpdateAndTheUserStaysSignedIn() {
        val home = homeWithWiredConsole { connectWiredConsole() }

        // The account landing a cleared session goes to is not opened.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals(UpdateStatus.FIRMWARE_UPDATE_REQUIRED, updateAskedFor(home))
    }

    @Test
    fun theStartChecksAWiredConsoleItsConnectionCouldNotCheck() {
        val home = homeWithWiredConsole {
            backend.stop()
            connectWiredConsole()
            backend.start()
        }

        assertEquals(UpdateStatus.FIRMWARE_UPDATE_REQUIRED, updateAskedFor(home))
    }

    /** The app started, the wired console connected ([connect]), then the next start to the online home screen. */
    private fun homeWithWiredConsole(connect: () -> Unit): HomeActivity = relaunchSignedIn { entry ->
        connect()
        assertTrue(provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider").isWiredConnection())
        val connectivity = entry.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    private fun connectWiredConsole() {
        provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
            .connectMachine(MiniC7SimulatorScanData().toAppVersion(RuntimeEnvironment.getApplication()), false).subscribe()
        settle()
    }

    private fun updateAskedFor(home: HomeActivity) = home.supportFragmentManager.fragments
        .filterIsInstance<ConsoleUpdateModalFragment>().single().requireArguments().getSerializable(UPDATE_STATUS)
}
