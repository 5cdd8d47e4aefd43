/*
 * Builds an AppConfigStorage for Dagger by handing a RealmManager to
 * StorageModule.providesAppConfigStorage. The instance method get() and the static create() share
 * this path: create() only wraps the module and provider, and each get() resolves the RealmManager
 * and delegates to the static method.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesAppConfigStorageFactory implements Factory<AppConfigStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvidesAppConfigStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public AppConfigStorage get() {
    // Nothing is cached here; each call asks the provider for a RealmManager and builds the
    // storage through the module again.
    return providesAppConfigStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvidesAppConfigStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvidesAppConfigStorageFactory(module, realmManagerProvider);
  }

  public static AppConfigStorage providesAppConfigStorage(StorageModule instance,
      RealmManager realmManager) {
    // A null from the module method becomes a NullPointerException here, not a null storage handed
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfigStorage(realmManager));
  }
}
