/*
 * Sets the modelFactory of a RightDrawerSubtitleFragment from a Provider, with create as a static
 * shortcut for the constructor. injectMembers is the step that actually fetches from the Provider
 * and writes the fragment. Until it runs, the field keeps whatever value the fragment already had.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawerSubtitleFragment_MembersInjector implements MembersInjector<RightDrawerSubtitleFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public RightDrawerSubtitleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<RightDrawerSubtitleFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new RightDrawerSubtitleFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(RightDrawerSubtitleFragment instance) {
    // The value is fetched before anything is assigned, so if the Provider throws, the field is
    // left unchanged.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(RightDrawerSubtitleFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
