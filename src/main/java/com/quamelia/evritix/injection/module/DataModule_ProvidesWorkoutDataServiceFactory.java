/*
 * Supplies an IWorkoutDataService by calling DataModule.providesWorkoutDataService, which takes no
 * arguments. Each get() repeats that call and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.service.workoutData.IWorkoutDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesWorkoutDataServiceFactory implements Factory<IWorkoutDataService> {
  private final DataModule module;

  public DataModule_ProvidesWorkoutDataServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IWorkoutDataService get() {
    return providesWorkoutDataService(module);
  }

  public static DataModule_ProvidesWorkoutDataServiceFactory create(DataModule module) {
    return new DataModule_ProvidesWorkoutDataServiceFactory(module);
  }

  public static IWorkoutDataService providesWorkoutDataService(DataModule module) {
    // With no dependencies to resolve, the module method alone decides what each call returns. A
    // null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesWorkoutDataService());
  }
}
