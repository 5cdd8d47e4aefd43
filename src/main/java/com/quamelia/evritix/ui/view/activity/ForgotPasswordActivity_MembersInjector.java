/*
 * Fills the injected fields of a ForgotPasswordActivity from twenty Provider objects captured when
 * the injector is built. The static create method and the constructor only store the providers, so
 * no dependency is obtained until injectMembers runs, which then calls get on each provider in
 * turn. Nineteen of the values go through the static helpers of BaseActivity_MembersInjector, and
 * the last goes to the modelFactory field through injectModelFactory. A caller builds the injector
 * once and must run injectMembers on an activity before that activity reads any of these fields.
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

public final class ForgotPasswordActivity_MembersInjector
		implements
		MembersInjector<ForgotPasswordActivity> {
	/**
	 * Every field holds a Provider rather than the dependency itself, so each value is requested
	 * only inside injectMembers, and requested again on every later call. Whether repeated get
	 * calls return one shared object depends on how the binding is scoped, not on this class.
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
	 * This field has the same type as modelFactoryProvider. Only its position in the constructor
	 * and create parameter lists tells the two apart, so swapping those two arguments would still
	 * compile but put each factory into the other field.
	 */
	private final Provider<ViewModelProvider.Factory> viewModelFactoryBaseActivityProvider;

	private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

	private final Provider<BluetoothConnectionErrorManager> bluetoothConnectionErrorManagerProvider;

	private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

	private final Provider<GenericErrorUtil> genericErrorUtilProvider;

	/**
	 * Supplies the factory written to the modelFactory field by injectModelFactory, separately
	 * from the factory handed to BaseActivity_MembersInjector.
	 */
	private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

	/**
	 * Stores the providers as given, without null checks. A null provider only fails later, with a
	 * NullPointerException, when injectMembers calls get on it.
	 */
	public ForgotPasswordActivity_MembersInjector(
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
	 * Forwards all twenty providers to the constructor in the same order. It returns the result
	 * typed as the MembersInjector interface, so callers see only injectMembers.
	 */
	public static MembersInjector<ForgotPasswordActivity> create(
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
		return new ForgotPasswordActivity_MembersInjector(
				userSessionServiceProvider,
				networkStateManagerProvider,
				machineConnectionManagerProvider,
				screenDimmingManagerProvider,
				interactionListenerManagerProvider,
				cacheManagerProvider,
				subscriptionsManagerProvider,
				screenLockManagerProvider,
				powerManagerProvider,
				workoutServiceProvider,
				appConfigStorageProvider,
				settingsManagerProvider,
				buildUtilsProvider,
				jrnyEventTrackerProvider,
				viewModelFactoryBaseActivityProvider,
				assetManagerBroadcastManagerProvider,
				bluetoothConnectionErrorManagerProvider,
				firebaseConfigRepositoryProvider,
				genericErrorUtilProvider,
				modelFactoryProvider);
	}

	/**
	 * Resolves every provider and writes the results into the instance, base-class dependencies
	 * first and modelFactory last. Calling this again on the same activity calls get again and
	 * overwrites each field with whatever the providers return at that time.
	 */
	@Override
	public void injectMembers(ForgotPasswordActivity instance) {
		// The inherited dependencies are set through BaseActivity_MembersInjector's static
		// methods, in the same order as the constructor parameters, so this class never touches
		// those fields itself.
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
		// Runs after all nineteen base calls, so by the time modelFactory is assigned every
		// BaseActivity dependency is already in place.
		injectModelFactory(instance, modelFactoryProvider.get());
	}

	/**
	 * Public and static, so other code can set this one field on an existing instance without
	 * building a whole injector. It assigns the field directly, which needs modelFactory to be
	 * visible from this package, and a null instance throws a NullPointerException on the
	 * assignment.
	 */
	public static void injectModelFactory(ForgotPasswordActivity instance,
			ViewModelProvider.Factory modelFactory) {
		instance.modelFactory = modelFactory;
	}
}
