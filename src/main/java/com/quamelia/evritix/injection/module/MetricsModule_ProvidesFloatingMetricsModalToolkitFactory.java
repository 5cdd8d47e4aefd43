/*
 * Supplies a FloatingMetricsModalToolkit to Dagger. get() takes a Context and a LegacyAnalyticsMgr
 * from their providers and passes them to the MetricsModule method
 * providesFloatingMetricsModalToolkit through the static method of the same name, which rejects a
 * null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsModalToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingMetricsModalToolkitFactory
    implements Factory<FloatingMetricsModalToolkit> {
  private final MetricsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  /**
   * Only assignment happens here; the providers are first used when get() is called.
   */
  public MetricsModule_ProvidesFloatingMetricsModalToolkitFactory(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
  }

  @Override
  public FloatingMetricsModalToolkit get() {
    // The Context is resolved before the LegacyAnalyticsMgr because Java evaluates arguments left
    // to right, and nothing is cached, so every call repeats both lookups.
    return providesFloatingMetricsModalToolkit(
        module, contextProvider.get(), legacyAnalyticsMgrProvider.get());
  }

  public static MetricsModule_ProvidesFloatingMetricsModalToolkitFactory create(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider) {
    return new MetricsModule_ProvidesFloatingMetricsModalToolkitFactory(
        module, contextProvider, legacyAnalyticsMgrProvider);
  }

  public static FloatingMetricsModalToolkit providesFloatingMetricsModalToolkit(
      MetricsModule instance, Context context, LegacyAnalyticsMgr legacyAnalyticsMgr) {
    // Throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsModalToolkit(context, legacyAnalyticsMgr));
  }
}
