/*
 * Sets the viewModelFactory field of a WorkoutInternetLostModalFragment. injectMembers fetches a
 * ViewModelProvider.Factory from the Provider given at construction and passes it to
 * injectViewModelFactory, which writes the field.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutInternetLostModalFragment_MembersInjector implements MembersInjector<WorkoutInternetLostModalFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WorkoutInternetLostModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutInternetLostModalFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WorkoutInternetLostModalFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutInternetLostModalFragment instance) {
    // A new lookup is made on each call, so the fragment gets whatever factory the provider yields
    // at injection time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it also works on a fragment without an injector instance.
   */
  public static void injectViewModelFactory(WorkoutInternetLostModalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
