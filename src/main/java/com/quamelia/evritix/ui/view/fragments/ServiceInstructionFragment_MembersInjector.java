/*
 * Wires a ServiceInstructionFragment's modelFactory field. The injector owns a final Provider set
 * by the constructor or by create. injectMembers fetches one factory per call and delegates the
 * write to injectModelFactory, so both paths set the field the same way.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceInstructionFragment_MembersInjector implements MembersInjector<ServiceInstructionFragment> {
  /**
   * A null Provider is accepted at construction and fails with NullPointerException on the first
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ServiceInstructionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ServiceInstructionFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ServiceInstructionFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceInstructionFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ServiceInstructionFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
