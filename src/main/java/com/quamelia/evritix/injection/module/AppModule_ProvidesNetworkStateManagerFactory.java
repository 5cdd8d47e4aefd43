/*
 * Builds a NetworkStateManager via AppModule.providesNetworkStateManager from a Context and a
 * WifiStateManager, both resolved in get. A JrnyEventTracker Provider is passed on unresolved. A
 * null result from the module is turned into an exception.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.WifiStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class AppModule_ProvidesNetworkStateManagerFactory implements Factory<NetworkStateManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<WifiStateManager> wifiStateManagerProvider;

    /**
     * Never resolved here, so no tracker is created while the manager is built unless the module's
     * code calls get; the workout manager factory, by contrast, resolves this type up front.
     */
    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    public AppModule_ProvidesNetworkStateManagerFactory(AppModule module,
            Provider<Context> contextProvider, Provider<WifiStateManager> wifiStateManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.wifiStateManagerProvider = wifiStateManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    }

    /**
     * Context is obtained before WifiStateManager; if either Provider throws, no manager is built.
     */
    @Override
    public NetworkStateManager get() {
        return providesNetworkStateManager(module, contextProvider.get(),
                wifiStateManagerProvider.get(), jrnyEventTrackerProvider);
    }

    public static AppModule_ProvidesNetworkStateManagerFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<WifiStateManager> wifiStateManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
        return new AppModule_ProvidesNetworkStateManagerFactory(module, contextProvider,
                wifiStateManagerProvider, jrnyEventTrackerProvider);
    }

    /**
     * Keeps the module method's parameter order and throws a NullPointerException if that method
     * returns null.
     */
    public static NetworkStateManager providesNetworkStateManager(AppModule instance, Context context,
            WifiStateManager wifiStateManager, Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.providesNetworkStateManager(context,
                wifiStateManager, jrnyEventTrackerProvider));
    }
}
