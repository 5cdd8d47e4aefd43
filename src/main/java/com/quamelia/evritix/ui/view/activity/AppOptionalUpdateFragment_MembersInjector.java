/*
 * Gives an AppOptionalUpdateFragment its ViewModelProvider.Factory by writing the modelFactory
 * field. The Provider passed to the constructor or create is only read inside injectMembers, which
 * forwards its get result to the public static setter.
 */
package com.quamelia.evritix.ui.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppOptionalUpdateFragment_MembersInjector implements MembersInjector<AppOptionalUpdateFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public AppOptionalUpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<AppOptionalUpdateFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new AppOptionalUpdateFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(AppOptionalUpdateFragment instance) {
    // A null Provider is accepted at construction and only throws a NullPointerException here,
    // when get is called on it.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(AppOptionalUpdateFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // A null instance throws a NullPointerException; a null factory is stored as given.
    instance.modelFactory = modelFactory;
  }
}
