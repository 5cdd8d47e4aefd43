/*
 * Fills the injectable fields of an existing DocWebActivity from twenty Dagger Provider objects
 * held since the injector was built. A caller obtains an injector through create or the
 * constructor, passing the providers in a fixed positional order, and later calls injectMembers
 * with an activity. injectMembers asks each provider for a value and hands nineteen of them to
 * static helpers of BaseActivity_MembersInjector. It then sets the activity's own modelFactory
 * through injectModelFactory. The final provider fields are the only state, and every
 * injectMembers call on the same injector shares them.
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
 * Implements Dagger's MembersInjector contract for DocWebActivity, so it writes into an activity
 * that already exists and never constructs one. It holds Provider objects rather than values, so
 * dependencies are resolved when injection runs, not when the injector is built.
 */
public final class DocWebActivity_MembersInjector implements MembersInjector<DocWebActivity> {
  /**
   * Providers are stored without null checks; a null one surfaces only later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<ScreenDimmingManager> screenDimmingManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  /**
   * Supplies the ViewModel factory passed to the base-activity helper. It is a separate provider
   * from modelFactoryProvider even though both have the same type, and whether the two yield the
   * same object depends on the bindings behind them, not on this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * Supplies the factory written to DocWebActivity.modelFactory, the one field this injector
   * assigns itself.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  /**
   * Parameter order matches field order and create's order. Because two parameters share the type
   * Provider<ViewModelProvider.Factory>, swapping viewModelFactoryBaseActivityProvider and
   * modelFactoryProvider still compiles but routes each factory to the other field.
   */
  public DocWebActivity_MembersInjector(Provider<UserSessionService> userSessionServiceProvider,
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
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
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
    this.modelFactoryProvider = modelFactoryProvider;
  }

  /**
   * Static entry point that forwards its twenty arguments, in the same order, to the constructor
   * and calls no provider. Each call returns a new injector, so two injectors built from the same
   * providers share those providers but nothing else.
   */
  public static MembersInjector<DocWebActivity> create(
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
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new DocWebActivity_MembersInjector(userSessionServiceProvider, networkStateManagerProvider, machineConnectionManagerProvider, screenDimmingManagerProvider, interactionListenerManagerProvider, cacheManagerProvider, subscriptionsManagerProvider, screenLockManagerProvider, powerManagerProvider, workoutServiceProvider, appConfigStorageProvider, settingsManagerProvider, buildUtilsProvider, jrnyEventTrackerProvider, viewModelFactoryBaseActivityProvider, assetManagerBroadcastManagerProvider, bluetoothConnectionErrorManagerProvider, firebaseConfigRepositoryProvider, genericErrorUtilProvider, modelFactoryProvider);
  }

  /**
   * Injects in a fixed sequence: every base-activity value first, then the subclass field. Each
   * provider's get is called exactly once per invocation. Calling injectMembers twice on the same
   * activity asks every provider again, passes the new values to the base helpers and overwrites
   * modelFactory.
   */
  @Override
  public void injectMembers(DocWebActivity instance) {
    // Values are fetched one at a time, just before each hand-off. An exception thrown by any
    // provider stops the sequence, so the later steps, including the modelFactory assignment,
    // never run.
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
    // This is the only place viewModelFactoryBaseActivityProvider is consumed; its value goes to
    // the base helper and never to DocWebActivity.modelFactory.
    BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, viewModelFactoryBaseActivityProvider.get());
    BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, assetManagerBroadcastManagerProvider.get());
    BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, bluetoothConnectionErrorManagerProvider.get());
    BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGenericErrorUtil(instance, genericErrorUtilProvider.get());
    // This is the last step and the only one handled within this class; modelFactoryProvider is
    // queried only after every base helper has returned.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Public and static, so the same single-field write can be done without an injector, given an
   * activity and a factory. It touches modelFactory alone and performs no null check: a null
   * factory is stored as is, and a null instance throws NullPointerException on the assignment.
   */
  public static void injectModelFactory(DocWebActivity instance,
      ViewModelProvider.Factory modelFactory) {
    // This direct field write compiles only because modelFactory is not private; making that field
    // private breaks this line.
    instance.modelFactory = modelFactory;
  }
}
