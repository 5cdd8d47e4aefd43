/*
 * Gives a ConsoleUpdateModalFragment its ViewModelFactory by asking the stored Provider during
 * injectMembers and writing the result through injectFactory.
 */
package com.quamelia.evritix.ui.view.modal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsoleUpdateModalFragment_MembersInjector implements MembersInjector<ConsoleUpdateModalFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public ConsoleUpdateModalFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConsoleUpdateModalFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new ConsoleUpdateModalFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConsoleUpdateModalFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so the factory can also be set on a fragment without an injector object. It
   * writes the field directly and does not validate the value.
   */
  public static void injectFactory(ConsoleUpdateModalFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
