/*
 * Supplies a VayConfigRepository by passing an AppConfigStorage from its provider to
 * WeightsWorkoutModule.providesVayConfigRepository. The provider is stored at construction and
 * queried only inside get, once per call. The static proxy wraps the module call so that a null
 * repository fails immediately with a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory
    implements Factory<VayConfigRepository> {
  private final WeightsWorkoutModule module;

  /**
   * Both the metadata-repository and VayRepository factories take a VayConfigRepository provider,
   * so this storage dependency reaches those chains as well.
   */
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory(
      WeightsWorkoutModule module, Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public VayConfigRepository get() {
    return providesVayConfigRepository(module, appConfigStorageProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory create(
      WeightsWorkoutModule module, Provider<AppConfigStorage> appConfigStorageProvider) {
    return new WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory(
        module, appConfigStorageProvider);
  }

  /** Proxies {@link WeightsWorkoutModule#providesVayConfigRepository(AppConfigStorage)}. */
  public static VayConfigRepository providesVayConfigRepository(
      WeightsWorkoutModule instance, AppConfigStorage appConfigStorage) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesVayConfigRepository(appConfigStorage));
  }
}
