/*
 * Provides a LegalStorage built from a RealmManager by StorageModule.providesLegalStorage. get()
 * resolves the RealmManager and delegates to the static method, and create() just constructs the
 * factory around the module and provider.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.LegalStorage;
import com.quamelia.evritix.managers.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesLegalStorageFactory implements Factory<LegalStorage> {
  private final StorageModule module;

  private final Provider<RealmManager> realmManagerProvider;

  public StorageModule_ProvidesLegalStorageFactory(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public LegalStorage get() {
    // No instance is kept; every call fetches the RealmManager and calls the module anew.
    return providesLegalStorage(module, realmManagerProvider.get());
  }

  public static StorageModule_ProvidesLegalStorageFactory create(StorageModule module,
      Provider<RealmManager> realmManagerProvider) {
    return new StorageModule_ProvidesLegalStorageFactory(module, realmManagerProvider);
  }

  public static LegalStorage providesLegalStorage(StorageModule instance, RealmManager realmManager) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so consumers
    // never see a null LegalStorage.
    return Preconditions.checkNotNullFromProvides(instance.providesLegalStorage(realmManager));
  }
}
