/*
 * Sets a ChannelFragment's modelFactory field to a ViewModelProvider.Factory taken from the stored
 * Provider whenever injectMembers is called.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ChannelFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ChannelFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Same as calling the constructor; the provider is not invoked yet.
    return new ChannelFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    // Calls the provider once for each fragment that is injected.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Writes the field with no checks and overwrites any existing factory.
  public static void injectModelFactory(ChannelFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
