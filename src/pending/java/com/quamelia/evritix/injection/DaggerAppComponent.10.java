package com.quamelia.evritix.injection;

import android.content.Context;
import android.os.PowerManager;
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.ApiModule_ProvideVayAuthRequestInterceptorFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesVayMetaDataApiFactory;
import com.quamelia.evritix.injection.module.AppModule;
import com.quamelia.evritix.injection.module.AppModule_ProvideInteractionListenerManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidePasswordValidatorFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideQualtricsManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideQualtricsScreenManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideVolumeMixManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWorkoutServiceWrapperFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAssetManagerBroadcastManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAudioManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCBikeWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCoachingEngineFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCoachingManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesLocalWorkoutSyncServiceFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesMaxTrainerWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesNetworkStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesProfileIconDataProviderImplFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesProfileIconManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSbcTreadmillWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesScreenDimmingManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSubscriptionsManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesThresholdLoggerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesUserSelectionManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesVideoSubtitleManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesVolumeFaderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesWeightsWorkoutEngineFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesWeightsWorkoutManagerFactory;
import com.quamelia.evritix.injection.module.AppsAndServicesModule;
import com.quamelia.evritix.injection.module.ComparatorsModule;
import com.quamelia.evritix.injection.module.CoroutineScopeModule;
import com.quamelia.evritix.injection.module.DataModule;
import com.quamelia.evritix.injection.module.DataModule_ProvidesCardioTargetsManagerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesFitnessGoalsSaverFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUiWorkoutMapperFactory;
import com.quamelia.evritix.injection.module.DataSourceModule;
import com.quamelia.evritix.injection.module.DispatcherModule;
import com.quamelia.evritix.injection.module.EulaModule;
import com.quamelia.evritix.injection.module.GoogleFitModule;
import com.quamelia.evritix.injection.module.HeadphonesModule;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphoneConnectorFactory;
import com.quamelia.evritix.injection.module.HeadphonesModule_ProvideHeadphonesManagerImplFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesCompletedManagerFactory;
import com.quamelia.evritix.injection.module.LockScreenModule;
import com.quamelia.evritix.injection.module.LockScreenModule_ProvidePowerManagerFactory;
import com.quamelia.evritix.injection.module.LockScreenModule_ProvideStreamingEntertainmentProviderFactory;
import com.quamelia.evritix.injection.module.MetricsModule;
import com.quamelia.evritix.injection.module.MetricsModule_ProvideMetricMessageGeneratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvideMetricMessageInteractorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesActiveWorkoutDataViewModelFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesEtwMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesMetricFactoryFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MetricsModule_ProvidesVideoMetricsConfiguratorFactory;
import com.quamelia.evritix.injection.module.MusicModule;
import com.quamelia.evritix.injection.module.MusicModule_ProvideMusicManagerFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvidesMusicMapperFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvidesPlayerStateImplFactory;
import com.quamelia.evritix.injection.module.MusicModule_ProvidesRadioManagerFactory;
import com.quamelia.evritix.injection.module.RepositoryModule;
import com.quamelia.evritix.injection.module.RepositoryModule_ProvideHeadphonesRepositoryFactory;
import com.quamelia.evritix.injection.module.StorageModule;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesGenericErrorUtilFactory;
import com.quamelia.evritix.injection.module.StreamingModule;
import com.quamelia.evritix.injection.module.SupportModule;
import com.quamelia.evritix.injection.module.SupportModule_ProvideAppDataSyncServiceFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideAssetManagerNotifierFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideDataSenderFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideInternalDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideLogsCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvidePreferencesDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideRealmDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideViDataCollectorFactory;
import com.quamelia.evritix.injection.module.SupportModule_ProvideWorkoutDataCollectorFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule;
import com.quamelia.evritix.injection.module.VoiceSupportModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesVayRepositoryFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideAnalyticsSenderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideAudioConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideBluetoothConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideBuildConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideDeviceConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideLastSummaryIdStorageFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideLoggerFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideMachineConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidePermissionsConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideSessionConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvideWorkoutConfigurationProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesDevicePropertiesProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesMachinePropertiesProviderFactory;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.WifiStateManager;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector;
import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.managers.workouts.WorkoutManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.metrics.MetricMessageGenerator;
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor;
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;
import com.quamelia.evritix.support.AppDataService;
import com.quamelia.evritix.support.AssetManagerNotifier;
import com.quamelia.evritix.support.DataCollector;
import com.quamelia.evritix.support.DataSender;
import com.quamelia.evritix.ui.view.components.switchuser.SwitchUserViewModel_Factory;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel_Factory;
import com.quamelia.evritix.ui.view.modal.screen_lock.ScreenLockCodeViewModel_Factory;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;
import com.quamelia.evritix.util.validator.PasswordValidator;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;
import com.quamelia.evritix.viewmodel.ETWViewModel;
import com.quamelia.evritix.viewmodel.ETWViewModel_Factory;
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel;
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel_Factory;
import com.quamelia.evritix.viewmodel.RightDrawerVolumeViewModel_Factory;
import com.quamelia.evritix.viewmodel.SetFitnessGoalsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel;
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel;
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.profile.SetPasswordViewModel_Factory;
import com.quamelia.evritix.viewmodel.runningability.SetRunningAbilityViewModel_Factory;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import jrny.analytics.configurator.AudioConfigurationProvider;
import jrny.analytics.configurator.BluetoothConfigurationProvider;
import jrny.analytics.configurator.BuildConfigurationProvider;
import jrny.analytics.configurator.DeviceConfigurationProvider;
import jrny.analytics.configurator.MachineConfigurationProvider;
import jrny.analytics.configurator.PermissionsConfigurationProvider;
import jrny.analytics.configurator.SessionConfigurationProvider;
import jrny.analytics.configurator.WorkoutConfigurationProvider;
import jrny.analytics.logger.Logger;
import jrny.analytics.tracker.EventPropertiesFactoryProvider;
import jrny.analytics.tracker.JrnyEventTracker;

