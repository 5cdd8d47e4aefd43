/*
 * Supplies WorkoutHistoryMapper instances built by DataSourceModule from an Android Context. The
 * Context provider is stored, not resolved, at construction. Each get() asks it for a Context,
 * passes that to the module through the static helper, and fails with a NullPointerException if
 * the module returns null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidesWorkoutHistoryMapperFactory
    implements Factory<WorkoutHistoryMapper> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvidesWorkoutHistoryMapperFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorkoutHistoryMapper get() {
    // A fresh module call happens on every get(), as this class stores no mapper.
    return providesWorkoutHistoryMapper(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvidesWorkoutHistoryMapperFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvidesWorkoutHistoryMapperFactory(module, appContextProvider);
  }

  public static WorkoutHistoryMapper providesWorkoutHistoryMapper(DataSourceModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkoutHistoryMapper(appContext));
  }
}
