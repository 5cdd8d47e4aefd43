package com.quamelia.evritix.injection;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.quamelia.evritix.AppApplication;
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
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.ApiModule_ProvideApiResponsesMapperFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvideKeycloakClientFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvideRefreshTokenClientFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvideTokenAuthenticatorFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesApiManagerFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesKeycloakManagerFactory;
import com.quamelia.evritix.injection.module.ApiModule_ProvidesOkHttpClientFactory;
import com.quamelia.evritix.injection.module.AppModule;
import com.quamelia.evritix.injection.module.AppModule_ProvideAccessTokenManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideCheckPermissionsUtilsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideConnectivityStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideTimeSettingsServiceFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvideWifiStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesApplicationContextFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesApplicationFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesAudioCoachFactoryFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBluetoothStateManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesBuildUtilsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCacheManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCacheServerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesCoachingScriptRepositoryFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesDeviceSettingsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesFirebaseConfigProviderFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesFirebaseConfigRepositoryFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesGsonFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesHalManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesLanguageManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesLauncherBroadcastManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesMachineConnectionWrapperFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesMachineProfileManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSettingsManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSettingsStoreFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesSharedFileManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesUserSettingsFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesViManagerFactory;
import com.quamelia.evritix.injection.module.AppModule_ProvidesWorkoutSummaryRepositoryFactory;
import com.quamelia.evritix.injection.module.AppsAndServicesModule;
import com.quamelia.evritix.injection.module.ComparatorsModule;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideAlphanumericComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideContentPriorityComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideCreatedTimeComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideDifficultyComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideDisplayOrderComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideDurationComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvideUpdatedTimeComparatorFactory;
import com.quamelia.evritix.injection.module.ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory;
import com.quamelia.evritix.injection.module.CoroutineScopeModule;
import com.quamelia.evritix.injection.module.CoroutineScopeModule_ProvidesGlobalScopeFactory;
import com.quamelia.evritix.injection.module.DataModule;
import com.quamelia.evritix.injection.module.DataModule_ProvidesConsoleAPIServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesConsoleConnectionWrapperFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesFitnessMachineFactoryFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesFitnessMachineServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesHeartRateCombinerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesHeartRateServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesSupportServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUserServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUserSessionManagerFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesUserSessionServiceFactory;
import com.quamelia.evritix.injection.module.DataModule_ProvidesWorkoutStateRepositoryFactory;
import com.quamelia.evritix.injection.module.DataSourceModule;
import com.quamelia.evritix.injection.module.DataSourceModule_ProvidesHistoryDataSourceFactoryFactory;
import com.quamelia.evritix.injection.module.DataSourceModule_ProvidesWorkoutHistoryCacheFactory;
import com.quamelia.evritix.injection.module.DataSourceModule_ProvidesWorkoutHistoryMapperFactory;
import com.quamelia.evritix.injection.module.DispatcherModule;
import com.quamelia.evritix.injection.module.DispatcherModule_ProvidesIoDispatcherFactory;
import com.quamelia.evritix.injection.module.EulaModule;
import com.quamelia.evritix.injection.module.GoogleFitModule;
import com.quamelia.evritix.injection.module.HeadphonesModule;
import com.quamelia.evritix.injection.module.JrnyContentModule;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvideContentFilterFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvideTabContentConfiguratorFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesCompatibleProductsProviderFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesContentUpdateNotifierFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesIfaStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesJrnyContentManagerFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesPickerBarDataStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesPickerBarManagerFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesProductConnectionManagerFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesRecommendationsRepositoryFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesRecommendationsStateStoreFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory;
import com.quamelia.evritix.injection.module.JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory;
import com.quamelia.evritix.injection.module.LockScreenModule;
import com.quamelia.evritix.injection.module.MetricsModule;
import com.quamelia.evritix.injection.module.MusicModule;
import com.quamelia.evritix.injection.module.RepositoryModule;
import com.quamelia.evritix.injection.module.StorageModule;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesAppConfigStorageFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesDeviceUsersStorageFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesRealmManagerFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesSupportDetailsStorageFactory;
import com.quamelia.evritix.injection.module.StorageModule_ProvidesUpdateStatusStorageFactory;
import com.quamelia.evritix.injection.module.StreamingModule;
import com.quamelia.evritix.injection.module.SupportModule;
import com.quamelia.evritix.injection.module.UserDetailsModule;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory;
import com.quamelia.evritix.injection.module.UserDetailsModule_ProvideUserPropertiesStorageFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideHashingServiceFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideVoiceSupportApiFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideVoiceSupportCacheFactory;
import com.quamelia.evritix.injection.module.VoiceSupportModule_ProvideVoiceSupportManagerFactory;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.ConnectivityStateManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.HashingService;
import com.quamelia.evritix.managers.WifiStateManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory;
import com.quamelia.evritix.managers.coachingengine.CoachingScriptRepository;
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory;
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter;
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider;
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository;
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository;
import com.quamelia.evritix.managers.workouts.HeartRateCombiner;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineFactory;
import com.quamelia.evritix.settings.DeviceSettings;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;
import com.quamelia.evritix.voicesupport.VoiceSupportCache;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;
import com.quamelia.evritix.voicesupport.VoiceSupportRepository;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import jrny.analytics.tracker.JrnyEventTracker;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Needed for the raw (Provider) casts passed to DoubleCheck.provider in initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {

    /**
     * Holds one Provider per binding. A provider wrapped in DoubleCheck builds its object on the
     * first get() under a lock and returns the cached instance from then on. The unwrapped
     * providers invoke the module method again on every get().
     */
    private static final class AppComponentImpl implements AppComponent {

        private Provider<AccessManager> provideAccessTokenManagerProvider;
        private Provider<AlphanumericComparator> provideAlphanumericComparatorProvider;
        private Provider<JrnyEventTracker> provideAnalyticsSenderProvider;
        private Provider<ApiResponsesMapper> provideApiResponsesMapperProvider;
        private Provider<CheckPermissionsUtils> provideCheckPermissionsUtilsProvider;
        private Provider<VoiceSupportRepository> provideCloudfrontVoiceSupportRepositoryProvider;
        private Provider<ConnectivityStateManager> provideConnectivityStateManagerProvider;
        private Provider<JrnyContentDataFilter> provideContentFilterProvider;
        private Provider<ContentPriorityComparator> provideContentPriorityComparatorProvider;
        private Provider<ReversedCreatedTimeComparator> provideCreatedTimeComparatorProvider;
        private Provider<DifficultyComparator> provideDifficultyComparatorProvider;
        private Provider<DisplayOrderComparator> provideDisplayOrderComparatorProvider;
        private Provider<DurationComparator> provideDurationComparatorProvider;
        private Provider<HashingService> provideHashingServiceProvider;
        /**
         * Two separate OkHttpClient bindings: this keycloak client and the refresh-token client
         * below are not interchangeable.
         */
        private Provider<OkHttpClient> provideKeycloakClientProvider;
        private Provider<ReversedLeanBikesProgramsContentPriorityComparator> provideLeanBikesProgramsContentPriorityComparatorProvider;
        private Provider<ReversedLeanBikesVideoContentPriorityComparator> provideLeanBikesVideoContentPriorityComparatorProvider;
        private Provider<ModalityPriorityComparatorFactory> provideModalityPriorityComparatorFactoryProvider;
        private Provider<OkHttpClient> provideRefreshTokenClientProvider;
        private Provider<TabContentConfiguratorFactory> provideTabContentConfiguratorProvider;
        private Provider<TimeSettingsService> provideTimeSettingsServiceProvider;
        private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;
        private Provider<ReversedUpdatedTimeComparator> provideUpdatedTimeComparatorProvider;
        private Provider<UserAdditionalDataRepository> provideUserAdditionalDataRepositoryProvider;
        private Provider<UserPropertiesStorage> provideUserPropertiesStorageProvider;
        private Provider<VoiceSupportApi> provideVoiceSupportApiProvider;
        private Provider<VoiceSupportCache> provideVoiceSupportCacheProvider;
        private Provider<VoiceSupportManager> provideVoiceSupportManagerProvider;
        private Provider<WifiStateManager> provideWifiStateManagerProvider;
        private Provider<ApiWrapper> providesApiManagerProvider;
        private Provider<AppConfigStorage> providesAppConfigStorageProvider;
        private Provider<Context> providesApplicationContextProvider;
        private Provider<AppApplication> providesApplicationProvider;
        private Provider<AudioCoachFactory> providesAudioCoachFactoryProvider;
        private Provider<AudioPlaybackManager> providesAudioManagerProvider;
        private Provider<AutoAdjustRoutesStore> providesAutoAdjustRoutesStoreProvider;
        private Provider<BluetoothStateManager> providesBluetoothStateManagerProvider;
        private Provider<BuildUtils> providesBuildUtilsProvider;
        private Provider<CacheManager> providesCacheManagerProvider;
        private Provider<HttpProxyCacheServer> providesCacheServerProvider;
        private Provider<CoachingScriptRepository> providesCoachingScriptRepositoryProvider;
        private Provider<CompatibleProductsProvider> providesCompatibleProductsProvider;
        /**
         * Three bindings share the ConsoleConnectionWrapper type. The console API service and the
         * fitness machine service are the two inputs that the console connection wrapper provider
         * combines.
         */
        private Provider<ConsoleConnectionWrapper> providesConsoleAPIServiceProvider;
        private Provider<ConsoleConnectionWrapper> providesConsoleConnectionWrapperProvider;
        private Provider<ContentUpdateNotifier> providesContentUpdateNotifierProvider;
        private Provider<DeviceSettings> providesDeviceSettingsProvider;
        private Provider<DeviceUsersStorage> providesDeviceUsersStorageProvider;
        private Provider<FirebaseConfigRepositoryProvider> providesFirebaseConfigProvider;
        private Provider<FirebaseConfigRepository> providesFirebaseConfigRepositoryProvider;
        private Provider<FitnessMachineFactory> providesFitnessMachineFactoryProvider;
        private Provider<ConsoleConnectionWrapper> providesFitnessMachineServiceProvider;
        private Provider<CoroutineScope> providesGlobalScopeProvider;
        private Provider<Gson> providesGsonProvider;
        private Provider<GuestRecommendationsRepository> providesGuestRecommendationsRepositoryProvider;
        private Provider<GuestWorkoutContentsRepository> providesGuestWorkoutContentsRepositoryProvider;
        private Provider<HalManager> providesHalManagerProvider;
        private Provider<HeartRateCombiner> providesHeartRateCombinerProvider;
        private Provider<HeartRateConnectionWrapper> providesHeartRateServiceProvider;
        private Provider<IfaStore> providesIfaStoreProvider;

    /**
     * Wires every binding without creating any object. Each create() only stores the providers it
     * is given, and instances appear on the first get(). Java passes a field's current value, so a
     * provider must be assigned before it appears as an argument. A field that is still null at
     * that moment stays null inside that factory. Cycles use DelegateFactory placeholders, and a
     * get() on a placeholder before it has a delegate throws IllegalStateException. So nothing in
     * this method may call get().
     */
    private void initialize(AppModule appModule, DataModule dataModule, StorageModule storageModule,
                            JrnyContentModule jrnyContentModule, ApiModule apiModule, DataSourceModule dataSourceModule,
                            GoogleFitModule googleFitModule, MetricsModule metricsModule, StreamingModule streamingModule,
                            MusicModule musicModule, LockScreenModule lockScreenModule, AppsAndServicesModule appsAndServicesModule,
                            WeightsWorkoutModule weightsWorkoutModule, AnalyticsModule analyticsModule, HeadphonesModule headphonesModule,
                            RepositoryModule repositoryModule, EulaModule eulaModule, UserDetailsModule userDetailsModule,
                            SupportModule supportModule, ComparatorsModule comparatorsModule, VoiceSupportModule voiceSupportModule,
                            CoroutineScopeModule coroutineScopeModule, DispatcherModule dispatcherModule) {


      // The application context provider is assigned inside this argument, so it exists before the
      // Wi-Fi, Bluetooth, settings and later providers reference it.
      provideConnectivityStateManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideConnectivityStateManagerFactory
          .create(appModule,
            providesApplicationContextProvider = DoubleCheck.provider((Provider) AppModule_ProvidesApplicationContextFactory
              .create(
                appModule))));

      provideWifiStateManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideWifiStateManagerFactory
          .create(appModule,
            providesApplicationContextProvider, provideConnectivityStateManagerProvider));

        // Not memoized: every consumer's get() calls the module's build-utils method again.
        providesBuildUtilsProvider = AppModule_ProvidesBuildUtilsFactory.create(appModule);

      providesMutablePickerBarDataStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesMutablePickerBarDataStoreFactory
          .create(
            jrnyContentModule, providesBuildUtilsProvider));

      providesPickerBarDataStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesPickerBarDataStoreFactory
          .create(
            jrnyContentModule, providesMutablePickerBarDataStoreProvider));

      providesBluetoothStateManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesBluetoothStateManagerFactory
          .create(appModule,
            providesApplicationContextProvider));

      providesSettingsStoreProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesSettingsStoreFactory
          .create(appModule,
            providesApplicationContextProvider));

      providesDeviceSettingsProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesDeviceSettingsFactory.create(appModule,
          providesSettingsStoreProvider));

      // Delegate factories break dependency cycles; their targets are set further down.
      providesUserSessionManagerProvider = DoubleCheck
        .provider((Provider) DataModule_ProvidesUserSessionManagerFactory.
          create(dataModule, providesSettingsManagerProvider = new DelegateFactory<>()));

      providesFirebaseConfigProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesFirebaseConfigProviderFactory.create(appModule));

      // The repository is not memoized. Each call receives the same memoized Firebase config
      // provider.
      providesFirebaseConfigRepositoryProvider = AppModule_ProvidesFirebaseConfigRepositoryFactory
        .create(appModule,
          providesFirebaseConfigProvider);

      providesUserSettingsProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesUserSettingsFactory.create(appModule,
          providesSettingsStoreProvider, providesUserSessionManagerProvider,
          providesFirebaseConfigRepositoryProvider, providesBuildUtilsProvider));

      // Closes the first cycle. The user session manager was handed the empty settings-manager
      // placeholder, the user settings need the user session manager, and the settings manager
      // built here needs the user settings. setDelegate may be called only once per
      // DelegateFactory; a second call throws IllegalStateException.
      DelegateFactory.setDelegate(providesSettingsManagerProvider, DoubleCheck
        .provider(
          (Provider) AppModule_ProvidesSettingsManagerFactory.create(appModule,
            providesDeviceSettingsProvider, providesUserSettingsProvider)));

      provideCheckPermissionsUtilsProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideCheckPermissionsUtilsFactory.create(appModule,
          providesApplicationContextProvider, providesSettingsManagerProvider));


      providesHeartRateServiceProvider = DoubleCheck
        .provider(
          (Provider) DataModule_ProvidesHeartRateServiceFactory.create(dataModule,
            providesApplicationContextProvider, providesBluetoothStateManagerProvider,
            provideCheckPermissionsUtilsProvider));

      // The combiner is not memoized. The console API service and the fitness machine service each
      // get the result of a separate module call, both built on the one memoized heart-rate
      // service.
      providesHeartRateCombinerProvider = DataModule_ProvidesHeartRateCombinerFactory
        .create(dataModule,
          providesHeartRateServiceProvider);

      // Placeholder for the analytics sender. The console API service and the HTTP clients keep
      // this reference, and a get() on it before a delegate is set throws IllegalStateException.
      provideAnalyticsSenderProvider = new DelegateFactory<>();

      providesConsoleAPIServiceProvider = DoubleCheck
        .provider(
          (Provider) DataModule_ProvidesConsoleAPIServiceFactory.create(dataModule,
            providesApplicationContextProvider, providesHeartRateCombinerProvider,
            provideAnalyticsSenderProvider, providesSettingsManagerProvider,
            providesBuildUtilsProvider));

      // Not memoized. The fitness machine service is memoized, so it asks for a factory only once.
      providesFitnessMachineFactoryProvider =
        DataModule_ProvidesFitnessMachineFactoryFactory.create(dataModule);

      providesWorkoutStateRepositoryProvider = DoubleCheck
        .provider((Provider) DataModule_ProvidesWorkoutStateRepositoryFactory.create(dataModule));

      providesFitnessMachineServiceProvider = DoubleCheck.provider(
        (Provider) DataModule_ProvidesFitnessMachineServiceFactory.create(dataModule,
          providesApplicationContextProvider, providesFitnessMachineFactoryProvider,
          providesWorkoutStateRepositoryProvider, providesSettingsManagerProvider,
          providesHeartRateCombinerProvider));

      // Consumers below take this combined wrapper, never either input directly.
      providesConsoleConnectionWrapperProvider = DoubleCheck.provider(
        (Provider) DataModule_ProvidesConsoleConnectionWrapperFactory.create(dataModule,
          providesConsoleAPIServiceProvider, providesFitnessMachineServiceProvider));


      providesLauncherBroadcastManagerProvider = DoubleCheck.provider(
        (Provider) AppModule_ProvidesLauncherBroadcastManagerFactory.create(appModule,
          providesApplicationContextProvider, providesConsoleConnectionWrapperProvider,
          providesSettingsManagerProvider));

      // The one memoized Realm manager is shared by the app-config, device-users, support-details
      // and update-status storages and by the machine connection wrapper.
      providesRealmManagerProvider = DoubleCheck.provider(
        (Provider) StorageModule_ProvidesRealmManagerFactory.create(storageModule)
      );

      providesAppConfigStorageProvider = DoubleCheck.provider(
        (Provider) StorageModule_ProvidesAppConfigStorageFactory.create(storageModule,
          providesRealmManagerProvider)
      );

      providesGsonProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesGsonFactory.create(appModule));

      provideVoiceSupportApiProvider = DoubleCheck
        .provider((Provider) VoiceSupportModule_ProvideVoiceSupportApiFactory.create(voiceSupportModule,
          providesGsonProvider, providesAppConfigStorageProvider));


      providesLanguageManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesLanguageManagerFactory.create(appModule,
            providesApplicationContextProvider, providesFirebaseConfigRepositoryProvider,
            providesBuildUtilsProvider));


      // Distinct from the application context provider. The HTTP clients take the application,
      // while most other bindings take the context.
      providesApplicationProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesApplicationFactory.create(appModule));


      // The network-state placeholder is created inline so that one DelegateFactory instance
      // reaches this client and every later consumer. A second new DelegateFactory here would
      // split the consumers across two placeholders. The refresh-token client is built without the
      // token authenticator, and the authenticator below takes this client.
      provideRefreshTokenClientProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideRefreshTokenClientFactory.create(apiModule,
        providesApplicationProvider, providesNetworkStateManagerProvider = new DelegateFactory(), providesAppConfigStorageProvider));


      // The authenticator depends on the refresh-token client, not on the keycloak or main client
      // it is attached to, so it does not form a cycle with them.
      provideTokenAuthenticatorProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideTokenAuthenticatorFactory.create(apiModule,
        providesUserSessionManagerProvider, providesSettingsManagerProvider,
        provideRefreshTokenClientProvider, providesGsonProvider));


      provideKeycloakClientProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideKeycloakClientFactory.create(apiModule,
        providesApplicationProvider, providesUserSessionManagerProvider, providesSettingsManagerProvider,
        providesNetworkStateManagerProvider, provideAnalyticsSenderProvider, providesAppConfigStorageProvider, provideTokenAuthenticatorProvider));


      providesKeycloakManagerProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvidesKeycloakManagerFactory.create(apiModule,
          provideKeycloakClientProvider, providesGsonProvider));


      // Placeholder for the API wrapper. The user service, the data sources, the repositories and
      // the managers below all capture this one object and resolve it only on get().
      providesApiManagerProvider = new DelegateFactory<>();

      providesUserServiceProvider = DoubleCheck
        .provider(
          (Provider) DataModule_ProvidesUserServiceFactory.create(dataModule,
            providesApplicationContextProvider, providesUserSessionManagerProvider,
            providesSettingsManagerProvider, providesLanguageManagerProvider,
            providesAppConfigStorageProvider, providesKeycloakManagerProvider,
            providesApiManagerProvider));

      // Placeholder for the audio manager. The HAL manager and the user session service receive
      // this reference.
      providesAudioManagerProvider = new DelegateFactory<>();


      // The mapper and the cache below are not memoized. The history data source factory is
      // memoized, so it triggers them once, while any other get() calls the module again.
      providesWorkoutHistoryMapperProvider = DataSourceModule_ProvidesWorkoutHistoryMapperFactory.create(dataSourceModule,
          providesApplicationContextProvider);

      providesWorkoutHistoryCacheProvider = DataSourceModule_ProvidesWorkoutHistoryCacheFactory.create(dataSourceModule,
          providesWorkoutHistoryMapperProvider);

      providesHistoryDataSourceFactoryProvider = DoubleCheck
        .provider((Provider) DataSourceModule_ProvidesHistoryDataSourceFactoryFactory.create(dataSourceModule,
          providesFirebaseConfigRepositoryProvider, providesApiManagerProvider, providesWorkoutHistoryCacheProvider));

      providesRecommendationsStateStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesRecommendationsStateStoreFactory.create(jrnyContentModule));

      providesIfaStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesIfaStoreFactory.create(jrnyContentModule));

      providesGuestRecommendationsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory.create(jrnyContentModule,
          providesIfaStoreProvider, providesGsonProvider, providesApplicationContextProvider, providesRecommendationsStateStoreProvider));

      // Not memoized, and built on the network-state placeholder; the same holds for the
      // workout-contents validator.
      providesRecommendationsParamsStateValidatorProvider = JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory
        .create(jrnyContentModule,
          providesNetworkStateManagerProvider);

      providesAutoAdjustRoutesStoreProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory.
          create(jrnyContentModule,
            providesConsoleConnectionWrapperProvider, providesBuildUtilsProvider));

      providesRecommendationsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesRecommendationsRepositoryFactory.create(jrnyContentModule,
          providesIfaStoreProvider, providesApiManagerProvider, providesRecommendationsParamsStateValidatorProvider,
          providesRecommendationsStateStoreProvider, providesAutoAdjustRoutesStoreProvider));

      providesGuestWorkoutContentsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory
          .create(jrnyContentModule,
            providesConsoleConnectionWrapperProvider, providesApiManagerProvider,
            providesGsonProvider,
            providesApplicationContextProvider, providesSettingsManagerProvider));

      providesContentUpdateNotifierProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesContentUpdateNotifierFactory.create(jrnyContentModule));

      providesWorkoutContentsParamsStateValidatorProvider = JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory
        .create(jrnyContentModule,
          providesNetworkStateManagerProvider);

      providesWorkoutContentsRepositoryProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory
          .create(jrnyContentModule, providesContentUpdateNotifierProvider, providesApiManagerProvider,
            providesAutoAdjustRoutesStoreProvider, providesWorkoutContentsParamsStateValidatorProvider));

      // Placeholder for the user session service; the machine profile manager and the access
      // manager capture it before its delegate is set.
      providesUserSessionServiceProvider = new DelegateFactory<>();

      // Placeholder for the access manager; the support service, the machine connection wrapper,
      // the sorter and the content comparators capture this reference.
      provideAccessTokenManagerProvider = new DelegateFactory<>();

      providesDeviceUsersStorageProvider = DoubleCheck
        .provider((Provider) StorageModule_ProvidesDeviceUsersStorageFactory.create(storageModule,
          providesRealmManagerProvider));

      providesSupportDetailsStorageProvider = DoubleCheck
        .provider((Provider) StorageModule_ProvidesSupportDetailsStorageFactory.create(storageModule,
          providesRealmManagerProvider, providesDeviceUsersStorageProvider));

      // Not memoized: the machine connection wrapper's request calls the module method anew. It
      // captures the access-manager placeholder rather than a built instance.
      providesSupportServiceProvider = DataModule_ProvidesSupportServiceFactory.create(dataModule,
                providesApplicationContextProvider, providesUserSessionManagerProvider,
                provideAccessTokenManagerProvider,
                providesSettingsManagerProvider, providesApiManagerProvider,
                providesAppConfigStorageProvider,
                providesSupportDetailsStorageProvider, providesDeviceUsersStorageProvider, providesBuildUtilsProvider);

      // Placeholder for the product connection manager; the machine connection wrapper captures
      // it.
      providesProductConnectionManagerProvider = new DelegateFactory<>();

      providesSharedFileManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesSharedFileManagerFactory.create(appModule));

      providesWorkoutSummaryRepositoryProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesWorkoutSummaryRepositoryFactory.
          create(appModule,
            providesApplicationContextProvider, providesSharedFileManagerProvider));

      providesUpdateStatusStorageProvider = DoubleCheck
        .provider((Provider) StorageModule_ProvidesUpdateStatusStorageFactory.create(storageModule,
          providesRealmManagerProvider));

      providesMachineProfileManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesMachineProfileManagerFactory.create(appModule,
          providesApiManagerProvider, providesUserSessionManagerProvider, providesUserSessionServiceProvider));

      providesMachineConnectionWrapperProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesMachineConnectionWrapperFactory.create(appModule,
          providesConsoleConnectionWrapperProvider, providesSettingsManagerProvider, providesApplicationContextProvider,
          providesApiManagerProvider, providesUserSessionManagerProvider, providesSupportServiceProvider,
          providesProductConnectionManagerProvider, providesWorkoutSummaryRepositoryProvider, provideAccessTokenManagerProvider,
          provideAnalyticsSenderProvider, providesUpdateStatusStorageProvider, providesRealmManagerProvider,
          providesMachineProfileManagerProvider, providesLauncherBroadcastManagerProvider, providesBuildUtilsProvider));

      // Closes the access-manager cycle. The support service and the machine connection wrapper
      // above were given the empty placeholder, and the access manager built here needs that
      // wrapper. Because both sides are memoized, each side resolves to one shared instance once
      // get() is called.
      DelegateFactory.setDelegate(provideAccessTokenManagerProvider,
        DoubleCheck.provider((Provider) AppModule_ProvideAccessTokenManagerFactory
          .create(appModule, providesUserSessionManagerProvider,
            providesUserSessionServiceProvider, providesApiManagerProvider,
            providesMachineConnectionWrapperProvider, providesSettingsManagerProvider)));

      provideUserPropertiesStorageProvider = DoubleCheck
        .provider(
          (Provider) UserDetailsModule_ProvideUserPropertiesStorageFactory.create(userDetailsModule));

      provideUserAdditionalDataRepositoryProvider = DoubleCheck
        .provider((Provider) UserDetailsModule_ProvideUserAdditionalDataRepositoryFactory.
          create(userDetailsModule,
            providesApiManagerProvider, provideUserPropertiesStorageProvider));

      providesViManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesViManagerFactory.create(appModule,
          providesApiManagerProvider, provideUserAdditionalDataRepositoryProvider,
            providesUserSessionManagerProvider, providesGsonProvider));

      provideContentFilterProvider =
        DoubleCheck.provider((Provider) JrnyContentModule_ProvideContentFilterFactory
          .create(jrnyContentModule, providesViManagerProvider, providesBuildUtilsProvider));

      // The lean-bikes programs comparator provider is assigned inside this argument and reaches
      // the sorter only through the modality factory. The sorter factory takes the video variant
      // directly.
      provideModalityPriorityComparatorFactoryProvider =
        ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory.
          create(comparatorsModule,
            provideLeanBikesProgramsContentPriorityComparatorProvider = ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory.create(comparatorsModule));
      // The comparators are not memoized, and each get() calls the module again. The content
      // priority comparator captures the access-manager placeholder.
      provideAlphanumericComparatorProvider = ComparatorsModule_ProvideAlphanumericComparatorFactory.create(comparatorsModule);
      provideContentPriorityComparatorProvider = ComparatorsModule_ProvideContentPriorityComparatorFactory.create(comparatorsModule, provideAccessTokenManagerProvider);
      provideCreatedTimeComparatorProvider = ComparatorsModule_ProvideCreatedTimeComparatorFactory.create(comparatorsModule);
      provideDifficultyComparatorProvider = ComparatorsModule_ProvideDifficultyComparatorFactory.create(comparatorsModule);
      provideDisplayOrderComparatorProvider = ComparatorsModule_ProvideDisplayOrderComparatorFactory.create(comparatorsModule);
      provideDurationComparatorProvider = ComparatorsModule_ProvideDurationComparatorFactory.create(comparatorsModule);
      provideLeanBikesVideoContentPriorityComparatorProvider = ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory.create(comparatorsModule);
      provideUpdatedTimeComparatorProvider = ComparatorsModule_ProvideUpdatedTimeComparatorFactory.create(comparatorsModule);

      // Not memoized. The tab configurator is memoized, so it requests a sorter factory only once.
      providesJrnyContentSorterFactoryProvider = ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory.create(comparatorsModule,
              provideAccessTokenManagerProvider, provideContentFilterProvider,
              provideModalityPriorityComparatorFactoryProvider, provideAlphanumericComparatorProvider, provideContentPriorityComparatorProvider,
              provideCreatedTimeComparatorProvider,
              provideDifficultyComparatorProvider, provideDisplayOrderComparatorProvider,
              provideDurationComparatorProvider,
              provideLeanBikesVideoContentPriorityComparatorProvider,
              provideUpdatedTimeComparatorProvider);

      // Memoized, so its many inputs, including the machine connection wrapper and the access
      // manager, are resolved at most once for the life of the component.
      provideTabContentConfiguratorProvider =
        DoubleCheck.provider(
          (Provider) JrnyContentModule_ProvideTabContentConfiguratorFactory.create(jrnyContentModule,
            providesApplicationContextProvider,
            provideAccessTokenManagerProvider,
            providesIfaStoreProvider,
            providesJrnyContentSorterFactoryProvider,
            providesUserSessionManagerProvider,
            providesWorkoutContentsRepositoryProvider,
            providesGuestWorkoutContentsRepositoryProvider,
            providesFirebaseConfigRepositoryProvider,
            providesPickerBarDataStoreProvider,
            provideContentFilterProvider, providesMachineConnectionWrapperProvider, providesBuildUtilsProvider, providesAppConfigStorageProvider,
            providesLanguageManagerProvider));

      providesCompatibleProductsProvider = DoubleCheck
        .provider(
          (Provider) JrnyContentModule_ProvidesCompatibleProductsProviderFactory.create(jrnyContentModule,
            providesFirebaseConfigRepositoryProvider,
            providesSettingsManagerProvider, providesMachineConnectionWrapperProvider));

      providesJrnyContentManagerProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesJrnyContentManagerFactory.create(jrnyContentModule,
          providesUserSessionManagerProvider,
          providesRecommendationsStateStoreProvider, providesGuestRecommendationsRepositoryProvider, providesRecommendationsRepositoryProvider,
          providesGuestWorkoutContentsRepositoryProvider, providesWorkoutContentsRepositoryProvider,
          providesPickerBarDataStoreProvider, providesContentUpdateNotifierProvider,
          provideTabContentConfiguratorProvider, provideAccessTokenManagerProvider, providesNetworkStateManagerProvider,
          providesCompatibleProductsProvider));

      providesPickerBarManagerProvider = DoubleCheck
        .provider((Provider) JrnyContentModule_ProvidesPickerBarManagerFactory.create(jrnyContentModule,
          providesApplicationContextProvider, providesFirebaseConfigRepositoryProvider, providesUserSessionManagerProvider,
            providesJrnyContentManagerProvider, providesMutablePickerBarDataStoreProvider, providesSettingsManagerProvider, providesMachineConnectionWrapperProvider));

      // Closes the product-connection cycle. The machine connection wrapper holds the placeholder,
      // while the picker bar manager used here depends on the content manager. The content
      // manager's tab configurator and compatible-products provider both depend on the machine
      // connection wrapper.
      DelegateFactory.setDelegate(providesProductConnectionManagerProvider,
        DoubleCheck.provider(
          (Provider) JrnyContentModule_ProvidesProductConnectionManagerFactory.create(jrnyContentModule,
            providesPickerBarManagerProvider, providesMutablePickerBarDataStoreProvider,
            providesUserSessionManagerProvider, providesNetworkStateManagerProvider,
            providesFirebaseConfigRepositoryProvider, providesAutoAdjustRoutesStoreProvider, providesCompatibleProductsProvider)));

      provideTimeSettingsServiceProvider = DoubleCheck
        .provider((Provider) AppModule_ProvideTimeSettingsServiceFactory.create(appModule,
          providesApplicationContextProvider, providesSettingsManagerProvider,
          providesBuildUtilsProvider));

      providesCacheServerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesCacheServerFactory.create(appModule,
          providesApplicationContextProvider));

      providesCacheManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesCacheManagerFactory.create(appModule,
          providesApiManagerProvider, providesApplicationContextProvider, providesCacheServerProvider, providesSettingsManagerProvider));



      // The HAL manager takes the audio-manager placeholder and the content manager, so it joins
      // the user-session-service cycle closed below.
      providesHalManagerProvider = DoubleCheck
        .provider((Provider) AppModule_ProvidesHalManagerFactory.create(appModule,
            providesApiManagerProvider, providesMachineConnectionWrapperProvider, providesCacheManagerProvider,
            providesAudioManagerProvider, providesApplicationContextProvider, providesConsoleConnectionWrapperProvider,
            providesUserSessionManagerProvider, providesJrnyContentManagerProvider, providesPickerBarDataStoreProvider,
            providesFirebaseConfigRepositoryProvider));

      // Closes the user-session-service cycle. The machine profile manager and the access manager
      // received the placeholder. This service needs the HAL manager and the machine connection
      // wrapper, and the wrapper reaches back to it through the machine profile manager.
      DelegateFactory.setDelegate(providesUserSessionServiceProvider,
        DoubleCheck.provider(
          (Provider) DataModule_ProvidesUserSessionServiceFactory.create(dataModule, providesUserServiceProvider,
            providesAudioManagerProvider,
            providesHistoryDataSourceFactoryProvider,
            providesProductConnectionManagerProvider, provideTimeSettingsServiceProvider,
            providesCacheManagerProvider, providesHalManagerProvider, providesMachineConnectionWrapperProvider,
            providesHeartRateServiceProvider)));

      // Takes the same arguments as the keycloak client. Each is memoized on its own, so they are
      // two distinct client instances sharing one authenticator.
      providesOkHttpClientProvider = DoubleCheck.
        provider((Provider) ApiModule_ProvidesOkHttpClientFactory.create(apiModule,
        providesApplicationProvider, providesUserSessionManagerProvider, providesSettingsManagerProvider, providesNetworkStateManagerProvider,
        provideAnalyticsSenderProvider, providesAppConfigStorageProvider, provideTokenAuthenticatorProvider));

      provideApiResponsesMapperProvider = DoubleCheck
        .provider((Provider) ApiModule_ProvideApiResponsesMapperFactory.create(apiModule));


      // Closes the API cycle. Most repositories and managers above hold the API placeholder. The
      // wrapper built here needs the user session service, which needs the user service, and the
      // user service took that same placeholder.
      DelegateFactory.setDelegate(providesApiManagerProvider,
        DoubleCheck.provider((Provider) ApiModule_ProvidesApiManagerFactory.create(apiModule,
          providesUserSessionServiceProvider,
          providesUserSessionManagerProvider, providesOkHttpClientProvider, providesGsonProvider, providesWorkoutSummaryRepositoryProvider
          , provideApiResponsesMapperProvider)));


      provideHashingServiceProvider = DoubleCheck
        .provider((Provider) VoiceSupportModule_ProvideHashingServiceFactory.create(voiceSupportModule));

      // Not memoized: each get() calls the module with the same context, hashing service and build
      // utils.
      provideVoiceSupportCacheProvider = VoiceSupportModule_ProvideVoiceSupportCacheFactory.create(voiceSupportModule,
          providesApplicationContextProvider, provideHashingServiceProvider, providesBuildUtilsProvider);


      // Neither the scope nor the dispatcher is memoized here. Whether repeated calls return one
      // object depends on the module methods.
      providesGlobalScopeProvider = CoroutineScopeModule_ProvidesGlobalScopeFactory
          .create(coroutineScopeModule);

      providesIoDispatcherProvider = DispatcherModule_ProvidesIoDispatcherFactory.create(dispatcherModule);

      // Not memoized. The voice support manager below is memoized, so its own request happens
      // once, while any other get() calls the module again.
      provideCloudfrontVoiceSupportRepositoryProvider = VoiceSupportModule_ProvideCloudfrontVoiceSupportRepositoryFactory.create(voiceSupportModule,
        providesApplicationContextProvider, provideVoiceSupportApiProvider, providesApiManagerProvider,
        provideHashingServiceProvider, providesAppConfigStorageProvider, provideVoiceSupportCacheProvider,
        providesGlobalScopeProvider, providesIoDispatcherProvider);

      provideVoiceSupportManagerProvider = DoubleCheck
        .provider((Provider) VoiceSupportModule_ProvideVoiceSupportManagerFactory.create(voiceSupportModule,
          providesApplicationContextProvider, providesUserSettingsProvider, providesAppConfigStorageProvider,
          provideCloudfrontVoiceSupportRepositoryProvider, providesBuildUtilsProvider));

      // Not memoized; takes no inputs beyond the module.
      providesAudioCoachFactoryProvider =
        AppModule_ProvidesAudioCoachFactoryFactory.create(appModule);


      providesCoachingScriptRepositoryProvider =
        DoubleCheck
          .provider((Provider) AppModule_ProvidesCoachingScriptRepositoryFactory.create(appModule, providesApiManagerProvider));

    }

  }
}
