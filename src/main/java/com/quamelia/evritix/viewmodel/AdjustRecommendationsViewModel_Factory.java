/*
 * Builds AdjustRecommendationsViewModel objects for Dagger. On each get call, the stored
 * FilterSelectionHolder provider is asked for a holder, and newInstance passes it to the ViewModel
 * constructor. Each call therefore yields a new ViewModel around whatever holder the provider
 * returns.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.FilterSelectionHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustRecommendationsViewModel_Factory implements Factory<AdjustRecommendationsViewModel> {
  private final Provider<FilterSelectionHolder> filterSelectionHolderProvider;

  public AdjustRecommendationsViewModel_Factory(
      Provider<FilterSelectionHolder> filterSelectionHolderProvider) {
    this.filterSelectionHolderProvider = filterSelectionHolderProvider;
  }

  @Override
  public AdjustRecommendationsViewModel get() {
    return newInstance(filterSelectionHolderProvider.get());
  }

  public static AdjustRecommendationsViewModel_Factory create(
      Provider<FilterSelectionHolder> filterSelectionHolderProvider) {
    return new AdjustRecommendationsViewModel_Factory(filterSelectionHolderProvider);
  }

  /**
   * Static path for callers that already hold a FilterSelectionHolder; no null check is applied.
   */
  public static AdjustRecommendationsViewModel newInstance(
      FilterSelectionHolder filterSelectionHolder) {
    return new AdjustRecommendationsViewModel(filterSelectionHolder);
  }
}
