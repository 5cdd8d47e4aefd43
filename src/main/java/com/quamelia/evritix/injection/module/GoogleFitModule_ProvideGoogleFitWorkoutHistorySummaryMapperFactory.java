/*
 * Supplies a GoogleFitWorkoutHistorySummaryMapper by calling the no-argument
 * provideGoogleFitWorkoutHistorySummaryMapper on the stored GoogleFitModule. There are no
 * providers to resolve, so each get() is just that module call plus a null check.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.mapper.GoogleFitWorkoutHistorySummaryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleFitModule_ProvideGoogleFitWorkoutHistorySummaryMapperFactory implements Factory<GoogleFitWorkoutHistorySummaryMapper> {
  private final GoogleFitModule module;

  public GoogleFitModule_ProvideGoogleFitWorkoutHistorySummaryMapperFactory(
      GoogleFitModule module) {
    this.module = module;
  }

  @Override
  public GoogleFitWorkoutHistorySummaryMapper get() {
    // No instance is kept, so every call reaches the module method again.
    return provideGoogleFitWorkoutHistorySummaryMapper(module);
  }

  public static GoogleFitModule_ProvideGoogleFitWorkoutHistorySummaryMapperFactory create(
      GoogleFitModule module) {
    return new GoogleFitModule_ProvideGoogleFitWorkoutHistorySummaryMapperFactory(module);
  }

  public static GoogleFitWorkoutHistorySummaryMapper provideGoogleFitWorkoutHistorySummaryMapper(
      GoogleFitModule instance) {
    // Throws NullPointerException if the module method returns null and otherwise returns its
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitWorkoutHistorySummaryMapper());
  }
}
