/*
 * Builds AdjustRecommendationsViewModel objects from one provider of the mutable filters storage,
 * through the Factory and Provider interfaces of Dagger and javax.inject. Each get() asks the
 * provider for a storage object and passes it to the constructor through newInstance.
 */
package com.quamelia.evritix.viewmodel.jfy;

import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustRecommendationsViewModel_Factory implements Factory<AdjustRecommendationsViewModel> {
  private final Provider<JustForYouFiltersStorageMutable> filtersStorageProvider;

  public AdjustRecommendationsViewModel_Factory(
      Provider<JustForYouFiltersStorageMutable> filtersStorageProvider) {
    this.filtersStorageProvider = filtersStorageProvider;
  }

  @Override
  public AdjustRecommendationsViewModel get() {
    // The provider is queried on every call, so whether successive view models share one storage
    // object depends on how that provider is bound, not on this factory.
    return newInstance(filtersStorageProvider.get());
  }

  public static AdjustRecommendationsViewModel_Factory create(
      Provider<JustForYouFiltersStorageMutable> filtersStorageProvider) {
    return new AdjustRecommendationsViewModel_Factory(filtersStorageProvider);
  }

  public static AdjustRecommendationsViewModel newInstance(
      JustForYouFiltersStorageMutable filtersStorage) {
    return new AdjustRecommendationsViewModel(filtersStorage);
  }
}
