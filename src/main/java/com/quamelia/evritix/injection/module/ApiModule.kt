/*
 * Wires the app's HTTP stack for dependency injection, with each binding a singleton. Every OkHttp
 * client except the Vay one starts from baseClient, so they share its timeouts and its
 * network-failure report. The refresh-token client feeds TokenAuthenticator, which backs the
 * unqualified main client that EinsteinApiWrapper calls through; the keycloak client backs
 * KeycloakAuthApiWrapper. The Vay metadata API gets its own default client whose only interceptor
 * adds the key header, so its failures never reach the network state manager.
 */
package com.quamelia.evritix.injection.module

import com.google.gson.Gson
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.EinsteinApiWrapper
import com.quamelia.evritix.api.KeycloakAuthApiWrapper
import com.quamelia.evritix.api.KeycloakWrapper
import com.quamelia.evritix.api.LoggingInterceptor
import com.quamelia.evritix.api.TokenAuthenticator
import com.quamelia.evritix.api.VayMetadataApi
import com.quamelia.evritix.api.mapper.ApiResponsesMapper
import com.quamelia.evritix.api.mapper.ApiResponsesMapperImpl
import com.quamelia.evritix.injection.annotations.VayInterceptor
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository

import dagger.Lazy
import dagger.Module
import dagger.Provides

import jrny.analytics.tracker.JrnyEventTracker

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The HTTP clients and the API wrappers built on them: the main client sends the signed-in user's
 * bearer token, answers a 401 through the token authenticator and caches responses; the keycloak
 * client does the same for the auth server; the refresh-token client is plain, so a refresh never
 * triggers another one.
 */
@Module
open class ApiModule {

    /**
     * Only the baseClient settings apply here. With no bearer interceptor and no authenticator, a
     * 401 from a call on this client comes back to its caller as an ordinary response.
     */
    @Provides
    @Singleton
    @Named("refresh_token_client")
    open fun provideRefreshTokenClient(
        app: AppApplication,
        networkStateManager: NetworkStateManager,
        appConfigStorage: AppConfigStorage
    ): OkHttpClient = baseClient(networkStateManager).build()

    /**
     * Settings come through a Provider, so TokenAuthenticator can obtain the SettingsManager when
     * it needs it rather than at construction.
     */
    @Provides
    @Singleton
    open fun provideTokenAuthenticator(
        sessionStore: SessionStore,
        settingsManagerProvider: Provider<SettingsManager>,
        @Named("refresh_token_client") refreshTokenClient: OkHttpClient,
        gson: Gson
    ): TokenAuthenticator = TokenAuthenticator(sessionStore, settingsManagerProvider, refreshTokenClient, gson)

    /**
     * Interceptors run in the order they are added. The failure reporter from baseClient wraps the
     * whole chain, and the bearer token is set before LoggingInterceptor sees the request. The
     * authenticator is a lambda over Lazy, so TokenAuthenticator is only built on the first 401 on
     * this client, and that same instance serves later ones.
     */
    @Provides
    @Singleton
    @Named("keycloak_client")
    open fun provideKeycloakClient(
        app: AppApplication,
        sessionStore: SessionStore,
        settingsManager: SettingsManager,
        networkStateManager: NetworkStateManager,
        jrnyEventTrackerProvider: Provider<JrnyEventTracker>,
        appConfigStorage: AppConfigStorage,
        tokenAuthenticatorLazy: Lazy<TokenAuthenticator>
    ): OkHttpClient = baseClient(networkStateManager)
        .addInterceptor(bearerTokenInterceptor(sessionStore))
        .addInterceptor(LoggingInterceptor(sessionStore, jrnyEventTrackerProvider, appConfigStorage))
        .authenticator { route, response -> tokenAuthenticatorLazy.get().authenticate(route, response) }
        .build()

    /**
     * Uses keycloak_client, so calls to the auth server carry the bearer token and get the same
     * 401 handling.
     */
    @Provides
    @Singleton
    open fun providesKeycloakManager(
        @Named("keycloak_client") keycloakClient: OkHttpClient,
        gson: Gson
    ): KeycloakWrapper = KeycloakAuthApiWrapper(keycloakClient, gson)

