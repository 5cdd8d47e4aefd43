/*
 * Supplies WorkoutGoalsSaver instances by calling the DataModule's providesWorkoutGoalsManager
 * method with an ApiWrapper, a PickerBarDataStore and a CacheManager. The constructor and create
 * only store the module and the three providers, and nothing is resolved until get() runs. get()
 * pulls one value from each provider and hands them to the static helper, which calls the module
 * and rejects a null result. No instance is kept here, so each get() call reaches the module
 * again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesWorkoutGoalsManagerFactory
    implements Factory<WorkoutGoalsSaver> {
  private final DataModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DataModule_ProvidesWorkoutGoalsManagerFactory(DataModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public WorkoutGoalsSaver get() {
    // Arguments are evaluated left to right, so the ApiWrapper is resolved first, and a failure in
    // an earlier provider stops the later ones from being asked.
    return providesWorkoutGoalsManager(module, apiWrapperProvider.get(), pickerBarDataStoreProvider.get(), cacheManagerProvider.get());
  }

  public static DataModule_ProvidesWorkoutGoalsManagerFactory create(DataModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DataModule_ProvidesWorkoutGoalsManagerFactory(module, apiWrapperProvider, pickerBarDataStoreProvider, cacheManagerProvider);
  }

  public static WorkoutGoalsSaver providesWorkoutGoalsManager(DataModule instance,
      ApiWrapper apiWrapper, PickerBarDataStore pickerBarDataStore, CacheManager cacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkoutGoalsManager(apiWrapper, pickerBarDataStore, cacheManager));
  }
}
