/*
 * Builds MetricsSettingsMenuBluetoothViewModel instances for Dagger from four providers: a
 * heart-rate connection wrapper, a headphones connection manager, a headphones manager and an
 * Android Context. The constructor only stores the providers. None of them is called until get(),
 * which resolves all four and hands them to newInstance, the single place that calls the view
 * model constructor. create() is a static alias for the constructor.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsSettingsMenuBluetoothViewModel_Factory implements Factory<MetricsSettingsMenuBluetoothViewModel> {
  private final Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  private final Provider<HeadphonesManager> headphonesManagerProvider;

  /**
   * Provider for the Android Context; get() resolves it last, after the three Bluetooth-related
   * dependencies.
   */
  private final Provider<Context> contextProvider;

  public MetricsSettingsMenuBluetoothViewModel_Factory(
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeadphonesManager> headphonesManagerProvider, Provider<Context> contextProvider) {
    this.heartRateConnectionWrapperProvider = heartRateConnectionWrapperProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
    this.headphonesManagerProvider = headphonesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricsSettingsMenuBluetoothViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in field order. If one
    // throws, the later ones are not called and no view model is built. Each call resolves all
    // four again, so whether view models share instances depends on how each provider is scoped.
    return newInstance(heartRateConnectionWrapperProvider.get(), headphonesConnectionManagerProvider.get(), headphonesManagerProvider.get(), contextProvider.get());
  }

  public static MetricsSettingsMenuBluetoothViewModel_Factory create(
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeadphonesManager> headphonesManagerProvider, Provider<Context> contextProvider) {
    return new MetricsSettingsMenuBluetoothViewModel_Factory(heartRateConnectionWrapperProvider, headphonesConnectionManagerProvider, headphonesManagerProvider, contextProvider);
  }

  public static MetricsSettingsMenuBluetoothViewModel newInstance(
      HeartRateConnectionWrapper heartRateConnectionWrapper,
      HeadphonesConnectionManager headphonesConnectionManager,
      HeadphonesManager headphonesManager, Context context) {
    return new MetricsSettingsMenuBluetoothViewModel(heartRateConnectionWrapper, headphonesConnectionManager, headphonesManager, context);
  }
}
