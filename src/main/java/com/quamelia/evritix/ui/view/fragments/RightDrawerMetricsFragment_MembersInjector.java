/*
 * Assigns a RightDrawerMetricsFragment its modelFactory. The injector holds only a Provider.
 * injectMembers obtains a factory from it at injection time and passes the instance and factory to
 * the static injectModelFactory, which writes the field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawerMetricsFragment_MembersInjector implements MembersInjector<RightDrawerMetricsFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public RightDrawerMetricsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<RightDrawerMetricsFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new RightDrawerMetricsFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(RightDrawerMetricsFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(RightDrawerMetricsFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // The setter is static, so a caller can supply a factory without building an injector.
    instance.modelFactory = modelFactory;
  }
}
