/*
 * Assembles an SbcTreadmillWorkoutManager from 23 collaborators (console and machine connections,
 * API, session, Bluetooth and network state, cache, analytics, music, sync, summaries, broadcasts,
 * volume, events, interactions, completion, settings, config, coaching and build helpers) plus the
 * AppModule that builds it. The constructor and create() only store the providers. get() resolves
 * every provider in parameter order and forwards the values to the static method. That method
 * calls the module and rejects a null result. Nothing is cached here, so every get() resolves all
 * 23 dependencies again and asks the module for a new result.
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
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.content.sub.CompletedManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager;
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
 * Fields, constructor arguments and static-method parameters must stay in the same order, because
 * values are matched by position and not by name.
 */
public final class AppModule_ProvidesSbcTreadmillWorkoutManagerFactory implements Factory<SbcTreadmillWorkoutManager> {
  private final AppModule module;

  /**
   * Supplies the ConsoleConnectionWrapper that is passed as the first module argument; the field
   * name and the parameter name consoleConnectionWrapper refer to the same value.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Resolves to a LegacyAnalyticsMgr, which reaches the module as the parameter analyticsMgr.
   */
  private final Provider<LegacyAnalyticsMgr> analyticsMgrProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

  private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Supplies the MachineConnectionWrapper; it is a separate dependency from the
   * ConsoleConnectionWrapper held above, and both are passed.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  /**
   * Holds the JrnyEventTracker from the external tracker library; it is resolved like the others,
   * only inside get().
   */
  private final Provider<JrnyEventTracker> eventTrackerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<CompletedManager> completedManagerProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider;

  private final Provider<CoachingEngine> coachingEngineProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Stores the module and each provider without calling get() on any of them and without null
   * checks. A null provider passes construction and fails with a NullPointerException at the first
   * get(). Because no two of the 23 provider types are the same, mixing up two arguments here
   * would not compile.
   */
  public AppModule_ProvidesSbcTreadmillWorkoutManagerFactory(AppModule module,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider,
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
      Provider<CoachingEngine> coachingEngineProvider, Provider<BuildUtils> buildUtilsProvider) {
    // Plain assignments with no side effects, so their order carries no meaning; only the order of
    // the constructor parameters matters.
    this.module = module;
    this.workoutServiceProvider = workoutServiceProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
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

  @Override
  public SbcTreadmillWorkoutManager get() {
    // Java evaluates arguments left to right, so the providers run in declaration order, from the
    // console connection down to BuildUtils. If one throws, the later providers are not asked and
    // the module method is not called. Repeated calls repeat all 23 lookups.
    return providesSbcTreadmillWorkoutManager(module, workoutServiceProvider.get(), apiWrapperProvider.get(), sessionStoreProvider.get(), bluetoothStateManagerProvider.get(), networkStateManagerProvider.get(), contextProvider.get(), cacheManagerProvider.get(), analyticsMgrProvider.get(), musicManagerProvider.get(), syncWorkoutsServiceProvider.get(), workoutSummaryRepositoryProvider.get(), launcherBroadcastManagerProvider.get(), connectionManagerProvider.get(), volumeMixManagerProvider.get(), eventTrackerProvider.get(), interactionListenerManagerProvider.get(), completedManagerProvider.get(), assetManagerBroadcastManagerProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get(), lastSummaryIdStorageProvider.get(), coachingEngineProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Does the same as the constructor; it lets callers build the factory through a static method
   * with an identical argument list.
   */
  public static AppModule_ProvidesSbcTreadmillWorkoutManagerFactory create(AppModule module,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider,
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
      Provider<CoachingEngine> coachingEngineProvider, Provider<BuildUtils> buildUtilsProvider) {
    // Forwards the arguments unchanged and in the same order.
    return new AppModule_ProvidesSbcTreadmillWorkoutManagerFactory(module, workoutServiceProvider, apiWrapperProvider, sessionStoreProvider, bluetoothStateManagerProvider, networkStateManagerProvider, contextProvider, cacheManagerProvider, analyticsMgrProvider, musicManagerProvider, syncWorkoutsServiceProvider, workoutSummaryRepositoryProvider, launcherBroadcastManagerProvider, connectionManagerProvider, volumeMixManagerProvider, eventTrackerProvider, interactionListenerManagerProvider, completedManagerProvider, assetManagerBroadcastManagerProvider, settingsManagerProvider, appConfigStorageProvider, lastSummaryIdStorageProvider, coachingEngineProvider, buildUtilsProvider);
  }

  /**
   * Lets a caller that already holds the 23 instances build the manager directly, skipping the
   * providers, while keeping the same null check on the result.
   */
  public static SbcTreadmillWorkoutManager providesSbcTreadmillWorkoutManager(AppModule instance,
      ConsoleConnectionWrapper consoleConnectionWrapper, ApiWrapper apiWrapper,
      SessionStore sessionStore, BluetoothStateManager bluetoothStateManager,
      NetworkStateManager networkStateManager, Context context, CacheManager cacheManager,
      LegacyAnalyticsMgr analyticsMgr, MusicManager musicManager,
      SyncWorkoutsService syncWorkoutsService, WorkoutSummaryRepository workoutSummaryRepository,
      LauncherBroadcastManager launcherBroadcastManager,
      MachineConnectionWrapper machineConnectionWrapper, VolumeMixManager volumeMixManager,
      JrnyEventTracker eventTracker, InteractionListenerManager interactionListenerManager,
      CompletedManager completedManager,
      AssetManagerBroadcastManager assetManagerBroadcastManager, SettingsManager settingsManager,
      AppConfigStorage appConfigStorage, LastSummaryIdStorage lastSummaryIdStorage,
      CoachingEngine coachingEngine, BuildUtils buildUtils) {
    // Passes every argument straight to AppModule in the order received. If the module returns
    // null, checkNotNullFromProvides throws a NullPointerException instead of handing null back.
    return Preconditions.checkNotNullFromProvides(instance.providesSbcTreadmillWorkoutManager(consoleConnectionWrapper, apiWrapper, sessionStore, bluetoothStateManager, networkStateManager, context, cacheManager, analyticsMgr, musicManager, syncWorkoutsService, workoutSummaryRepository, launcherBroadcastManager, machineConnectionWrapper, volumeMixManager, eventTracker, interactionListenerManager, completedManager, assetManagerBroadcastManager, settingsManager, appConfigStorage, lastSummaryIdStorage, coachingEngine, buildUtils));
  }
}
