/*
 * Builds WorkoutNpsViewModel objects from four providers: the API wrapper, analytics, workout-data
 * and interaction-listener providers. The constructor or create stores them. Each get resolves the
 * four in that order and hands them to newInstance, which calls the view model constructor
 * positionally. A new view model results from every call.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.service.workoutData.IWorkoutDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutNpsViewModel_Factory implements Factory<WorkoutNpsViewModel> {
  private final Provider<ApiWrapper> apiWrapperProvider;

  /**
   * Supplies a LegacyAnalyticsMgr, passed as the second constructor argument, the
   * adobeAnalyticsMgr parameter of newInstance.
   */
  private final Provider<LegacyAnalyticsMgr> adobeAnalyticsMgrProvider;

  private final Provider<IWorkoutDataService> workoutDataServiceProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  public WorkoutNpsViewModel_Factory(Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> adobeAnalyticsMgrProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.apiWrapperProvider = apiWrapperProvider;
    this.adobeAnalyticsMgrProvider = adobeAnalyticsMgrProvider;
    this.workoutDataServiceProvider = workoutDataServiceProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public WorkoutNpsViewModel get() {
    // Evaluated left to right. If any provider throws, the later ones are skipped and no view
    // model is built. All four lookups repeat on every call.
    return newInstance(apiWrapperProvider.get(), adobeAnalyticsMgrProvider.get(), workoutDataServiceProvider.get(), interactionListenerManagerProvider.get());
  }

  public static WorkoutNpsViewModel_Factory create(Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> adobeAnalyticsMgrProvider,
      Provider<IWorkoutDataService> workoutDataServiceProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new WorkoutNpsViewModel_Factory(apiWrapperProvider, adobeAnalyticsMgrProvider, workoutDataServiceProvider, interactionListenerManagerProvider);
  }

  /**
   * Lets a caller holding the four objects construct the view model without providers. The
   * arguments must keep the constructor's order.
   */
  public static WorkoutNpsViewModel newInstance(ApiWrapper apiWrapper,
      LegacyAnalyticsMgr adobeAnalyticsMgr, IWorkoutDataService workoutDataService,
      InteractionListenerManager interactionListenerManager) {
    return new WorkoutNpsViewModel(apiWrapper, adobeAnalyticsMgr, workoutDataService, interactionListenerManager);
  }
}
