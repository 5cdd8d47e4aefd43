/*
 * Builds HeadphoneForgetViewModel instances for Dagger from one stored provider of
 * HeadphonesConnectionManager. Each get call asks that provider for a manager and passes it
 * through newInstance to the constructor. Every call therefore returns a new ViewModel around
 * whatever manager the provider yields.
 */
package com.quamelia.evritix.ui.view.modal.headphone;

import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadphoneForgetViewModel_Factory implements Factory<HeadphoneForgetViewModel> {
  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  public HeadphoneForgetViewModel_Factory(
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider) {
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
  }

  @Override
  public HeadphoneForgetViewModel get() {
    return newInstance(headphonesConnectionManagerProvider.get());
  }

  public static HeadphoneForgetViewModel_Factory create(
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider) {
    return new HeadphoneForgetViewModel_Factory(headphonesConnectionManagerProvider);
  }

  /**
   * Static path that skips providers, for a caller that already holds a manager; no null check is
   * applied.
   */
  public static HeadphoneForgetViewModel newInstance(
      HeadphonesConnectionManager headphonesConnectionManager) {
    return new HeadphoneForgetViewModel(headphonesConnectionManager);
  }
}
