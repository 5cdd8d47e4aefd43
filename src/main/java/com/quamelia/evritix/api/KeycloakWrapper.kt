/*
 * Declares the account calls the app makes to its identity backend: reading and updating the
 * profile, password and phone changes backed by SMS codes, social provider linking, token refresh
 * and sign-out. Code-request calls return SmsResponse and sign-in or verify calls return
 * TokenResponse. State-changing calls return Response<Unit>, so callers can check the HTTP status.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.AppConfig

import retrofit2.Response

interface KeycloakWrapper {

    suspend fun getUserProfile(): KeycloakUser
    suspend fun deleteUser()

    suspend fun signInOAuth(oauthParams: Map<String, Any?>): TokenResponse
    suspend fun signInSms(smsParams: Map<String, Any?>): TokenResponse
    suspend fun signInSmsCode(phoneNumber: String): SmsResponse

    suspend fun updateUserDetails(userRequest: KeycloakUserRequest): Response<Unit>

    suspend fun setPassword(password: Map<String, Any?>): Response<Unit>

    suspend fun updatePassword(password: Map<String, Any?>): Response<Unit>

    suspend fun forgetPasswordCode(phoneNumber: String): SmsResponse
    suspend fun forgetPasswordCodeVerify(smsCode: Map<String, Any?>) : TokenResponse
    /**
     * Takes the token separately from the SMS parameters, unlike the other password calls.
     */
    suspend fun forgetPassword(smsCode: Map<String, Any?>,token: String) : Response<Unit>

    suspend fun changeSmsCode(phoneNumber: String?): SmsResponse
    suspend fun changeSms(smsParams: Map<String, Any?>): Response<Unit>

    suspend fun bindSmsCode(phoneNumber: String?): SmsResponse
    suspend fun bindSms(smsParams: Map<String, Any?>): Response<Unit>

    suspend fun providerLink(linkParams: Map<String, Any?>): Response<Unit>
    suspend fun providerUnlink(provider: String): Response<Unit>

    suspend fun refreshToken(bodyParams: Map<String, Any?>): TokenResponse

    suspend fun signOut(offlineToken: Map<String, Any?>): Response<Unit>

    /**
     * This is not a suspend function, so it can be called outside a coroutine.
     */
    fun updateAppConfig(appConfig: AppConfig)
}
