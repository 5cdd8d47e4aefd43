/*
 * Sets a ViewModelProvider.Factory into the modelFactory field of a JrnyFilterDialogFragment,
 * taking a fresh value from the held Provider each time injectMembers runs.
 */
package com.quamelia.evritix.ui.view.dialogs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class JrnyFilterDialogFragment_MembersInjector implements MembersInjector<JrnyFilterDialogFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public JrnyFilterDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<JrnyFilterDialogFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Static shorthand for the constructor; the provider is only stored, not called.
    return new JrnyFilterDialogFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(JrnyFilterDialogFragment instance) {
    // The provider is called here at injection time, not when the injector is built.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Writes the field directly and overwrites any earlier value; it can be called without a
  // provider.
  public static void injectModelFactory(JrnyFilterDialogFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
