/*
 * Creates PrivacyCenterViewModel objects from four providers: analytics, app config storage,
 * Firebase config and machine connection. The constructor keeps the providers unresolved. Each
 * get() pulls one value from each provider, in constructor-parameter order, and forwards them to
 * newInstance, so every call yields a separate view model.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyCenterViewModel_Factory implements Factory<PrivacyCenterViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * This field delivers the MachineConnectionWrapper even though it is named for a connection
   * manager; it maps to the fourth parameter.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  public PrivacyCenterViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    // No provider is called here, so building the factory has no side effects on the dependencies.
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public PrivacyCenterViewModel get() {
    // Providers are asked left to right, from LegacyAnalyticsMgr to MachineConnectionWrapper. An
    // exception from any of them aborts construction before the view model exists.
    return newInstance(legacyAnalyticsMgrProvider.get(), appConfigStorageProvider.get(), firebaseConfigRepositoryProvider.get(), connectionManagerProvider.get());
  }

  public static PrivacyCenterViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new PrivacyCenterViewModel_Factory(legacyAnalyticsMgrProvider, appConfigStorageProvider, firebaseConfigRepositoryProvider, connectionManagerProvider);
  }

  /**
   * Direct construction path: the argument order must match the view model constructor exactly,
   * and the types alone enforce it because no two of them repeat.
   */
  public static PrivacyCenterViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      AppConfigStorage appConfigStorage, FirebaseConfigRepository firebaseConfigRepository,
      MachineConnectionWrapper machineConnectionWrapper) {
    return new PrivacyCenterViewModel(legacyAnalyticsMgr, appConfigStorage, firebaseConfigRepository, machineConnectionWrapper);
  }
}
