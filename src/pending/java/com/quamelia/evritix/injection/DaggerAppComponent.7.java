package com.quamelia.evritix.injection;

import android.content.Context;
import android.os.PowerManager;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;
import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker;
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.api.TokenAuthenticator;
import com.quamelia.evritix.api.VoiceSupportApi;
import com.quamelia.evritix.api.mapper.ApiResponsesMapper;
import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator;
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.DifficultyComparator;
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator;
import com.quamelia.evritix.data.sort.comparator.DurationComparator;
import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparatorFactory;
import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesProgramsContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.AppConfigManager;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.BiometricConsentManager;
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.ConnectivityStateManager;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.FilterSelectionHolder;
import com.quamelia.evritix.managers.GooglePlayReviewManager;
import com.quamelia.evritix.managers.HashingService;
import com.quamelia.evritix.managers.StreamingEntertainmentProvider;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.WifiStateManager;
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver;
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconManager;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconProvider;
import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory;
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter;
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory;
import com.quamelia.evritix.managers.content.preview.PreviewSectionsMapper;
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.managers.user.UserDetailsManager;
import com.quamelia.evritix.managers.versioncleanup.CleanupStepFactory;
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager;
import com.quamelia.evritix.managers.workouts.WorkoutManager;
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.metrics.MetricMessageGenerator;
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor;
import com.quamelia.evritix.repository.RatingsRepository;
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;
import com.quamelia.evritix.support.AppDataService;
import com.quamelia.evritix.support.AssetManagerNotifier;
import com.quamelia.evritix.support.DataCollector;
import com.quamelia.evritix.support.DataSender;
import com.quamelia.evritix.support.ui.StatusMessageMapper;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager;
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository;
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository;
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools;
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.userdetails.UserDetailsInspection;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.BiometricTermsInspector;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.EulaTermsInspector;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;
import com.quamelia.evritix.util.sort.EducationalVideoSorter;
import com.quamelia.evritix.util.validator.EmailValidator;
import com.quamelia.evritix.util.validator.NameValidator;
import com.quamelia.evritix.util.validator.PasswordValidator;
import com.quamelia.evritix.util.validator.WeightValidator;
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel;
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;
import com.quamelia.evritix.voicesupport.VoiceSupportRepository;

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
import okhttp3.OkHttpClient;

/**
 * Declared final, so the wiring cannot be altered by subclassing. The AppComponent implementation
 * is the private nested class below.
 */
public final class DaggerAppComponent {
      /**
       * AppComponent implementation. Being private, it can be created only from within
       * DaggerAppComponent. Being static, it holds no reference to an outer instance.
       */
      private static final class AppComponentImpl implements AppComponent {
    /**
     * Fields hold Provider wrappers rather than instances, so nothing behind a field is built
     * until get() is called. Each get() may return a new object or the same one, depending on how
     * that binding is set up, so don't assume one instance per field. None of these fields is
     * final, so each stays null until this class assigns it. Calling get() on a field before that
     * throws NullPointerException.
     */
    private Provider<EventPropertiesFactoryProvider> provideEventPropertiesProviderFactoryProvider;

    private Provider<JrnyEventTracker> provideAnalyticsSenderProvider;

    private Provider<UserDetailsManager> provideUserDetailsManagerProvider;

    private Provider<WorkoutManager> provideWorkoutManagerProvider;

    private Provider<AppConfigManager> providesAppConfigManagerProvider;

    private Provider<AssetManagerBroadcastManager> providesAssetManagerBroadcastManagerProvider;

    private Provider<ConnectivityStateManager> provideConnectivityStateManagerProvider;

    private Provider<BiometricConsentManager> provideBiometricConsentManagerProvider;

    private Provider<AudioPlaybackManager> providesAudioManagerProvider;

    private Provider<BiometricTermsInspector> provideBiometricTermsInspectorImplProvider;

    private Provider<EulaTermsInspector> provideEulaTermsInspectorImplProvider;

    private Provider<EducationalVideoSorter> provideEduVideoSorterProvider;

    private Provider<FilterSelectionHolder> provideFiltersSelectionHolderProvider;

    private Provider<ContentPriorityComparator> provideContentPriorityComparatorProvider;

    private Provider<AlphanumericComparator> provideAlphanumericComparatorProvider;

    private Provider<ReversedCreatedTimeComparator> provideCreatedTimeComparatorProvider;

    private Provider<DurationComparator> provideDurationComparatorProvider;

    private Provider<ReversedUpdatedTimeComparator> provideUpdatedTimeComparatorProvider;

    private Provider<DifficultyComparator> provideDifficultyComparatorProvider;

    private Provider<ReversedLeanBikesProgramsContentPriorityComparator> provideLeanBikesProgramsContentPriorityComparatorProvider;

