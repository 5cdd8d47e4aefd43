/*
 * Provides an UpdateStatusStorage by passing a RealmManager to
 * StorageModule.providesUpdateStatusStorage. get() resolves the RealmManager on each call and
 * routes through the static method, which turns a null module result into an exception.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.UpdateStatusStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesUpdateStatusStorageFactory implements Factory<UpdateStatusStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvidesUpdateStatusStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public UpdateStatusStorage get() {
    // The factory holds no instance of its own, so every call asks the provider again and builds
    // through the module again.
    return providesUpdateStatusStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvidesUpdateStatusStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvidesUpdateStatusStorageFactory(module, realmManagerProvider);
  }

  public static UpdateStatusStorage providesUpdateStatusStorage(StorageModule instance,
      RealmManager realmManager) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so the caller gets
    // either a storage or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateStatusStorage(realmManager));
  }
}
