/*
 * Wraps a Cognito user pool with RxJava calls for sign-up, login, token refresh, profile reads and
 * updates, email confirmation, and password change and reset, and pushes every resulting state
 * change into SessionStore. The pool is created by initUserPool, and login and token refresh wait
 * on a CompletableSubject so they can be subscribed before the pool exists. Each asynchronous SDK
 * call is bridged by creating an emitter inside Completable.create or Single.create and passing it
 * a handler whose callbacks complete or fail that emitter. A guest email sentinel skips the pool
 * entirely and uses locally built guest details. The forgot-password flow keeps one handler across
 * two calls so the continuation from the first call can finish the second.
 */
package com.quamelia.evritix.service.user

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.auth0.android.jwt.JWT
import com.quamelia.evritix.R
import com.quamelia.evritix.data.CognitoConfig
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.exception.InvalidCredentialsException
import com.quamelia.evritix.exception.UserUnconfirmedException
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.orDefault

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject

import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

/**
 * Handles directly accessing third party servers and services credentials for user management.
 * Refreshes or clears the tokens held by [SessionStore].
 * Calls [SessionStore] callbacks when its state changes, calling functions like
 * [SessionStore.onUserDetailsChanged] when it fetches or updates user details.
 *
 */
abstract class AWSUserService(
    val context: Context,
    val sessionStore: SessionStore,
    private val settingsManagerProvider: Provider<SettingsManager>,
    private val jrnyEventTracker: JrnyEventTracker,
    private val cognitoPoolFactory: CognitoPoolFactory,
    private val buildUtils: BuildUtils
) : UserService {

    /**
     * Stays null until initUserPool runs; every SDK call goes through userPool?., so with no pool
     * the call is skipped rather than thrown.
     */
    internal var userPool: CognitoUserPool? = null
    /**
     * Shared by requestForgotPasswordCode and requestForgotPasswordChange: the first call stores
     * the handler here, and the second reuses it to finish the reset with the continuation that
     * Cognito handed back.
     */
    private var currentForgotPasswordHandler: PasswordHandler? = null

    //A subject that is completed when the UserPool is initialized. We use a subject to be called AFTER the UserPool is initialized.
    private val userPoolInitializationCompletable = CompletableSubject.create()

    /**
     * The provider is only asked for its SettingsManager on first use, not when this service is
     * built.
     */
    private val settingsManager by lazy { settingsManagerProvider.get() }

    // The guest mode email is never stored
    private var _lastSignedInUserEmail: String?
        get() = settingsManager.deviceSettings.getLastSignedInUserEmail()
        set(value) {
            // The guest sentinel is written as an empty string, so after a guest session the
            // getter returns "" rather than "guest_mode"; a null value is also stored as "".
            settingsManager.deviceSettings
                .setLastSignedInUserEmail((if (value == GUEST_MODE_EMAIL) null else value) ?: "")
        }

    override val lastSignedInUserEmail: String? get() = _lastSignedInUserEmail

    /**
     * Reports only whether initUserPool has run; it does not check that the pool works.
     */
    override fun wasUserPoolInitialized() = userPool != null

    /**
     * Calling this again replaces the pool, but the subject stays completed because a
     * CompletableSubject ignores a second onComplete.
     */
    override fun initUserPool(config: CognitoConfig) {
        userPool = cognitoPoolFactory.createPool(config)
        // Releases any login or refreshSubscription chain that subscribed earlier and is waiting
        // on this subject with andThen.
        userPoolInitializationCompletable.onComplete()
    }

    /**
     * Signs out the pool user named by the session's current email before clearEmail passes null
     * to sessionStore.onUserEmailChanged; then it forgets the analytics user and wipes the stored
     * last email.
     */
    override fun logout() {
        Timber.i("User logging out")
        userPool?.getUser(sessionStore.loggedInUserEmailOrEmpty)?.signOut()
        jrnyEventTracker.forgetUser()
        clearEmail()
        settingsManager.deviceSettings.clearLastSignedInUserEmail()
    }

    /**
     * Resets the session to a signed-out state: guest mode off, no subscription, email or details,
     * an empty ID token, and NOT_AUTHORIZED. It does not call the pool.
     */
    override fun clearEmail() {
        Timber.i("Clear User Email")
        settingsManager.deviceSettings.setIsGuestMode(false)
        sessionStore.onSubscriptionStatusChanged(null)
        sessionStore.onUserEmailChanged(null)
        sessionStore.onUserDetailsChanged(null)
        sessionStore.onIdTokenChanged("")
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
    }

    override fun usernameFromEmail(email: String?): String = email?.lowercase(Locale.getDefault())?.trim() ?: ""

    /**
     * Sets AUTHORIZATION_IN_PROCESS first because updateTokensBySessionAndGetNewStatus stores
     * tokens only while the status is not NOT_AUTHORIZED.
     */
    override fun loginAsCachedUser(userEmail: String): Completable {
        Timber.i("Logging in cached user $userEmail")
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZATION_IN_PROCESS)
        // A forced refresh for this email. refreshIdToken turns every failure into an empty
        // result, so loadUserDetails still runs after a failed refresh and decides the outcome by
        // itself.
        return refreshIdToken(true, userEmail)
            .andThen(loadUserDetails(userEmail))
            .doOnComplete {
                // Runs only when the details load succeeds; a load error has already set
                // NOT_AUTHORIZED inside loadUserDetails.
                sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZED)
                sessionStore.onUserEmailChanged(userEmail)
            }
    }

    /**
     * Unlike login, this does not wait for pool initialization; it sends the normalized username,
     * the raw password and the profile attributes, and passes null for validation data.
     */
    override fun register(registrationUser: RegistrationUser): Completable {
        return Completable.create { e ->
            val cognitoHandler: SignUpHandler = object : SignUpHandler {
                override fun onSuccess(user: CognitoUser?, signUpResult: SignUpResult?) {
                    // Stores the SDK user's userId, which is the lowercased username sent below
                    // rather than the email as typed.
                    user?.userId?.let(sessionStore::onUserEmailChanged)
                    e.onComplete()
                }

                override fun onFailure(exception: Exception?) {
                    val error = exception ?: Exception("Unable to register registrationUser")
                    logError("register for [${registrationUser.email}]", error)
                    e.onError(error)
                }
            }
            val attributes = createUserAttributes(registrationUser)
            userPool?.signUpInBackground(
                usernameFromEmail(registrationUser.email),
                registrationUser.password,
                attributes,
                null,
                cognitoHandler
            )
        }
    }

    /**
     * The guest sentinel signs in locally with an ACTIVE subscription. Any other email waits for
     * the pool, authenticates, stores tokens, and then loads details, so the Completable completes
     * only after both steps succeed.
     */
    override fun login(email: String, password: String): Completable {
        Timber.i("Login $email")
        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZATION_IN_PROCESS)

        // Guest login never reaches Cognito; loadUserDetails goes to the guest branch of
        // getUserDetails.
        if (email == GUEST_MODE_EMAIL) {
            sessionStore.onSubscriptionStatusChanged(SubscriptionStatus.ACTIVE)
            sessionStore.onUserEmailChanged(GUEST_MODE_EMAIL)
            sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZED)
            return loadUserDetails(GUEST_MODE_EMAIL)
        }

        // Nothing below runs until initUserPool has completed the subject, even if login is
        // subscribed first.
        return userPoolInitializationCompletable
            .andThen(Completable.create { e ->
                val cognitoHandler: AuthenticationHandler = object : AuthenticationHandler {
                    override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                        // Becomes AUTHORIZED before the tokens are applied so that the status
                        // check in updateTokensBySessionAndGetNewStatus lets them through.
                        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.AUTHORIZED)
                        Timber.d("COGNITO ID TOKEN received: %s", userSession?.idToken?.jwtToken != null)
                        sessionStore.onUserEmailChanged(email)
                        updateTokensBySessionAndGetNewStatus(userSession)
                        e.onComplete()
                    }

                    override fun getAuthenticationDetails(
                        authenticationContinuation: AuthenticationContinuation?,
                        userId: String?
                    ) {
                        // Supplies the password from the enclosing login call when the SDK asks
                        // for credentials, then resumes the SDK flow.
                        authenticationContinuation?.let {
                            val details = AuthenticationDetails(userId, password, null)
                            it.setAuthenticationDetails(details)
                            it.continueTask()
                        }
                    }

                    override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                        // not used
                    }

                    override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                        // not used
                    }

                    override fun onFailure(exception: Exception?) {
                        val error = exception ?: Exception("Unable to authenticate user, no exception given")
                        logError("login for [$email]", error)
                        sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
                        // Branches on the original exception, so a null exception falls into else
                        // and fails with the generated message. Unknown user, bad parameters and
                        // wrong password all become InvalidCredentialsException.
                        when (exception) {
                            is UserNotConfirmedException -> {
                                // Even though the login fails, the unconfirmed email is written
                                // into the session, then UserUnconfirmedException is emitted.
                                sessionStore.onUserEmailChanged(email)
                                e.onError(UserUnconfirmedException)
                            }
                            is InvalidParameterException -> e.onError(InvalidCredentialsException)
                            is UserNotFoundException -> e.onError(InvalidCredentialsException)
                            is NotAuthorizedException -> e.onError(InvalidCredentialsException)
                            else -> e.onError(error)
                        }
                    }
                }
                // Normalized with usernameFromEmail, while the session above receives the email as
                // typed.
                val username = usernameFromEmail(email)
                userPool?.getUser(username)?.getSessionInBackground(cognitoHandler)
            }
                .andThen(loadUserDetails(email))
            )
    }

    /**
     * Asks Cognito to send the sign-up confirmation code again to the normalized username; success
     * carries delivery details, which are ignored.
     */
    override fun requestConfirmationCode(email: String): Completable {
        return Completable.create { e ->
            val cognitoHandler: VerificationHandler = object : VerificationHandler {
                override fun onSuccess(verificationCodeDeliveryMedium: CognitoUserCodeDeliveryDetails?) {
                    e.onComplete()
                }

                override fun onFailure(exception: Exception?) {
                    val error = exception ?: Exception("Unable to request confirmation code")
                    logError("requestConfirmationCode for [$email]", error)
                    e.onError(error)
                }
            }
            val username = usernameFromEmail(email)
            userPool?.getUser(username)?.resendConfirmationCodeInBackground(cognitoHandler)
        }
    }

    override fun confirmUser(code: String, email: String?): Completable {
        // With a null email, the email currently held by the session store is used. It is passed
        // to getUser as given, without usernameFromEmail.
        val confirmEmail = email ?: sessionStore.loggedInUserEmailOrEmpty
        return Completable.create { e ->
            val cognitoHandler: GenericHandler = object : GenericHandler {
                override fun onSuccess() {
                    e.onComplete()
                }

                override fun onFailure(exception: Exception?) {
                    if (exception is NotAuthorizedException) {
                        // NotAuthorizedException completes without an error
                        e.onComplete()
                    } else {
                        val error = exception ?: Exception("Unable to confirm user")
                        logError(
                            "confirmUser for [${userPool?.getUser(confirmEmail)?.userId}]",
                            error
                        )
                        e.onError(error)
                    }
                }
            }
            userPool?.getUser(confirmEmail)?.confirmSignUpInBackground(code, false, cognitoHandler)
        }
    }

    /**
     * Reads the details of the session's current user; a guest session returns the guest details
     * directly.
     */
    override fun getUserDetails(): Single<UserDetails> {
        return getUserDetails(sessionStore.loggedInUserEmailOrEmpty)
    }

    private fun getUserDetails(email: String): Single<UserDetails> {
        Timber.i("getUserDetails $email")

        // Guest details are built locally, written to the store, and then read back from
        // currentUserDetails, so the Single emits whatever the store now holds.
        if (email == GUEST_MODE_EMAIL) {
            sessionStore.onUserDetailsChanged(
                UserDetails.createGuestDetails(context, settingsManager)
            )
            return Single.just(sessionStore.currentUserDetails)
        }

        return Single.create { e ->
            val cognitoHandler = object : GetDetailsHandler {
                override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {
                    // A null payload from the SDK becomes UserDetails.empty() through orDefault
                    // instead of an error.
                    val userDetails = cognitoUserDetails?.let {
                        UserDetails.from(cognitoUserDetails, context)
                    }.orDefault(UserDetails.empty())
                    e.onSuccess(userDetails)
                }

                override fun onFailure(exception: Exception?) {
                    val error = exception ?: Exception("Unable to get user details")
                    logError("getUserDetails for [${userPool?.getUser(email)?.userId}]", error)
                    e.onError(error)
                }
            }
            // getDetails is the SDK's blocking variant, which is why loadUserDetails subscribes
            // this Single on the io scheduler.
            userPool?.getUser(email)?.getDetails(cognitoHandler)
        }
    }

    /**
     * Discards the subscription status; the Completable completes whether or not new tokens were
     * obtained.
     */
    override fun refreshIdToken(force: Boolean, userEmail: String?): Completable =
        refreshSubscription(force, userEmail).ignoreElement()

    /**
     * Guest sessions report ACTIVE without touching the pool. Other sessions wait for pool
     * initialization before requesting a session.
     */
    private fun refreshSubscription(force: Boolean, userEmail: String?): Single<Optional<SubscriptionStatus>> {
        if (sessionStore.isGuestSession) {
            Timber.e("GUEST MODE ignoring token refresh")
            return Single.just(Optional.of(SubscriptionStatus.ACTIVE))
        } else {
            return userPoolInitializationCompletable.andThen(requestTokenAndGetNewStatus(force, userEmail))
        }
    }

    /**
     * Emits the status read from fresh tokens, or Optional.empty() when no cached user exists or
     * the request fails; the failure callback emits success rather than an error. Each path that
     * emits also puts the refresh threshold back to AWS_THRESHOLD.
     */
    private fun requestTokenAndGetNewStatus(force: Boolean, userEmail: String?): Single<Optional<SubscriptionStatus>> =
        Single.create { e ->

            val cognitoHandler = object : AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession?, newDevice: CognitoDevice?) {
                    // Undoes the forced maximum set further down so later session checks use the
                    // normal ten-minute threshold again.
                    CognitoIdentityProviderClientConfig.setRefreshThreshold(AWS_THRESHOLD)
                    val status = updateTokensBySessionAndGetNewStatus(userSession)
                    e.onSuccess(Optional.ofNullable(status))
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
                    logInfo("getMFACode called by AWS Cognito refreshIdToken()")
                }

                override fun authenticationChallenge(continuation: ChallengeContinuation?) {
                    logInfo("authenticationChallenge called by AWS Cognito refreshIdToken()")
                }

                // Reached when the SDK has no usable session for this user and wants credentials;
                // no continuation is resumed, and the result is empty.
                override fun getAuthenticationDetails(
                    authenticationContinuation: AuthenticationContinuation?,
                    userId: String?
                ) {
                    logInfo("getAuthenticationDetails called by AWS Cognito refreshIdToken(), No user to get refresh token for")
                    CognitoIdentityProviderClientConfig.setRefreshThreshold(AWS_THRESHOLD)
                    e.onSuccess(Optional.empty())
                }

                // Logged only; subscribers see success with an empty Optional, not an error.
                override fun onFailure(exception: Exception?) {
                    logError("refreshIdToken", exception ?: Exception("Failed to refresh ID token"))
                    CognitoIdentityProviderClientConfig.setRefreshThreshold(AWS_THRESHOLD)
                    e.onSuccess(Optional.empty())
                }
            }

            // Writes the static refreshThreshold field through reflection, raising it to
            // Long.MAX_VALUE so the SDK treats the cached tokens as due for refresh. If the field
            // cannot be set, the exception is swallowed and the refresh uses the current
            // threshold.
            if (force) {
                try {
                    val field = CognitoIdentityProviderClientConfig::class.java.getDeclaredField("refreshThreshold")
                    field.isAccessible = true
                    field.setLong(null, AWS_MAX_THRESHOLD)
                } catch (exception: Exception) {
                    //do nothing
                }
            }

            val userId = sessionStore.loggedInUserEmailOrEmpty
            val cachedEmail = lastSignedInUserEmail
            Timber.i("Refresh Id Token forced: $force forced email: $userEmail  cached email2: $cachedEmail cached emailOld: $userId")
            // An explicit userEmail wins; otherwise the last signed-in email stored in device
            // settings is used. The session's own email is only logged.
            userPool?.getUser(userEmail ?: cachedEmail)?.getSessionInBackground(cognitoHandler)
        }

    /**
     * Stores the ID token and the subscription status parsed from it, then the access token, but
     * only while the status is not NOT_AUTHORIZED. Returns null when nothing was stored or the
     * claim could not be parsed.
     */
    @VisibleForTesting
    fun updateTokensBySessionAndGetNewStatus(userSession: CognitoUserSession?): SubscriptionStatus? {
        var status: SubscriptionStatus? = null
        if (sessionStore.authorizationStatus != UserAuthorizationStatus.NOT_AUTHORIZED) {
            userSession?.idToken?.jwtToken?.let {
                sessionStore.onIdTokenChanged(it)
                status = updateSubscriptionStatus(it)
            }
            // The access token is stored even when the session has no ID token, as long as the
            // authorization check passed.
            userSession?.accessToken?.jwtToken?.let(sessionStore::onAccessTokenChanged)
        }
        return status
    }

    /**
     * Get the subscription status from the ID Token and store it
     *
     * @param token AWS token to extract the status from
     */
    override fun updateSubscriptionStatus(token: String): SubscriptionStatus? {
        // The claim must spell an enum constant exactly: "ACTIVE" maps to
        // SubscriptionStatus.ACTIVE, while a missing claim returns null and leaves the store
        // untouched.
        val status = JWT(token).getClaim("subscription_status").asString()
        return status?.let {
            try {
                // valueOf is case-sensitive, so "active" throws IllegalArgumentException, which is
                // caught below and returns null without changing the stored status.
                val subscriptionStatus = SubscriptionStatus.valueOf(it)
                sessionStore.onSubscriptionStatusChanged(subscriptionStatus)
                // Only on builds that support guest mode, records whether this user's status is
                // exactly ACTIVE.
                if (buildUtils.buildFeatureCapabilities.supportsGuestMode) {
                    settingsManager.deviceSettings.setLastWiredUserHadMachineSubscription(subscriptionStatus == SubscriptionStatus.ACTIVE)
                }
                Timber.d("Updated subscription status: %s", sessionStore.subscriptionStatus)
                return subscriptionStatus
            } catch (ex: IllegalArgumentException) {
                Timber.e("Error updating subscription status: %s", sessionStore.subscriptionStatus)
                return null
            }
        }
    }

    /**
     * Sends the whole attribute set for the current session user; on success the local copy is
     * rebuilt from the same RegistrationUser, not read back from Cognito.
     */
    override fun updateUserDetails(user: RegistrationUser): Completable {
        return Completable.create { e ->
            val cognitoHandler: UpdateAttributesHandler = object : UpdateAttributesHandler {
                override fun onSuccess(attributesVerificationList: List<CognitoUserCodeDeliveryDetails?>?) {
                    updateLocalUserReference(user)
                    e.onComplete()
                }

                override fun onFailure(exception: Exception?) {
                    val error = exception ?: Exception("Unable to update user details")
                    logError(
                        "updateUserDetails for [${userPool?.getUser(sessionStore.loggedInUserEmailOrEmpty)?.userId}]",
                        error
                    )
                    e.onError(error)
                }
            }
            val attributes = createUserAttributes(user)
            userPool?.getUser(sessionStore.loggedInUserEmailOrEmpty)?.updateAttributesInBackground(
                attributes,
                cognitoHandler
            )
        }
    }

    @VisibleForTesting
    fun updateLocalUserReference(user: RegistrationUser) {
        // Keeps the active user id from the session, with null replaced by an empty string, and
        // rebuilds the stored details from the submitted registration data.
        val uid = sessionStore.activeUserId
        sessionStore.onUserDetailsChanged(RegistrationUser.toUserDetails(user, uid.orEmpty()))
    }

    /**
     * Changes the password of the session's current user. Cognito's NotAuthorizedException is
     * turned into InvalidCredentialsException, and other errors pass through unchanged.
     */
    override fun changeUserPassword(oldPassword: String, newPassword: String): Completable {
        return Completable.create { e ->
            val cognitoHandler: GenericHandler = object : GenericHandler {
                override fun onSuccess() {
                    e.onComplete()
                }

                override fun onFailure(exception: Exception?) {
                    val error = exception ?: Exception("Unable to update user password")
                    logError(
                        "changeUserPassword for [${userPool?.getUser(sessionStore.loggedInUserEmailOrEmpty)?.userId}]",
                        error
                    )
                    when (error) {
                        is NotAuthorizedException -> e.onError(InvalidCredentialsException)
                        else -> e.onError(error)
                    }
                }
            }
            userPool?.getUser(sessionStore.loggedInUserEmailOrEmpty)
                ?.changePasswordInBackground(oldPassword, newPassword, cognitoHandler)
        }
    }

    /**
     * First half of a reset: this Completable completes when Cognito asks for the reset code, and
     * the handler keeps the continuation for requestForgotPasswordChange. An unknown user also
     * completes without error.
     */
    override fun requestForgotPasswordCode(phoneNumber: String): Completable {
        return Completable.create { e ->
            val handler = PasswordHandler(e, null)
            // Replaces any earlier handler, so only the most recent reset request can be
            // continued.
            currentForgotPasswordHandler = handler
            // The value is lowercased with the default locale but not trimmed, unlike
            // usernameFromEmail.
            userPool?.getUser(phoneNumber.lowercase(Locale.getDefault()))?.forgotPasswordInBackground(currentForgotPasswordHandler)
        }
    }

    /**
     * Second half of a reset; it needs a handler from requestForgotPasswordCode whose getResetCode
     * has already stored a continuation.
     */
    override fun requestForgotPasswordChange(password: String, code: String): Completable {
        return Completable.create { e ->
            currentForgotPasswordHandler?.setCompletable(e)
            currentForgotPasswordHandler?.continueTask(code, password)
        }
    }

    /**
     * Fetches details on the io scheduler and applies them on the main thread. On success it
     * stores them, identifies the analytics user and remembers the email; on error it sets
     * NOT_AUTHORIZED and still passes the error on.
     */
    @VisibleForTesting
    fun loadUserDetails(email: String): Completable =
        getUserDetails(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                sessionStore.onUserDetailsChanged(it)
                jrnyEventTracker.identifyUser(it.id, it.isGuest)
                // Writing through the setter means a guest user's email is saved as an empty
                // string.
                _lastSignedInUserEmail = it.email
            }
            .doOnError { e ->
                sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
                logError("loadUserDetails", e)
            }
            .ignoreElement()

    /**
     * Bridges Cognito's forgot-password callbacks to whichever emitter is current. The emitter is
     * swapped between the two steps, and the continuation is filled in by getResetCode.
     */
    class PasswordHandler(
        private var e: CompletableEmitter,
        private var forgotPasswordContinuation: ForgotPasswordContinuation?
    ) : ForgotPasswordHandler {

        // Sets the code and new password on the stored continuation and resumes it; the result
        // arrives later through onSuccess or onFailure.
        fun continueTask(code: String, pw: String) {
            if (forgotPasswordContinuation == null) {
                e.onError(Exception("No Forgot Password Continuation Found"))
            }
            forgotPasswordContinuation?.setVerificationCode(code)
            forgotPasswordContinuation?.setPassword(pw)
            forgotPasswordContinuation?.continueTask()
        }

        // Called before continueTask so that the callbacks of the second step reach the new
        // emitter.
        fun setCompletable(e: CompletableEmitter) {
            this.e = e
        }

        override fun onSuccess() {
            e.onComplete()
        }

        // Completes the first step's emitter once Cognito has sent the code, keeping the
        // continuation for the second step.
        override fun getResetCode(continuation: ForgotPasswordContinuation?) {
            forgotPasswordContinuation = continuation
            e.onComplete()
        }

        // A UserNotFoundException completes normally, so callers cannot tell an unknown account
        // from a sent code; a null exception becomes a generic error.
        override fun onFailure(exception: Exception?) {
            if (exception is UserNotFoundException) {
                e.onComplete()
            } else {
                val error = exception ?: Exception("Error in forgot password")
                e.onError(error)
            }
        }
    }

    /**
     * Builds the Cognito attribute set used by both register and updateUserDetails, so both send
     * the same keys.
     */
    @VisibleForTesting
    fun createUserAttributes(user: RegistrationUser): CognitoUserAttributes {
        return CognitoUserAttributes().apply {
            addAttribute(UserAttribute.FIRST_NAME.key, user.firstName)
            addAttribute(UserAttribute.LAST_NAME.key, user.lastName)
            // The email attribute is lowercased with the default locale to match the normalized
            // username.
            addAttribute(UserAttribute.EMAIL.key, user.email?.lowercase(Locale.getDefault()))
            addAttribute(UserAttribute.METRIC_UNITS.key, user.metricUnits)
            addAttribute(UserAttribute.GENDER.key, genderFromRegistrationUser(user))
            addAttribute(UserAttribute.BIRTHDATE.key, user.dob)
            addAttribute(UserAttribute.WEIGHT.key, user.weight.toString())
            // The height attribute is added only when user.height is non-null; the value sent is
            // height's own toString, not the converted Double.
            user.height?.toDouble()?.let {
                addAttribute(UserAttribute.HEIGHT.key, user.height.toString())
            }
            // Sends the device's current locale as a language tag such as "en-US", not a value
            // taken from the registration data.
            addAttribute(UserAttribute.LOCALE.key, Locale.getDefault().toLanguageTag())
        }
    }

    /**
     * Maps the localized gender labels from resources to fixed English values. A gender that
     * matches none of the three labels, or a null gender, gives "".
     */
    private fun genderFromRegistrationUser(user: RegistrationUser): String {
        var gender = ""
        when (user.gender.orEmpty()) {
            context.getString(R.string.gender_male) -> {
                gender = "Male"
            }
            context.getString(R.string.gender_female) -> {
                gender = "Female"
            }
            context.getString(R.string.gender_other) -> {
                gender = "NonConforming"
            }
        }
        return gender
    }

    /**
     * Sends the message and the throwable to Timber at error level.
     */
    fun logError(message: String?, exception: Throwable?) {
        Timber.e(exception, message)
    }

    fun logInfo(message: String?) {
        Timber.i(message)
    }

    /**
     * Attribute names as Cognito stores them; keys with the custom: prefix are attributes defined
     * by the pool rather than standard ones.
     */
    @VisibleForTesting
    enum class UserAttribute(val key: String) {
        ID("sub"),
        NICK_NAME("nick_name"),
        FIRST_NAME("given_name"),
        LAST_NAME("family_name"),
        EMAIL("email"),
        GENDER("gender"),
        /**
         * Sent as a custom attribute holding user.metricUnits.
         */
        METRIC_UNITS("custom:metric_units"),
        BIRTHDATE("birthdate"),
        WEIGHT("custom:weight"),
        /**
         * The key names inches, and the value is sent as user.height's string form without any
         * conversion.
         */
        HEIGHT("custom:height_inches"),
        LOCALE("locale")
    }

    companion object {

        /**
         * Sixty seconds expressed in milliseconds, 60000, as an Int.
         */
        @VisibleForTesting
        val AWS_TIMEOUT = TimeUnit.SECONDS.toMillis(60).toInt()
        /**
         * Ten minutes in milliseconds, 600000. Every completed token request writes this back as
         * the SDK refresh threshold.
         */
        @VisibleForTesting
        val AWS_THRESHOLD = TimeUnit.MINUTES.toMillis(10)
        /**
         * Written through reflection for forced refreshes, so no cached token counts as fresh
         * enough to skip a refresh.
         */
        @VisibleForTesting
        val AWS_MAX_THRESHOLD = Long.MAX_VALUE
        /**
         * Sentinel email that selects the local guest paths in login, getUserDetails and the
         * last-email setter.
         */
        @VisibleForTesting
        const val GUEST_MODE_EMAIL: String = "guest_mode"

        /**
         * Exact, case-sensitive comparison, so "Guest_Mode" is not treated as the guest user.
         */
        fun isGuestUser(userId: String): Boolean = userId == GUEST_MODE_EMAIL
    }

}
