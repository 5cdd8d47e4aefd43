/*
 * Builds PreviewViewModel objects for Dagger from twenty stored providers, which cover the Android
 * Context, content, session, access, music, analytics, picker bar, workout preview and start
 * helpers, error handling, cardio targets and voice support. Creating the factory through its
 * constructor or create() only records the providers. Each get() call asks every provider for a
 * value in declaration order and passes the results to newInstance(), which invokes the
 * PreviewViewModel constructor. Fields, constructor parameters, create() parameters, get()
 * arguments and newInstance() parameters all follow one order. Any change to the view model's
 * dependencies must be mirrored in all five places.
 */
package com.quamelia.evritix.viewmodel.preview;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.StreamingEntertainmentProvider;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Implementing Factory, which extends Provider, lets this object be used directly wherever a
 * Provider<PreviewViewModel> is required.
 */
public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  /**
   * Every provider field is final and is set once in the constructor; none is called until get(),
   * so building the factory creates no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * This provider supplies the view model's eventTracker argument, a JrnyEventTracker.
   */
  private final Provider<JrnyEventTracker> eventTrackerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  private final Provider<WorkoutPreviewUtils> workoutPreviewUtilsProvider;

  private final Provider<StartWorkoutUtils> startWorkoutUtilsProvider;

  private final Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<PreviewDetailsFactory> previewDetailsFactoryProvider;

  /**
   * Despite its shorter name, this field is a provider of StreamingEntertainmentProvider and feeds
   * the entertainmentProvider parameter of newInstance().
   */
  private final Provider<StreamingEntertainmentProvider> entertainmentProvider;

  private final Provider<CardioTargetsManager> cardioTargetsManagerProvider;

  private final Provider<VoiceSupportCache> voiceSupportCacheProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  /**
   * Stores the providers exactly as given; no null check is done, so a null provider fails with a
   * NullPointerException only when get() reaches it.
   */
  public PreviewViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<WorkoutPreviewUtils> workoutPreviewUtilsProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<PreviewDetailsFactory> previewDetailsFactoryProvider,
      Provider<StreamingEntertainmentProvider> entertainmentProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider,
      Provider<VoiceSupportCache> voiceSupportCacheProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.workoutPreviewUtilsProvider = workoutPreviewUtilsProvider;
    this.startWorkoutUtilsProvider = startWorkoutUtilsProvider;
    this.allowedToProceedUtilsProvider = allowedToProceedUtilsProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.previewDetailsFactoryProvider = previewDetailsFactoryProvider;
    this.entertainmentProvider = entertainmentProvider;
    this.cardioTargetsManagerProvider = cardioTargetsManagerProvider;
    this.voiceSupportCacheProvider = voiceSupportCacheProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  /**
   * All twenty providers are resolved on every call, in argument order from contextProvider to
   * userSessionServiceProvider. If one throws, those before it have already been resolved, and the
   * view model is not built. Each call returns a new PreviewViewModel. Whether the dependencies
   * are reused depends on how each provider was bound.
   */
  @Override
  public PreviewViewModel get() {
    return newInstance(contextProvider.get(), apiWrapperProvider.get(), jrnyContentManagerProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), legacyAnalyticsMgrProvider.get(), musicManagerProvider.get(), interactionListenerManagerProvider.get(), eventTrackerProvider.get(), pickerBarDataStoreProvider.get(), contentUpdateNotifierProvider.get(), workoutPreviewUtilsProvider.get(), startWorkoutUtilsProvider.get(), allowedToProceedUtilsProvider.get(), genericErrorUtilProvider.get(), previewDetailsFactoryProvider.get(), entertainmentProvider.get(), cardioTargetsManagerProvider.get(), voiceSupportCacheProvider.get(), userSessionServiceProvider.get());
  }

  /**
   * Forwards all twenty providers unchanged to the constructor and returns a fresh factory each
   * call; it adds no checks or caching of its own.
   */
  public static PreviewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<WorkoutPreviewUtils> workoutPreviewUtilsProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<PreviewDetailsFactory> previewDetailsFactoryProvider,
      Provider<StreamingEntertainmentProvider> entertainmentProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider,
      Provider<VoiceSupportCache> voiceSupportCacheProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    return new PreviewViewModel_Factory(contextProvider, apiWrapperProvider, jrnyContentManagerProvider, sessionStoreProvider, accessManagerProvider, legacyAnalyticsMgrProvider, musicManagerProvider, interactionListenerManagerProvider, eventTrackerProvider, pickerBarDataStoreProvider, contentUpdateNotifierProvider, workoutPreviewUtilsProvider, startWorkoutUtilsProvider, allowedToProceedUtilsProvider, genericErrorUtilProvider, previewDetailsFactoryProvider, entertainmentProvider, cardioTargetsManagerProvider, voiceSupportCacheProvider, userSessionServiceProvider);
  }

  /**
   * Accepts resolved instances instead of providers, so callers holding the dependencies can build
   * the view model directly; get() relies on this method for construction.
   */
  public static PreviewViewModel newInstance(Context context, ApiWrapper apiWrapper,
      JrnyContentManager jrnyContentManager, SessionStore sessionStore,
      AccessManager accessManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      MusicManager musicManager, InteractionListenerManager interactionListenerManager,
      JrnyEventTracker eventTracker, PickerBarDataStore pickerBarDataStore,
      ContentUpdateNotifier contentUpdateNotifier, WorkoutPreviewUtils workoutPreviewUtils,
      StartWorkoutUtils startWorkoutUtils, AllowedToProceedUtils allowedToProceedUtils,
      GenericErrorUtil genericErrorUtil, PreviewDetailsFactory previewDetailsFactory,
      StreamingEntertainmentProvider entertainmentProvider,
      CardioTargetsManager cardioTargetsManager, VoiceSupportCache voiceSupportCache,
      UserSessionService userSessionService) {
    // Passes the arguments positionally in the PreviewViewModel constructor's order, so reordering
    // that constructor requires changing this call and every parameter list above it.
    return new PreviewViewModel(context, apiWrapper, jrnyContentManager, sessionStore, accessManager, legacyAnalyticsMgr, musicManager, interactionListenerManager, eventTracker, pickerBarDataStore, contentUpdateNotifier, workoutPreviewUtils, startWorkoutUtils, allowedToProceedUtils, genericErrorUtil, previewDetailsFactory, entertainmentProvider, cardioTargetsManager, voiceSupportCache, userSessionService);
  }
}
