/*
 * Builds the AccessManager through AppModule.provideAccessTokenManager, combining session state
 * with an ApiWrapper, the type that ApiModule_ProvidesApiManagerFactory produces. The session
 * store, ApiWrapper and settings manager are resolved on each get(). The user session service and
 * the machine connection wrapper are passed as Providers, so neither is created while the manager
 * is built. Because the ApiWrapper is resolved eagerly, building an AccessManager also triggers
 * whatever construction the ApiWrapper binding needs. create() only stores the providers.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppModule_ProvideAccessTokenManagerFactory implements Factory<AccessManager> {
    private final AppModule module;
    private final Provider<SessionStore> sessionStoreProvider;
    // ApiModule_ProvidesApiManagerFactory also passes this service type unresolved, so it reaches
    // both modules as a Provider rather than as a value.
    private final Provider<UserSessionService> userSessionServiceProvider;
    private final Provider<ApiWrapper> apiWrapperProvider;
    // Stays a Provider all the way into the module method, so a wrapper is only created if the
    // AccessManager code calls get() on it.
    private final Provider<MachineConnectionWrapper> connectionManagerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    public AppModule_ProvideAccessTokenManagerFactory(
            AppModule module,
            Provider<SessionStore> sessionStoreProvider,
            Provider<UserSessionService> userSessionServiceProvider,
            Provider<ApiWrapper> apiWrapperProvider,
            Provider<MachineConnectionWrapper> connectionManagerProvider,
            Provider<SettingsManager> settingsManagerProvider) {
        this.module = module;
        this.sessionStoreProvider = sessionStoreProvider;
        this.userSessionServiceProvider = userSessionServiceProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public AccessManager get() {
        // Eager arguments are resolved left to right: session store first, then ApiWrapper, then
        // settings manager. A throw from any of them stops the call, and a null manager makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAccessTokenManager(
                sessionStoreProvider.get(),
                userSessionServiceProvider,
                apiWrapperProvider.get(),
                connectionManagerProvider,
                settingsManagerProvider.get()));
    }

    public static AppModule_ProvideAccessTokenManagerFactory create(
            AppModule module, Provider<SessionStore> sessionStoreProvider,
            Provider<UserSessionService> userSessionServiceProvider,
            Provider<ApiWrapper> apiWrapperProvider,
            Provider<MachineConnectionWrapper> connectionManagerProvider,
            Provider<SettingsManager> settingsManagerProvider) {
        return new AppModule_ProvideAccessTokenManagerFactory(
                module,
                sessionStoreProvider,
                userSessionServiceProvider,
                apiWrapperProvider,
                connectionManagerProvider,
                settingsManagerProvider);
    }

    /**
     * Proxies {@link AppModule#provideAccessTokenManager(SessionStore, Provider, ApiWrapper,
     * Provider, SettingsManager)}.
     */
    public static AccessManager provideAccessTokenManager(AppModule instance,
            SessionStore sessionStore,
            Provider<UserSessionService> userSessionServiceProvider,
            ApiWrapper apiWrapper,
            Provider<MachineConnectionWrapper> connectionManagerProvider,
            SettingsManager settingsManager) {
        // The caller must also supply the user session service and the connection wrapper as
        // Providers, because the module method takes them in that form.
        return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenManager(
                sessionStore,
                userSessionServiceProvider,
                apiWrapper,
                connectionManagerProvider,
                settingsManager));
    }
}
