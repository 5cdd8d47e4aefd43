/*
 * Builds SplashViewModel instances for Dagger from thirteen providers: user session service, user
 * validation, network state, session store, forced update, event tracker, launcher broadcasts,
 * interaction listener, settings, build utilities, version cleanup, app configuration storage and
 * EULA. The constructor and create only record the providers, so nothing is resolved when the
 * factory is made. Each get call queries all thirteen providers once, in the order the view model
 * constructor expects, and hands the values to newInstance, which calls that constructor. Nothing
 * is cached here, so every get call produces a separate view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.versioncleanup.VersionCleanupManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * The field list, the constructor, create, get and newInstance all mirror the SplashViewModel
 * constructor's thirteen parameters in the same order, so a change to that constructor has to be
 * repeated in each of them.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<ValidationUserManager> validationUserManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ForcedUpdateManager> forcedUpdateManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<VersionCleanupManager> versionCleanupManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  /**
   * Only stores the providers and does not call them, so a provider that would fail surfaces on
   * the first get rather than here.
   */
  public SplashViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ForcedUpdateManager> forcedUpdateManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<VersionCleanupManager> versionCleanupManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<EulaManager> eulaManagerProvider) {
    // Each assignment pairs a parameter with the field of the same type; all thirteen types
    // differ, so a mix-up between them is rejected at compile time.
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.validationUserManagerProvider = validationUserManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.forcedUpdateManagerProvider = forcedUpdateManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.versionCleanupManagerProvider = versionCleanupManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in the listed order; if
    // one throws, the later ones are not called and no view model is built.
    return newInstance(userSessionServiceProvider.get(), validationUserManagerProvider.get(), networkStateManagerProvider.get(), sessionStoreProvider.get(), forcedUpdateManagerProvider.get(), jrnyEventTrackerProvider.get(), launcherBroadcastManagerProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get(), versionCleanupManagerProvider.get(), appConfigStorageProvider.get(), eulaManagerProvider.get());
  }

  /**
   * Same result as the public constructor; javax.inject.Provider here is the same type as the
   * imported Provider.
   */
  public static SplashViewModel_Factory create(
      javax.inject.Provider<UserSessionService> userSessionServiceProvider,
      javax.inject.Provider<ValidationUserManager> validationUserManagerProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
      javax.inject.Provider<SessionStore> sessionStoreProvider,
      javax.inject.Provider<ForcedUpdateManager> forcedUpdateManagerProvider,
      javax.inject.Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      javax.inject.Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      javax.inject.Provider<InteractionListenerManager> interactionListenerManagerProvider,
      javax.inject.Provider<SettingsManager> settingsManagerProvider,
      javax.inject.Provider<BuildUtils> buildUtilsProvider,
      javax.inject.Provider<VersionCleanupManager> versionCleanupManagerProvider,
      javax.inject.Provider<AppConfigStorage> appConfigStorageProvider,
      javax.inject.Provider<EulaManager> eulaManagerProvider) {
    return new SplashViewModel_Factory(userSessionServiceProvider, validationUserManagerProvider, networkStateManagerProvider, sessionStoreProvider, forcedUpdateManagerProvider, jrnyEventTrackerProvider, launcherBroadcastManagerProvider, interactionListenerManagerProvider, settingsManagerProvider, buildUtilsProvider, versionCleanupManagerProvider, appConfigStorageProvider, eulaManagerProvider);
  }

  /**
   * Lets callers build the view model from values they already hold; the parameter order matches
   * the SplashViewModel constructor one to one.
   */
  public static SplashViewModel newInstance(UserSessionService userSessionService,
      ValidationUserManager validationUserManager, NetworkStateManager networkStateManager,
      SessionStore sessionStore, ForcedUpdateManager forcedUpdateManager,
      JrnyEventTracker jrnyEventTracker, LauncherBroadcastManager launcherBroadcastManager,
      InteractionListenerManager interactionListenerManager, SettingsManager settingsManager,
      BuildUtils buildUtils, VersionCleanupManager versionCleanupManager,
      AppConfigStorage appConfigStorage, EulaManager eulaManager) {
    return new SplashViewModel(userSessionService, validationUserManager, networkStateManager, sessionStore, forcedUpdateManager, jrnyEventTracker, launcherBroadcastManager, interactionListenerManager, settingsManager, buildUtils, versionCleanupManager, appConfigStorage, eulaManager);
  }
}
