/*
 * Tests the screen-lock setting dialog and the PIN dialog on a relaunched, signed-in Home with the
 * backend running. The first test navigates straight to the lock-screen modal through the profile
 * navigation graph and accepts it. It then reads device and user settings from the application's
 * settings manager. The second test shows the PIN dialog directly, enters a code that differs from
 * the shown one, and then enters the shown one. Both tests call settle() after each action so that
 * dialogs and fragment transactions finish before they are read.
 */
package com.quamelia.evritix.ui.view.modal

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragmentDirections
import com.quamelia.evritix.ui.view.fragments.profile.openProfile
import com.quamelia.evritix.ui.view.fragments.profile.profileScreens
import com.quamelia.evritix.ui.view.fragments.profile.relaunchSignedIn
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The screen-lock setting and PIN dialogs. Gate: the lock screen exists on USB (launcher)
 * builds only; this is a Bluetooth build, so each test starts where the app opens the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ScreenLockTest {
    private val backend = BackendStandIn()
    /**
     * This is a getter, so each use reads the settings manager of the current application
     * instance.
     */
    private val settings get() = (RuntimeEnvironment.getApplication() as AppApplication).settingsManager

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theProfileSettingTurnsTheLockOn() {
        val home = relaunchSignedIn()
        // The modal is reached by navigating from the profile screen with the generated direction,
        // passing true as its argument.
        NavHostFragment.findNavController(home.openProfile()).navigate(ProfileDetailsFragmentDirections.profileDetailsToScreenLock(true))
        settle()
        val dialog = (home.profileScreens().last() as ScreenLockModalFragment).dialog!!
        dialog.findViewById<View>(R.id.btn_accept)!!.tap()
        // Accepting does three things: it closes the dialog, enables the lock on the device
        // settings, and marks the lock intro as shown in the user settings.
        assertFalse(dialog.isShowing)
        assertTrue(settings.deviceSettings.isLockScreenEnabled())
        assertTrue(settings.userSettings.isLockScreenIntroducedToUser())
    }

    @Test
    fun thePinDialogClosesOnlyForTheCodeItShows() {
        val home = relaunchSignedIn()
        ScreenLockCodeFragment.newInstance().show(home.supportFragmentManager, ScreenLockCodeFragment.TAG)
        settle()
        val dialog = (home.supportFragmentManager.findFragmentByTag(ScreenLockCodeFragment.TAG) as ScreenLockCodeFragment).dialog!!
        // The code is read from the dialog itself, so the test does not depend on which code the
        // dialog shows.
        val code = dialog.findViewById<TextView>(R.id.random_code)!!.onScreen().text.toString()
        val input = dialog.findViewById<EditText>(R.id.input_code)!!.onScreen()
        // The wrong code is chosen so that it always differs from the shown one: "4321" if the
        // dialog shows "1234", otherwise "1234".
        input.setText(if (code == "1234") "4321" else "1234")
        settle()
        // After a wrong code, the error bar must be found in the dialog, and the field must be
        // emptied for another try.
        dialog.findViewById<View>(R.id.error_bar)!!.onScreen()
        assertTrue(input.text.isEmpty())
        input.setText(code)
        settle()
        assertFalse(dialog.isShowing)
    }
}
