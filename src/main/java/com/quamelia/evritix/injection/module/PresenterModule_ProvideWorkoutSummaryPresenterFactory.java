/*
 * Builds the workout summary presenter, WorkoutSummaryContract.Presenter. It collects twenty-one
 * collaborators from their providers and passes them to
 * PresenterModule.provideWorkoutSummaryPresenter. One of those collaborators is a MusicManager,
 * the type the MusicModule factory in this package builds. Control runs from create, to get(), to
 * the static provide method, and then to the module. Nothing is cached, so every get() resolves
 * all twenty-one providers and calls the module method again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.repository.RatingsRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so whoever holds this factory calls get() each time a presenter is
 * wanted. The class is final and holds only final references.
 */
public final class PresenterModule_ProvideWorkoutSummaryPresenterFactory implements Factory<WorkoutSummaryContract.Presenter> {
  /**
   * This module instance does the actual construction in provideWorkoutSummaryPresenter. The
   * static provide method takes it as an explicit argument, so it can be called without a factory.
   */
  private final PresenterModule module;

  /**
   * The factory stores providers rather than their values, so building the factory creates no
   * collaborator. Each provider is first asked for its value inside get().
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  /**
   * Supplies the MusicManager passed to the module, the sixth argument of twenty-one.
   */
  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<IWorkoutDataService> workoutDataServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<WorkoutHistoryDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider;

  /**
   * Supplies the ConsoleConnectionWrapper that the module method receives as its workoutService
   * argument.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<RatingsRepository> ratingsRepositoryProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Only stores the module and the twenty-one providers without calling any of them. A
   * collaborator that cannot be produced therefore surfaces at get(), not at construction.
   */
  public PresenterModule_ProvideWorkoutSummaryPresenterFactory(PresenterModule module,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> dataSourceFactoryProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<RatingsRepository> ratingsRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Fields are assigned in parameter order, and each is final, so the set of providers a factory
    // uses is fixed for its whole lifetime.
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.workoutDataServiceProvider = workoutDataServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.profileDataProvider = profileDataProvider;
    this.workoutDetailsTableConfiguratorProvider = workoutDetailsTableConfiguratorProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.ratingsRepositoryProvider = ratingsRepositoryProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in field order: the
   * connection wrapper first, the Bluetooth state manager second, and build utils last. If, for
   * example, the tenth provider (apiWrapper) throws, the first nine objects have already been
   * produced and are dropped, and the module method never runs.
   */
  @Override
  public WorkoutSummaryContract.Presenter get() {
    return provideWorkoutSummaryPresenter(module, connectionManagerProvider.get(), bluetoothStateManagerProvider.get(), halManagerProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), musicManagerProvider.get(), workoutDataServiceProvider.get(), cacheManagerProvider.get(), dataSourceFactoryProvider.get(), apiWrapperProvider.get(), jrnyContentManagerProvider.get(), legacyAnalyticsMgrProvider.get(), timeSettingsServiceProvider.get(), interactionListenerManagerProvider.get(), contentUpdateNotifierProvider.get(), profileDataProvider.get(), workoutDetailsTableConfiguratorProvider.get(), workoutServiceProvider.get(), ratingsRepositoryProvider.get(), genericErrorUtilProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Has the same parameter order as the constructor. Because all twenty-one provider parameters
   * have distinct types, passing them in the wrong order fails to compile rather than miswiring
   * the presenter.
   */
  public static PresenterModule_ProvideWorkoutSummaryPresenterFactory create(
      PresenterModule module, Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> dataSourceFactoryProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<RatingsRepository> ratingsRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new PresenterModule_ProvideWorkoutSummaryPresenterFactory(module, connectionManagerProvider, bluetoothStateManagerProvider, halManagerProvider, sessionStoreProvider, accessManagerProvider, musicManagerProvider, workoutDataServiceProvider, cacheManagerProvider, dataSourceFactoryProvider, apiWrapperProvider, jrnyContentManagerProvider, legacyAnalyticsMgrProvider, timeSettingsServiceProvider, interactionListenerManagerProvider, contentUpdateNotifierProvider, profileDataProvider, workoutDetailsTableConfiguratorProvider, workoutServiceProvider, ratingsRepositoryProvider, genericErrorUtilProvider, buildUtilsProvider);
  }

  /**
   * Lets a caller that already holds the twenty-one objects build a presenter without any
   * providers. get() delegates here, so both paths share the same null check.
   */
  public static WorkoutSummaryContract.Presenter provideWorkoutSummaryPresenter(
      PresenterModule instance, MachineConnectionWrapper connectionManager,
      BluetoothStateManager bluetoothStateManager, HalManager halManager,
      SessionStore sessionStore, AccessManager accessManager, MusicManager musicManager,
      IWorkoutDataService workoutDataService, CacheManager cacheManager,
      WorkoutHistoryDataSourceFactory dataSourceFactory, ApiWrapper apiWrapper,
      JrnyContentManager jrnyContentManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      TimeSettingsService timeSettingsService, InteractionListenerManager interactionListenerManager,
      ContentUpdateNotifier contentUpdateNotifier, ProfileDataProvider profileDataProvider,
      WorkoutDetailsTableConfigurator workoutDetailsTableConfigurator,
      ConsoleConnectionWrapper workoutService, RatingsRepository ratingsRepository,
      GenericErrorUtil genericErrorUtil, BuildUtils buildUtils) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // consumer ever receives a null presenter. To add a collaborator, it must be added in the same
    // position to the module method, this call, this signature, get(), create, the constructor and
    // a new field.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutSummaryPresenter(connectionManager, bluetoothStateManager, halManager, sessionStore, accessManager, musicManager, workoutDataService, cacheManager, dataSourceFactory, apiWrapper, jrnyContentManager, legacyAnalyticsMgr, timeSettingsService, interactionListenerManager, contentUpdateNotifier, profileDataProvider, workoutDetailsTableConfigurator, workoutService, ratingsRepository, genericErrorUtil, buildUtils));
  }
}
