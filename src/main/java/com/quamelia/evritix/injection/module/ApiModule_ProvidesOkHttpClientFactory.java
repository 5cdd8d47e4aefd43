/*
 * Builds an OkHttpClient through ApiModule.providesOkHttpClient from the same seven kinds of input
 * that ApiModule_ProvideKeycloakClientFactory uses. The difference is the authenticator: here
 * tokenAuthenticatorProvider.get() is called inside get(), so every client build first builds or
 * fetches a TokenAuthenticator, whereas the Keycloak factory defers it behind a Lazy. The event
 * tracker is still passed as a Provider, so it is resolved only if the module asks for it. The
 * constructor and create() only store providers.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.api.TokenAuthenticator;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

import okhttp3.OkHttpClient;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;
    private final Provider<AppApplication> appProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;
    private final Provider<AppConfigStorage> appConfigStorageProvider;
    // Resolved eagerly in get(), as the last argument. Any failure while obtaining the
    // authenticator propagates out of get(), and no client is built.
    private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    public ApiModule_ProvidesOkHttpClientFactory(ApiModule module,
            Provider<AppApplication> appProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.appConfigStorageProvider = appConfigStorageProvider;
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call reruns the providers and the module method. Whether the results are shared
        // instances depends on the bindings behind the providers, not on this class. A null client
        // makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesOkHttpClient(
                appProvider.get(),
                sessionStoreProvider.get(),
                settingsManagerProvider.get(),
                networkStateManagerProvider.get(),
                jrnyEventTrackerProvider,
                appConfigStorageProvider.get(),
                tokenAuthenticatorProvider.get()));
    }

    public static ApiModule_ProvidesOkHttpClientFactory create(
            ApiModule module,
            Provider<AppApplication> appProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
        return new ApiModule_ProvidesOkHttpClientFactory(
                module,
                appProvider,
                sessionStoreProvider,
                settingsManagerProvider,
                networkStateManagerProvider,
                jrnyEventTrackerProvider,
                appConfigStorageProvider,
                tokenAuthenticatorProvider);
    }

    /**
     * Proxies {@link ApiModule#providesOkHttpClient(AppApplication, SessionStore, SettingsManager,
     * NetworkStateManager, Provider, AppConfigStorage, TokenAuthenticator)}.
     */
    public static OkHttpClient providesOkHttpClient(
            ApiModule instance,
            AppApplication app,
            SessionStore sessionStore,
            SettingsManager settingsManager,
            NetworkStateManager networkStateManager,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            AppConfigStorage appConfigStorage,
            TokenAuthenticator tokenAuthenticator) {
        // Callers must supply a ready TokenAuthenticator here, unlike the Keycloak client proxy,
        // which takes a Lazy.
        return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(
                app,
                sessionStore,
                settingsManager,
                networkStateManager,
                jrnyEventTrackerProvider,
                appConfigStorage,
                tokenAuthenticator));
    }
}
