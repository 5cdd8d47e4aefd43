/*
 * Gives a ModalityPickerBarFragment its product connection manager and picker bar data store. Both
 * providers are fixed at construction through the constructor or create. Each injectMembers call
 * draws one value from each provider and passes it to a static setter that writes the matching
 * field.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The two provider fields are final and never reassigned, so every fragment injected by one
 * instance draws from the same pair of providers.
 */
public final class ModalityPickerBarFragment_MembersInjector implements MembersInjector<ModalityPickerBarFragment> {
  private final Provider<ProductConnectionManager> productConnectionManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  public ModalityPickerBarFragment_MembersInjector(
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider) {
    this.productConnectionManagerProvider = productConnectionManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
  }

  public static MembersInjector<ModalityPickerBarFragment> create(
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider) {
    return new ModalityPickerBarFragment_MembersInjector(productConnectionManagerProvider, pickerBarDataStoreProvider);
  }

  /**
   * The connection manager is resolved and stored before the data store. If the data store
   * provider throws, the fragment keeps the new productConnectionManager but its
   * pickerBarDataStore is left unchanged.
   */
  @Override
  public void injectMembers(ModalityPickerBarFragment instance) {
    injectProductConnectionManager(instance, productConnectionManagerProvider.get());
    injectPickerBarDataStore(instance, pickerBarDataStoreProvider.get());
  }

  /**
   * Both setters write the fragment's fields directly without checking for null, so a null value
   * is stored and a null instance throws a NullPointerException.
   */
  public static void injectProductConnectionManager(ModalityPickerBarFragment instance,
      ProductConnectionManager productConnectionManager) {
    instance.productConnectionManager = productConnectionManager;
  }

  public static void injectPickerBarDataStore(ModalityPickerBarFragment instance,
      PickerBarDataStore pickerBarDataStore) {
    instance.pickerBarDataStore = pickerBarDataStore;
  }
}
