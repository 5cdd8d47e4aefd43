/*
 * Supplies ForcedUpdateManager from an AppConfigStorage, SettingsManager, BuildUtils and
 * MachineConnectionWrapper. Each get() resolves the four providers in that order and passes the
 * values through provideForceUpdateManager to the module, which must not return null. No Context
 * is involved, and no instance is retained between calls.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideForceUpdateManagerFactory implements Factory<ForcedUpdateManager> {
  private final AppModule module;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Supplies the MachineConnectionWrapper that the module receives as its last argument.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  public AppModule_ProvideForceUpdateManagerFactory(AppModule module,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.module = module;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ForcedUpdateManager get() {
    // All four lookups happen before the module is invoked; an exception from any provider means
    // the module is never called for this request.
    return provideForceUpdateManager(module, appConfigStorageProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get(), connectionManagerProvider.get());
  }

  public static AppModule_ProvideForceUpdateManagerFactory create(AppModule module,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    // Mirrors the constructor without validating its arguments.
    return new AppModule_ProvideForceUpdateManagerFactory(module, appConfigStorageProvider, settingsManagerProvider, buildUtilsProvider, connectionManagerProvider);
  }

  /**
   * Can be called directly with resolved values; this is the only path by which the factory
   * reaches the module.
   */
  public static ForcedUpdateManager provideForceUpdateManager(AppModule instance,
      AppConfigStorage appConfigStorage, SettingsManager settingsManager, BuildUtils buildUtils,
      MachineConnectionWrapper connectionManager) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdateManager(appConfigStorage, settingsManager, buildUtils, connectionManager));
  }
}
