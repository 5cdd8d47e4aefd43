/*
 * Supplies a GoogleFitWorkoutSummaryMapper, the mapper type the sync service factory takes, by
 * calling provideGoogleFitWorkoutSummaryMapper on the held GoogleFitModule. Each get() call
 * invokes the module method again, because nothing is cached.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.mapper.GoogleFitWorkoutSummaryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleFitModule_ProvideGoogleFitWorkoutSummaryMapperFactory implements Factory<GoogleFitWorkoutSummaryMapper> {
  private final GoogleFitModule module;

  public GoogleFitModule_ProvideGoogleFitWorkoutSummaryMapperFactory(GoogleFitModule module) {
    this.module = module;
  }

  @Override
  public GoogleFitWorkoutSummaryMapper get() {
    return provideGoogleFitWorkoutSummaryMapper(module);
  }

  public static GoogleFitModule_ProvideGoogleFitWorkoutSummaryMapperFactory create(
      GoogleFitModule module) {
    return new GoogleFitModule_ProvideGoogleFitWorkoutSummaryMapperFactory(module);
  }

  public static GoogleFitWorkoutSummaryMapper provideGoogleFitWorkoutSummaryMapper(
      GoogleFitModule instance) {
    // A null return from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitWorkoutSummaryMapper());
  }
}
