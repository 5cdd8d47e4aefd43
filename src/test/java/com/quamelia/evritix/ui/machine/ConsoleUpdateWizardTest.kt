package com.quamelia.evritix.ui.machine

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentConsoleUpdateWarningBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import io.reactivex.subjects.PublishSubject
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity
import com.quamelia.evritix.ui.view.fragments.CodeConfirmationFragment
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateCompletionFragment
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateDownloadFragment
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateWarningFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The console update wizard for a connected outdated console: past the warning it downloads
 * the firmware image the update status names and hands it to the console, then follows the console's
 * install statuses. (The simulated consoles report firmware 9.9.9 and install no images, so the
 * backend announces a later firmware and the statuses enter where the console's callback hands them.)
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
        val wizard = wizardPastTheWarning()

        assertTrue(wizard.shown().any { it is ConsoleUpdateDownloadFragment })
        assertTrue(wizard.shown().none { it is ErrorModalFragment })
        assertEquals("""{"product":"NLS_M8_CONSOLE","version":"10.0.0"}""", firmwareImage.readText())
    }

    @Test
    fun theConsolesInstallStatusesLeadToCompletion() {
        val wizard = wizardPastTheWarning()
        // As the console's update callback reports them; a repeated "ready" moves on only once.
        @Suppress("UNCHECKED_CAST")
        val statuses = provided<ConsoleConnectionWrapper>("providesConsoleConnectionWrapperProvider")
            .applyOtaStatusSubject as PublishSubject<OtaStatus>
        statuses.onNext(OtaStatus.ReadyToTransfer)
        statuses.onNext(OtaStatus.ReadyToTransfer)
        settle()
        // The M8 confirms an install by a code shown on the console.
        assertTrue(wizard.shown().any { it is CodeConfirmationFragment })

        statuses.onNext(OtaStatus.Complete)
        settle()
        val completion = wizard.shown().filterIsInstance<ConsoleUpdateCompletionFragment>().single()
        completion.requireView().findViewById<View>(R.id.finish_button).onScreen()
        assertFalse(firmwareImage.exists())
    }

    private val firmwareImage get() = File(RuntimeEnvironment.getApplication().filesDir, "firmwareUpdate")

    private fun ConsoleUpdateActivity.shown(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** Connects the outdated simulated M8, opens the wizard and taps Next on its warning. */
    private fun wizardPastTheWarning(): ConsoleUpdateActivity {
        backend.latestFirmware["NLS_M8_CONSOLE"] = "10.0.0"
        provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
            .scanAndConnectToMachine("aa:bb:cc:dd:ee:02").subscribe()
        settle()
        val wizard = Robolectric.buildActivity(ConsoleUpdateActivity::class.java).setup().get()
        settle()
        val warning = wizard.shown().filterIsInstance<ConsoleUpdateWarningFragment>().single()
        DataBindingUtil.getBinding<FragmentConsoleUpdateWarningBinding>(warning.requireView())!!.nextButton.tap()
        return wizard
    }
}
