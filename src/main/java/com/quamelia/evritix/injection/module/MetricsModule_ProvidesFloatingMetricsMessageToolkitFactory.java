/*
 * Supplies a FloatingMetricsMessageToolkit to Dagger by taking a Context from its provider and
 * passing it to the MetricsModule method providesFloatingMetricsMessageToolkit, throwing if that
 * method returns null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMessageToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory
    implements Factory<FloatingMetricsMessageToolkit> {
  private final MetricsModule module;

  private final Provider<Context> contextProvider;

  public MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory(
      MetricsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FloatingMetricsMessageToolkit get() {
    // The Context is resolved on every get() and no result is cached, so each call reaches the
    // module again.
    return providesFloatingMetricsMessageToolkit(module, contextProvider.get());
  }

  public static MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory create(
      MetricsModule module, Provider<Context> contextProvider) {
    return new MetricsModule_ProvidesFloatingMetricsMessageToolkitFactory(module, contextProvider);
  }

  public static FloatingMetricsMessageToolkit providesFloatingMetricsMessageToolkit(
      MetricsModule instance, Context context) {
    // Throws a NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsMessageToolkit(context));
  }
}
