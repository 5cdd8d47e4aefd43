/*
 * Creates a WorkoutSummaryRepository by resolving a Context and then a SharedFileManager from
 * their providers and passing both to AppModule.providesWorkoutSummaryRepository. The constructor
 * and create only store references. Each get() resolves both providers again and calls the module
 * again, and a null result from the module becomes a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SharedFileManager;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWorkoutSummaryRepositoryFactory implements Factory<WorkoutSummaryRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedFileManager> sharedFileManagerProvider;

  public AppModule_ProvidesWorkoutSummaryRepositoryFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SharedFileManager> sharedFileManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedFileManagerProvider = sharedFileManagerProvider;
  }

  @Override
  public WorkoutSummaryRepository get() {
    // The Context provider is called before the SharedFileManager provider because Java evaluates
    // arguments left to right.
    return providesWorkoutSummaryRepository(module, contextProvider.get(), sharedFileManagerProvider.get());
  }

  public static AppModule_ProvidesWorkoutSummaryRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SharedFileManager> sharedFileManagerProvider) {
    return new AppModule_ProvidesWorkoutSummaryRepositoryFactory(module, contextProvider, sharedFileManagerProvider);
  }

  /**
   * Can be called directly with resolved instances; only the module's return value is
   * null-checked, not context or sharedFileManager.
   */
  public static WorkoutSummaryRepository providesWorkoutSummaryRepository(AppModule module,
      Context context, SharedFileManager sharedFileManager) {
    return Preconditions.checkNotNullFromProvides(module.providesWorkoutSummaryRepository(context, sharedFileManager));
  }
}
