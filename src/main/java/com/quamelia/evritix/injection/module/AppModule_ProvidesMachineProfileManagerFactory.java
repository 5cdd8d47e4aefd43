/*
 * Builds a MachineProfileManager via AppModule.providesMachineProfileManager. The ApiWrapper and
 * SessionStore are resolved in get; the UserSessionService Provider is passed on unresolved. The
 * result must pass Dagger's non-null check before it is returned.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMachineProfileManagerFactory implements Factory<MachineProfileManager> {
    private final AppModule module;

    private final Provider<ApiWrapper> apiWrapperProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    /**
     * Forwarded without calling get, so a UserSessionService is only created if the module's code
     * asks for one.
     */
    private final Provider<UserSessionService> userServiceProvider;

    public AppModule_ProvidesMachineProfileManagerFactory(AppModule module,
            Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<UserSessionService> userServiceProvider) {

        this.module = module;
        this.apiWrapperProvider = apiWrapperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * ApiWrapper is obtained before SessionStore; an exception from either stops the build.
     */
    @Override
    public MachineProfileManager get() {
        return providesMachineProfileManager(module, apiWrapperProvider.get(),
                sessionStoreProvider.get(), userServiceProvider);
    }

    public static AppModule_ProvidesMachineProfileManagerFactory create(AppModule module,
            Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<UserSessionService> userServiceProvider) {
        return new AppModule_ProvidesMachineProfileManagerFactory(module, apiWrapperProvider,
                sessionStoreProvider, userServiceProvider);
    }

    public static MachineProfileManager providesMachineProfileManager(AppModule instance,
            ApiWrapper apiWrapper, SessionStore sessionStore,
            Provider<UserSessionService> userServiceProvider) {
        // Throws a NullPointerException rather than returning null if the module method yields
        // null.
        return Preconditions.checkNotNullFromProvides(instance
                .providesMachineProfileManager(apiWrapper, sessionStore, userServiceProvider));
    }
}
