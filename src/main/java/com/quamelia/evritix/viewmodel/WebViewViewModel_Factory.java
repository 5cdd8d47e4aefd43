/*
 * Builds a WebViewViewModel from one AppConfigStorage provider. Each call to get reads the
 * provider and passes the value to newInstance, so every call returns a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public WebViewViewModel_Factory(Provider<AppConfigStorage> appConfigStorageProvider) {
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public WebViewViewModel get() {
    // If the provider throws, the exception propagates and no view model is built.
    return newInstance(appConfigStorageProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<AppConfigStorage> appConfigStorageProvider) {
    return new WebViewViewModel_Factory(appConfigStorageProvider);
  }

  public static WebViewViewModel newInstance(AppConfigStorage appConfigStorage) {
    return new WebViewViewModel(appConfigStorage);
  }
}
