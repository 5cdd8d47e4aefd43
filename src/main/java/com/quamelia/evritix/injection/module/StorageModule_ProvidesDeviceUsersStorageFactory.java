/*
 * Produces a DeviceUsersStorage from a RealmManager through
 * StorageModule.providesDeviceUsersStorage. Within this document its output is also a dependency
 * of the support-details factory, which takes a Provider<DeviceUsersStorage>. get() resolves the
 * RealmManager each time and goes through the static method, which rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesDeviceUsersStorageFactory implements Factory<DeviceUsersStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvidesDeviceUsersStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public DeviceUsersStorage get() {
    // Each call repeats the whole lookup: a new provider request followed by a new module call,
    // with no caching in this class.
    return providesDeviceUsersStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvidesDeviceUsersStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvidesDeviceUsersStorageFactory(module, realmManagerProvider);
  }

  public static DeviceUsersStorage providesDeviceUsersStorage(StorageModule instance,
      RealmManager realmManager) {
    // The module must return non-null; otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceUsersStorage(realmManager));
  }
}
