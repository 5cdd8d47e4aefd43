/*
 * Builds a WeightsWorkoutManager by taking one value from each of twenty-four dependency providers
 * and passing them, with an AppModule instance, to the module's providesWeightsWorkoutManager
 * method. The constructor and the static create method only store the providers, so nothing is
 * resolved until get() runs. get() then resolves every provider in a fixed order and delegates to
 * the static providesWeightsWorkoutManager helper, which calls the module and rejects a null
 * result. That helper can also be called directly with instances that are already resolved.
 * Nothing is cached here, so each get() call repeats the whole resolution and the module call.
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
import com.quamelia.evritix.managers.content.sub.CompletedManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * As a Factory, which extends javax.inject.Provider, an instance can stand wherever a
 * Provider<WeightsWorkoutManager> is expected, but it never reuses an earlier result on its own.
 */
public final class AppModule_ProvidesWeightsWorkoutManagerFactory implements Factory<WeightsWorkoutManager> {
  /**
   * Holds the module whose instance method providesWeightsWorkoutManager does the actual
   * construction; it must be kept because that method is not static.
   */
  private final AppModule module;

  /**
   * Supplies the WeightsWorkoutEngine, which becomes the first argument after the module.
   */
  private final Provider<WeightsWorkoutEngine> workoutServiceProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Supplies the Android Context; which Context this is depends entirely on the provider handed in
   * at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<LegacyAnalyticsMgr> analyticsMgrProvider;

  private final Provider<AnalyzerUseCases> analyzerUseCasesProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

  /**
   * Supplies a WorkoutSummaryRepository, the same type that
   * AppModule_ProvidesWorkoutSummaryRepositoryFactory builds from a Context and a
   * SharedFileManager.
   */
  private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Supplies the MachineConnectionWrapper that the module receives as its connectionManager
   * argument.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider;

  private final Provider<JrnyEventTracker> eventTrackerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * Supplies the VolumeMixManager that the module receives as its videoMixManager argument.
   */
  private final Provider<VolumeMixManager> videoMixManagerProvider;

  private final Provider<CompletedManager> completedManagerProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider;