    /**
     * This is the unqualified binding, injected wherever an OkHttpClient is asked for without a
     * name, as in providesApiManager. Responses are cached on disk in the http folder of the app's
     * cache dir, capped at 10 × 1024 × 1024 = 10,485,760 bytes. Unlike the keycloak client,
     * TokenAuthenticator is injected directly, so it must exist before this client is built.
     */
    @Provides
    @Singleton
    open fun providesOkHttpClient(
        app: AppApplication,
        sessionStore: SessionStore,
        settingsManager: SettingsManager,
        networkStateManager: NetworkStateManager,
        jrnyEventTrackerProvider: Provider<JrnyEventTracker>,
        appConfigStorage: AppConfigStorage,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient = baseClient(networkStateManager)
        .cache(Cache(File(app.cacheDir, HTTP_CACHE_DIR), HTTP_CACHE_BYTES))
        .addInterceptor(bearerTokenInterceptor(sessionStore))
        .addInterceptor(LoggingInterceptor(sessionStore, jrnyEventTrackerProvider, appConfigStorage))
        .authenticator(tokenAuthenticator)
        .build()

    @Provides
    @Singleton
    open fun provideApiResponsesMapper(): ApiResponsesMapper = ApiResponsesMapperImpl()

    /**
     * Receives the main unqualified client, so these API calls share its cache, bearer token and
     * 401 handling. UserSessionService comes through a Provider, so it is only obtained when
     * EinsteinApiWrapper asks for it.
     */
    @Provides
    @Singleton
    open fun providesApiManager(
        userSessionServiceProvider: Provider<UserSessionService>,
        sessionStore: SessionStore,
        okHttpClient: OkHttpClient,
        gson: Gson,
        workoutSummaryRepository: WorkoutSummaryRepository,
        apiResponsesMapper: ApiResponsesMapper
    ): ApiWrapper = EinsteinApiWrapper(
        userSessionServiceProvider,
        sessionStore,
        okHttpClient,
        gson,
        workoutSummaryRepository,
        apiResponsesMapper
    )

    /**
     * Signs each Vay metadata request with the metadata key of the Vay config.
     */
    @Provides
    @Singleton
    @VayInterceptor
    open fun provideVayAuthRequestInterceptor(vayConfigRepository: VayConfigRepository): Interceptor =
        Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header(VayMetadataApi.AUTH_HEADER, vayConfigRepository.metadataAuthKey)
                    .build()
            )
        }

    /**
     * Every request passes its full url, so the base url only has to be a valid one.
     */
    @Provides
    @Singleton
    open fun providesVayMetaDataApi(gson: Gson, @VayInterceptor authInterceptor: Interceptor): VayMetadataApi =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(OkHttpClient.Builder().addInterceptor(authInterceptor).build())
            .baseUrl(DEFAULT_BASE_URL)
            .build()
            .create(VayMetadataApi::class.java)

    /**
     * Timeouts, and a report to the network state manager when a host can't be found or a request
     * times out.
     */
    private fun baseClient(networkStateManager: NetworkStateManager): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                try {
                    // Exceptions from later interceptors and from the network itself surface from
                    // this call, so a timeout anywhere in the chain is caught here.
                    chain.proceed(chain.request())
                } catch (e: UnknownHostException) {
                    networkStateManager.unknownHostOrTimeoutError()
                    // The exception is rethrown after reporting, so the caller still gets the
                    // original failure. Exception types other than these two pass through
                    // unreported.
                    throw e
                } catch (e: SocketTimeoutException) {
                    networkStateManager.unknownHostOrTimeoutError()
                    throw e
                }
            }

    /**
     * Adds the session's access token, unless the request already names one.
     */
    private fun bearerTokenInterceptor(sessionStore: SessionStore) = Interceptor { chain ->
        val request = chain.request()
        // The token is read on each request rather than when the client is built, so a token
        // replaced in the session store is used from the next request on.
        val token = sessionStore.accessToken
        // For token abc and no Authorization header, the request goes out with "Bearer abc". A
        // request that already carries the header, or a null or empty token, is sent unchanged.
        chain.proceed(
            if (token.isNullOrEmpty() || request.header(AUTHORIZATION) != null) request
            else request.newBuilder().header(AUTHORIZATION, "Bearer $token").build()
        )
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
        /**
         * Applied separately to connect, read and write, so each phase may take up to 30 seconds
         * on its own.
         */
        const val TIMEOUT_SECONDS = 30L
        const val HTTP_CACHE_DIR = "http"
        const val HTTP_CACHE_BYTES = 10L * 1024 * 1024
        const val DEFAULT_BASE_URL = "https://api.backend.example/"
    }
}
