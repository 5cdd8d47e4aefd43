/*
 * Supplies a HeadphoneForgetFragment with its ViewModel factory through Dagger. The create method
 * wraps a provider. Each injectMembers call pulls one ViewModelProvider.Factory from that provider
 * and hands it to injectModelFactory, which writes the fragment's modelFactory field.
 */
package com.quamelia.evritix.ui.view.modal.headphone;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadphoneForgetFragment_MembersInjector implements MembersInjector<HeadphoneForgetFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public HeadphoneForgetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<HeadphoneForgetFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new HeadphoneForgetFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(HeadphoneForgetFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's modelFactory must be reachable from this
   * package. A null factory is stored without any check.
   */
  public static void injectModelFactory(HeadphoneForgetFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
