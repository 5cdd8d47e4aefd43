/*
 * Assembles a CBikeWorkoutManager by passing 24 dependencies, each taken from its own Provider,
 * into AppModule's providesCBikeWorkoutManager. The constructor and create() only store the module
 * and the providers, so no dependency is resolved until get() runs. get() then asks every provider
 * in declaration order and passes the values by position to the static
 * providesCBikeWorkoutManager. That method calls the module and throws if the module returns null.
 * Callers that already hold the instances can call the static method directly and skip the
 * providers.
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
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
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
 * Because the object keeps only providers, it can be built before any of its dependencies exist;
 * all of them must be resolvable by the time get() is called.
 */
public final class AppModule_ProvidesCBikeWorkoutManagerFactory implements Factory<CBikeWorkoutManager> {
  /**
   * The module whose providesCBikeWorkoutManager does the actual construction; it is fixed for the
   * life of this object.
   */
  private final AppModule module;

  /**
   * Typed as ConsoleConnectionWrapper; its value becomes the first argument to the module method.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Android Context, the same type that the BluetoothStateManager, CacheManager, CacheServer and
   * CoachingEngine factories in this package take.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider;

  private final Provider<LegacyAnalyticsMgr> analyticsMgrProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

  private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Same MachineConnectionWrapper type the BluetoothIconProvider factory needs, so both objects
   * can share one wrapper when the graph supplies a single instance.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  /**
   * JrnyEventTracker comes from the jrny.analytics.tracker package rather than this app's
   * packages, yet it is stored and resolved like every other dependency.
   */
  private final Provider<JrnyEventTracker> eventTrackerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<CompletedManager> completedManagerProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider;

  /**
   * CoachingEngine is also the type AppModule_ProvidesCoachingEngineFactory returns, and that
   * factory needs eight dependencies of its own, so resolving this provider can do far more work
   * than one lookup.
   */
  private final Provider<CoachingEngine> coachingEngineProvider;

  /**
   * BuildUtils is needed both directly here and by the CoachingEngine factory.
   */
  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Every argument is stored without being checked or resolved; a null Provider only fails later,
   * with a NullPointerException when get() calls it.
   */
  public AppModule_ProvidesCBikeWorkoutManagerFactory(AppModule module,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider, Provider<MusicManager> musicManagerProvider,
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
      Provider<CoachingEngine> coachingEngineProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.workoutServiceProvider = workoutServiceProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.ifaCoachingManagerProvider = ifaCoachingManagerProvider;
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
    // After construction all 25 fields are final, so the set of providers cannot change; a
    // different wiring needs a new factory object.
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public CBikeWorkoutManager get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // workoutServiceProvider first and buildUtilsProvider last. If one throws, the later ones are
    // not asked and the module method is never reached. Every call repeats all 24 lookups and asks
    // the module for a new result, since this class caches nothing.
    return providesCBikeWorkoutManager(module, workoutServiceProvider.get(), apiWrapperProvider.get(), sessionStoreProvider.get(), bluetoothStateManagerProvider.get(), networkStateManagerProvider.get(), contextProvider.get(), cacheManagerProvider.get(), ifaCoachingManagerProvider.get(), analyticsMgrProvider.get(), musicManagerProvider.get(), syncWorkoutsServiceProvider.get(), workoutSummaryRepositoryProvider.get(), launcherBroadcastManagerProvider.get(), connectionManagerProvider.get(), volumeMixManagerProvider.get(), eventTrackerProvider.get(), interactionListenerManagerProvider.get(), completedManagerProvider.get(), assetManagerBroadcastManagerProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get(), lastSummaryIdStorageProvider.get(), coachingEngineProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor. Adding a dependency means
   * changing this list, the constructor, the fields, get() and the static method together, with
   * positions kept aligned. Here and in the constructor, swapping two Provider arguments fails to
   * compile because each Provider has a different type argument.
   */
  public static AppModule_ProvidesCBikeWorkoutManagerFactory create(AppModule module,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider, Provider<MusicManager> musicManagerProvider,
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
      Provider<CoachingEngine> coachingEngineProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesCBikeWorkoutManagerFactory(module, workoutServiceProvider, apiWrapperProvider, sessionStoreProvider, bluetoothStateManagerProvider, networkStateManagerProvider, contextProvider, cacheManagerProvider, ifaCoachingManagerProvider, analyticsMgrProvider, musicManagerProvider, syncWorkoutsServiceProvider, workoutSummaryRepositoryProvider, launcherBroadcastManagerProvider, connectionManagerProvider, volumeMixManagerProvider, eventTrackerProvider, interactionListenerManagerProvider, completedManagerProvider, assetManagerBroadcastManagerProvider, settingsManagerProvider, appConfigStorageProvider, lastSummaryIdStorageProvider, coachingEngineProvider, buildUtilsProvider);
  }

  /**
   * Takes instances that are already resolved, so other code can build the manager without
   * Providers; the result is whatever the module returns, checked only for null.
   */
  public static CBikeWorkoutManager providesCBikeWorkoutManager(AppModule instance,
      ConsoleConnectionWrapper workoutService, ApiWrapper apiWrapper,
      SessionStore sessionStore, BluetoothStateManager bluetoothStateManager,
      NetworkStateManager networkStateManager, Context context, CacheManager cacheManager,
      SprintBasedIfaCoachingManager ifaCoachingManager, LegacyAnalyticsMgr analyticsMgr,
      MusicManager musicManager, SyncWorkoutsService syncWorkoutsService,
      WorkoutSummaryRepository workoutSummaryRepository,
      LauncherBroadcastManager launcherBroadcastManager,
      MachineConnectionWrapper connectionManager, VolumeMixManager volumeMixManager,
      JrnyEventTracker eventTracker, InteractionListenerManager interactionListenerManager,
      CompletedManager completedManager,
      AssetManagerBroadcastManager assetManagerBroadcastManager,
      SettingsManager settingsManager, AppConfigStorage appConfigStorage,
      LastSummaryIdStorage lastSummaryIdStorage, CoachingEngine coachingEngine,
      BuildUtils buildUtils) {
    // A null from the module method becomes a NullPointerException here, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesCBikeWorkoutManager(workoutService, apiWrapper, sessionStore, bluetoothStateManager, networkStateManager, context, cacheManager, ifaCoachingManager, analyticsMgr, musicManager, syncWorkoutsService, workoutSummaryRepository, launcherBroadcastManager, connectionManager, volumeMixManager, eventTracker, interactionListenerManager, completedManager, assetManagerBroadcastManager, settingsManager, appConfigStorage, lastSummaryIdStorage, coachingEngine, buildUtils));
  }
}
