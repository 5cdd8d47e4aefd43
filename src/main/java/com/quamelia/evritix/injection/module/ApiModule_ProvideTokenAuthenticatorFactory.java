/*
 * Builds a TokenAuthenticator through ApiModule.provideTokenAuthenticator. The session store, an
 * OkHttpClient and Gson are resolved on each get(), while the settings manager is passed on as a
 * Provider. TokenAuthenticator is the type that ApiModule_ProvidesOkHttpClientFactory resolves
 * directly and ApiModule_ProvideKeycloakClientFactory receives through a Lazy. create() only
 * stores the providers, so nothing is built before get().
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import com.quamelia.evritix.api.TokenAuthenticator;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
    private final ApiModule module;
    private final Provider<SessionStore> sessionStoreProvider;
    // Handed to the module unresolved, so a settings manager is only obtained if the module's code
    // calls get() on it.
    private final Provider<SettingsManager> settingsManagerProvider;
    // Any OkHttpClient binding can be wired in here. get() resolves it before calling the module,
    // so building an authenticator builds or fetches this client first.
    private final Provider<OkHttpClient> refreshTokenClientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvideTokenAuthenticatorFactory(
            ApiModule module,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<OkHttpClient> refreshTokenClientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.sessionStoreProvider = sessionStoreProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.refreshTokenClientProvider = refreshTokenClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TokenAuthenticator get() {
        // A null authenticator from the module method makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTokenAuthenticator(
                sessionStoreProvider.get(),
                settingsManagerProvider,
                refreshTokenClientProvider.get(),
                gsonProvider.get()));
    }

    public static ApiModule_ProvideTokenAuthenticatorFactory create(
            ApiModule module,
            Provider<SessionStore> sessionStoreProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<OkHttpClient> refreshTokenClientProvider,
            Provider<Gson> gsonProvider) {
        return new ApiModule_ProvideTokenAuthenticatorFactory(
                module,
                sessionStoreProvider,
                settingsManagerProvider,
                refreshTokenClientProvider,
                gsonProvider);
    }

    /**
     * Proxies {@link ApiModule#provideTokenAuthenticator(SessionStore, Provider, OkHttpClient,
     * Gson)}.
     */
    public static TokenAuthenticator provideTokenAuthenticator(
            ApiModule instance,
            SessionStore sessionStore,
            Provider<SettingsManager> settingsManagerProvider,
            OkHttpClient refreshTokenClient,
            Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenAuthenticator(
                sessionStore,
                settingsManagerProvider,
                refreshTokenClient,
                gson));
    }
}
