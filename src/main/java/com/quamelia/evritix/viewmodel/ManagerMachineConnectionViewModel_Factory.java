/*
 * Supplies ManagerMachineConnectionViewModel instances for dependency injection. The constructor
 * or the static create stores ten providers without calling them. get() resolves them in
 * declaration order, machine connection wrapper first and machine profile manager last, and passes
 * the results to the static newInstance, which constructs a new view model on every call.
 * newInstance can also be used directly with concrete dependencies.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, each instance also serves as a
 * javax.inject.Provider<ManagerMachineConnectionViewModel>.
 */
public final class ManagerMachineConnectionViewModel_Factory implements Factory<ManagerMachineConnectionViewModel> {
  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  /**
   * This field is a Provider<ProfileDataProvider>: get() calls it once per view model to obtain
   * the ProfileDataProvider object, which newInstance receives under the same name.
   */
  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<MachineProfileManager> machineProfileManagerProvider;

  /**
   * All ten parameters have distinct Provider types, so a provider passed in the wrong position
   * fails to compile.
   */
  public ManagerMachineConnectionViewModel_Factory(
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider) {
    // Only references are kept here; nothing is resolved or null-checked until get() runs.
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.profileDataProvider = profileDataProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.machineProfileManagerProvider = machineProfileManagerProvider;
  }

  @Override
  public ManagerMachineConnectionViewModel get() {
    // Left-to-right evaluation fixes the query order. If a provider throws, the view model is not
    // built and the providers later in the list are not called.
    return newInstance(machineConnectionWrapperProvider.get(), apiWrapperProvider.get(), profileDataProvider.get(), sessionStoreProvider.get(), userSessionServiceProvider.get(), musicManagerProvider.get(), jrnyContentManagerProvider.get(), legacyAnalyticsMgrProvider.get(), settingsManagerProvider.get(), machineProfileManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no caching, so each call makes a separate factory
   * around the given providers.
   */
  public static ManagerMachineConnectionViewModel_Factory create(
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider) {
    return new ManagerMachineConnectionViewModel_Factory(machineConnectionWrapperProvider, apiWrapperProvider, profileDataProvider, sessionStoreProvider, userSessionServiceProvider, musicManagerProvider, jrnyContentManagerProvider, legacyAnalyticsMgrProvider, settingsManagerProvider, machineProfileManagerProvider);
  }

  /**
   * The parameter profileDataProvider here is the resolved ProfileDataProvider, not the provider
   * field of the same name; all ten values are forwarded in order to the view model constructor.
   */
  public static ManagerMachineConnectionViewModel newInstance(
      MachineConnectionWrapper machineConnectionWrapper, ApiWrapper apiWrapper,
      ProfileDataProvider profileDataProvider, SessionStore sessionStore,
      UserSessionService userSessionService, MusicManager musicManager,
      JrnyContentManager jrnyContentManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      SettingsManager settingsManager, MachineProfileManager machineProfileManager) {
    return new ManagerMachineConnectionViewModel(machineConnectionWrapper, apiWrapper, profileDataProvider, sessionStore, userSessionService, musicManager, jrnyContentManager, legacyAnalyticsMgr, settingsManager, machineProfileManager);
  }
}
