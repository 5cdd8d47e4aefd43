/*
 * Creates JustForYouViewModel objects from eighteen injected providers, covering context,
 * analytics, API access, content, session, music, workout start checks, settings, filters,
 * mapping, screen dimming, tooltips and machine connection. The constructor or the static create
 * only stores the providers. Each get() resolves all of them and forwards the results, in a fixed
 * order, to newInstance, which calls the view model constructor. No state is shared between calls
 * apart from the stored providers, so how often each dependency is rebuilt depends on how its
 * provider is bound.
 */
package com.quamelia.evritix.viewmodel.jfy;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.data.mapper.UiWorkoutMapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.settings.TooltipSettingAdapter;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class JustForYouViewModel_Factory implements Factory<JustForYouViewModel> {
  /**
   * Each of the eighteen provider fields is final and assigned once in the constructor. None is
   * queried before get() runs, so creating or holding the factory triggers no dependency lookups.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<StartWorkoutUtils> startWorkoutUtilsProvider;

  private final Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * The same storage type feeds AdjustRecommendationsViewModel_Factory. Whether the two view
   * models see one storage object, and so each other's filter changes, depends on the provider's
   * binding scope rather than on either factory.
   */
  private final Provider<JustForYouFiltersStorageMutable> filtersStorageProvider;

  private final Provider<UiWorkoutMapper> uiWorkoutMapperProvider;

  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<TooltipSettingAdapter> tooltipSettingAdapterProvider;

  /**
   * The field is named connectionManagerProvider but holds a MachineConnectionWrapper provider.
   * The name only mirrors the newInstance parameter connectionManager, and the wiring goes by the
   * type.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Stores the providers without calling or checking them. A null provider is noticed only when
   * get() dereferences it and throws a NullPointerException.
   */
  public JustForYouViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<JustForYouFiltersStorageMutable> filtersStorageProvider,
      Provider<UiWorkoutMapper> uiWorkoutMapperProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<TooltipSettingAdapter> tooltipSettingAdapterProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.startWorkoutUtilsProvider = startWorkoutUtilsProvider;
    this.allowedToProceedUtilsProvider = allowedToProceedUtilsProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.filtersStorageProvider = filtersStorageProvider;
    this.uiWorkoutMapperProvider = uiWorkoutMapperProvider;
    this.screenDimmingManagerProvider = screenDimmingManagerProvider;
    this.tooltipSettingAdapterProvider = tooltipSettingAdapterProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public JustForYouViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order. If one
    // throws, the providers after it are never called and no view model is built. Each argument
    // must stay at the position of the matching newInstance parameter, so reordering here without
    // reordering there changes what the constructor receives or stops the code compiling.
    return newInstance(
        contextProvider.get(), legacyAnalyticsMgrProvider.get(), apiWrapperProvider.get(), contentUpdateNotifierProvider.get(), jrnyContentManagerProvider.get(), sessionStoreProvider.get(), musicManagerProvider.get(), jrnyEventTrackerProvider.get(), startWorkoutUtilsProvider.get(), allowedToProceedUtilsProvider.get(), pickerBarDataStoreProvider.get(), settingsManagerProvider.get(), genericErrorUtilProvider.get(), filtersStorageProvider.get(), uiWorkoutMapperProvider.get(), screenDimmingManagerProvider.get(), tooltipSettingAdapterProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor. It takes the same eighteen providers in the
   * same order and returns a new factory on each call, without caching.
   */
  public static JustForYouViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<MusicManager> musicManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<JustForYouFiltersStorageMutable> filtersStorageProvider,
      Provider<UiWorkoutMapper> uiWorkoutMapperProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<TooltipSettingAdapter> tooltipSettingAdapterProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new JustForYouViewModel_Factory(contextProvider, legacyAnalyticsMgrProvider, apiWrapperProvider, contentUpdateNotifierProvider, jrnyContentManagerProvider, sessionStoreProvider, musicManagerProvider, jrnyEventTrackerProvider, startWorkoutUtilsProvider, allowedToProceedUtilsProvider, pickerBarDataStoreProvider, settingsManagerProvider, genericErrorUtilProvider, filtersStorageProvider, uiWorkoutMapperProvider, screenDimmingManagerProvider, tooltipSettingAdapterProvider, connectionManagerProvider);
  }

  /**
   * Bypasses the providers and builds the view model from objects that are already resolved. Every
   * call runs the constructor again, so two calls with identical arguments still produce two
   * distinct view models.
   */
  public static JustForYouViewModel newInstance(Context context,
      LegacyAnalyticsMgr legacyAnalyticsMgr, ApiWrapper apiWrapper,
      ContentUpdateNotifier contentUpdateNotifier, JrnyContentManager jrnyContentManager,
      SessionStore sessionStore, MusicManager musicManager, JrnyEventTracker jrnyEventTracker,
      StartWorkoutUtils startWorkoutUtils, AllowedToProceedUtils allowedToProceedUtils,
      PickerBarDataStore pickerBarDataStore, SettingsManager settingsManager,
      GenericErrorUtil genericErrorUtil, JustForYouFiltersStorageMutable filtersStorage,
      UiWorkoutMapper uiWorkoutMapper, ScreenDimmingManager screenDimmingManager,
      TooltipSettingAdapter tooltipSettingAdapter, MachineConnectionWrapper connectionManager) {
    return new JustForYouViewModel(context, legacyAnalyticsMgr, apiWrapper, contentUpdateNotifier, jrnyContentManager, sessionStore, musicManager, jrnyEventTracker, startWorkoutUtils, allowedToProceedUtils, pickerBarDataStore, settingsManager, genericErrorUtil, filtersStorage, uiWorkoutMapper, screenDimmingManager, tooltipSettingAdapter, connectionManager);
  }
}
