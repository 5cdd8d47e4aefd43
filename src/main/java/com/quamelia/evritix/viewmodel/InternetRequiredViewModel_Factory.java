/*
 * Supplies InternetRequiredViewModel instances by holding one NetworkStateManager provider and, on
 * each get(), fetching a manager from it and constructing a new view model through the static
 * newInstance.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.NetworkStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetRequiredViewModel_Factory implements Factory<InternetRequiredViewModel> {
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public InternetRequiredViewModel_Factory(
      Provider<NetworkStateManager> networkStateManagerProvider) {
    // Only the provider is kept, and a null one fails later, in get(), with a
    // NullPointerException.
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public InternetRequiredViewModel get() {
    return newInstance(networkStateManagerProvider.get());
  }

  public static InternetRequiredViewModel_Factory create(
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new InternetRequiredViewModel_Factory(networkStateManagerProvider);
  }

  public static InternetRequiredViewModel newInstance(NetworkStateManager networkStateManager) {
    return new InternetRequiredViewModel(networkStateManager);
  }
}
