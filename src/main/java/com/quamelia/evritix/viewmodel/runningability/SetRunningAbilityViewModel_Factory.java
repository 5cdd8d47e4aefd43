/*
 * Builds SetRunningAbilityViewModel objects for Dagger from six dependency providers. The
 * providers are stored when the factory is made and are only resolved inside get(), so each
 * request for a view model asks every provider for its object at that moment. create() is the
 * static way to obtain the factory. newInstance() is the one place that calls the view model
 * constructor, so get() and any caller that already holds the dependencies pass them in the same
 * order.
 */
package com.quamelia.evritix.viewmodel.runningability;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.runningability.RunningAbilityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class SetRunningAbilityViewModel_Factory implements Factory<SetRunningAbilityViewModel> {
    /**
     * The six provider fields are final and set once in the constructor. Nothing here checks them
     * for null, so a null provider only fails when get() calls it.
     */
    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<HalManager> halManagerProvider;

    private final Provider<ApiWrapper> apiWrapperProvider;

    private final Provider<RunningAbilityManager> runningAbilityManagerProvider;

    private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

    private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

    public SetRunningAbilityViewModel_Factory(
            Provider<SettingsManager> settingsManagerProvider,
            Provider<HalManager> halManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
            Provider<RunningAbilityManager> runningAbilityManagerProvider,
            Provider<InteractionListenerManager> interactionListenerManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
        this.halManagerProvider = halManagerProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.runningAbilityManagerProvider = runningAbilityManagerProvider;
        this.interactionListenerManagerProvider = interactionListenerManagerProvider;
        this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in field order, settings
     * first and event tracker last. If one throws, the later providers are never called and no
     * view model is built.
     */
    @Override
    public SetRunningAbilityViewModel get() {
        return newInstance(settingsManagerProvider.get(), halManagerProvider.get(), apiWrapperProvider.get(), runningAbilityManagerProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get());
    }

    public static SetRunningAbilityViewModel_Factory create(
            Provider<SettingsManager> settingsManagerProvider,
            Provider<HalManager> halManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
            Provider<RunningAbilityManager> runningAbilityManagerProvider,
            Provider<InteractionListenerManager> interactionListenerManagerProvider,
            Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
        return new SetRunningAbilityViewModel_Factory(settingsManagerProvider, halManagerProvider, apiWrapperProvider, runningAbilityManagerProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider);
    }

    /**
     * The arguments are positional and passed straight through, so this order must match the
     * SetRunningAbilityViewModel constructor exactly.
     */
    public static SetRunningAbilityViewModel newInstance(SettingsManager settingsManager,
            HalManager halManager, ApiWrapper apiWrapper,
            RunningAbilityManager runningAbilityManager,
            InteractionListenerManager interactionListenerManager,
            JrnyEventTracker jrnyEventTracker) {
        return new SetRunningAbilityViewModel(settingsManager, halManager, apiWrapper, runningAbilityManager, interactionListenerManager, jrnyEventTracker);
    }
}
