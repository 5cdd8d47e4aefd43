/*
 * Supplies WorkoutStateRepository instances by delegating each get() to
 * DataModule.providesWorkoutStateRepository, which takes no dependencies. The factory keeps only
 * the module and caches nothing, so every call reaches the module again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.service.workout.state.WorkoutStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesWorkoutStateRepositoryFactory implements Factory<WorkoutStateRepository> {
  private final DataModule module;

  public DataModule_ProvidesWorkoutStateRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public WorkoutStateRepository get() {
    return providesWorkoutStateRepository(module);
  }

  public static DataModule_ProvidesWorkoutStateRepositoryFactory create(DataModule module) {
    return new DataModule_ProvidesWorkoutStateRepositoryFactory(module);
  }

  public static WorkoutStateRepository providesWorkoutStateRepository(DataModule instance) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkoutStateRepository());
  }
}
