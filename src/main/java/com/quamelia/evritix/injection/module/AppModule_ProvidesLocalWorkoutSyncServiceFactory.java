/*
 * Supplies the SyncWorkoutsService for injection, built by
 * AppModule.providesLocalWorkoutSyncService from twelve collaborators. These cover API access,
 * session data, console and machine connections, network state, content, an Android Context,
 * workout summaries, asset broadcasts, workout history paging, analytics tracking and the weights
 * workout engine. The constructor and create() only store the twelve providers. get() resolves
 * them in constructor order and passes them through the static providesLocalWorkoutSyncService,
 * which makes the module call and turns a null result into a NullPointerException. Several fields
 * have names that differ from their types, so match them by type.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class AppModule_ProvidesLocalWorkoutSyncServiceFactory implements Factory<SyncWorkoutsService> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Named for a workout service but supplies the ConsoleConnectionWrapper, which is passed third
   * to the module.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  /**
   * The Context from this provider is the module's sixth argument; the static helper names it only
   * context.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider;

  /**
   * Typed JrnyEventTracker from the jrny.analytics.tracker package and passed as the tenth
   * argument.
   */
  private final Provider<JrnyEventTracker> jrnyAnalyticsTrackerProvider;

  /**
   * MachineConnectionWrapper supplier, passed eleventh; kept apart from workoutServiceProvider
   * because the module takes the machine and console wrappers in separate slots.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Supplies the WeightsWorkoutEngine under a weights-workout-service name; it is the last module
   * argument.
   */
  private final Provider<WeightsWorkoutEngine> weightsWorkoutServiceProvider;

  /**
   * All twelve provider types differ, so a misordered argument list fails to compile instead of
   * crossing dependencies; create() and get() repeat the same order.
   */
  public AppModule_ProvidesLocalWorkoutSyncServiceFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<Context> appContextProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<JrnyEventTracker> jrnyAnalyticsTrackerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<WeightsWorkoutEngine> weightsWorkoutServiceProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.appContextProvider = appContextProvider;
    this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.workoutHistoryDataSourceFactoryProvider = workoutHistoryDataSourceFactoryProvider;
    this.jrnyAnalyticsTrackerProvider = jrnyAnalyticsTrackerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.weightsWorkoutServiceProvider = weightsWorkoutServiceProvider;
  }

  /**
   * Java evaluates the twelve provider calls left to right, so ApiWrapper is resolved first and
   * WeightsWorkoutEngine last; if one provider throws, the later ones are not asked and the module
   * is never reached. Nothing is cached, so each call repeats every lookup and the module call.
   */
  @Override
  public SyncWorkoutsService get() {
    return providesLocalWorkoutSyncService(module, apiWrapperProvider.get(), sessionStoreProvider.get(), workoutServiceProvider.get(), networkStateManagerProvider.get(), jrnyContentManagerProvider.get(), appContextProvider.get(), workoutSummaryRepositoryProvider.get(), assetManagerBroadcastManagerProvider.get(), workoutHistoryDataSourceFactoryProvider.get(), jrnyAnalyticsTrackerProvider.get(), connectionManagerProvider.get(), weightsWorkoutServiceProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; nothing is resolved until get().
   */
  public static AppModule_ProvidesLocalWorkoutSyncServiceFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<Context> appContextProvider,
      Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<JrnyEventTracker> jrnyAnalyticsTrackerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<WeightsWorkoutEngine> weightsWorkoutServiceProvider) {
    return new AppModule_ProvidesLocalWorkoutSyncServiceFactory(module, apiWrapperProvider, sessionStoreProvider, workoutServiceProvider, networkStateManagerProvider, jrnyContentManagerProvider, appContextProvider, workoutSummaryRepositoryProvider, assetManagerBroadcastManagerProvider, workoutHistoryDataSourceFactoryProvider, jrnyAnalyticsTrackerProvider, connectionManagerProvider, weightsWorkoutServiceProvider);
  }

  /**
   * Entry for callers holding all twelve dependencies; its parameter order must match both get()
   * and AppModule.providesLocalWorkoutSyncService, because every value is passed by position.
   */
  public static SyncWorkoutsService providesLocalWorkoutSyncService(AppModule module,
      ApiWrapper apiWrapper, SessionStore sessionStore,
      ConsoleConnectionWrapper consoleConnectionWrapper, NetworkStateManager networkStateManager,
      JrnyContentManager jrnyContentManager, Context context,
      WorkoutSummaryRepository workoutSummaryRepository,
      AssetManagerBroadcastManager assetManagerBroadcastManager,
      WorkoutHistoryDataSourceFactory workoutHistoryDataSourceFactory,
      JrnyEventTracker jrnyEventTracker,
      MachineConnectionWrapper machineConnectionWrapper, WeightsWorkoutEngine weightsWorkoutEngine) {
    // Preconditions.checkNotNullFromProvides returns the service unchanged when it is non-null and
    // throws a NullPointerException otherwise, so injected code never receives a null
    // SyncWorkoutsService.
    return Preconditions.checkNotNullFromProvides(module.providesLocalWorkoutSyncService(apiWrapper, sessionStore, consoleConnectionWrapper, networkStateManager, jrnyContentManager, context, workoutSummaryRepository, assetManagerBroadcastManager, workoutHistoryDataSourceFactory, jrnyEventTracker, machineConnectionWrapper, weightsWorkoutEngine));
  }
}
