package com.quamelia.evritix.ui.machine

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.databinding.FragmentConsoleUpdateWarningBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateDownloadFragment
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateWarningFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 45: the console update wizard for a connected outdated console: past the warning it downloads
 * the firmware image the update status names and hands it to the console. (The simulated consoles
 * report firmware 9.9.9 and don't install images, so the backend announces a later firmware and the
 * test ends with the image handed over.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ConsoleUpdateWizardTest {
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
    fun warningThenDownloadsTheFirmwareImageForTheConsole() {
        backend.latestFirmware["NLS_M8_CONSOLE"] = "10.0.0"
        provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
            .scanAndConnectToMachine("aa:bb:cc:dd:ee:02").subscribe()
        settle()

        val wizard = Robolectric.buildActivity(ConsoleUpdateActivity::class.java).setup().get()
        settle()
        fun shown(): List<Fragment> = wizard.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        val warning = shown().filterIsInstance<ConsoleUpdateWarningFragment>().single()
        DataBindingUtil.getBinding<FragmentConsoleUpdateWarningBinding>(warning.requireView())!!.nextButton.performClick()
        settle()

        assertTrue(shown().any { it is ConsoleUpdateDownloadFragment })
        assertTrue(shown().none { it is ErrorModalFragment })
        val image = File(RuntimeEnvironment.getApplication().filesDir, "firmwareUpdate").readText()
        assertEquals("""{"product":"NLS_M8_CONSOLE","version":"10.0.0"}""", image)
    }
}
