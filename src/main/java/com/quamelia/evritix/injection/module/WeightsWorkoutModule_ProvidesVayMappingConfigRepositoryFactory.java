/*
 * Builds a VayMappingConfigRepository by resolving an ApiWrapper and passing it to
 * WeightsWorkoutModule.providesVayMappingConfigRepository. Nothing is fetched at construction. get
 * queries the provider each time and relies on the static proxy to reject a null result with a
 * NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory
    implements Factory<VayMappingConfigRepository> {
  private final WeightsWorkoutModule module;

  /**
   * This factory's output type feeds three others in this package: the VayRepository, analyzer
   * use-case and positioning use-case factories each take a VayMappingConfigRepository provider.
   */
  private final Provider<ApiWrapper> apiWrapperProvider;

  public WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory(
      WeightsWorkoutModule module, Provider<ApiWrapper> apiWrapperProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
  }

  @Override
  public VayMappingConfigRepository get() {
    return providesVayMappingConfigRepository(module, apiWrapperProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory create(
      WeightsWorkoutModule module, Provider<ApiWrapper> apiWrapperProvider) {
    return new WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory(
        module, apiWrapperProvider);
  }

  /** Proxies {@link WeightsWorkoutModule#providesVayMappingConfigRepository(ApiWrapper)}. */
  public static VayMappingConfigRepository providesVayMappingConfigRepository(
      WeightsWorkoutModule instance, ApiWrapper apiWrapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesVayMappingConfigRepository(apiWrapper));
  }
}
