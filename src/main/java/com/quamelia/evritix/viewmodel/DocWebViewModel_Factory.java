/*
 * Creates DocWebViewModel objects from an app config storage provider and a HalManager provider.
 * Both are resolved on each get() call and passed to the constructor through newInstance.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocWebViewModel_Factory implements Factory<DocWebViewModel> {
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<HalManager> halManagerProvider;

  public DocWebViewModel_Factory(Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<HalManager> halManagerProvider) {
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.halManagerProvider = halManagerProvider;
  }

  @Override
  public DocWebViewModel get() {
    // Config storage is resolved before the HalManager. Both are fetched anew per call, so each
    // view model gets whatever its providers return at that moment.
    return newInstance(appConfigStorageProvider.get(), halManagerProvider.get());
  }

  public static DocWebViewModel_Factory create(
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<HalManager> halManagerProvider) {
    return new DocWebViewModel_Factory(appConfigStorageProvider, halManagerProvider);
  }

  public static DocWebViewModel newInstance(AppConfigStorage appConfigStorage,
      HalManager halManager) {
    return new DocWebViewModel(appConfigStorage, halManager);
  }
}
