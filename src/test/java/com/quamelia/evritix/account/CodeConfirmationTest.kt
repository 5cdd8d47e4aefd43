package com.quamelia.evritix.account

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.DeviceUser
import com.quamelia.evritix.databinding.FragmentCodeConfirmationBinding
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.tap
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SMS code sent to a new phone number signs the user in at Keycloak. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class CodeConfirmationTest {
    private val backend = BackendStandIn()
    private val session: SessionStore get() = provided("providesUserSessionManagerProvider")

    @Before
    fun startBackend() {
        // Started before any launch, because the start chain fetches its config from the backend.
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theSmsCodeSignsInAndAsksForAPassword() {
        val onboarding = openCodeConfirmation()
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        // onScreen runs first so the test fails if the field is hidden or off screen instead of
        // typing into it unseen.
        confirmation.formCodeConfirmation.confirmationCode.input.onScreen().setText("123456")
        confirmation.layoutCodeConfirmationBottomButtons.validateCode.tap()

        assertTrue(session.isUserSignedIn)
        assertEquals("standin-user", session.activeUserId)
        // The user is remembered on this console, under the initial of their nickname.
        assertNotNull(provided<DeviceUsersStorage>("providesDeviceUsersStorageProvider").getCopyOfDeviceUser("standin-user"))
        // A new account has no password yet.
        assertEquals(R.id.newPasswordFragment, onboarding.navHost.navController.currentDestination?.id)
    }

    @Test
    fun anAccountWithoutANicknameIsStillRememberedOnThisConsole() {
        // The stand-in's own user, whom this phone number signs in as, has an empty nickname.
        OkHttpClient().newCall(Request.Builder()
            .url("${BackendStandIn.AUTH_URL}/realms/evritix/protocol/openid-connect/userinfo")
            .put("""{"nickname":""}""".toRequestBody())
            .build()).execute().close()
        provided<RealmManager>("providesRealmManagerProvider").delete(listOf(DeviceUser::class.java))
        val onboarding = openCodeConfirmation()
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        confirmation.formCodeConfirmation.confirmationCode.input.onScreen().setText("123456")
        confirmation.layoutCodeConfirmationBottomButtons.validateCode.tap()

        assertNotNull(provided<DeviceUsersStorage>("providesDeviceUsersStorageProvider").getCopyOfDeviceUser("standin-user"))
        assertEquals(R.id.newPasswordFragment, onboarding.navHost.navController.currentDestination?.id)
    }

    @Test
    fun aCodeThatIsNotSixDigitsIsRefused() {
        val onboarding = openCodeConfirmation()
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        // Five digits, one short of the six the screen takes.
        confirmation.formCodeConfirmation.confirmationCode.input.onScreen().setText("12345")
        confirmation.layoutCodeConfirmationBottomButtons.validateCode.tap()

        assertFalse(session.isUserSignedIn)
        // The onScreen call is itself the check: it fails if the error bar's label is not shown.
        confirmation.formCodeConfirmation.errorBar.errorLabel.onScreen()
        assertEquals(onboarding.getString(R.string.verification_code_length_limit),
            confirmation.formCodeConfirmation.confirmationCode.inputLayout.error)
        // A refused code leaves the flow on the code screen.
        assertEquals(R.id.codeConfirmationScreen, onboarding.navHost.navController.currentDestination?.id)
    }
}
