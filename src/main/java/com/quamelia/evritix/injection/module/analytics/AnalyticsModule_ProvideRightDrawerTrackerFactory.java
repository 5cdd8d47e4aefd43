/*
 * Produces a RightDrawerTabTracker by resolving a JrnyEventTracker and forwarding it to
 * AnalyticsModule.provideRightDrawerTracker. It is wired the same way as the progress-bar tracker
 * factory, differing only in the module method it calls.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideRightDrawerTrackerFactory implements Factory<RightDrawerTabTracker> {
  private final AnalyticsModule module;

  private final Provider<JrnyEventTracker> eventTrackerProvider;

  public AnalyticsModule_ProvideRightDrawerTrackerFactory(AnalyticsModule module,
      Provider<JrnyEventTracker> eventTrackerProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public RightDrawerTabTracker get() {
    // Nothing is memoized here: each call resolves the tracker again and asks the module for a new
    // RightDrawerTabTracker.
    return provideRightDrawerTracker(module, eventTrackerProvider.get());
  }

  public static AnalyticsModule_ProvideRightDrawerTrackerFactory create(AnalyticsModule module,
      Provider<JrnyEventTracker> eventTrackerProvider) {
    return new AnalyticsModule_ProvideRightDrawerTrackerFactory(module, eventTrackerProvider);
  }

  public static RightDrawerTabTracker provideRightDrawerTracker(AnalyticsModule instance,
      JrnyEventTracker eventTracker) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRightDrawerTracker(eventTracker));
  }
}
