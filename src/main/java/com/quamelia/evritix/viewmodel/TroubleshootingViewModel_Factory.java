/*
 * Builds TroubleshootingViewModel instances for Dagger from providers of a LegacyAnalyticsMgr, an
 * InteractionListenerManager and BuildUtils. The factory only stores the providers; each get call
 * queries all three in constructor order and passes the values through newInstance to the view
 * model constructor, so every call yields a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TroubleshootingViewModel_Factory implements Factory<TroubleshootingViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Providers are kept, not called, so creating the factory resolves no dependency.
   */
  public TroubleshootingViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public TroubleshootingViewModel get() {
    // Left-to-right evaluation calls the analytics provider first, then the interaction listener
    // provider, then the build utilities provider.
    return newInstance(legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), buildUtilsProvider.get());
  }

  public static TroubleshootingViewModel_Factory create(
      javax.inject.Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      javax.inject.Provider<InteractionListenerManager> interactionListenerManagerProvider,
      javax.inject.Provider<BuildUtils> buildUtilsProvider) {
    return new TroubleshootingViewModel_Factory(legacyAnalyticsMgrProvider, interactionListenerManagerProvider, buildUtilsProvider);
  }

  /**
   * For callers that already hold all three dependencies.
   */
  public static TroubleshootingViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      InteractionListenerManager interactionListenerManager, BuildUtils buildUtils) {
    return new TroubleshootingViewModel(legacyAnalyticsMgr, interactionListenerManager, buildUtils);
  }
}
