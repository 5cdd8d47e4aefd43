/*
 * Supplies ProfileViewModel objects from two providers, one for NetworkStateManager and one for
 * MachineConnectionWrapper. The providers are kept unresolved until get(), which fetches both in
 * parameter order and builds a new view model through newInstance.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * The field is named for a machine connection manager but produces the MachineConnectionWrapper
   * passed as the second argument.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  public ProfileViewModel_Factory(Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider) {
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Network state is resolved first. If it throws, the connection provider is not called and
    // nothing is built.
    return newInstance(networkStateManagerProvider.get(), machineConnectionManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider) {
    return new ProfileViewModel_Factory(networkStateManagerProvider, machineConnectionManagerProvider);
  }

  /**
   * Builds the view model from existing instances without going through any provider.
   */
  public static ProfileViewModel newInstance(NetworkStateManager networkStateManager,
      MachineConnectionWrapper machineConnectionWrapper) {
    return new ProfileViewModel(networkStateManager, machineConnectionWrapper);
  }
}
