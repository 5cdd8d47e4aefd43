/*
 * Builds an OkHttpClient through ApiModule.provideKeycloakClient from seven inputs, all held as
 * providers. Each get() resolves the application, session store, settings manager, network-state
 * manager and config storage at call time. The event tracker is handed on as a Provider and the
 * token authenticator as a Lazy, so neither is created while the client is being built. The
 * constructor and create() only store providers, and the static proxy runs the same module call
 * with values the caller already holds.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.api.TokenAuthenticator;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

import okhttp3.OkHttpClient;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvideKeycloakClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;
    private final Provider<AppApplication> appProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    // Passed on unresolved, so the module method decides whether and when a tracker is obtained.
    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;
    private final Provider<AppConfigStorage> appConfigStorageProvider;
    // get() never calls this provider itself but wraps it in a Lazy, so the authenticator is first
    // obtained when the module's code calls get() on that Lazy, if it ever does.
    private final Provider<TokenAuthenticator> tokenAuthenticatorLazyProvider;

    public ApiModule_ProvideKeycloakClientFactory(
            ApiModule module,
            Provider<AppApplication> appProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorLazyProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
        this.appConfigStorageProvider = appConfigStorageProvider;
        this.tokenAuthenticatorLazyProvider = tokenAuthenticatorLazyProvider;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right on every call, so a throwing provider stops the
        // later ones and the module call. The Lazy caches the first value its get() obtains from
        // the provider and returns it on later calls. A null client makes checkNotNullFromProvides
        // throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideKeycloakClient(
                appProvider.get(),
                sessionStoreProvider.get(),
                settingsManagerProvider.get(),
                networkStateManagerProvider.get(),
                jrnyEventTrackerProvider,
                appConfigStorageProvider.get(),
                DoubleCheck.lazy(tokenAuthenticatorLazyProvider)));
    }

    public static ApiModule_ProvideKeycloakClientFactory create(
            ApiModule module,
            Provider<AppApplication> appProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<TokenAuthenticator> tokenAuthenticatorLazyProvider) {
        return new ApiModule_ProvideKeycloakClientFactory(
                module,
                appProvider,
                sessionStoreProvider,
                settingsManagerProvider,
                networkStateManagerProvider,
                jrnyEventTrackerProvider,
                appConfigStorageProvider,
                tokenAuthenticatorLazyProvider);
    }

    /**
     * Proxies {@link ApiModule#provideKeycloakClient(AppApplication, SessionStore, SettingsManager,
     * NetworkStateManager, Provider, AppConfigStorage, Lazy)}.
     */
    public static OkHttpClient provideKeycloakClient(
            ApiModule instance,
            AppApplication app,
            SessionStore sessionStore,
            SettingsManager settingsManager,
            NetworkStateManager networkStateManager,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider,
            AppConfigStorage appConfigStorage,
            Lazy<TokenAuthenticator> tokenAuthenticatorLazy) {
        // Same module call as get(), but the caller must supply the tracker as a Provider and the
        // authenticator as a Lazy, because the module method takes them in those forms.
        return Preconditions.checkNotNullFromProvides(instance.provideKeycloakClient(
                app,
                sessionStore,
                settingsManager,
                networkStateManager,
                jrnyEventTrackerProvider,
                appConfigStorage,
                tokenAuthenticatorLazy));
    }
}
