/*
 * Gives an EulaAcceptanceDialogFragment its AppConfigStorage by reading the stored Provider during
 * each injectMembers call and assigning the value to the fragment's appConfigStorage field.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EulaAcceptanceDialogFragment_MembersInjector implements MembersInjector<EulaAcceptanceDialogFragment> {
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public EulaAcceptanceDialogFragment_MembersInjector(
      Provider<AppConfigStorage> appConfigStorageProvider) {
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  public static MembersInjector<EulaAcceptanceDialogFragment> create(
      Provider<AppConfigStorage> appConfigStorageProvider) {
    // Static shorthand for the constructor; the storage provider is kept but not called.
    return new EulaAcceptanceDialogFragment_MembersInjector(appConfigStorageProvider);
  }

  @Override
  public void injectMembers(EulaAcceptanceDialogFragment instance) {
    // Fetches the storage at injection time, so each dialog gets whatever the provider returns at
    // that moment.
    injectAppConfigStorage(instance, appConfigStorageProvider.get());
  }

  // Assigns appConfigStorage directly, with no null check, overwriting any value set earlier.
  public static void injectAppConfigStorage(EulaAcceptanceDialogFragment instance,
      AppConfigStorage appConfigStorage) {
    instance.appConfigStorage = appConfigStorage;
  }
}
