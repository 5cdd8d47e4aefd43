/*
 * Builds the presenters for the app's screens and active-workout views as a Dagger module. It
 * turns managers, repositories and services that are already bound in the graph into presenter
 * instances, exposed through their contract interfaces. Ten of the twelve provider methods carry
 * the ConfigPersistent scope, so a component with that scope calls each of them once and gives the
 * same presenter to every later request. The two unscoped methods at the end choose among the
 * three machine-specific workout presenters by the modality of the connected machine, and they
 * request them through Provider so that only the chosen one is built. Dagger matches each
 * parameter by its type, so parameter order never matters here; only the order each constructor
 * expects does.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider
import com.quamelia.evritix.injection.ConfigPersistent
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.AppConfigManager
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager
import com.quamelia.evritix.managers.qualtrics.QualtricsScreenManager
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService
import com.quamelia.evritix.managers.workouts.TabTitleProvider
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.repository.RatingsRepository
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutContract
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutPresenter
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerContract
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerPresenter
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutContract
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutPresenter
import com.quamelia.evritix.ui.contract.DeviceConnectionContract
import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract
import com.quamelia.evritix.ui.contract.EntryContract
import com.quamelia.evritix.ui.contract.HomeContract
import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.ui.presenter.DeviceConnectionPresenter
import com.quamelia.evritix.ui.presenter.DownloadCoachingScriptPresenter
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.HomePresenter
import com.quamelia.evritix.ui.presenter.RunSocialPlayerMIPPresenter
import com.quamelia.evritix.ui.presenter.WorkoutSummaryPresenter
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.errors.GenericErrorUtil

import dagger.Module
import dagger.Provides

import javax.inject.Provider

import jrny.analytics.tracker.JrnyEventTracker

@Module
class PresenterModule {

    /**
     * Binds HomeContract.Presenter to a HomePresenter that is built once per ConfigPersistent
     * component. Every parameter listed here needs a binding in that component's graph, or Dagger
     * reports a missing binding at compile time. Adding a constructor dependency therefore means
     * adding a parameter here and making sure the graph can supply it.
     */
    @Provides
    @ConfigPersistent
    fun providesHomePresenter(userSessionService: UserSessionService,
                              sessionStore: SessionStore,
                              accessManager: AccessManager,
                              apiWrapper: ApiWrapper,
                              userAdditionalDataRepository: UserAdditionalDataRepository,
                              connectionManager: MachineConnectionWrapper,
                              workoutService: ConsoleConnectionWrapper,
                              deviceUsersStorage: DeviceUsersStorage,
                              heartRateConnectionWrapper: HeartRateConnectionWrapper,
                              halManager: HalManager,
                              musicManager: MusicManager,
                              legacyAnalyticsMgr: LegacyAnalyticsMgr,
                              networkStateManager: NetworkStateManager,
                              context: Context,
                              jrnyContentManager: JrnyContentManager,
                              runningAbilityManager: RunningAbilityManager,
                              syncWorkoutsService: SyncWorkoutsService,
                              subscriptionsManager: SubscriptionsManager,
                              screenLockManager: ScreenLockManager,
                              firebaseConfigRepository: FirebaseConfigRepository,
                              qualtricsScreenManager: QualtricsScreenManager,
                              audioPlaybackManager: AudioPlaybackManager,
                              workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
                              timeSettingsService: TimeSettingsService,
                              headphoneBroadcastReceiverImpl: HeadphoneBroadcastReceiver,
                              headphonesConnectionManager: HeadphonesConnectionManager,
                              validationUserManager: ValidationUserManager,
                              qualtricsJRNYManager: QualtricsJRNYManager,
                              volumeMixManager: VolumeMixManager,
                              userSelectionManager: UserSelectionManager,
                              pickerBarDataStore: PickerBarDataStore,
                              productConnectionManager: ProductConnectionManager,
                              ifaStore: IfaStore,
                              profileDataProvider: ProfileDataProvider,
                              interactionListenerManager: InteractionListenerManager,
                              contentUpdateNotifier: ContentUpdateNotifier,
                              tabTitleProvider: TabTitleProvider,
                              jrnyEventTracker: JrnyEventTracker,
                              filterSelectionHolder: FilterSelectionHolder,
                              settingsManager: SettingsManager,
                              appConfigStorage: AppConfigStorage,
                              genericErrorUtil: GenericErrorUtil,
                              launcherBroadcastManager: LauncherBroadcastManager,
                              buildUtils: BuildUtils): HomeContract.Presenter {
        // Arguments are positional and follow HomePresenter's constructor. workoutService is cast
        // from ConsoleConnectionWrapper to WorkoutServiceWrapper, so the graph's
        // ConsoleConnectionWrapper binding must be a WorkoutServiceWrapper instance. Any other
        // implementation throws ClassCastException the first time this presenter is requested, not
        // at compile time.
        return HomePresenter(userSessionService,
            sessionStore,
            accessManager,
            apiWrapper,
            userAdditionalDataRepository,
            connectionManager,
            workoutService as WorkoutServiceWrapper,
            deviceUsersStorage,
            heartRateConnectionWrapper,
            halManager,
            musicManager,
            legacyAnalyticsMgr,
            networkStateManager,
            context,
            jrnyContentManager,
            runningAbilityManager,
            syncWorkoutsService,
            subscriptionsManager,
            screenLockManager,
            firebaseConfigRepository,
            qualtricsScreenManager,
            headphoneBroadcastReceiverImpl,
            headphonesConnectionManager,
            validationUserManager,
            qualtricsJRNYManager,
            volumeMixManager,
            userSelectionManager,
            pickerBarDataStore,
            productConnectionManager,
            ifaStore,
            interactionListenerManager,
            contentUpdateNotifier,
            tabTitleProvider,
            jrnyEventTracker,
            filterSelectionHolder,
            settingsManager,
            appConfigStorage,
            genericErrorUtil,
            launcherBroadcastManager,
            buildUtils)
    }

    /**
     * Binds MaxTrainerTachometerContract.Presenter. Because it is scoped, the instance injected
     * directly is the same one that both mixin methods below return for MAX_TRAINER machines and
     * for every modality they don't list, as long as the request comes from the same component.
     */
    @Provides
    @ConfigPersistent
    fun providesTachometerPresenter(
        metricManager: ActiveWorkoutMetricsManager,
        workoutManager: MaxTrainerWorkoutManager,
        connectionManager: MachineConnectionWrapper,
        context: Context,
        halManager: HalManager,
        sessionStore: SessionStore,
        accessManager: AccessManager,
        audioPlaybackManager: AudioPlaybackManager,
        workoutDataService: IWorkoutDataService,
        legacyAnalyticsMgr: LegacyAnalyticsMgr,
        hrDeviceWrapper: HeartRateConnectionWrapper,
        musicManager: MusicManager,
        activeWorkoutDataViewModel: ActiveWorkoutDataViewModel,
        firebaseConfigRepository: FirebaseConfigRepository,
        volumeMixManager: VolumeMixManager,
        profileDataProvider: ProfileDataProvider,
        interactionListenerManager: InteractionListenerManager,
        settingsManager: SettingsManager,
        launcherBroadcastManager: LauncherBroadcastManager,
        userSelectionManager: UserSelectionManager,
        buildUtils: BuildUtils
    ): MaxTrainerTachometerContract.Presenter {

        // Arguments follow the presenter's constructor, not the parameter list above.
        // workoutManager comes first, and metricManager comes after activeWorkoutDataViewModel and
        // musicManager even though it is the first parameter of this method. Check the constructor
        // before reordering anything here.
        return MaxTrainerTachometerPresenter(
            workoutManager,
            connectionManager,
            context,
            halManager,
            sessionStore,
            accessManager,
            audioPlaybackManager,
            workoutDataService,
            legacyAnalyticsMgr,
            hrDeviceWrapper,
            activeWorkoutDataViewModel,
            musicManager,
            metricManager,
            volumeMixManager,
            profileDataProvider,
            interactionListenerManager,
            settingsManager,
            launcherBroadcastManager,
            userSelectionManager,
            buildUtils)
    }

    /**
     * Binds EntryContract.Presenter. Unlike the home and workout providers, which take
     * FirebaseConfigRepository directly, it receives FirebaseConfigRepositoryProvider, and it is
     * the only presenter here that takes AppConfigManager, AssetManagerBroadcastManager and
     * LanguageManager.
     */
    @Provides
    @ConfigPersistent
    fun providesEntryPresenter(
            userSessionService: UserSessionService,
            machineConnectionWrapper: MachineConnectionWrapper,
            networkStateManager: NetworkStateManager,
            context: Context,
            launcherBroadcastManager: LauncherBroadcastManager,
            firebaseConfigRepositoryProvider: FirebaseConfigRepositoryProvider,
            assetManagerBroadcastManager: AssetManagerBroadcastManager,
            jrnyEventTracker: JrnyEventTracker,
            interactionListenerManager: InteractionListenerManager,
            settingsManager: SettingsManager,
            appConfigStorage: AppConfigStorage,
            genericErrorUtil: GenericErrorUtil,
            appConfigManager: AppConfigManager,
            languageManager: LanguageManager,
            buildUtils: BuildUtils
    ): EntryContract.Presenter {

        // All fifteen parameters are passed in the order they are declared above. A new
        // EntryPresenter dependency can be added at the same position in both lists to keep the
        // two easy to compare.
        return EntryPresenter(userSessionService,
                machineConnectionWrapper,
                networkStateManager,
                context,
                launcherBroadcastManager,
                firebaseConfigRepositoryProvider,
                assetManagerBroadcastManager,
                jrnyEventTracker,
                interactionListenerManager,
                settingsManager,
                appConfigStorage,
                genericErrorUtil,
                appConfigManager,
                languageManager,
                buildUtils
        )
    }

    /**
     * Binds DeviceConnectionContract.Presenter, built from the Bluetooth state, HalManager, API
     * wrapper, machine-connection, analytics, interaction-listener and settings dependencies, and
     * cached per ConfigPersistent component.
     */
    @Provides
    @ConfigPersistent
    fun providesDeviceConnectionPresenter(
            bluetoothStateManager: BluetoothStateManager,
            halManager: HalManager,
            apiWrapper: ApiWrapper,
            connectionManager: MachineConnectionWrapper,
            legacyAnalyticsMgr: LegacyAnalyticsMgr,
            context: Context,
            interactionListenerManager: InteractionListenerManager,
            settingsManager: SettingsManager
    ): DeviceConnectionContract.Presenter {
        // connectionManager leads the argument list even though it is the fourth parameter,
        // matching DeviceConnectionPresenter's constructor, which takes it first.
        return DeviceConnectionPresenter(connectionManager,
                bluetoothStateManager,
                halManager,
                apiWrapper,
                legacyAnalyticsMgr,
                context,
                interactionListenerManager,
                settingsManager)
    }

    /**
     * Binds WorkoutSummaryContract.Presenter, which takes CacheManager,
     * WorkoutDetailsTableConfigurator and RatingsRepository in addition to the usual session,
     * connection and content dependencies. It depends on the same
     * ConsoleConnectionWrapper-to-WorkoutServiceWrapper cast as the home presenter.
     */
    @Provides
    @ConfigPersistent
    fun provideWorkoutSummaryPresenter(connectionManager: MachineConnectionWrapper,
                                       bluetoothStateManager: BluetoothStateManager,
                                       halManager: HalManager,
                                       sessionStore: SessionStore,
                                       accessManager: AccessManager,
                                       musicManager: MusicManager,
                                       workoutDataService: IWorkoutDataService,
                                       cacheManager: CacheManager,
                                       dataSourceFactory: WorkoutHistoryDataSourceFactory,
                                       apiWrapper: ApiWrapper,
                                       jrnyContentManager: JrnyContentManager,
                                       legacyAnalyticsMgr: LegacyAnalyticsMgr,
                                       timeSettingsService: TimeSettingsService,
                                       interactionListenerManager: InteractionListenerManager,
                                       contentUpdateNotifier: ContentUpdateNotifier,
                                       profileDataProvider: ProfileDataProvider,
                                       workoutDetailsTableConfigurator: WorkoutDetailsTableConfigurator,
                                       workoutService: ConsoleConnectionWrapper,
                                       ratingsRepository: RatingsRepository,
                                       genericErrorUtil: GenericErrorUtil,
                                       buildUtils: BuildUtils): WorkoutSummaryContract.Presenter {
        // Several arguments share each line but still follow the constructor's order. The cast on
        // workoutService throws ClassCastException when this presenter is first built if the bound
        // ConsoleConnectionWrapper is not a WorkoutServiceWrapper.
        return WorkoutSummaryPresenter(connectionManager, bluetoothStateManager,
                halManager, sessionStore, accessManager, musicManager,
                workoutDataService, cacheManager, dataSourceFactory,
                apiWrapper, jrnyContentManager, legacyAnalyticsMgr,
                timeSettingsService, interactionListenerManager, contentUpdateNotifier, workoutDetailsTableConfigurator, workoutService as WorkoutServiceWrapper,
                ratingsRepository, genericErrorUtil, buildUtils)
    }

    /**
     * Returns the concrete HalPresenter rather than a contract interface, so injection sites must
     * request HalPresenter itself to receive this binding. It is still cached per ConfigPersistent
     * component, and HalManager is its only dependency.
     */
    @Provides
    @ConfigPersistent
    fun providesHalPresenter(halManager: HalManager): HalPresenter {
        return HalPresenter(halManager)
    }

    /**
     * Despite the method name, this binds DownloadCoachingScriptContract.Presenter. Dagger keys
     * the binding on the return type, so renaming the method does not affect any injection site.
     * The presenter gets both a ProgressBarEventTracker and a JrnyEventTracker alongside the
     * coaching engine and network state.
     */
    @Provides
    @ConfigPersistent
    fun providesDownloadViFilesPresenter(networkStateManager: NetworkStateManager,
                                         coachingEngine: CoachingEngine,
                                         context: Context,
                                         interactionListenerManager: InteractionListenerManager,
                                         progressBarEventTracker: ProgressBarEventTracker,
                                         jrnyEventTracker: JrnyEventTracker,
                                         settingsManager: SettingsManager,
                                         appConfigStorage: AppConfigStorage): DownloadCoachingScriptContract.Presenter {
        // Passes the eight dependencies unchanged, in their declaration order.
        return DownloadCoachingScriptPresenter(networkStateManager, coachingEngine, context,
            interactionListenerManager, progressBarEventTracker, jrnyEventTracker, settingsManager, appConfigStorage)
    }

    /**
     * Binds RunSocialPlayerMIPContract.Presenter. Of the contract-backed presenters it has the
     * smallest dependency set: the machine connection, music, interaction-listener and
     * launcher-broadcast managers.
     */
    @Provides
    @ConfigPersistent
    fun providesRunSocialPlayerMIPPresenter(machineConnectionManager: MachineConnectionWrapper,
                                            musicManager: MusicManager,
                                            interactionListenerManager: InteractionListenerManager,
                                            launcherBroadcastManager: LauncherBroadcastManager): RunSocialPlayerMIPContract.Presenter {
        return RunSocialPlayerMIPPresenter(machineConnectionManager, musicManager, interactionListenerManager, launcherBroadcastManager)
    }

    /**
     * Binds CBikeWorkoutContract.Presenter, which the mixin methods below return for BIKE,
     * UPRIGHT_BIKE, RECUMBENT_BIKE and ELLIPTICAL machines. Because it is scoped, that is the same
     * instance a direct CBikeWorkoutContract injection in the component receives.
     */
    @Provides
    @ConfigPersistent
    fun providesCBikeWorkoutPresenter(
            metricsManager: ActiveWorkoutMetricsManager,
            workoutManager: CBikeWorkoutManager,
            connectionManager: MachineConnectionWrapper,
            context: Context,
            halManager: HalManager,
            sessionStore: SessionStore,
            accessManager: AccessManager,
            audioPlaybackManager: AudioPlaybackManager,
            workoutDataService: IWorkoutDataService,
            legacyAnalyticsMgr: LegacyAnalyticsMgr,
            hrDeviceWrapper: HeartRateConnectionWrapper,
            musicManager: MusicManager,
            activeWorkoutDataViewModel: ActiveWorkoutDataViewModel,
            firebaseConfigRepository: FirebaseConfigRepository,
            volumeMixManager: VolumeMixManager,
            profileDataProvider: ProfileDataProvider,
            interactionListenerManager: InteractionListenerManager,
            settingsManager: SettingsManager,
            appConfigStorage: AppConfigStorage,
            launcherBroadcastManager: LauncherBroadcastManager,
            userSelectionManager: UserSelectionManager,
            buildUtils: BuildUtils
    ) : CBikeWorkoutContract.Presenter {
        // metricsManager is the first parameter above but sits after activeWorkoutDataViewModel
        // and before musicManager here. That is the reverse of the max-trainer and treadmill
        // calls, where musicManager comes first. appConfigStorage follows settingsManager, as the
        // constructor expects.
        return CBikeWorkoutPresenter(
                workoutManager,
                connectionManager,
                context,
                halManager,
                sessionStore,
                accessManager,
                audioPlaybackManager,
                workoutDataService,
                legacyAnalyticsMgr,
                hrDeviceWrapper,
                activeWorkoutDataViewModel,
                metricsManager,
                musicManager,
                volumeMixManager,
                interactionListenerManager,
                settingsManager,
                appConfigStorage,
                launcherBroadcastManager,
                userSelectionManager,
                buildUtils)
    }

    /**
     * Binds SbcTreadmillWorkoutContract.Presenter, which the mixin methods return for TREADMILL.
     * It is the only workout presenter here that receives BluetoothConnectionErrorManager.
     */
    @Provides
    @ConfigPersistent
    fun providesSbcTreadmillWorkoutPresenter(
            metricsManager: ActiveWorkoutMetricsManager,
            workoutManager: SbcTreadmillWorkoutManager,
            connectionManager: MachineConnectionWrapper,
            context: Context,
            halManager: HalManager,
            sessionStore: SessionStore,
            accessManager: AccessManager,
            audioPlaybackManager: AudioPlaybackManager,
            workoutDataService: IWorkoutDataService,
            legacyAnalyticsMgr: LegacyAnalyticsMgr,
            hrDeviceWrapper: HeartRateConnectionWrapper,
            musicManager: MusicManager,
            activeWorkoutDataViewModel: ActiveWorkoutDataViewModel,
            volumeMixManager: VolumeMixManager,
            profileDataProvider: ProfileDataProvider,
            interactionListenerManager: InteractionListenerManager,
            bluetoothConnectionErrorManager: BluetoothConnectionErrorManager,
            settingsManager: SettingsManager,
            launcherBroadcastManager: LauncherBroadcastManager,
            userSelectionManager: UserSelectionManager,
            buildUtils: BuildUtils
    ) : SbcTreadmillWorkoutContract.Presenter {
        // As in the max-trainer call, musicManager precedes metricsManager.
        // bluetoothConnectionErrorManager sits between interactionListenerManager and
        // settingsManager, matching the constructor.
        return SbcTreadmillWorkoutPresenter(
                workoutManager,
                connectionManager,
                context,
                halManager,
                sessionStore,
                accessManager,
                audioPlaybackManager,
                workoutDataService,
                legacyAnalyticsMgr,
                hrDeviceWrapper,
                activeWorkoutDataViewModel,
                musicManager,
                metricsManager,
                volumeMixManager,
                interactionListenerManager,
                bluetoothConnectionErrorManager,
                settingsManager,
                launcherBroadcastManager,
                userSelectionManager,
                buildUtils)
    }

    /**
     * This method is unscoped, so Dagger runs it on each ETWWorkoutMixin.Presenter injection and
     * reads the connected machine at that moment. The three presenters arrive as Provider, so only
     * the selected one is constructed. Their bindings are scoped, so get() returns the component's
     * cached instance if one exists. Each contract presenter must be a subtype of
     * ETWWorkoutMixin.Presenter for this when expression to compile.
     */
    @Provides
    fun providesETWWorkoutPresenter(connectionManager: MachineConnectionWrapper,
                                    bikeWorkoutPresenter: Provider<CBikeWorkoutContract.Presenter>,
                                    sbcTreadmillWorkoutPresenter: Provider<SbcTreadmillWorkoutContract.Presenter>,
                                    maxTrainerTachometerPresenter: Provider<MaxTrainerTachometerContract.Presenter>): ETWWorkoutMixin.Presenter {
        // The two safe calls turn a missing machine, or a machine without a productId, into null.
        // No branch names null, so it falls to else. For example, a connected RECUMBENT_BIKE
        // yields the CBike presenter, and no connected machine yields the max-trainer presenter.
        return when (connectionManager.connectedMachine?.productId?.modality) {
            // MAX_TRAINER maps to the same presenter that else returns, so this branch and the
            // fallback give the same result.
            MipModality.MAX_TRAINER -> maxTrainerTachometerPresenter.get()
            MipModality.TREADMILL -> sbcTreadmillWorkoutPresenter.get()
            // Four modalities share the CBike presenter. A MipModality value without a branch here
            // goes to the max-trainer presenter through else.
            MipModality.BIKE, MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE, MipModality.ELLIPTICAL -> bikeWorkoutPresenter.get()
            else -> maxTrainerTachometerPresenter.get()
        }
    }

    /**
     * Makes the same choice as the ETW method but binds WorkoutVideoTachometerContract.Presenter,
     * and it adds a fallback modality. It is unscoped, so the choice is made again on every
     * injection, and it receives the scoped presenters through Provider so only the selected one
     * is created.
     */
    @Provides
    fun providesWorkoutVideoTachometerPresenter(connectionManager: MachineConnectionWrapper,
                                                bikeWorkoutPresenter: Provider<CBikeWorkoutContract.Presenter>,
                                                sbcTreadmillWorkoutPresenter: Provider<SbcTreadmillWorkoutContract.Presenter>,
                                                maxTrainerTachometerPresenter: Provider<MaxTrainerTachometerContract.Presenter>): WorkoutVideoTachometerContract.Presenter {
        // Without a connected machine, fall back to the modality used last
        val modality = connectionManager.connectedMachine?.productId?.modality ?: connectionManager.lastModality
        // With no connected machine and lastModality TREADMILL, this returns the SbcTreadmill
        // presenter. A connected ELLIPTICAL takes precedence over lastModality and returns the
        // CBike presenter. If neither value is a listed modality, else returns the max-trainer
        // presenter.
        return when (modality) {
            MipModality.MAX_TRAINER -> maxTrainerTachometerPresenter.get()
            MipModality.TREADMILL -> sbcTreadmillWorkoutPresenter.get()
            // Keep these branches in step with the ETW method above. Otherwise the two bindings
            // resolve different presenters for the same connected machine.
            MipModality.BIKE, MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE, MipModality.ELLIPTICAL -> bikeWorkoutPresenter.get()
            else -> maxTrainerTachometerPresenter.get()
        }
    }
}
