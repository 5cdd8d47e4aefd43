/*
 * Creates AppUpdateViewModel instances for Dagger from three stored providers:
 * ForcedUpdateManager, JrnyEventTracker and MachineConnectionWrapper. Each get call resolves the
 * three in that order and passes them to newInstance, which invokes the ViewModel constructor.
 * Every call therefore returns a new ViewModel, while the constructor and create only keep the
 * providers.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<ForcedUpdateManager> forcedUpdateManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  public AppUpdateViewModel_Factory(Provider<ForcedUpdateManager> forcedUpdateManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.forcedUpdateManagerProvider = forcedUpdateManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // With left-to-right evaluation, the ForcedUpdateManager is requested first. If any provider
    // throws, the remaining ones are skipped and nothing is returned.
    return newInstance(forcedUpdateManagerProvider.get(), jrnyEventTrackerProvider.get(), connectionManagerProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      Provider<ForcedUpdateManager> forcedUpdateManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new AppUpdateViewModel_Factory(forcedUpdateManagerProvider, jrnyEventTrackerProvider, connectionManagerProvider);
  }

  /**
   * Argument order must match AppUpdateViewModel's constructor. Values pass through unchecked, so
   * a caller supplying them directly is responsible for their validity.
   */
  public static AppUpdateViewModel newInstance(ForcedUpdateManager forcedUpdateManager,
      JrnyEventTracker jrnyEventTracker, MachineConnectionWrapper connectionManager) {
    return new AppUpdateViewModel(forcedUpdateManager, jrnyEventTracker, connectionManager);
  }
}
