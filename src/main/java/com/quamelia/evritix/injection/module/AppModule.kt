/*
 * Builds the app-wide object graph for Dagger: each @Provides method tells the component how to
 * build one type from the application instance and from other bound types. Most bindings are
 * @Singleton, so the component keeps one shared instance of each. Low-level pieces (Context,
 * preferences, Gson, settings stores, connection wrappers) feed managers for audio, caching,
 * Bluetooth and networking. Those managers in turn feed the four per-machine workout managers. Two
 * unscoped providers choose a workout manager and a workout service from the picker bar's active
 * modality each time they are injected. The machine connection wrapper and the access manager
 * depend on each other, and they reach each other through javax.inject.Provider rather than direct
 * instances.
 */
package com.quamelia.evritix.injection.module

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.GsonUTCDateAdapter
import com.quamelia.evritix.api.IntListConverter
import com.quamelia.evritix.api.KeycloakWrapper
import com.quamelia.evritix.api.StringListConverter
import com.quamelia.evritix.api.TokenAuthenticator
import com.quamelia.evritix.api.WorkoutEngineDataTypeAdapter
import com.quamelia.evritix.api.WorkoutStreamDataTypeAdapter
import com.quamelia.evritix.api.ignoreExcludeAnnotations
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProviderImpl
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.AppConfigManager
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheFileNameGenerator
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.ConnectivityStateManager
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.GooglePlayReviewManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.InteractionsThresholdLogger
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.NetworkStateManagerImpl
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.ProfileDataProviderImpl
import com.quamelia.evritix.managers.ProfileIconManager
import com.quamelia.evritix.managers.ScreenDimmingManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SharedFileManager
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.VideoSubtitleManager
import com.quamelia.evritix.managers.VideoSubtitleManagerImpl
import com.quamelia.evritix.managers.VolumeFader
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.WifiStateManager
import com.quamelia.evritix.managers.bluetooth.BleHRConnectionManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconManager
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconProvider
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconProviderImpl
import com.quamelia.evritix.managers.coachingengine.AudioCoachFactory
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.coachingengine.CoachingEngineImpl
import com.quamelia.evritix.managers.coachingengine.CoachingScriptRepository
import com.quamelia.evritix.managers.coachingengine.CoachingScriptRepositoryImpl
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManagerImpl
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.language.LanguageManagerImpl
import com.quamelia.evritix.managers.machineconnection.MachineConnectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManagerImpl
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.managers.runningability.RunningAbilityManagerImpl
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.managers.settings.TimeSettingsServiceImpl
import com.quamelia.evritix.managers.settings.TooltipSettingAdapter
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.UpdateStatusStorage
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessManagerImpl
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.managers.versioncleanup.CleanupStepFactory
import com.quamelia.evritix.managers.versioncleanup.CleanupStepFactoryImpl
import com.quamelia.evritix.managers.versioncleanup.LegacyCoachingCacheCleanupStep
import com.quamelia.evritix.managers.versioncleanup.VersionCleanupManager
import com.quamelia.evritix.managers.versioncleanup.VersionCleanupManagerImpl
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService
import com.quamelia.evritix.managers.workouts.TabTitleProvider
import com.quamelia.evritix.managers.workouts.TabTitleProviderImpl
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.managers.workouts.WorkoutManager
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepositoryImpl
import com.quamelia.evritix.managers.workouts.WorkoutSyncServiceImpl
import com.quamelia.evritix.service.support.ISupportService
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.settings.DeviceSettings
import com.quamelia.evritix.settings.DeviceSettingsImpl
import com.quamelia.evritix.settings.SettingsStore
import com.quamelia.evritix.settings.SettingsStoreImpl
import com.quamelia.evritix.settings.UserSettings
import com.quamelia.evritix.settings.UserSettingsImpl
import com.quamelia.evritix.sync_apps.WorkoutsRepository
import com.quamelia.evritix.sync_apps.impl.WorkoutsRepositoryImpl
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtilsImpl
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtilsImpl
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtilsImpl
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils
import com.quamelia.evritix.util.permissions.CheckPermissionsUtilsImpl
import com.quamelia.evritix.util.sort.EducationalVideoSorter
import com.quamelia.evritix.util.sort.EducationalVideoSorterImpl
import com.quamelia.evritix.util.validator.EmailValidator
import com.quamelia.evritix.util.validator.EmailValidatorImpl
import com.quamelia.evritix.util.validator.NameValidator
import com.quamelia.evritix.util.validator.NameValidatorImpl
import com.quamelia.evritix.util.validator.PasswordValidator
import com.quamelia.evritix.util.validator.PasswordValidatorImpl
import com.quamelia.evritix.util.validator.WeightValidator
import com.quamelia.evritix.util.validator.WeightValidatorImpl
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageImpl
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable
import com.quamelia.evritix.voicesupport.VoiceSupportManager
import com.qualtrics.digital.Qualtrics

import dagger.Module
import dagger.Provides

import java.lang.reflect.Type
import java.util.Date

import javax.inject.Provider
import javax.inject.Singleton

import jrny.analytics.tracker.JrnyEventTracker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the AppApplication passed in when the component is built. The class is open, so a subclass
 * can override the providers marked open; the others are final and cannot be replaced.
 */
@Module
open class AppModule(private val application: AppApplication) {

    /**
     * Binds Context to the application itself, so every Context injected through this module lives
     * as long as the process and is never an Activity that a singleton could keep alive.
     */
    @Provides
    @Singleton
    fun providesApplicationContext(): Context = application

    /**
     * Returns the same object as the Context binding, exposed under its concrete type for
     * consumers that need AppApplication members.
     */
    @Provides
    @Singleton
    fun providesApplication(): AppApplication = application

    /**
     * Unscoped: each injection calls get() on the singleton provider below. Whether callers share
     * one repository is therefore decided by that provider's get(), not by Dagger.
     */
    @Provides
    fun providesFirebaseConfigRepository(provider: FirebaseConfigRepositoryProvider): FirebaseConfigRepository {
        return provider.get()
    }

    /**
     * Singleton, so every FirebaseConfigRepository injection goes through this one provider
     * instance.
     */
    @Provides
    @Singleton
    fun providesFirebaseConfigProvider(): FirebaseConfigRepositoryProvider {
        return FirebaseConfigRepositoryProviderImpl()
    }

