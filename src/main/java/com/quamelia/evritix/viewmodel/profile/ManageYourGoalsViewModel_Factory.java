/*
 * Builds a ManageYourGoalsViewModel for Dagger from nine providers: Context, analytics,
 * interaction listeners, picker bar data, workout goals saver, fitness goals saver, API wrapper,
 * additional user data repository and session store. create and the constructor only store the
 * providers in final fields. get resolves every provider into an object on each call and passes
 * the nine objects to newInstance. newInstance is the one place where the view model constructor
 * is called, so any change to that constructor's parameters must be reflected in the fields, the
 * constructor, create, get and newInstance alike.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver;
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageYourGoalsViewModel_Factory implements Factory<ManageYourGoalsViewModel> {
  /**
   * Supplies the Context that is passed first to the view model. Since it is the first argument in
   * get, it is also the first provider asked.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  /**
   * The workout and fitness goals savers are separate types in adjacent positions. Because their
   * types differ, swapping them in any argument list fails to compile.
   */
  private final Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider;

  private final Provider<FitnessGoalsSaver> fitnessGoalsSaverProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Stores the nine providers without calling any of them, so no dependency is created until get
   * runs.
   */
  public ManageYourGoalsViewModel_Factory(Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider,
      Provider<FitnessGoalsSaver> fitnessGoalsSaverProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.workoutGoalsSaverProvider = workoutGoalsSaverProvider;
    this.fitnessGoalsSaverProvider = fitnessGoalsSaverProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.userAdditionalDataRepositoryProvider = userAdditionalDataRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Builds a new view model on every call. The nine providers are asked strictly left to right,
   * from Context to session store. If one throws, the ones after it are not asked and no view
   * model is constructed.
   */
  @Override
  public ManageYourGoalsViewModel get() {
    return newInstance(contextProvider.get(), legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), pickerBarDataStoreProvider.get(), workoutGoalsSaverProvider.get(), fitnessGoalsSaverProvider.get(), apiWrapperProvider.get(), userAdditionalDataRepositoryProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static shortcut that takes the providers in the same order as the constructor and returns a
   * new factory holding them.
   */
  public static ManageYourGoalsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider,
      Provider<FitnessGoalsSaver> fitnessGoalsSaverProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<UserAdditionalDataRepository> userAdditionalDataRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new ManageYourGoalsViewModel_Factory(contextProvider, legacyAnalyticsMgrProvider, interactionListenerManagerProvider, pickerBarDataStoreProvider, workoutGoalsSaverProvider, fitnessGoalsSaverProvider, apiWrapperProvider, userAdditionalDataRepositoryProvider, sessionStoreProvider);
  }

  /**
   * Forwards the nine objects by position to the ManageYourGoalsViewModel constructor. This
   * parameter order has to match that constructor and the order used in get, or the code will not
   * compile.
   */
  public static ManageYourGoalsViewModel newInstance(Context context,
      LegacyAnalyticsMgr legacyAnalyticsMgr, InteractionListenerManager interactionListenerManager,
      PickerBarDataStore pickerBarDataStore, WorkoutGoalsSaver workoutGoalsSaver,
      FitnessGoalsSaver fitnessGoalsSaver, ApiWrapper apiWrapper,
      UserAdditionalDataRepository userAdditionalDataRepository, SessionStore sessionStore) {
    return new ManageYourGoalsViewModel(context, legacyAnalyticsMgr, interactionListenerManager, pickerBarDataStore, workoutGoalsSaver, fitnessGoalsSaver, apiWrapper, userAdditionalDataRepository, sessionStore);
  }
}
