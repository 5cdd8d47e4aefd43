/*
 * Runs an active takeover workout on top of WorkoutManager, through default interface methods that
 * implementers inherit. startWorkout records the playing radio station, builds the chart view
 * model from the selected program, starts the workout and sets up the screen-state and completion
 * listeners. stopWorkout undoes that state and clears the video. The presenter and WorkoutManager
 * each hold a video id, and the video methods keep them in step along with the chart's video flag.
 * Pause and resume do nothing unless a workout is active, so the play/pause toggle has no effect
 * before start or after stop.
 */
package com.quamelia.evritix.ui.activeworkout

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.SbcScreenState
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.workouts.WorkoutManager
import com.quamelia.evritix.metrics.config.MetricsConfiguration
import com.quamelia.evritix.ui.contract.TachometerVersionContract
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.BurnRateChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.RightLabelChartViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

interface BaseTakeoverWorkoutPresenter<T : BaseActiveWorkoutContract.View> : TakeoverWorkoutMixin,
        TachometerVersionContract.Presenter, BasePresenter<T> {

    val workoutManager: WorkoutManager
    val analyticsManager: LegacyAnalyticsMgr
    val musicManager: MusicManager
    val launcherBroadcastManager: LauncherBroadcastManager
    val userSelectionManager: UserSelectionManager
    override val halManager: HalManager
    val buildUtils: BuildUtils
    override var chartViewModel: DynamicChartViewModel
    val connectionManager: MachineConnectionWrapper
    /**
     * Null when no content is selected. startWorkout then passes false for the virtual coach and
     * skips the start analytics, and stopWorkout resets it to null.
     */
    var jrnyContentData: JrnyContentData?
    var videoId: String?
    var radioContentType: Pair<String, ContentType>?
    var view: T?
    var parentScreen: LegacyAnalyticsMgr.Screen

    override fun attachView(view: T) {
        this.view = view
    }

    override fun detachView(view: T) {
        this.view = null
    }

    /**
     * Returns early if a workout is already active. It also returns when no program config is
     * selected, but by then the radio state has already been recorded.
     */
    override fun startWorkout(etwEntertainmentAnalyticsName: String?) {
        if (workoutManager.isWorkoutActive) {
            return
        }

        recordInitialRadioState()

        val programConfig = workoutManager.selectedProgramConfig ?: return

        chartViewModel = getBrickyardChartViewModel(programConfig)
        workoutManager.startWorkout(jrnyContentData?.hasVirtualCoach ?: false)
        observeScreenStates()

        halManager.playWorkoutIntro()

        subscribeOnWorkoutCompleted()
        jrnyContentData?.let {
            analyticsManager.trackStateWorkoutStarted(it, etwEntertainmentAnalyticsName)
        }
    }

    /**
     * The station recorded at start is handed to WorkoutManager as a RADIO_CHANNEL content type,
     * then cleared so a second stop does not add it again.
     */
    override fun stopWorkout() {
        if (radioContentType != null) {
            workoutManager.addContentType(radioContentType!!)
        }
        radioContentType = null

        halManager.resetAudioAllowanceFlag()
        view?.showSpinner()
        workoutManager.stopWorkout()
        jrnyContentData = null
        clearVideo()
        halManager.detachContainer(true)
        halManager.permissionsHandler = null
    }

    /**
     * Resistance, incline and distance target programs get a right-label chart, which also takes
     * the connected product, whether a video id is set and whether the content is standard. For
     * example, an incline target with an empty videoId gets isVideoWorkout false. Every other
     * program gets a burn-rate chart.
     */
    fun getBrickyardChartViewModel(config: WorkoutProgramConfig): DynamicChartViewModel {
        return if (config.programId.isResistanceTargetWorkout ||
                config.programId.isInclineTargetWorkout ||
                config.programId.isDistanceTargetWorkout) {
            val machine = connectionManager.connectedMachine
            RightLabelChartViewModel(config, getTachometerVersionOrDefault(),
                    machine?.productId, !videoId.isNullOrEmpty(), jrnyContentData?.isStandard() ?: false)
        } else {
            BurnRateChartViewModel(config, getTachometerVersionOrDefault())
        }
    }

    fun subscribeOnWorkoutCompleted() {
        // The subscription disposes itself after the first completion event
        var disposable: Disposable? = null
        disposable = workoutManager.workoutCompletionDataObservable.subscribeBy { workoutCompletionInfo ->
            val contentData: JrnyContentData? = workoutCompletionInfo.contentData
            // ETW content never counts as complete. Otherwise elapsed time is compared with the
            // content duration, which defaults to 0 when there is none: 1800 s elapsed against
            // 1800 s is complete and 1799 s is not, while with no content data any elapsed time
            // counts.
            val isComplete =
                    if (contentData?.isEtw() == true) false else workoutCompletionInfo.workoutData.elapsedTimeInSeconds >= contentData?.durationInSeconds
                            ?: 0

            analyticsManager.trackActionWorkoutEnded(parentScreen,
                    contentData?.contentType ?: ContentType.UNKNOWN, contentData?.title ?: "", isComplete)

            view?.closeMetricsDialog()
            disposable?.dispose()
        }
    }

    override fun playPauseButtonListener() {
        if (workoutManager.isWorkoutRunning) {
            pauseWorkout()
        } else {
            resumeWorkout()
        }
    }

    override fun prepareWorkout() {
        workoutManager.prepareWorkout()
    }

    /**
     * Audio is paused before the workout, and the pause is tracked only when a running workout was
     * actually paused.
     */
    fun pauseWorkout() {
        if (!workoutManager.isWorkoutActive) {
            return
        }

        if (workoutManager.isWorkoutRunning) {
            halManager.pauseAudio()
            workoutManager.pauseWorkout()

            analyticsManager.trackActionPauseWorkout(parentScreen, jrnyContentData)
        }
    }

    /**
     * Audio is allowed to resume only after the workout resumes, and only if the workout was not
     * already running.
     */
    fun resumeWorkout() {
        if (!workoutManager.isWorkoutActive) {
            return
        }

        if (!workoutManager.isWorkoutRunning) {
            workoutManager.resumeWorkout()
            halManager.allowResumeAudio()
        }
    }

    /**
     * Leaves radioContentType null when there is no music player or no active station, so
     * stopWorkout then adds nothing.
     */
    fun recordInitialRadioState() {
        val currentStationId = musicManager.musicPlayer?.getActiveStationIdForAnalytic()
        radioContentType = currentStationId?.let { stationId ->
            stationId to ContentType.RADIO_CHANNEL
        }
    }

    /**
     * Keeps the presenter, WorkoutManager and a right-label chart in agreement. A burn-rate chart
     * has no video flag and is left as it is. updateVideoId below sets the same places back.
     */
    fun clearVideo() {
        videoId = null
        workoutManager.videoId = null
        workoutManager.video = null
        (chartViewModel as? RightLabelChartViewModel)?.isVideoWorkout = false
    }

    fun updateVideoId(videoId: String) {
        this.videoId = videoId
        workoutManager.videoId = videoId
        (chartViewModel as? RightLabelChartViewModel)?.isVideoWorkout = true
    }

    fun updateVideo(video: VideoViewModel?) {
        workoutManager.video = video
    }

    /**
     * The screen type is ETW first, then VIDEOS for a non-empty video id, then PROGRAMS.
     */
    fun buildMetricsConfig(defaultMachine: ProductId, isEtwWorkout: Boolean,
                           jrnyContentData: JrnyContentData?): MetricsConfiguration {
        val type = when {
            isEtwWorkout -> MetricsScreenType.ETW
            !videoId.isNullOrEmpty() -> MetricsScreenType.VIDEOS
            else -> MetricsScreenType.PROGRAMS
        }
        val isThirdParty = jrnyContentData?.contentType?.isThirdParty() ?: false
        // Adaptive metrics apply only to adaptive content that is not IFA, and null content gives
        // false.
        val isAdaptive = (jrnyContentData?.isAdaptive() ?: false) && jrnyContentData?.isIfa() != true
        // Time remaining is hidden for third-party content. It is also hidden for variable-length
        // workouts unless the screen is VIDEOS, so a variable-length program with a video id keeps
        // it.
        val excludeTimeRemaining =
                (workoutManager.isVariableLength && type != MetricsScreenType.VIDEOS) || isThirdParty
        // Prefer the connected machine's product over the supplied default
        val machine = connectionManager.connectedMachine?.productId ?: defaultMachine

        return MetricsConfiguration.Builder(machine, type)
                .setManual(workoutManager.isWorkoutManual)
                .setExcludeTimeRemaining(excludeTimeRemaining)
                .setAdaptive(isAdaptive)
                .build()
    }

    /**
     * True only when WorkoutManager holds no video id or a blank one, and the workout is not an
     * ETW frame workout.
     */
    fun shouldPlayIntervalChangeAudio(): Boolean =
            workoutManager.videoId.isNullOrBlank() && !workoutManager.isEtwFrameWorkout

    /**
     * Only builds that use the launcher watch screen state. The stream ends when the workout
     * completes, through takeUntil, or after the first OFF, which clears its own
     * CompositeDisposable.
     */
    fun observeScreenStates() {
        if (buildUtils.buildFeatureCapabilities.usesJrnyLauncher.not()) return

        val disposable = CompositeDisposable()
        launcherBroadcastManager.screenStateObservable
                .takeUntil(workoutManager.workoutCompletionDataObservable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it == SbcScreenState.OFF) {
                        pauseWorkout()
                        // If the view is detached, falls back to the active-workout view when this
                        // presenter also implements that contract.
                        val activeView = view
                                ?: (this as? BaseActiveWorkoutContract.Presenter)?.baseActiveWorkoutView
                        activeView?.onStopWorkoutInBackground()

                        // The snapshot is taken before stopWorkout, which nulls the content data
                        // and clears the video.
                        workoutManager.createWorkoutDataSnapshot()
                        stopWorkout()
                        userSelectionManager.requestUserSelectionWhenScreenOn()
                        disposable.clear()
                    }
                }
                .subscribe()
                .addTo(disposable)
    }

    /**
     * A disconnect cancels the workout only while it is still preparing, and a started workout is
     * not touched here. If machineDisconnected is null, nothing is subscribed.
     */
    fun handleMachineDisconnect() {
        connectionManager.machineDisconnected
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    if (workoutManager.isWorkoutPreparing) {
                        workoutManager.cancelWorkoutThatHasntStartedYet()
                    }
                }
                ?.subscribe()
                ?.addTo(compositeDisposable)
    }
}
