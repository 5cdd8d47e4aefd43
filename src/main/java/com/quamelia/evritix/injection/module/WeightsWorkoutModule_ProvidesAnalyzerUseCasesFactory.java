/*
 * Produces AnalyzerUseCases by fetching a VayRepository and a VayMappingConfigRepository from
 * their providers and passing both to WeightsWorkoutModule.providesAnalyzerUseCases. Providers are
 * only stored at construction. get resolves them on each call and goes through the static proxy,
 * which turns a null module result into a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository;
import com.quamelia.evritix.vay.domain.interfaces.VayRepository;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory
    implements Factory<AnalyzerUseCases> {
  private final WeightsWorkoutModule module;

  /**
   * VayRepository is the type returned by WeightsWorkoutModule_ProvidesVayRepositoryFactory, which
   * itself also takes a VayMappingConfigRepository provider.
   */
  private final Provider<VayRepository> vayRepositoryProvider;

  private final Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider;

  public WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory(
      WeightsWorkoutModule module,
      Provider<VayRepository> vayRepositoryProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider) {
    this.module = module;
    this.vayRepositoryProvider = vayRepositoryProvider;
    this.vayMappingConfigRepositoryProvider = vayMappingConfigRepositoryProvider;
  }

  @Override
  public AnalyzerUseCases get() {
    // Both providers are called on every get, in argument order, so each call may yield new
    // dependencies and a new result unless the providers reuse instances.
    return providesAnalyzerUseCases(
        module, vayRepositoryProvider.get(), vayMappingConfigRepositoryProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory create(
      WeightsWorkoutModule module,
      Provider<VayRepository> vayRepositoryProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider) {
    return new WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory(
        module, vayRepositoryProvider, vayMappingConfigRepositoryProvider);
  }

  /**
   * Proxies {@link WeightsWorkoutModule#providesAnalyzerUseCases(VayRepository, VayMappingConfigRepository)}.
   */
  public static AnalyzerUseCases providesAnalyzerUseCases(
      WeightsWorkoutModule instance,
      VayRepository vayRepository,
      VayMappingConfigRepository vayMappingConfigRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAnalyzerUseCases(vayRepository, vayMappingConfigRepository));
  }
}
