/*
 * Builds UserSelectionViewModel objects from thirteen providers, one for each constructor
 * argument. The constructor, or the static create method, stores the providers once. Each later
 * call to get asks every provider for a value in declaration order and passes the results to
 * newInstance, which calls the view model's constructor in that same order. Nothing is cached
 * here, so each get returns a new view model; whether the dependencies themselves are shared
 * depends only on the providers passed in.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory, which is a javax.inject Provider, lets this object be passed wherever a
 * Provider<UserSelectionViewModel> is expected.
 */
public final class UserSelectionViewModel_Factory implements Factory<UserSelectionViewModel> {
  /**
   * Each provider field is final and is set only by the constructor. None is read until get runs,
   * so building the factory never resolves a dependency.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<UserSessionService> sessionServiceProvider;

  private final Provider<MachineProfileManager> machineProfileManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Despite its name, this field supplies a MachineConnectionWrapper. That value becomes the fifth
   * constructor argument, matching the connectionManager parameter of newInstance.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  private final Provider<IfaStore> ifaStoreProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  /**
   * The constructor only stores references and checks none of them. A null provider therefore goes
   * unnoticed until get dereferences it and throws a NullPointerException.
   */
  public UserSelectionViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> sessionServiceProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<IfaStore> ifaStoreProvider, Provider<MusicManager> musicManagerProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<HalManager> halManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.machineProfileManagerProvider = machineProfileManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.ifaStoreProvider = ifaStoreProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.heartRateConnectionWrapperProvider = heartRateConnectionWrapperProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
    this.screenDimmingManagerProvider = screenDimmingManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.halManagerProvider = halManagerProvider;
  }

  @Override
  public UserSelectionViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in exactly this
    // order. If one throws, the later providers are never asked and no view model is created.
    // Every call repeats all thirteen lookups.
    return newInstance(sessionStoreProvider.get(), sessionServiceProvider.get(), machineProfileManagerProvider.get(), networkStateManagerProvider.get(), connectionManagerProvider.get(), jrnyContentManagerProvider.get(), ifaStoreProvider.get(), musicManagerProvider.get(), heartRateConnectionWrapperProvider.get(), deviceUsersStorageProvider.get(), screenDimmingManagerProvider.get(), cacheManagerProvider.get(), halManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same thirteen providers in the same order. Each
   * call returns a separate factory instance.
   */
  public static UserSelectionViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> sessionServiceProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<IfaStore> ifaStoreProvider, Provider<MusicManager> musicManagerProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<HalManager> halManagerProvider) {
    return new UserSelectionViewModel_Factory(sessionStoreProvider, sessionServiceProvider, machineProfileManagerProvider, networkStateManagerProvider, connectionManagerProvider, jrnyContentManagerProvider, ifaStoreProvider, musicManagerProvider, heartRateConnectionWrapperProvider, deviceUsersStorageProvider, screenDimmingManagerProvider, cacheManagerProvider, halManagerProvider);
  }

  /**
   * Lets a caller that already holds the thirteen objects build the view model without any
   * providers. Because get also goes through this method, both paths construct the view model the
   * same way.
   */
  public static UserSelectionViewModel newInstance(SessionStore sessionStore,
      UserSessionService sessionService, MachineProfileManager machineProfileManager,
      NetworkStateManager networkStateManager, MachineConnectionWrapper connectionManager,
      JrnyContentManager jrnyContentManager, IfaStore ifaStore, MusicManager musicManager,
      HeartRateConnectionWrapper heartRateConnectionWrapper, DeviceUsersStorage deviceUsersStorage,
      ScreenDimmingManager screenDimmingManager, CacheManager cacheManager,
      HalManager halManager) {
    // The argument order must match the view model constructor's parameter list exactly, because
    // values are passed purely by position.
    return new UserSelectionViewModel(sessionStore, sessionService, machineProfileManager, networkStateManager, connectionManager, jrnyContentManager, ifaStore, musicManager, heartRateConnectionWrapper, deviceUsersStorage, screenDimmingManager, cacheManager, halManager);
  }
}
