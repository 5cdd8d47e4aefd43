/*
 * Supplies the RealmManager by calling StorageModule.providesRealmManager with no other inputs.
 * Several other storage factories in this document take a Provider<RealmManager>, so they all draw
 * on this kind of binding.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvidesRealmManagerFactory implements Factory<RealmManager> {
  private final StorageModule module;

  public StorageModule_ProvidesRealmManagerFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public RealmManager get() {
    // Nothing is cached here; each call runs the module method again.
    return providesRealmManager(module);
  }

  public static StorageModule_ProvidesRealmManagerFactory create(StorageModule module) {
    return new StorageModule_ProvidesRealmManagerFactory(module);
  }

  public static RealmManager providesRealmManager(StorageModule instance) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRealmManager());
  }
}
