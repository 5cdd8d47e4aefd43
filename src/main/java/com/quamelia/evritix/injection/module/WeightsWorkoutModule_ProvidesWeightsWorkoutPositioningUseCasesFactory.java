/*
 * Builds WeightsWorkoutPositioningUseCases from four inputs: the workout's audio use cases, the
 * WeightsWorkoutManager, the AnalyzerUseCases and the VayMappingConfigRepository. Each input comes
 * from its own provider, and all four are passed to WeightsWorkoutModule's matching method. The
 * constructor and create() only store the module and the providers. Resolution waits until get(),
 * which pulls each provider and routes the values through the static method. That static method is
 * also callable directly with values already in hand, and it applies the same non-null check
 * either way.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases;
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory
    implements Factory<WeightsWorkoutPositioningUseCases> {
  private final WeightsWorkoutModule module;

  /**
   * Supplies the audio use cases; the result type depends on another use-case object, so that
   * object is resolved first within each get().
   */
  private final Provider<WeightsWorkoutAudioUseCases> audioUseCasesProvider;

  private final Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider;

  private final Provider<AnalyzerUseCases> analyzerUseCasesProvider;

  private final Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider;

  public WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory(
      WeightsWorkoutModule module,
      Provider<WeightsWorkoutAudioUseCases> audioUseCasesProvider,
      Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider,
      Provider<AnalyzerUseCases> analyzerUseCasesProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider) {
    this.module = module;
    this.audioUseCasesProvider = audioUseCasesProvider;
    this.weightsWorkoutManagerProvider = weightsWorkoutManagerProvider;
    this.analyzerUseCasesProvider = analyzerUseCasesProvider;
    this.vayMappingConfigRepositoryProvider = vayMappingConfigRepositoryProvider;
  }

  @Override
  public WeightsWorkoutPositioningUseCases get() {
    // Java evaluates these arguments left to right, so the audio provider runs before the manager,
    // analyzer and repository providers; any side effect in one provider therefore happens before
    // the next is asked.
    return providesWeightsWorkoutPositioningUseCases(
        module,
        audioUseCasesProvider.get(),
        weightsWorkoutManagerProvider.get(),
        analyzerUseCasesProvider.get(),
        vayMappingConfigRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so building this factory never forces any of the
   * four dependencies to be created.
   */
  public static WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory create(
      WeightsWorkoutModule module,
      Provider<WeightsWorkoutAudioUseCases> audioUseCasesProvider,
      Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider,
      Provider<AnalyzerUseCases> analyzerUseCasesProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider) {
    return new WeightsWorkoutModule_ProvidesWeightsWorkoutPositioningUseCasesFactory(
        module, audioUseCasesProvider, weightsWorkoutManagerProvider, analyzerUseCasesProvider,
        vayMappingConfigRepositoryProvider);
  }

  public static WeightsWorkoutPositioningUseCases providesWeightsWorkoutPositioningUseCases(
      WeightsWorkoutModule instance, WeightsWorkoutAudioUseCases audioUseCases,
      WeightsWorkoutManager weightsWorkoutManager, AnalyzerUseCases analyzerUseCases,
      VayMappingConfigRepository vayMappingConfigRepository) {
    // A null return from the module method surfaces here as a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWeightsWorkoutPositioningUseCases(
            audioUseCases, weightsWorkoutManager, analyzerUseCases, vayMappingConfigRepository));
  }
}
