/*
 * Supplies a FloatingMetricsMenuToolkit to Dagger by gathering five dependencies from their
 * providers: a Context, an ActiveWorkoutMetricsManager, a HeartRateConnectionWrapper, a
 * HeadphonesConnectionManager and a HeadphonesManager. get() resolves the providers and delegates
 * to the static providesFloatingMetricsMenuToolkit, which calls the MetricsModule method of the
 * same name and rejects a null result. No state beyond the final fields is shared, and each get()
 * runs the whole sequence again.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMenuToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory
    implements Factory<FloatingMetricsMenuToolkit> {
  private final MetricsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider;

  /**
   * Holds the HeartRateConnectionWrapper binding; its value reaches the module as the
   * hrConnectionWrapper parameter.
   */
  private final Provider<HeartRateConnectionWrapper> hrDeviceManagerProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  private final Provider<HeadphonesManager> headphonesManagerProvider;

  /**
   * Stores the six references as given, without resolving or checking them.
   */
  public MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeadphonesManager> headphonesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activeWorkoutMetricsManagerProvider = activeWorkoutMetricsManagerProvider;
    this.hrDeviceManagerProvider = hrDeviceManagerProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
    this.headphonesManagerProvider = headphonesManagerProvider;
  }

  @Override
  public FloatingMetricsMenuToolkit get() {
    // Providers are called left to right in this order, so a failure in, for example, the
    // HeartRateConnectionWrapper provider leaves both headphones providers uncalled and no toolkit
    // is built.
    return providesFloatingMetricsMenuToolkit(
        module,
        contextProvider.get(),
        activeWorkoutMetricsManagerProvider.get(),
        hrDeviceManagerProvider.get(),
        headphonesConnectionManagerProvider.get(),
        headphonesManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the arguments in the same order.
   */
  public static MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory create(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<ActiveWorkoutMetricsManager> activeWorkoutMetricsManagerProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeadphonesManager> headphonesManagerProvider) {
    return new MetricsModule_ProvidesFloatingMetricsMenuToolkitFactory(
        module,
        contextProvider,
        activeWorkoutMetricsManagerProvider,
        hrDeviceManagerProvider,
        headphonesConnectionManagerProvider,
        headphonesManagerProvider);
  }

  public static FloatingMetricsMenuToolkit providesFloatingMetricsMenuToolkit(
      MetricsModule instance,
      Context context,
      ActiveWorkoutMetricsManager activeWorkoutMetricsManager,
      HeartRateConnectionWrapper hrConnectionWrapper,
      HeadphonesConnectionManager headphonesConnectionManager,
      HeadphonesManager headphonesManager) {
    // The five dependencies pass through unchanged; only the return value is checked, and a null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsMenuToolkit(
            context,
            activeWorkoutMetricsManager,
            hrConnectionWrapper,
            headphonesConnectionManager,
            headphonesManager));
  }
}
