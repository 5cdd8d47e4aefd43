/*
 * Sets the modelFactory field of an EntertainmentEtwInfoFragment to a ViewModelProvider.Factory
 * obtained from the stored Provider each time injectMembers is called.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EntertainmentEtwInfoFragment_MembersInjector implements MembersInjector<EntertainmentEtwInfoFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public EntertainmentEtwInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<EntertainmentEtwInfoFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Equivalent to the constructor; it holds the provider and does not fetch from it.
    return new EntertainmentEtwInfoFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(EntertainmentEtwInfoFragment instance) {
    // The provider is queried here, once for each fragment that is injected.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Writes modelFactory directly, replacing any prior value; null is not rejected.
  public static void injectModelFactory(EntertainmentEtwInfoFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
