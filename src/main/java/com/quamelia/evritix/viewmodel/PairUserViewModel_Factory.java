/*
 * Creates PairUserViewModel for Dagger from eight dependencies: a machine connection wrapper, a
 * machine profile manager, a HalManager, a user session service, an access manager, a legacy
 * analytics manager, an interaction listener manager and a generic error util. The constructor
 * only keeps one Provider per dependency. get() resolves all eight, and newInstance passes them in
 * the same order to the view model constructor. create() is a static shortcut for the constructor,
 * and newInstance can be called directly when the instances are already at hand.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairUserViewModel_Factory implements Factory<PairUserViewModel> {
  /**
   * First of the eight providers and the first resolved in get(); its value becomes the
   * connectionWrapper constructor argument.
   */
  private final Provider<MachineConnectionWrapper> connectionWrapperProvider;

  private final Provider<MachineProfileManager> machineProfileManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * Last provider resolved in get(), so it is called only once the seven before it have returned.
   */
  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  public PairUserViewModel_Factory(Provider<MachineConnectionWrapper> connectionWrapperProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    this.connectionWrapperProvider = connectionWrapperProvider;
    this.machineProfileManagerProvider = machineProfileManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
  }

  @Override
  public PairUserViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws leaves the later ones
    // uncalled and no view model is made. Every call returns a new PairUserViewModel, and each
    // provider's scope decides whether the dependencies it receives are shared or fresh.
    return newInstance(connectionWrapperProvider.get(), machineProfileManagerProvider.get(), halManagerProvider.get(), userSessionServiceProvider.get(), accessManagerProvider.get(), legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), genericErrorUtilProvider.get());
  }

  public static PairUserViewModel_Factory create(
      Provider<MachineConnectionWrapper> connectionWrapperProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    return new PairUserViewModel_Factory(connectionWrapperProvider, machineProfileManagerProvider, halManagerProvider, userSessionServiceProvider, accessManagerProvider, legacyAnalyticsMgrProvider, interactionListenerManagerProvider, genericErrorUtilProvider);
  }

  public static PairUserViewModel newInstance(MachineConnectionWrapper connectionWrapper,
      MachineProfileManager machineProfileManager, HalManager halManager,
      UserSessionService userSessionService, AccessManager accessManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr, InteractionListenerManager interactionListenerManager,
      GenericErrorUtil genericErrorUtil) {
    // Parameters go by position to the view model constructor, in the same order get() resolves
    // them.
    return new PairUserViewModel(connectionWrapper, machineProfileManager, halManager, userSessionService, accessManager, legacyAnalyticsMgr, interactionListenerManager, genericErrorUtil);
  }
}
