/*
 * Supplies WorkoutHistoryCache instances by handing a WorkoutHistoryMapper to
 * DataSourceModule.providesWorkoutHistoryCache. The mapper provider is stored at construction and
 * queried once per get(), and the module's result passes a null check before it is returned. This
 * factory keeps no instance of its own.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidesWorkoutHistoryCacheFactory
    implements Factory<WorkoutHistoryCache> {
  private final DataSourceModule module;

  private final Provider<WorkoutHistoryMapper> workoutHistoryMapperProvider;

  public DataSourceModule_ProvidesWorkoutHistoryCacheFactory(DataSourceModule module,
      Provider<WorkoutHistoryMapper> workoutHistoryMapperProvider) {
    this.module = module;
    this.workoutHistoryMapperProvider = workoutHistoryMapperProvider;
  }

  @Override
  public WorkoutHistoryCache get() {
    return providesWorkoutHistoryCache(module, workoutHistoryMapperProvider.get());
  }

  public static DataSourceModule_ProvidesWorkoutHistoryCacheFactory create(
      DataSourceModule module,
      Provider<WorkoutHistoryMapper> workoutHistoryMapperProvider) {
    return new DataSourceModule_ProvidesWorkoutHistoryCacheFactory(module, workoutHistoryMapperProvider);
  }

  public static WorkoutHistoryCache providesWorkoutHistoryCache(DataSourceModule instance,
      WorkoutHistoryMapper workoutHistoryMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null cache.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkoutHistoryCache(workoutHistoryMapper));
  }
}
