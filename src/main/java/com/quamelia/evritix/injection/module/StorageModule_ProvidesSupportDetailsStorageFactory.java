/*
 * Builds a SupportDetailsStorage from a RealmManager and a DeviceUsersStorage through
 * StorageModule.providesSupportDetailsStorage. It is one of the few storage factories here that
 * depends on another storage type as well as on RealmManager. get() resolves both providers and
 * passes them to the static method, which rejects a null result. create() only wraps the
 * constructor.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.managers.storage.SupportDetailsStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesSupportDetailsStorageFactory implements Factory<SupportDetailsStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  /**
   * The RealmManager provider must come before the DeviceUsersStorage provider; that is the order
   * in which get() forwards them to the module.
   */
  public StorageModule_ProvidesSupportDetailsStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
  }

  @Override
  public SupportDetailsStorage get() {
    // Arguments are evaluated left to right, so the RealmManager is resolved before the
    // DeviceUsersStorage. Neither value is cached between calls.
    return providesSupportDetailsStorage(module, realmManagerProvider.get(), deviceUsersStorageProvider.get());
  }

  public static StorageModule_ProvidesSupportDetailsStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider) {
    return new StorageModule_ProvidesSupportDetailsStorageFactory(module, realmManagerProvider, deviceUsersStorageProvider);
  }

  public static SupportDetailsStorage providesSupportDetailsStorage(StorageModule instance,
      RealmManager realmManager, DeviceUsersStorage deviceUsersStorage) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSupportDetailsStorage(realmManager, deviceUsersStorage));
  }
}
