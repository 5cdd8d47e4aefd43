/*
 * Builds WelcomeScreenViewModel objects from five providers. The constructor or create stores the
 * providers, and nothing is resolved until get is called. Each get asks the HalManager, analytics,
 * interaction-listener, settings and BuildUtils providers in that order, then passes the values to
 * newInstance, which calls the view model constructor in the same positional order. Every call to
 * get produces a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeScreenViewModel_Factory implements Factory<WelcomeScreenViewModel> {
  private final Provider<HalManager> halManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * The constructor only keeps references, so a null provider is detected only when get
   * dereferences it and throws a NullPointerException.
   */
  public WelcomeScreenViewModel_Factory(Provider<HalManager> halManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.halManagerProvider = halManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public WelcomeScreenViewModel get() {
    // The five providers are asked left to right. An exception from any one of them stops the
    // chain before the view model exists.
    return newInstance(halManagerProvider.get(), legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  public static WelcomeScreenViewModel_Factory create(Provider<HalManager> halManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new WelcomeScreenViewModel_Factory(halManagerProvider, legacyAnalyticsMgrProvider, interactionListenerManagerProvider, settingsManagerProvider, buildUtilsProvider);
  }

  /**
   * Lets a caller with the five objects already in hand skip the providers. Its argument order
   * must match the view model constructor.
   */
  public static WelcomeScreenViewModel newInstance(HalManager halManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr,
      InteractionListenerManager interactionListenerManager, SettingsManager settingsManager,
      BuildUtils buildUtils) {
    return new WelcomeScreenViewModel(halManager, legacyAnalyticsMgr, interactionListenerManager, settingsManager, buildUtils);
  }
}
