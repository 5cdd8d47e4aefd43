/*
 * Assigns nineteen service, manager and utility fields of a BaseActivity from nineteen matching
 * Providers held by this injector. The constructor or create only stores the Providers.
 * injectMembers then calls get on each Provider once, in a fixed order, and passes every result to
 * a public static setter that writes exactly one field. The setters can also be called on their
 * own to set a single field on an instance.
 */
package com.quamelia.evritix.ui.view.activity;

import android.os.PowerManager;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.SubscriptionsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Implements the MembersInjector interface, so a caller can fill an existing BaseActivity rather
 * than build one.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * This Provider is typed as MachineConnectionWrapper, and its value fills the
   * machineConnectionManager field.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<PowerManager> powerManagerProvider;

  /**
   * This Provider is typed as ConsoleConnectionWrapper, and its value fills the field named
   * workoutService.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  /**
   * This Provider supplies the factory stored in viewModelFactoryBaseActivity, a different field
   * name from the modelFactory set by the fragment injectors above.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * The constructor only stores each Provider, so nothing is built until injectMembers runs. The
   * arguments are positional, but all nineteen Provider types differ, so a swapped pair fails to
   * compile.
   */
  public BaseActivity_MembersInjector(Provider<UserSessionService> userSessionServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    // A null Provider is stored as is, and it fails with a NullPointerException only when
    // injectMembers calls get on it.
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    this.screenDimmingManagerProvider = screenDimmingManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.screenLockManagerProvider = screenLockManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.viewModelFactoryBaseActivityProvider = viewModelFactoryBaseActivityProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.bluetoothConnectionErrorManagerProvider = bluetoothConnectionErrorManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
  }

  /**
   * This static factory passes its nineteen Providers to the constructor in the same order and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<ScreenDimmingManager> screenDimmingManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    return new BaseActivity_MembersInjector(userSessionServiceProvider, networkStateManagerProvider, machineConnectionManagerProvider, screenDimmingManagerProvider, interactionListenerManagerProvider, cacheManagerProvider, subscriptionsManagerProvider, screenLockManagerProvider, powerManagerProvider, workoutServiceProvider, appConfigStorageProvider, settingsManagerProvider, buildUtilsProvider, jrnyEventTrackerProvider, viewModelFactoryBaseActivityProvider, assetManagerBroadcastManagerProvider, bluetoothConnectionErrorManagerProvider, firebaseConfigRepositoryProvider, genericErrorUtilProvider);
  }

  /**
   * Every call asks each Provider once, so injecting two activities asks each Provider twice.
   * Whether both get the same object depends on the Provider. If one get throws, the fields
   * already set keep their new values and the later fields are left untouched.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The setters run in the same order as the fields are declared. Each writes a separate field,
    // so no setter reads a value written by another.
    injectUserSessionService(instance, userSessionServiceProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectMachineConnectionManager(instance, machineConnectionManagerProvider.get());
    injectScreenDimmingManager(instance, screenDimmingManagerProvider.get());
    injectInteractionListenerManager(instance, interactionListenerManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectScreenLockManager(instance, screenLockManagerProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
    // workoutServiceProvider feeds injectWorkoutService, which stores the
    // ConsoleConnectionWrapper.
    injectWorkoutService(instance, workoutServiceProvider.get());
    injectAppConfigStorage(instance, appConfigStorageProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectBuildUtils(instance, buildUtilsProvider.get());
    injectJrnyEventTracker(instance, jrnyEventTrackerProvider.get());
    // The ViewModel factory is set partway through the sequence, so it is already assigned before
    // the asset, Bluetooth, Firebase and error utility fields.
    injectViewModelFactoryBaseActivity(instance, viewModelFactoryBaseActivityProvider.get());
    injectAssetManagerBroadcastManager(instance, assetManagerBroadcastManagerProvider.get());
    injectBluetoothConnectionErrorManager(instance, bluetoothConnectionErrorManagerProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    // The generic error utility is the last field set. Once this line returns, all nineteen fields
    // hold values from their Providers.
    injectGenericErrorUtil(instance, genericErrorUtilProvider.get());
  }

  /**
   * The value goes straight into the field with no null check, so a null argument replaces the
   * earlier value. A null instance throws a NullPointerException.
   */
  public static void injectUserSessionService(BaseActivity instance,
      UserSessionService userSessionService) {
    instance.userSessionService = userSessionService;
  }

  public static void injectNetworkStateManager(BaseActivity instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  /**
   * This takes a MachineConnectionWrapper and stores it in the field named
   * machineConnectionManager.
   */
  public static void injectMachineConnectionManager(BaseActivity instance,
      MachineConnectionWrapper machineConnectionManager) {
    instance.machineConnectionManager = machineConnectionManager;
  }

  public static void injectScreenDimmingManager(BaseActivity instance,
      ScreenDimmingManager screenDimmingManager) {
    instance.screenDimmingManager = screenDimmingManager;
  }

  public static void injectInteractionListenerManager(BaseActivity instance,
      InteractionListenerManager interactionListenerManager) {
    instance.interactionListenerManager = interactionListenerManager;
  }

  /**
   * Like every setter here, this needs the BaseActivity field to be visible in this package,
   * because it is written directly.
   */
  public static void injectCacheManager(BaseActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectSubscriptionsManager(BaseActivity instance,
      SubscriptionsManager subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  public static void injectScreenLockManager(BaseActivity instance,
      ScreenLockManager screenLockManager) {
    instance.screenLockManager = screenLockManager;
  }

  /**
   * This stores whatever android.os.PowerManager object it is given and does no lookup of the
   * system service.
   */
  public static void injectPowerManager(BaseActivity instance, PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectWorkoutService(BaseActivity instance,
      ConsoleConnectionWrapper workoutService) {
    // The ConsoleConnectionWrapper is kept in the field named workoutService.
    instance.workoutService = workoutService;
  }

  public static void injectAppConfigStorage(BaseActivity instance,
      AppConfigStorage appConfigStorage) {
    instance.appConfigStorage = appConfigStorage;
  }

  public static void injectSettingsManager(BaseActivity instance, SettingsManager settingsManager) {
    // Calling this alone changes only settingsManager and leaves the other fields as they are.
    instance.settingsManager = settingsManager;
  }

  public static void injectBuildUtils(BaseActivity instance, BuildUtils buildUtils) {
    instance.buildUtils = buildUtils;
  }

  public static void injectJrnyEventTracker(BaseActivity instance,
      JrnyEventTracker jrnyEventTracker) {
    instance.jrnyEventTracker = jrnyEventTracker;
  }

  public static void injectViewModelFactoryBaseActivity(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactoryBaseActivity) {
    // This writes the factory that BaseActivity holds as viewModelFactoryBaseActivity. Its value
    // comes from a separate Provider from the one passed to the fragment injectors in this
    // package.
    instance.viewModelFactoryBaseActivity = viewModelFactoryBaseActivity;
  }

  public static void injectAssetManagerBroadcastManager(BaseActivity instance,
      AssetManagerBroadcastManager assetManagerBroadcastManager) {
    // Like the other setters, this has no return value and does no validation, so any error
    // surfaces only when BaseActivity uses the field.
    instance.assetManagerBroadcastManager = assetManagerBroadcastManager;
  }

  public static void injectBluetoothConnectionErrorManager(BaseActivity instance,
      BluetoothConnectionErrorManager bluetoothConnectionErrorManager) {
    instance.bluetoothConnectionErrorManager = bluetoothConnectionErrorManager;
  }

  public static void injectFirebaseConfigRepository(BaseActivity instance,
      FirebaseConfigRepository firebaseConfigRepository) {
    // This stores the FirebaseConfigRepository exactly as it was passed in.
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }

  public static void injectGenericErrorUtil(BaseActivity instance,
      GenericErrorUtil genericErrorUtil) {
    // This is the final setter that injectMembers calls, and it can also be called directly to
    // replace the error utility on an instance.
    instance.genericErrorUtil = genericErrorUtil;
  }
}
