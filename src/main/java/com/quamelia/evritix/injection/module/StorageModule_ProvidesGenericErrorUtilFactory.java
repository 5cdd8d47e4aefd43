/*
 * Creates a GenericErrorUtil from two dependencies, an AppConfigStorage and a
 * MachineConnectionWrapper, by calling StorageModule.providesGenericErrorUtil. The constructor
 * stores the module and both providers unchanged. get() resolves both providers on every call and
 * hands the values to the static method, which enforces a non-null result. create() is a plain
 * factory method equivalent to calling the constructor.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesGenericErrorUtilFactory implements Factory<GenericErrorUtil> {
  private final StorageModule module;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  /**
   * Parameter order matters to callers: the AppConfigStorage provider comes before the
   * MachineConnectionWrapper provider, matching the argument order of the module method.
   */
  public StorageModule_ProvidesGenericErrorUtilFactory(StorageModule module,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    this.module = module;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
  }

  @Override
  public GenericErrorUtil get() {
    // Java evaluates arguments left to right, so the AppConfigStorage is obtained before the
    // MachineConnectionWrapper; nothing is cached, so both are requested again on each call.
    return providesGenericErrorUtil(module, appConfigStorageProvider.get(), machineConnectionWrapperProvider.get());
  }

  public static StorageModule_ProvidesGenericErrorUtilFactory create(StorageModule module,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    return new StorageModule_ProvidesGenericErrorUtilFactory(module, appConfigStorageProvider, machineConnectionWrapperProvider);
  }

  public static GenericErrorUtil providesGenericErrorUtil(StorageModule instance,
      AppConfigStorage appConfigStorage, MachineConnectionWrapper machineWrapper) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGenericErrorUtil(appConfigStorage, machineWrapper));
  }
}
