/*
 * Session-level auth contract that repeats many UserService signatures and adds guest login,
 * cached-user login, an auto sign-in check, logout with optional observer triggering and a
 * combined confirm-and-login. It follows the same conventions: Rx Completable or Single for most
 * calls, suspend Result for sign-out and deletion.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.api.SmsResponse
import com.quamelia.evritix.api.TokenResponse
import com.quamelia.evritix.data.CognitoConfig
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.UserDetails

import io.reactivex.Completable
import io.reactivex.Single

interface UserSessionService {
  fun login(email: String, password: String): Completable

  fun register(registrationUser: RegistrationUser): Completable

  fun loginAsGuest(): Completable

  fun loginCachedUser(): Completable

  fun loginCachedUserByEmail(email: String): Completable

  /**
   * Answers asynchronously as a Single rather than a plain Boolean.
   */
  fun canUserAutoSignIn(): Single<Boolean>

  /**
   * Unlike UserService.refreshIdToken, force has no default here and there is no email parameter.
   */
  fun refreshIdToken(force: Boolean): Completable

  fun getUserDetails(): Single<UserDetails>

  suspend fun signOut(): Result<Unit>

  suspend fun deleteUser(): Result<Unit>

  fun changeUserPassword(oldPassword: String, newPassword: String): Completable

  fun clearEmail()

  /**
   * email defaults to null, so callers may pass just the code.
   */
  fun confirmUser(code: String, email: String? = null): Completable

  fun updateUserDetails(user: RegistrationUser): Completable

  fun requestConfirmationCode(email: String): Completable

  fun requestForgotPasswordCode(phoneNumber: String): Completable

  fun requestForgotPasswordChange(password: String, code: String): Completable

  fun initUserPool(config: CognitoConfig)

  fun wasUserPoolInitialized(): Boolean

  fun logout()

  /**
   * triggerObservers defaults to true, so a plain logoutAdvanced() takes that path.
   */
  fun logoutAdvanced(triggerObservers: Boolean = true)

  fun passwordSignIn(phone: String, password: String): Completable

  fun smsSign(phone: String, code: String): Completable

  fun bindSmsCode(phone: String): Single<SmsResponse>

  fun bindSms(phone: String, code: String): Completable

  fun changeSms(phone: String, code: String): Completable

  fun changeSmsCode(phone: String): Single<SmsResponse>

  fun forgetPassword(password: String, token: String): Completable

  fun forgetPasswordVerify(phone: String, code: String): Single<TokenResponse>

  fun signInSmsCode(phone: String): Single<SmsResponse>

  fun setPassword(password: String): Completable

  fun confirmUserAndLogin(
      code: String,
      email: String,
      password: String,
  ): Completable
}
