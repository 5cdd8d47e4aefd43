/*
 * Supplies ShowingManagerMachineConnectionViewModel instances to Dagger: each get call reads the
 * InteractionListenerManager provider and passes the value through newInstance to the view model
 * constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowingManagerMachineConnectionViewModel_Factory implements Factory<ShowingManagerMachineConnectionViewModel> {
  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  public ShowingManagerMachineConnectionViewModel_Factory(
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public ShowingManagerMachineConnectionViewModel get() {
    // The provider is queried on every call rather than once in the constructor, so each view
    // model gets whatever the provider returns at that moment.
    return newInstance(interactionListenerManagerProvider.get());
  }

  public static ShowingManagerMachineConnectionViewModel_Factory create(
      javax.inject.Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new ShowingManagerMachineConnectionViewModel_Factory(interactionListenerManagerProvider);
  }

  /**
   * Builds the view model straight from a manager the caller already holds.
   */
  public static ShowingManagerMachineConnectionViewModel newInstance(
      InteractionListenerManager interactionListenerManager) {
    return new ShowingManagerMachineConnectionViewModel(interactionListenerManager);
  }
}
