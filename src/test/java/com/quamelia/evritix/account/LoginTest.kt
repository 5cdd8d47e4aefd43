package com.quamelia.evritix.account

import android.view.View
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentAccountLoginBinding
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragment
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logging in with phone and password at Keycloak, from the landing's "Log in". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class LoginTest {
    private val backend = BackendStandIn()
    private val session: SessionStore get() = provided("providesUserSessionManagerProvider")

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * agreed false leaves the agreement checkbox untouched, which the test below expects to bring
     * up the EULA dialog instead of a sign-in.
     */
    private fun logIn(password: String, agreed: Boolean = true): OnboardingActivity {
        val onboarding = openAccountLanding()
        onboarding.shown<FragmentAccountRegistrationBinding>().login.tap()
        val login = onboarding.shown<FragmentAccountLoginBinding>()
        login.phoneNumber.input.onScreen().setText("13800138000")
        login.password.input.onScreen().setText(password)
        // Lets the main looper handle the typed input before the checkbox and login taps.
        settle()
        if (agreed) login.eula.checkBox.tap()
        login.login.tap()
        return onboarding
    }

    @Test
    fun aPasswordLoginSignsInAndAsksToBindAPhone() {
        val onboarding = logIn("Secret123")
        assertTrue(session.isUserSignedIn)
        assertEquals("standin-user", session.activeUserId)
        // The stand-in's user has no phone number yet.
        assertEquals(R.id.phoneBindingFragment, onboarding.navHost.navController.currentDestination?.id)
    }

    @Test
    fun withPhoneBindingSkippedTheLoginGoesHome() {
        (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings.skipPhoneBinding()
        val onboarding = logIn("Secret123")
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun theLoginFragmentsStartHelperOpensTheLoginInOnboarding() {
        val landing = openAccountLanding()
        // The helper is handed the landing, and the test expects it to start OnboardingActivity;
        // that intent is then built into a new activity to check its start destination.
        AccountLoginFragment.start(landing)
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        settle()
        assertEquals(R.id.accountLogin, login.navHost.navController.currentDestination?.id)
    }

    @Test
    fun aBlankPasswordOrAnUntickedAgreementSignsNoOneIn() {
        // Two spaces: a whitespace-only password is expected to show the error bar and sign no one
        // in.
        val blank = logIn("  ")
        blank.shown<FragmentAccountLoginBinding>().errorBar.errorLabel.onScreen()
        assertFalse(session.isUserSignedIn)

        val unticked = logIn("Secret123", agreed = false)
        // Exactly one EULA dialog is expected, and onScreen fails unless its accept button is
        // shown.
        unticked.supportFragmentManager.fragments.filterIsInstance<EulaAcceptanceDialogFragment>().single()
            .requireDialog().findViewById<View>(R.id.btn_accept).onScreen()
        assertFalse(session.isUserSignedIn)
        // With the agreement unticked the flow stays on the login screen.
        assertEquals(R.id.accountLogin, unticked.navHost.navController.currentDestination?.id)
    }
}
