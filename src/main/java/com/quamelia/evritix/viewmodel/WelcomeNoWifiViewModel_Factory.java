/*
 * Builds WelcomeNoWifiViewModel objects from three providers. The constructor or create stores
 * them once. Each get then asks the analytics, network-state and interaction-listener providers in
 * that order, and newInstance passes the three values to the view model constructor positionally.
 * Each get returns a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeNoWifiViewModel_Factory implements Factory<WelcomeNoWifiViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * The three providers are stored without checks, so a null one only fails later, when get calls
   * it.
   */
  public WelcomeNoWifiViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public WelcomeNoWifiViewModel get() {
    // Arguments are evaluated left to right, so legacyAnalyticsMgrProvider is asked first. If any
    // provider throws, the later ones are skipped and nothing is built.
    return newInstance(legacyAnalyticsMgrProvider.get(), networkStateManagerProvider.get(), interactionListenerManagerProvider.get());
  }

  public static WelcomeNoWifiViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new WelcomeNoWifiViewModel_Factory(legacyAnalyticsMgrProvider, networkStateManagerProvider, interactionListenerManagerProvider);
  }

  public static WelcomeNoWifiViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      NetworkStateManager networkStateManager,
      InteractionListenerManager interactionListenerManager) {
    return new WelcomeNoWifiViewModel(legacyAnalyticsMgr, networkStateManager, interactionListenerManager);
  }
}
