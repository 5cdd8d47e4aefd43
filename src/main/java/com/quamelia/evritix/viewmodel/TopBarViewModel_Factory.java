/*
 * Supplies TopBarViewModel instances to Dagger: each get call reads a BluetoothIconManager
 * provider and a ProfileDataProvider provider, bluetooth first, and passes both values through
 * newInstance to the view model constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopBarViewModel_Factory implements Factory<TopBarViewModel> {
  private final Provider<BluetoothIconManager> bluetoothIconManagerProvider;

  /**
   * Holds a javax.inject Provider; the ProfileDataProvider instance itself comes from calling get
   * on it.
   */
  private final Provider<ProfileDataProvider> profileDataProvider;

  public TopBarViewModel_Factory(Provider<BluetoothIconManager> bluetoothIconManagerProvider,
      Provider<ProfileDataProvider> profileDataProvider) {
    this.bluetoothIconManagerProvider = bluetoothIconManagerProvider;
    this.profileDataProvider = profileDataProvider;
  }

  @Override
  public TopBarViewModel get() {
    return newInstance(bluetoothIconManagerProvider.get(), profileDataProvider.get());
  }

  public static TopBarViewModel_Factory create(
      javax.inject.Provider<BluetoothIconManager> bluetoothIconManagerProvider,
      javax.inject.Provider<ProfileDataProvider> profileDataProvider) {
    return new TopBarViewModel_Factory(bluetoothIconManagerProvider, profileDataProvider);
  }

  /**
   * Takes both dependencies directly, without providers.
   */
  public static TopBarViewModel newInstance(BluetoothIconManager bluetoothIconManager,
      ProfileDataProvider profileDataProvider) {
    return new TopBarViewModel(bluetoothIconManager, profileDataProvider);
  }
}
