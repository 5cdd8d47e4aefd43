/*
 * Implements the app's user service on a Keycloak backend reached through KeycloakWrapper, and
 * exposes the results as Rx Completables and Singles or as suspend functions that return Result.
 * Each token-based sign-in goes through login and performLogin. These mark authorization as in
 * progress, turn the request into a field map and exchange it for tokens, and read the email claim
 * from the access token. They then record status, email and refresh token in SessionStore, save
 * the token response in device settings together with the X key, and finish with loadUserDetails.
 * loadUserDetails first applies the access token to the session and reads the subscription status
 * from its claims, then loads the profile and remembers the user id as the last signed-in email.
 * Guest login never calls the backend and builds its details locally.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.service.user.changeUserPassword as changeUserPasswordRequest
import com.quamelia.evritix.service.user.forgetPassword as forgetPasswordRequest
import com.quamelia.evritix.service.user.forgetPasswordVerify as forgetPasswordVerifyRequest
import com.quamelia.evritix.service.user.setPassword as setPasswordRequest
import com.quamelia.evritix.service.user.updateUserDetails as updateUserDetailsRequest
import android.content.Context
import com.auth0.android.jwt.JWT
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.AuthProviderRequest
import com.quamelia.evritix.api.KeycloakWrapper
import com.quamelia.evritix.api.PasswordLoginRequest
import com.quamelia.evritix.api.RefreshTokenRequest
import com.quamelia.evritix.api.SignOutRequest
import com.quamelia.evritix.api.SmsResponse
import com.quamelia.evritix.api.SmsSignRequest
import com.quamelia.evritix.api.TokenRequest
import com.quamelia.evritix.api.TokenResponse
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.Locale
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException
import timber.log.Timber

class KeycloakUserServiceImpl(
    val context: Context,
    val sessionStore: SessionStore,
    private val settingsManagerProvider: Provider<SettingsManager>,
    private val languageManager: LanguageManager,
    internal val appConfigStorage: AppConfigStorage,
    internal val keycloakWrapper: KeycloakWrapper,
    private val apiWrapper: ApiWrapper
) : UserService {

    companion object {
        /**
         * Sentinel used both as the guest user's email and id; isGuestUser matches it only by
         * exact, case-sensitive equality.
         */
        const val GUEST_MODE_EMAIL = "guest_mode"

        fun isGuestUser(userId: String) = GUEST_MODE_EMAIL == userId
    }

    private val TAG = "KeycloakUserServiceImpl"


    private val userPoolInitializationCompletable: CompletableSubject = CompletableSubject.create()

    /**
     * Resolved from the Provider on first access and reused afterwards, so constructing this
     * service does not require a SettingsManager yet.
     */
    private val settingsManager: SettingsManager by lazy { settingsManagerProvider.get() }

    /**
     * Reports true unconditionally; no initialization step exists in this implementation.
     */
    override fun wasUserPoolInitialized(): Boolean {
        return true
    }

    override fun signInSmsCode(phone: String): Single<SmsResponse> = rxSingle {
        keycloakWrapper.signInSmsCode(phone)
    }

    override val lastSignedInUserEmail: String?
        get() = _lastSignedInUserEmail

    // The guest account is never remembered as the last signed-in user
    private var _lastSignedInUserEmail: String?
        get() {
            return settingsManager.deviceSettings.getLastSignedInUserEmail()
        }
        set(value) {
            // A null value is also written as an empty string, so the setting never holds null
            // through this setter.
            settingsManager.deviceSettings.setLastSignedInUserEmail(value.takeIf { it != GUEST_MODE_EMAIL } ?: "")
        }

    override fun smsSign(phone: String, code: String): Completable {
        // The request carries phone, code and X key, and reads the Keycloak config lazily through
        // the lambda; the token exchange itself goes through signInSms.
        return login(SmsSignRequest(phone, code, appConfigStorage.getXKey()) { appConfigStorage.getKeycloakConfig() }) { keycloakWrapper.signInSms(it) }
    }

    override fun bindSmsCode(phone: String): Single<SmsResponse> = rxSingle {
        keycloakWrapper.bindSmsCode(phone)
    }

    override fun bindSms(phone: String, code: String): Completable = rxCompletable {
        keycloakWrapper.bindSms(mapOf("phoneNumber" to phone, "code" to code))
    }

    override fun changeSmsCode(phone: String): Single<SmsResponse> = rxSingle {
        keycloakWrapper.changeSmsCode(phone)
    }

    override fun changeSms(phone: String, code: String): Completable = rxCompletable {
        keycloakWrapper.changeSms(mapOf("phoneNumber" to phone, "code" to code))
    }

    override fun passwordSignIn(phone: String, password: String): Completable {
        // Same flow as smsSign, but the phone and password pair is exchanged through signInOAuth.
        return login(PasswordLoginRequest(phone, password, xKey = appConfigStorage.getXKey()) { appConfigStorage.getKeycloakConfig() }) { keycloakWrapper.signInOAuth(it) }
    }

    override suspend fun providerSignIn(providerAuthCode: String, providerType: AuthProviderType): Result<Unit> {
        // Any exception from the exchange or from loading details becomes Result.failure instead
        // of propagating to the caller.
        return runCatching {
            // The token type is built from the provider id, so an id of "abc" sends
            // "abc-authz-code".
            performLogin(
                AuthProviderRequest(
                    authCode = providerAuthCode,
                    subjectIssuer = providerType.id,
                    tokenType = "${providerType.id}-authz-code",
                    xKey = appConfigStorage.getXKey(),
                    configProvider = { appConfigStorage.getKeycloakConfig() }
                )
            ) {
                keycloakWrapper.signInOAuth(it)
            }
        }
    }

    override suspend fun providerLink(providerAuthCode: String, providerType: AuthProviderType): Result<Unit> {
        return runCatching {
            keycloakWrapper.providerLink(
                mapOf("token" to providerAuthCode, "provider" to providerType.id)
            ).let {
                // A non-successful HTTP response is turned into an HttpException, so runCatching
                // reports it as a failure; a successful response body is not read.
                if (!it.isSuccessful) {
                    throw HttpException(it)
                }
            }
        }
    }

    override suspend fun providerUnlink(providerType: AuthProviderType): Result<Unit> {
        return runCatching {
            keycloakWrapper.providerUnlink(providerType.id).let {
                if (!it.isSuccessful) {
                    throw HttpException(it)
                }
            }
        }
    }

    /**
     * rxCompletable is cold, so nothing is sent until the returned Completable is subscribed.
     */
    private fun <T : TokenRequest> login(request: T, loginAction: suspend (map: Map<String, Any?>) -> TokenResponse?): Completable {
        return rxCompletable {
            performLogin(request, loginAction)
        }
    }

    private suspend fun performLogin(request: TokenRequest, loginAction: suspend (Map<String, Any?>) -> TokenResponse?) {
        // Set before the network call so observers can show progress while the exchange runs.
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZATION_IN_PROCESS)

        val tokenResponse = loginAction(request.toFieldMap())

        // A null response is treated as a rejected login: the status becomes NOT_AUTHORIZED and
        // the Completable still completes without error.
        if (tokenResponse == null) {
            sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
            return
        }

        // A missing access token or email claim yields an empty email, which is not the guest
        // sentinel, so the profile is still fetched from the backend.
        val email = parseTokenForUserEmail(tokenResponse.accessToken) ?: ""

        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZED)
        sessionStore.onUserEmailChanged(email)
        // The stored refresh token is replaced only when the response contains one; otherwise the
        // previous value stays.
        tokenResponse.refreshToken?.let {
            sessionStore.onRefreshTokenChanged(it)
        }

        settingsManager.deviceSettings.saveUserToken(tokenResponse, appConfigStorage.getXKey())

        // Suspends until the profile is loaded; a profile failure is rethrown here after
        // loadUserDetails has set NOT_AUTHORIZED.
        loadUserDetails(email, tokenResponse.accessToken).await()
    }

    private fun parseTokenForUserEmail(accessToken: String?): String? {
        // JWT only decodes the payload without verifying it, and its constructor throws on a
        // malformed token.
        return accessToken?.let { JWT(it).getClaim("email")?.asString() }
    }

    private suspend fun handleGuestLogin() {
        // Guest sessions get ACTIVE subscription and AUTHORIZED status up front; a null access
        // token makes loadUserDetails skip the token step and build guest details locally.
        sessionStore.onSubscriptionStatusChanged(SubscriptionStatus.ACTIVE)
        sessionStore.onUserEmailChanged(KeycloakUserServiceImpl.GUEST_MODE_EMAIL)
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZED)

        loadUserDetails(KeycloakUserServiceImpl.GUEST_MODE_EMAIL, null).await()
    }

    /**
     * Only the guest sentinel is handled here; any other email falls through to the UserService
     * default.
     */
    override fun login(email: String, password: String): Completable =
        if (isGuestUser(email)) rxCompletable { handleGuestLogin() } else super.login(email, password)

    override fun setPassword(password: String): Completable = rxCompletable {
        setPasswordRequest(password)
    }

    override suspend fun deleteUser(): Result<Unit> {
        return runCatching {
            keycloakWrapper.deleteUser()
        }
    }

    override suspend fun signOut(): Result<Unit> {
        return runCatching {
            // Uses the session refresh token if non-empty, else the stored token of the last
            // signed-in email, else an empty string, so the sign-out request is always sent.
            val refreshToken = sessionStore.refreshToken?.takeIf { it.isNotEmpty() } ?: let {
                val email = settingsManager.deviceSettings.getLastSignedInUserEmail().orEmpty()
                settingsManager.deviceSettings.getUserToken(email, appConfigStorage.getXKey())?.refreshToken ?: ""
            }

            val request = SignOutRequest(refreshToken, appConfigStorage.getXKey()) { appConfigStorage.getKeycloakConfig() }
            // Only the server-side session is ended here; local state is cleared by logout and
            // clearEmail.
            keycloakWrapper.signOut(request.toFieldMap())
        }
    }

    override fun requestConfirmationCode(email: String): Completable = rxCompletable {
    }

    override fun confirmUser(code: String, email: String?): Completable = rxCompletable {
    }

    override fun getUserDetails(): Single<UserDetails> = rxSingle {
        // The converted profile is published to the session before it is emitted to the
        // subscriber.
        keycloakWrapper.getUserProfile().let {
            UserDetails.fromKeycloakUser(it, context).apply {
                sessionStore.onUserDetailsChanged(this)
            }
        }
    }

    override fun logout() {
        // clearEmail alone keeps the remembered email so loginAsCachedUser can reuse it; logout
        // also forgets it.
        clearEmail()
        settingsManager.deviceSettings.clearLastSignedInUserEmail()
    }

    override fun clearEmail() {
        settingsManager.deviceSettings.setIsGuestMode(false)
        sessionStore.onSubscriptionStatusChanged(null)
        sessionStore.onUserEmailChanged(null)
        sessionStore.onUserDetailsChanged(null)
        // Tokens are reset to empty strings, and the refresh token is not touched, so signOut can
        // still find it afterwards.
        sessionStore.onIdTokenChanged("")
        sessionStore.onAccessTokenChanged("")
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
    }

    override fun loginAsCachedUser(userEmail: String): Completable {
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZATION_IN_PROCESS)

        // With no stored token for this email and X key, the access token is null; loadUserDetails
        // then skips the token step but still fetches the profile.
        val token = settingsManager.deviceSettings.getUserToken(userEmail, appConfigStorage.getXKey())
        val accessToken = token?.accessToken

        return loadUserDetails(userEmail, accessToken)
            .doOnComplete {
                sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZED)
                // The email comes from the token's claim rather than from userEmail, so it is null
                // when no token was stored.
                sessionStore.onUserEmailChanged(parseTokenForUserEmail(accessToken))
            }
    }

    override fun refreshIdToken(force: Boolean, userEmail: String?): Completable {
        // No server call happens: the status comes from refreshSubscription, which is
        // NO_SUBSCRIPTION for a guest session and ACTIVE otherwise, whatever force and userEmail
        // are.
        return refreshSubscription(force, userEmail).ignoreElement()
    }

    private fun refreshSubscription(force: Boolean, userEmail: String?): Single<Optional<SubscriptionStatus>> {
        return if (sessionStore.isGuestSession) {
            Timber.e("GUEST MODE ignoring token refresh")
            Single.just(Optional.of(SubscriptionStatus.NO_SUBSCRIPTION))
        } else {
            Single.just(Optional.of(SubscriptionStatus.ACTIVE))
        }
    }

    private fun requestTokenAndGetNewStatus(): Single<Optional<SubscriptionStatus>> = rxSingle {
        val refreshToken = sessionStore.refreshToken.takeIf { it?.isNotEmpty() == true }
            ?: sessionStore.activeUserId?.let {
                settingsManager.deviceSettings.getUserToken(it, appConfigStorage.getXKey())?.refreshToken
            }
        val tokenResponse = refreshToken?.let {
            keycloakWrapper.refreshToken(RefreshTokenRequest(it, xKey = appConfigStorage.getXKey()) { appConfigStorage.getKeycloakConfig() }.toFieldMap())
        }
        val newStatus = updateTokensBySessionAndGetNewStatus(tokenResponse)
        Optional.ofNullable(newStatus)
    }

    private fun updateTokensBySessionAndGetNewStatus(response: TokenResponse?): SubscriptionStatus? {
        if (sessionStore.authorizationStatus == UserAuthorizationStatus.NOT_AUTHORIZED) {
            return null
        }

        val newStatus = response?.accessToken?.let { updateSubscriptionStatus(it) }

        response?.accessToken?.let {
            sessionStore.onAccessTokenChanged(it)
        }

        return newStatus
    }

    override fun updateUserDetails(user: RegistrationUser): Completable = rxCompletable {
        updateUserDetailsRequest(user)
    }

    override fun changeUserPassword(oldPassword: String, newPassword: String): Completable = rxCompletable {
        changeUserPasswordRequest(oldPassword, newPassword)
    }

    override fun updateSubscriptionStatus(token: String): SubscriptionStatus? {
        // The claim must match an enum constant name exactly: "ACTIVE" maps to ACTIVE, but
        // "active" throws IllegalArgumentException, which is logged, leaves the session status
        // unchanged and returns null.
        val claims = JWT(token)
        var subscriptionStatus: SubscriptionStatus? = null
        claims.getClaim("subscription_status").asString()?.let {
            try {
                SubscriptionStatus.valueOf(it).let {
                    sessionStore.onSubscriptionStatusChanged(it)
                    // On a wired connection, also records whether this user's status is ACTIVE.
                    if (AppApplication.isWiredConnection) {
                        settingsManager.deviceSettings.setLastWiredUserHadMachineSubscription(it == SubscriptionStatus.ACTIVE)
                    }
                    Timber.d("Updated subscription status: %s", sessionStore.subscriptionStatus)
                    subscriptionStatus = it
                }
            } catch (e: IllegalArgumentException) {
                Timber.e("Error updating subscription status: %s", sessionStore.subscriptionStatus)
            }
        }
        return subscriptionStatus
    }

    override fun requestForgotPasswordCode(phoneNumber: String): Completable = rxCompletable {
        keycloakWrapper.forgetPasswordCode(phoneNumber)
    }

    override fun forgetPasswordVerify(phone: String, code: String): Single<TokenResponse> = rxSingle {
        forgetPasswordVerifyRequest(phone, code)
    }

    override fun forgetPassword(password: String, token: String): Completable = rxCompletable {
        forgetPasswordRequest(password, token)
    }

    override fun requestForgotPasswordChange(password: String, code: String): Completable = rxCompletable {
    }

    override fun usernameFromEmail(email: String?): String {
        return email?.lowercase(Locale.getDefault())?.trim() ?: ""
    }

    /**
     * Skipped entirely after NOT_AUTHORIZED or for a null token; otherwise the session's access
     * token is set before the subscription status is parsed from it.
     */
    private fun updateTokensBySessionAndGetNewStatus(userSession: String?): SubscriptionStatus? {
        var newStatus: SubscriptionStatus? = null
        if (sessionStore.authorizationStatus != UserAuthorizationStatus.NOT_AUTHORIZED) {
            userSession?.let {
                sessionStore.onAccessTokenChanged(it)
                newStatus = updateSubscriptionStatus(it)
            }
        }
        return newStatus
    }

    fun loadUserDetails(email: String, accessToken: String?): Completable {

        // fromAction defers the token step until subscription, and andThen runs it before the
        // profile request starts.
        val updateTokensBySession = Completable.fromAction {
            updateTokensBySessionAndGetNewStatus(accessToken)
        }

        // The profile is loaded on the IO scheduler, and the callbacks run on the main thread,
        // where the user id is stored as the last signed-in email; the setter writes "" instead if
        // that id is the guest sentinel.
        val getUserDetailsFromAws = getUserDetails(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                sessionStore.onUserDetailsChanged(it)
                _lastSignedInUserEmail = it.id
            }

        return updateTokensBySession
            .andThen(getUserDetailsFromAws
                .doOnError {
                    sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
                }
                .ignoreElement())
    }

    private fun getUserDetails(email: String): Single<UserDetails> {
        // Guest details are built and published to the session as soon as this method is called,
        // before anything subscribes; doOnSuccess in loadUserDetails publishes them again.
        return if (email == GUEST_MODE_EMAIL) {
            UserDetails.createGuestDetails(context, settingsManager).apply {
                sessionStore.onUserDetailsChanged(this)
            }.let { Single.just(it) }
        } else {
            getUserDetails()
        }
    }

}
