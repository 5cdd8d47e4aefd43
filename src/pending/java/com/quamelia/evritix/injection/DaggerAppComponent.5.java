package com.quamelia.evritix.injection;

import com.quamelia.evritix.injection.module.PresenterModule;
import com.quamelia.evritix.injection.module.PresenterModule_ProvideWorkoutSummaryPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesCBikeWorkoutPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesDeviceConnectionPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesDownloadViFilesPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesETWWorkoutPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesEntryPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesHomePresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesTachometerPresenterFactory;
import com.quamelia.evritix.injection.module.PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory;
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin;
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract;
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutContract;
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerContract;
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutContract;
import com.quamelia.evritix.ui.contract.DeviceConnectionContract;
import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract;
import com.quamelia.evritix.ui.contract.EntryContract;
import com.quamelia.evritix.ui.contract.HomeContract;
import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract;
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment;
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment_MembersInjector;
import com.quamelia.evritix.ui.view.fragments.MetricMessageDialogFragment;
import com.quamelia.evritix.ui.view.fragments.NewPasswordFragment;
import com.quamelia.evritix.ui.view.fragments.NewPasswordFragment_MembersInjector;
import com.quamelia.evritix.ui.view.modal.BiometricConsentModalFragment;
import com.quamelia.evritix.ui.view.modal.DeleteWorkoutModalFragment;
import com.quamelia.evritix.ui.view.modal.GettingMembershipModalFragment;
import com.quamelia.evritix.ui.view.modal.PairUserModalFragment;
import com.quamelia.evritix.ui.view.modal.ServiceDisconnectModalFragment;
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment;
import com.quamelia.evritix.ui.view.modal.WorkoutInternetLostModalFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * Holds one cached presenter per screen type for as long as this component instance lives.
     * Each presenter is created on first request and then reused.
     */
    private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {

        /**
         * Builds a new presenter on every call, because nothing here caches the result. The
         * machine connection wrapper is fetched right away. The three workout presenters are
         * handed over as providers, so each is built only when the new presenter calls get() on
         * it. These providers are read from fields, so this method only works after initialize has
         * run.
         */
        private WorkoutVideoTachometerContract.Presenter presenter() {

            return PresenterModule_ProvidesWorkoutVideoTachometerPresenterFactory
                    .providesWorkoutVideoTachometerPresenter(
                            presenterModule,
                            appComponentImpl.providesMachineConnectionWrapperProvider.get(),
                            providesCBikeWorkoutPresenterProvider,
                            providesSbcTreadmillWorkoutPresenterProvider,
                            providesTachometerPresenterProvider);
        }

        /**
         * Takes the same inputs in the same order as presenter(), but through a different module
         * method. Both results therefore share the same cached CBike, SBC treadmill and tachometer
         * presenter instances from this component.
         */
        private ETWWorkoutMixin.Presenter presenter2() {

            return PresenterModule_ProvidesETWWorkoutPresenterFactory.providesETWWorkoutPresenter(
                    presenterModule,
                    appComponentImpl.providesMachineConnectionWrapperProvider.get(),
                    providesCBikeWorkoutPresenterProvider,
                    providesSbcTreadmillWorkoutPresenterProvider,
                    providesTachometerPresenterProvider);
        }

        /**
         * Fills every provider field. Each factory receives providers, not built objects, so no
         * dependency is resolved here. Each one is resolved on the first get() of the wrapping
         * provider. None of these factories reads another field of this class, so the order of the
         * assignments below does not matter. The whole method must still finish before presenter()
         * or presenter2() is called.
         */
        private void initialize(
                PresenterModule presenterModuleParam) {

            // Wrapping in DoubleCheck.provider makes the first get() build the presenter and every
            // later get() return that same instance, even across threads. Without the wrapper each
            // get() would build a new presenter. The arguments are matched to the factory by
            // position, so the order must follow the factory's parameter list.
            this.providesHomePresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesHomePresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesUserSessionServiceProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesApiManagerProvider,
                                    appComponentImpl.provideUserAdditionalDataRepositoryProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesConsoleConnectionWrapperProvider,
                                    appComponentImpl.providesDeviceUsersStorageProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesNetworkStateManagerProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesJrnyContentManagerProvider,
                                    appComponentImpl.providesViManagerProvider,
                                    appComponentImpl.providesLocalWorkoutSyncServiceProvider,
                                    appComponentImpl.providesSubscriptionsManagerProvider,
                                    appComponentImpl.provideStreamingEntertainmentProvider,
                                    appComponentImpl.providesFirebaseConfigRepositoryProvider,
                                    appComponentImpl.provideQualtricsScreenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesHistoryDataSourceFactoryProvider,
                                    appComponentImpl.provideTimeSettingsServiceProvider,
                                    appComponentImpl.provideHeadphoneBroadcastReceiverProvider,
                                    appComponentImpl.provideHeadphoneConnectionManagerImplProvider,
                                    appComponentImpl.provideValidationUserManagerProvider,
                                    appComponentImpl.provideQualtricsManagerProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesPickerBarDataStoreProvider,
                                    appComponentImpl.providesProductConnectionManagerProvider,
                                    appComponentImpl.providesIfaStoreProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesContentUpdateNotifierProvider,
                                    appComponentImpl.providesTabTitleProvider,
                                    appComponentImpl.provideAnalyticsSenderProvider,
                                    appComponentImpl.provideFiltersSelectionHolderProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider,
                                    appComponentImpl.providesGenericErrorUtilProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Cached like the home presenter. This is one of the few presenters here that also
            // needs the Firebase config, asset manager broadcasts, app config manager and language
            // manager.
            this.providesEntryPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesEntryPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesUserSessionServiceProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesNetworkStateManagerProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesFirebaseConfigProvider,
                                    appComponentImpl.providesAssetManagerBroadcastManagerProvider,
                                    appComponentImpl.provideAnalyticsSenderProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider,
                                    appComponentImpl.providesGenericErrorUtilProvider,
                                    appComponentImpl.providesAppConfigManagerProvider,
                                    appComponentImpl.providesLanguageManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Cached per component. Bluetooth state is supplied here and to the workout summary
            // and nothing else in this method.
            this.providesDeviceConnectionPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesDeviceConnectionPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesBluetoothStateManagerProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesApiManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider));

            this.providesRunSocialPlayerMIPPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesRunSocialPlayerMIPPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider));

            // This provider is also passed to presenter() and presenter2(). Because of that, the
            // tachometer presenter built here is the same object those wrapping presenters reach.
            this.providesTachometerPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesTachometerPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesActiveWorkoutMetricsManagerProvider,
                                    appComponentImpl.providesMaxTrainerWorkoutManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesActiveWorkoutDataViewModelProvider,
                                    appComponentImpl.providesFirebaseConfigRepositoryProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Cached per component. This is the only presenter here that receives the cache
            // manager, the workout details table configurator and the ratings repository.
            this.provideWorkoutSummaryPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvideWorkoutSummaryPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesBluetoothStateManagerProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesCacheManagerProvider,
                                    appComponentImpl.providesHistoryDataSourceFactoryProvider,
                                    appComponentImpl.providesApiManagerProvider,
                                    appComponentImpl.providesJrnyContentManagerProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.provideTimeSettingsServiceProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesContentUpdateNotifierProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.workoutDetailsTableConfiguratorProvider,
                                    appComponentImpl.providesConsoleConnectionWrapperProvider,
                                    appComponentImpl.provideRatingsRepositoryProvider,
                                    appComponentImpl.providesGenericErrorUtilProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Shared with presenter() and presenter2() in the same way as the tachometer provider.
            // This presenter also receives the app config storage, which the SBC treadmill
            // presenter does not.
            this.providesCBikeWorkoutPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesCBikeWorkoutPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesActiveWorkoutMetricsManagerProvider,
                                    appComponentImpl.providesCBikeWorkoutManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesActiveWorkoutDataViewModelProvider,
                                    appComponentImpl.providesFirebaseConfigRepositoryProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // Shared with presenter() and presenter2(). This is the only presenter here that
            // receives the Bluetooth connection error manager.
            this.providesSbcTreadmillWorkoutPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesSbcTreadmillWorkoutPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesActiveWorkoutMetricsManagerProvider,
                                    appComponentImpl.providesSbcTreadmillWorkoutManagerProvider,
                                    appComponentImpl.providesMachineConnectionWrapperProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.providesHalManagerProvider,
                                    appComponentImpl.providesUserSessionManagerProvider,
                                    appComponentImpl.provideAccessTokenManagerProvider,
                                    appComponentImpl.providesAudioManagerProvider,
                                    appComponentImpl.providesWorkoutDataServiceProvider,
                                    appComponentImpl.providesLegacyAnalyticsMgrProvider,
                                    appComponentImpl.providesHeartRateServiceProvider,
                                    appComponentImpl.provideMusicManagerProvider,
                                    appComponentImpl.providesActiveWorkoutDataViewModelProvider,
                                    appComponentImpl.provideVolumeMixManagerProvider,
                                    appComponentImpl.providesProfileIconDataProviderImplProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.provideBluetoothConnectionErrorManagerProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesLauncherBroadcastManagerProvider,
                                    appComponentImpl.providesUserSelectionManagerProvider,
                                    appComponentImpl.providesBuildUtilsProvider));

            // The field name and the factory speak of Vi files, while the field type is the
            // coaching script contract. Code that looks up this presenter by type must use
            // DownloadCoachingScriptContract.Presenter.
            this.providesDownloadViFilesPresenterProvider =
                    DoubleCheck.provider(
                            PresenterModule_ProvidesDownloadViFilesPresenterFactory.create(
                                    presenterModuleParam,
                                    appComponentImpl.providesNetworkStateManagerProvider,
                                    appComponentImpl.providesCoachingEngineProvider,
                                    appComponentImpl.providesApplicationContextProvider,
                                    appComponentImpl.provideInteractionListenerManagerProvider,
                                    appComponentImpl.provideProgressBarTrackerProvider,
                                    appComponentImpl.provideAnalyticsSenderProvider,
                                    appComponentImpl.providesSettingsManagerProvider,
                                    appComponentImpl.providesAppConfigStorageProvider));
        }

        /**
         * Kept so that presenter() and presenter2() can reach the module after construction. The
         * cached presenters get it once, through initialize.
         */
        private final PresenterModule presenterModule;

        private final AppComponentImpl appComponentImpl;

        private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;

        /**
         * Set only by initialize, and null until it has run. The same holds for every provider
         * field below.
         */
        private Provider<HomeContract.Presenter> providesHomePresenterProvider;

        private Provider<EntryContract.Presenter> providesEntryPresenterProvider;

        private Provider<DeviceConnectionContract.Presenter>
                providesDeviceConnectionPresenterProvider;

        private Provider<RunSocialPlayerMIPContract.Presenter>
                providesRunSocialPlayerMIPPresenterProvider;

        private Provider<MaxTrainerTachometerContract.Presenter> providesTachometerPresenterProvider;

        private Provider<WorkoutSummaryContract.Presenter> provideWorkoutSummaryPresenterProvider;

        private Provider<CBikeWorkoutContract.Presenter> providesCBikeWorkoutPresenterProvider;

        private Provider<SbcTreadmillWorkoutContract.Presenter>
                providesSbcTreadmillWorkoutPresenterProvider;

        private Provider<DownloadCoachingScriptContract.Presenter>
                providesDownloadViFilesPresenterProvider;

        /**
         * The assignment order matters. initialize reads the appComponentImpl field rather than
         * the parameter, so that field must be set before the call. Otherwise every factory would
         * be handed providers read from a null reference.
         */
        private ConfigPersistentComponentImpl(
                AppComponentImpl appComponentImplParam,
                PresenterModule presenterModuleParam) {

            this.appComponentImpl = appComponentImplParam;
            this.presenterModule = presenterModuleParam;
            // Runs last, so that both final fields already hold their values when the providers
            // are built.
            initialize(presenterModuleParam);
        }
    }

    /**
     * Sets members on fragments through the application component's view model factory. The
     * fragments listed with empty inject methods receive nothing from it.
     */
    private static final class FragmentComponentImpl implements FragmentComponent {

        /**
         * The factory is fetched at injection time, not when this component is built. Each
         * fragment therefore gets whatever the provider returns at that moment. The same instance
         * is returned so the call can be used inline.
         */
        private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {

            NewPasswordFragment_MembersInjector.injectModelFactory(
                    instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same pattern as the new password fragment: only the model factory is set on the
         * instance.
         */
        private AdjustRecommendationsDialogFragment injectAdjustRecommendationsDialogFragment(
                AdjustRecommendationsDialogFragment instance) {

            AdjustRecommendationsDialogFragment_MembersInjector.injectModelFactory(
                    instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * This member is named viewModelFactory, not modelFactory, so the injector method name
         * differs from the other two.
         */
        private WorkoutInternetLostModalFragment injectWorkoutInternetLostModalFragment(
                WorkoutInternetLostModalFragment instance) {

            WorkoutInternetLostModalFragment_MembersInjector.injectViewModelFactory(
                    instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Source of the shared view model factory provider used by every inject helper above.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The interface requires this method, but nothing is set on the fragment here. The
         * instance is left unchanged.
         */
        @Override
        public void inject(MetricMessageDialogFragment metricMessageDialogFragment) {
        }

        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(GettingMembershipModalFragment gettingMembershipModalFragment) {
        }

        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(BiometricConsentModalFragment biometricConsentModalFragment) {
        }

        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(PairUserModalFragment pairUserModalFragment) {
        }

        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(DeleteWorkoutModalFragment deleteWorkoutModalFragment) {
        }

        /**
         * Nothing is set on this modal. The call leaves it as it was passed in.
         */
        @Override
        public void inject(ServiceDisconnectModalFragment serviceDisconnectModalFragment) {
        }
    }
}
