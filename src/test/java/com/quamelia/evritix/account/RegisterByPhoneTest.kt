/*
 * Checks the registration landing and the code confirmation screen reached from it, against a
 * BackendStandIn that each test starts. A valid number with the agreement leads to the
 * confirmation screen, which shows the number masked and keeps resend disabled. UserService's SMS
 * code call, taken from the app's component through provided, is also made directly to see how an
 * answer with no flow is read. A short number keeps the landing with an error on the field, and a
 * full one opens the EulaAcceptanceDialogFragment before any navigation. After the dialog is
 * declined, leaving for login and coming back must not show it again.
 */
package com.quamelia.evritix.account

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.SmsResponse
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBinding
import com.quamelia.evritix.databinding.FragmentCodeConfirmationBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.UserService
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account landing registers a phone number by asking Keycloak for an SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class RegisterByPhoneTest {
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
    fun aPhoneNumberWithTheAgreementGetsAnSmsCode() {
        val onboarding = openCodeConfirmation()
        assertEquals(R.id.codeConfirmationScreen, onboarding.navHost.navController.currentDestination?.id)
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        // The expected text keeps the first three and the last four digits of 13800138000, puts
        // four asterisks between them and adds a +86 prefix.
        assertEquals("+86 138****8000", confirmation.formCodeConfirmation.getConfirmationCodeText.text.toString())
        // The code was sent: resending waits for the countdown.
        assertFalse(confirmation.layoutCodeConfirmationBottomButtons.resendConfirmationLayout.isEnabled)
    }

    @Test
    fun anSmsCodeAnswerWithoutAFlowReadsAsUnknown() {
        openCodeConfirmation()
        // The stand-in answers the code request without a flow.
        val sent = provided<UserService>("providesUserServiceProvider").signInSmsCode("13800138000").blockingGet()
        assertEquals(SmsResponse.FlowType.UNKNOWN, sent.flow)
    }

    @Test
    fun aWrongNumberStaysAndAnUntickedAgreementIsAskedForFirst() {
        val onboarding = openAccountLanding()
        val landing = onboarding.shown<FragmentAccountRegistrationBinding>()
        // Seven digits here, against eleven in the number accepted below; the shorter entry must
        // keep navigation on accountRegistration and set the field's error text.
        landing.phoneNumber.input.onScreen().setText("1380013")
        settle()
        landing.codeConfirm.tap()
        assertEquals(R.id.accountRegistration, onboarding.navHost.navController.currentDestination?.id)
        assertEquals(onboarding.getString(R.string.confirm_phone_number), landing.phoneNumber.inputLayout.error)

        landing.phoneNumber.input.onScreen().setText("13800138000")
        settle()
        landing.codeConfirm.tap()
        // single() fails the test unless exactly one agreement dialog is attached, and the
        // destination must stay unchanged until the dialog is accepted.
        val eula = onboarding.supportFragmentManager.fragments.filterIsInstance<EulaAcceptanceDialogFragment>().single()
        assertEquals(R.id.accountRegistration, onboarding.navHost.navController.currentDestination?.id)
        eula.tap(R.id.btn_accept)
        assertEquals(R.id.codeConfirmationScreen, onboarding.navHost.navController.currentDestination?.id)
    }

    @Test
    fun aDeclinedAgreementIsNotAskedForAgainWhenTheLandingComesBack() {
        val onboarding = openAccountLanding()
        val landing = onboarding.shown<FragmentAccountRegistrationBinding>()
        landing.phoneNumber.input.onScreen().setText("13800138000")
        settle()
        landing.codeConfirm.tap()
        // After the decline the test taps the landing's login button, so the landing must still be
        // the current screen.
        onboarding.supportFragmentManager.fragments.filterIsInstance<EulaAcceptanceDialogFragment>().single().tap(R.id.btn_decline)

        landing.login.tap()
        assertEquals(R.id.accountLogin, onboarding.navHost.navController.currentDestination?.id)
        // Popping the login destination brings the landing back in the same activity; the empty
        // list asserted below then shows the dialog did not come back.
        onboarding.navHost.navController.popBackStack()
        settle()

        assertEquals(R.id.accountRegistration, onboarding.navHost.navController.currentDestination?.id)
        assertEquals(
            emptyList<EulaAcceptanceDialogFragment>(),
            onboarding.supportFragmentManager.fragments.filterIsInstance<EulaAcceptanceDialogFragment>()
        )
    }
}
