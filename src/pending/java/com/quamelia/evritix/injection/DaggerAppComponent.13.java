package com.quamelia.evritix.injection;

import com.quamelia.evritix.injection.module.AppModule_ProvidesBuildUtilsFactory;
import com.quamelia.evritix.ui.view.activity.BaseActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.BasePairUserActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity;
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity;
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity;
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.PairUserFourActivity;
import com.quamelia.evritix.ui.view.activity.PairUserTwoActivity;

public final class DaggerAppComponent {

    /**
     * Fills the fields of each activity type by hand, one setter call per field. Each inject
     * method takes the activity the platform already built and fills it in place; it never creates
     * a new one.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Most bindings are resolved from this app-wide component. Fields that take a value from
         * here get whatever its provider yields, so their sharing across activities depends on how
         * that provider is scoped.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Only the device connection presenter is drawn from this component. Its lifetime follows
         * this component rather than the app-wide one.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * The base-class fields are set first and the one field of the subclass last, the same
         * order used for every activity below. If any provider's get() throws partway through, the
         * fields already set stay set and the rest stay unset, and the caller gets no partly
         * filled instance back.
         */
        private DeviceConnectionActivity injectDeviceConnectionActivity(
                DeviceConnectionActivity instance) {
            // Each get() runs at injection time, not when the activity first reads the field. A
            // provider that fails here stops the whole injection.
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            // No provider is kept for this value. The module method is called afresh on every
            // injection, so two activities share one object only if the module itself returns the
            // same one each time.
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            // This value comes from a method on the app component, not from a provider field, so
            // that method runs once per injected activity.
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // This is the only field here that reads from the config-persistent component. Moving
            // it to the app component would change the presenter's lifetime.
            DeviceConnectionActivity_MembersInjector.injectPresenter(
                    instance,
                    configPersistentComponentImpl.providesDeviceConnectionPresenterProvider.get());
            // The same reference that was passed in is returned, so a caller may inject and use
            // the result in one expression.
            return instance;
        }

        /**
         * This has the same base-class steps as the method above. The subclass step differs: it
         * sets a model factory through the injector of the shared pair-user base class, not one of
         * its own.
         */
        private PairUserFourActivity injectPairUserFourActivity(PairUserFourActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // The factory provider's get() is called here a second time for this activity, after
            // the base-class call. The base-class field and this one hold the same object only if
            // that provider always returns the same instance.
            BasePairUserActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * This matches the method above step for step. Both pair-user activities take their
         * subclass field from the shared base-class injector, so a field added there must be set
         * in both methods.
         */
        private PairUserTwoActivity injectPairUserTwoActivity(PairUserTwoActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            BasePairUserActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * This has the same base-class steps. The subclass field is set through this activity's
         * own injector rather than the pair-user one.
         */
        private BiometricDataConsentActivity injectBiometricDataConsentActivity(
                BiometricDataConsentActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // The view model factory provider is read twice for this activity, once for the base
            // class and once here. The two fields match only if that provider always yields one
            // instance.
            BiometricDataConsentActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * This has the same base-class steps as every method above. Any field added to the base
         * class has to be set in each of these five methods, or it stays unset for the activity
         * that lacks it.
         */
        private ConsoleUpdateActivity injectConsoleUpdateActivity(ConsoleUpdateActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(
                    instance,
                    appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(
                    instance,
                    appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(
                    instance,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(
                    instance,
                    appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(
                    instance,
                    appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(
                    instance,
                    appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(
                    instance,
                    appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(
                    instance,
                    appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(
                    instance,
                    appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(
                    instance,
                    appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(
                    instance,
                    appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(
                    instance,
                    appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(
                    instance,
                    AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(
                    instance,
                    appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(
                    instance,
                    appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(
                    instance,
                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(
                    instance,
                    appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(
                    instance,
                    appComponentImpl.providesGenericErrorUtilProvider.get());
            // This is a second get() on the factory provider for this activity, as in the consent
            // and pair-user methods. It comes after all base-class fields are set, so the subclass
            // value is the last one written.
            ConsoleUpdateActivity_MembersInjector.injectModelFactory(
                    instance,
                    appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }
}
