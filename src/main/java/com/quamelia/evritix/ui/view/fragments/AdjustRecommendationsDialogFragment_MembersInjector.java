/*
 * Supplies an AdjustRecommendationsDialogFragment with its ViewModelProvider.Factory by asking the
 * stored Provider during each injectMembers call and storing the result in the fragment's
 * modelFactory field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdjustRecommendationsDialogFragment_MembersInjector implements MembersInjector<AdjustRecommendationsDialogFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public AdjustRecommendationsDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<AdjustRecommendationsDialogFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Builds an injector around the provider without calling it.
    return new AdjustRecommendationsDialogFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(AdjustRecommendationsDialogFragment instance) {
    // Fetches the factory at injection time, so the value depends on what the provider returns
    // then, not when this injector was made.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Sets modelFactory directly, replacing any previous value; it does not check for null.
  public static void injectModelFactory(AdjustRecommendationsDialogFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
