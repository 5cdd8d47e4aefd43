/*
 * Builds RightDrawerViewModel objects for Dagger from three providers: legacy analytics,
 * interaction listeners and a right-drawer tab tracker. The factory only keeps the providers. Each
 * get call requests one value from each, in that order, and hands them to newInstance, which calls
 * the view model constructor.
 */
package com.quamelia.evritix.viewmodel.rightdrawer;

import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightDrawerViewModel_Factory implements Factory<RightDrawerViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * Holds a RightDrawerTabTracker provider, passed to the view model as drawerEventTracker.
   */
  private final Provider<RightDrawerTabTracker> drawerEventTrackerProvider;

  public RightDrawerViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<RightDrawerTabTracker> drawerEventTrackerProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.drawerEventTrackerProvider = drawerEventTrackerProvider;
  }

  @Override
  public RightDrawerViewModel get() {
    // Nothing is cached between calls here, so repeated get calls return separate view models.
    // Each is built from whatever the providers return at that moment.
    return newInstance(legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), drawerEventTrackerProvider.get());
  }

  public static RightDrawerViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<RightDrawerTabTracker> drawerEventTrackerProvider) {
    return new RightDrawerViewModel_Factory(legacyAnalyticsMgrProvider, interactionListenerManagerProvider, drawerEventTrackerProvider);
  }

  public static RightDrawerViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      InteractionListenerManager interactionListenerManager,
      RightDrawerTabTracker drawerEventTracker) {
    return new RightDrawerViewModel(legacyAnalyticsMgr, interactionListenerManager, drawerEventTracker);
  }
}
