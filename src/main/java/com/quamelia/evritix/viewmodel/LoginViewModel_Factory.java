/*
 * Builds LoginViewModel instances for dependency injection from seventeen stored providers. The
 * constructor, or the static create that wraps it, keeps the providers without calling them. get()
 * then resolves all seventeen in declaration order and passes the values to the static
 * newInstance, which invokes the LoginViewModel constructor. Every get() therefore creates a new
 * view model, while the providers themselves decide whether its dependencies are new or shared.
 * newInstance also serves callers that already hold the concrete objects and need no providers.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.AppConfigManager;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.service.user.WeChatAuthProvider;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * As a Dagger Factory this class is itself a javax.inject.Provider<LoginViewModel>, so it can be
 * handed to anything that takes a provider of that view model.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AppApplication> appContextProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<MachineProfileManager> machineProfileManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  /**
   * The field name matches the type name WeChatAuthProvider, but the field is a Provider of that
   * type; get() calls it to obtain the WeChatAuthProvider object, which is passed last to the view
   * model.
   */
  private final Provider<WeChatAuthProvider> weChatAuthProvider;

  /**
   * The parameter order here is the order that get() and newInstance use. Every parameter has a
   * distinct Provider type, so passing a provider in the wrong slot is a compile error rather than
   * a silent mix-up.
   */
  public LoginViewModel_Factory(Provider<AppApplication> appContextProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<MusicManager> musicManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<WeChatAuthProvider> weChatAuthProvider) {
    // These are plain assignments: a null provider is accepted here and only surfaces as a
    // NullPointerException when get() calls it.
    this.appContextProvider = appContextProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.machineProfileManagerProvider = machineProfileManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.weChatAuthProvider = weChatAuthProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are called left to right, appContext first and weChatAuthProvider last. If one
    // throws, the later ones are never asked and no view model is returned.
    return newInstance(appContextProvider.get(), appConfigManagerProvider.get(), appConfigStorageProvider.get(), userSessionServiceProvider.get(), sessionStoreProvider.get(), deviceUsersStorageProvider.get(), musicManagerProvider.get(), apiWrapperProvider.get(), machineConnectionWrapperProvider.get(), settingsManagerProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), machineProfileManagerProvider.get(), halManagerProvider.get(), buildUtilsProvider.get(), eulaManagerProvider.get(), weChatAuthProvider.get());
  }

  /**
   * Static form of the constructor with an identical parameter list; it adds no caching, so each
   * call yields a separate factory.
   */
  public static LoginViewModel_Factory create(Provider<AppApplication> appContextProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<MusicManager> musicManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<WeChatAuthProvider> weChatAuthProvider) {
    return new LoginViewModel_Factory(appContextProvider, appConfigManagerProvider, appConfigStorageProvider, userSessionServiceProvider, sessionStoreProvider, deviceUsersStorageProvider, musicManagerProvider, apiWrapperProvider, machineConnectionWrapperProvider, settingsManagerProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, machineProfileManagerProvider, halManagerProvider, buildUtilsProvider, eulaManagerProvider, weChatAuthProvider);
  }

  /**
   * The seventeen arguments go to the LoginViewModel constructor in the same positions. A new
   * dependency must be added consistently to the fields, the constructor, create, get() and this
   * method.
   */
  public static LoginViewModel newInstance(AppApplication appContext,
      AppConfigManager appConfigManager, AppConfigStorage appConfigStorage,
      UserSessionService userSessionService, SessionStore sessionStore,
      DeviceUsersStorage deviceUsersStorage, MusicManager musicManager, ApiWrapper apiWrapper,
      MachineConnectionWrapper machineConnectionWrapper, SettingsManager settingsManager,
      InteractionListenerManager interactionListenerManager, JrnyEventTracker jrnyEventTracker,
      MachineProfileManager machineProfileManager, HalManager halManager, BuildUtils buildUtils,
      EulaManager eulaManager, WeChatAuthProvider weChatAuthProvider) {
    return new LoginViewModel(appContext, appConfigManager, appConfigStorage, userSessionService, sessionStore, deviceUsersStorage, musicManager, apiWrapper, machineConnectionWrapper, settingsManager, interactionListenerManager, jrnyEventTracker, machineProfileManager, halManager, buildUtils, eulaManager, weChatAuthProvider);
  }
}
