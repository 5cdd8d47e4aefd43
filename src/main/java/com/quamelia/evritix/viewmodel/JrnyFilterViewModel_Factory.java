/*
 * Builds JrnyFilterViewModel instances from four providers: an analytics manager, a machine
 * connection wrapper, a picker bar data store and an event tracker. The constructor and the static
 * create only store them. get() resolves all four in field order and passes the results to
 * newInstance, which calls the view model constructor, so each get() yields a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class JrnyFilterViewModel_Factory implements Factory<JrnyFilterViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  /**
   * This field is typed MachineConnectionWrapper though it is named machineConnectionManager; its
   * value maps to newInstance's second parameter.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  public JrnyFilterViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
  }

  @Override
  public JrnyFilterViewModel get() {
    // Arguments are evaluated left to right, so the analytics provider is asked first; an
    // exception from any provider stops construction before the later providers run.
    return newInstance(legacyAnalyticsMgrProvider.get(), machineConnectionManagerProvider.get(), pickerBarDataStoreProvider.get(), jrnyEventTrackerProvider.get());
  }

  public static JrnyFilterViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider) {
    return new JrnyFilterViewModel_Factory(legacyAnalyticsMgrProvider, machineConnectionManagerProvider, pickerBarDataStoreProvider, jrnyEventTrackerProvider);
  }

  /**
   * Usable without providers by passing concrete instances; it forwards its four arguments in
   * order, with no checks.
   */
  public static JrnyFilterViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      MachineConnectionWrapper machineConnectionManager, PickerBarDataStore pickerBarDataStore,
      JrnyEventTracker jrnyEventTracker) {
    return new JrnyFilterViewModel(legacyAnalyticsMgr, machineConnectionManager, pickerBarDataStore, jrnyEventTracker);
  }
}
