/*
 * Populates a MetricsSettingsMenuFragment's modelFactory field from a provider that is fixed when
 * the injector is built through the constructor or create.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetricsSettingsMenuFragment_MembersInjector implements MembersInjector<MetricsSettingsMenuFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public MetricsSettingsMenuFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<MetricsSettingsMenuFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new MetricsSettingsMenuFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * Asks the provider for a factory each time it runs, so reinjecting replaces the earlier
   * factory.
   */
  @Override
  public void injectMembers(MetricsSettingsMenuFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * A null instance throws a NullPointerException, while a null factory is simply stored.
   */
  public static void injectModelFactory(MetricsSettingsMenuFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
