/*
 * Produces WeightsOnboardingWelcomeViewModel instances for Dagger from a single JrnyEventTracker
 * provider. get() takes a tracker from the provider and passes it to newInstance, which calls the
 * constructor, so each get() returns a new view model.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class WeightsOnboardingWelcomeViewModel_Factory
    implements Factory<WeightsOnboardingWelcomeViewModel> {
  private final Provider<JrnyEventTracker> jrnyTrackerProvider;

  public WeightsOnboardingWelcomeViewModel_Factory(Provider<JrnyEventTracker> jrnyTrackerProvider) {
    this.jrnyTrackerProvider = jrnyTrackerProvider;
  }

  @Override
  public WeightsOnboardingWelcomeViewModel get() {
    return newInstance(jrnyTrackerProvider.get());
  }

  public static WeightsOnboardingWelcomeViewModel_Factory create(
      Provider<JrnyEventTracker> jrnyTrackerProvider) {
    return new WeightsOnboardingWelcomeViewModel_Factory(jrnyTrackerProvider);
  }

  /**
   * Builds the view model directly from a tracker, skipping the provider.
   */
  public static WeightsOnboardingWelcomeViewModel newInstance(JrnyEventTracker jrnyTracker) {
    return new WeightsOnboardingWelcomeViewModel(jrnyTracker);
  }
}
