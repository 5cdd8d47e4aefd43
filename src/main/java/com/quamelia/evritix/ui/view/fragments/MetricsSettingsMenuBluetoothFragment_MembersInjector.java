/*
 * Keeps a provider of ViewModelProvider.Factory and uses it in injectMembers to set modelFactory
 * on a MetricsSettingsMenuBluetoothFragment, one get() per fragment injected.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetricsSettingsMenuBluetoothFragment_MembersInjector implements MembersInjector<MetricsSettingsMenuBluetoothFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public MetricsSettingsMenuBluetoothFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<MetricsSettingsMenuBluetoothFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new MetricsSettingsMenuBluetoothFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * If the provider's get() throws, nothing is written and the exception reaches the caller.
   */
  @Override
  public void injectMembers(MetricsSettingsMenuBluetoothFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so modelFactory must not be private. No null check is made on
   * either argument's value.
   */
  public static void injectModelFactory(MetricsSettingsMenuBluetoothFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