    private Provider<ReversedLeanBikesVideoContentPriorityComparator> provideLeanBikesVideoContentPriorityComparatorProvider;

    private Provider<DisplayOrderComparator> provideDisplayOrderComparatorProvider;

    private Provider<ModalityPriorityComparatorFactory> provideModalityPriorityComparatorFactoryProvider;

    private Provider<Interceptor> provideVayAuthRequestInterceptorProvider;

    /**
     * This field and provideRefreshTokenClientProvider are both Provider<OkHttpClient>. Swapping
     * one for the other still compiles, so the field name is the only thing that tells the two
     * clients apart.
     */
    private Provider<OkHttpClient> provideKeycloakClientProvider;

    /**
     * This OkHttpClient is separate from the one above. Pass the matching field when handing a
     * client on, since the type check cannot distinguish them.
     */
    private Provider<OkHttpClient> provideRefreshTokenClientProvider;

    private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

    private Provider<ApiResponsesMapper> provideApiResponsesMapperProvider;

    private Provider<ServiceAuthenticationHandler> provideServiceAuthenticationHandlerProvider;

    private Provider<AppDataService> provideAppDataSyncServiceProvider;

    private Provider<AccessManager> provideAccessTokenManagerProvider;

    private Provider<ProgramsTabViewModel> programsTabViewModelProvider;

    private Provider<UserPropertiesStorage> provideUserPropertiesStorageProvider;

    private Provider<JustForYouFiltersStorageMutable> provideJustForYouFiltersStorageProvider;

    private Provider<HeadphonesConnectionManager> provideHeadphoneConnectionManagerImplProvider;

    private Provider<HeadphonesRepository> provideHeadphonesRepositoryProvider;

    private Provider<HeadphonesManager> provideHeadphonesManagerImplProvider;

    private Provider<HeadphoneBroadcastReceiver> provideHeadphoneBroadcastReceiverProvider;

    private Provider<CacheManager> providesCacheManagerProvider;

    private Provider<WorkoutServiceWrapper> provideWorkoutServiceWrapperProvider;

    private Provider<UserAdditionalDataRepository> provideUserAdditionalDataRepositoryProvider;

    private Provider<AppConfigStorage> providesAppConfigStorageProvider;

    private Provider<BluetoothIconManager> providesBluetoothIconManagerProvider;

    private Provider<WifiStateManager> provideWifiStateManagerProvider;

    private Provider<LastSummaryIdStorage> provideLastSummaryIdStorageProvider;

    private Provider<ProgressBarEventTracker> provideProgressBarTrackerProvider;

    private Provider<RightDrawerTabTracker> provideRightDrawerTrackerProvider;

    private Provider<MetricBarSettingsTabTracker> provideMetricBarTabTrackerProvider;

    private Provider<AssetManagerNotifier> provideAssetManagerNotifierProvider;

    private Provider<VoiceSupportApi> provideVoiceSupportApiProvider;

    private Provider<VoiceSupportRepository> provideCloudfrontVoiceSupportRepositoryProvider;

    private Provider<VoiceSupportCache> provideVoiceSupportCacheProvider;

    private Provider<GooglePlayReviewManager> provideGooglePlayReviewManagerProvider;

    private Provider<VoiceSupportManager> provideVoiceSupportManagerProvider;

    private Provider<HeadphoneConnector> provideHeadphoneConnectorProvider;

    private Provider<CleanupStepFactory> providesCleanupStepFactoryProvider;

    private Provider<ValidationUserManager> provideValidationUserManagerProvider;

    private Provider<GoogleFitAuthManager> provideGoogleFitAuthManagerProvider;

    private Provider<GoogleFitTools> provideGoogleFitToolsProvider;

    private Provider<GoogleFitRepository> provideGoogleFitRepositoryProvider;

    private Provider<QualtricsJRNYManager> provideQualtricsManagerProvider;

    private Provider<HashingService> provideHashingServiceProvider;

    private Provider<QualtricsScreenManager> provideQualtricsScreenManagerProvider;

    private Provider<UserDetailsInspection> provideUserDetailsInspectionProvider;

    private Provider<TabContentConfiguratorFactory> provideTabContentConfiguratorProvider;

    private Provider<JrnyContentDataFilter> provideContentFilterProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<BuildUtils> providesBuildUtilsProvider;

    private Provider<StatusMessageMapper> provideStatusMessageMapperProvider;

    private Provider<StartWorkoutUtils> provideStartWorkoutUtilsProvider;

    private Provider<DataSender> provideDataSenderProvider;

    private Provider<WorkoutPreviewUtils> provideWorkoutPreviewUtilsProvider;

    private Provider<AudioCoachFactory> providesAudioCoachFactoryProvider;

    private Provider<AllowedToProceedUtils> provideAllowedToProceedUtilsProvider;

