/*
 * Provides LastSummaryIdStorage by calling AnalyticsModule.provideLastSummaryIdStorage, which
 * takes no inputs. The only state kept is the module, so every get() runs that module method
 * again.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideLastSummaryIdStorageFactory
    implements Factory<LastSummaryIdStorage> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideLastSummaryIdStorageFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public LastSummaryIdStorage get() {
    return provideLastSummaryIdStorage(module);
  }

  public static AnalyticsModule_ProvideLastSummaryIdStorageFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideLastSummaryIdStorageFactory(module);
  }

  public static LastSummaryIdStorage provideLastSummaryIdStorage(AnalyticsModule instance) {
    // A null storage from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLastSummaryIdStorage());
  }
}
