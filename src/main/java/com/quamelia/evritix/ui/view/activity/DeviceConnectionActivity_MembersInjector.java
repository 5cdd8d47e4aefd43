/*
 * Fills the injectable fields of a DeviceConnectionActivity from twenty Dagger providers. They are
 * handed over once, through the constructor or create, and kept in final fields. On each
 * injectMembers call every provider is asked for one value. Nineteen values are passed to the
 * static setters of BaseActivity_MembersInjector for fields the activity inherits. The twentieth,
 * a DeviceConnectionContract.Presenter, is written into the activity's presenter field by
 * injectPresenter.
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
import com.quamelia.evritix.ui.contract.DeviceConnectionContract;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Keeps no per-activity state, so a single instance may inject many activities in turn. Whether
 * they receive the same dependency objects is decided by the bindings behind the providers.
 */
public final class DeviceConnectionActivity_MembersInjector implements MembersInjector<DeviceConnectionActivity> {
  /**
   * Every provider field is final and read only by injectMembers. No null check is done, so a null
   * provider surfaces as a NullPointerException at injection time rather than at construction.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Holds a MachineConnectionWrapper provider whose value goes to injectMachineConnectionManager,
   * so that setter fixes which field it lands in.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<PowerManager> powerManagerProvider;

  /**
   * Holds a ConsoleConnectionWrapper provider whose value is passed to injectWorkoutService.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  /**
   * Feeds only the inherited base-activity factory field; this injector sets no activity-level
   * factory of its own.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * The one provider specific to this activity; its value bypasses BaseActivity_MembersInjector
   * and goes to injectPresenter.
   */
  private final Provider<DeviceConnectionContract.Presenter> presenterProvider;

  /**
   * Argument order matters: the first nineteen mirror the base-activity setters called in
   * injectMembers, and the last must be the presenter provider. Every parameter has a distinct
   * type except none repeating here, so a misordered call will normally fail to compile.
   */
  public DeviceConnectionActivity_MembersInjector(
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
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<DeviceConnectionContract.Presenter> presenterProvider) {
    // Assignment only; no get call happens until injectMembers, so no dependency is created while
    // the injector is built.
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
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that forwards its twenty arguments unchanged, in order, to a new injector. It
   * performs no validation or reuse.
   */
  public static MembersInjector<DeviceConnectionActivity> create(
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
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<DeviceConnectionContract.Presenter> presenterProvider) {
    return new DeviceConnectionActivity_MembersInjector(userSessionServiceProvider, networkStateManagerProvider, machineConnectionManagerProvider, screenDimmingManagerProvider, interactionListenerManagerProvider, cacheManagerProvider, subscriptionsManagerProvider, screenLockManagerProvider, powerManagerProvider, workoutServiceProvider, appConfigStorageProvider, settingsManagerProvider, buildUtilsProvider, jrnyEventTrackerProvider, viewModelFactoryBaseActivityProvider, assetManagerBroadcastManagerProvider, bluetoothConnectionErrorManagerProvider, firebaseConfigRepositoryProvider, genericErrorUtilProvider, presenterProvider);
  }

  /**
   * Fetches one value per provider for the given activity and sets it immediately, so fields are
   * assigned in the same order as the providers are listed. An exception from any get leaves
   * earlier fields assigned and later ones untouched.
   */
  @Override
  public void injectMembers(DeviceConnectionActivity instance) {
    // Inherited fields come first and go through BaseActivity_MembersInjector.
    // ConsoleUpdateActivity_MembersInjector uses the same setters, so changes to the base class's
    // injected fields are made in one place.
    BaseActivity_MembersInjector.injectUserSessionService(instance, userSessionServiceProvider.get());
    BaseActivity_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    BaseActivity_MembersInjector.injectMachineConnectionManager(instance, machineConnectionManagerProvider.get());
    BaseActivity_MembersInjector.injectScreenDimmingManager(instance, screenDimmingManagerProvider.get());
    BaseActivity_MembersInjector.injectInteractionListenerManager(instance, interactionListenerManagerProvider.get());
    BaseActivity_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    BaseActivity_MembersInjector.injectScreenLockManager(instance, screenLockManagerProvider.get());
    BaseActivity_MembersInjector.injectPowerManager(instance, powerManagerProvider.get());
    BaseActivity_MembersInjector.injectWorkoutService(instance, workoutServiceProvider.get());
    BaseActivity_MembersInjector.injectAppConfigStorage(instance, appConfigStorageProvider.get());
    BaseActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    BaseActivity_MembersInjector.injectBuildUtils(instance, buildUtilsProvider.get());
    BaseActivity_MembersInjector.injectJrnyEventTracker(instance, jrnyEventTrackerProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, viewModelFactoryBaseActivityProvider.get());
    BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, assetManagerBroadcastManagerProvider.get());
    BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, bluetoothConnectionErrorManagerProvider.get());
    BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGenericErrorUtil(instance, genericErrorUtilProvider.get());
    // Sets the presenter only after every inherited field is already in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the presenter can be assigned on its own without constructing an
   * injector.
   */
  public static void injectPresenter(DeviceConnectionActivity instance,
      DeviceConnectionContract.Presenter presenter) {
    // Direct field write, so presenter must remain accessible from this package. A null activity
    // throws a NullPointerException, and a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
