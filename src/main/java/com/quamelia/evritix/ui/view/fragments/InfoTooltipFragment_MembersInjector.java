/*
 * Takes one provider of a ViewModelProvider.Factory and, each time injectMembers runs, fetches a
 * factory from it and stores it in the tooltip fragment's modelFactory field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoTooltipFragment_MembersInjector implements MembersInjector<InfoTooltipFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public InfoTooltipFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<InfoTooltipFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new InfoTooltipFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * Calls get() once per fragment, so a null provider fails here with a NullPointerException.
   */
  @Override
  public void injectMembers(InfoTooltipFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Public and static, so it can set the field without an injector instance. It does not check for
   * null.
   */
  public static void injectModelFactory(InfoTooltipFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
