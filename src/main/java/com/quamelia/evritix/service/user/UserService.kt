/*
 * Contract for account operations: email/password and phone/SMS sign-in, registration and
 * confirmation, password and phone changes, and provider sign-in, linking and unlinking. Most
 * calls return an RxJava Completable or Single to subscribe to, while sign-out, deletion and the
 * provider calls are suspend functions returning Result, so failures come back as values.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.api.SmsResponse
import com.quamelia.evritix.api.TokenResponse
import com.quamelia.evritix.data.CognitoConfig
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.managers.SubscriptionStatus

import io.reactivex.Completable
import io.reactivex.Single

interface UserService {
  fun login(email: String, password: String): Completable = Completable.create {}

  fun register(registrationUser: RegistrationUser): Completable = Completable.create {}

  fun loginAsCachedUser(userEmail: String): Completable

  /**
   * Both parameters have defaults, so a bare refreshIdToken() means force = false and no specific
   * user email.
   */
  fun refreshIdToken(
      force: Boolean = false,
      userEmail: String? = null
  ): Completable

  /**
   * Synchronous, unlike the Rx calls, and null is a possible result.
   */
  fun updateSubscriptionStatus(token: String): SubscriptionStatus?

  fun getUserDetails(): Single<UserDetails>

  suspend fun signOut(): Result<Unit>

  suspend fun deleteUser(): Result<Unit>

  fun usernameFromEmail(email: String?): String

  fun changeUserPassword(oldPassword: String, newPassword: String): Completable

  fun clearEmail()

  fun confirmUser(code: String, email: String?): Completable

  fun updateUserDetails(user: RegistrationUser): Completable

  fun requestConfirmationCode(email: String): Completable

  fun requestForgotPasswordCode(phoneNumber: String): Completable

  fun requestForgotPasswordChange(password: String, code: String): Completable

  /**
   * Defaults to doing nothing, so implementations need not override it; wasUserPoolInitialized has
   * no default.
   */
  fun initUserPool(config: CognitoConfig) {}

  fun wasUserPoolInitialized(): Boolean

  val lastSignedInUserEmail: String?

  fun logout()

  fun passwordSignIn(phone: String, password: String): Completable
  fun smsSign(phone: String, code: String): Completable

  fun bindSmsCode(phone: String): Single<SmsResponse>

  fun bindSms(phone: String, code: String): Completable

  fun changeSms(phone: String, code: String): Completable

  fun changeSmsCode(phone: String): Single<SmsResponse>

  fun forgetPassword(password: String, token: String): Completable

  fun forgetPasswordVerify(phone: String, code: String): Single<TokenResponse>

  suspend fun providerSignIn(providerAuthCode: String, providerType: AuthProviderType): Result<Unit>

  suspend fun providerLink(providerAuthCode: String, providerType: AuthProviderType): Result<Unit>

  suspend fun providerUnlink(providerType: AuthProviderType): Result<Unit>
  fun signInSmsCode(phone: String): Single<SmsResponse>
  fun setPassword(password: String): Completable
}
