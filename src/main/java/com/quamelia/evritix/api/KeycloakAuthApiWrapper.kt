/*
 * Implements KeycloakWrapper by turning endpoint templates into concrete URLs and forwarding each
 * call to a Retrofit-built KeycloakAuthApi. The base URL, realm name and endpoint templates start
 * from defaults and are replaced by updateAppConfig. The realm and templates are read at call
 * time, but Retrofit fixes the base URL when it builds the API, so updateAppConfig rebuilds the
 * API. Each method substitutes {realmName} before delegating and returns the server's response
 * unchanged.
 */
package com.quamelia.evritix.api

import com.google.gson.Gson
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.KeycloakEndpoints
import com.quamelia.evritix.service.user.keycloak.KeycloakCallAdapterFactory
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The injected client and Gson are reused on every rebuild, so the named client's configuration
 * applies to every call.
 */
class KeycloakAuthApiWrapper(
    @param:Named("keycloak_client") private val keycloakClient: OkHttpClient,
    private val gson: Gson
) : KeycloakWrapper {

    private var appConfig: AppConfig = AppConfig()
    /**
     * Default base URL, used until updateAppConfig supplies keycloakUrl.
     */
    private var baseUrl: String = "https://auth.example" // 默认认证地址
    /**
     * Realm name substituted into every endpoint template; it is set only from
     * keycloakConfig.realm.
     */
    private var realm: String = ""
    /**
     * Starts from a freshly constructed AppConfig and falls back to default KeycloakEndpoints when
     * that config has none.
     */
    private var keycloakEndpoints: KeycloakEndpoints = appConfig.keycloakEndpoints ?: KeycloakEndpoints()

    /**
     * Assigned in init before any call and replaced on each updateAppConfig.
     */
    private lateinit var keycloakAuthApi: KeycloakAuthApi

    init {
        // 初始化Api创建
        createApi()
    }

    /**
     * Null fields in the new config leave the current value in place, so a partial config
     * overrides only what it sets. For example, a config with only realm set keeps the old base
     * URL and endpoints but switches the realm.
     */
    override fun updateAppConfig(appConfig: AppConfig) {
        // 根据 AppConfig 更新配置
        appConfig.keycloakUrl?.let {
            this.baseUrl = it
        }
        appConfig.keycloakConfig?.realm?.let {
            this.realm = it
        }
        appConfig.keycloakEndpoints?.let {
            this.keycloakEndpoints = it
        }
        // Rebuilt unconditionally; this is required when baseUrl changes, because Retrofit fixes
        // the base URL at build time.
        createApi()
    }

    // ==================== 认证相关 ====================

    override suspend fun signInSmsCode(phoneNumber: String): SmsResponse {
        val url = keycloakEndpoints.signInSmsCode.replaceRealmName()
        return keycloakAuthApi.signInSmsCode(url, phoneNumber)
    }

    override suspend fun signInSms(params: Map<String, Any?>): TokenResponse {
        val url = keycloakEndpoints.signInSms.replaceRealmName()
        return keycloakAuthApi.signInSms(url, params)
    }

    override suspend fun signInOAuth(params: Map<String, Any?>): TokenResponse {
        val url = keycloakEndpoints.signInOAuth.replaceRealmName()
        return keycloakAuthApi.signInOAuth(url, params)
    }

    override suspend fun refreshToken(params: Map<String, Any?>): TokenResponse {
        val url = keycloakEndpoints.refreshToken.replaceRealmName()
        return keycloakAuthApi.refreshToken(url, params)
    }

    override suspend fun providerLink(params: Map<String, Any?>): Response<Unit> {
        val url = keycloakEndpoints.bindSocial.replaceRealmName()
        return keycloakAuthApi.providerLink(url, params)
    }

    override suspend fun providerUnlink(id: String): Response<Unit> {
        // {provider} is replaced first with the given id, then the realm. Both use plain string
        // replace, so every occurrence is substituted and the id is inserted without URL encoding.
        val url = keycloakEndpoints.unbindSocial
            .replace("{provider}", id)
            .replaceRealmName()
        return keycloakAuthApi.providerUnlink(url)
    }

    // ==================== 手机号管理 ====================

    override suspend fun bindSmsCode(phoneNumber: String?): SmsResponse {
        val url = keycloakEndpoints.bindSmsCode.replaceRealmName()
        return keycloakAuthApi.bindSmsCode(url, phoneNumber)
    }

    override suspend fun bindSms(params: Map<String, Any?>): Response<Unit> {
        val url = keycloakEndpoints.bindSms.replaceRealmName()
        return keycloakAuthApi.bindSms(url, params)
    }

    override suspend fun changeSmsCode(phoneNumber: String?): SmsResponse {
        val url = keycloakEndpoints.changeSmsCode.replaceRealmName()
        return keycloakAuthApi.changeSmsCode(url, phoneNumber)
    }

    override suspend fun changeSms(params: Map<String, Any?>): Response<Unit> {
        val url = keycloakEndpoints.changeSms.replaceRealmName()
        return keycloakAuthApi.changeSms(url, params)
    }

    // ==================== 密码管理 ====================

    override suspend fun setPassword(params: Map<String, Any?>): Response<Unit> {
        val url = keycloakEndpoints.setPassword.replaceRealmName()
        return keycloakAuthApi.setPassword(url, params)
    }

    override suspend fun updatePassword(params: Map<String, Any?>): Response<Unit> {
        val url = keycloakEndpoints.updatePassword.replaceRealmName()
        return keycloakAuthApi.updatePassword(url, params)
    }

    override suspend fun forgetPasswordCode(phoneNumber: String): SmsResponse {
        val url = keycloakEndpoints.forgetPasswordCode.replaceRealmName()
        return keycloakAuthApi.forgetPasswordCode(url, phoneNumber)
    }

    override suspend fun forgetPasswordCodeVerify(params: Map<String, Any?>): TokenResponse {
        val url = keycloakEndpoints.forgetPasswordCodeVerify.replaceRealmName()
        return keycloakAuthApi.forgetPasswordCodeVerify(url, params)
    }

    override suspend fun forgetPassword(params: Map<String, Any?>, token: String): Response<Unit> {
        val url = keycloakEndpoints.forgetPassword.replaceRealmName()
        // The API takes the raw header value, so the scheme is prefixed here; a token "abc" is
        // sent as "Bearer abc".
        val bearerToken = "Bearer $token"
        return keycloakAuthApi.forgetPassword(url, bearerToken, params)
    }

    // ==================== 用户信息 ====================

    override suspend fun deleteUser() {
        val url = keycloakEndpoints.deleteUser.replaceRealmName()
        keycloakAuthApi.deleteUser(url)
    }

    override suspend fun signOut(params: Map<String, Any?>): Response<Unit> {
        val url = keycloakEndpoints.logout.replaceRealmName()
        return keycloakAuthApi.logout(url, params)
    }

    override suspend fun getUserProfile(): KeycloakUser {
        val url = keycloakEndpoints.userinfo.replaceRealmName()
        return keycloakAuthApi.getUserProfile(url)
    }

    override suspend fun updateUserDetails(keycloakUserRequest: KeycloakUserRequest): Response<Unit> {
        // The same userinfo template serves both reading the profile (GET) and updating it (PUT).
        val url = keycloakEndpoints.userinfo.replaceRealmName()
        return keycloakAuthApi.updateKeycloakUser(url, keycloakUserRequest)
    }

    /**
     * The Scalars converter goes before Gson because Retrofit uses the first converter that
     * accepts a type, and Gson would otherwise claim String and primitive bodies too.
     */
    private fun createApi() {
        // 创建Retrofit实例
        keycloakAuthApi = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(KeycloakCallAdapterFactory())
            .baseUrl(baseUrl)
            .client(keycloakClient)
            .build()
            .create(KeycloakAuthApi::class.java)
    }

    /**
     * Replaces every {realmName} occurrence with the current realm; a template without the
     * placeholder comes back unchanged.
     */
    private fun String.replaceRealmName() : String {
        return this.replace(REALM_PATH, realm)
    }

    companion object {
        private const val REALM_PATH = "{realmName}"
    }
}
