/*
 * Builds UpdateRequiredViewModel instances for Dagger from providers of a
 * MachineConnectionWrapper, a SettingsManager, a LegacyAnalyticsMgr and BuildUtils. The providers
 * are only stored at construction; each get call queries all four in constructor order and passes
 * the values through newInstance to the view model constructor, producing a new view model every
 * time.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRequiredViewModel_Factory implements Factory<UpdateRequiredViewModel> {
  /**
   * Supplies a MachineConnectionWrapper, which becomes the first argument, connectionManager, of
   * the view model constructor.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public UpdateRequiredViewModel_Factory(
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public UpdateRequiredViewModel get() {
    // Each call queries every provider once, so no dependency is shared between view models unless
    // the providers return the same object.
    return newInstance(connectionManagerProvider.get(), settingsManagerProvider.get(), legacyAnalyticsMgrProvider.get(), buildUtilsProvider.get());
  }

  public static UpdateRequiredViewModel_Factory create(
      javax.inject.Provider<MachineConnectionWrapper> connectionManagerProvider,
      javax.inject.Provider<SettingsManager> settingsManagerProvider,
      javax.inject.Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      javax.inject.Provider<BuildUtils> buildUtilsProvider) {
    return new UpdateRequiredViewModel_Factory(connectionManagerProvider, settingsManagerProvider, legacyAnalyticsMgrProvider, buildUtilsProvider);
  }

  /**
   * Builds the view model without providers; the four parameter types differ, so an argument swap
   * would not compile.
   */
  public static UpdateRequiredViewModel newInstance(
      MachineConnectionWrapper connectionManager, SettingsManager settingsManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr, BuildUtils buildUtils) {
    return new UpdateRequiredViewModel(connectionManager, settingsManager, legacyAnalyticsMgr, buildUtils);
  }
}
