/*
 * Injects a CodeConfirmationFragment with a ViewModelProvider.Factory: each injectMembers call
 * reads the stored Provider and injectModelFactory places the value in the fragment's modelFactory
 * field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CodeConfirmationFragment_MembersInjector implements MembersInjector<CodeConfirmationFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public CodeConfirmationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<CodeConfirmationFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Only stores the provider; nothing is resolved until injection.
    return new CodeConfirmationFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(CodeConfirmationFragment instance) {
    // The factory is obtained at injection time, not cached in this injector between calls.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Assigns modelFactory directly; repeated calls keep only the last value, and a null value is
  // stored as is.
  public static void injectModelFactory(CodeConfirmationFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
