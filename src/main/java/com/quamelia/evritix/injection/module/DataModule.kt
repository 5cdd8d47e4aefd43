/*
 * Dagger module that builds the app's user, session, support, heart-rate, goal and
 * workout-connection services from their collaborators. Most providers are @Singleton, so the
 * component creates each of them once and shares it. The support service, heart-rate combiner and
 * fitness machine factory are unscoped and are built anew for each injection. The console
 * connection is assembled in two steps: two named ConsoleConnectionWrapper bindings are built, and
 * the unnamed binding either returns one of them or wraps both. The class and its methods are
 * open, which lets a subclass override individual bindings.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.evritix.fitnessmachinesdk.api.initializeServices
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.KeycloakWrapper
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.mapper.UiWorkoutMapper
import com.quamelia.evritix.data.mapper.UiWorkoutMapperImpl
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.bluetooth.BleHRConnectionManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.effort.CardioTargetsManager
import com.quamelia.evritix.managers.effort.CardioTargetsManagerImpl
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver
import com.quamelia.evritix.managers.goals.FitnessGoalsSaverImpl
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaverImpl
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.managers.storage.SupportDetailsStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.managers.workouts.HeartRateCombiner
import com.quamelia.evritix.service.support.ISupportService
import com.quamelia.evritix.service.support.SupportService
import com.quamelia.evritix.service.user.KeycloakUserServiceImpl
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.SessionStoreImpl
import com.quamelia.evritix.service.user.UserService
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.user.UserSessionServiceImpl
import com.quamelia.evritix.service.user.WeChatAuthProvider
import com.quamelia.evritix.service.workout.CombinedSdkService
import com.quamelia.evritix.service.workout.ConsoleAPIService
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineFactory
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineService
import com.quamelia.evritix.service.workout.state.WorkoutStateRepository
import com.quamelia.evritix.service.workout.state.WorkoutStateRepositoryImpl
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.service.workoutData.WorkoutDataService
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.isFMSDKEnabled
import com.quamelia.evritix.util.isUsbConnectionTypeBuild
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import jrny.analytics.tracker.JrnyEventTracker

@Module
open class DataModule {
    /**
     * Qualifier names that keep the two ConsoleConnectionWrapper bindings apart from each other
     * and from the unnamed binding that ordinary consumers inject.
     */
    companion object {
        private const val CONSOLE_SDK_NAME = "CONSOLE_SDK_NAME"
        private const val FITNESS_MACHINE_SDK_NAME = "FITNESS_MACHINE_SDK_NAME"
    }

    /**
     * Binds UserService to the Keycloak-based implementation. SettingsManager comes in as a
     * Provider, so it is only resolved when the implementation calls get(), not when this
     * singleton is constructed.
     */
    @Singleton
    @Provides
    open fun providesUserService(
        context: Context,
        sessionStore: SessionStore,
        settingsManager: Provider<SettingsManager>,
        languageManager: LanguageManager,
        appConfigStorage: AppConfigStorage,
        keycloakWrapper: KeycloakWrapper,
        apiWrapper: ApiWrapper
    ): UserService =
        KeycloakUserServiceImpl(context, sessionStore, settingsManager, languageManager, appConfigStorage, keycloakWrapper, apiWrapper)

    /**
     * Depends on the UserService binding above, so Dagger builds that singleton first and this
     * provider shares the same instance with every other UserService consumer.
     */
    @Singleton
    @Provides
    open fun providesWeChatAuthProvider(
        context: Context,
        appConfigStorage: AppConfigStorage,
        userService: UserService
    ): WeChatAuthProvider {
        return WeChatAuthProvider(context, appConfigStorage, userService)
    }

    /**
     * Backs HeartRateConnectionWrapper with the BLE implementation. The same singleton is handed
     * to every HeartRateCombiner and to UserSessionServiceImpl.
     */
    @Singleton
    @Provides
    open fun providesHeartRateService(
        context: Context,
        bluetoothStateManager: BluetoothStateManager, checkPermissionsUtils: CheckPermissionsUtils
    ): HeartRateConnectionWrapper =
        BleHRConnectionManager(context, bluetoothStateManager, checkPermissionsUtils)

    // The fitness machine SDK is combined with the console SDK only on non-USB builds with FMSDK enabled
    @Singleton
    @Provides
    open fun providesConsoleConnectionWrapper(
        @Named(CONSOLE_SDK_NAME) consoleSdk: ConsoleConnectionWrapper,
        @Named(FITNESS_MACHINE_SDK_NAME) fmSdk: ConsoleConnectionWrapper
    ): ConsoleConnectionWrapper =
        when {
            // Both named wrappers arrive as plain parameters, so Dagger constructs both singletons
            // before this branch runs. That includes the initializeServices() call in
            // providesFitnessMachineService, even when consoleSdk alone is returned.
            isUsbConnectionTypeBuild() || !isFMSDKEnabled() -> consoleSdk
            else -> CombinedSdkService(consoleSdk, fmSdk)
        }

    /**
     * Console-API-backed wrapper, reachable only through the CONSOLE_SDK_NAME qualifier. The event
     * tracker is a Provider, so the tracker is resolved lazily by ConsoleAPIService.
     */
    @Singleton
    @Provides
    @Named(CONSOLE_SDK_NAME)
    open fun providesConsoleAPIService(
        context: Context,
        heartRateCombiner: HeartRateCombiner,
        eventTracker: Provider<JrnyEventTracker>,
        settingsManager: SettingsManager,
        buildUtils: BuildUtils
    ): ConsoleConnectionWrapper =
        ConsoleAPIService(context, heartRateCombiner, eventTracker, settingsManager, buildUtils)

    /**
     * Fitness-machine-SDK-backed wrapper under the FITNESS_MACHINE_SDK_NAME qualifier. It shares
     * the singleton WorkoutStateRepository and gets its own unscoped HeartRateCombiner.
     */
    @Singleton
    @Provides
    @Named(FITNESS_MACHINE_SDK_NAME)
    open fun providesFitnessMachineService(
        context: Context,
        fitnessMachineFactory: FitnessMachineFactory,
        workoutStateRepo: WorkoutStateRepository,
        settingsManager: SettingsManager,
        heartRateCombiner: HeartRateCombiner
    ): ConsoleConnectionWrapper {
        // Sets up the fitness machine SDK before the service that uses it is constructed. Because
        // this binding is a singleton, the call runs once per component.
        initializeServices()
        return FitnessMachineService(context, fitnessMachineFactory, workoutStateRepo, settingsManager, heartRateCombiner)
    }

    /**
     * Unscoped, so every injection point gets a new SupportService, while its storages, session
     * store and API wrapper are the shared singletons from their own bindings.
     */
    @Provides
    open fun providesSupportService(
        context: Context,
        sessionStore: SessionStore,
        accessManager: AccessManager,
        settingsManager: SettingsManager,
        apiWrapper: ApiWrapper,
        appConfigStorage: AppConfigStorage,
        supportDetailsStorage: SupportDetailsStorage,
        deviceUsersStorage: DeviceUsersStorage,
        buildUtils: BuildUtils
    ): ISupportService =
        SupportService(context, sessionStore, accessManager, settingsManager, apiWrapper, appConfigStorage, supportDetailsStorage, deviceUsersStorage, buildUtils)

    /**
     * WorkoutDataService takes no dependencies, so the singleton is built directly here.
     */
    @Provides
    @Singleton
    open fun providesWorkoutDataService(): IWorkoutDataService {
        return WorkoutDataService()
    }

    /**
     * Aggregates the user, audio, history paging, product, time, cache, HAL, machine and
     * heart-rate collaborators into one session service. The heart-rate wrapper here is the same
     * BLE singleton that the combiners use.
     */
    @Singleton
    @Provides
    open fun providesUserSessionService(
        userService: UserService,
        audioPlaybackManager: AudioPlaybackManager,
        workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
        productConnectionManager: ProductConnectionManager,
        timeSettingsService: TimeSettingsService,
        cacheManager: CacheManager,
        halManager: HalManager,
        machineConnectionWrapper: MachineConnectionWrapper,
        heartRateConnectionWrapper: HeartRateConnectionWrapper
    ): UserSessionService =
        UserSessionServiceImpl(
            userService, audioPlaybackManager, workoutHistoryDataSourceFactory, productConnectionManager,
            timeSettingsService, cacheManager, halManager, machineConnectionWrapper, heartRateConnectionWrapper
        )

    /**
     * Supplies the SessionStore used by the user service, support service, workout mapper and
     * cardio targets manager. SettingsManager is injected as a Provider and is resolved on demand.
     */
    @Singleton
    @Provides
    open fun providesUserSessionManager(settingsManager: Provider<SettingsManager>): SessionStore =
        SessionStoreImpl(settingsManager)

    /**
     * Builds the mapper that turns workout data into UI models, using session, access, picker bar
     * and remote config state.
     */
    @Singleton
    @Provides
    open fun providesUiWorkoutMapper(
        context: Context,
        sessionStore: SessionStore,
        accessManager: AccessManager,
        pickerBarDataStore: PickerBarDataStore,
        firebaseConfigRepository: FirebaseConfigRepository
    ): UiWorkoutMapper =
        UiWorkoutMapperImpl(
            context, sessionStore, accessManager, pickerBarDataStore, firebaseConfigRepository
        )

    /**
     * Saves workout goals through the API, using picker bar data and the shared cache.
     */
    @Singleton
    @Provides
    open fun providesWorkoutGoalsManager(
        apiWrapper: ApiWrapper, pickerBarDataStore: PickerBarDataStore, cacheManager: CacheManager
    ): WorkoutGoalsSaver = WorkoutGoalsSaverImpl(apiWrapper, pickerBarDataStore, cacheManager)

    /**
     * Fitness goals go through the user additional data repository only.
     */
    @Singleton
    @Provides
    open fun providesFitnessGoalsSaver(
        userAdditionalDataRepository: UserAdditionalDataRepository
    ): FitnessGoalsSaver = FitnessGoalsSaverImpl(userAdditionalDataRepository)

    /**
     * Cardio targets use the API, picker bar data and the current session store.
     */
    @Singleton
    @Provides
    open fun providesCardioTargetsManager(
        apiWrapper: ApiWrapper, pickerBarDataStore: PickerBarDataStore, sessionStore: SessionStore
    ): CardioTargetsManager = CardioTargetsManagerImpl(apiWrapper, pickerBarDataStore, sessionStore)

    /**
     * Unscoped, so ConsoleAPIService and FitnessMachineService each receive a distinct
     * HeartRateCombiner, while all of them read from the one singleton HeartRateConnectionWrapper.
     */
    @Provides
    open fun providesHeartRateCombiner(
        heartRateConnectionWrapper: HeartRateConnectionWrapper
    ): HeartRateCombiner {
        return HeartRateCombiner(
            heartRatePeripheral = heartRateConnectionWrapper
        )
    }

    /**
     * Singleton so that FitnessMachineService and any other injector of WorkoutStateRepository
     * share one state instance.
     */
    @Provides
    @Singleton
    open fun providesWorkoutStateRepository(): WorkoutStateRepository =
        WorkoutStateRepositoryImpl()

    /**
     * Unscoped, and the factory takes no dependencies, so each injection gets a fresh
     * FitnessMachineFactory.
     */
    @Provides
    open fun providesFitnessMachineFactory(): FitnessMachineFactory = FitnessMachineFactory()
}
