/*
 * Builds a WorkoutsRepository for Dagger from an ApiWrapper and a WorkoutHistoryMapper taken from
 * their providers, passing both to AppModule.provideWorkoutsRepository. get resolves both
 * providers on every call and delegates to the static provideWorkoutsRepository, which rejects a
 * null result from the module.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper;
import com.quamelia.evritix.sync_apps.WorkoutsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkoutsRepositoryFactory implements Factory<WorkoutsRepository> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<WorkoutHistoryMapper> workoutHistoryMapperProvider;

  public AppModule_ProvideWorkoutsRepositoryFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<WorkoutHistoryMapper> workoutHistoryMapperProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.workoutHistoryMapperProvider = workoutHistoryMapperProvider;
  }

  @Override
  public WorkoutsRepository get() {
    // The api wrapper is requested before the mapper. Each call takes whatever those providers
    // return, because this class keeps no instance of its own.
    return provideWorkoutsRepository(module, apiWrapperProvider.get(), workoutHistoryMapperProvider.get());
  }

  public static AppModule_ProvideWorkoutsRepositoryFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<WorkoutHistoryMapper> workoutHistoryMapperProvider) {
    return new AppModule_ProvideWorkoutsRepositoryFactory(module, apiWrapperProvider, workoutHistoryMapperProvider);
  }

  public static WorkoutsRepository provideWorkoutsRepository(AppModule instance,
      ApiWrapper apiWrapper, WorkoutHistoryMapper workoutHistoryMapper) {
    // A null return from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutsRepository(apiWrapper, workoutHistoryMapper));
  }
}
