/*
 * Builds the device connection presenter for a Dagger graph from the module and eight dependency
 * providers. Construction only stores them. get() resolves all eight, left to right, and passes
 * them with the module to the static providesDeviceConnectionPresenter. That method calls the
 * module's method of the same name and throws NullPointerException if it returns null. No result
 * is cached in this class.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.ui.contract.DeviceConnectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidesDeviceConnectionPresenterFactory
    implements Factory<DeviceConnectionContract.Presenter> {
  /**
   * Used directly as the receiver of the module method rather than fetched through a Provider, so
   * one module object serves every call.
   */
  private final PresenterModule module;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Stores references only; none of the providers, including the Bluetooth state and API wrapper
   * ones, is called until get(). Null arguments are not rejected here.
   */
  public PresenterModule_ProvidesDeviceConnectionPresenterFactory(PresenterModule module,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.contextProvider = contextProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Each call resolves the eight providers afresh in the order written. A provider that throws
   * stops the later ones, and no presenter is produced.
   */
  @Override
  public DeviceConnectionContract.Presenter get() {
    return providesDeviceConnectionPresenter(module, bluetoothStateManagerProvider.get(), halManagerProvider.get(), apiWrapperProvider.get(), connectionManagerProvider.get(), legacyAnalyticsMgrProvider.get(), contextProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get());
  }

  /**
   * Same effect as the constructor with the same argument order; it performs no validation.
   */
  public static PresenterModule_ProvidesDeviceConnectionPresenterFactory create(
      PresenterModule module, Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<Context> contextProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new PresenterModule_ProvidesDeviceConnectionPresenterFactory(module, bluetoothStateManagerProvider, halManagerProvider, apiWrapperProvider, connectionManagerProvider, legacyAnalyticsMgrProvider, contextProvider, interactionListenerManagerProvider, settingsManagerProvider);
  }

  /**
   * Takes resolved values, so it can produce the presenter without a factory. The module instance
   * is the receiver, and the remaining arguments keep the module method's parameter order.
   */
  public static DeviceConnectionContract.Presenter providesDeviceConnectionPresenter(
      PresenterModule instance, BluetoothStateManager bluetoothStateManager,
      HalManager halManager, ApiWrapper apiWrapper,
      MachineConnectionWrapper connectionManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      Context context, InteractionListenerManager interactionListenerManager,
      SettingsManager settingsManager) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // presenter reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceConnectionPresenter(bluetoothStateManager, halManager, apiWrapper, connectionManager, legacyAnalyticsMgr, context, interactionListenerManager, settingsManager));
  }
}
