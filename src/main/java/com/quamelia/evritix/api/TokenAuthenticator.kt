/*
 * Answers HTTP 401 responses by refreshing the access token and replaying the failed request with
 * the new bearer token. authenticate first compares the stored access token with the one the
 * failed request carried; if they differ, another caller has already refreshed and the request is
 * retried at once. Otherwise it blocks on refreshTokenWithRetry, which runs one refresh at a time
 * under a mutex, checks the store again, then calls the refresh endpoint up to maxRefreshRetry
 * times and saves any returned tokens to device settings and the session store. Realm, endpoint
 * and client credentials come from appConfig, which updateAppConfig replaces; while the config
 * lacks a realm or refresh endpoint, refresh yields null. On failure the session is marked
 * NOT_AUTHORIZED and null is returned.
 */
package com.quamelia.evritix.api

import com.google.gson.Gson
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.SessionStore
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class TokenAuthenticator(
    private val sessionStore: SessionStore,
    private val settingsManagerProvider: Provider<SettingsManager>,
    @Named("refresh_token_client") private val refreshTokenClient: OkHttpClient,
    private val gson: Gson,
    private val maxRefreshRetry: Int = 3,
) : Authenticator {

    /**
     * Resolved through the Provider on first use, which happens only when the refresh-token
     * fallback runs or a refreshed token is saved.
     */
    private val settingsManager by lazy { settingsManagerProvider.get() }
    private lateinit var refreshTokenApi: RefreshTokenApi
    private var baseUrl: String = "https://auth.fitness-service.example"

    /**
     * Later refreshes read realm, endpoints and xKey from this config; a null keycloakUrl keeps
     * the current base URL, and refreshTokenApi is rebuilt either way.
     */
    fun updateAppConfig(appConfig: AppConfig) {
        this.appConfig = appConfig
        baseUrl = appConfig.keycloakUrl ?: baseUrl
        createApi()
    }

    /**
     * Retrofit tries converters in the order they are added, so the scalars converter gets the
     * first chance at plain string bodies and Gson handles the rest.
     */
    private fun createApi() {
        refreshTokenApi = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(refreshTokenClient)
            .build().create(RefreshTokenApi::class.java)
    }

    private var appConfig: AppConfig = AppConfig()

    // Mutex to prevent multiple refresh calls at once
    private val refreshMutex = Mutex()

/**
 * Property initializers and init blocks run in declaration order, so baseUrl and appConfig are
 * already set here and refreshTokenApi exists before updateAppConfig is ever called.
 */
init {
    createApi()
}

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // 0. Only handle 401. 403 usually means permission denied, not auth failure.
        if (response.code != 401) return null

        // 1. Current token in store
        val currentToken = sessionStore.accessToken
        // 2. Token used in the failed request
        val failedToken = response.request.header("Authorization")?.replaceFirst("Bearer ", "")

        // If current token is present and different from failed one, someone else refreshed it.
        if (!currentToken.isNullOrEmpty() && currentToken != failedToken) {
            // Example: the request went out with "Bearer A" while the store now holds B, so the
            // request is resent with B and no refresh call is made.
            Timber.d("TokenAuthenticator: Token already refreshed by another thread. Retrying request.")
            return response.request.newBuilder()
                .header("Authorization", "Bearer $currentToken")
                .build()
        }

        Timber.d("TokenAuthenticator: 401 Unauthorized detected for url: ${response.request.url}")

        // We are blocking here to maintain the authenticator's synchronous behavior
        val newAccessToken = runBlocking {
            // failedToken lets the locked section detect a store change made while this thread
            // waited for the mutex.
            refreshTokenWithRetry(failedToken)
        }

        // A non-null request is sent in place of the failed one; null makes OkHttp stop and return
        // the 401 response to the caller.
        return if (newAccessToken != null) {
            Timber.d("TokenAuthenticator: Refresh successful, retrying original request with new token.")
            response.request.newBuilder()
                .header("Authorization", "Bearer $newAccessToken")
                .build()
        } else {
            Timber.e("TokenAuthenticator: Refresh token failed after retries.")
            sessionStore.onAuthorizationStatusChanged(UserAuthorizationStatus.NOT_AUTHORIZED)
            null
        }
    }

    private suspend fun refreshTokenWithRetry(failedToken: String?): String? {
        // Concurrent 401s queue on the mutex, so only one refresh call is in flight; each waiter
        // then hits the check below.
        return refreshMutex.withLock {
            // Double-check if token was refreshed while waiting for the lock
            val tokenAfterLock = sessionStore.accessToken
            if (!tokenAfterLock.isNullOrEmpty() && tokenAfterLock != failedToken) {
                Timber.d("TokenAuthenticator: Token refreshed by another thread while waiting for lock.")
                return@withLock tokenAfterLock
            }

            // Only exceptions lead to another attempt. Example with the default 3: attempts 0, 1
            // and 2 all throw, and attempt 2 equals 3 - 1, so null is returned.
            repeat(maxRefreshRetry) { attempt ->
                try {
                    // Fall back to the stored token of the last signed-in user
                    val refreshToken = sessionStore.refreshToken
                        .ifEmpty {
                            // Looks up the token saved for the last signed-in email and xKey,
                            // using empty strings when either is missing.
                            settingsManager.deviceSettings.let { ds ->
                                ds.getUserToken(ds.getLastSignedInUserEmail() ?: "", appConfig.xKey ?: "")?.refreshToken ?: ""
                            }
                        }

                    // Ends all attempts at once instead of retrying, because a missing refresh
                    // token does not change between attempts.
                    if (refreshToken.isNullOrEmpty()) {
                        Timber.w("TokenAuthenticator: No refresh token available.")
                        return@withLock null
                    }

                    Timber.d("TokenAuthenticator: Attempting refresh (attempt ${attempt + 1}/$maxRefreshRetry)")
                    // The constructor throws IllegalStateException when the client id or secret is
                    // missing; the catch below counts that as a failed attempt.
                    val request = RefreshTokenRequest(
                        refreshToken = refreshToken,
                        grantType = "refresh_token",
                        xKey = appConfig.xKey ?: "",
                        configProvider = { appConfig.keycloakConfig }
                    )
                    
                    val body = request.toFieldMap()
                    val realmName = appConfig.keycloakConfig?.realm ?: return@withLock null
                    // Fills the "{realmName}" placeholder in the configured endpoint with the
                    // realm name; a missing realm or endpoint returns null without retrying.
                    val url = appConfig.keycloakEndpoints?.refreshToken?.replace("{realmName}", realmName) ?: return@withLock null

                    // A null token ends the refresh immediately without using the remaining
                    // attempts.
                    val token = refreshTokenApi.refreshToken(url, body) ?: return@withLock null
                    
                    Timber.d("TokenAuthenticator: Refresh API call successful.")
                    // Saved to settings before the session store is updated, which keeps the
                    // fallback lookup above current; the stored refresh token is replaced only
                    // when a new one is returned.
                    settingsManager.deviceSettings.saveUserToken(token, appConfig.xKey)
                    token.refreshToken?.let { sessionStore.onRefreshTokenChanged(it) }
                    // Returns only when an access token is present; without one, the loop goes on
                    // to the next attempt.
                    token.accessToken?.let { 
                        sessionStore.onAccessTokenChanged(it)
                        return@withLock it
                    }
                } catch (e: Exception) {
                    Timber.e(e, "TokenAuthenticator: Exception during token refresh attempt ${attempt + 1}")
                    if (attempt == maxRefreshRetry - 1) return@withLock null
                }
            }
            null
        }
    }
}
