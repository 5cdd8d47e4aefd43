/*
 * Injects a ViewModelProvider.Factory into a MetricsSettingsMenuModalFragment: injectMembers draws
 * one factory from the stored provider and hands it to the static setter, which writes
 * modelFactory.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetricsSettingsMenuModalFragment_MembersInjector implements MembersInjector<MetricsSettingsMenuModalFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public MetricsSettingsMenuModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<MetricsSettingsMenuModalFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new MetricsSettingsMenuModalFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * Single dependency, so there is no partial state: either the field is set or get() threw first.
   */
  @Override
  public void injectMembers(MetricsSettingsMenuModalFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Callable without an injector instance because it is static. It writes the field with no
   * validation.
   */
  public static void injectModelFactory(MetricsSettingsMenuModalFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
