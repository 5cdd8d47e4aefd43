/*
 * Exercises WeChat sign-in on the login screen and the phone binding that follows it, against a
 * BackendStandIn started and stopped around each test. Without the WeChat app, the login button
 * must show a not-installed toast, and a WXEntryActivity response must leave SessionStore signed
 * out. The second test calls UserService.providerSignIn itself with the auth code and then
 * navigates to phone binding by hand. There it requests an SMS code and confirms it, expecting
 * Home to start and the onboarding activity to finish. Services come from the app's component
 * through provided, keyed by the names of its provider fields.
 */
package com.quamelia.evritix.account

import android.content.ComponentName
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentAccountLoginBinding
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBinding
import com.quamelia.evritix.databinding.FragmentCodeConfirmationBinding
import com.quamelia.evritix.databinding.FragmentPhoneBindingBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.AuthProviderType
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserService
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.activity.WXEntryActivity
import com.quamelia.evritix.ui.view.fragments.AccountLoginFragmentDirections
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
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
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** WeChat sign-in, then binding a phone number by SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WeChatSignInTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Shared start for both tests: the landing first, then its login button, returning the same
     * onboarding activity.
     */
    private fun openLogin(): OnboardingActivity = openAccountLanding().also {
        it.shown<FragmentAccountRegistrationBinding>().login.tap()
    }

    @Test
    fun withoutTheWeChatAppTheButtonSaysSoAndNoResponseSignsIn() {
        val onboarding = openLogin()
        val login = onboarding.shown<FragmentAccountLoginBinding>()
        // The agreement checkbox is ticked before the WeChat button is tapped.
        login.eula.checkBox.tap()
        login.wechatLogin.tap()
        assertEquals(onboarding.getString(R.string.wechat_not_installed), latestToastMessage())

        // A response no request waits for signs no one in.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The response reports success and carries a code, so the signed-out check below does not
        // come from a failed response.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-auth-code" })
        settle()
        assertFalse(provided<SessionStore>("providesUserSessionManagerProvider").isUserSignedIn)
    }

    @Test
    fun weChatsAuthCodeSignsInAndThePhoneIsBoundByCode() {
        // WeChat answers the app on <package>.wxapi.WXEntryActivity.
        val entry = ComponentName("com.quamelia.evritix", "com.quamelia.evritix.wxapi.WXEntryActivity")
        // The component under the app's package must resolve, through the package manager, to an
        // alias whose targetActivity is WXEntryActivity.
        assertEquals(WXEntryActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.getActivityInfo(entry, 0).targetActivity)

        // No WeChat app runs here: the test starts with the auth code its response carries, as the
        // login screen hands it on, and then goes where the login screen sends a user without a phone.
        val onboarding = openLogin()
        val users: UserService = provided("providesUserServiceProvider")
        // providerSignIn suspends, so runBlocking drives it on a separate thread; the test thread
        // stays free to call settle before it waits on the result.
        val signIn = Executors.newSingleThreadExecutor().submit<Result<Unit>> {
            runBlocking { users.providerSignIn("wx-auth-code", AuthProviderType.WECHAT) }
        }
        settle()
        // get waits at most ten seconds and throws on timeout, so a stuck sign-in fails the test
        // instead of hanging it.
        assertTrue(signIn.get(10, TimeUnit.SECONDS).isSuccess)
        assertTrue(provided<SessionStore>("providesUserSessionManagerProvider").isUserSignedIn)
        // The generated action is navigated directly on the onboarding activity's nav controller.
        onboarding.navHost.navController.navigate(AccountLoginFragmentDirections.openPhoneBindingFromLogin())
        settle()

        val binding = onboarding.shown<FragmentPhoneBindingBinding>()
        binding.phoneNumber.input.onScreen().setText("13800138000")
        settle()
        binding.getCodeButton.tap()
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        confirmation.formCodeConfirmation.confirmationCode.input.onScreen().setText("123456")
        confirmation.layoutCodeConfirmationBottomButtons.validateCode.tap()
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        // Home must be started and the onboarding activity must be finishing after the code is
        // confirmed.
        assertTrue(onboarding.isFinishing)
    }
}
