/*
 * Builds a MaxTrainerWorkoutManager by resolving twenty-four dependencies and passing them, with
 * the AppModule, to AppModule.providesMaxTrainerWorkoutManager. Unlike the connection wrapper and
 * network state factories in this package, it calls get on every Provider before the module call.
 * All dependencies therefore exist once construction starts, and none is deferred. One of them has
 * the MachineConnectionWrapper type that AppModule_ProvidesMachineConnectionWrapperFactory builds,
 * so asking for a workout manager also calls get on that connection Provider. The static method is
 * the only route into the module and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.content.sub.CompletedManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Keeps no built manager. Every get resolves all twenty-four Providers and runs the module method
 * again, so any single shared instance has to come from outside this class.
 */
public final class AppModule_ProvidesMaxTrainerWorkoutManagerFactory implements Factory<MaxTrainerWorkoutManager> {
    private final AppModule module;

    /**
     * Supplies the first module argument; the connection wrapper factory in this package also
     * takes a ConsoleConnectionWrapper first.
     */
    private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

    private final Provider<ApiWrapper> apiWrapperProvider;

    private final Provider<SessionStore> sessionStoreProvider;

    private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

    /**
     * Resolved eagerly here. If it is wired to AppModule_ProvidesNetworkStateManagerFactory, that
     * factory in turn needs a Context, a WifiStateManager and a JrnyEventTracker Provider.
     */
    private final Provider<NetworkStateManager> networkStateManagerProvider;

    private final Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider;

    /**
     * Context is resolved separately by each factory in this package, each during its own get.
     */
    private final Provider<Context> contextProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<LegacyAnalyticsMgr> analyticsMgrProvider;

    private final Provider<MusicManager> musicManagerProvider;

    private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

    private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

    private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

    /**
     * Calling get on this during get means the connection wrapper is obtained before the workout
     * manager exists. If it is wired to AppModule_ProvidesMachineConnectionWrapperFactory, that
     * adds the twelve objects that factory resolves.
     */
    private final Provider<MachineConnectionWrapper> connectionManagerProvider;

    private final Provider<VolumeMixManager> volumeMixManagerProvider;

    /**
     * Unlike the connection wrapper and network state factories, this one calls get on the event
     * tracker Provider, so a JrnyEventTracker is in hand before the module method runs.
     */
    private final Provider<JrnyEventTracker> eventTrackerProvider;

    private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

    private final Provider<CompletedManager> completedManagerProvider;

    private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<AppConfigStorage> appConfigStorageProvider;

    private final Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider;

    /**
     * Resolved like the rest and passed near the end of the argument list, just before build
     * utils.
     */
    private final Provider<CoachingEngine> coachingEngineProvider;

    private final Provider<BuildUtils> buildUtilsProvider;