import okhttp3.Interceptor;

/**
 * Holds the generated wiring of the app's dependency graph. Each binding is a Provider, and the
 * way it is wrapped decides its lifetime.
 */
public final class DaggerAppComponent {

    /**
     * The component implementation. Provider fields are filled once during setup, and afterwards
     * they are only read. A field wrapped in DoubleCheck yields one lazily created instance for
     * the life of this component. A bare factory builds a new instance on every get().
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * A field whose factory captured another provider keeps that exact Provider object. So a
         * field must be assigned before any factory that takes it is created; otherwise the
         * factory keeps the earlier value.
         */
        private Provider<BindSmsCodeViewModel> bindSmsCodeViewModelProvider;
        private Provider<BindSmsViewModel> bindSmsViewModelProvider;
        private Provider<ChangeSmsCodeViewModel> changeSmsCodeViewModelProvider;
        private Provider<ChangeSmsViewModel> changeSmsViewModelProvider;
        private Provider<ChangeUserPasswordViewModel> changeUserPasswordViewModelProvider;
        private Provider<ETWViewModel> eTWViewModelProvider;
        private Provider<HeadphoneForgetViewModel> headphoneForgetViewModelProvider;
        private Provider<JrnyFilterViewModel> jrnyFilterViewModelProvider;
        private Provider<AccessManager> provideAccessTokenManagerProvider;
        private Provider<JrnyEventTracker> provideAnalyticsSenderProvider;
        private Provider<AppDataService> provideAppDataSyncServiceProvider;
        private Provider<AssetManagerNotifier> provideAssetManagerNotifierProvider;
        private Provider<AudioConfigurationProvider> provideAudioConfigurationProvider;
        private Provider<BluetoothConfigurationProvider> provideBluetoothConfigurationProvider;
        private Provider<BuildConfigurationProvider> provideBuildConfigurationProvider;
        private Provider<CheckPermissionsUtils> provideCheckPermissionsUtilsProvider;
        private Provider<DataSender> provideDataSenderProvider;
        private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider;
        private Provider<EventPropertiesFactoryProvider> provideEventPropertiesProviderFactoryProvider;
        private Provider<HeadphoneBroadcastReceiver> provideHeadphoneBroadcastReceiverProvider;
        private Provider<HeadphonesConnectionManager> provideHeadphoneConnectionManagerImplProvider;
        private Provider<HeadphoneConnector> provideHeadphoneConnectorProvider;
        private Provider<HeadphonesManager> provideHeadphonesManagerImplProvider;
        private Provider<HeadphonesRepository> provideHeadphonesRepositoryProvider;
        private Provider<InteractionListenerManager> provideInteractionListenerManagerProvider;
        private Provider<DataCollector> provideInternalDataCollectorProvider;
        private Provider<LastSummaryIdStorage> provideLastSummaryIdStorageProvider;
        private Provider<Logger> provideLoggerProvider;
        private Provider<DataCollector> provideLogsCollectorProvider;
        private Provider<MachineConfigurationProvider> provideMachineConfigurationProvider;
        private Provider<MetricMessageGenerator> provideMetricMessageGeneratorProvider;
        private Provider<MetricMessageSpeedInclineInteractor> provideMetricMessageInteractorProvider;
        private Provider<MusicManager> provideMusicManagerProvider;
        private Provider<PasswordValidator> providePasswordValidatorProvider;
        private Provider<PermissionsConfigurationProvider> providePermissionsConfigurationProvider;
        private Provider<PowerManager> providePowerManagerProvider;
        private Provider<DataCollector> providePreferencesDataCollectorProvider;
        private Provider<QualtricsJRNYManager> provideQualtricsManagerProvider;
        private Provider<QualtricsScreenManager> provideQualtricsScreenManagerProvider;
        private Provider<DataCollector> provideRealmDataCollectorProvider;
        private Provider<SessionConfigurationProvider> provideSessionConfigurationProvider;
        private Provider<ScreenLockManager> provideStreamingEntertainmentProvider;
        private Provider<UserAdditionalDataRepository> provideUserAdditionalDataRepositoryProvider;
        private Provider<Interceptor> provideVayAuthRequestInterceptorProvider;
        private Provider<DataCollector> provideViDataCollectorProvider;
        private Provider<VoiceSupportManager> provideVoiceSupportManagerProvider;
        private Provider<VolumeMixManager> provideVolumeMixManagerProvider;
        private Provider<WifiStateManager> provideWifiStateManagerProvider;
        private Provider<WorkoutConfigurationProvider> provideWorkoutConfigurationProvider;
        private Provider<DataCollector> provideWorkoutDataCollectorProvider;
        private Provider<WorkoutManager> provideWorkoutManagerProvider;
        private Provider<WorkoutServiceWrapper> provideWorkoutServiceWrapperProvider;
        private Provider<ActiveWorkoutDataViewModel> providesActiveWorkoutDataViewModelProvider;
        private Provider<ActiveWorkoutMetricsManager> providesActiveWorkoutMetricsManagerProvider;
        private Provider<AnalyzerUseCases> providesAnalyzerUseCasesProvider;
        private Provider<ApiWrapper> providesApiManagerProvider;
        private Provider<AppConfigStorage> providesAppConfigStorageProvider;
        private Provider<Context> providesApplicationContextProvider;
        private Provider<AssetManagerBroadcastManager> providesAssetManagerBroadcastManagerProvider;
        private Provider<AudioCoachFactory> providesAudioCoachFactoryProvider;

