/*
 * Supplies a ConsoleUpdateConfirmationModal with the app's own ViewModelFactory type.
 * injectMembers fetches one from the stored Provider and passes it to injectFactory, which assigns
 * the factory field.
 */
package com.quamelia.evritix.ui.view.modal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsoleUpdateConfirmationModal_MembersInjector implements MembersInjector<ConsoleUpdateConfirmationModal> {
  private final Provider<ViewModelFactory> factoryProvider;

  public ConsoleUpdateConfirmationModal_MembersInjector(
      Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConsoleUpdateConfirmationModal> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new ConsoleUpdateConfirmationModal_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConsoleUpdateConfirmationModal instance) {
    // Each injection asks the provider again, so the modal gets whatever instance the provider
    // returns at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ConsoleUpdateConfirmationModal instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
