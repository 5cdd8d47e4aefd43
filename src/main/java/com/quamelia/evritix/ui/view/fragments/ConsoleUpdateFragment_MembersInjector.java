/*
 * Supplies a ConsoleUpdateFragment with its ViewModelProvider.Factory by reading the stored
 * Provider on each injectMembers call and assigning the value to the fragment's modelFactory
 * field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConsoleUpdateFragment_MembersInjector implements MembersInjector<ConsoleUpdateFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ConsoleUpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ConsoleUpdateFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Static alias for the constructor; the provider is not called here.
    return new ConsoleUpdateFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ConsoleUpdateFragment instance) {
    // Pulls the factory from the provider once per injection call.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Direct field assignment with no null check; it replaces whatever the field held before.
  public static void injectModelFactory(ConsoleUpdateFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
