/*
 * Prepares and launches a workout for one content item. It resolves a product, fetches the program
 * config (plus a cookie for video-based content) through a chain of Single sources, then tells the
 * attached StartWorkoutView which screen to show. The usual path runs
 * preparedGettingStartedVideos, then loadStartWorkoutData, getWorkoutBundleForContent,
 * buildWorkoutBundle and one of the get…Observable methods, and ends in startWorkoutFor, which
 * picks edu videos, a target explanation, entertainment selection or the workout itself. Network
 * and console work is subscribed on the io scheduler, and view calls are observed on the main
 * thread. Subscriptions share one CompositeDisposable and report only to the view set by
 * attachView, so clear or detachView with clear=true cancels pending work.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutPreviewState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.exception.NoMachineConnectionException
import com.quamelia.evritix.exception.NoNetworkException
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ETWAutoAdjustWorkout
import com.quamelia.evritix.service.workout.SprintBasedIFAWorkout
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils.StartWorkoutStep
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.CookieUtil
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.util.sort.EducationalVideoSorter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Implements StartWorkoutUtils. coachingEngine, connectionManager, workoutService,
 * startWorkoutView and workoutDifficulty are internal so other code in the module can read them;
 * every other dependency stays private.
 */
class StartWorkoutUtilsImpl constructor(
    private val context: Context,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val apiWrapper: ApiWrapper,
    private val halManager: HalManager,
    private val ifaCoachingManager: SprintBasedIfaCoachingManager,
    internal val coachingEngine: CoachingEngine,
    private val assetManagerBroadcastManager: AssetManagerBroadcastManager,
    internal val connectionManager: MachineConnectionWrapper,
    private val sessionStore: SessionStore,
    internal val workoutService: WorkoutServiceWrapper,
    private val networkStateManager: NetworkStateManager,
    private val eventTracker: JrnyEventTracker,
    private val settingsManager: SettingsManager,
    private val videoSorter: EducationalVideoSorter,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val buildUtils: BuildUtils
) : StartWorkoutUtils {

    /**
     * Holds the subscriptions this class adds, including the two connection watchers. clear()
     * disposes them all but leaves the container usable, so later calls can add new subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The only receiver of results. Every view call goes through ?., so a result that arrives
     * after detachView is dropped without error.
     */
    internal var startWorkoutView: StartWorkoutView? = null
    /**
     * Last resolved difficulty, taken from the program config and falling back to the content's
     * own difficulty. It stays null until startWorkoutFor or startWorkoutDirectly runs, and it is
     * never reset here, so later video playback receives whatever value it last held.
     */
    internal var workoutDifficulty: String? = null

    private val networkState: MipNetworkStatus?
        get() = networkStateManager.networkStatus

    /**
     * Only ONLINE counts as available; any other status, or a null status from the state manager,
     * is treated as offline.
     */
    private val isNetworkAvailable: Boolean
        get() = networkState == MipNetworkStatus.ONLINE

    /**
     * Each call with startWatch=true subscribes two more connection streams into the shared
     * disposable, and they stay active until clear() runs.
     */
    override fun attachView(view: StartWorkoutView, startWatch: Boolean) {
        startWorkoutView = view

        if (startWatch) {
            startMachineConnectionWatcher()
        }
    }

    /**
     * Detaches only when the given view is the current one, so an old view that detaches late
     * cannot null out a newer view. clear=true also cancels every pending subscription, the
     * connection watchers included.
     */
    override fun detachView(view: StartWorkoutView, clear: Boolean) {
        if (startWorkoutView == view) {
            startWorkoutView = null
            if (clear) this.clear()
        }
    }

    override fun clear() {
        compositeDisposable.clear()
    }

    /**
     * Whole-body content skips the HAL lookup and fetches its config directly. All other content
     * first asks the HAL manager for pre-workout actions, which supply both the edu video URLs and
     * the intro flag.
     */
    private fun getWorkoutBundleForContent(
        contentData: JrnyContentData,
        productId: ProductId,
        programId: WorkoutProgramId
    ): Single<WorkoutBundle> {
        return if (contentData.isWholeBody()) {
            getOffProductWorkoutObservable(contentData.jrnyId, contentData.content.difficulty)
        } else {
            getPreWorkoutEduIfNeeded(programId, productId, contentData.isIfa())
                .flatMap {
                    // Sorts getting-started actions first, then keeps only non-blank video URLs.
                    // For example, three actions where one has no video and one has a blank URL
                    // leave a single URL.
                    val eduVideos = videoSorter
                        .sortGettingStartedFirst(it)
                        .mapNotNull { action -> action.data.video?.url?.takeIf { url -> url.isNotBlank() } }

                    // The intro flag is read from the unfiltered action list, so an intro action
                    // counts even when it carries no video.
                    buildWorkoutBundle(contentData, eduVideos, productId, containsShowIntroAction(it))
                }
        }
    }

    /**
     * True when any action has exactly this id. The comparison is case-sensitive, and an empty
     * list gives false.
     */
    private fun containsShowIntroAction(actions: List<HalAction>): Boolean =
        actions.any { it.id == "ACTION_SHOW_INTRO_TO_ADAPTIVE_WORKOUTS_MODAL_V2" }

    /**
     * Branches are tested top to bottom and the first match wins. Off-product content therefore
     * never reaches the edu-video branch, and edu videos take precedence over the video, canned,
     * auto-adjust and standard configs. The final map rebuilds each bundle so that the caller's
     * intro flag replaces any value the branch set.
     */
    private fun buildWorkoutBundle(
        contentData: JrnyContentData,
        eduVideos: List<String>,
        productId: ProductId,
        containsShowIntroAction: Boolean
    ): Single<WorkoutBundle> {
        return when {
            contentData.isOffProductWorkout() -> {
                getOffProductWorkoutObservable(contentData.jrnyId, contentData.content.difficulty)
            }
            eduVideos.isNotEmpty() -> {
                getEduVideoWorkoutObservable(
                    contentData,
                    productId,
                    contentData.content.difficulty,
                    eduVideos
                )
            }
            contentData.isVideoWorkout() || contentData.isThirdParty() -> {
                getVideoWorkoutObservable(contentData, productId, contentData.content.difficulty)
            }
            // Canned console workouts apply only to standard treadmill content without a virtual
            // coach, and only on builds whose feature capabilities report runsCannedWorkouts.
            contentData.isStandardTread() && !contentData.hasVirtualCoach && buildUtils.buildFeatureCapabilities.runsCannedWorkouts -> {
                getCannedWorkoutFromConsole(contentData.cannedWorkoutProgramId)
            }
            // The on-console auto-adjust check comes before the cloud check. Both share the ETW,
            // not-bundled and hasAutoAdjustOption conditions, so content that passes both takes
            // the console path.
            isEtwAutoAdjustContent(contentData) -> {
                getAutoAdjustEtwWorkoutObservable(contentData.jrnyId)
            }
            isCloudEtwAutoAdjustContent(contentData) -> {
                getCloudAutoAdjustEtwWorkoutObservable(
                    contentData.jrnyId,
                    productId,
                    contentData.content.difficulty
                )
            }
            else -> {
                getStandardWorkoutObservable(
                    contentData.jrnyId,
                    productId.modality,
                    contentData.content.difficulty
                )
            }
        }.map { WorkoutBundle(it.config, it.cookie, it.eduVideos, containsShowIntroAction) }
    }

    /**
     * Even when the content qualifies for an auto-adjust config, that config is paired with a
     * cookie and the edu videos, so the videos can play first. Other content falls through to the
     * regular video config path, which carries the same videos.
     */
    private fun getEduVideoWorkoutObservable(
        contentData: JrnyContentData,
        productId: ProductId,
        difficulty: String?,
        eduVideos: List<String>
    ): Single<WorkoutBundle> {
        return if (isEtwAutoAdjustContent(contentData)) {
            val programConfigSource =
                getAutoAdjustEtwWorkoutObservable(contentData.jrnyId).map { it.config }
            // zip subscribes to both sources and emits once both succeed. If either source fails,
            // the combined Single fails and the other result is discarded.
            Single.zip(
                getCookieSource(),
                programConfigSource,
                BiFunction { cookie: String, programConfig: WorkoutProgramConfig ->
                    WorkoutBundle(programConfig, cookie, eduVideos = eduVideos)
                }
            )
        } else if (isCloudEtwAutoAdjustContent(contentData)) {
            val cloudProgramConfigSource =
                getCloudAutoAdjustEtwWorkoutObservable(contentData.jrnyId, productId, difficulty).map { it.config }
            Single.zip(
                getCookieSource(),
                cloudProgramConfigSource,
                BiFunction { cookie: String, programConfig: WorkoutProgramConfig ->
                    WorkoutBundle(programConfig, cookie, eduVideos = eduVideos)
                }
            )
        } else {
            getVideoWorkoutObservable(contentData, productId, contentData.content.difficulty, eduVideos)
        }
    }

    /**
     * All four conditions must hold. The capability is re-read from the connection manager on each
     * call, so it reflects the machine connected at that moment.
     */
    private fun isEtwAutoAdjustContent(contentData: JrnyContentData) =
        (contentData.isEtw() && !contentData.isBundledContent()
                && isAutoAdjustCapable
                && contentData.hasAutoAdjustOption)

    /**
     * Adds the cloud capability and hasAutoTerrain to the shared conditions. ETW content that
     * fails both checks falls through to the standard server config.
     */
    private fun isCloudEtwAutoAdjustContent(contentData: JrnyContentData) =
        (contentData.isEtw() && !contentData.isBundledContent()
                && isAutoAdjustCloudCapable
                && contentData.hasAutoAdjustOption
                && contentData.hasAutoTerrain)

    /**
     * Loads the console's program list and takes the first config whose programId matches. If none
     * matches, first throws inside flatMap and the Single fails. The chosen program is marked
     * selected on the workout service before the bundle, which has no cookie, is emitted.
     */
    private fun getCannedWorkoutFromConsole(programId: WorkoutProgramId): Single<WorkoutBundle> =
        workoutService
            .getConsoleProgramConfigs()
            .flatMap { configs ->
                val config = configs.first { it.programId == programId }
                workoutService.setSelectedProgram(config)
                Single.just(WorkoutBundle(config))
            }

    /**
     * Only a workout service that also implements ETWAutoAdjustWorkout can supply this config. Any
     * other service gives an error Single instead of null, so callers still receive a failure.
     */
    private fun getAutoAdjustEtwWorkoutObservable(jrnyId: String): Single<WorkoutBundle> =
        (workoutService as? ETWAutoAdjustWorkout)?.getEtwAutoAdjustProgramConfig(jrnyId)
            ?.map { WorkoutBundle(it) }
            ?: Single.error(Throwable("Workout service does not implement ETWAutoAdjustWorkout"))

    /**
     * Products that support FMSDK fetch the server config together with terrain. All other
     * products fetch only terrain and let the workout service build the program from it.
     */
    private fun getCloudAutoAdjustEtwWorkoutObservable(
        jrnyId: String,
        productId: ProductId,
        difficulty: String?
    ): Single<WorkoutBundle> =
        if (productId.isFmsdkSupported) {
            getFmsdkCloudAutoAdjustEtwWorkoutObservable(jrnyId, productId.modality, difficulty)
        } else {
            getConsoleSDKCloudAutoAdjustEtwWorkoutObservable(jrnyId)
        }

    private fun getConsoleSDKCloudAutoAdjustEtwWorkoutObservable(jrnyId: String): Single<WorkoutBundle> {
        // Local copy of workoutService narrowed to ETWAutoAdjustWorkout; it is null when the
        // service does not implement that type.
        val workoutService = workoutService as? ETWAutoAdjustWorkout

        // Terrain is fetched first and stored on the service before the program config is
        // requested with the terrain id, so the service already holds the terrain when it builds
        // the config.
        return getTerrainData(jrnyId)
            .flatMap { terrainData ->
                workoutService?.setTerrainData(terrainData)
                workoutService
                    ?.getEtwAutoAdjustProgramConfig(jrnyId, terrainData.id)
                    ?.map { WorkoutBundle(it) }
            }
    }

    /**
     * Fetches the server config and the terrain in parallel. It then stores the terrain on the
     * service and asks for an auto-adjust config built from the terrain id and the server's
     * program config.
     */
    private fun getFmsdkCloudAutoAdjustEtwWorkoutObservable(
        jrnyId: String,
        modality: MipModality,
        difficulty: String?
    ): Single<WorkoutBundle> =
        Single.zip(
            apiWrapper.getWorkoutConfig(jrnyId, modality, difficulty),
            getTerrainData(jrnyId),
            BiFunction { configResponse: NewWorkoutConfigResponse, terrain: TerrainData ->
                object {
                    // An anonymous object pairs the two results. Its properties stay readable in
                    // the following flatMap because the object's type is local to this private
                    // expression.
                    val config = configResponse
                    val terrainData = terrain
                }
            }
        )
            .flatMap {
                (workoutService as? ETWAutoAdjustWorkout)?.setTerrainData(it.terrainData)
                (workoutService as? ETWAutoAdjustWorkout)
                    ?.getEtwAutoAdjustProgramConfig(jrnyId, it.terrainData.id, it.config.programConfig)
                    ?.map { programConfig -> WorkoutBundle(programConfig) }
            }

    /**
     * Fetches the config by content id, modality and difficulty, and marks the returned program as
     * selected on the workout service before emitting it.
     */
    private fun getStandardWorkoutObservable(
        jrnyId: String,
        modality: MipModality,
        difficulty: String?
    ): Single<WorkoutBundle> =
        apiWrapper.getWorkoutConfig(jrnyId, modality, difficulty)
            .map {
                workoutService.setSelectedProgram(it.programConfig)
                WorkoutBundle(it.programConfig)
            }

    /**
     * A getter rather than a stored value, so each check asks the connection manager again.
     */
    private val isAutoAdjustCapable get() = connectionManager.isAutoAdjustCapable()

    private val isAutoAdjustCloudCapable get() = connectionManager.isAutoAdjustCloudCapable()

    /**
     * When useConsoleIfa holds, the program config comes from the console's sprint-based IFA
     * program; otherwise it comes from the server. Either way it is zipped with a cookie, and the
     * program is marked selected before the bundle is emitted. eduVideos defaults to empty for
     * callers that have no pre-workout videos.
     */
    private fun getVideoWorkoutObservable(
        contentData: JrnyContentData,
        productId: ProductId,
        difficulty: String?,
        eduVideos: List<String> = listOf()
    ): Single<WorkoutBundle> {
        val programConfigSource =
            if (useConsoleIfa(productId, contentData)) {
                // Only the config is kept; the rest of the IFA bundle is dropped, and zip supplies
                // the cookie.
                getIFAWorkoutObservable(productId, contentData.isIfa()).map { it.config }
            } else {
                apiWrapper.getWorkoutConfig(
                    contentData.jrnyId,
                    productId.modality,
                    difficulty
                )
                    .map { it.programConfig }
            }

        return Single.zip(
            getCookieSource(),
            programConfigSource,
            BiFunction { cookie: String, programConfig: WorkoutProgramConfig ->
                workoutService.setSelectedProgram(programConfig)
                WorkoutBundle(programConfig, cookie, eduVideos = eduVideos)
            })
    }

    /**
     * This path always requests the WHOLE_BODY modality, whatever machine is connected, and
     * returns a bundle without a cookie.
     */
    private fun getOffProductWorkoutObservable(jrnyId: String, difficulty: String?): Single<WorkoutBundle> =
        apiWrapper.getWorkoutConfig(jrnyId, MipModality.WHOLE_BODY, difficulty)
            .map { WorkoutBundle(it.programConfig) }

    private fun getTerrainData(jrnyId: String) = apiWrapper.getTerrainData(jrnyId)

    /**
     * Asks the service to set its console sprint-based IFA program. A null result, or a service
     * that does not implement SprintBasedIFAWorkout, becomes an error that names the product.
     */
    private fun getIFAWorkoutObservable(productId: ProductId, isIfa: Boolean): Single<WorkoutBundle> {
        val consoleIFAWorkout = (workoutService as? SprintBasedIFAWorkout)
            ?.setConsoleSprintBasedIFAProgram()

        return consoleIFAWorkout?.let {
            halManager.getHalCoachingSnippetsOrActions(
                it.programId,
                productId,
                isIfa
            ).map { ifaCoachingSnippets ->
                if (ifaCoachingSnippets.isNotEmpty()) {
                    ifaCoachingManager.setupCoachingManager(ifaCoachingSnippets, isWorkoutFitnessAssessment = true)
                }
                WorkoutBundle(consoleIFAWorkout)
            }
        } ?: Single.error(Throwable("No IFA program found for $productId"))
    }

    /**
     * Weights content is checked against SELECT_552_DUMBBELLS. If the HAL returns any pre-workout
     * action, the onboarding screen is shown; otherwise weights content preparation continues.
     * Errors are only logged, so the view gets no callback and its spinner state is left
     * unchanged.
     */
    override fun prepareWeightsContentOrOnboarding(
        contentData: JrnyContentData,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        workoutInProgress: Boolean,
        parentScreen: Screen?,
        workoutPreviewState: WorkoutPreviewState
    ) {
        getPreWorkoutEduIfNeeded(
            WorkoutProgramId.safeValueOf(contentData.workoutPrograms.firstOrNull() ?: ""),
            ProductId.SELECT_552_DUMBBELLS,
            isIfa = false
        ).map { it.isNotEmpty() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it, "get pre-workout edu failed ${it.localizedMessage}")
            }, onSuccess = {
                if (it) {
                    startWorkoutView?.showWeightsOnboarding(contentData)
                } else {
                    prepareWeightsContent(
                        contentData,
                        entertainmentSelectionList,
                        workoutInProgress,
                        parentScreen,
                        workoutPreviewState
                    )
                }
            }).addTo(compositeDisposable)
    }

    override fun prepareWeightsContent(
        contentData: JrnyContentData,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        workoutInProgress: Boolean,
        parentScreen: Screen?,
        workoutPreviewState: WorkoutPreviewState
    ) {
        // START runs the full getting-started flow. GO tracks the go action when a parent screen
        // is known and goes straight to entertainment selection. Any other state does nothing.
        when (workoutPreviewState) {
            WorkoutPreviewState.START -> {
                // nextStep and the edu/target-zones flag are omitted here and take their default
                // values.
                preparedGettingStartedVideos(
                    contentData,
                    workoutInProgress,
                    parentScreen,
                    entertainmentSelectionList
                )
            }
            WorkoutPreviewState.GO -> {
                parentScreen?.run {
                    legacyAnalyticsMgr.trackActionWorkoutGo(this, contentData)
                }

                // This call may run on a background thread, so the view call is posted to the UI
                // thread.
                runOnUiThread {
                    startWorkoutView?.showEntertainmentSelection(contentData)
                }
            }
            else -> {}
        }
    }

    /**
     * Resolves the product and program, fetches the bundle with a 30 second timeout and wraps the
     * result in StartWorkoutData. If no product is found, it fails at once with
     * NoMachineConnectionException, before the spinner is shown.
     */
    private fun loadStartWorkoutData(
        contentData: JrnyContentData,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        workoutInProgress: Boolean,
        parentScreen: Screen?
    ): Single<StartWorkoutData> {
        val programId = WorkoutProgramId.safeValueOf(contentData.workoutPrograms.firstOrNull() ?: "")

        val productId = getProductId(contentData)

        if (productId == null) return Single.error(NoMachineConnectionException)

        // Shown when the Single is built, not when it is subscribed. doFinally hides the spinner
        // again on success, failure or dispose.
        startWorkoutView?.showSpinner()

        // The timeout covers the whole fetch chain. After 30 seconds it fails with a
        // TimeoutException, which is neither an HTTP nor a connection error and so gets the
        // caller's generic error code.
        return getWorkoutBundleForContent(contentData, productId, programId)
            .timeout(30, TimeUnit.SECONDS)
            .doOnSubscribe {
                // Throwing inside doOnSubscribe turns the subscription into an onError with
                // NoNetworkException, which the caller maps to the offline message.
                if (!isNetworkAvailable) {
                    throw NoNetworkException
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                StartWorkoutData(
                    it,
                    contentData,
                    productId,
                    programId,
                    entertainmentSelectionList,
                    workoutInProgress,
                    parentScreen
                )
            }
            .doFinally { startWorkoutView?.hideSpinner() }
    }

    /**
     * Builds the bundle without edu videos, the intro flag, a network check, the spinner or a
     * timeout, then starts or resumes the workout. Any failure shows the generic config error.
     * StartWorkoutData is built with a null parentScreen, while the view receives the caller's
     * parentScreen directly.
     */
    override fun startWorkoutDirectly(
        contentData: JrnyContentData,
        workoutInProgress: Boolean,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        parentScreen: Screen?
    ) {
        val programId = WorkoutProgramId.safeValueOf(contentData.workoutPrograms.firstOrNull() ?: "")

        val productId = getProductId(contentData)
        if (productId == null) {
            startWorkoutView?.showWorkoutConfigError(R.string.no_machine_connected)
            return
        }

        buildWorkoutBundle(contentData, listOf(), productId, false)
            .subscribeOn(Schedulers.io())
            .map {
                // Assigned on the io thread inside map, before the result is observed on the main
                // thread and read in onSuccess.
                workoutDifficulty = it.config.difficulty ?: contentData.content.difficulty
                StartWorkoutData(
                    workoutBundle = it,
                    contentData = contentData,
                    productId = productId,
                    programId = programId,
                    entertainmentSelectionList = entertainmentSelectionList,
                    workoutInProgress = workoutInProgress,
                    parentScreen = null
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { startWorkoutView?.showWorkoutConfigError() },
                onSuccess = { startWorkoutData ->
                    startWorkoutView?.startOrResumeWorkout(
                        jrnyContentData = contentData,
                        entertainmentSelectionList = entertainmentSelectionList,
                        cookie = startWorkoutData.workoutBundle.cookie,
                        workoutInProgress = workoutInProgress,
                        isCoachingEngineReady = coachingEngine.isReadyToCoach(),
                        parentScreen = parentScreen,
                        workoutDifficulty = workoutDifficulty,
                        programConfig = startWorkoutData.workoutBundle.config,
                        connectedProductId = connectionManager.connectedMachine?.productId
                    )
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Content that needs a machine takes the connected machine's product, or null when none is
     * connected. All other content is treated as SELECT_552_DUMBBELLS.
     */
    private fun getProductId(contentData: JrnyContentData): ProductId? {
        return if (contentData.contentType.requiresMachineConnection()) {
            val machine = connectionManager.connectedMachine
            machine?.productId
        } else {
            ProductId.SELECT_552_DUMBBELLS
        }
    }

    override fun preparedGettingStartedVideos(
        contentData: JrnyContentData,
        workoutInProgress: Boolean,
        parentScreen: Screen?,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        nextStep: StartWorkoutStep,
        isEduVideoOrTargetZonesExplanationAllowed: Boolean
    ) {
        // Educational content goes straight to cookie-backed video playback. Guest or demo-guest
        // mode either previews demo content or runs a canned console workout. Neither path loads a
        // workout config; only the remaining content reaches loadStartWorkoutData.
        if (contentData.isEducational()) {
            prepareNonWorkoutVideo(contentData)
            return
        }

        if (settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            if (contentData.isGuestDemoContent()) {
                startWorkoutView?.showGuestModeDemoPreviewVideo(contentData, parentScreen)
            } else {
                prepareGuestModeContent(contentData)
            }
            return
        }

        loadStartWorkoutData(contentData, entertainmentSelectionList, workoutInProgress, parentScreen)
            .doFinally {
                // Video workouts get this forced hide in addition to the hideSpinner in
                // loadStartWorkoutData.
                if (contentData.isVideoWorkout()) startWorkoutView?.forceHideSpinner()
            }
            .subscribeBy(
                onError = {
                    Timber.e(it, "get workout config by content id: ${it.localizedMessage}")
                    when (it) {
                        is NoMachineConnectionException -> {
                            startWorkoutView?.showWorkoutConfigError(R.string.no_machine_connected)
                        }
                        is NoNetworkException -> {
                            startWorkoutView?.showWorkoutConfigErrorNoNetwork()
                        }
                        else -> {
                            (it as? HttpException)?.getJrnyApiErrorCode()?.let { jrnyApiError ->
                                saveWorkoutConfigErrorForSupport(jrnyApiError)
                                startWorkoutView?.showWorkoutConfigErrorWithErrorCode(errorCode = jrnyApiError)
                            } ?: run {
                                val errorCode = JrnyAnalyticsConstant.ClientSideErrorCode.ZEROP.value
                                saveWorkoutConfigErrorForSupport(errorCode)
                                startWorkoutView?.showWorkoutConfigErrorWithErrorCode(errorCode = errorCode)
                            }
                        }
                    }
                },
                onSuccess = { startWorkoutData -> startWorkoutFor(startWorkoutData, nextStep) }
            ).addTo(compositeDisposable)
    }

    /**
     * Checks the connection again, since it may have dropped while the config loaded. It then
     * stops HAL speech, clears its audio queue, broadcasts the active user to the asset manager
     * and enables FTMS pairing before choosing the next screen. The first matching branch wins:
     * edu videos, off-product content, default targets, entertainment selection, then starting the
     * workout.
     */
    override fun startWorkoutFor(
        startWorkoutData: StartWorkoutData,
        nextStep: StartWorkoutStep
    ) {
        workoutDifficulty =
            startWorkoutData.workoutBundle.config.difficulty ?: startWorkoutData.contentData.content.difficulty

        // Only logged. The remaining steps still run, and each view call becomes a no-op.
        if (startWorkoutView == null) {
            Timber.e("fetched config but null startWorkoutView")
        }

        if (startWorkoutData.contentData.contentType.requiresMachineConnection() && !connectionManager.isMachineConnected()) {
            if (startWorkoutData.contentData.isVideoWorkout()) startWorkoutView?.forceHideSpinner()

            startWorkoutView?.showWorkoutConfigError(R.string.no_machine_connected)
            return
        }

        halManager.stopHalSpeaking()
        halManager.clearAudioQueue()

        assetManagerBroadcastManager.broadcastUserIdToAssetManager(
            context,
            sessionStore.activeUserId,
            startWorkoutData.workoutInProgress
        )

        connectionManager.setFtmsPairingMode(true)

        // Edu videos take priority over every other next step, entertainment selection included.
        // The view receives the video from consumeEduVideo together with the same startWorkoutData
        // and nextStep.
        if (startWorkoutData.workoutBundle.eduVideos.isNotEmpty()) {
            startWorkoutView?.hideSpinner()

            startWorkoutView?.playPreWorkoutEduVideo(
                startWorkoutData.workoutBundle.consumeEduVideo(),
                startWorkoutData.contentData,
                entertainmentSelectionList = startWorkoutData.entertainmentSelectionList,
                cookie = startWorkoutData.workoutBundle.cookie,
                workoutDifficulty = workoutDifficulty,
                startWorkoutData = startWorkoutData,
                nextStep = nextStep
            )
        } else if (startWorkoutData.contentData.isOffProductWorkout()) {
            // Off-product content either shows entertainment selection or plays as a non-workout
            // video with the fetched config.
            if (nextStep == StartWorkoutStep.ENTERTAINMENT_SELECTION) {
                startWorkoutView?.showEntertainmentSelection(startWorkoutData.contentData)
            } else {
                prepareNonWorkoutVideo(startWorkoutData.contentData, startWorkoutData.workoutBundle.config)
            }
        } else if (startWorkoutData.defaultTargetsRequired) {
            startWorkoutView?.showTargetExplanation(startWorkoutData, nextStep)
        } else if (nextStep == StartWorkoutStep.ENTERTAINMENT_SELECTION) {
            startWorkoutView?.showEntertainmentSelection(startWorkoutData.contentData)
        } else {
            startWorkoutView?.startOrResumeWorkout(
                jrnyContentData = startWorkoutData.contentData,
                entertainmentSelectionList = startWorkoutData.entertainmentSelectionList,
                cookie = startWorkoutData.workoutBundle.cookie,
                workoutInProgress = startWorkoutData.workoutInProgress,
                isCoachingEngineReady = coachingEngine.isReadyToCoach(),
                parentScreen = startWorkoutData.parentScreen,
                workoutDifficulty = workoutDifficulty,
                programConfig = startWorkoutData.workoutBundle.config,
                connectedProductId = connectionManager.connectedMachine?.productId
            )
        }
    }

    /**
     * Fetches a cookie with the same network check and 30 second timeout used when loading workout
     * data, then asks the view to play the video with it. A failure shows the offline message or
     * the generic error and force-hides the spinner.
     */
    override fun prepareNonWorkoutVideo(
        contentData: JrnyContentData,
        programConfig: WorkoutProgramConfig?,
        previewVideo: Boolean
    ) {
        startWorkoutView?.showSpinner()

        getCookieSource()
            .doOnSubscribe {
                if (!isNetworkAvailable) {
                    throw NoNetworkException
                }
            }
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "get cookie failed ${it.localizedMessage}")
                    if (it is NoNetworkException) {
                        startWorkoutView?.showWorkoutConfigErrorNoNetwork()
                    } else {
                        startWorkoutView?.showWorkoutConfigError()
                    }
                    startWorkoutView?.forceHideSpinner()
                },
                onSuccess = { cookie ->
                    if (startWorkoutView == null) {
                        Timber.e("fetched cookie but null startWorkoutView")
                    }
                    startWorkoutView?.playNonWorkoutVideo(contentData, cookie, workoutDifficulty, programConfig, previewVideo)
                    if (contentData.contentType.isOffProductWorkout()) {
                        // Off-product content tracks the workout-started state 2800 ms after
                        // playback is requested, on the main looper. This post is not part of
                        // compositeDisposable, so clear() does not cancel it.
                        Handler(Looper.getMainLooper()).postDelayed({
                            legacyAnalyticsMgr.trackStateWorkoutStarted(contentData)
                        }, 2800L)
                    }
                }).addTo(compositeDisposable)
    }

    /**
     * Passes the content's jrny id to the coaching engine; no result is observed here.
     */
    override fun downloadCoachingScriptForContent(contentData: JrnyContentData) {
        Timber.d("selected coaching script  ${contentData.jrnyId}")

        coachingEngine.downloadCoachingScript(contentData.jrnyId)
    }

    /**
     * A subject that has no value yet counts as not removed.
     */
    override fun isSafetyKeyRemoved(): Boolean = connectionManager.emergencyStopActivatedSubject.value ?: false

    /**
     * Resets consent to false first, then sets it from the server's isAccepted when the call
     * succeeds. On an error, a timeout after 10 seconds or a null isAccepted, consent stays false.
     * The subscription is not added to compositeDisposable.
     */
    private fun refreshBiometricsVideoConsent() {
        settingsManager.deviceSettings.setBiometricsVideoDataConsentAccepted(false)

        apiWrapper.getAcceptedVideoTypeEulaVersion()
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess {
                it?.isAccepted?.let { isAccepted ->
                    settingsManager.deviceSettings.setBiometricsVideoDataConsentAccepted(isAccepted)
                }
            }
            .doOnError {
                Timber.e(it)
            }
            .subscribe()
    }

    /**
     * Replaces the stored most recent support error with this code.
     */
    private fun saveWorkoutConfigErrorForSupport(errorCode: String) {
        settingsManager.deviceSettings.saveMostRecentSupportError(SupportErrorData(errorCode))
    }

    /**
     * Reuses the stored cookie unless CookieUtil reports it stale or missing. A fresh cookie is
     * stored before its value is emitted, so later calls can reuse it.
     */
    override fun getCookieSource(): Single<String> =
        if (CookieUtil.theCookieIsStaleOrMissingAndYouNeedANewCookie(settingsManager)) {
            apiWrapper.getCookie()
                .map {
                    CookieUtil.setCookie(settingsManager, it)
                    it.value
                }
        } else {
            Single.just(CookieUtil.getCookie(settingsManager))
        }

    /**
     * An empty list means there are no pre-workout actions, which callers read as no edu videos
     * and no weights onboarding.
     */
    private fun getPreWorkoutEduIfNeeded(
        programId: WorkoutProgramId,
        productId: ProductId,
        isIfa: Boolean
    ): Single<List<HalAction>> =
        halManager.getHalCoachingSnippetsOrActions(programId, productId, isIfa)

    /**
     * Guest mode ignores the content's own config: it loads the canned console program and starts
     * it only while a machine is connected. The bundle itself is not passed on, because
     * getCannedWorkoutFromConsole has already marked the program selected on the workout service.
     */
    private fun prepareGuestModeContent(contentData: JrnyContentData) {
        getCannedWorkoutFromConsole(contentData.cannedWorkoutProgramId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it, "get canned workout failed ${it.localizedMessage}")
                startWorkoutView?.showWorkoutConfigError()
            }) { workoutBundle ->
                if (startWorkoutView == null) {
                    Timber.e("fetched config but null startWorkoutView")
                }

                if (connectionManager.isMachineConnected()) {
                    startWorkoutView?.startOrResumeWorkout(
                        jrnyContentData = contentData,
                        parentScreen = null,
                        workoutDifficulty = null
                    )
                } else {
                    startWorkoutView?.showWorkoutConfigError(R.string.no_machine_connected)
                }
            }.addTo(compositeDisposable)
    }

    override fun shouldShowConnectButton() = !connectionManager.isWiredConnection()

    /**
     * Watches both BLE and serial states. Only the BLE list reacts to USER_DISCONNECTED; every
     * other state is only logged. Both subscriptions live until clear() runs.
     */
    private fun startMachineConnectionWatcher() {
        connectionManager
            .bleConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    MipConnectionState.CONNECTED,
                    MipConnectionState.CONSOLE_DISCONNECT,
                    MipConnectionState.USER_DISCONNECTED,
                    MipConnectionState.COMM_ERROR,
                    MipConnectionState.UNEXPECTED_DISCONNECT -> {
                        Timber.d("Machine connection change StartWorkoutMixin ble: ${it.name}, ${connectionManager.isMachineConnected()}")
                        startWorkoutView?.onMachineConnectionChanged()
                    }
                    else -> {
                        Timber.d("Machine connection change StartWorkoutMixin ble ignore: ${it.name}, ${connectionManager.isMachineConnected()}")
                    }
                }
            }
            .subscribe()
            .addTo(compositeDisposable)

        connectionManager
            .serialConnectionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    MipConnectionState.CONNECTED,
                    MipConnectionState.CONSOLE_DISCONNECT,
                    MipConnectionState.COMM_ERROR,
                    MipConnectionState.UNEXPECTED_DISCONNECT -> {
                        Timber.d("Machine connection change StartWorkoutMixin serial: ${it.name}, ${connectionManager.isMachineConnected()}")
                        startWorkoutView?.onMachineConnectionChanged()
                    }
                    else -> {
                        Timber.d("Machine connection change StartWorkoutMixin serial ignore: ${it.name}, ${connectionManager.isMachineConnected()}")
                    }
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * The console IFA program is used only for IFA content without a virtual coach; IFA content
     * with a coach takes the server config.
     */
    private fun useConsoleIfa(
        productId: ProductId,
        contentData: JrnyContentData
    ) = contentData.isIfa() && !contentData.hasVirtualCoach
}
