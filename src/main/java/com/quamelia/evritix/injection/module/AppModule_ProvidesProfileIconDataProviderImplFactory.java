/*
 * Supplies a ProfileDataProvider by resolving a SessionStore and a ProfileIconManager and passing
 * both to AppModule.providesProfileIconDataProviderImpl. The result is typed as
 * ProfileDataProvider whatever concrete class the module returns. A null result is rejected.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.ProfileIconManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as Factory<ProfileDataProvider>, so get hands out the object only as that type.
 */
public final class AppModule_ProvidesProfileIconDataProviderImplFactory implements Factory<ProfileDataProvider> {
    private final AppModule module;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<ProfileIconManager> profileIconManagerProvider;

    public AppModule_ProvidesProfileIconDataProviderImplFactory(AppModule module,
            Provider<SessionStore> sessionStoreProvider,
            Provider<ProfileIconManager> profileIconManagerProvider) {

        this.module = module;
        this.sessionStoreProvider = sessionStoreProvider;
        this.profileIconManagerProvider = profileIconManagerProvider;
    }

    /**
     * Both dependencies are resolved eagerly, SessionStore first; neither is deferred as a
     * Provider.
     */
    @Override
    public ProfileDataProvider get() {
        return providesProfileIconDataProviderImpl(module, sessionStoreProvider.get(),
                profileIconManagerProvider.get());
    }

    public static AppModule_ProvidesProfileIconDataProviderImplFactory create(AppModule module,
            Provider<SessionStore> sessionStoreProvider,
            Provider<ProfileIconManager> profileIconManagerProvider) {
        return new AppModule_ProvidesProfileIconDataProviderImplFactory(module,
                sessionStoreProvider, profileIconManagerProvider);
    }

    public static ProfileDataProvider providesProfileIconDataProviderImpl(AppModule instance,
            SessionStore sessionStore, ProfileIconManager profileIconManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never yields null.
        return Preconditions.checkNotNullFromProvides(instance
                .providesProfileIconDataProviderImpl(sessionStore, profileIconManager));
    }
}