    private Provider<NameValidator> provideNameValidatorProvider;

    private Provider<EmailValidator> provideEmailValidatorProvider;

    private Provider<WeightValidator> provideWeightValidatorProvider;

    private Provider<PasswordValidator> providePasswordValidatorProvider;

    private Provider<InteractionListenerManager> provideInteractionListenerManagerProvider;

    private Provider<CheckPermissionsUtils> provideCheckPermissionsUtilsProvider;

    private Provider<ActiveWorkoutMetricsManager> providesActiveWorkoutMetricsManagerProvider;

    private Provider<BluetoothStateManager> providesBluetoothStateManagerProvider;

    private Provider<GoogleFitConfigRepository> provideGoogleFitGoogleFitConfigRepositoryProvider;

    private Provider<MusicManager> provideMusicManagerProvider;

    private Provider<BluetoothConnectionErrorManager> provideBluetoothConnectionErrorManagerProvider;

    /**
     * This field supplies ScreenLockManager, not StreamingEntertainmentProvider. The
     * StreamingEntertainmentProvider binding is in provideStreamingEntertainmentProvider2 further
     * down. Wire by the type parameter, because the two names differ only by the trailing 2.
     */
    private Provider<ScreenLockManager> provideStreamingEntertainmentProvider;

    private Provider<RatingsRepository> provideRatingsRepositoryProvider;

    private Provider<MetricMessageGenerator> provideMetricMessageGeneratorProvider;

    private Provider<BluetoothIconProvider> providesBluetoothIconProvider;

    private Provider<MetricMessageSpeedInclineInteractor> provideMetricMessageInteractorProvider;

    private Provider<CoachingEngine> providesCoachingEngineProvider;

    private Provider<CBikeWorkoutManager> providesCBikeWorkoutManagerProvider;

    /**
     * Supplies StreamingEntertainmentProvider. The unsuffixed name is already taken by the
     * ScreenLockManager field above, and field names in one class must differ.
     */
    private Provider<StreamingEntertainmentProvider> provideStreamingEntertainmentProvider2;

    private Provider<ForcedUpdateManager> provideForceUpdateManagerProvider;

    /**
     * Six fields in this class share Provider<DataCollector>: this one,
     * provideInternalDataCollectorProvider, provideLogsCollectorProvider,
     * providePreferencesDataCollectorProvider, provideViDataCollectorProvider and
     * provideWorkoutDataCollectorProvider. Reading the wrong one type-checks and yields a
     * different collector, so choose by name.
     */
    private Provider<DataCollector> provideRealmDataCollectorProvider;

    private Provider<AnalyzerUseCases> providesAnalyzerUseCasesProvider;

    private Provider<DataCollector> provideInternalDataCollectorProvider;

    private Provider<DataCollector> provideLogsCollectorProvider;

    private Provider<ActiveWorkoutDataViewModel> providesActiveWorkoutDataViewModelProvider;

    private Provider<DataCollector> providePreferencesDataCollectorProvider;

    private Provider<DataCollector> provideViDataCollectorProvider;

    private Provider<DataCollector> provideWorkoutDataCollectorProvider;

    private Provider<TimeSettingsService> provideTimeSettingsServiceProvider;

    private Provider<VolumeMixManager> provideVolumeMixManagerProvider;

    private Provider<ApiWrapper> providesApiManagerProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<SessionConfigurationProvider> provideSessionConfigurationProvider;

    private Provider<WorkoutConfigurationProvider> provideWorkoutConfigurationProvider;

    private Provider<BluetoothConfigurationProvider> provideBluetoothConfigurationProvider;

    private Provider<AudioConfigurationProvider> provideAudioConfigurationProvider;

    private Provider<BuildConfigurationProvider> provideBuildConfigurationProvider;

    private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider;

    private Provider<MachineConfigurationProvider> provideMachineConfigurationProvider;

    private Provider<PermissionsConfigurationProvider> providePermissionsConfigurationProvider;

    private Provider<PreviewDetailsFactory> providePreviewDetailsFactoryProvider;

    private Provider<PreviewSectionsMapper> providePreviewSectionsMapperProvider;

    private Provider<CardioTargetsManager> providesCardioTargetsManagerProvider;

    private Provider<GoogleFitManager> provideGoogleFitManagerProvider;

    private Provider<PowerManager> providePowerManagerProvider;

    private Provider<AutoAdjustRoutesStore> providesAutoAdjustRoutesStoreProvider;

    /**
     * Requests for Context are served from this field, while AppApplication has its own provider
     * below. A binding gets whichever one its field reads, not one derived from the other's type.
     */
    private Provider<Context> providesApplicationContextProvider;

    private Provider<AppApplication> providesApplicationProvider;

    private Provider<HttpProxyCacheServer> providesCacheServerProvider;

        }
}
