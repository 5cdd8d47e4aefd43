/*
 * Creates JournalOverviewDetailsViewModel objects from six providers: API wrapper, legacy
 * analytics, workout goals saver, picker bar data store, session store and interaction listener
 * manager. The constructor or create stores them. Each get() resolves all six in order and passes
 * them through newInstance to the view model constructor.
 */
package com.quamelia.evritix.viewmodel.journal;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalOverviewDetailsViewModel_Factory implements Factory<JournalOverviewDetailsViewModel> {
  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * The interaction listener manager type is also injected into JournalOverviewViewModel_Factory.
   * Whether both view models see one instance is decided by the binding's scope.
   */
  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), and a null provider fails there
   * rather than here.
   */
  public JournalOverviewDetailsViewModel_Factory(Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.apiWrapperProvider = apiWrapperProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.workoutGoalsSaverProvider = workoutGoalsSaverProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public JournalOverviewDetailsViewModel get() {
    // Arguments are evaluated left to right, so the API wrapper is resolved first and the
    // interaction listener manager last. An exception from any provider stops the remaining ones
    // from being called.
    return newInstance(
        apiWrapperProvider.get(), legacyAnalyticsMgrProvider.get(), workoutGoalsSaverProvider.get(), pickerBarDataStoreProvider.get(), sessionStoreProvider.get(), interactionListenerManagerProvider.get());
  }

  /**
   * Same six providers in the same order as the constructor, which it calls directly.
   */
  public static JournalOverviewDetailsViewModel_Factory create(
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<WorkoutGoalsSaver> workoutGoalsSaverProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new JournalOverviewDetailsViewModel_Factory(apiWrapperProvider, legacyAnalyticsMgrProvider, workoutGoalsSaverProvider, pickerBarDataStoreProvider, sessionStoreProvider, interactionListenerManagerProvider);
  }

  /**
   * Direct construction from ready-made dependencies. It does no lookup and no caching, and each
   * call yields a separate view model.
   */
  public static JournalOverviewDetailsViewModel newInstance(ApiWrapper apiWrapper,
      LegacyAnalyticsMgr legacyAnalyticsMgr, WorkoutGoalsSaver workoutGoalsSaver,
      PickerBarDataStore pickerBarDataStore, SessionStore sessionStore,
      InteractionListenerManager interactionListenerManager) {
    return new JournalOverviewDetailsViewModel(apiWrapper, legacyAnalyticsMgr, workoutGoalsSaver, pickerBarDataStore, sessionStore, interactionListenerManager);
  }
}
