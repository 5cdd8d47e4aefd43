/*
 * Builds a BluetoothConnectionErrorManager for Dagger through its constructor, passing a
 * BuildUtils resolved from the stored provider. create wraps the provider, and get resolves it and
 * calls newInstance.
 */
package com.quamelia.evritix.managers;

import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothConnectionErrorManager_Factory implements Factory<BluetoothConnectionErrorManager> {
  private final Provider<BuildUtils> buildUtilsProvider;

  public BluetoothConnectionErrorManager_Factory(Provider<BuildUtils> buildUtilsProvider) {
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public BluetoothConnectionErrorManager get() {
    // A new manager is constructed on every get call, because this factory keeps no instance of
    // its own.
    return newInstance(buildUtilsProvider.get());
  }

  public static BluetoothConnectionErrorManager_Factory create(
      Provider<BuildUtils> buildUtilsProvider) {
    return new BluetoothConnectionErrorManager_Factory(buildUtilsProvider);
  }

  public static BluetoothConnectionErrorManager newInstance(BuildUtils buildUtils) {
    return new BluetoothConnectionErrorManager(buildUtils);
  }
}
