/*
 * Builds SetFitnessGoalsViewModel instances for Dagger from six providers covering the API
 * wrapper, user additional data repository, HalManager, interaction listener manager, event
 * tracker and fitness goals saver. Construction and create only keep the providers, so no
 * dependency is resolved until get. Each get call asks every provider once, in constructor order,
 * and passes the results to newInstance, which calls the view model constructor; this class caches
 * nothing, so every call yields a new view model.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * The fields are final and set once, so one factory always draws from the same six providers.
 */
public final class SetFitnessGoalsViewModel_Factory implements Factory<SetFitnessGoalsViewModel> {
  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<FitnessGoalsSaver> fitnessGoalsSaverProvider;

  public SetFitnessGoalsViewModel_Factory(Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<HalManager> halManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<FitnessGoalsSaver> fitnessGoalsSaverProvider) {
    this.apiWrapperProvider = apiWrapperProvider;
    this.userAdditionalDataRepositoryProvider = userAdditionalDataRepositoryProvider;
    this.halManagerProvider = halManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.fitnessGoalsSaverProvider = fitnessGoalsSaverProvider;
  }

  @Override
  public SetFitnessGoalsViewModel get() {
    // The six values map to newInstance parameters by position; the types all differ, so swapping
    // two arguments would not compile.
    return newInstance(apiWrapperProvider.get(), userAdditionalDataRepositoryProvider.get(), halManagerProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), fitnessGoalsSaverProvider.get());
  }

  /**
   * Equivalent to the public constructor; the parameters use the fully qualified
   * javax.inject.Provider, which is the same type the fields hold.
   */
  public static SetFitnessGoalsViewModel_Factory create(javax.inject.Provider<ApiWrapper> apiWrapperProvider,
      javax.inject.Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      javax.inject.Provider<HalManager> halManagerProvider,
      javax.inject.Provider<InteractionListenerManager> interactionListenerManagerProvider,
      javax.inject.Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      javax.inject.Provider<FitnessGoalsSaver> fitnessGoalsSaverProvider) {
    return new SetFitnessGoalsViewModel_Factory(apiWrapperProvider, userAdditionalDataRepositoryProvider, halManagerProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, fitnessGoalsSaverProvider);
  }

  /**
   * Used by get and usable directly when all six dependencies are already at hand.
   */
  public static SetFitnessGoalsViewModel newInstance(ApiWrapper apiWrapper,
      UserAdditionalDataRepository userAdditionalDataRepository, HalManager halManager,
      InteractionListenerManager interactionListenerManager, JrnyEventTracker jrnyEventTracker,
      FitnessGoalsSaver fitnessGoalsSaver) {
    return new SetFitnessGoalsViewModel(apiWrapper, userAdditionalDataRepository, halManager, interactionListenerManager, jrnyEventTracker, fitnessGoalsSaver);
  }
}
