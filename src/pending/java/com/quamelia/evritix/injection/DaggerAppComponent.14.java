package com.quamelia.evritix.injection;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBuildUtilsFactory;
import com.quamelia.evritix.ui.view.activity.AboutActivity;
import com.quamelia.evritix.ui.view.activity.BaseActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.DocWebActivity;
import com.quamelia.evritix.ui.view.activity.DocWebActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity;
import com.quamelia.evritix.ui.view.activity.ForgotPasswordActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.OnboardingActivity;
import com.quamelia.evritix.ui.view.activity.OnboardingActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity;
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.WXEntryActivity;
import com.quamelia.evritix.ui.view.activity.WXEntryActivity_MembersInjector;
import com.quamelia.evritix.ui.view.activity.WebViewActivity;
import com.quamelia.evritix.ui.view.activity.WebViewActivity_MembersInjector;

public final class DaggerAppComponent {

    /**
     * Per-activity injector. It reads app-wide bindings from appComponentImpl and the presenter
     * binding from configPersistentComponentImpl. Every inject method sets fields on the activity
     * it is given and returns that same object, so it never creates an activity.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private final AppComponentImpl appComponentImpl;
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * This activity gets only its presenter. None of the BaseActivity setters run here, so
         * those fields stay unset on this path.
         */
        private RunSocialPlayerMIPActivity injectRunSocialPlayerMIPActivity(
                RunSocialPlayerMIPActivity instance) {
            // The presenter comes from the config-persistent component, not the app component. A
            // new presenter binding must be added there for this line to resolve.
            RunSocialPlayerMIPActivity_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.providesRunSocialPlayerMIPPresenterProvider.get());
            return instance;
        }

        /**
         * Base members are set first and the subclass's own member last, so the fields in the
         * class hierarchy are filled from the base class down. Each get() runs at the moment it is
         * called. If one throws, the setters after it never run and the activity is left partly
         * injected.
         */
        private ForgotPasswordActivity injectForgotPasswordActivity(
                ForgotPasswordActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            // The screen lock manager field takes whatever provideStreamingEntertainmentProvider
            // returns. Change the setter and the provider together, here and in the other methods
            // below that repeat this list.
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            // The workout service field is filled from providesConsoleConnectionWrapperProvider.
            // This pairing is repeated in every method below that sets the BaseActivity fields.
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            // BuildUtils is not held in a provider field. The module method is called again on
            // each injection with appComponentImpl.appModule, so this class caches no result
            // between calls.
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            // This value comes from a method on appComponentImpl, not from a provider's get(). It
            // is evaluated again for each activity.
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            // The view model factory is fetched a second time for the subclass field. Whether this
            // field and the one set above share one instance depends on how
            // viewModelFactoryProvider is scoped.
            ForgotPasswordActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * AboutActivity has no member injector of its own, so only the BaseActivity fields are
         * set. If AboutActivity gains injected fields, a matching setter call has to be added
         * here.
         */
        private AboutActivity injectAboutActivity(AboutActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            return instance;
        }

        /**
         * Same BaseActivity sequence as the method above, followed by DocWebActivity's own model
         * factory. The base setters must stay ahead of it so the base fields are filled first.
         */
        private DocWebActivity injectDocWebActivity(DocWebActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            // A separate get() from the one passed to injectViewModelFactoryBaseActivity. Sharing
            // one object between the two fields depends on the provider's scope.
            DocWebActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same BaseActivity sequence, followed by OnboardingActivity's own model factory.
         */
        private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            OnboardingActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same BaseActivity sequence, followed by WebViewActivity's own model factory.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectUserSessionService(instance, appComponentImpl.providesUserSessionServiceProvider.get());
            BaseActivity_MembersInjector.injectNetworkStateManager(instance, appComponentImpl.providesNetworkStateManagerProvider.get());
            BaseActivity_MembersInjector.injectMachineConnectionManager(instance, appComponentImpl.providesMachineConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectScreenDimmingManager(instance, appComponentImpl.providesScreenDimmingManagerProvider.get());
            BaseActivity_MembersInjector.injectInteractionListenerManager(instance, appComponentImpl.provideInteractionListenerManagerProvider.get());
            BaseActivity_MembersInjector.injectCacheManager(instance, appComponentImpl.providesCacheManagerProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionsManager(instance, appComponentImpl.providesSubscriptionsManagerProvider.get());
            BaseActivity_MembersInjector.injectScreenLockManager(instance, appComponentImpl.provideStreamingEntertainmentProvider.get());
            BaseActivity_MembersInjector.injectPowerManager(instance, appComponentImpl.providePowerManagerProvider.get());
            BaseActivity_MembersInjector.injectWorkoutService(instance, appComponentImpl.providesConsoleConnectionWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppConfigStorage(instance, appComponentImpl.providesAppConfigStorageProvider.get());
            BaseActivity_MembersInjector.injectSettingsManager(instance, appComponentImpl.providesSettingsManagerProvider.get());
            BaseActivity_MembersInjector.injectBuildUtils(instance, AppModule_ProvidesBuildUtilsFactory.providesBuildUtils(appComponentImpl.appModule));
            BaseActivity_MembersInjector.injectJrnyEventTracker(instance, appComponentImpl.provideAnalyticsSenderProvider.get());
            BaseActivity_MembersInjector.injectViewModelFactoryBaseActivity(instance, appComponentImpl.viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectAssetManagerBroadcastManager(instance, appComponentImpl.providesAssetManagerBroadcastManagerProvider.get());
            BaseActivity_MembersInjector.injectBluetoothConnectionErrorManager(instance, appComponentImpl.provideBluetoothConnectionErrorManagerProvider.get());
            BaseActivity_MembersInjector.injectFirebaseConfigRepository(instance, appComponentImpl.firebaseConfigRepository());
            BaseActivity_MembersInjector.injectGenericErrorUtil(instance, appComponentImpl.providesGenericErrorUtilProvider.get());
            WebViewActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Like the player activity, this one skips every BaseActivity setter and receives only its
         * model factory. Code in it cannot rely on the base-class fields being set by this method.
         */
        private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
            WXEntryActivity_MembersInjector.injectModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }
    }
}
