/*
 * Sets the modelFactory of a WorkoutCompleteFragment. Nothing is fetched when the injector is
 * created; injectMembers asks the stored Provider for a factory at call time. It hands that
 * factory to injectModelFactory, which also lets other code set the field without a Provider.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutCompleteFragment_MembersInjector implements MembersInjector<WorkoutCompleteFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public WorkoutCompleteFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<WorkoutCompleteFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new WorkoutCompleteFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutCompleteFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(WorkoutCompleteFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // A null factory is stored as given.
    instance.modelFactory = modelFactory;
  }
}
