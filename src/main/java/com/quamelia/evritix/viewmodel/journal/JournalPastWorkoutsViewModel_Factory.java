/*
 * Builds JournalPastWorkoutsViewModel objects for Dagger by holding one javax.inject Provider per
 * view model dependency and resolving all sixteen only when get() is called. The constructor or
 * the static create() just stores the providers. get() then pulls one value from each provider and
 * hands them to newInstance(), which calls the view model constructor. The constructor, create(),
 * newInstance() and the argument list in get() all use the same order. Adding or removing a
 * dependency therefore means editing the field, the constructor, create(), get() and newInstance()
 * together. The factory keeps no state besides its final provider references.
 */
package com.quamelia.evritix.viewmodel.journal;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.GooglePlayReviewManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.content.sub.FavoritesManager;
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.repository.RatingsRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Implements dagger.internal.Factory, which extends Provider, so an instance can be passed
 * wherever a Provider<JournalPastWorkoutsViewModel> is expected.
 */
public final class JournalPastWorkoutsViewModel_Factory implements Factory<JournalPastWorkoutsViewModel> {
  /**
   * Every field is final and assigned once in the constructor, and no provider is called before
   * get(), so creating the factory does not create any dependency.
   */
  private final Provider<AppApplication> applicationProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * The provider yields the data source factory itself, and that factory object is what reaches
   * the view model, not anything it produces.
   */
  private final Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider;

  private final Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<RatingsRepository> ratingsRepositoryProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * Stores each provider without a null check, so a null argument is only noticed later, as a
   * NullPointerException when get() calls that provider.
   */
  public JournalPastWorkoutsViewModel_Factory(
      Provider<AppApplication> applicationProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<RatingsRepository> ratingsRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.workoutHistoryDataSourceFactoryProvider = workoutHistoryDataSourceFactoryProvider;
    this.workoutDetailsTableConfiguratorProvider = workoutDetailsTableConfiguratorProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.googlePlayReviewManagerProvider = googlePlayReviewManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.ratingsRepositoryProvider = ratingsRepositoryProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
  }

  /**
   * Java evaluates the arguments left to right. If, say, the fourth provider throws, the first
   * three have already produced values and no view model is built. Each call constructs a new view
   * model, but whether the dependencies inside it are shared between calls depends on how each
   * provider was bound.
   */
  @Override
  public JournalPastWorkoutsViewModel get() {
    return newInstance(applicationProvider.get(), apiWrapperProvider.get(), favoritesManagerProvider.get(), contentUpdateNotifierProvider.get(), legacyAnalyticsMgrProvider.get(), jrnyContentManagerProvider.get(), interactionListenerManagerProvider.get(), workoutHistoryDataSourceFactoryProvider.get(), workoutDetailsTableConfiguratorProvider.get(), timeSettingsServiceProvider.get(), cacheManagerProvider.get(), sessionStoreProvider.get(), googlePlayReviewManagerProvider.get(), jrnyEventTrackerProvider.get(), ratingsRepositoryProvider.get(), genericErrorUtilProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns a new factory on every call,
   * so two calls with the same providers give two distinct factories that still draw from the same
   * providers.
   */
  public static JournalPastWorkoutsViewModel_Factory create(
      Provider<AppApplication> applicationProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<WorkoutDetailsTableConfigurator> workoutDetailsTableConfiguratorProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<RatingsRepository> ratingsRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    return new JournalPastWorkoutsViewModel_Factory(applicationProvider, apiWrapperProvider, favoritesManagerProvider, contentUpdateNotifierProvider, legacyAnalyticsMgrProvider, jrnyContentManagerProvider, interactionListenerManagerProvider, workoutHistoryDataSourceFactoryProvider, workoutDetailsTableConfiguratorProvider, timeSettingsServiceProvider, cacheManagerProvider, sessionStoreProvider, googlePlayReviewManagerProvider, jrnyEventTrackerProvider, ratingsRepositoryProvider, genericErrorUtilProvider);
  }

  /**
   * Takes already resolved instances rather than providers, so code that holds the dependencies
   * can build the view model directly; get() also delegates here, so both paths construct it the
   * same way.
   */
  public static JournalPastWorkoutsViewModel newInstance(AppApplication application,
      ApiWrapper apiWrapper, FavoritesManager favoritesManager,
      ContentUpdateNotifier contentUpdateNotifier, LegacyAnalyticsMgr legacyAnalyticsMgr,
      JrnyContentManager jrnyContentManager, InteractionListenerManager interactionListenerManager,
      WorkoutHistoryDataSourceFactory workoutHistoryDataSourceFactory,
      WorkoutDetailsTableConfigurator workoutDetailsTableConfigurator,
      TimeSettingsService timeSettingsService, CacheManager cacheManager,
      SessionStore sessionStore, GooglePlayReviewManager googlePlayReviewManager,
      JrnyEventTracker jrnyEventTracker, RatingsRepository ratingsRepository,
      GenericErrorUtil genericErrorUtil) {
    // Arguments go positionally in the view model constructor's order, which this list must keep
    // matching whenever that constructor changes.
    return new JournalPastWorkoutsViewModel(application, apiWrapper, favoritesManager, contentUpdateNotifier, legacyAnalyticsMgr, jrnyContentManager, interactionListenerManager, workoutHistoryDataSourceFactory, workoutDetailsTableConfigurator, timeSettingsService, cacheManager, sessionStore, googlePlayReviewManager, jrnyEventTracker, ratingsRepository, genericErrorUtil);
  }
}
