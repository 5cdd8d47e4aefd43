/*
 * Builds the GoogleFitWorkoutsHistoryRepository from a GoogleFitWorkoutHistorySummaryMapper and a
 * WorkoutsRepository, both taken from providers when get() is called. The module method does the
 * construction, and this class only wires the resolved values into it and checks the result for
 * null. Only the module and providers are stored, so repeated get() calls repeat the whole chain.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.mapper.GoogleFitWorkoutHistorySummaryMapper;
import com.quamelia.evritix.sync_apps.WorkoutsRepository;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitWorkoutsHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleFitModule_ProvideGoogleFitWorkoutHistoryRepositoryFactory implements Factory<GoogleFitWorkoutsHistoryRepository> {
  private final GoogleFitModule module;

  private final Provider<GoogleFitWorkoutHistorySummaryMapper> mapperProvider;

  /**
   * A general WorkoutsRepository, distinct from the Google Fit history repository this factory
   * returns. The module receives it as its second argument.
   */
  private final Provider<WorkoutsRepository> workoutsRepositoryProvider;

  public GoogleFitModule_ProvideGoogleFitWorkoutHistoryRepositoryFactory(
      GoogleFitModule module, Provider<GoogleFitWorkoutHistorySummaryMapper> mapperProvider,
      Provider<WorkoutsRepository> workoutsRepositoryProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.workoutsRepositoryProvider = workoutsRepositoryProvider;
  }

  @Override
  public GoogleFitWorkoutsHistoryRepository get() {
    // The mapper is resolved before the workouts repository. If either provider throws, the module
    // method is never reached.
    return provideGoogleFitWorkoutHistoryRepository(module, mapperProvider.get(), workoutsRepositoryProvider.get());
  }

  public static GoogleFitModule_ProvideGoogleFitWorkoutHistoryRepositoryFactory create(
      GoogleFitModule module, Provider<GoogleFitWorkoutHistorySummaryMapper> mapperProvider,
      Provider<WorkoutsRepository> workoutsRepositoryProvider) {
    return new GoogleFitModule_ProvideGoogleFitWorkoutHistoryRepositoryFactory(module, mapperProvider, workoutsRepositoryProvider);
  }

  public static GoogleFitWorkoutsHistoryRepository provideGoogleFitWorkoutHistoryRepository(
      GoogleFitModule instance, GoogleFitWorkoutHistorySummaryMapper mapper,
      WorkoutsRepository workoutsRepository) {
    // A non-null result passes through unchanged, while null raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitWorkoutHistoryRepository(mapper, workoutsRepository));
  }
}
