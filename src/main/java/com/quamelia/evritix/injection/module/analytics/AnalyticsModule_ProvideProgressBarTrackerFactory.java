/*
 * Produces a ProgressBarEventTracker by fetching a JrnyEventTracker and passing it to
 * AnalyticsModule.provideProgressBarTracker. The instance path through get() and the static
 * provideProgressBarTracker end in the same module call.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideProgressBarTrackerFactory implements Factory<ProgressBarEventTracker> {
  private final AnalyticsModule module;

  private final Provider<JrnyEventTracker> eventTrackerProvider;

  public AnalyticsModule_ProvideProgressBarTrackerFactory(AnalyticsModule module,
      Provider<JrnyEventTracker> eventTrackerProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ProgressBarEventTracker get() {
    // The JrnyEventTracker is resolved at call time, not at construction, so building this factory
    // never touches the tracker.
    return provideProgressBarTracker(module, eventTrackerProvider.get());
  }

  public static AnalyticsModule_ProvideProgressBarTrackerFactory create(AnalyticsModule module,
      Provider<JrnyEventTracker> eventTrackerProvider) {
    return new AnalyticsModule_ProvideProgressBarTrackerFactory(module, eventTrackerProvider);
  }

  public static ProgressBarEventTracker provideProgressBarTracker(AnalyticsModule instance,
      JrnyEventTracker eventTracker) {
    // Converts a null from the module into an immediate NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressBarTracker(eventTracker));
  }
}
