/*
 * Gives an existing EntertainmentSelectionFragment its ViewModelProvider.Factory, fetched from the
 * held provider at each injectMembers call. injectModelFactory does only the assignment, for
 * callers that already hold a factory.
 */
package com.quamelia.evritix.ui.entertainmentselection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntertainmentSelectionFragment_MembersInjector implements MembersInjector<EntertainmentSelectionFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public EntertainmentSelectionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<EntertainmentSelectionFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new EntertainmentSelectionFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(EntertainmentSelectionFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(EntertainmentSelectionFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // The field is assigned directly, so modelFactory must not be private.
    instance.modelFactory = modelFactory;
  }
}
