/*
 * Supplies ScreenLockModalViewModel instances to Dagger by reading a ScreenLockManager provider
 * and a LegacyAnalyticsMgr provider on each get and passing both values through newInstance to the
 * view model constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenLockModalViewModel_Factory implements Factory<ScreenLockModalViewModel> {
  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  public ScreenLockModalViewModel_Factory(
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.screenLockManagerProvider = screenLockManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  @Override
  public ScreenLockModalViewModel get() {
    // Both providers are queried on every call, the screen lock manager first, so each call yields
    // a new view model.
    return newInstance(screenLockManagerProvider.get(), legacyAnalyticsMgrProvider.get());
  }

  public static ScreenLockModalViewModel_Factory create(
      javax.inject.Provider<ScreenLockManager> screenLockManagerProvider,
      javax.inject.Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new ScreenLockModalViewModel_Factory(screenLockManagerProvider, legacyAnalyticsMgrProvider);
  }

  /**
   * Bypasses the stored providers; the arguments go straight to the constructor in the same order.
   */
  public static ScreenLockModalViewModel newInstance(ScreenLockManager screenLockManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr) {
    return new ScreenLockModalViewModel(screenLockManager, legacyAnalyticsMgr);
  }
}
