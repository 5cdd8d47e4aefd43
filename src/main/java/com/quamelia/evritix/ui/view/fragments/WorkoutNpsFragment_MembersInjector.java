/*
 * Injects the modelFactory field of a WorkoutNpsFragment from a Provider held in a final field.
 * injectMembers fetches one factory per call and assigns it through the static setter. Calling it
 * again overwrites the earlier value.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutNpsFragment_MembersInjector implements MembersInjector<WorkoutNpsFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public WorkoutNpsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<WorkoutNpsFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new WorkoutNpsFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutNpsFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(WorkoutNpsFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // There are no checks, so a null instance throws NullPointerException.
    instance.modelFactory = modelFactory;
  }
}
