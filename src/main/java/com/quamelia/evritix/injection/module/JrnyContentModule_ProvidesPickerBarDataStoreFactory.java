/*
 * Supplies the PickerBarDataStore type by asking the module to derive it from a
 * MutablePickerBarDataStore. Consumers such as the JrnyContentManager factory depend on
 * PickerBarDataStore, while the picker-bar and product-connection managers take the mutable store.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesPickerBarDataStoreFactory implements Factory<PickerBarDataStore> {
  private final JrnyContentModule module;

  private final Provider<MutablePickerBarDataStore> mutablePickerBarDataStoreProvider;

  public JrnyContentModule_ProvidesPickerBarDataStoreFactory(JrnyContentModule module,
      Provider<MutablePickerBarDataStore> mutablePickerBarDataStoreProvider) {
    this.module = module;
    this.mutablePickerBarDataStoreProvider = mutablePickerBarDataStoreProvider;
  }

  /**
   * Resolves the mutable store first, then calls the module. A null from the module ends in a
   * NullPointerException from checkNotNullFromProvides rather than a null PickerBarDataStore.
   */
  @Override
  public PickerBarDataStore get() {
    return providesPickerBarDataStore(module, mutablePickerBarDataStoreProvider.get());
  }

  public static JrnyContentModule_ProvidesPickerBarDataStoreFactory create(JrnyContentModule module,
      Provider<MutablePickerBarDataStore> mutablePickerBarDataStoreProvider) {
    return new JrnyContentModule_ProvidesPickerBarDataStoreFactory(module, mutablePickerBarDataStoreProvider);
  }

  public static PickerBarDataStore providesPickerBarDataStore(JrnyContentModule instance,
      MutablePickerBarDataStore mutablePickerBarDataStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesPickerBarDataStore(mutablePickerBarDataStore));
  }
}
