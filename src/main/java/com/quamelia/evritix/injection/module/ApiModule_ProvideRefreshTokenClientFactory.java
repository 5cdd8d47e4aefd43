/*
 * Builds an OkHttpClient through ApiModule.provideRefreshTokenClient from the application, the
 * network-state manager and the config storage. Unlike the other two client factories here, none
 * of its inputs is a session store, settings manager or token authenticator. Each get() resolves
 * all three providers and passes the values straight through. The static proxy does the same with
 * values the caller already holds.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvideRefreshTokenClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;
    private final Provider<AppApplication> appProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<AppConfigStorage> appConfigStorageProvider;

    public ApiModule_ProvideRefreshTokenClientFactory(ApiModule module,
            Provider<AppApplication> appProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.appConfigStorageProvider = appConfigStorageProvider;
    }

    @Override
    public OkHttpClient get() {
        // The providers run in argument order before the module method, so a failure in any of
        // them means no client is built. A null client makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(module.provideRefreshTokenClient(
                appProvider.get(),
                networkStateManagerProvider.get(),
                appConfigStorageProvider.get()));
    }

    public static ApiModule_ProvideRefreshTokenClientFactory create(ApiModule module,
            Provider<AppApplication> appProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider) {
        return new ApiModule_ProvideRefreshTokenClientFactory(
                module, appProvider, networkStateManagerProvider, appConfigStorageProvider);
    }

    /**
     * Proxies {@link ApiModule#provideRefreshTokenClient(AppApplication, NetworkStateManager,
     * AppConfigStorage)}.
     */
    public static OkHttpClient provideRefreshTokenClient(ApiModule instance,
            AppApplication app,
            NetworkStateManager networkStateManager,
            AppConfigStorage appConfigStorage) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideRefreshTokenClient(app, networkStateManager, appConfigStorage));
    }
}
