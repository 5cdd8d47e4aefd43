package com.quamelia.evritix.service.user

import android.content.Intent
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.api.TokenAuthenticator
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity.OnboardingContext
import java.util.concurrent.TimeUnit
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A session as the app keeps it: signed in at the backend stand-in, signed in again from the saved
 * token on the next launch, its access token refreshed on a 401, and the guest session of a demo
 * launch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class SessionTest {
    private val backend = BackendStandIn()
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication
    private val store get() = provided<SessionStore>("providesUserSessionManagerProvider")
    private val users get() = provided<UserSessionService>("providesUserSessionServiceProvider")

    @Before
    fun startBackend() {
        backend.start()
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Signs in as the login screen does, after a first launch has loaded the config. */
    private fun signIn() {
        launchFromLauncher()
        shadowOf(app).clearNextStartedActivities()
        users.passwordSignIn("13800138000", "secret").subscribe()
        settle()
        assertTrue(store.isUserSignedIn)
    }

    @Test
    fun relaunchSignsTheLastUserInAgainFromTheSavedToken() {
        signIn()
        provided<EulaManager>("provideEulaManagerProvider").saveAcceptedEulaVersion().blockingAwait()
        val token = store.accessToken
        // What a new process has: no session, only the saved token and the last user's id.
        users.clearEmail()

        val entry = launchFromLauncher()

        assertEquals(HomeActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        assertEquals(UserAuthorizationStatus.AUTHORIZED, store.authorizationStatus)
        assertEquals(token, store.accessToken)
        assertEquals("standin-user", store.activeUserId)
    }

    @Test
    fun relaunchWithoutTheBackendFailsTheAutoSignInToAccountLanding() {
        signIn()
        users.clearEmail()
        // The config kept from the last start is used; the user's details can't be loaded.
        backend.stop()

        val entry = launchFromLauncher()

        val landing = shadowOf(entry).nextStartedActivity!!
        assertEquals(OnboardingActivity::class.java.name, landing.component?.className)
        assertTrue(landing.getParcelableExtra<OnboardingContext>(OnboardingActivity.EXTRA_CONTEXT)!!.autoFailed)
        assertEquals(UserAuthorizationStatus.NOT_AUTHORIZED, store.authorizationStatus)
    }

    @Test
    fun a401RefreshesTheTokenOnceAndGivesUpWithoutARefreshToken() {
        signIn()
        val authenticator = provided<TokenAuthenticator>("provideTokenAuthenticatorProvider")
        fun unauthorized(token: String?) = Response.Builder()
            .request(Request.Builder().url("${BackendStandIn.API_URL}/profile/user-info").header("Authorization", "Bearer $token").build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

        // The failed token is the current one: refreshed at the sign-in server, retried with the new one.
        val expired = store.accessToken
        val retry = authenticator.authenticate(null, unauthorized(expired))!!
        assertNotEquals(expired, store.accessToken)
        assertEquals("Bearer ${store.accessToken}", retry.header("Authorization"))
        // Another call failed with the old token meanwhile: retried with the current one, no second refresh.
        val current = store.accessToken
        assertEquals("Bearer $current", authenticator.authenticate(null, unauthorized(expired))!!.header("Authorization"))
        assertEquals(current, store.accessToken)

        // Signed out, no refresh token is left: the 401 stands and the session is not authorized.
        users.logout()
        store.onRefreshTokenChanged("")
        assertNull(authenticator.authenticate(null, unauthorized(null)))
        assertEquals(UserAuthorizationStatus.NOT_AUTHORIZED, store.authorizationStatus)
    }

    @Test
    fun demoLaunchOnAWiredConsoleOpensHomeAsGuest() {
        app.settingsManager.deviceSettings.setSimulationMode(true)
        val machines = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        machines.initialize()
        machines.connectMachine(MiniC7SimulatorScanData().toAppVersion(app), false).timeout(10, TimeUnit.SECONDS).blockingGet()

        // The console's launcher starts the app in demo mode.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, EntryActivity::class.java).putExtra(EntryActivity.GUEST_MODE_EXTRA, "true")
        val entry = Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
        settle()

        assertEquals(HomeActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        assertTrue(store.isGuestSession)
        assertEquals(KeycloakUserServiceImpl.GUEST_MODE_EMAIL, store.activeUserId)
    }
}
