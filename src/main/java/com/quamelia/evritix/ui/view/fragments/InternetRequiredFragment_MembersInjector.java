/*
 * Gives an InternetRequiredFragment its view-model factory: the stored provider is asked for a
 * ViewModelProvider.Factory on every injectMembers call, and the result is written into
 * modelFactory.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetRequiredFragment_MembersInjector implements MembersInjector<InternetRequiredFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public InternetRequiredFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<InternetRequiredFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new InternetRequiredFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * Whether two fragments get the same factory depends on how the provider's binding is scoped,
   * not on this class.
   */
  @Override
  public void injectMembers(InternetRequiredFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Writes the field directly, and a null factory is stored without complaint.
   */
  public static void injectModelFactory(InternetRequiredFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
