/*
 * Launches the app from the launcher against a started BackendStandIn, treats the latest dialog as
 * the AgreeInitialDialog, and taps its primary button through the binding found on the dialog's
 * content view. The assertion then requires that no toast was shown at all.
 */
package com.quamelia.evritix.eula

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.databinding.FragmentAgreeInitialDialogBinding
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.fragments.AgreeInitialDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Accepting the initial agreement starts Umeng's SDK, which finds its asms library and shows no failure toast. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class AgreementSdksTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun acceptingTheAgreementStartsUmengWithoutAFailureToast() {
        launchFromLauncher()
        // The cast fails the test if the latest dialog is of another type.
        val dialog = ShadowDialog.getLatestDialog() as AgreeInitialDialog
        val root = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<FragmentAgreeInitialDialogBinding>(root)!!.buttonPrimary.tap()

        // In assertEquals the message comes first, so a wrong toast count is reported with the
        // text of the latest toast.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount())
    }
}
