package com.quamelia.evritix.ui.view.components.switchuser;

import android.content.Context;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.MachineProfileManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Turns off unchecked and raw-type warnings for the whole class; it has no effect at runtime.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SwitchUserViewModel_Factory implements Factory<SwitchUserViewModel> {
  // Each provider field supplies exactly one SwitchUserViewModel constructor argument, and none of
  // them is read until get() runs.
  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<MachineProfileManager> machineProfileManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  // Despite the name, this holds a Provider of ProfileDataProvider, not the ProfileDataProvider
  // itself; call get() on it to obtain the instance.
  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  // Only stores the providers and invokes none of them, so building the factory creates no
  // dependencies; a null provider is not rejected here and would throw NullPointerException on the
  // first get().
  public SwitchUserViewModel_Factory(Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.machineProfileManagerProvider = machineProfileManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.profileDataProvider = profileDataProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public SwitchUserViewModel get() {
    // Calls the providers left to right, context first and buildUtils last, so any provider with
    // side effects runs in that order; if one throws, no view model is built.
    return newInstance(contextProvider.get(), sessionStoreProvider.get(), networkStateManagerProvider.get(), connectionManagerProvider.get(), workoutServiceProvider.get(), machineProfileManagerProvider.get(), legacyAnalyticsMgrProvider.get(), profileDataProvider.get(), buildUtilsProvider.get());
  }

  // Static equivalent of the constructor, taking the same nine providers in the same order.
  public static SwitchUserViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<MachineProfileManager> machineProfileManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new SwitchUserViewModel_Factory(contextProvider, sessionStoreProvider, networkStateManagerProvider, connectionManagerProvider, workoutServiceProvider, machineProfileManagerProvider, legacyAnalyticsMgrProvider, profileDataProvider, buildUtilsProvider);
  }

  // Takes ready values instead of providers and passes them unchanged, in this order, to the
  // SwitchUserViewModel constructor; the parameter order here must keep matching that constructor.
  public static SwitchUserViewModel newInstance(Context context, SessionStore sessionStore,
      NetworkStateManager networkStateManager, MachineConnectionWrapper connectionManager,
      ConsoleConnectionWrapper workoutService, MachineProfileManager machineProfileManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr, ProfileDataProvider profileDataProvider,
      BuildUtils buildUtils) {
    return new SwitchUserViewModel(context, sessionStore, networkStateManager, connectionManager, workoutService, machineProfileManager, legacyAnalyticsMgr, profileDataProvider, buildUtils);
  }
}
