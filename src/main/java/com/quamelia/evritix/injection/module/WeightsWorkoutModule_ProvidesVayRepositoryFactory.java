/*
 * Assembles the VayRepository from six injected inputs, handing them to
 * WeightsWorkoutModule.providesVayRepository: a Context, the config, metadata and mapping-config
 * repositories, a SessionStore and a SettingsManager. It is the widest node of this package's Vay
 * chain. VayConfigRepository, VayMetadataRepository and VayMappingConfigRepository are the output
 * types of sibling factories, and VayRepository is in turn consumed by the analyzer use-case
 * factory. Providers are only stored until get resolves them, and the static proxy rejects a null
 * result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository;
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository;
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository;
import com.quamelia.evritix.vay.domain.interfaces.VayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesVayRepositoryFactory
    implements Factory<VayRepository> {
  private final WeightsWorkoutModule module;

  private final Provider<Context> appContextProvider;

  /**
   * VayConfigRepository is also an input of the metadata repository factory, so it is requested
   * both here directly and inside that chain.
   */
  private final Provider<VayConfigRepository> vayConfigRepositoryProvider;

  private final Provider<VayMetadataRepository> vayMetadataRepositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public WeightsWorkoutModule_ProvidesVayRepositoryFactory(
      WeightsWorkoutModule module,
      Provider<Context> appContextProvider,
      Provider<VayConfigRepository> vayConfigRepositoryProvider,
      Provider<VayMetadataRepository> vayMetadataRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    // Stored as given without null checks, so a missing provider fails only when get dereferences
    // it.
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.vayConfigRepositoryProvider = vayConfigRepositoryProvider;
    this.vayMetadataRepositoryProvider = vayMetadataRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.vayMappingConfigRepositoryProvider = vayMappingConfigRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public VayRepository get() {
    // Providers are resolved left to right in parameter order before the module method runs, so an
    // exception from any one of them aborts the call before providesVayRepository is reached.
    return providesVayRepository(
        module,
        appContextProvider.get(),
        vayConfigRepositoryProvider.get(),
        vayMetadataRepositoryProvider.get(),
        sessionStoreProvider.get(),
        vayMappingConfigRepositoryProvider.get(),
        settingsManagerProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesVayRepositoryFactory create(
      WeightsWorkoutModule module,
      Provider<Context> appContextProvider,
      Provider<VayConfigRepository> vayConfigRepositoryProvider,
      Provider<VayMetadataRepository> vayMetadataRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<VayMappingConfigRepository> vayMappingConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new WeightsWorkoutModule_ProvidesVayRepositoryFactory(
        module,
        appContextProvider,
        vayConfigRepositoryProvider,
        vayMetadataRepositoryProvider,
        sessionStoreProvider,
        vayMappingConfigRepositoryProvider,
        settingsManagerProvider);
  }

  /** Proxies {@link WeightsWorkoutModule#providesVayRepository(Context, VayConfigRepository, VayMetadataRepository, SessionStore, VayMappingConfigRepository, SettingsManager)}. */
  public static VayRepository providesVayRepository(
      WeightsWorkoutModule instance,
      Context appContext,
      VayConfigRepository vayConfigRepository,
      VayMetadataRepository vayMetadataRepository,
      SessionStore sessionStore,
      VayMappingConfigRepository vayMappingConfigRepository,
      SettingsManager settingsManager) {
    // checkNotNullFromProvides turns a null VayRepository into an immediate NullPointerException
    // here, instead of a later failure in the use cases that depend on it.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVayRepository(
            appContext,
            vayConfigRepository,
            vayMetadataRepository,
            sessionStore,
            vayMappingConfigRepository,
            settingsManager));
  }
}
