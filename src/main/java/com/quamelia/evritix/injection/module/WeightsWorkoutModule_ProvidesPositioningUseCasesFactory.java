/*
 * Assembles InitialPositioningUseCases from a Context, AnalyzerUseCases,
 * WeightsWorkoutAudioUseCases and a VayMappingConfigRepository, delegating construction to
 * WeightsWorkoutModule.providesPositioningUseCases. AnalyzerUseCases and
 * WeightsWorkoutAudioUseCases are the types returned by the ProvidesAnalyzerUseCases and
 * ProvidesWeightsWorkoutAudioUseCases factories in this package. Construction only stores the
 * providers. get resolves all four, then calls the static proxy, which forbids a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases;
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;
import com.quamelia.evritix.vay.domain.usecases.InitialPositioningUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesPositioningUseCasesFactory
    implements Factory<InitialPositioningUseCases> {
  private final WeightsWorkoutModule module;

  /**
   * Whatever Context this provider yields is passed through unchanged; nothing here checks its
   * kind.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyzerUseCases> analyzerUseCasesProvider;

  private final Provider<WeightsWorkoutAudioUseCases> weightsWorkoutAudioUseCasesProvider;

  /**
   * AnalyzerUseCases also consumes a VayMappingConfigRepository, so with a non-caching provider
   * this factory and the analyzer use cases may receive separate repository instances.
   */
  private final Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider;

  public WeightsWorkoutModule_ProvidesPositioningUseCasesFactory(
      WeightsWorkoutModule module,
      Provider<Context> appContextProvider,
      Provider<AnalyzerUseCases> analyzerUseCasesProvider,
      Provider<WeightsWorkoutAudioUseCases> weightsWorkoutAudioUseCasesProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.analyzerUseCasesProvider = analyzerUseCasesProvider;
    this.weightsWorkoutAudioUseCasesProvider = weightsWorkoutAudioUseCasesProvider;
    this.vayMappingConfigRepositoryProvider = vayMappingConfigRepositoryProvider;
  }

  @Override
  public InitialPositioningUseCases get() {
    // Resolving the analyzer and audio use-case providers here runs their own dependency chains
    // first, so a failure anywhere down those chains surfaces from this get.
    return providesPositioningUseCases(
        module,
        appContextProvider.get(),
        analyzerUseCasesProvider.get(),
        weightsWorkoutAudioUseCasesProvider.get(),
        vayMappingConfigRepositoryProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesPositioningUseCasesFactory create(
      WeightsWorkoutModule module,
      Provider<Context> appContextProvider,
      Provider<AnalyzerUseCases> analyzerUseCasesProvider,
      Provider<WeightsWorkoutAudioUseCases> weightsWorkoutAudioUseCasesProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider) {
    return new WeightsWorkoutModule_ProvidesPositioningUseCasesFactory(
        module,
        appContextProvider,
        analyzerUseCasesProvider,
        weightsWorkoutAudioUseCasesProvider,
        vayMappingConfigRepositoryProvider);
  }

  /**
   * Proxies {@link WeightsWorkoutModule#providesPositioningUseCases(Context, AnalyzerUseCases, WeightsWorkoutAudioUseCases, VayMappingConfigRepository)}.
   */
  public static InitialPositioningUseCases providesPositioningUseCases(
      WeightsWorkoutModule instance,
      Context appContext,
      AnalyzerUseCases analyzerUseCases,
      WeightsWorkoutAudioUseCases weightsWorkoutAudioUseCases,
      VayMappingConfigRepository vayMappingConfigRepository) {
    // A null from the module method becomes a NullPointerException rather than a null use-case
    // object.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPositioningUseCases(
            appContext,
            analyzerUseCases,
            weightsWorkoutAudioUseCases,
            vayMappingConfigRepository));
  }
}
