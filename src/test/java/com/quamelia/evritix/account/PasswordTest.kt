/*
 * Drives the account screens in Robolectric and checks two password flows, against a
 * BackendStandIn that each test starts and stops. The first test enters a code on the confirmation
 * screen, then a matching password pair, and expects a completion toast and a start of
 * HomeActivity. The second goes from the landing to login and takes the Intent the login screen
 * recorded for ForgotPasswordActivity. It builds that activity from the Intent and walks its
 * single Next button through the code, the password and the confirmation. A mismatch must be
 * refused; a match must give a success toast, RESULT_OK carrying the entered phone number, and a
 * finishing activity.
 */
package com.quamelia.evritix.account

import android.app.Activity
import android.view.ViewGroup
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ActivityForgotPasswordBinding
import com.quamelia.evritix.databinding.FragmentAccountLoginBinding
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBinding
import com.quamelia.evritix.databinding.FragmentCodeConfirmationBinding
import com.quamelia.evritix.databinding.FragmentNewPasswordBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Setting a new account's password, and resetting a forgotten one by SMS code, at Keycloak. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class PasswordTest {
    /**
     * JUnit creates a new test instance for each test method, so the start and stop below always
     * act on the same object.
     */
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aNewAccountSetsItsPasswordAndGoesHome() {
        val onboarding = openCodeConfirmation()
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        confirmation.formCodeConfirmation.confirmationCode.input.onScreen().setText("123456")
        confirmation.layoutCodeConfirmationBottomButtons.validateCode.tap()
        val newPassword = onboarding.shown<FragmentNewPasswordBinding>()
        newPassword.newPassword.input.onScreen().setText("Secret123")
        newPassword.confirmNewPassword.input.onScreen().setText("Secret123")
        settle()
        newPassword.saveButton.tap()

        assertEquals(onboarding.getString(R.string.login_password_set_complete), latestToastMessage())
        // The Intent is read from the shadow of the onboarding activity, so this checks that the
        // save step asked to start Home, not that a Home screen is running.
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        val onboarding = openAccountLanding()
        onboarding.shown<FragmentAccountRegistrationBinding>().login.tap()
        val login = onboarding.shown<FragmentAccountLoginBinding>()
        login.phoneNumber.input.onScreen().setText("13800138000")
        settle()
        login.forgotPassword.tap()
        // Robolectric does not launch the screen by itself; it is built here from the Intent the
        // tap recorded, so it receives whatever the login screen put in that Intent.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
            shadowOf(onboarding).nextStartedActivity).setup().get()
        // The first child of the activity's content view carries the data binding that getBinding
        // returns; either !! fails the test if that view or its binding is absent.
        val screen = DataBindingUtil.getBinding<ActivityForgotPasswordBinding>(
            forgot.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        settle()
        // The same nextButton advances every step: first the code request, then the code, then the
        // passwords, so the number of taps decides which step is reached.
        screen.nextButton.tap()
        screen.forgotCode.input.onScreen().setText("123456")
        settle()
        screen.nextButton.tap()

        // A confirmation that differs is refused before anything is sent.
        screen.forgotPasswordNew.input.onScreen().setText("Secret123")
        screen.forgotPasswordConfirm.input.onScreen().setText("Secret124")
        settle()
        screen.nextButton.tap()
        // The error bar's label is looked up through onScreen after the mismatch, and the activity
        // must still be open.
        screen.forgotErrorBar.errorLabel.onScreen()
        assertFalse(forgot.isFinishing)

        screen.forgotPasswordConfirm.input.onScreen().setText("Secret123")
        settle()
        screen.nextButton.tap()
        assertEquals(forgot.getString(R.string.password_change_success), latestToastMessage())
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).resultCode)
        // The number typed on the login screen must come back as the "phone" extra of the result
        // Intent.
        assertEquals("13800138000", shadowOf(forgot).resultIntent.getStringExtra("phone"))
        assertTrue(forgot.isFinishing)
    }
}
