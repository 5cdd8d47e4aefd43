/*
 * Sets the ViewModelProvider.Factory of a ProfileReminderModalFragment. The injector keeps a
 * Provider, and each injectMembers call takes a factory from it and assigns it to modelFactory
 * through injectModelFactory.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileReminderModalFragment_MembersInjector implements MembersInjector<ProfileReminderModalFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  /**
   * Only stores the provider. No factory is requested here, so nothing is looked up until
   * injection.
   */
  public ProfileReminderModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileReminderModalFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileReminderModalFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileReminderModalFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileReminderModalFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
