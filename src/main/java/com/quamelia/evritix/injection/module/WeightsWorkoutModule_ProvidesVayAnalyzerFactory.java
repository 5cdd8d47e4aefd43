/*
 * Returns a VayAnalyzer taken from WeightsWorkoutModule.providesVayAnalyzer, which needs no
 * injected dependencies, so the factory holds only the module. Each get calls the module method
 * again, and the static proxy turns a null result into a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.library.vay.data.network.VayAnalyzer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeightsWorkoutModule_ProvidesVayAnalyzerFactory
    implements Factory<VayAnalyzer> {
  private final WeightsWorkoutModule module;

  public WeightsWorkoutModule_ProvidesVayAnalyzerFactory(WeightsWorkoutModule module) {
    this.module = module;
  }

  @Override
  public VayAnalyzer get() {
    return providesVayAnalyzer(module);
  }

  public static WeightsWorkoutModule_ProvidesVayAnalyzerFactory create(WeightsWorkoutModule module) {
    return new WeightsWorkoutModule_ProvidesVayAnalyzerFactory(module);
  }

  /** Proxies {@link WeightsWorkoutModule#providesVayAnalyzer()}. */
  public static VayAnalyzer providesVayAnalyzer(WeightsWorkoutModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVayAnalyzer());
  }
}
