/*
 * Hands a MaintenanceReminderModalFragment its LegacyAnalyticsMgr. The Provider is stored at
 * construction. injectMembers reads one instance from it, and injectLegacyAnalyticsMgr writes that
 * instance into the fragment's legacyAnalyticsMgr field.
 */
package com.quamelia.evritix.ui.view.modal;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceReminderModalFragment_MembersInjector implements MembersInjector<MaintenanceReminderModalFragment> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  public MaintenanceReminderModalFragment_MembersInjector(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  public static MembersInjector<MaintenanceReminderModalFragment> create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new MaintenanceReminderModalFragment_MembersInjector(legacyAnalyticsMgrProvider);
  }

  @Override
  public void injectMembers(MaintenanceReminderModalFragment instance) {
    // Whether repeated injections share one LegacyAnalyticsMgr or get separate ones depends on how
    // the provider is bound, not on this class.
    injectLegacyAnalyticsMgr(instance, legacyAnalyticsMgrProvider.get());
  }

  public static void injectLegacyAnalyticsMgr(MaintenanceReminderModalFragment instance,
      LegacyAnalyticsMgr legacyAnalyticsMgr) {
    instance.legacyAnalyticsMgr = legacyAnalyticsMgr;
  }
}
