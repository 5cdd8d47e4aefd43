/*
 * Builds AccountLandingViewModel instances for Dagger from nine dependencies, from
 * MachineConnectionWrapper and HalManager through to SettingsManager and BuildUtils. The
 * constructor and create store a provider for each. get resolves all nine and passes them to
 * newInstance, which calls the ViewModel constructor, so each get returns a new ViewModel. Adding
 * or removing a dependency means changing the fields, the constructor, get, create and newInstance
 * together. The same order must be kept everywhere, because the arguments are matched by position,
 * not by name.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLandingViewModel_Factory implements Factory<AccountLandingViewModel> {
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AccountLandingViewModel_Factory(
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<HalManager> halManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Only provider references are saved here. No dependency is obtained while the factory is
    // being built; each is requested only when get runs.
    this.connectionManagerProvider = connectionManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public AccountLandingViewModel get() {
    // Providers are resolved left to right in constructor order. A provider whose get throws stops
    // the call before the ViewModel exists, and the providers after it are never asked.
    return newInstance(connectionManagerProvider.get(), halManagerProvider.get(), legacyAnalyticsMgrProvider.get(), networkStateManagerProvider.get(), musicManagerProvider.get(), interactionListenerManagerProvider.get(), sessionStoreProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static creation path equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static AccountLandingViewModel_Factory create(
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<HalManager> halManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AccountLandingViewModel_Factory(connectionManagerProvider, halManagerProvider, legacyAnalyticsMgrProvider, networkStateManagerProvider, musicManagerProvider, interactionListenerManagerProvider, sessionStoreProvider, settingsManagerProvider, buildUtilsProvider);
  }

  /**
   * The nine arguments reach the constructor unchanged and unchecked, in the order received. Any
   * reordering here must match AccountLandingViewModel's constructor signature, or same-typed
   * slots could silently swap.
   */
  public static AccountLandingViewModel newInstance(MachineConnectionWrapper connectionManager,
      HalManager halManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      NetworkStateManager networkStateManager, MusicManager musicManager,
      InteractionListenerManager interactionListenerManager, SessionStore sessionStore,
      SettingsManager settingsManager, BuildUtils buildUtils) {
    return new AccountLandingViewModel(connectionManager, halManager, legacyAnalyticsMgr, networkStateManager, musicManager, interactionListenerManager, sessionStore, settingsManager, buildUtils);
  }
}