        /**
         * Builds this slice of the graph in dependency order. Each statement may pass only fields
         * already assigned above it, or DelegateFactory fields, which are allowed to be filled
         * later. Running this method a second time would call setDelegate again on the same
         * DelegateFactory instances, which Dagger rejects with IllegalStateException.
         */
        private void initialize2(AppModule appModule, DataModule dataModule, StorageModule storageModule,
                JrnyContentModule jrnyContentModule, ApiModule apiModule, DataSourceModule dataSourceModule,
                GoogleFitModule googleFitModule, MetricsModule metricsModule, StreamingModule streamingModule,
                MusicModule musicModule, LockScreenModule lockScreenModule, AppsAndServicesModule appsAndServicesModule,
                WeightsWorkoutModule weightsWorkoutModule, AnalyticsModule analyticsModule,
                HeadphonesModule headphonesModule, RepositoryModule repositoryModule, EulaModule eulaModule,
                UserDetailsModule userDetailsModule, SupportModule supportModule,
                ComparatorsModule comparatorsModule, VoiceSupportModule voiceSupportModule,
                CoroutineScopeModule coroutineScopeModule, DispatcherModule dispatcherModule) {
            // Scoped, so one coaching engine is shared. It is assigned both to the field and to a
            // local so the audio manager binding below can take it directly. It must exist before
            // the audio manager, weights, and per-machine workout managers are built.
            Provider coachingEngineProvider = providesCoachingEngineProvider = DoubleCheck.provider(AppModule_ProvidesCoachingEngineFactory.create(appModule,
                    providesUserSessionManagerProvider, provideVoiceSupportManagerProvider,
                    providesAudioCoachFactoryProvider, providesCoachingScriptRepositoryProvider,
                    providesBuildUtilsProvider, providesApplicationContextProvider, providesGlobalScopeProvider,
                    providesIoDispatcherProvider));
            // providesAudioManagerProvider is a DelegateFactory that factories may already hold.
            // Setting the delegate here makes all of them resolve to this single audio manager. A
            // get() before this line throws IllegalStateException, and setDelegate also fails if
            // the field does not hold a DelegateFactory.
            DelegateFactory.setDelegate(providesAudioManagerProvider,
                    DoubleCheck.provider(AppModule_ProvidesAudioManagerFactory.create(appModule,
                    providesApplicationContextProvider, providesSettingsManagerProvider,
                    providesLauncherBroadcastManagerProvider, coachingEngineProvider, providesBuildUtilsProvider)));
            // Scoped subtitle manager. The weights video use cases take it through the local on
            // the next statement.
            Provider videoSubtitleManagerProvider = providesVideoSubtitleManagerProvider = DoubleCheck.provider(AppModule_ProvidesVideoSubtitleManagerFactory.create(appModule,
                    providesSettingsManagerProvider));
            // Takes the audio manager through the DelegateFactory field, so this works even though
            // the audio manager's real provider was only just set.
            Provider weightsWorkoutVideoUseCasesProvider = providesWeightsWorkoutVideoUseCasesProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory.create(weightsWorkoutModule,
                    providesApplicationContextProvider, providesAudioManagerProvider, videoSubtitleManagerProvider));
            // Scoped engine shared by the workout service wrapper, the local workout sync service,
            // and the weights workout manager. Because of that sharing, it must be assigned before
            // all three.
            Provider weightsWorkoutEngineProvider = providesWeightsWorkoutEngineProvider = DoubleCheck.provider(AppModule_ProvidesWeightsWorkoutEngineFactory.create(appModule,
                    providesHeartRateServiceProvider, weightsWorkoutVideoUseCasesProvider));
            // Not scoped, so each get() builds a new WorkoutServiceWrapper around the shared
            // weights engine. It must be assigned before the workout configuration provider
            // captures it.
            provideWorkoutServiceWrapperProvider = AppModule_ProvideWorkoutServiceWrapperFactory.create(appModule,
                    providesPickerBarDataStoreProvider, providesConsoleConnectionWrapperProvider, weightsWorkoutEngineProvider);
            // One LastSummaryIdStorage instance is shared by workout analytics configuration and
            // every per-machine workout manager, so they all see the same stored id.
            Provider lastSummaryIdStorageProvider = provideLastSummaryIdStorageProvider = DoubleCheck.provider(AnalyticsModule_ProvideLastSummaryIdStorageFactory.create(analyticsModule));
            // The workout configuration provider is created and stored in its field inline. The
            // event properties factory therefore receives the same scoped instance the field
            // exposes.
            Provider eventPropertiesProviderFactoryProvider = provideEventPropertiesProviderFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory.create(analyticsModule,
                    provideWorkoutConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideWorkoutConfigurationProviderFactory.create(analyticsModule,
                    provideWorkoutServiceWrapperProvider, lastSummaryIdStorageProvider))));
            // Fills the DelegateFactory already handed out for the analytics sender. The network
            // state manager and the workout managers below capture this field and get this one
            // sender.
            DelegateFactory.setDelegate(provideAnalyticsSenderProvider,
                    DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSenderFactory.create(analyticsModule, eventPropertiesProviderFactoryProvider)));
            // Also a DelegateFactory fill. It takes provideAnalyticsSenderProvider, which is
            // usable because that provider's delegate was set just above.
            DelegateFactory.setDelegate(providesNetworkStateManagerProvider,
                    DoubleCheck.provider(AppModule_ProvidesNetworkStateManagerFactory.create(appModule,
                    providesApplicationContextProvider, provideWifiStateManagerProvider, provideAnalyticsSenderProvider)));
            // Scoped. It is consumed only by the MaxTrainer and CBike workout managers, not the
            // treadmill one.
            providesCoachingManagerProvider = DoubleCheck.provider(AppModule_ProvidesCoachingManagerFactory.create(appModule,
                    providesHalManagerProvider, providesConsoleConnectionWrapperProvider));
            // Scoped. It must be assigned before the radio manager, local sync service, workout
            // managers, and asset manager notifier capture it.
            providesAssetManagerBroadcastManagerProvider = DoubleCheck.provider(AppModule_ProvidesAssetManagerBroadcastManagerFactory.create(appModule,
                    providesBluetoothStateManagerProvider, providesMachineConnectionWrapperProvider,
                    providesUserSessionManagerProvider, providesAudioManagerProvider,
                    providesApplicationContextProvider, providesHeartRateServiceProvider,
                    providesConsoleConnectionWrapperProvider, providesSettingsManagerProvider,
                    providesBuildUtilsProvider));
            // Scoped mapper shared by the radio manager and the music manager.
            providesMusicMapperProvider = DoubleCheck.provider(MusicModule_ProvidesMusicMapperFactory.create(musicModule,
                    providesApplicationContextProvider));
            // Not scoped, so every consumer gets its own volume fader.
            providesVolumeFaderProvider = AppModule_ProvidesVolumeFaderFactory.create(appModule);
            // The cast keeps the concrete factory type, because the assignment expression has the
            // field's Provider type. The factory is not scoped, so the radio manager and music
            // manager each build their own player state object through the same factory.
            MusicModule_ProvidesPlayerStateImplFactory playerStateImplFactory = (MusicModule_ProvidesPlayerStateImplFactory) (providesPlayerStateImplProvider = MusicModule_ProvidesPlayerStateImplFactory.create(musicModule));
            // The radio manager needs the mapper, fader, and player state assigned on the lines
            // just above.
            Provider radioManagerProvider = providesRadioManagerProvider = DoubleCheck.provider(MusicModule_ProvidesRadioManagerFactory.create(musicModule,
                    providesApplicationContextProvider, providesAssetManagerBroadcastManagerProvider,
                    providesMusicMapperProvider, providesVolumeFaderProvider, playerStateImplFactory, providesSettingsManagerProvider,
                    providesAppConfigStorageProvider));
            // One MusicManager. The screen dimming manager, legacy analytics, volume mix, and all
            // workout managers depend on it, so it has to come before them.
            Provider musicManagerProvider = provideMusicManagerProvider = DoubleCheck.provider(MusicModule_ProvideMusicManagerFactory.create(musicModule,
                    providesAudioManagerProvider, radioManagerProvider, providesMusicMapperProvider,
                    providesPlayerStateImplProvider));
            // Depends on the music manager, so it follows it.
            providesScreenDimmingManagerProvider = DoubleCheck.provider(AppModule_ProvidesScreenDimmingManagerFactory.create(appModule,
                    providesApplicationContextProvider, providesLauncherBroadcastManagerProvider,
                    providesUserSessionServiceProvider, providesUserSessionManagerProvider,
                    providesSettingsManagerProvider, musicManagerProvider));
            // Scoped threshold logger. The user selection manager and the interaction listener
            // manager share it.
            Provider thresholdLoggerProvider = providesThresholdLoggerProvider = DoubleCheck.provider(AppModule_ProvidesThresholdLoggerFactory.create(appModule,
                    providesAppConfigStorageProvider, providesBuildUtilsProvider));
            // Needs the screen dimming manager and threshold logger built above.
            Provider userSelectionManagerProvider = providesUserSelectionManagerProvider = DoubleCheck.provider(AppModule_ProvidesUserSelectionManagerFactory.create(appModule,
                    providesUserSessionManagerProvider, providesAppConfigStorageProvider,
                    providesFirebaseConfigRepositoryProvider, providesScreenDimmingManagerProvider, thresholdLoggerProvider,
                    providesLauncherBroadcastManagerProvider, providesBuildUtilsProvider));
            // The interaction listener manager is created and stored inline. The screen manager
            // wraps that same scoped instance, and later view models reuse it through the field.
            Provider qualtricsScreenManagerProvider = provideQualtricsScreenManagerProvider = DoubleCheck.provider(AppModule_ProvideQualtricsScreenManagerFactory.create(appModule,
                    provideInteractionListenerManagerProvider = DoubleCheck.provider(AppModule_ProvideInteractionListenerManagerFactory.create(appModule,
                    providesScreenDimmingManagerProvider, userSelectionManagerProvider, providesThresholdLoggerProvider))));
            // The tracker itself is not scoped, but the manager it wraps is assigned inline as a
            // scoped singleton. Each tracker built therefore shares one manager.
            providesQualtricsAnalyticsTrackerProvider = AnalyticsModule_ProvidesQualtricsAnalyticsTrackerFactory.create(analyticsModule,
                    provideQualtricsManagerProvider = DoubleCheck.provider(AppModule_ProvideQualtricsManagerFactory.create(appModule,
                    providesApplicationContextProvider, qualtricsScreenManagerProvider, providesFirebaseConfigRepositoryProvider,
                    providesAppConfigStorageProvider)));
            // Analytics configuration and property providers follow. Each property provider needs
            // the logger and the configuration providers it reads, so those come first.
            provideLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideLoggerFactory.create(analyticsModule));
            provideBuildConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideBuildConfigurationProviderFactory.create(analyticsModule,
                    providesBuildUtilsProvider));
            provideAudioConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideAudioConfigurationProviderFactory.create(analyticsModule,
                    providesAudioManagerProvider));
            provideBluetoothConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideBluetoothConfigurationProviderFactory.create(analyticsModule,
                    providesBluetoothStateManagerProvider));
            providePermissionsConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvidePermissionsConfigurationProviderFactory.create(analyticsModule,
                    providesApplicationContextProvider));
            // Kept in a local because both the device properties and the machine properties
            // providers take this same instance.
            Provider deviceConfigurationProvider = provideDeviceConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideDeviceConfigurationProviderFactory.create(analyticsModule,
                    providesApplicationContextProvider, providesSettingsManagerProvider));
            // Needs the logger plus the build, audio, Bluetooth, permissions, and device
            // configuration providers assigned above.
            providesDevicePropertiesProvider = DoubleCheck.provider(AnalyticsModule_ProvidesDevicePropertiesProviderFactory.create(analyticsModule,
                    provideLoggerProvider, provideBuildConfigurationProvider, provideAudioConfigurationProvider,
                    provideBluetoothConfigurationProvider, providePermissionsConfigurationProvider, deviceConfigurationProvider));
            // The session configuration reads the user session and access manager. The account
            // properties provider on the next statement wraps this instance.
            Provider sessionConfigurationProvider = provideSessionConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideSessionConfigurationProviderFactory.create(analyticsModule,
                    providesUserSessionManagerProvider, provideAccessTokenManagerProvider));
            providesJrnyAccountPropertiesProvider = DoubleCheck.provider(AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory.create(analyticsModule,
                    provideLoggerProvider, sessionConfigurationProvider));
            // Shared by the machine properties provider and, through the field, the legacy
            // analytics manager.
            Provider machineConfigurationProvider = provideMachineConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvideMachineConfigurationProviderFactory.create(analyticsModule,
                    providesMachineConnectionWrapperProvider));
            Provider machinePropertiesProvider = providesMachinePropertiesProvider = DoubleCheck.provider(AnalyticsModule_ProvidesMachinePropertiesProviderFactory.create(analyticsModule,
                    provideLoggerProvider, machineConfigurationProvider, deviceConfigurationProvider));
            // Must follow every input it captures: the music manager, qualtrics tracker, and
            // device, account, and machine property providers. The per-machine workout managers
            // take this field next.
            providesLegacyAnalyticsMgrProvider = DoubleCheck.provider(AnalyticsModule_ProvidesLegacyAnalyticsMgrFactory.create(analyticsModule,
                    provideMusicManagerProvider, providesQualtricsAnalyticsTrackerProvider,
                    providesDevicePropertiesProvider, providesJrnyAccountPropertiesProvider, machinePropertiesProvider,
                    provideMachineConfigurationProvider));
            // Depends on the shared weights engine and on the analytics sender DelegateFactory. It
            // must precede every workout manager that takes it.
            providesLocalWorkoutSyncServiceProvider = DoubleCheck.provider(AppModule_ProvidesLocalWorkoutSyncServiceFactory.create(appModule,
                    providesApiManagerProvider, providesUserSessionManagerProvider,
                    providesConsoleConnectionWrapperProvider, providesNetworkStateManagerProvider,
                    providesJrnyContentManagerProvider, providesApplicationContextProvider,
                    providesWorkoutSummaryRepositoryProvider, providesAssetManagerBroadcastManagerProvider,
                    providesHistoryDataSourceFactoryProvider, provideAnalyticsSenderProvider,
                    providesMachineConnectionWrapperProvider, providesWeightsWorkoutEngineProvider));
            // Built after the music manager and before the workout managers and the volume view
            // model that capture it.
            provideVolumeMixManagerProvider = DoubleCheck.provider(AppModule_ProvideVolumeMixManagerFactory.create(appModule,
                    provideAccessTokenManagerProvider, provideMusicManagerProvider, providesAudioManagerProvider));
            // Declared separately so the same scoped instance can be stored in the field and
            // passed directly below.
            Provider completedManagerProvider;
            providesCompletedManagerProvider = completedManagerProvider = DoubleCheck.provider(JrnyContentModule_ProvidesCompletedManagerFactory.create(jrnyContentModule,
                    providesJrnyContentManagerProvider));
            // The MaxTrainer, treadmill, and CBike managers share almost the same inputs. Every
            // shared singleton they take, such as legacy analytics, local sync, volume mix, and
            // the completed manager, must already be assigned here.
            providesMaxTrainerWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesMaxTrainerWorkoutManagerFactory.create(appModule,
                    providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesCoachingManagerProvider,
                    providesApplicationContextProvider, providesCacheManagerProvider,
                    providesLegacyAnalyticsMgrProvider, provideMusicManagerProvider,
                    providesLocalWorkoutSyncServiceProvider, providesWorkoutSummaryRepositoryProvider,
                    providesLauncherBroadcastManagerProvider, providesMachineConnectionWrapperProvider,
                    provideVolumeMixManagerProvider, provideAnalyticsSenderProvider,
                    provideInteractionListenerManagerProvider, completedManagerProvider, providesAssetManagerBroadcastManagerProvider,
                    providesSettingsManagerProvider, providesAppConfigStorageProvider,
                    provideLastSummaryIdStorageProvider, providesCoachingEngineProvider, providesBuildUtilsProvider));
            // The treadmill manager differs from the other two by taking no coaching manager.
            providesSbcTreadmillWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesSbcTreadmillWorkoutManagerFactory.create(appModule,
                    providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesApplicationContextProvider,
                    providesCacheManagerProvider, providesLegacyAnalyticsMgrProvider, provideMusicManagerProvider,
                    providesLocalWorkoutSyncServiceProvider, providesWorkoutSummaryRepositoryProvider,
                    providesLauncherBroadcastManagerProvider, providesMachineConnectionWrapperProvider,
                    provideVolumeMixManagerProvider, provideAnalyticsSenderProvider,
                    provideInteractionListenerManagerProvider, providesCompletedManagerProvider,
                    providesAssetManagerBroadcastManagerProvider, providesSettingsManagerProvider,
                    providesAppConfigStorageProvider, provideLastSummaryIdStorageProvider,
                    providesCoachingEngineProvider, providesBuildUtilsProvider));
            // The CBike manager takes the coaching manager as the MaxTrainer one does.
            providesCBikeWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesCBikeWorkoutManagerFactory.create(appModule,
                    providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesApplicationContextProvider,
                    providesCacheManagerProvider, providesCoachingManagerProvider, providesLegacyAnalyticsMgrProvider,
                    provideMusicManagerProvider, providesLocalWorkoutSyncServiceProvider,
                    providesWorkoutSummaryRepositoryProvider, providesLauncherBroadcastManagerProvider,
                    providesMachineConnectionWrapperProvider, provideVolumeMixManagerProvider,
                    provideAnalyticsSenderProvider, provideInteractionListenerManagerProvider,
                    providesCompletedManagerProvider, providesAssetManagerBroadcastManagerProvider,
                    providesSettingsManagerProvider, providesAppConfigStorageProvider,
                    provideLastSummaryIdStorageProvider, providesCoachingEngineProvider, providesBuildUtilsProvider));
            // The four configurators below are not scoped. The combined metrics configurator that
            // consumes them is scoped, so through it each is built once.
            providesFloatingBarMetricsConfiguratorProvider = MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider);
            providesProgramTachMetricsConfiguratorProvider = MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider);
            providesVideoMetricsConfiguratorProvider = MetricsModule_ProvidesVideoMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider);
            // The cast keeps the concrete factory type out of a Provider-typed assignment, so it
            // can be passed straight into the combined configurator.
            MetricsModule_ProvidesEtwMetricsConfiguratorFactory etwMetricsConfiguratorFactory = (MetricsModule_ProvidesEtwMetricsConfiguratorFactory) (providesEtwMetricsConfiguratorProvider = MetricsModule_ProvidesEtwMetricsConfiguratorFactory.create(metricsModule,
                    providesSettingsManagerProvider));
            // The metrics configurator is created and stored inline. The active workout metrics
            // manager wraps that same scoped instance.
            providesActiveWorkoutMetricsManagerProvider = DoubleCheck.provider(MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory.create(metricsModule,
                    providesMetricsConfiguratorProvider = DoubleCheck.provider(MetricsModule_ProvidesMetricsConfiguratorFactory.create(metricsModule,
                    providesFloatingBarMetricsConfiguratorProvider, providesProgramTachMetricsConfiguratorProvider,
                    providesVideoMetricsConfiguratorProvider, etwMetricsConfiguratorFactory))));
            // The receiver and repository are scoped. The connector and the connection manager
            // both get the same two instances.
            provideHeadphoneBroadcastReceiverProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphoneBroadcastReceiverFactory.create(headphonesModule));
            Provider headphonesRepositoryProvider = provideHeadphonesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHeadphonesRepositoryFactory.create(repositoryModule));
            Provider headphoneConnectorProvider = provideHeadphoneConnectorProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphoneConnectorFactory.create(headphonesModule,
                    providesApplicationContextProvider, provideHeadphoneBroadcastReceiverProvider, headphonesRepositoryProvider));
            // Gets the connector built on the line before, so the connection manager and any other
            // connector consumer share one connector.
            provideHeadphoneConnectionManagerImplProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphoneConnectionManagerImplFactory.create(headphonesModule,
                    providesApplicationContextProvider, provideHeadphoneBroadcastReceiverProvider,
                    provideHeadphonesRepositoryProvider, headphoneConnectorProvider, provideCheckPermissionsUtilsProvider));
            // The headphones manager depends only on build utils.
            provideHeadphonesManagerImplProvider = DoubleCheck.provider(HeadphonesModule_ProvideHeadphonesManagerImplFactory.create(headphonesModule,
                    providesBuildUtilsProvider));
            providesGenericErrorUtilProvider = DoubleCheck.provider(StorageModule_ProvidesGenericErrorUtilFactory.create(storageModule,
                    providesAppConfigStorageProvider, providesMachineConnectionWrapperProvider));
            // The message generator is not scoped. The cast lets the concrete factory be passed to
            // the interactor factory below.
            MetricsModule_ProvideMetricMessageGeneratorFactory metricMessageGeneratorFactory = (MetricsModule_ProvideMetricMessageGeneratorFactory) (provideMetricMessageGeneratorProvider = MetricsModule_ProvideMetricMessageGeneratorFactory.create(metricsModule,
                    providesMachineConnectionWrapperProvider));
            // Also not scoped. Each interactor get() builds a fresh generator through the factory
            // above.
            MetricsModule_ProvideMetricMessageInteractorFactory metricMessageInteractorFactory = (MetricsModule_ProvideMetricMessageInteractorFactory) (provideMetricMessageInteractorProvider = MetricsModule_ProvideMetricMessageInteractorFactory.create(metricsModule,
                    providesConsoleConnectionWrapperProvider, metricMessageGeneratorFactory));
            // The active workout data view model is assigned inline as a scoped singleton. The
            // metric factory and the field refer to the same instance.
            providesMetricFactoryProvider = DoubleCheck.provider(MetricsModule_ProvidesMetricFactoryFactory.create(metricsModule,
                    providesActiveWorkoutDataViewModelProvider = DoubleCheck.provider(MetricsModule_ProvidesActiveWorkoutDataViewModelFactory.create(metricsModule,
                    providesUserSessionManagerProvider, metricMessageInteractorFactory))));
            // The data collectors below are not scoped, so each get() builds a new collector. Only
            // the workout collector needs more than the app context.
            provideLogsCollectorProvider = SupportModule_ProvideLogsCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            provideRealmDataCollectorProvider = SupportModule_ProvideRealmDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            provideViDataCollectorProvider = SupportModule_ProvideViDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            providePreferencesDataCollectorProvider = SupportModule_ProvidePreferencesDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            provideWorkoutDataCollectorProvider = SupportModule_ProvideWorkoutDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider, providesWorkoutSummaryRepositoryProvider);
            provideInternalDataCollectorProvider = SupportModule_ProvideInternalDataCollectorFactory.create(supportModule,
                    providesApplicationContextProvider);
            // Scoped. There is one data sender for the app data sync service.
            provideDataSenderProvider = DoubleCheck.provider(SupportModule_ProvideDataSenderFactory.create(supportModule,
                    providesApplicationContextProvider, providesSettingsManagerProvider));
            // Scoped notifier over the shared asset manager broadcast manager. It is passed to the
            // sync service through this local.
            Provider assetManagerNotifierProvider = provideAssetManagerNotifierProvider = DoubleCheck.provider(SupportModule_ProvideAssetManagerNotifierFactory.create(supportModule,
                    providesAssetManagerBroadcastManagerProvider));
            // Takes the six collectors, the summary repository, the sender, and the notifier. All
            // of them must be assigned above.
            provideAppDataSyncServiceProvider = DoubleCheck.provider(SupportModule_ProvideAppDataSyncServiceFactory.create(supportModule,
                    provideLogsCollectorProvider, provideRealmDataCollectorProvider, provideViDataCollectorProvider,
                    providePreferencesDataCollectorProvider, provideWorkoutDataCollectorProvider,
                    provideInternalDataCollectorProvider, providesWorkoutSummaryRepositoryProvider,
                    provideDataSenderProvider, assetManagerNotifierProvider));
            providesCardioTargetsManagerProvider = DoubleCheck.provider(DataModule_ProvidesCardioTargetsManagerFactory.create(dataModule,
                    providesApiManagerProvider, providesPickerBarDataStoreProvider, providesUserSessionManagerProvider));
            providesSubscriptionsManagerProvider = DoubleCheck.provider(AppModule_ProvidesSubscriptionsManagerFactory.create(appModule,
                    providesApiManagerProvider, providesUserSessionManagerProvider, providesApplicationContextProvider));
            // The field name says "streaming entertainment", but it holds a ScreenLockManager.
            // Consumers use this field to get the screen lock manager.
            provideStreamingEntertainmentProvider = DoubleCheck.provider(LockScreenModule_ProvideStreamingEntertainmentProviderFactory.create(lockScreenModule,
                    providesFirebaseConfigRepositoryProvider, providesSettingsManagerProvider,
                    providesBuildUtilsProvider));
            // Scoped, so one PowerManager handle is obtained from the application context.
            providePowerManagerProvider = DoubleCheck.provider(LockScreenModule_ProvidePowerManagerFactory.create(lockScreenModule,
                    providesApplicationContextProvider));
            // The profile icon manager must exist before the icon data provider that wraps it. The
            // switch user view model then takes the data provider.
            Provider profileIconManagerProvider = providesProfileIconManagerProvider = DoubleCheck.provider(AppModule_ProvidesProfileIconManagerFactory.create(appModule,
                    providesSettingsManagerProvider));
            Provider profileIconDataProviderImplProvider = providesProfileIconDataProviderImplProvider = DoubleCheck.provider(AppModule_ProvidesProfileIconDataProviderImplFactory.create(appModule,
                    providesUserSessionManagerProvider, profileIconManagerProvider));
            // Not scoped, so each get() builds a new SwitchUserViewModel.
            switchUserViewModelProvider = SwitchUserViewModel_Factory.create(providesApplicationContextProvider,
                    providesUserSessionManagerProvider, providesNetworkStateManagerProvider,
                    providesMachineConnectionWrapperProvider, providesConsoleConnectionWrapperProvider,
                    providesMachineProfileManagerProvider, providesLegacyAnalyticsMgrProvider, profileIconDataProviderImplProvider,
                    providesBuildUtilsProvider);
            // The config repository is assigned inline and reused by the metadata repository and
            // the repository below. The interceptor is scoped and built from it.
            Provider vayAuthRequestInterceptorProvider = provideVayAuthRequestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideVayAuthRequestInterceptorFactory.create(apiModule,
                    providesVayConfigRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayConfigRepositoryFactory.create(weightsWorkoutModule,
                    providesAppConfigStorageProvider))));
            // The metadata API is assigned inline and receives the same scoped interceptor and
            // Gson. The metadata repository wraps that API.
            providesVayMetadataRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayMetadataRepositoryFactory.create(weightsWorkoutModule,
                    providesVayMetaDataApiProvider = DoubleCheck.provider(ApiModule_ProvidesVayMetaDataApiFactory.create(apiModule,
                    providesGsonProvider, vayAuthRequestInterceptorProvider)), providesUserSessionManagerProvider,
                    providesVayConfigRepositoryProvider));
            // Must exist before the repository and analyzer use cases, which both take it.
            Provider vayMappingConfigRepositoryProvider = providesVayMappingConfigRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayMappingConfigRepositoryFactory.create(weightsWorkoutModule,
                    providesApiManagerProvider));
            // Declared separately so the same scoped instance goes to the field and to the weights
            // workout manager below.
            Provider analyzerUseCasesProvider;
            // The repository is assigned inline from the config, metadata, and mapping
            // repositories built above. The analyzer use cases wrap it.
            providesAnalyzerUseCasesProvider = analyzerUseCasesProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesAnalyzerUseCasesFactory.create(weightsWorkoutModule,
                    providesVayRepositoryProvider = DoubleCheck.provider(WeightsWorkoutModule_ProvidesVayRepositoryFactory.create(weightsWorkoutModule,
                    providesApplicationContextProvider, providesVayConfigRepositoryProvider,
                    providesVayMetadataRepositoryProvider, providesUserSessionManagerProvider, vayMappingConfigRepositoryProvider,
                    providesSettingsManagerProvider)), providesVayMappingConfigRepositoryProvider));
            // Needs the analyzer use cases, the shared weights engine, video use cases, volume
            // mix, and the completed manager. All of these are assigned above.
            Provider weightsWorkoutManagerProvider = providesWeightsWorkoutManagerProvider = DoubleCheck.provider(AppModule_ProvidesWeightsWorkoutManagerFactory.create(appModule,
                    providesWeightsWorkoutEngineProvider, providesApiManagerProvider,
                    providesUserSessionManagerProvider, providesBluetoothStateManagerProvider,
                    providesNetworkStateManagerProvider, providesApplicationContextProvider,
                    providesCacheManagerProvider, providesLegacyAnalyticsMgrProvider, analyzerUseCasesProvider,
                    provideMusicManagerProvider, providesLocalWorkoutSyncServiceProvider,
                    providesWorkoutSummaryRepositoryProvider, providesLauncherBroadcastManagerProvider,
                    providesMachineConnectionWrapperProvider, providesWeightsWorkoutVideoUseCasesProvider,
                    provideAnalyticsSenderProvider, provideInteractionListenerManagerProvider,
                    provideVolumeMixManagerProvider, providesCompletedManagerProvider,
                    providesAssetManagerBroadcastManagerProvider, providesSettingsManagerProvider,
                    providesAppConfigStorageProvider, provideLastSummaryIdStorageProvider, providesBuildUtilsProvider));
            // Not scoped. Each get() builds a new WorkoutManager, and each one wraps the same four
            // scoped per-machine managers. The cast keeps the concrete factory so it can be passed
            // to the ETW view model factory.
            AppModule_ProvideWorkoutManagerFactory workoutManagerFactory = (AppModule_ProvideWorkoutManagerFactory) (provideWorkoutManagerProvider = AppModule_ProvideWorkoutManagerFactory.create(appModule,
                    providesPickerBarDataStoreProvider, providesCBikeWorkoutManagerProvider,
                    providesSbcTreadmillWorkoutManagerProvider, providesMaxTrainerWorkoutManagerProvider, weightsWorkoutManagerProvider));
            // View model factories are not scoped, so each get() builds a new view model instance.
            eTWViewModelProvider = ETWViewModel_Factory.create(providesApplicationContextProvider,
                    provideHeadphonesManagerImplProvider, provideHeadphoneConnectionManagerImplProvider,
                    providesHeartRateServiceProvider, workoutManagerFactory, providesAppConfigStorageProvider,
                    providesMachineConnectionWrapperProvider, providesLanguageManagerProvider);
            headphoneForgetViewModelProvider = HeadphoneForgetViewModel_Factory.create(provideHeadphoneConnectionManagerImplProvider);
            // Scoped. The change password and set password view models share one validator through
            // this local and the field.
            Provider passwordValidatorProvider = providePasswordValidatorProvider = DoubleCheck.provider(AppModule_ProvidePasswordValidatorFactory.create(appModule));
            changeUserPasswordViewModelProvider = ChangeUserPasswordViewModel_Factory.create(providesUserSessionServiceProvider,
                    providesLegacyAnalyticsMgrProvider, providesGenericErrorUtilProvider, passwordValidatorProvider,
                    providesBuildUtilsProvider);
            changeSmsCodeViewModelProvider = ChangeSmsCodeViewModel_Factory.create(providesApplicationContextProvider,
                    providesUserSessionServiceProvider);
            changeSmsViewModelProvider = ChangeSmsViewModel_Factory.create(providesUserSessionServiceProvider);
            bindSmsCodeViewModelProvider = BindSmsCodeViewModel_Factory.create(providesUserSessionServiceProvider);
            bindSmsViewModelProvider = BindSmsViewModel_Factory.create(providesUserSessionServiceProvider);
            setPasswordViewModelProvider = SetPasswordViewModel_Factory.create(providesUserSessionServiceProvider,
                    providePasswordValidatorProvider);
            screenLockCodeViewModelProvider = ScreenLockCodeViewModel_Factory.create(providesLegacyAnalyticsMgrProvider,
                    providesScreenDimmingManagerProvider, providesFirebaseConfigRepositoryProvider);
            jrnyFilterViewModelProvider = JrnyFilterViewModel_Factory.create(providesLegacyAnalyticsMgrProvider,
                    providesMachineConnectionWrapperProvider, providesPickerBarDataStoreProvider,
                    provideAnalyticsSenderProvider);
            // Scoped saver over the additional user data repository. It is passed to the fitness
            // goals view model through this local.
            Provider fitnessGoalsSaverProvider = providesFitnessGoalsSaverProvider = DoubleCheck.provider(DataModule_ProvidesFitnessGoalsSaverFactory.create(dataModule,
                    provideUserAdditionalDataRepositoryProvider));
            setFitnessGoalsViewModelProvider = SetFitnessGoalsViewModel_Factory.create(providesApiManagerProvider,
                    provideUserAdditionalDataRepositoryProvider, providesHalManagerProvider,
                    provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider, fitnessGoalsSaverProvider);
            setRunningAbilityViewModelProvider = SetRunningAbilityViewModel_Factory.create(providesSettingsManagerProvider,
                    providesHalManagerProvider, providesApiManagerProvider, providesViManagerProvider,
                    provideInteractionListenerManagerProvider, provideAnalyticsSenderProvider);
            rightDrawerVolumeViewModelProvider = RightDrawerVolumeViewModel_Factory.create(providesApplicationContextProvider,
                    providesAudioManagerProvider, provideVolumeMixManagerProvider,
                    provideInteractionListenerManagerProvider);
            // Scoped mapper. It needs the access manager and the user session, so it is built
            // after the other session consumers.
            providesUiWorkoutMapperProvider = DoubleCheck.provider(DataModule_ProvidesUiWorkoutMapperFactory.create(dataModule,
                    providesApplicationContextProvider, providesUserSessionManagerProvider,
                    provideAccessTokenManagerProvider, providesPickerBarDataStoreProvider,
                    providesFirebaseConfigRepositoryProvider));
        }
    }
}