    /**
     * Stores its twenty-five arguments without null checks or Provider calls; building
     * dependencies waits until get.
     */
    public AppModule_ProvidesMaxTrainerWorkoutManagerFactory(AppModule module,
            Provider<ConsoleConnectionWrapper> workoutServiceProvider,
            Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<BluetoothStateManager> bluetoothStateManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
            Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider,
            Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
            Provider<MusicManager> musicManagerProvider,
            Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
            Provider<MachineConnectionWrapper> connectionManagerProvider,
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<JrnyEventTracker> eventTrackerProvider,
            Provider<InteractionListenerManager> interactionListenerManagerProvider,
            Provider<CompletedManager> completedManagerProvider,
            Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider,
            Provider<CoachingEngine> coachingEngineProvider,
            Provider<BuildUtils> buildUtilsProvider) {

        // Assignments follow the parameter order, which get later reuses when asking each
        // Provider.
        this.module = module;
        this.workoutServiceProvider = workoutServiceProvider;
        this.apiWrapperProvider = apiWrapperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.ifaCoachingManagerProvider = ifaCoachingManagerProvider;
        this.contextProvider = contextProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.analyticsMgrProvider = analyticsMgrProvider;
        this.musicManagerProvider = musicManagerProvider;
        this.syncWorkoutsServiceProvider = syncWorkoutsServiceProvider;
        this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
        this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
        this.volumeMixManagerProvider = volumeMixManagerProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.interactionListenerManagerProvider = interactionListenerManagerProvider;
        this.completedManagerProvider = completedManagerProvider;
        this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.appConfigStorageProvider = appConfigStorageProvider;
        this.lastSummaryIdStorageProvider = lastSummaryIdStorageProvider;
        this.coachingEngineProvider = coachingEngineProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    /**
     * Arguments are evaluated left to right, so Providers are asked in field order. If the
     * connection wrapper Provider, fourteenth in that order, throws, thirteen objects have already
     * been obtained and the remaining ten are never requested. No manager is built in that case.
     */
    @Override
    public MaxTrainerWorkoutManager get() {
        return providesMaxTrainerWorkoutManager(module, workoutServiceProvider.get(), apiWrapperProvider.get(),
                sessionStoreProvider.get(), bluetoothStateManagerProvider.get(),
                networkStateManagerProvider.get(), ifaCoachingManagerProvider.get(),
                contextProvider.get(), cacheManagerProvider.get(), analyticsMgrProvider.get(),
                musicManagerProvider.get(), syncWorkoutsServiceProvider.get(),
                workoutSummaryRepositoryProvider.get(),
                launcherBroadcastManagerProvider.get(), connectionManagerProvider.get(),
                volumeMixManagerProvider.get(), eventTrackerProvider.get(),
                interactionListenerManagerProvider.get(), completedManagerProvider.get(),
                assetManagerBroadcastManagerProvider.get(), settingsManagerProvider.get(),
                appConfigStorageProvider.get(), lastSummaryIdStorageProvider.get(),
                coachingEngineProvider.get(), buildUtilsProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same parameter order; it adds no checks or
     * caching.
     */
    public static AppModule_ProvidesMaxTrainerWorkoutManagerFactory create(AppModule module,
            Provider<ConsoleConnectionWrapper> workoutServiceProvider,
            Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<BluetoothStateManager> bluetoothStateManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
            Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider,
            Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
            Provider<MusicManager> musicManagerProvider,
            Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
            Provider<MachineConnectionWrapper> connectionManagerProvider,
            Provider<VolumeMixManager> volumeMixManagerProvider,
            Provider<JrnyEventTracker> eventTrackerProvider,
            Provider<InteractionListenerManager> interactionListenerManagerProvider,
            Provider<CompletedManager> completedManagerProvider,
            Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<AppConfigStorage> appConfigStorageProvider,
            Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider,
            Provider<CoachingEngine> coachingEngineProvider,
            Provider<BuildUtils> buildUtilsProvider) {
        return new AppModule_ProvidesMaxTrainerWorkoutManagerFactory(module, workoutServiceProvider,
                apiWrapperProvider, sessionStoreProvider, bluetoothStateManagerProvider,
                networkStateManagerProvider, ifaCoachingManagerProvider, contextProvider,
                cacheManagerProvider, analyticsMgrProvider, musicManagerProvider,
                syncWorkoutsServiceProvider, workoutSummaryRepositoryProvider,
                launcherBroadcastManagerProvider, connectionManagerProvider,
                volumeMixManagerProvider, eventTrackerProvider, interactionListenerManagerProvider,
                completedManagerProvider, assetManagerBroadcastManagerProvider,
                settingsManagerProvider, appConfigStorageProvider,
                lastSummaryIdStorageProvider, coachingEngineProvider, buildUtilsProvider);
    }

    /**
     * Builds a manager from objects already in hand, without any Provider. Its twenty-four
     * parameters after instance map in order onto the module method, so adding a dependency means
     * updating the fields, constructor, create, get and this signature together.
     */
    public static MaxTrainerWorkoutManager providesMaxTrainerWorkoutManager(AppModule instance,
            ConsoleConnectionWrapper workoutService, ApiWrapper apiWrapper, SessionStore sessionStore,
            BluetoothStateManager bluetoothStateManager,
            NetworkStateManager networkStateManager,
            SprintBasedIfaCoachingManager ifaCoachingManager, Context context,
            CacheManager cacheManager, LegacyAnalyticsMgr analyticsMgr, MusicManager musicManager,
            SyncWorkoutsService syncWorkoutsService,
            WorkoutSummaryRepository workoutSummaryRepository,
            LauncherBroadcastManager launcherBroadcastManager,
            MachineConnectionWrapper connectionManager, VolumeMixManager volumeMixManager,
            JrnyEventTracker eventTracker,
            InteractionListenerManager interactionListenerManager,
            CompletedManager completedManager,
            AssetManagerBroadcastManager assetManagerBroadcastManager,
            SettingsManager settingsManager, AppConfigStorage appConfigStorage,
            LastSummaryIdStorage lastSummaryIdStorage, CoachingEngine coachingEngine,
            BuildUtils buildUtils) {
        // Dagger's checkNotNullFromProvides turns a null from the module into a
        // NullPointerException, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance
                .providesMaxTrainerWorkoutManager(workoutService, apiWrapper, sessionStore,
                bluetoothStateManager, networkStateManager, ifaCoachingManager, context,
                cacheManager, analyticsMgr, musicManager, syncWorkoutsService, workoutSummaryRepository,
                launcherBroadcastManager, connectionManager, volumeMixManager, eventTracker,
                interactionListenerManager, completedManager, assetManagerBroadcastManager,
                settingsManager, appConfigStorage, lastSummaryIdStorage, coachingEngine, buildUtils));
    }
}
