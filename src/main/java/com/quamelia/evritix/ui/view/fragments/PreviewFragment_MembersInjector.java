/*
 * Holds one provider and uses it to set the PreviewFragment's modelFactory to a
 * ViewModelProvider.Factory whenever injectMembers runs.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public PreviewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<PreviewFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new PreviewFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * The factory comes from a fresh get() on each call, and any exception from the provider reaches
   * the caller.
   */
  @Override
  public void injectMembers(PreviewFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * A plain field assignment, so modelFactory must be visible from this package.
   */
  public static void injectModelFactory(PreviewFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
