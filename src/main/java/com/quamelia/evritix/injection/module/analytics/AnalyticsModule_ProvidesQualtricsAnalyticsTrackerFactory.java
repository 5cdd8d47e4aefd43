/*
 * Supplies an AnalyticsTracker to Dagger through
 * AnalyticsModule.providesQualtricsAnalyticsTracker, feeding it a QualtricsJRNYManager from the
 * stored provider. get resolves that manager and passes it, with the module, to the static helper,
 * which rejects a null result.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.legacy.AnalyticsTracker;
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory
    implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider;

  public AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory(
      AnalyticsModule module, Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider) {
    this.module = module;
    this.qualtricsJRNYManagerProvider = qualtricsJRNYManagerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The manager is fetched and the module method runs on every get call, because this factory
    // stores no tracker.
    return providesQualtricsAnalyticsTracker(module, qualtricsJRNYManagerProvider.get());
  }

  public static AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory create(
      AnalyticsModule module, Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider) {
    return new AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory(
        module, qualtricsJRNYManagerProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null if the module method yields null.
   */
  public static AnalyticsTracker providesQualtricsAnalyticsTracker(
      AnalyticsModule instance, QualtricsJRNYManager qualtricsJRNYManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesQualtricsAnalyticsTracker(qualtricsJRNYManager));
  }
}
