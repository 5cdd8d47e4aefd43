/*
 * Gives a WXEntryActivity its ViewModelProvider.Factory. The single stored provider is read on
 * every injectMembers call, and its result is written to modelFactory by injectModelFactory.
 */
package com.quamelia.evritix.ui.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public WXEntryActivity_MembersInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new WXEntryActivity_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Usable without an injector instance. A null activity throws NullPointerException on the field
   * write, while a null factory is simply stored.
   */
  public static void injectModelFactory(WXEntryActivity instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
