/*
 * Sets the modelFactory field of a DeleteUserModalFragment. The Provider passed to create or to
 * the constructor is kept, and injectMembers reads one ViewModelProvider.Factory from it and
 * delegates the assignment to injectModelFactory.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteUserModalFragment_MembersInjector implements MembersInjector<DeleteUserModalFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public DeleteUserModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<DeleteUserModalFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new DeleteUserModalFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(DeleteUserModalFragment instance) {
    // Nothing is fetched from the provider until this runs, so the provider must be able to supply
    // a factory at injection time.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(DeleteUserModalFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
