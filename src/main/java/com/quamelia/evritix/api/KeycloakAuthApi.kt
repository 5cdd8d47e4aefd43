/*
 * Declares the Retrofit calls to the auth server for sign-in, token refresh, logout, provider
 * linking, phone binding, passwords and the user profile. No method has a fixed path: each takes
 * its URL through @Url, and the wrapper builds that URL from configured templates, so Retrofit
 * resolves it against the base URL. Form-encoded calls send their map as fields and the others
 * send it as a JSON body. SMS-code requests pass the number as the phoneNumber query parameter.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.service.user.keycloak.NoAuth
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface KeycloakAuthApi {

    // ==================== 认证相关 ====================

    /**
     * 获取短信验证码（登录）
     */
    @GET
    suspend fun signInSmsCode(
        @Url url: String,
        @Query("phoneNumber") phone: String
    ): SmsResponse

    /**
     * 登录（短信）
     */
    @POST
    suspend fun signInSms(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>,
    ): TokenResponse

    /**
     * OAuth 登录
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    suspend fun signInOAuth(
        @Url url: String,
        @retrofit2.http.FieldMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): TokenResponse

    /**
     * 刷新 Token
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    suspend fun refreshToken(
        @Url url: String,
        @retrofit2.http.FieldMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): TokenResponse

    /**
     * 登出
     */
    @NoAuth
    @retrofit2.http.FormUrlEncoded
    @POST
    suspend fun logout(
        @Url url: String,
        @retrofit2.http.FieldMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): retrofit2.Response<Unit>

    /**
     * 绑定 OAuth Provider
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    suspend fun providerLink(
        @Url url: String,
        @retrofit2.http.FieldMap params: Map<String, @JvmSuppressWildcards Any?>,
    ): retrofit2.Response<Unit>

    /**
     * 解绑 OAuth Provider
     */
    @DELETE
    suspend fun providerUnlink(
        @Url url: String,
    ): retrofit2.Response<Unit>

    // ==================== 手机号管理 ====================

    /**
     * 绑定手机号 - 获取验证码
     */
    @GET
    suspend fun bindSmsCode(
        @Url url: String,
        @Query("phoneNumber") phone: String?
    ): SmsResponse

    /**
     * 绑定手机号 - 验证码验证
     */
    @POST
    suspend fun bindSms(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>,
    ): retrofit2.Response<Unit>

    /**
     * 更换手机号 - 获取验证码
     */
    @GET
    suspend fun changeSmsCode(
        @Url url: String,
        @Query("phoneNumber") phone: String?
    ): SmsResponse

    /**
     * 更换手机号 - 验证码验证
     */
    @POST
    suspend fun changeSms(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>,
    ): retrofit2.Response<Unit>

    // ==================== 密码管理 ====================

    /**
     * 设置密码
     */
    @POST
    suspend fun setPassword(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): retrofit2.Response<Unit>

    /**
     * 更新密码
     */
    @retrofit2.http.PUT
    suspend fun updatePassword(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): retrofit2.Response<Unit>

    /**
     * 忘记密码 - 获取验证码
     */
    @GET
    suspend fun forgetPasswordCode(
        @Url url: String,
        @Query("phoneNumber") phone: String
    ): SmsResponse

    /**
     * 忘记密码 - 验证码校验
     */
    @POST
    suspend fun forgetPasswordCodeVerify(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): TokenResponse

    /**
     * 忘记密码 - 重置密码（需要临时 token）
     */
    @retrofit2.http.PUT
    suspend fun forgetPassword(
        @Url url: String,
        @retrofit2.http.Header("Authorization") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): retrofit2.Response<Unit>

    // ==================== 用户信息 ====================

    /**
     * 删除用户账户
     */
    @DELETE
    suspend fun deleteUser(@Url url: String)

    /**
     * 获取用户个人资料
     */
    @GET
    suspend fun getUserProfile(@Url url: String): KeycloakUser

    /**
     * 更新用户个人信息
     */
    @retrofit2.http.PUT
    suspend fun updateKeycloakUser(
        @Url url: String,
        @Body userRequest: KeycloakUserRequest
    ): retrofit2.Response<Unit>
}