  /**
   * The last provider in the argument list, so get() resolves it after all the others.
   */
  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Only stores references and calls no provider, so the factory can be built before any
   * dependency is available. No argument is checked for null, so a null provider only shows up as
   * a NullPointerException when get() reaches it.
   */
  public AppModule_ProvidesWeightsWorkoutManagerFactory(AppModule module,
      Provider<WeightsWorkoutEngine> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
      Provider<AnalyzerUseCases> analyzerUseCasesProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<VolumeMixManager> videoMixManagerProvider,
      Provider<CompletedManager> completedManagerProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Each assignment matches one parameter. Because every field is final, this wiring cannot
    // change after construction.
    this.module = module;
    this.workoutServiceProvider = workoutServiceProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.analyticsMgrProvider = analyticsMgrProvider;
    this.analyzerUseCasesProvider = analyzerUseCasesProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.syncWorkoutsServiceProvider = syncWorkoutsServiceProvider;
    this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.weightsWorkoutVideoUseCasesProvider = weightsWorkoutVideoUseCasesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.videoMixManagerProvider = videoMixManagerProvider;
    this.completedManagerProvider = completedManagerProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.lastSummaryIdStorageProvider = lastSummaryIdStorageProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Every call builds a new result through the module. Any reuse of one manager has to come from
   * whatever wraps this factory or from the module itself.
   */
  @Override
  public WeightsWorkoutManager get() {
    // Java evaluates arguments left to right, so the providers are called in the order listed,
    // from workoutServiceProvider through buildUtilsProvider. If one of them throws, the later
    // ones are not called and the module is never reached.
    return providesWeightsWorkoutManager(module, workoutServiceProvider.get(), apiWrapperProvider.get(), sessionStoreProvider.get(), bluetoothStateManagerProvider.get(), networkStateManagerProvider.get(), contextProvider.get(), cacheManagerProvider.get(), analyticsMgrProvider.get(), analyzerUseCasesProvider.get(), musicManagerProvider.get(), syncWorkoutsServiceProvider.get(), workoutSummaryRepositoryProvider.get(), launcherBroadcastManagerProvider.get(), connectionManagerProvider.get(), weightsWorkoutVideoUseCasesProvider.get(), eventTrackerProvider.get(), interactionListenerManagerProvider.get(), videoMixManagerProvider.get(), completedManagerProvider.get(), assetManagerBroadcastManagerProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get(), lastSummaryIdStorageProvider.get(), buildUtilsProvider.get());
  }

  /**
   * A static alternative to the constructor, with the same parameters in the same order and the
   * same effect; like the constructor, it resolves nothing.
   */
  public static AppModule_ProvidesWeightsWorkoutManagerFactory create(AppModule module,
      Provider<WeightsWorkoutEngine> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider, Provider<Context> contextProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
      Provider<AnalyzerUseCases> analyzerUseCasesProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<VolumeMixManager> videoMixManagerProvider,
      Provider<CompletedManager> completedManagerProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesWeightsWorkoutManagerFactory(module, workoutServiceProvider, apiWrapperProvider, sessionStoreProvider, bluetoothStateManagerProvider, networkStateManagerProvider, contextProvider, cacheManagerProvider, analyticsMgrProvider, analyzerUseCasesProvider, musicManagerProvider, syncWorkoutsServiceProvider, workoutSummaryRepositoryProvider, launcherBroadcastManagerProvider, connectionManagerProvider, weightsWorkoutVideoUseCasesProvider, eventTrackerProvider, interactionListenerManagerProvider, videoMixManagerProvider, completedManagerProvider, assetManagerBroadcastManagerProvider, settingsManagerProvider, appConfigStorageProvider, lastSummaryIdStorageProvider, buildUtilsProvider);
  }

  /**
   * Takes resolved instances instead of providers, so the same module call can be made without any
   * Provider wrappers when every dependency is already at hand.
   */
  public static WeightsWorkoutManager providesWeightsWorkoutManager(AppModule module,
      WeightsWorkoutEngine workoutService, ApiWrapper apiWrapper, SessionStore sessionStore,
      BluetoothStateManager bluetoothStateManager, NetworkStateManager networkStateManager,
      Context context, CacheManager cacheManager, LegacyAnalyticsMgr analyticsMgr,
      AnalyzerUseCases analyzerUseCases, MusicManager musicManager,
      SyncWorkoutsService syncWorkoutsService, WorkoutSummaryRepository workoutSummaryRepository,
      LauncherBroadcastManager launcherBroadcastManager, MachineConnectionWrapper connectionManager,
      WeightsWorkoutVideoUseCases weightsWorkoutVideoUseCases, JrnyEventTracker eventTracker,
      InteractionListenerManager interactionListenerManager, VolumeMixManager videoMixManager,
      CompletedManager completedManager,
      AssetManagerBroadcastManager assetManagerBroadcastManager, SettingsManager settingsManager,
      AppConfigStorage appConfigStorage, LastSummaryIdStorage lastSummaryIdStorage,
      BuildUtils buildUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller gets either a non-null manager or an exception. None of the twenty-four arguments are
    // null-checked here.
    return Preconditions.checkNotNullFromProvides(module.providesWeightsWorkoutManager(workoutService, apiWrapper, sessionStore, bluetoothStateManager, networkStateManager, context, cacheManager, analyticsMgr, analyzerUseCases, musicManager, syncWorkoutsService, workoutSummaryRepository, launcherBroadcastManager, connectionManager, weightsWorkoutVideoUseCases, eventTracker, interactionListenerManager, videoMixManager, completedManager, assetManagerBroadcastManager, settingsManager, appConfigStorage, lastSummaryIdStorage, buildUtils));
  }
}
