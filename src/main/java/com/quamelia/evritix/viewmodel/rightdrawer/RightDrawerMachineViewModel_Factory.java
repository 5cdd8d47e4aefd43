/*
 * Builds RightDrawerMachineViewModel objects for Dagger from fifteen providers. They cover machine
 * and console connections, Bluetooth state, heart-rate and headphone devices, product connection,
 * API and analytics access, remote config, settings, interaction listeners, session storage and
 * build utilities. The constructor and the static create method only keep the providers, so no
 * dependency is built when the factory itself is made. Each get call pulls one value from every
 * provider and forwards them, in one fixed order, through newInstance to the view model
 * constructor. newInstance can also be called directly with existing objects when no providers are
 * involved.
 */
package com.quamelia.evritix.viewmodel.rightdrawer;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightDrawerMachineViewModel_Factory implements Factory<RightDrawerMachineViewModel> {
  /**
   * Supplies the MachineConnectionWrapper given to the view model as connectionManager.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Supplies the ConsoleConnectionWrapper given to the view model as workoutService.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the HeartRateConnectionWrapper given to the view model as hrDeviceWrapper.
   */
  private final Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ProductConnectionManager> productConnectionManagerProvider;

  /**
   * The two headphone providers hold different types, HeadphonesConnectionManager here and
   * HeadphonesManager below, and both are passed on separately.
   */
  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  private final Provider<HeadphonesManager> headphonesManagerProvider;

  /**
   * Supplies the FirebaseConfigRepository passed through unchanged as firebaseConfigRepository.
   */
  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Keeps all fifteen providers exactly as given. There is no null check here, so a null provider
   * surfaces as a NullPointerException only on the first get call.
   */
  public RightDrawerMachineViewModel_Factory(
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<Context> contextProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeadphonesManager> headphonesManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.contextProvider = contextProvider;
    this.hrDeviceWrapperProvider = hrDeviceWrapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.productConnectionManagerProvider = productConnectionManagerProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
    this.headphonesManagerProvider = headphonesManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public RightDrawerMachineViewModel get() {
    // Each call resolves all fifteen dependencies again from their providers, left to right in
    // argument order, from connectionManagerProvider to buildUtilsProvider. Whether the returned
    // objects are shared between view models depends on each provider's binding. A provider that
    // throws aborts the call before the later providers run, and no view model is returned.
    return newInstance(connectionManagerProvider.get(), workoutServiceProvider.get(), bluetoothStateManagerProvider.get(), apiWrapperProvider.get(), legacyAnalyticsMgrProvider.get(), contextProvider.get(), hrDeviceWrapperProvider.get(), sessionStoreProvider.get(), productConnectionManagerProvider.get(), headphonesConnectionManagerProvider.get(), headphonesManagerProvider.get(), firebaseConfigRepositoryProvider.get(), settingsManagerProvider.get(), interactionListenerManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same fifteen parameters in the same order, so
   * callers need not reference the constructor directly.
   */
  public static RightDrawerMachineViewModel_Factory create(
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider, Provider<Context> contextProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<HeadphonesManager> headphonesManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Only wraps the providers; none of them is invoked until get.
    return new RightDrawerMachineViewModel_Factory(connectionManagerProvider, workoutServiceProvider, bluetoothStateManagerProvider, apiWrapperProvider, legacyAnalyticsMgrProvider, contextProvider, hrDeviceWrapperProvider, sessionStoreProvider, productConnectionManagerProvider, headphonesConnectionManagerProvider, headphonesManagerProvider, firebaseConfigRepositoryProvider, settingsManagerProvider, interactionListenerManagerProvider, buildUtilsProvider);
  }

  /**
   * The fifteen arguments are positional and must match both the order used in get and the
   * RightDrawerMachineViewModel constructor. Inserting a dependency means updating the fields,
   * constructor, create, get and this method together.
   */
  public static RightDrawerMachineViewModel newInstance(MachineConnectionWrapper connectionManager,
      ConsoleConnectionWrapper workoutService, BluetoothStateManager bluetoothStateManager,
      ApiWrapper apiWrapper, LegacyAnalyticsMgr legacyAnalyticsMgr, Context context,
      HeartRateConnectionWrapper hrDeviceWrapper, SessionStore sessionStore,
      ProductConnectionManager productConnectionManager,
      HeadphonesConnectionManager headphonesConnectionManager,
      HeadphonesManager headphonesManager, FirebaseConfigRepository firebaseConfigRepository,
      SettingsManager settingsManager, InteractionListenerManager interactionListenerManager,
      BuildUtils buildUtils) {
    // Forwards every argument unchanged, in the order received, without checks of its own.
    return new RightDrawerMachineViewModel(connectionManager, workoutService, bluetoothStateManager, apiWrapper, legacyAnalyticsMgr, context, hrDeviceWrapper, sessionStore, productConnectionManager, headphonesConnectionManager, headphonesManager, firebaseConfigRepository, settingsManager, interactionListenerManager, buildUtils);
  }
}
