/*
 * Creates a VayMetadataRepository from a VayMetadataApi, a SessionStore and a VayConfigRepository,
 * passing them with the module to WeightsWorkoutModule.providesVayMetadataRepository. The three
 * providers stay unresolved until get, which calls each in order and routes through the static
 * proxy, where a null result raises a NullPointerException. The result type is itself an input of
 * the VayRepository factory.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.VayMetadataApi;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository;
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory
    implements Factory<VayMetadataRepository> {
  private final WeightsWorkoutModule module;

  private final Provider<VayMetadataApi> metadataServiceProvider;

  /**
   * SessionStore is also a direct input of the VayRepository factory, so with a non-caching
   * provider the two may see different SessionStore instances.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<VayConfigRepository> vayConfigRepositoryProvider;

  public WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory(
      WeightsWorkoutModule module,
      Provider<VayMetadataApi> metadataServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<VayConfigRepository> vayConfigRepositoryProvider) {
    this.module = module;
    this.metadataServiceProvider = metadataServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.vayConfigRepositoryProvider = vayConfigRepositoryProvider;
  }

  @Override
  public VayMetadataRepository get() {
    // VayMetadataApi, SessionStore and VayConfigRepository are distinct types, so a reordered
    // argument list here would fail to compile rather than silently misroute a dependency.
    return providesVayMetadataRepository(
        module,
        metadataServiceProvider.get(),
        sessionStoreProvider.get(),
        vayConfigRepositoryProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory create(
      WeightsWorkoutModule module,
      Provider<VayMetadataApi> metadataServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<VayConfigRepository> vayConfigRepositoryProvider) {
    return new WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory(
        module, metadataServiceProvider, sessionStoreProvider, vayConfigRepositoryProvider);
  }

  /** Proxies {@link WeightsWorkoutModule#providesVayMetadataRepository(VayMetadataApi, SessionStore, VayConfigRepository)}. */
  public static VayMetadataRepository providesVayMetadataRepository(
      WeightsWorkoutModule instance,
      VayMetadataApi vayMetadataApi,
      SessionStore sessionStore,
      VayConfigRepository configRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesVayMetadataRepository(vayMetadataApi, sessionStore, configRepository));
  }
}
