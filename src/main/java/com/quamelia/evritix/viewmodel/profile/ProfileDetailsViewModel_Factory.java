/*
 * Builds ProfileDetailsViewModel objects, the one with the largest dependency set here: 21
 * providers covering context, analytics, access and subscriptions, screen lock, settings, machine
 * connection, networking, language, voice support, configuration and WeChat sign-in support. The
 * constructor and create only keep the providers. Each get() resolves all 21 in
 * constructor-parameter order and passes them to newInstance, which calls the view model
 * constructor. Every get() returns a new view model, and any side effects or cost of resolving
 * these dependencies are paid again on each call.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.SubscriptionsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.support.ISupportService;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.service.user.WeChatAuthProvider;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * As a Factory, and so a Provider, this object can be handed on to code that asks for a
 * ProfileDetailsViewModel provider without exposing the 21 underlying providers.
 */
public final class ProfileDetailsViewModel_Factory implements Factory<ProfileDetailsViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Two analytics-related dependencies are passed separately: a JrnyEventTracker here and a
   * LegacyAnalyticsMgr further down, each with its own provider and parameter slot.
   */
  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  private final Provider<AccessManager> accessManagerProvider;

  /**
   * The field name is singular, but it supplies a SubscriptionsManager to the fifth parameter.
   */
  private final Provider<SubscriptionsManager> subscriptionManagerProvider;

  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * This field yields the MachineConnectionWrapper despite its connection-manager name, and fills
   * the ninth parameter.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<ISupportService> supportServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<VoiceSupportCache> voiceSupportCacheProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  /**
   * The field's name coincides with its type name: it is a Provider whose get() returns a
   * WeChatAuthProvider instance, the last constructor argument.
   */
  private final Provider<WeChatAuthProvider> weChatAuthProvider;

  /**
   * Parameter order here fixes how values line up in create and get. Because all 21 types are
   * distinct, a misplaced argument is caught by the compiler rather than wiring the wrong
   * dependency.
   */
  public ProfileDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<SubscriptionsManager> subscriptionManagerProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ISupportService> supportServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<VoiceSupportCache> voiceSupportCacheProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<WeChatAuthProvider> weChatAuthProvider) {
    // Plain assignments only; no provider is invoked, so constructing the factory never triggers
    // creation of any dependency.
    this.contextProvider = contextProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.screenLockManagerProvider = screenLockManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.supportServiceProvider = supportServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.voiceSupportCacheProvider = voiceSupportCacheProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.weChatAuthProvider = weChatAuthProvider;
  }

  @Override
  public ProfileDetailsViewModel get() {
    // All 21 providers are called left to right, from Context to WeChatAuthProvider, on every
    // invocation. If any one throws, the providers after it are not called, no view model is
    // created, and values already fetched from earlier providers are simply dropped.
    return newInstance(contextProvider.get(), jrnyEventTrackerProvider.get(), timeSettingsServiceProvider.get(), accessManagerProvider.get(), subscriptionManagerProvider.get(), screenLockManagerProvider.get(), firebaseConfigRepositoryProvider.get(), settingsManagerProvider.get(), connectionManagerProvider.get(), legacyAnalyticsMgrProvider.get(), launcherBroadcastManagerProvider.get(), interactionListenerManagerProvider.get(), supportServiceProvider.get(), sessionStoreProvider.get(), userSessionServiceProvider.get(), networkStateManagerProvider.get(), languageManagerProvider.get(), voiceSupportCacheProvider.get(), buildUtilsProvider.get(), appConfigStorageProvider.get(), weChatAuthProvider.get());
  }

  /**
   * Static alternative to the constructor with identical behaviour; two calls produce two
   * independent factories sharing the same providers.
   */
  public static ProfileDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<SubscriptionsManager> subscriptionManagerProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ISupportService> supportServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<VoiceSupportCache> voiceSupportCacheProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<WeChatAuthProvider> weChatAuthProvider) {
    return new ProfileDetailsViewModel_Factory(contextProvider, jrnyEventTrackerProvider, timeSettingsServiceProvider, accessManagerProvider, subscriptionManagerProvider, screenLockManagerProvider, firebaseConfigRepositoryProvider, settingsManagerProvider, connectionManagerProvider, legacyAnalyticsMgrProvider, launcherBroadcastManagerProvider, interactionListenerManagerProvider, supportServiceProvider, sessionStoreProvider, userSessionServiceProvider, networkStateManagerProvider, languageManagerProvider, voiceSupportCacheProvider, buildUtilsProvider, appConfigStorageProvider, weChatAuthProvider);
  }

  /**
   * Takes the 21 dependencies already resolved and passes them straight to the view model
   * constructor. Callers holding instances can use this to skip providers, and get() also funnels
   * through it, so construction logic exists in one place.
   */
  public static ProfileDetailsViewModel newInstance(Context context,
      JrnyEventTracker jrnyEventTracker, TimeSettingsService timeSettingsService,
      AccessManager accessManager, SubscriptionsManager subscriptionsManager,
      ScreenLockManager screenLockManager, FirebaseConfigRepository firebaseConfigRepository,
      SettingsManager settingsManager, MachineConnectionWrapper machineConnectionWrapper,
      LegacyAnalyticsMgr legacyAnalyticsMgr, LauncherBroadcastManager launcherBroadcastManager,
      InteractionListenerManager interactionListenerManager, ISupportService supportService,
      SessionStore sessionStore, UserSessionService userSessionService,
      NetworkStateManager networkStateManager, LanguageManager languageManager,
      VoiceSupportCache voiceSupportCache, BuildUtils buildUtils,
      AppConfigStorage appConfigStorage, WeChatAuthProvider weChatAuthProvider) {
    return new ProfileDetailsViewModel(context, jrnyEventTracker, timeSettingsService, accessManager, subscriptionsManager, screenLockManager, firebaseConfigRepository, settingsManager, machineConnectionWrapper, legacyAnalyticsMgr, launcherBroadcastManager, interactionListenerManager, supportService, sessionStore, userSessionService, networkStateManager, languageManager, voiceSupportCache, buildUtils, appConfigStorage, weChatAuthProvider);
  }
}
