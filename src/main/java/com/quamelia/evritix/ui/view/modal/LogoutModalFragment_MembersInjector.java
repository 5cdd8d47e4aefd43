/*
 * Gives a LogoutModalFragment its ViewModelProvider.Factory. injectMembers takes one from the held
 * Provider and passes it to injectModelFactory, which stores it in the fragment's modelFactory
 * field.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutModalFragment_MembersInjector implements MembersInjector<LogoutModalFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public LogoutModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<LogoutModalFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new LogoutModalFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(LogoutModalFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(LogoutModalFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // A plain field write with no null check. Calling it again replaces the factory set earlier.
    instance.modelFactory = modelFactory;
  }
}