    /**
     * Default shared preferences of the application context. providesSettingsStore opens the same
     * default preferences file itself instead of injecting this binding.
     */
    @Provides
    @Singleton
    fun providesAppPreferences(appContext: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    /**
     * Configured Gson shared by everything that injects Gson, for example
     * RunningAbilityManagerImpl. SettingsStoreImpl is handed a separate plain Gson() instead,
     * without these adapters.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson {
        // Anonymous TypeToken subclasses keep the full generic type that erasure would otherwise
        // drop. registerTypeAdapter then matches values whose declared type equals this
        // parameterized List type; a raw List, or a List of another element type, does not match.
        val intListType: Type = object : TypeToken<List<Int?>?>() {}.type
        val stringListType: Type = object : TypeToken<List<String?>?>() {}.type

        // serializeNulls writes null fields as JSON null instead of leaving them out. The
        // exclusion strategy is added for serialization only, so it does not act while parsing.
        // registerTypeAdapter with a Class binds that exact type, so subclasses of Date or of the
        // two workout data classes do not reach these adapters.
        return GsonBuilder()
            .serializeNulls()
            .addSerializationExclusionStrategy(ignoreExcludeAnnotations)
            .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
            .registerTypeAdapter(intListType, IntListConverter())
            .registerTypeAdapter(stringListType, StringListConverter())
            .registerTypeAdapter(WorkoutStreamData::class.java, WorkoutStreamDataTypeAdapter())
            .registerTypeAdapter(WorkoutEngineData::class.java, WorkoutEngineDataTypeAdapter())
            .create()
    }

    /**
     * Binds the MachineConnectionWrapper interface to MachineConnectionManager.
     * ProductConnectionManager, AccessManager and JrnyEventTracker arrive as Provider, so each is
     * created only when the manager calls get(). AccessManager also takes
     * Provider<MachineConnectionWrapper>, so neither side needs the other instance while it is
     * being constructed.
     */
    @Provides
    @Singleton
    fun providesMachineConnectionWrapper(
        machineConnectionService: ConsoleConnectionWrapper,
        settingsManager: SettingsManager,
        context: Context,
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        supportService: ISupportService,
        productConnectionManager: Provider<ProductConnectionManager>,
        workoutSummaryRepository: WorkoutSummaryRepository,
        accessManager: Provider<AccessManager>,
        jrnyEventTracker: Provider<JrnyEventTracker>,
        updateStatusStorage: UpdateStatusStorage,
        realmManager: RealmManager,
        machineProfileManager: MachineProfileManager,
        launcherBroadcastManager: LauncherBroadcastManager,
        buildUtils: BuildUtils
    ): MachineConnectionWrapper {
        // Arguments are positional and follow the constructor's order, which differs from this
        // method's parameter order: settingsManager moves after jrnyEventTracker. Any reordering
        // here must follow the constructor.
        return MachineConnectionManager(
            machineConnectionService, context, apiWrapper,
            sessionStore, supportService, productConnectionManager,
            workoutSummaryRepository, accessManager, jrnyEventTracker,
            settingsManager, updateStatusStorage, realmManager,
            machineProfileManager, launcherBroadcastManager, buildUtils
        )
    }

    /**
     * Single Bluetooth state source shared by the heart-rate manager, the icon manager, the asset
     * broadcast manager and all four workout managers.
     */
    @Provides
    @Singleton
    fun providesBluetoothStateManager(context: Context): BluetoothStateManager =
        BluetoothStateManager(context)


    /**
     * Open, so a subclass can replace the survey manager. QualtricsJRNYManager receives the object
     * returned by Qualtrics.instance() together with the screen manager from
     * provideQualtricsScreenManager. That screen manager calls Qualtrics.instance() on its own.
     */
    @Provides
    @Singleton
    open fun provideQualtricsManager(
        appContext: Context,
        qualtricsScreenManager: QualtricsScreenManager,
        firebaseConfigRepository: FirebaseConfigRepository,
        appConfigStorage: AppConfigStorage
    ): QualtricsJRNYManager {

        // Called once, on the thread that first resolves this singleton, because Dagger runs a
        // scoped provider only on the first request.
        val instance = Qualtrics.instance()

        return QualtricsJRNYManager(
            appContext,
            instance,
            qualtricsScreenManager,
            firebaseConfigRepository,
            appConfigStorage
        )
    }

    /**
     * Open for overriding. It depends on MachineConnectionWrapper, so resolving
     * ForcedUpdateManager also builds MachineConnectionManager and every dependency that manager
     * takes directly rather than through a Provider.
     */
    @Provides
    @Singleton
    open fun provideForceUpdateManager(
        appConfigStorage: AppConfigStorage,
        settingsManager: SettingsManager,
        buildUtils: BuildUtils,
        connectionManager: MachineConnectionWrapper
    ): ForcedUpdateManager = ForcedUpdateManagerImpl(
        appConfigStorage,
        settingsManager,
        buildUtils,
        connectionManager
    )

    /**
     * One instance is used in two places: UserSelectionManager receives it directly, and
     * provideInteractionListenerManager puts the same object into its handler list.
     */
    @Provides
    @Singleton
    fun providesScreenDimmingManager(
        context: Context,
        launcherBroadcastManager: LauncherBroadcastManager,
        userSessionService: UserSessionService,
        sessionStore: SessionStore,
        settingsManager: SettingsManager,
        musicManager: MusicManager,
    ): ScreenDimmingManager =
        ScreenDimmingManager(
            context,
            launcherBroadcastManager,
            userSessionService,
            sessionStore,
            settingsManager,
            musicManager
        )

    /**
     * Receives the same ScreenDimmingManager and InteractionsThresholdLogger singletons that are
     * registered beside it as interaction handlers.
     */
    @Provides
    @Singleton
    fun providesUserSelectionManager(
        sessionStore: SessionStore,
        appConfigStorage: AppConfigStorage,
        firebaseConfigRepository: FirebaseConfigRepository,
        dimmingManager: ScreenDimmingManager,
        interactionsThresholdLogger: InteractionsThresholdLogger,
        launcherBroadcastManager: LauncherBroadcastManager,
        buildUtils: BuildUtils,
    ): UserSelectionManager =
        UserSelectionManager(
            sessionStore,
            appConfigStorage,
            firebaseConfigRepository,
            dimmingManager,
            interactionsThresholdLogger,
            launcherBroadcastManager,
            buildUtils
        )

    /**
     * BuildUtils is unscoped, so this logger gets its own BuildUtils instance while sharing the
     * AppConfigStorage.
     */
    @Provides
    @Singleton
    fun providesThresholdLogger(
        appConfigStorage: AppConfigStorage,
        buildUtils: BuildUtils
    ): InteractionsThresholdLogger =
        InteractionsThresholdLogger(appConfigStorage, buildUtils)

    /**
     * HalManager combines content, caching, audio and the machine connection.
     * SprintBasedIfaCoachingManager and StartWorkoutUtils both take it, so building either one
     * builds this whole set first.
     */
    @Provides
    @Singleton
    fun providesHalManager(
        apiWrapper: ApiWrapper,
        machineConnectionManager: MachineConnectionWrapper,
        cacheManager: CacheManager,
        audioPlaybackManager: AudioPlaybackManager,
        context: Context,
        workoutService: ConsoleConnectionWrapper,
        sessionStore: SessionStore,
        jrnyContentManager: JrnyContentManager,
        pickerBarDataStore: PickerBarDataStore,
        firebaseConfigRepository: FirebaseConfigRepository
    ): HalManager =
        HalManager(
            apiWrapper, machineConnectionManager,
            cacheManager, audioPlaybackManager,
            context, workoutService,
            sessionStore, jrnyContentManager,
            pickerBarDataStore, firebaseConfigRepository
        )

    /**
     * Uses the proxy cache server singleton from providesCacheServer, so CacheManager and every
     * other injector of HttpProxyCacheServer share one proxy and one cache directory.
     */
    @Provides
    @Singleton
    fun providesCacheManager(
        apiWrapper: ApiWrapper,
        context: Context,
        cacheServer: HttpProxyCacheServer,
        settingsManager: SettingsManager,
    ): CacheManager =
        CacheManager(apiWrapper, context, cacheServer, settingsManager)

    /**
     * Needs only the API, the session and Context; no other manager from this module is involved.
     */
    @Provides
    @Singleton
    fun providesSubscriptionsManager(
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        context: Context,
    ): SubscriptionsManager =
        SubscriptionsManager(apiWrapper, sessionStore, context)

    /**
     * One proxy cache server for the whole app. Cached files go under context.cacheDir, which
     * Android may clear when storage runs low, so any file in it may be gone on the next read.
     * CacheFileNameGenerator decides the file names inside that directory.
     */
    @Provides
    @Singleton
    fun providesCacheServer(context: Context): HttpProxyCacheServer =
        HttpProxyCacheServer.Builder(context)
            .fileNameGenerator(CacheFileNameGenerator())
            .cacheDirectory(context.cacheDir)
            .build()

    /**
     * JrnyEventTracker comes as a Provider, so the tracker is created only when the network
     * manager calls get(), not when the network manager itself is built.
     */
    @Provides
    @Singleton
    fun providesNetworkStateManager(
        context: Context,
        wifiStateManager: WifiStateManager,
        jrnyEventTracker: Provider<JrnyEventTracker>
    ): NetworkStateManager =
        NetworkStateManagerImpl(context, wifiStateManager, jrnyEventTracker)

    /**
     * The CBike and MaxTrainer workout managers and StartWorkoutUtils take this singleton. The
     * treadmill and weights managers do not.
     */
    @Provides
    @Singleton
    fun providesCoachingManager(
        halManager: HalManager,
        workoutService: ConsoleConnectionWrapper
    ): SprintBasedIfaCoachingManager = SprintBasedIfaCoachingManager(halManager, workoutService)

    /**
     * AudioPlaybackManager needs CoachingEngine. HalManager, VolumeMixManager and
     * AssetManagerBroadcastManager need this manager, so the coaching engine is built before any
     * of them.
     */
    @Provides
    @Singleton
    fun providesAudioManager(
        context: Context,
        settingsManager: SettingsManager,
        launcherBroadcastManager: LauncherBroadcastManager,
        coachingEngine: CoachingEngine,
        buildUtils: BuildUtils
    ): AudioPlaybackManager =
        AudioPlaybackManager(context, settingsManager, launcherBroadcastManager, coachingEngine, buildUtils)

    /**
     * Unscoped: every injection site gets a new VolumeFader, so no two consumers share a fader
     * instance.
     */
    @Provides
    fun providesVolumeFader(): VolumeFader = VolumeFader()

    /**
     * Shared by the workout managers, the sync service and StartWorkoutUtils. It combines
     * Bluetooth state, the machine and heart-rate connections, audio playback and settings.
     */
    @Provides
    @Singleton
    fun providesAssetManagerBroadcastManager(
        bluetoothStateManager: BluetoothStateManager,
        connectionManager: MachineConnectionWrapper,
        sessionStore: SessionStore,
        audioPlaybackManager: AudioPlaybackManager,
        context: Context,
        hrDeviceWrapper: HeartRateConnectionWrapper,
        workoutService: ConsoleConnectionWrapper,
        settingsManager: SettingsManager,
        buildUtils: BuildUtils
    ): AssetManagerBroadcastManager =
        AssetManagerBroadcastManager(
            bluetoothStateManager, connectionManager, sessionStore,
            audioPlaybackManager, context, hrDeviceWrapper,
            workoutService, settingsManager, buildUtils
        )

    /**
     * Heart-rate BLE manager built from the shared Bluetooth state and the permission checker
     * bound in provideCheckPermissionsUtils.
     */
    @Provides
    @Singleton
    fun providesBleHRConnectionManager(
        context: Context,
        bluetoothStateManager: BluetoothStateManager,
        checkPermissionsUtils: CheckPermissionsUtils
    ): BleHRConnectionManager =
        BleHRConnectionManager(context, bluetoothStateManager, checkPermissionsUtils)

    /**
     * Binds RunningAbilityManager to its implementation and hands it the configured Gson, so the
     * list, date and workout-data adapters registered in providesGson apply to its JSON.
     */
    @Provides
    @Singleton
    fun providesViManager(
        apiWrapper: ApiWrapper,
        userAdditionalDataRepository: UserAdditionalDataRepository,
        sessionStore: SessionStore,
        gson: Gson,
    ): RunningAbilityManager =
        RunningAbilityManagerImpl(apiWrapper, userAdditionalDataRepository, sessionStore, gson)

    /**
     * provideWorkoutManager asks for all four workout managers whatever the modality, so this one
     * is built whenever WorkoutManager is resolved. Constructor arguments are positional and
     * ordered differently from these parameters: sessionStore comes before apiWrapper, and
     * settingsManager is placed early. Edits must follow the constructor.
     */
    @Provides
    @Singleton
    fun providesMaxTrainerWorkoutManager(
        workoutService: ConsoleConnectionWrapper,
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        bluetoothStateManager: BluetoothStateManager,
        networkStateManager: NetworkStateManager,
        ifaCoachingManager: SprintBasedIfaCoachingManager,
        context: Context,
        cacheManager: CacheManager,
        analyticsMgr: LegacyAnalyticsMgr,
        musicManager: MusicManager,
        syncWorkoutsService: SyncWorkoutsService,
        workoutSummaryRepository: WorkoutSummaryRepository,
        launcherBroadcastManager: LauncherBroadcastManager,
        connectionManager: MachineConnectionWrapper,
        volumeMixManager: VolumeMixManager,
        eventTracker: JrnyEventTracker,
        interactionListenerManager: InteractionListenerManager,
        completedManager: CompletedManager,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        settingsManager: SettingsManager,
        appConfigStorage: AppConfigStorage,
        lastSummaryIdStorage: LastSummaryIdStorage,
        coachingEngine: CoachingEngine,
        buildUtils: BuildUtils
    ): MaxTrainerWorkoutManager =
        MaxTrainerWorkoutManager(
            workoutService, sessionStore, apiWrapper, bluetoothStateManager,
            networkStateManager, ifaCoachingManager, context, cacheManager,
            analyticsMgr, musicManager, settingsManager, launcherBroadcastManager,
            syncWorkoutsService, workoutSummaryRepository, connectionManager,
            volumeMixManager, eventTracker, interactionListenerManager,
            completedManager, assetManagerBroadcastManager, appConfigStorage, lastSummaryIdStorage, coachingEngine,
            buildUtils
        )

    /**
     * Takes the same dependencies as the max-trainer manager, but the constructor call places
     * cacheManager before ifaCoachingManager. provideWorkoutManager returns this manager for every
     * bike type and for the elliptical.
     */
    @Provides
    @Singleton
    fun providesCBikeWorkoutManager(
        workoutService: ConsoleConnectionWrapper,
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        bluetoothStateManager: BluetoothStateManager,
        networkStateManager: NetworkStateManager,
        context: Context,
        cacheManager: CacheManager,
        ifaCoachingManager: SprintBasedIfaCoachingManager,
        analyticsMgr: LegacyAnalyticsMgr,
        musicManager: MusicManager,
        syncWorkoutsService: SyncWorkoutsService,
        workoutSummaryRepository: WorkoutSummaryRepository,
        launcherBroadcastManager: LauncherBroadcastManager,
        connectionManager: MachineConnectionWrapper,
        volumeMixManager: VolumeMixManager,
        eventTracker: JrnyEventTracker,
        interactionListenerManager: InteractionListenerManager,
        completedManager: CompletedManager,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        settingsManager: SettingsManager,
        appConfigStorage: AppConfigStorage,
        lastSummaryIdStorage: LastSummaryIdStorage,
        coachingEngine: CoachingEngine,
        buildUtils: BuildUtils
    ): CBikeWorkoutManager =
        CBikeWorkoutManager(
            workoutService, sessionStore, apiWrapper, bluetoothStateManager,
            networkStateManager, context, cacheManager, ifaCoachingManager,
            analyticsMgr, musicManager, settingsManager, launcherBroadcastManager,
            syncWorkoutsService, workoutSummaryRepository, connectionManager,
            volumeMixManager, eventTracker, interactionListenerManager, completedManager, assetManagerBroadcastManager, appConfigStorage,
            lastSummaryIdStorage, coachingEngine, buildUtils
        )

    /**
     * Like the bike manager but without SprintBasedIfaCoachingManager. provideWorkoutManager
     * returns it for TREADMILL.
     */
    @Provides
    @Singleton
    fun providesSbcTreadmillWorkoutManager(
        workoutService: ConsoleConnectionWrapper,
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        bluetoothStateManager: BluetoothStateManager,
        networkStateManager: NetworkStateManager,
        context: Context,
        cacheManager: CacheManager,
        analyticsMgr: LegacyAnalyticsMgr,
        musicManager: MusicManager,
        syncWorkoutsService: SyncWorkoutsService,
        workoutSummaryRepository: WorkoutSummaryRepository,
        launcherBroadcastManager: LauncherBroadcastManager,
        connectionManager: MachineConnectionWrapper,
        volumeMixManager: VolumeMixManager,
        eventTracker: JrnyEventTracker,
        interactionListenerManager: InteractionListenerManager,
        completedManager: CompletedManager,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        settingsManager: SettingsManager,
        appConfigStorage: AppConfigStorage,
        lastSummaryIdStorage: LastSummaryIdStorage,
        coachingEngine: CoachingEngine,
        buildUtils: BuildUtils
    ): SbcTreadmillWorkoutManager =
        SbcTreadmillWorkoutManager(
            workoutService, sessionStore, apiWrapper, bluetoothStateManager,
            networkStateManager, context, cacheManager, analyticsMgr,
            musicManager, settingsManager, launcherBroadcastManager,
            syncWorkoutsService, workoutSummaryRepository, connectionManager,
            volumeMixManager, eventTracker, interactionListenerManager, completedManager, assetManagerBroadcastManager,
            appConfigStorage, lastSummaryIdStorage, coachingEngine, buildUtils
        )

    /**
     * No declared return type, so the binding is for the concrete WeightsWorkoutManager, the type
     * that provideWorkoutManager requests. It runs on WeightsWorkoutEngine instead of the console
     * connection and adds analyzer and video use cases. It receives no CoachingEngine or sprint
     * coaching manager. videoMixManager holds the VolumeMixManager singleton.
     */
    @Provides
    @Singleton
    fun providesWeightsWorkoutManager(
        workoutService: WeightsWorkoutEngine,
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        bluetoothStateManager: BluetoothStateManager,
        networkStateManager: NetworkStateManager,
        context: Context,
        cacheManager: CacheManager,
        analyticsMgr: LegacyAnalyticsMgr,
        analyzerUseCases: AnalyzerUseCases,
        musicManager: MusicManager,
        syncWorkoutsService: SyncWorkoutsService,
        workoutSummaryRepository: WorkoutSummaryRepository,
        launcherBroadcastManager: LauncherBroadcastManager,
        connectionManager: MachineConnectionWrapper,
        weightsWorkoutVideoUseCases: WeightsWorkoutVideoUseCases,
        eventTracker: JrnyEventTracker,
        interactionListenerManager: InteractionListenerManager,
        videoMixManager: VolumeMixManager,
        completedManager: CompletedManager,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        settingsManager: SettingsManager,
        appConfigStorage: AppConfigStorage,
        lastSummaryIdStorage: LastSummaryIdStorage,
        buildUtils: BuildUtils
    ) =
        WeightsWorkoutManager(
            workoutService, sessionStore, apiWrapper, bluetoothStateManager, networkStateManager,
            context, cacheManager, musicManager, settingsManager, analyticsMgr, analyzerUseCases,
            launcherBroadcastManager,
            syncWorkoutsService, workoutSummaryRepository, connectionManager, weightsWorkoutVideoUseCases,
            videoMixManager, eventTracker, interactionListenerManager, completedManager, assetManagerBroadcastManager, appConfigStorage,
            lastSummaryIdStorage, buildUtils
        )

    /**
     * Many managers here depend on this singleton, including audio, dimming, user selection, the
     * machine connection and all four workout managers.
     */
    @Provides
    @Singleton
    fun providesLauncherBroadcastManager(
        context: Context,
        workoutService: ConsoleConnectionWrapper,
        settingsManager: SettingsManager
    ): LauncherBroadcastManager =
        LauncherBroadcastManager(context, workoutService, settingsManager)

    /**
     * No dependencies; the one instance backs WorkoutSummaryRepositoryImpl.
     */
    @Provides
    @Singleton
    fun providesSharedFileManager(): SharedFileManager =
        SharedFileManager()

    /**
     * Shared by the machine connection manager, the sync service and all four workout managers, so
     * all of them read and write the same summary repository.
     */
    @Provides
    @Singleton
    fun providesWorkoutSummaryRepository(
        context: Context, sharedFileManager: SharedFileManager
    ): WorkoutSummaryRepository = WorkoutSummaryRepositoryImpl(context, sharedFileManager)

    /**
     * Binds SyncWorkoutsService to WorkoutSyncServiceImpl. It receives both the console connection
     * and the WeightsWorkoutEngine singleton, the two services that provideWorkoutServiceWrapper
     * chooses between. appContext is passed first because the constructor expects it there, unlike
     * in this parameter list.
     */
    @Provides
    @Singleton
    fun providesLocalWorkoutSyncService(
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        workoutService: ConsoleConnectionWrapper,
        networkStateManager: NetworkStateManager,
        jrnyContentManager: JrnyContentManager,
        appContext: Context,
        workoutSummaryRepository: WorkoutSummaryRepository,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
        jrnyAnalyticsTracker: JrnyEventTracker,
        connectionManager: MachineConnectionWrapper,
        weightsWorkoutService: WeightsWorkoutEngine,
    ): SyncWorkoutsService =
        WorkoutSyncServiceImpl(
            appContext,
            apiWrapper,
            sessionStore,
            workoutService,
            networkStateManager,
            jrnyContentManager,
            workoutSummaryRepository,
            assetManagerBroadcastManager,
            workoutHistoryDataSourceFactory,
            jrnyAnalyticsTracker,
            connectionManager,
            weightsWorkoutService
        )

    /**
     * Passes a fixed false as the third constructor argument. Every holder of
     * WeightsWorkoutEngine, including the weights manager, the sync service and
     * provideWorkoutServiceWrapper, shares this one engine.
     */
    @Provides
    @Singleton
    fun providesWeightsWorkoutEngine(
        heartRatePeripheral: HeartRateConnectionWrapper,
        weightsWorkoutVideoUseCases: WeightsWorkoutVideoUseCases
    ): WeightsWorkoutEngine =
        WeightsWorkoutEngine(
            heartRatePeripheral,
            weightsWorkoutVideoUseCases,
            false
        )

    /**
     * Calls Qualtrics.instance() itself rather than taking the SDK object as a dependency.
     * InteractionListenerManager is its only injected input.
     */
    @Provides
    @Singleton
    fun provideQualtricsScreenManager(
        interactionListenerManager: InteractionListenerManager
    ): QualtricsScreenManager {
        val instance = Qualtrics.instance()

        return QualtricsScreenManagerImpl(
            instance, interactionListenerManager
        )
    }

    @Provides
    @Singleton
    fun provideWorkoutsRepository(
        apiWrapper: ApiWrapper,
        workoutHistoryMapper: WorkoutHistoryMapper
    ): WorkoutsRepository =
        WorkoutsRepositoryImpl(apiWrapper, workoutHistoryMapper)

    /**
     * The only validator that takes ApiWrapper. The name, weight and password validators below are
     * built with no dependencies.
     */
    @Provides
    @Singleton
    fun provideEmailValidator(
        apiWrapper: ApiWrapper
    ): EmailValidator = EmailValidatorImpl(apiWrapper)

    @Provides
    @Singleton
    fun provideNameValidator(): NameValidator =
        NameValidatorImpl()

    @Provides
    @Singleton
    fun provideWeightValidator(): WeightValidator =
        WeightValidatorImpl()

    @Provides
    @Singleton
    fun providePasswordValidator(): PasswordValidator =
        PasswordValidatorImpl()

    /**
     * Time settings are read through SettingsManager. BuildUtils here is a fresh unscoped
     * instance.
     */
    @Provides
    @Singleton
    fun provideTimeSettingsService(
        context: Context,
        settingsManager: SettingsManager,
        buildUtils: BuildUtils
    ): TimeSettingsService =
        TimeSettingsServiceImpl(context, settingsManager, buildUtils)

    /**
     * Wraps the three handlers in this order: dimming, user selection, threshold logger. Each must
     * implement InteractionHandler for listOf<InteractionHandler> to compile. Because all three
     * are singletons, the handlers in the list are the same objects injected elsewhere.
     */
    @Provides
    @Singleton
    fun provideInteractionListenerManager(
        screenDimmingManager: ScreenDimmingManager,
        userSelectionManager: UserSelectionManager,
        interactionsThresholdLogger: InteractionsThresholdLogger,
    ): InteractionListenerManager =
        InteractionListenerManager(
            listOf<InteractionHandler>(
                screenDimmingManager,
                userSelectionManager,
                interactionsThresholdLogger
            )
        )

    /**
     * Uses named arguments, so a reordering here cannot mismatch parameters. The icon provider and
     * this manager both wrap the same MachineConnectionWrapper singleton.
     */
    @Provides
    @Singleton
    fun providesBluetoothIconManager(
        bluetoothIconProvider: BluetoothIconProvider,
        machineConnectionManager: MachineConnectionWrapper,
        bluetoothStateManager: BluetoothStateManager
    ): BluetoothIconManager =
        BluetoothIconManager(
            bluetoothIconProvider = bluetoothIconProvider,
            connectionManager = machineConnectionManager,
            bluetoothStateManager = bluetoothStateManager
        )

    @Provides
    @Singleton
    fun providesBluetoothIconProvider(
        connectionManager: MachineConnectionWrapper
    ): BluetoothIconProvider =
        BluetoothIconProviderImpl(connectionManager)

    /**
     * First link of a chain: WifiStateManager builds on this connectivity singleton, and
     * NetworkStateManagerImpl builds on the Wi-Fi manager.
     */
    @Provides
    @Singleton
    fun provideConnectivityStateManager(context: Context): ConnectivityStateManager =
        ConnectivityStateManager(context)

    @Provides
    @Singleton
    fun provideWifiStateManager(
        context: Context,
        connectivityStateManager: ConnectivityStateManager
    ): WifiStateManager = WifiStateManager(context, connectivityStateManager)

    /**
     * Review prompts are driven by settings and app config storage, with the application context.
     */
    @Provides
    @Singleton
    fun provideGooglePlayReviewManager(
        context: Context,
        settingsManager: SettingsManager,
        appConfigStorage: AppConfigStorage
    ): GooglePlayReviewManager =
        GooglePlayReviewManager(context, settingsManager, appConfigStorage)

    /**
     * Expression body with no declared type, so the binding is for BluetoothConnectionErrorManager
     * itself and consumers must inject that concrete class.
     */
    @Provides
    @Singleton
    fun provideBluetoothConnectionErrorManager(
        buildUtils: BuildUtils
    ) = BluetoothConnectionErrorManager(buildUtils)

    /**
     * Also bound as its concrete class through the inferred return type.
     * JustForYouFiltersStorageImpl below depends on this singleton.
     */
    @Provides
    @Singleton
    fun provideFiltersSelectionHolder(
        context: Context,
        pickerBarDataStore: PickerBarDataStore,
        sessionStore: SessionStore,
        appConfigStorage: AppConfigStorage,
        languageManager: LanguageManager
    ) = FilterSelectionHolder(
        context, pickerBarDataStore, sessionStore, appConfigStorage, languageManager
    )

    /**
     * Binds only the Mutable interface. The constructor call orders sessionStore before
     * pickerBarDataStore and filterSelectionHolder, which differs from the parameter list.
     */
    @Provides
    @Singleton
    fun provideJustForYouFiltersStorage(
        context: Context,
        filterSelectionHolder: FilterSelectionHolder,
        pickerBarDataStore: PickerBarDataStore,
        sessionStore: SessionStore,
        legacyAnalyticsMgr: LegacyAnalyticsMgr
    ): JustForYouFiltersStorageMutable = JustForYouFiltersStorageImpl(
        context,
        sessionStore,
        pickerBarDataStore,
        filterSelectionHolder,
        legacyAnalyticsMgr
    )

    /**
     * Unscoped: activeModality is read each time a WorkoutManager is injected. A holder keeps the
     * manager chosen at its own injection even if the modality changes later. All four managers
     * are parameters, so all four are built first. Example: ELLIPTICAL falls into the bike branch
     * and yields the CBike manager.
     */
    @Provides
    fun provideWorkoutManager(
        pickerBarDataStore: PickerBarDataStore,
        bikeWorkoutManager: CBikeWorkoutManager,
        sbcTreadmillWorkoutManager: SbcTreadmillWorkoutManager,
        maxTrainerTachometerManager: MaxTrainerWorkoutManager,
        weightsWorkoutManager: WeightsWorkoutManager
    ): WorkoutManager =
        when (pickerBarDataStore.activeModality) {
            MipModality.MAX_TRAINER -> maxTrainerTachometerManager
            MipModality.TREADMILL -> sbcTreadmillWorkoutManager
            MipModality.BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.ELLIPTICAL -> bikeWorkoutManager
            // The else after this branch catches WHOLE_BODY, which provideWorkoutServiceWrapper
            // lists but this when does not, and hands it to the max-trainer manager.
            MipModality.WEIGHTS -> weightsWorkoutManager
            else -> maxTrainerTachometerManager
        }

    /**
     * Unscoped and driven by the modality, like provideWorkoutManager, but this when has no else.
     * As an expression it compiles only while every MipModality value is listed, so adding a
     * modality requires a new branch here. WEIGHTS gets the engine; every other listed modality
     * gets the console connection.
     */
    @Provides
    fun provideWorkoutServiceWrapper(
        pickerBarDataStore: PickerBarDataStore,
        consoleConnectionWrapper: ConsoleConnectionWrapper,
        weightsWorkoutEngine: WeightsWorkoutEngine,
    ): WorkoutServiceWrapper =
        when (pickerBarDataStore.activeModality) {
            MipModality.MAX_TRAINER,
            MipModality.TREADMILL,
            MipModality.BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.ELLIPTICAL,
            MipModality.WHOLE_BODY -> consoleConnectionWrapper
            MipModality.WEIGHTS -> weightsWorkoutEngine
        }

    /**
     * Mixes music and playback audio under AccessManager. All four workout managers take this
     * singleton.
     */
    @Provides
    @Singleton
    fun provideVolumeMixManager(
        accessManager: AccessManager,
        musicManager: MusicManager,
        audioPlaybackManager: AudioPlaybackManager
    ): VolumeMixManager = VolumeMixManager(accessManager, musicManager, audioPlaybackManager)

    /**
     * Permission checks also consult SettingsManager. BleHRConnectionManager receives this
     * singleton.
     */
    @Provides
    @Singleton
    fun provideCheckPermissionsUtils(
        context: Context,
        settingsManager: SettingsManager
    ): CheckPermissionsUtils = CheckPermissionsUtilsImpl(context, settingsManager)

    @Provides
    @Singleton
    fun providesProfileIconManager(
        settingsManager: SettingsManager
    ): ProfileIconManager = ProfileIconManager(settingsManager)

    /**
     * ProfileDataProviderImpl gets the ProfileIconManager singleton from the provider above,
     * together with the session.
     */
    @Provides
    @Singleton
    fun providesProfileIconDataProviderImpl(
        sessionStore: SessionStore,
        profileIconManager: ProfileIconManager
    ): ProfileDataProvider = ProfileDataProviderImpl(sessionStore, profileIconManager)

    /**
     * Takes UserSessionService and MachineConnectionWrapper as Providers, so AccessManagerImpl can
     * be built before either of them exists. MachineConnectionManager likewise takes
     * Provider<AccessManager>. Calling get() on a Provider of a singleton returns the same cached
     * instance every time.
     */
    @Provides
    @Singleton
    fun provideAccessTokenManager(
        sessionStore: SessionStore,
        userSessionServiceProvider: Provider<UserSessionService>,
        apiWrapper: ApiWrapper,
        connectionManager: Provider<MachineConnectionWrapper>,
        settingsManager: SettingsManager
    ): AccessManager =
        AccessManagerImpl(
            sessionStore,
            userSessionServiceProvider,
            apiWrapper,
            connectionManager,
            settingsManager
        )

    @Provides
    @Singleton
    open fun providesTabTitleProvider(
        context: Context,
        firebaseConfigRepository: FirebaseConfigRepository
    ): TabTitleProvider =
        TabTitleProviderImpl(context)

    /**
     * Named arguments pass the parameters to WorkoutPreviewUtilsImpl in a different order from
     * their declaration without mixing them up.
     */
    @Provides
    @Singleton
    fun provideWorkoutPreviewUtils(
        settingsManager: SettingsManager,
        accessManager: AccessManager,
        sessionStore: SessionStore,
        connectionManager: MachineConnectionWrapper,
        buildUtils: BuildUtils
    ): WorkoutPreviewUtils = WorkoutPreviewUtilsImpl(
        accessManager = accessManager,
        sessionStore = sessionStore,
        connectionManager = connectionManager,
        settingsManager = settingsManager,
        buildUtils = buildUtils
    )

    /**
     * Unscoped: each injection creates a new StartWorkoutUtilsImpl. Apart from BuildUtils, the
     * managers from this module that it takes are singletons, so separate instances share the same
     * managers.
     */
    @Provides
    fun provideStartWorkoutUtils(
        context: Context,
        legacyAnalyticsMgr: LegacyAnalyticsMgr,
        apiWrapper: ApiWrapper,
        halManager: HalManager,
        ifaCoachingManager: SprintBasedIfaCoachingManager,
        coachingEngine: CoachingEngine,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        connectionManager: MachineConnectionWrapper,
        sessionStore: SessionStore,
        workoutService: ConsoleConnectionWrapper,
        networkStateManager: NetworkStateManager,
        jrnyEventTracker: JrnyEventTracker,
        settingsManager: SettingsManager,
        videoSorter: EducationalVideoSorter,
        firebaseConfigRepository: FirebaseConfigRepository,
        buildUtils: BuildUtils
    ): StartWorkoutUtils = StartWorkoutUtilsImpl(
        context = context,
        legacyAnalyticsMgr = legacyAnalyticsMgr,
        apiWrapper = apiWrapper,
        halManager = halManager,
        ifaCoachingManager = ifaCoachingManager,
        coachingEngine = coachingEngine,
        assetManagerBroadcastManager = assetManagerBroadcastManager,
        connectionManager = connectionManager,
        sessionStore = sessionStore,
        workoutService = workoutService,
        networkStateManager = networkStateManager,
        eventTracker = jrnyEventTracker,
        settingsManager = settingsManager,
        videoSorter = videoSorter,
        firebaseConfigRepository = firebaseConfigRepository,
        buildUtils = buildUtils,
    )

    /**
     * Singleton, unlike StartWorkoutUtils. It reads the picker bar store alongside the connection
     * and the session.
     */
    @Provides
    @Singleton
    fun provideAllowedToProceedUtils(
        context: Context,
        pickerBarDataStore: PickerBarDataStore,
        connectionManager: MachineConnectionWrapper,
        sessionStore: SessionStore,
        workoutService: ConsoleConnectionWrapper,
    ): AllowedToProceedUtils = AllowedToProceedUtilsImpl(
        context,
        pickerBarDataStore,
        connectionManager,
        sessionStore,
        workoutService
    )

    /**
     * Open for overriding. DeviceSettings and UserSettings are both built over the same
     * SettingsStore singleton, so both halves of SettingsManager persist through one store.
     */
    @Provides
    @Singleton
    open fun providesSettingsManager(
        deviceSettings: DeviceSettings,
        userSettings: UserSettings
    ): SettingsManager = SettingsManager(deviceSettings, userSettings)

    @Provides
    @Singleton
    open fun providesTooltipSettingAdapter(
        sessionStore: SessionStore,
        settingsManager: SettingsManager,
    ): TooltipSettingAdapter = TooltipSettingAdapter(sessionStore, settingsManager)

    /**
     * Opens the default shared preferences directly, the same file that providesAppPreferences
     * returns. It uses a plain Gson() without the adapters registered in providesGson, so settings
     * values are serialized with Gson defaults.
     */
    @Provides
    @Singleton
    open fun providesSettingsStore(context: Context): SettingsStore {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val gson = Gson()
        return SettingsStoreImpl(sharedPreferences, gson)
    }

    /**
     * UserSettingsImpl also needs the session, remote config and build info. DeviceSettingsImpl
     * below needs only the store.
     */
    @Provides
    @Singleton
    open fun providesUserSettings(
        settingsStore: SettingsStore,
        sessionStore: SessionStore,
        firebaseConfigRepository: FirebaseConfigRepository,
        buildUtils: BuildUtils
    ): UserSettings {
        return UserSettingsImpl(settingsStore, sessionStore, firebaseConfigRepository, buildUtils)
    }

    @Provides
    @Singleton
    open fun providesDeviceSettings(settingsStore: SettingsStore): DeviceSettings {
        return DeviceSettingsImpl(settingsStore)
    }

    @Provides
    @Singleton
    open fun providesVideoSubtitleManager(
        settingsManager: SettingsManager
    ): VideoSubtitleManager {
        return VideoSubtitleManagerImpl(settingsManager)
    }

    /**
     * Inferred type, so MachineProfileManager is bound as its own class. UserSessionService comes
     * as a Provider and is created only when get() is called.
     */
    @Provides
    @Singleton
    open fun providesMachineProfileManager(
        apiWrapper: ApiWrapper,
        sessionStore: SessionStore,
        userService: Provider<UserSessionService>
    ) = MachineProfileManager(apiWrapper, sessionStore, userService)


    @Provides
    @Singleton
    open fun provideEduVideoSorter(): EducationalVideoSorter = EducationalVideoSorterImpl()

    /**
     * Resolving AppConfigManager builds the machine connection, network state, screen lock,
     * Keycloak wrapper and token authenticator bindings it takes.
     */
    @Provides
    @Singleton
    fun providesAppConfigManager(
        apiWrapper: ApiWrapper,
        networkStateManager: NetworkStateManager,
        machineConnectionWrapper: MachineConnectionWrapper,
        settingsManager: SettingsManager,
        firebaseConfigRepository: FirebaseConfigRepository,
        appConfigStorage: AppConfigStorage,
        screenLockManager: ScreenLockManager,
        keycloakWrapper: KeycloakWrapper,
        tokenAuthenticator: TokenAuthenticator,
    ): AppConfigManager = AppConfigManager(
        apiWrapper,
        networkStateManager,
        machineConnectionWrapper,
        settingsManager,
        firebaseConfigRepository,
        appConfigStorage,
        screenLockManager,
        keycloakWrapper,
        tokenAuthenticator
    )

    /**
     * Open for overriding. FilterSelectionHolder depends on this singleton.
     */
    @Provides
    @Singleton
    open fun providesLanguageManager(
        context: Context,
        firebaseConfigRepository: FirebaseConfigRepository,
        buildUtils: BuildUtils
    ): LanguageManager =
        LanguageManagerImpl(context, firebaseConfigRepository, buildUtils)

    /**
     * Unscoped: a new BuildUtils is created for every injection site, so consumers never share a
     * BuildUtils instance.
     */
    @Provides
    fun providesBuildUtils(): BuildUtils {
        return BuildUtils()
    }

    /**
     * CoroutineScope and CoroutineDispatcher carry no qualifier, so the component must hold
     * exactly one binding of each. The same scope and dispatcher also go to
     * LegacyCoachingCacheCleanupStep. Named arguments keep the constructor call independent of
     * parameter order.
     */
    @Provides
    @Singleton
    fun providesCoachingEngine(
        sessionStore: SessionStore,
        voiceSupportManager: VoiceSupportManager,
        audioCoachFactory: AudioCoachFactory,
        coachingScriptRepository: CoachingScriptRepository,
        buildUtils: BuildUtils,
        context: Context,
        externalScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher
    ): CoachingEngine = CoachingEngineImpl(
        sessionStore = sessionStore,
        voiceSupportManager = voiceSupportManager,
        audioCoachFactory = audioCoachFactory,
        coachingScriptRepository = coachingScriptRepository,
        buildUtils = buildUtils,
        context = context,
        externalScope = externalScope,
        ioDispatcher = ioDispatcher
    )

    /**
     * Unscoped with an inferred type. CoachingEngine is a singleton, so the factory it receives is
     * built once for it.
     */
    @Provides
    fun providesAudioCoachFactory() = AudioCoachFactory()

    /**
     * Coaching scripts are fetched through ApiWrapper, passed by name as api.
     */
    @Provides
    @Singleton
    fun providesCoachingScriptRepository(
        apiWrapper: ApiWrapper
    ): CoachingScriptRepository =
        CoachingScriptRepositoryImpl(
            api = apiWrapper
        )

    /**
     * Unscoped chain: each VersionCleanupManager injection builds a new CleanupStepFactoryImpl,
     * and a new LegacyCoachingCacheCleanupStep beneath it.
     */
    @Provides
    fun providesVersionCleanupManager(
        settingsManager: SettingsManager,
        buildUtils: BuildUtils,
        cleanupStepFactory: CleanupStepFactory
    ): VersionCleanupManager = VersionCleanupManagerImpl(settingsManager, buildUtils, cleanupStepFactory)

    /**
     * The factory is given only the legacy coaching cache step.
     */
    @Provides
    fun providesCleanupStepFactory(
        legacyCoachingCacheCleanupStep: LegacyCoachingCacheCleanupStep
    ): CleanupStepFactory = CleanupStepFactoryImpl(legacyCoachingCacheCleanupStep)

    /**
     * Dagger binds by return type, so only LegacyCoachingCacheCleanupStep is bound here, whatever
     * the method is called. The step gets the application context and the shared scope and
     * dispatcher.
     */
    @Provides
    fun providesViCacheCleanupStep(
        appContext: Context,
        externalScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher
    ): LegacyCoachingCacheCleanupStep = LegacyCoachingCacheCleanupStep(
        context = appContext,
        externalScope = externalScope,
        ioDispatcher = ioDispatcher
    )
}
