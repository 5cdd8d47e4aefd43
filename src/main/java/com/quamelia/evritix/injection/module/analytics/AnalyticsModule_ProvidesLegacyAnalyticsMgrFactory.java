/*
 * Builds a LegacyAnalyticsMgr from six inputs: a MusicManager, an AnalyticsTracker, device,
 * account and machine properties providers, and a MachineConfigurationProvider. They are resolved
 * together in get() and passed to AnalyticsModule.providesLegacyAnalyticsMgr. Two of the inputs
 * use the data-provider types that other factories in this package produce,
 * DevicePropertiesProvider and JrnyAccountPropertiesProvider. Parameter order must match the
 * module method in the constructor, create and the static method alike.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.legacy.AnalyticsTracker;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.music.MusicManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.MachineConfigurationProvider;
import jrny.analytics.dataprovider.DevicePropertiesProvider;
import jrny.analytics.dataprovider.JrnyAccountPropertiesProvider;
import jrny.analytics.dataprovider.MachinePropertiesProvider;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory implements Factory<LegacyAnalyticsMgr> {
  private final AnalyticsModule module;

  private final Provider<MusicManager> musicManagerProvider;

  /**
   * Holds the provider for the AnalyticsTracker argument, which is passed to the module in second
   * position.
   */
  private final Provider<AnalyticsTracker> qualtricsAnalyticsTrackerProvider;

  private final Provider<DevicePropertiesProvider> devicePropertiesProvider;

  private final Provider<JrnyAccountPropertiesProvider> accountPropertiesProvider;

  private final Provider<MachinePropertiesProvider> machinePropertiesProvider;

  private final Provider<MachineConfigurationProvider> machineConfigurationProvider;

  /**
   * Only assigns the fields, so no dependency is touched until get() runs.
   */
  public AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory(AnalyticsModule module,
      Provider<MusicManager> musicManagerProvider,
      Provider<AnalyticsTracker> qualtricsAnalyticsTrackerProvider,
      Provider<DevicePropertiesProvider> devicePropertiesProvider,
      Provider<JrnyAccountPropertiesProvider> accountPropertiesProvider,
      Provider<MachinePropertiesProvider> machinePropertiesProvider,
      Provider<MachineConfigurationProvider> machineConfigurationProvider) {
    this.module = module;
    this.musicManagerProvider = musicManagerProvider;
    this.qualtricsAnalyticsTrackerProvider = qualtricsAnalyticsTrackerProvider;
    this.devicePropertiesProvider = devicePropertiesProvider;
    this.accountPropertiesProvider = accountPropertiesProvider;
    this.machinePropertiesProvider = machinePropertiesProvider;
    this.machineConfigurationProvider = machineConfigurationProvider;
  }

  @Override
  public LegacyAnalyticsMgr get() {
    // All six providers are resolved left to right before the module is invoked. An exception from
    // any of them stops the chain, and the later providers are never asked. Nothing is cached, so
    // every call resolves all six again and builds a new LegacyAnalyticsMgr.
    return providesLegacyAnalyticsMgr(module, musicManagerProvider.get(), qualtricsAnalyticsTrackerProvider.get(), devicePropertiesProvider.get(), accountPropertiesProvider.get(), machinePropertiesProvider.get(), machineConfigurationProvider.get());
  }

  public static AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory create(AnalyticsModule module,
      Provider<MusicManager> musicManagerProvider,
      Provider<AnalyticsTracker> qualtricsAnalyticsTrackerProvider,
      Provider<DevicePropertiesProvider> devicePropertiesProvider,
      Provider<JrnyAccountPropertiesProvider> accountPropertiesProvider,
      Provider<MachinePropertiesProvider> machinePropertiesProvider,
      Provider<MachineConfigurationProvider> machineConfigurationProvider) {
    // Mirrors the constructor exactly. It gives callers a static way to obtain the factory.
    return new AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory(module, musicManagerProvider, qualtricsAnalyticsTrackerProvider, devicePropertiesProvider, accountPropertiesProvider, machinePropertiesProvider, machineConfigurationProvider);
  }

  public static LegacyAnalyticsMgr providesLegacyAnalyticsMgr(AnalyticsModule instance,
      MusicManager musicManager, AnalyticsTracker qualtricsAnalyticsTracker,
      DevicePropertiesProvider devicePropertiesProvider,
      JrnyAccountPropertiesProvider accountPropertiesProvider,
      MachinePropertiesProvider machinePropertiesProvider,
      MachineConfigurationProvider machineConfigurationProvider) {
    // The result passes through checkNotNullFromProvides, so a null LegacyAnalyticsMgr throws a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyAnalyticsMgr(musicManager, qualtricsAnalyticsTracker, devicePropertiesProvider, accountPropertiesProvider, machinePropertiesProvider, machineConfigurationProvider));
  }
}
