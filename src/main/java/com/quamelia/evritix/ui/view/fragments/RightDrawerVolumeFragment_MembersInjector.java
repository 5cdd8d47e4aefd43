/*
 * Provides the modelFactory for a RightDrawerVolumeFragment. One Provider is stored at
 * construction and never replaced, since the field holding it is final. Every injectMembers call
 * fetches a factory from it and stores it through the static injectModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawerVolumeFragment_MembersInjector implements MembersInjector<RightDrawerVolumeFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public RightDrawerVolumeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<RightDrawerVolumeFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new RightDrawerVolumeFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(RightDrawerVolumeFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(RightDrawerVolumeFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // This is a plain field write with no checks, so a null factory is stored as given.
    instance.modelFactory = modelFactory;
  }
}
