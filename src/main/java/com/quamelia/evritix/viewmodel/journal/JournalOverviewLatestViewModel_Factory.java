/*
 * Creates JournalOverviewLatestViewModel objects from nine providers, including the application
 * object, workout sync service, workout history data source factory, details table configurator,
 * time settings and network state. The constructor or create records the providers. Each get()
 * resolves them left to right and passes the results through newInstance to the view model
 * constructor. The factory keeps no per-call state, so every get() performs a full round of
 * provider lookups.
 */
package com.quamelia.evritix.viewmodel.journal;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class JournalOverviewLatestViewModel_Factory implements Factory<JournalOverviewLatestViewModel> {
  /**
   * The provider type is AppApplication rather than a plain Context, so the view model receives
   * the concrete application type. Any substitute binding, for example in tests, must supply that
   * class or a subclass.
   */
  private final Provider<AppApplication> applicationProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<SyncWorkoutsService> syncWorkoutsServiceProvider;

  /**
   * This provider hands out a WorkoutHistoryDataSourceFactory, which is itself a factory object.
   * Resolving it gives the view model the factory, not a data source, and building data sources
   * from it happens inside the view model.
   */
  private final Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider;

  private final Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  /**
   * Network state is resolved like every other dependency, once per get(). The view model receives
   * whatever instance the binding returns at that moment.
   */
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Assigns all nine providers without invoking them. Dependency construction is deferred until
   * get(), so an expensive or failing binding does not affect creating the factory.
   */
  public JournalOverviewLatestViewModel_Factory(Provider<AppApplication> applicationProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.syncWorkoutsServiceProvider = syncWorkoutsServiceProvider;
    this.workoutHistoryDataSourceFactoryProvider = workoutHistoryDataSourceFactoryProvider;
    this.workoutDetailsTableConfiguratorProvider = workoutDetailsTableConfiguratorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public JournalOverviewLatestViewModel get() {
    // Evaluation order is left to right, matching the newInstance parameter list, from application
    // first to network state manager last. If, for example, the sync service provider throws, the
    // history data source factory and the later providers are never asked.
    return newInstance(
        applicationProvider.get(), apiWrapperProvider.get(), syncWorkoutsServiceProvider.get(), workoutHistoryDataSourceFactoryProvider.get(), workoutDetailsTableConfiguratorProvider.get(), sessionStoreProvider.get(), timeSettingsServiceProvider.get(), jrnyEventTrackerProvider.get(), networkStateManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with nine providers in the same order. Each call returns
   * a new factory.
   */
  public static JournalOverviewLatestViewModel_Factory create(
      Provider<AppApplication> applicationProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<SyncWorkoutsService> syncWorkoutsServiceProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new JournalOverviewLatestViewModel_Factory(applicationProvider, apiWrapperProvider, syncWorkoutsServiceProvider, workoutHistoryDataSourceFactoryProvider, workoutDetailsTableConfiguratorProvider, sessionStoreProvider, timeSettingsServiceProvider, jrnyEventTrackerProvider, networkStateManagerProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, with no provider involvement. The
   * parameter order here defines the order get() must follow.
   */
  public static JournalOverviewLatestViewModel newInstance(AppApplication application,
      ApiWrapper apiWrapper, SyncWorkoutsService syncWorkoutsService,
      WorkoutHistoryDataSourceFactory workoutHistoryDataSourceFactory,
      WorkoutDetailsTableConfigurator workoutDetailsTableConfigurator, SessionStore sessionStore,
      TimeSettingsService timeSettingsService, JrnyEventTracker jrnyEventTracker,
      NetworkStateManager networkStateManager) {
    // Passes the arguments unchanged to the view model constructor. Any change to that
    // constructor's signature must be mirrored here, in get(), create and the constructor of this
    // factory.
    return new JournalOverviewLatestViewModel(application, apiWrapper, syncWorkoutsService, workoutHistoryDataSourceFactory, workoutDetailsTableConfigurator, sessionStore, timeSettingsService, jrnyEventTracker, networkStateManager);
  }
}
