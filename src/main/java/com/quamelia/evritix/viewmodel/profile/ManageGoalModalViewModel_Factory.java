/*
 * Builds a ManageGoalModalViewModel for Dagger from four providers: analytics manager, workout
 * goals saver, picker bar data store and session store. create or the constructor stores the
 * providers once in final fields. get asks each provider for an object, and newInstance passes the
 * four objects to the view model constructor. The same fixed order is used in the fields, in the
 * provider calls and in the constructor arguments.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageGoalModalViewModel_Factory implements Factory<ManageGoalModalViewModel> {
  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ManageGoalModalViewModel_Factory(Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.workoutGoalsSaverProvider = workoutGoalsSaverProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Every call constructs a new view model. The analytics provider is asked first and the session
   * store provider last, since Java evaluates arguments left to right. An exception from any
   * provider aborts the call before construction.
   */
  @Override
  public ManageGoalModalViewModel get() {
    return newInstance(legacyAnalyticsMgrProvider.get(), workoutGoalsSaverProvider.get(), pickerBarDataStoreProvider.get(), sessionStoreProvider.get());
  }

  public static ManageGoalModalViewModel_Factory create(
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new ManageGoalModalViewModel_Factory(legacyAnalyticsMgrProvider, workoutGoalsSaverProvider, pickerBarDataStoreProvider, sessionStoreProvider);
  }

  /**
   * Builds the view model directly from objects already at hand, without going through providers.
   * Parameters are forwarded positionally, so their order must follow the ManageGoalModalViewModel
   * constructor.
   */
  public static ManageGoalModalViewModel newInstance(LegacyAnalyticsMgr legacyAnalyticsMgr,
      WorkoutGoalsSaver workoutGoalsSaver, PickerBarDataStore pickerBarDataStore,
      SessionStore sessionStore) {
    return new ManageGoalModalViewModel(legacyAnalyticsMgr, workoutGoalsSaver, pickerBarDataStore, sessionStore);
  }
}
