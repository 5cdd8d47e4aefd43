/*
 * Hands out the analytics Logger by calling AnalyticsModule.provideLogger with no arguments on
 * each get(), with no caching here.
 */
package com.quamelia.evritix.injection.module.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jrny.analytics.logger.Logger;

public final class AnalyticsModule_ProvideLoggerFactory implements Factory<Logger> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideLoggerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static AnalyticsModule_ProvideLoggerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(AnalyticsModule instance) {
    // checkNotNullFromProvides makes a null logger fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
