/*
 * Runs a video route workout on top of the RunSocial player. It launches
 * RunSocialPlayerMIPActivity with an Intent full of configuration extras and registers itself on
 * the RunSocialBridge singleton for every callback that player raises. Workout stream and engine
 * data, music player state, countdowns, volume and error modals flow from the presenter and view
 * models out through mBridge. Player events such as taps, tab changes, volume moves, frame times
 * and load or unload flow back into the presenter, the view models and the trackers. The order is
 * onAttach, then onViewCreated, which calls displayWorkoutVideo and then
 * startRunSocialPlayerMipActivity; after that onRunSocialLoaded sends the program and may start
 * the workout, and workoutFinished or onRunSocialUnloading ends it. Most callbacks are gated by
 * runSocialLoaded and etwViewModel.etwFinished, and every bridge call uses ?. so calls made after
 * mBridge is cleared in onDestroyView do nothing.
 */
package com.quamelia.evritix.ui.view.fragments

import kotlin.math.roundToInt
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.TabsEventTracker
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.enums.WorkoutProgramType
import com.quamelia.evritix.databinding.FragmentEtwBinding
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.PlaybackProgress
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.states.ControlsState
import com.quamelia.evritix.managers.music.states.PlayerState
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.config.MetricsConfiguration
import com.quamelia.evritix.service.workout.ETWAutoAdjustWorkout
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.TachometerView
import com.quamelia.evritix.ui.activeworkout.TakeoverWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.TiltDirection
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutPresenter
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerPresenter
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutPresenter
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.UnityPlayerDriverImpl
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.getStringWithSecondsArg
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.ETWViewModel
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.runsocial.ByodTreadmillInstructionsOverlay
import com.quamelia.runsocial.RunSocialBridge
import com.quamelia.runsocial.VolumeChannel
import com.quamelia.runsocial.WorkoutProgram
import com.quamelia.runsocial.WorkoutSubInterval
import com.quamelia.runsocial.WorkoutSubIntervalTimeTarget

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.abs

import timber.log.Timber

/**
 * Implements the RunSocialBridge callback interfaces so that displayWorkoutVideo and
 * startRunSocialPlayerMipActivity can pass this one instance as the receiver for console, volume,
 * radio, frame, auto-adjust, drawer and metrics dialog events.
 */
class ExploreTheWorldVideoFragment : BaseActiveWorkoutFragment(),
    ModalView,
    ETWWorkoutMixin.View,
    RunSocialBridge.RunSocialCallback,
    RunSocialBridge.VolumeCallback,
    UnityPlayerDriverImpl.UnityPlayerControl,
    RunSocialBridge.FrameDistanceCallback,
    RunSocialBridge.RadioPlayerCallback,
    RunSocialBridge.AutoInclineCallback,
    RunSocialBridge.AutoResistanceCallback,
    RunSocialBridge.RightDrawerConnectTabCallback,
    NetworkStateManager.OnNetworkConnectionChangedListener,
    RunSocialBridge.RightDrawerCallback,
    RunSocialBridge.MetricsSettingsDialogCallback {

    /**
     * Injected, and later checked against SbcTreadmillWorkoutPresenter,
     * MaxTrainerTachometerPresenter, CBikeWorkoutPresenter and TakeoverWorkoutMixin; the concrete
     * type decides which countdown, auto-adjust and start or stop paths run.
     */
    @Inject
    override lateinit var presenter: ETWWorkoutMixin.Presenter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var interactionListenerManager: InteractionListenerManager

    @Inject
    lateinit var firebaseConfigRepository: FirebaseConfigRepository

    @Inject lateinit var workoutService: WorkoutServiceWrapper
    @Inject lateinit var networkStateManager: NetworkStateManager
    @Inject lateinit var drawerTracker: RightDrawerTabTracker
    @Inject lateinit var metricBarTabTracker: MetricBarSettingsTabTracker

    /**
     * Latest stream sample. updateStreamData stores it before postStreamData reads it, so
     * postStreamData sends nothing until the first sample arrives.
     */
    var lastStreamData: WorkoutStreamData? = null
    
    /**
     * Fetched from RunSocialBridge.getInstance() in onAttach and again in displayWorkoutVideo, and
     * set to null in onDestroyView. Every call on it goes through ?., so bridge updates after the
     * view is destroyed are dropped without error.
     */
    internal var mBridge: RunSocialBridge? = null
    var reshowPreviewListener: ReshowPreviewListener? = null

    @Inject lateinit var activeWorkoutMetricsManager: ActiveWorkoutMetricsManager

    /**
     * The route comes from the arguments or from saved state. It supplies presenter.setETWRoute,
     * the content name for startWorkout and the video info extra.
     */
    private var videoViewModel: VideoViewModel? = null
    /**
     * Set to the first program interval's state in onRunSocialLoaded and replaced by
     * updateWorkoutIntervalState. While it is null, postStreamData sends only the target speed and
     * no stream frame.
     */
    private var intervalState: WorkoutIntervalState? = null
    private val viewModel by viewModels<MusicPlayerViewModel> { viewModelFactory }
    val etwViewModel by viewModels<ETWViewModel> { viewModelFactory }
    /**
     * Holds only the hardware-button subscription. observeUserInteraction clears it on each
     * onResume before subscribing again, and it is also cleared when the workout finishes, fails
     * to start or completes, and in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the headphone and heart-rate list subscriptions made in onViewCreated; onDestroyView
     * clears them so a recreated view does not stack duplicates.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Read from the arguments or saved state and written back in onSaveInstanceState. When it is
     * true, startWorkout does nothing; setResumeWorkoutUI sets it after a start it makes itself.
     */
    private var workoutInProgress = false
    private val binding: FragmentEtwBinding by dataBindingByInflate(FragmentEtwBinding::inflate)
    /**
     * Copied from each stream sample. postStreamData turns it, together with the two percentages
     * below, into the signed lean value and the bridge tilt direction.
     */
    private var tiltDirection = TiltDirection.CENTER
    private var leftTiltProgressPercentage = 0
    private var rightTiltProgressPercentage = 0
    /**
     * Channels built from the workout volume mix in startRunSocialPlayerMipActivity and passed to
     * the player as a parcelable list.
     */
    private var volumeChanelList = listOf<VolumeChannel>()

    /**
     * Only ever set, to true, in onRunSocialLoaded. Together with etwFinished it gates checkAndRun
     * and updateMasterVolume, so music and volume updates wait until the player has loaded.
     */
    private var runSocialLoaded = false

    /**
     * Makes navigateToWorkoutComplete show the complete screen at most once. It takes the result
     * of displayModalViewWithProgressOnTransition, and without an activity it stays false so a
     * later call can try again.
     */
    private var isWorkoutCompleteScreenDisplayed = false

    /**
     * Passed to initConsole as the player driver; its control callback is this fragment, which
     * receives videoHasPausedOrResume and onStopWorkoutInBackground.
     */
    private val mUnityPlayerDriverImpl = UnityPlayerDriverImpl()

    /**
     * Id returned by showError for the emergency stop modal. E_STOP_REPLACED uses it to dismiss
     * that modal, and the modal's own dismiss callback clears it.
     */
    private var errorEStopEtwDialogId: Int? = null
    /**
     * Only ever set to true, in setLoggedInUserView when the user's power units are WATTS. It
     * makes setBikeBottomFields add field 12 in place of 3.
     */
    private var isPowerUnitSelected = false

    /**
     * Id of the no-connection modal, kept so a later reconnect can dismiss it. It is null whenever
     * no such modal is known to be open.
     */
    private var errorWifiEtwDialogId: Int? = null

    // Workout data
    private var userIndex = 0
    /**
     * Engine heart rate truncated to an Int (72.9 becomes 72). postStreamData sends it, as a
     * Double, in two slots of each frame.
     */
    private var heartRate = 0
    /**
     * Chooses miles or kilometers in the speed and distance conversions, and is pushed to the
     * bridge through setUsesMetricSystem both here and in onRunSocialLoaded.
     */
    private var userPrefersMetricUnits = false

    // Remember that last value posted to System Volume prior to exiting the ETW Fragment
    private var lastEtwSystemVolume = -1F
    /**
     * Raw master volume from the most recent updateMasterVolume that ran while the player was
     * ready. workoutFinished's post operation uses it to restore the volume icon and skips that
     * step while it is null.
     */
    private var lastEtwSystemVolumeRaw: Int? = null

    override var isOrientationChanging: Boolean = false
    /**
     * Set in continueEndWorkout just before navigating to the summary.
     */
    override var wasOkayClickedOnModal: Boolean = false

    /**
     * A getter, so each read asks the workout manager again. workoutFinished reads it to decide
     * whether the Bluetooth-lost extra is added.
     */
    private val isWorkoutPreparing get() = presenter.workoutManager.isWorkoutPreparing


    /**
     * The binding is inflated lazily through dataBindingByInflate the first time root is read
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fresh arguments first. These keys are the ones newInstance writes, and
        // PRIMARY_WORKOUT_CONTENT falls back to content converted from the route when it is
        // absent.
        arguments?.let {
            videoViewModel = it.getParcelable(ETW_ROUTES)
            workoutInProgress = it.getBoolean(WORKOUT_IN_PROGRESS)
            presenter.jrnyContentData = it.getParcelable(PRIMARY_WORKOUT_CONTENT)
                ?: videoViewModel?.convertToJrnyContentData()
        }

        // The view must be attached before onNewActiveWorkoutView and setETWRoute, which act on
        // it.
        presenter.attachActiveWorkoutView(this, false)
        
        // A new active workout view is announced only on first creation, not when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            presenter.onNewActiveWorkoutView()
        }

        // Runs with the route from the arguments. The saved-state block below runs afterwards, so
        // restored values replace the fields and jrnyContentData but not the route already given
        // to the presenter.
        videoViewModel?.let { presenter.setETWRoute(it) }

        // Same keys and fallback as the arguments block, written by onSaveInstanceState.
        savedInstanceState?.let { savedState ->
            videoViewModel = savedState.getParcelable(ETW_ROUTES)
            workoutInProgress = savedState.getBoolean(WORKOUT_IN_PROGRESS)
            presenter.jrnyContentData = savedState.getParcelable(PRIMARY_WORKOUT_CONTENT)
                ?: videoViewModel?.convertToJrnyContentData()
        }

        // The observer is attached with observeForever, so it is not tied to the view lifecycle;
        // onDestroyView removes it.
        observeCountdown()

        // When the ETW is already finished, for example when the view is rebuilt after the player
        // has unloaded, no player is set up or launched and only the log line runs.
        if (!etwViewModel.etwFinished) {
            displayWorkoutVideo()
            // Metrics are set up and the player launched only when a connected product id exists;
            // with none, nothing starts.
            presenter.connectedProductId()?.let { productId ->
                activeWorkoutMetricsManager.init(
                    MetricsConfiguration.Builder(productId, MetricsScreenType.ETW)
                        .setManual(presenter.isWorkoutManualOrDistanceBased)
                        .setExcludeTimeRemaining(presenter.isVariableLength)
                        .setAdaptive(presenter.isAdaptive)
                        .build()
                )
                startRunSocialPlayerMipActivity()

                Timber.v("ExploreTheWorldVideoFragment.onViewCreated (PID: ${Process.myPid()}) etwFinished: ${etwViewModel.etwFinished}  workoutInProgress: $workoutInProgress")
            }
        } else {
            Timber.v("ExploreTheWorldVideoFragment.onViewCreated etwFinished (PID: ${Process.myPid()})  workoutInProgress: $workoutInProgress")
        }

        // For a non-empty list the "none" label is turned off before the devices are set. For an
        // empty list the devices are cleared before "none" is shown, so the player never shows
        // "none" next to stale devices.
        etwViewModel.observeHeadphones().doOnNext {
            if (it.isNotEmpty()) {
                mBridge?.setShowsNoneForEmptyListOfHeadphoneDevices(false)
                mBridge?.setHeadphoneDevices(it)
            } else {
                mBridge?.setHeadphoneDevices(listOf())
                mBridge?.setShowsNoneForEmptyListOfHeadphoneDevices(true)
            }
        }.subscribe().addTo(viewDisposables)

        // Same ordering as the headphone list, applied to heart-rate devices.
        etwViewModel.observeHeartRateList().doOnNext {
            if (it.isNotEmpty()) {
                mBridge?.setShowsNoneForEmptyListOfHeartRateDevices(false)
                mBridge?.setHeartRateDevices(it)
            } else {
                mBridge?.setHeartRateDevices(listOf())
                mBridge?.setShowsNoneForEmptyListOfHeartRateDevices(true)
            }
        }.subscribe().addTo(viewDisposables)

        notifyViewCreated()

        // Sets up the music service for a workout on every view creation, whether or not the
        // player is launched.
        viewModel.configMusicServiceForWorkout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Keys match the ones onViewCreated restores, so the route, progress flag and content
        // survive recreation.
        outState.putParcelable(ETW_ROUTES, videoViewModel)
        outState.putBoolean(WORKOUT_IN_PROGRESS, workoutInProgress)
        outState.putParcelable(PRIMARY_WORKOUT_CONTENT, presenter.jrnyContentData)
    }

    override fun continueEndWorkout() {
        // Marks the modal as confirmed before navigating, so the navigation code can tell a
        // user-confirmed end from other paths.
        wasOkayClickedOnModal = true
        navigateToWorkoutSummary()
    }

    override fun onAttach(context: Context) {
        // The bridge is fetched before super.onAttach, so it is available as soon as attachment
        // completes.
        mBridge = RunSocialBridge.getInstance()
        super.onAttach(context)
        // The ETW view is attached and the status bar hidden only once the fragment is added.
        // onDestroyView shows the status bar again.
        if (isAdded) {
            presenter.attachEtWView(this, false)
            baseActivity?.hideStatusBar()
        }
    }

    override fun onDestroyView() {
        // Subscriptions and the observeForever observers are removed before mBridge is cleared,
        // because those observers call into the bridge.
        viewDisposables.clear()
        removeRadioObservers()
        (presenter as? SbcTreadmillWorkoutPresenter)?.countdown?.removeObserver(
            countDownObserver
        )
        mBridge = null

        // isStateSaved is true when the fragment's state has already been saved, in which case the
        // workout is stopped here before the view is detached.
        if (isStateSaved) {
            presenter.workoutManager.stopWorkout()
        }
        presenter.detachActiveWorkoutView(false)

        baseActivity?.showStatusBar()
        super.onDestroyView()
    }

    /**
     * Only the SbcTreadmillWorkoutPresenter exposes a countdown; for every other presenter this
     * does nothing.
     */
    private fun observeCountdown() {
        (presenter as? SbcTreadmillWorkoutPresenter)?.countdown?.observeForever(
            countDownObserver
        )
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on every resume. observeUserInteraction clears the previous
        // subscription first, so only one stays active.
        observeUserInteraction()
    }

    override fun onRestoreFromPausedState() {
        // Resuming from the paused state is handed to the presenter.
        presenter.onViewResumedFromPause()
    }

    override fun onDestroy() {
        // Releases the hardware-button subscription when the fragment itself is destroyed, after
        // any view teardown.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Called when the player unloads. A takeover presenter stops the workout, the ETW is marked
     * finished so checkAndRun, updateMasterVolume and resumeDataForMetrics stop acting, network
     * listening registered in onRunSocialLoaded is undone, and a RunSocialUnloadingAction is
     * queued on the HomeActivity.
     */
    override fun onRunSocialUnloading() {
        (presenter as? TakeoverWorkoutMixin)?.stopWorkout()

        etwViewModel.etwFinished = true
        networkStateManager.removeNetworkStateListeners(this)
        networkStateManager.unregisterNetworkCallback()
        Timber.d("On RunSocial unloaded")
        (baseActivity as? HomeActivity)?.addPostEtwOperation(RunSocialUnloadingAction)
    }

    /**
     * Only logs; the run's distance and duration are not used.
     */
    override fun onRunFinished(distance: Double, duration: Double) {
        Timber.d("onRunFinished")
    }

    override fun onRunSocialLoaded() {
        // Network listening starts only once the player has loaded and is undone in
        // onRunSocialUnloading, so the Wi-Fi modal is only ever shown inside a loaded player.
        networkStateManager.addNetworkStateListeners(this)
        networkStateManager.registerNetworkCallback()
        runSocialLoaded = true
        observeViewModel()
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.EXPLORE_THE_WORLD)

        hideSpinner()
        // The program is sent only for programs that are not manual or distance based; otherwise
        // an empty WorkoutProgram is sent. Intervals with no intervalState are skipped, and
        // missing numbers become 0. For example, an interval with state ordinal 2, resistance null
        // and 60 seconds becomes WorkoutSubIntervalTimeTarget(2, programInterval, 0, 60, 0.0, 0.0,
        // 0.0).
        val mipSegments: MutableList<WorkoutSubInterval> = mutableListOf()
        if (!presenter.isWorkoutManualOrDistanceBased) {
            presenter.workoutManager.selectedProgramConfig?.intervals?.forEach { step ->
                step.intervalState?.ordinal?.let { phaseId ->
                    val phase = WorkoutSubIntervalTimeTarget(
                        phaseId,
                        step.programInterval,
                        step.resistanceLevel ?: 0,
                        step.timeInSeconds ?: 0,
                        step.displayTarget ?: 0.0,
                        step.displayTargetRangeMin ?: 0.0,
                        step.displayTargetRangeMax ?: 0.0
                    )
                    mipSegments.add(phase)
                }
            }
        }
        // Seeds the interval state from the first interval, so stream frames can be sent before
        // the first updateWorkoutIntervalState. With no intervals it stays null and frames wait.
        intervalState = presenter.workoutManager.selectedProgramConfig?.intervals?.getOrNull(0)?.intervalState
        mBridge?.sendWorkoutProgram(WorkoutProgram(mipSegments))
        // Sent again here because setLoggedInUserView may have run while mBridge was still null or
        // before the player had loaded.
        mBridge?.setUsesMetricSystem(userPrefersMetricUnits)
        // Only workouts whose start and stop the app controls begin here; the others begin in
        // setResumeWorkoutUI.
        if (presenter.canJrnyControlWorkoutStartStop) {
            startWorkout()
        }
    }

    /**
     * Does nothing if a workout is already in progress. Any exception from the start call goes to
     * handleStartWorkoutException.
     */
    private fun startWorkout() {
        if (!workoutInProgress) {
            try {
                etwViewModel.etwFinished = false
                // Only takeover presenters can start the workout from here. The content name is
                // passed only when there is no primary content or that content is not ETW;
                // otherwise null is passed.
                if (presenter is TakeoverWorkoutMixin) {
                    val jrnyContentData = presenter.jrnyContentData
                    (presenter as? TakeoverWorkoutMixin)?.startWorkout(
                        if (jrnyContentData == null || !jrnyContentData.isEtw())
                            videoViewModel?.jrnyContent?.contentName
                        else null
                    )
                }
            } catch (ex: Exception) {
                handleStartWorkoutException(ex)
            }
        }
    }

    // State codes passed to the RunSocial player
    private fun getRunSocialWorkoutState(): Int {
        // Maps the manager state to the player's integer codes: PRE_WORKOUT gives 1 if the app
        // controls start and stop and 0 otherwise, RUNNING gives 1, PAUSED gives 2, COMPLETED or
        // WAITING_FOR_SUMMARY give 3, and null or any other value gives 0. The same codes appear
        // in setWorkoutState, in resumeDataForMetrics and in the C6 instruction extra.
        return when (presenter.workoutManager.mipWorkoutStateObservable.value) {
            MipWorkoutState.PRE_WORKOUT -> getPreWorkoutState()
            MipWorkoutState.RUNNING_WORKOUT -> 1
            MipWorkoutState.PAUSED_WORKOUT -> 2
            MipWorkoutState.COMPLETED_WORKOUT,
            MipWorkoutState.WAITING_FOR_SUMMARY -> 3
            else -> 0
        }
    }

    private fun getPreWorkoutState(): Int {
        return if (presenter.canJrnyControlWorkoutStartStop) 1 else 0
    }

    /**
     * Everything after logging runs only when a base activity exists; without one the error is
     * only logged.
     */
    private fun handleStartWorkoutException(ex: Exception) {
        Timber.e("Error starting workout. Treadmills: make sure you have terrain maps in ROM - ${ex.localizedMessage}")
        baseActivity?.let {
            val errorString = when {
                // QA and development builds add the terrain-map hint to the toast; other builds
                // show only the generic title.
                isQAorDevelopmentBuild() -> "${getString(R.string.generic_error_title)} - Treadmills: make sure you have terrain maps in ROM"
                else -> getString(R.string.generic_error_title)
            }
            Toast.makeText(it, errorString, Toast.LENGTH_LONG).show()
            // The service is stopped and the ETW marked finished before the UI-thread work, so
            // callbacks arriving in between are already gated off.
            workoutService.stopWorkout()
            etwViewModel.etwFinished = true
            compositeDisposable.clear()
            // The player stop and the navigation home run on the UI thread. navigateBack clears
            // the task.
            runOnUiThread {
                mBridge?.stopWorkout()
                navigateBack()
            }
        }
    }

    /**
     * On loss of connection the modal shows the workout-duration threshold in seconds, and closing
     * it resumes metrics. On reconnect, an open modal is dismissed by its stored id and metrics
     * resume; with no modal open, nothing happens.
     */
    private fun networkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            val lostNetworkTimeInSeconds = etwViewModel.getWorkoutDurationThreshold()
            errorWifiEtwDialogId =
                mBridge?.showError(context?.getString(R.string.no_connection_error_modal_title),
                    context?.let {
                        getStringWithSecondsArg(
                            it,
                            R.string.workout_internet_lost_message,
                            lostNetworkTimeInSeconds
                        )
                    },
                    false) { modalId ->
                    Timber.v("Wifi ETW dialog $modalId dismissed by User")
                    // The user closed the modal, so its id is cleared before resuming, which keeps
                    // a later reconnect from dismissing it a second time.
                    errorWifiEtwDialogId = null
                    resumeDataForMetrics()
                }
        } else {
            errorWifiEtwDialogId?.let { modalId ->
                Timber.v("Wifi ETW dialog $modalId dismissed because Wifi available")
                mBridge?.dismissError(modalId)
                errorWifiEtwDialogId = null
                resumeDataForMetrics()
            }
        }
    }

    /**
     * Data and the service resume only when the ETW is not finished and the player reports code 1
     * (running). A null bridge yields null, which is not 1, so nothing resumes.
     */
    private fun resumeDataForMetrics() {
        if (!etwViewModel.etwFinished && mBridge?.getWorkoutState() == 1) {
            Timber.v("resumeDataForMetrics for ETW")
            presenter.startReceivingWorkoutData()
            workoutService.resumeWorkout()
        } else {
            Timber.v("resumeDataForMetrics not resuming metrics - etwFinished:${etwViewModel.etwFinished}, workoutState:${mBridge?.getWorkoutState()}")
        }
    }

    /**
     * Takes the bridge again and registers this fragment for console, volume, radio, frame, drawer
     * and metrics dialog events. It calls initConsole with the driver, whether a machine is
     * connected and the current state code from getRunSocialWorkoutState. The cast at the end
     * requires the host activity to be a HomeActivity.
     */
    private fun displayWorkoutVideo() {
        mBridge = RunSocialBridge.getInstance()
        mBridge?.setRunSocialCallback(this)
        mBridge?.setVolumeCallback(this)
        mBridge?.setRadioPlayerCallback(this)
        mUnityPlayerDriverImpl.setUnityPlayerControlCallback(this)
        mBridge?.initConsole(
            mUnityPlayerDriverImpl,
            presenter.hasConnectedMachine,
            getRunSocialWorkoutState()
        )

        mBridge?.setFrameDistanceCallback(this)

        mBridge?.setRightDrawerConnectTabCallback(this)
        mBridge?.setRightDrawerCallback(this)
        mBridge?.setMetricsSettingsDialogCallback(this)

        (activity as HomeActivity).isRunSocialPlayerActivityStarted = true
    }

    private fun startRunSocialPlayerMipActivity() {
        // Guards against launching the player for an ETW that has already finished, even if this
        // is called directly.
        if (etwViewModel.etwFinished) return // Don't show RunSocial player if ETW is finished
        // Configuration reaches the player only through these extras, so every value must be set
        // before startActivity at the end of this method.
        val intent = Intent(activity, RunSocialPlayerMIPActivity::class.java)
        intent.putExtra("IS_VI_COACHED", presenter.jrnyContentData?.hasVirtualCoach == true)
        intent.putExtra("modular_metrics_bar_enabled", true)
        intent.putExtra("volume_button_enabled", true)
        intent.putParcelableArrayListExtra("metrics", activeWorkoutMetricsManager.getMetricsEtw())
        // Set before launch so that metric changes the player reports reach the metrics manager
        // from the start.
        mBridge?.setMetricsCallback {
            activeWorkoutMetricsManager.onMetricStateChangedETW(it)
        }

        // Bottom bar fields per modality
        when (presenter.connectedProductId()?.modality) {
            // A null or unlisted modality falls back to the treadmill field list.
            MipModality.MAX_TRAINER -> setMaxBottomFields(intent)
            MipModality.TREADMILL -> setTreadBottomFields(intent)
            MipModality.BIKE, MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE -> setBikeBottomFields(
                intent
            )
            MipModality.ELLIPTICAL -> setEllipticalBottomFields(intent)
            else -> setTreadBottomFields(intent)
        }

        // Workout start/stop not controlled by the app: show the BYOD treadmill instructions
        if (!presenter.canJrnyControlWorkoutStartStop) {
            // These two extra keys are read from string resources, so the receiving activity must
            // use the same resource values.
            intent.putExtra(getString(R.string.is_byod_treadmill), true)
            intent.putExtra(getString(R.string.shows_byod_treadmill_instructions), true)
            // NLS_BXT8_CONSOLE gets the Bxt8j overlay and every other product gets Default. The
            // enum ordinal is sent as an Int, so sender and player must agree on the enum order.
            if (presenter.connectedProductId() == ProductId.NLS_BXT8_CONSOLE) {
                intent.putExtra(
                    "byod_treadmill_instructions_type",
                    ByodTreadmillInstructionsOverlay.Bxt8j.ordinal
                )
            } else {
                intent.putExtra(
                    "byod_treadmill_instructions_type",
                    ByodTreadmillInstructionsOverlay.Default.ordinal
                )
                val selectedProgramId: WorkoutProgramId? =
                    presenter.workoutManager.selectedProgramConfig?.programId
                // The subtitle and step-two texts are added only when the selected program id asks
                // for SBC subtitle instructions, and both embed the program's display name.
                if (selectedProgramId?.isShowSBCSubtitleInstruction == true) {
                    val programName = etwViewModel.getWorkoutProgramDisplayName()
                    val instruction1 =
                        getString(
                            R.string.passive_workout_instructions_enabled_auto_incline,
                            programName
                        )
                    val instruction2 =
                        getString(R.string.vi_instructions_2_auto_incline, programName)
                    intent.putExtra("byod_treadmill_default_instructions_subtitle", instruction1)
                    intent.putExtra("byod_treadmill_default_instructions_step2", instruction2)
                }
            }
        }
        // Set for NLS_C6_CONSOLE whatever the result of the start and stop check above. The bike
        // instructions show unless the state code is 1 (running), and setResumeWorkoutUI and
        // setPauseWorkoutUI later toggle them.
        if (presenter.connectedProductId() == ProductId.NLS_C6_CONSOLE) {
            intent.putExtra("is_byod_bike", true)
            intent.putExtra(
                "shows_byod_bike_instructions",
                getRunSocialWorkoutState() != 1
            )
            intent.putExtra(
                "byod_bike_resume_instruction_text",
                getString(R.string.passive_workout_paused_bike_instructions)
            )
            intent.putExtra("username", presenter.userName)
            intent.putExtra("supports_pausing_byod_bike", true)
        }
        intent.putExtra(activity?.getString(R.string.video_info),
            videoViewModel?.jrnyContent?.toETWString()
        )
        intent.putExtra(
            activity?.getString(R.string.shows_burn_rate_scale),
            true
        )
        // The tachometer version becomes the range type: EXPERT gives 0, INTERMEDIATE gives 2, and
        // any other version or a null modality gives 1.
        intent.putExtra(
            activity?.getString(R.string.burn_rate_scale_range_type),
            when (getModality()?.defaultTachometerVersion) {
                TachometerVersion.EXPERT -> 0
                TachometerVersion.INTERMEDIATE -> 2
                else -> 1
            }
        )
        intent.putExtra(
            activity?.getString(R.string.uses_metric_system),
            userPrefersMetricUnits
        )
        intent.putExtra(
            "shows_interval_type",
            false
        )
        intent.putExtra(
            "shows_interval_countdown",
            false
        )
        intent.putExtra(
            "disable_connect_tabs",
            etwViewModel.getHideConnectionTab()
        )
        intent.putExtra("language_code", etwViewModel.getCurrentLanguageScript())

        // At most one auto-adjust path applies, chosen by presenter type. Each enables auto-adjust
        // on the service before launch and registers the matching toggle callback. Auto incline
        // also needs incline capability and an NLS_TM_GOAL_ETW_FRAMES program.
        if (presenter is SbcTreadmillWorkoutPresenter) {
            if (autoInclineCapable() && currentProgramTypeEtwFrames()) {
                intent.putExtra("shows_auto_incline_button", true)
                intent.putExtra("shows_auto_incline_tooltip", true)
                intent.putExtra("auto_incline_is_on", true)
                autoAdjustService?.enableAutoAdjust(true)
                mBridge?.setAutoInclineCallback(this)
            }
        } else if (presenter is MaxTrainerTachometerPresenter) {
            if (maxWorkoutIsAutoAdjust()) {
                Timber.v("ETW route is active AutoAdjust")
                intent.putExtra("shows_auto_resistance_button", true)
                intent.putExtra("shows_auto_resistance_tooltip", true)
                intent.putExtra("auto_resistance_is_on", true)
                autoAdjustService?.enableAutoAdjust(true)
                mBridge?.setAutoResistanceCallback(this)
            }
        } else if (presenter is CBikeWorkoutPresenter) {
            if (bikeWorkoutIsAutoAdjust()) {
                Timber.v("ETW bike route is active AutoAdjust")
                intent.putExtra("shows_auto_resistance_button", true)
                intent.putExtra("shows_auto_resistance_tooltip", true)
                intent.putExtra("auto_resistance_is_on", true)
                autoAdjustService?.enableAutoAdjust(true)
                mBridge?.setAutoResistanceCallback(this)
            }
        }

        // The radio player is enabled only when the user has music access.
        intent.putExtra(
            "radio_player_enabled",
            presenter.accessManager.hasMusicAccess
        )

        intent.putExtra(
            "shows_headphones_section_in_connect_tab",
            etwViewModel.isHeadphonesAvailable()
        )

        // Populate the volume mix channels
        volumeMixManager.updateWorkoutListVolumeData(true)
        volumeChanelList = presenter.getVolumeChannels(volumeMixManager.workoutVolumeMixList)
        intent.putParcelableArrayListExtra(
            activity?.getString(R.string.volume_channels),
            ArrayList(volumeChanelList)
        )

        startActivity(intent)
        // The view-created notice is sent again after the player launch; onViewCreated also sends
        // one once its setup ends.
        notifyViewCreated()
    }

    /**
     * Null while workoutService is not yet injected or when it is not an ETWAutoAdjustWorkout. In
     * either case enableAutoAdjust and updateFrameTime calls do nothing.
     */
    private val autoAdjustService
        get() = if (::workoutService.isInitialized) workoutService as? ETWAutoAdjustWorkout else null

    /**
     * Bikes also accept cloud capability where Max trainers do not. For example, with the option
     * present, not adaptive max, no local capability and cloud capability, this returns true while
     * maxWorkoutIsAutoAdjust returns false.
     */
    private fun bikeWorkoutIsAutoAdjust(): Boolean {
        return (hasAutoAdjustOption() && !isAdaptiveMaxWorkout() &&
                (isAutoAdjustCapable() || isAutoAdjustCloudCapable()))
    }

    private fun maxWorkoutIsAutoAdjust(): Boolean {
        return (hasAutoAdjustOption() && !isAdaptiveMaxWorkout() && isAutoAdjustCapable())
    }

    /**
     * Missing content counts as having no auto-adjust option.
     */
    private fun hasAutoAdjustOption() = presenter.jrnyContentData?.hasAutoAdjustOption ?: false

    private fun isAdaptiveMaxWorkout() = presenter.jrnyContentData?.isAdaptiveMax() ?: false

    /**
     * Any presenter other than SbcTreadmillWorkoutPresenter counts as not incline capable.
     */
    private fun autoInclineCapable() = (presenter as? SbcTreadmillWorkoutPresenter)?.autoInclineCapable() ?: false

    private fun isAutoAdjustCapable() =
        presenter.connectionManager.isAutoAdjustCapable()

    private fun isAutoAdjustCloudCapable() =
        presenter.connectionManager.isAutoAdjustCloudCapable()

    private fun currentProgramTypeEtwFrames() = presenter.workoutManager.selectedProgramConfig?.programType == WorkoutProgramType.NLS_TM_GOAL_ETW_FRAMES

    /**
     * Both toggle callbacks drive the same enableAutoAdjust switch on the service.
     */
    override fun onToggleAutoIncline(enabled: Boolean) {
        autoAdjustService?.enableAutoAdjust(enabled)
    }

    override fun onToggleAutoResistance(enabled: Boolean) {
        autoAdjustService?.enableAutoAdjust(enabled)
    }

    // The bottom bar field lists hold RunSocial metric field indices
    private fun setMaxBottomFields(intent: Intent) {
        // Max trainer fields, sent as an IntArray under the bottom_bar_fields resource key.
        intent.putExtra(
            activity?.getString(R.string.bottom_bar_fields),
            listOf(0, 2, 3, 4, 5, 6).toIntArray()
        )
    }

    private fun setTreadBottomFields(intent: Intent) {
        // Treadmill fields, also used when the modality is unknown.
        intent.putExtra(
            activity?.getString(R.string.bottom_bar_fields),
            listOf(0, 8, 10, 2, 3, 4, 7).toIntArray()
        )
    }

    private fun setBikeBottomFields(intent: Intent) {
        // Built in order. For example, with watts selected, a product that supports resistance and
        // one that is not a lean bike, the list is [0, 10, 2, 12, 4, 9, 6]; with neither option
        // nor resistance it is [0, 10, 2, 3, 4, 9].
        val bottomFields = mutableListOf(0, 10, 2)
        if (isPowerUnitSelected)
            bottomFields += 12
        else
            bottomFields += 3
        bottomFields += listOf(4, 9)
        if (presenter.connectedProductId()?.supportsResistance() == true)
            bottomFields += 6

        if (presenter.connectedProductId()?.isLeanBike == true)
            bottomFields += 11

        intent.putExtra(
            activity?.getString(R.string.bottom_bar_fields),
            bottomFields.toIntArray()
        )
    }

    private fun setEllipticalBottomFields(intent: Intent) {
        // Elliptical fields, sent in this fixed order.
        intent.putExtra(
            activity?.getString(R.string.bottom_bar_fields),
            listOf(0, 8, 2, 3, 4, 5, 6).toIntArray()
        )
    }

    /**
     * The when covers every TiltDirection value, so a new value in that enum would fail to compile
     * here until it is mapped.
     */
    private fun adoptTiltDirection(tiltDirection: TiltDirection): RunSocialBridge.TiltDirection {
        return when (tiltDirection) {
            TiltDirection.LEFT -> RunSocialBridge.TiltDirection.Left
            TiltDirection.CENTER -> RunSocialBridge.TiltDirection.Center
            TiltDirection.RIGHT -> RunSocialBridge.TiltDirection.Right
        }
    }

    override fun updateStreamData(streamData: WorkoutStreamData) {
        // Stored first so postStreamData always sends the newest sample.
        lastStreamData = streamData
        postStreamData()
    }

    /**
     * Copies the sample into fields, converting speed, target speed and distance to kilometers
     * when metric units are set. It sends the target speed on every sample, and a full frame only
     * while an interval state is known. Elapsed time and the interval count come from the most
     * recent updateEngineData, not from this sample.
     */
    private fun postStreamData() {
        lastStreamData?.let { streamData ->
            userIndex = streamData.userIndex
            calories = streamData.calories
            burnRate = streamData.burnRate
            rpm = streamData.rpm
            speed = getActualSpeed(streamData.actualSpeedMPH)
            targetSpeed = getTargetSpeed(streamData.targetSpeedMPH)
            incline = streamData.targetIncline
            resistanceLevel = streamData.resistanceLevel
            power = streamData.power
            intervalCalorieSum = streamData.intervalCalorieSum
            intervalMaxBurnRate = streamData.intervalMaxBurnRate
            distance = getCurrentDistance(streamData.distance)
            tiltDirection = streamData.tiltDirection
            leftTiltProgressPercentage = streamData.leftTiltProgressPercentage
            rightTiltProgressPercentage = streamData.rightTiltProgressPercentage
            val currentElapsedTime = elapsedTime
            // Remaining time is floored at 0. For example, a duration of 1800 with 1900 elapsed
            // sends 0, and missing content duration also sends 0.
            val remainingTime = ((presenter.jrnyContentData?.durationInSeconds ?: 0) -
                    currentElapsedTime).coerceAtLeast(0)
            // The target speed goes out even when no frame is sent below.
            mBridge?.setTargetSpeed(targetSpeed)
            // A local copy, so the null check and the later ordinal read see the same value.
            val intervalState = intervalState
            if (intervalState != null) {
                // The frame layout is fixed by RunSocialBridge.sendStreamData. Bikes show their
                // rpm in the cadence field, distance goes as whole meters, and lean is the tilt
                // progress signed by direction (left negative). No heart-rate device ids or
                // distance target are known here, so those go as 0.
                val lean = when (tiltDirection) {
                    // For example, LEFT with 40 percent gives -40.0, RIGHT with 25 percent gives
                    // 25.0, and CENTER always gives 0.0 whatever the percentages are.
                    TiltDirection.LEFT -> -streamData.leftTiltProgressPercentage.toDouble()
                    TiltDirection.RIGHT -> streamData.rightTiltProgressPercentage.toDouble()
                    TiltDirection.CENTER -> 0.0
                }
                // The distance is taken from the raw sample in miles, not from the possibly
                // converted distance field, and rounded with roundToInt, so a conversion result of
                // 1609.34 is sent as 1609.
                mBridge?.sendStreamData(
                    currentElapsedTime,
                    numCompletedIntervals,
                    calories,
                    burnRate,
                    heartRate.toDouble(),
                    rpm,
                    resistanceLevel.toDouble(),
                    speed,
                    incline,
                    rpm,
                    ConversionUtil.milesToMeters(streamData.distance).roundToInt(),
                    lean,
                    power,
                    heartRate.toDouble(),
                    0,
                    0,
                    intervalState.ordinal,
                    adoptTiltDirection(tiltDirection),
                    remainingTime,
                    0
                )
            }
        }
    }

    /**
     * Workout values shared between updateEngineData, postStreamData and the frame sent to the
     * bridge; all start at zero before any data arrives.
     */
    private var numCompletedIntervals = 0
    private var intervalRemainingTimeSeconds = 0
    private var elapsedTime = 0
    private var incline = 0.0
    private var speed = 0.0
    private var targetSpeed = 0.0
    private var distance = 0.0
    private var burnRate = 0.0
    private var calories = 0.0
    private var rpm = 0.0
    private var resistanceLevel = 0
    private var power = 0.0
    private var intervalCalorieSum = 0.0
    private var intervalMaxBurnRate = 0.0

    /**
     * Only stores the values; they reach the player with the next stream sample. The heart rate is
     * truncated toward zero by toInt.
     */
    override fun updateEngineData(engineData: WorkoutEngineData) {
        heartRate = engineData.heartRate.toInt()
        numCompletedIntervals = engineData.intervalsCompleted
        intervalRemainingTimeSeconds = engineData.intervalStateTimeRemaining
        elapsedTime = engineData.elapsedWorkoutTime
    }

    /**
     * Hides both spinners and supplies summary data. Below the minimum duration it just removes
     * this fragment; otherwise it opens the summary modal and, after a Bluetooth drop, the lost
     * message. Missing elapsed time counts as 0 seconds. The summary view model on the workout
     * manager is cleared on both paths.
     */
    override fun navigateToWorkoutSummary() {

        hideSpinnerInTachFragment()
        forceHideSpinner()
        presenter.workoutSummaryDetailsViewModel?.let {
            presenter.supplyWorkoutData(it, null, null)
        }
        val isMinDurationPassed =
            WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(
                presenter.workoutSummaryDetailsViewModel?.workoutData?.elapsedTimeInSeconds ?: 0
            )
        if (!isMinDurationPassed) {
            closeEtwFragment()
        } else {
            baseActivity?.displayModalView(
                WorkoutSummaryFragment.newInstance(),
                "back_stack_tag_in_workout",
                AnimationType.FADE_IN
            )
            if (presenter.wasBleDisconnectedInWorkout()) {
                baseActivity?.showBluetoothLostMessageInWorkout(isMinDurationPassed)
            }
        }
        presenter.workoutManager.workoutSummaryDetailsViewModel = null
    }

    /**
     * Runs only until the complete screen has been shown once and only when a summary view model
     * exists. Its hardware-button subscription is dropped before the screen is pushed.
     */
    override fun navigateToWorkoutComplete(halEndWorkoutResponse: HalEndWorkoutResponse) {

        hideSpinnerInTachFragment()
        hideSpinner() // Turn off frameworks spinner
        if (!isWorkoutCompleteScreenDisplayed) {
            compositeDisposable.clear()
            presenter.workoutSummaryDetailsViewModel?.let { workoutSummaryDetailsViewModel ->

                presenter.supplyWorkoutData(
                    workoutSummaryDetailsViewModel,
                    CompletedWorkout(halEndWorkoutResponse), null
                )

                // Taking the display result means a failed or skipped transition leaves the flag
                // false, so a later call can try again.
                isWorkoutCompleteScreenDisplayed =
                    baseActivity?.displayModalViewWithProgressOnTransition(
                        WorkoutCompleteFragment.newInstance(),
                        "back_stack_tag_in_workout",
                        AnimationType.FADE_IN
                    ) ?: false
            }
        }
    }

    /**
     * Picks the first BaseActiveWorkoutFragment in the activity's fragment list, which may be this
     * fragment itself, since it extends that class.
     */
    private fun hideSpinnerInTachFragment() {
        baseActivity?.supportFragmentManager?.fragments?.let { fragments ->
            (fragments.firstOrNull { it is BaseActiveWorkoutFragment } as BaseActiveWorkoutFragment?)
                ?.forceHideSpinner()
        }
    }

    /**
     * Converts speed given in miles/hour to the user's preferred units.
     */
    private fun getActualSpeed(actualSpeedMPH: Double): Double {
        return if (userPrefersMetricUnits)
            ConversionUtil.milesToKilometers(actualSpeedMPH)
        else actualSpeedMPH
    }

    /**
     * Same miles-to-kilometers switch as getActualSpeed, applied to the target speed.
     */
    private fun getTargetSpeed(targetSpeedMPH: Double): Double {
        return if (userPrefersMetricUnits)
            ConversionUtil.milesToKilometers(targetSpeedMPH)
        else targetSpeedMPH
    }

    /**
     * Converts miles to kilometers only for metric users; otherwise the miles value is returned
     * unchanged.
     */
    private fun getCurrentDistance(distanceInMiles: Double): Double {
        return if (userPrefersMetricUnits)
            ConversionUtil.milesToKilometers(distanceInMiles)
        else distanceInMiles
    }

    /**
     * Null when no product is connected, which makes the burn-rate range fall back to type 1.
     */
    private fun getModality(): MipModality? {
        return presenter.connectedProductId()?.modality
    }

    /**
     * Level changes go to the presenter while the user drags; onVolumeChangeEnd then plays a
     * sample of the channel.
     */
    override fun onVolumeChange(channelId: Int, volume: Float) {
        presenter.updateVolume(channelId, volume)
    }

    override fun onVolumeChangeEnd(channelId: Int) {
        presenter.playVolumeChangedSample(channelId)
    }

    /**
     * Before the player loads or after the ETW finishes this returns NotReady. The first ready
     * call always notifies because the baseline starts at -1. After that it notifies only when the
     * change from the baseline reaches the minimum less 0.0001. For example, with baseline 0.50
     * and minimum 0.05, a level of 0.53 gives NoUpdateNeeded and keeps 0.50, while 0.56 notifies
     * and becomes the new baseline.
     */
    override fun updateMasterVolume(
        volumeLevel: Float,
        minimumSystemLevelVolumeChange: Float,
        masterVolumeLevelRaw: Int
    ): ETWWorkoutMixin.UpdateVolumeStatus {
        return if (runSocialLoaded && !etwViewModel.etwFinished) {
            val etwSystemVolumeChange = abs(lastEtwSystemVolume - volumeLevel)

            if (lastEtwSystemVolume < 0F || etwSystemVolumeChange >= minimumSystemLevelVolumeChange - 0.0001) {
                // The sent level becomes the baseline for the next threshold check.
                lastEtwSystemVolume = volumeLevel
                lastEtwSystemVolumeRaw = masterVolumeLevelRaw
                ETWWorkoutMixin.UpdateVolumeStatus.NotifyUpdate(volumeLevel)
            } else {
                Timber.v("updateMasterVolume - Not updating system volume slider, $etwSystemVolumeChange smaller than ${minimumSystemLevelVolumeChange - 0.0001}; lastEtwSystemVolume: $lastEtwSystemVolume")
                // The raw level is recorded even when no update is sent, so the icon restored in
                // workoutFinished matches the newest level.
                lastEtwSystemVolumeRaw = masterVolumeLevelRaw
                ETWWorkoutMixin.UpdateVolumeStatus.NoUpdateNeeded
            }
        } else {
            ETWWorkoutMixin.UpdateVolumeStatus.NotReady
        }
    }

    override fun setMasterVolume(volume: Float) {
        // Passes the system volume straight to the player's slider.
        mBridge?.onSystemVolumeChange(volume)
    }

    override fun setResumeWorkoutUI() {
        if (!presenter.canJrnyControlWorkoutStartStop) {
            // only call this for non Jrny Controlled workouts, else it will double start
            startWorkout()
            // Set after the start, so later resume calls skip startWorkout.
            workoutInProgress = true
        }
        // Code 1 marks the player as running, which resumeDataForMetrics checks before resuming
        // data.
        mBridge?.setWorkoutState(1)

        if (presenter.connectedProductId() == ProductId.NLS_C6_CONSOLE) {
            mBridge?.setByodBikeInstructionsVisible(false)
        }
    }

    override fun setPauseWorkoutUI() {
        // Code 2 marks the player as paused, and on NLS_C6_CONSOLE the bike resume instructions
        // reappear.
        mBridge?.setWorkoutState(2)
        if (presenter.connectedProductId() == ProductId.NLS_C6_CONSOLE) {
            mBridge?.setByodBikeInstructionsVisible(true)
        }
    }

    override fun showBluetoothServiceLostDialog(showBluetoothLostMessageInWorkout: Boolean) {
        // Forwards the flag to HomeActivity's disconnect handling; any other host activity ignores
        // it.
        Timber.d("Debug: -=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=showBluetoothServiceLostDialog=$showBluetoothLostMessageInWorkout")
        (baseActivity as? HomeActivity)?.onConnectionStateDisconnected(
            showInWorkoutMsg = showBluetoothLostMessageInWorkout
        )
    }

    override fun onSummaryReceived() {
        Timber.d("Workout summary received")
        // Code 3 marks the player as completed once the summary has arrived.
        mBridge?.setWorkoutState(3)
    }

    // proceedingToWorkoutComplete = Normal Workout flow
    // bluetoothServiceLost = when workout not finished, and bleDisconnected, come back to Home screen
    override fun workoutFinished(proceedingToWorkoutComplete: Boolean, bluetoothServiceLost: Boolean) {
        // The stuck-button modal and spinner come first, before the player is left.
        stuckButtonShowETW()
        showSpinner()

        // Unless Bluetooth was lost, the ETW is marked finished and the hardware-button
        // subscription dropped. After a Bluetooth loss the ETW is not marked finished here.
        when {
            !bluetoothServiceLost -> {
                etwViewModel.etwFinished = true
                compositeDisposable.clear()
            }
        }
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        Timber.v("workoutFinished baseActivity:${baseActivity != null} proceedingToWorkoutComplete:$proceedingToWorkoutComplete  bluetoothServiceLost:$bluetoothServiceLost")
        // The first matching branch wins. If Bluetooth was lost and the workout is not preparing,
        // only the Bluetooth key is added; otherwise a workout not proceeding to completion gets
        // HIDE_SPINNER_KEY. A Bluetooth loss while preparing and proceeding adds neither.
        when {
            bluetoothServiceLost && !isWorkoutPreparing -> intent.putExtra(
                getBluetoothServiceLostState(),
                true
            )
            !proceedingToWorkoutComplete -> intent.putExtra(
                "HIDE_SPINNER_KEY",
                true
            )
        }
        (baseActivity as? HomeActivity)?.addPostEtwOperation {
            // Reset the Volume icon back to whatever it was prior to the workout
            lastEtwSystemVolumeRaw?.let { volumeLevelRaw ->
                it.volumeIndicator?.updateVolumeIcon(volumeLevelRaw)

            }
            // Hide this fragment's spinner
            hideSpinner()
        }
        // A cancelled workout below the minimum duration queues closing the fragments for when
        // HomeActivity runs its post operations, and detaches the view right away.
        if (!proceedingToWorkoutComplete && !WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(
            presenter.workoutManager.currentElapsedTime
        )) {
            (baseActivity as? HomeActivity)?.addPostEtwOperation {
                closeFragmentsOnCancel()
                it.detectCurrentFragment()
            }
            presenter.detachActiveWorkoutView(false)
        }

        // Launched last, after every post-ETW operation is queued, so HomeActivity has them when
        // it comes back to the top.
        startActivity(intent)
    }

    private fun getBluetoothServiceLostState(): String {
        // The key depends on whether the minimum duration passed, which lets HomeActivity show the
        // full or short-workout Bluetooth message.
        return if (WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(
                presenter.workoutManager.currentElapsedTime
            )
        ) "SHOW_BLUETOOTH_CONNECTION_LOST" else "SHOW_BLUETOOTH_CONNECTION_LOST_SHORT_WORKOUT"
    }

    private fun closeFragmentsOnCancel() {
        // Pops once, then checks for a TachometerView among the remaining fragments and pops again
        // if one is found.
        baseActivity?.let { parentActivity ->
            parentActivity.supportFragmentManager.popBackStackImmediate()
            closeUnderTachometer(parentActivity.supportFragmentManager)
        }
    }

    /**
     * Pops the back stack once more if a tachometer fragment is present.
     */
    private fun closeUnderTachometer(fragmentManager: FragmentManager) {
        // The check runs after the first pop, so it looks at the stack that remains.
        val tachFragment = fragmentManager.fragments.findLast { fragment -> fragment is TachometerView }
        if (tachFragment != null) {
            fragmentManager.popBackStackImmediate()
        }
    }

    private fun closeEtwFragment() {
        // commitAllowingStateLoss lets the removal go through even when the fragment's state has
        // already been saved.
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    override fun setLoggedInUserView(userDetails: UserDetails) {
        // A missing unit preference counts as imperial.
        userPrefersMetricUnits = userDetails.metricUnits ?: false
        mBridge?.setUsesMetricSystem(userPrefersMetricUnits)
        // With a null context the power units are not read, so isPowerUnitSelected stays as it
        // was; it is never cleared here.
        if ((if (context != null) settingsManager.userSettings.workoutPowerUnitsForUser() else null)
            == PowerUnits.WATTS
        ) {
            isPowerUnitSelected = true
        }
    }

    private fun observeUserInteraction() {
        compositeDisposable.clear()
        // Subscribes on the io scheduler and delivers on the main thread, so the button handling
        // and bridge modals run on the UI thread. Each event also counts as an interaction for the
        // activity.
        presenter.connectionManager.wiredUserInteractionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                handleHardwareButtonPress(it)

                (baseActivity)?.onInteraction()
            })
            .addTo(compositeDisposable)
    }

    private fun handleHardwareButtonPress(withButton: ConsoleUserInteraction) {
        // Emergency stop events are acted on only for a wired treadmill. Removal shows a modal and
        // activates the stop; replacement dismisses any stored modal and deactivates it. Other
        // events are only logged.
        when (withButton) {
            ConsoleUserInteraction.E_STOP_REMOVED -> {
                if (presenter.connectionManager.isWiredConnection() && presenter.connectionManager.lastModality == MipModality.TREADMILL) {
                    Timber.v("RunSocial ExploreTheWorldVideoFragment - Emergency stop removed. Ending workout.")
                    // The returned id is kept so the replace event can dismiss this modal; closing
                    // it by hand clears the id.
                    errorEStopEtwDialogId = mBridge?.showError(context?.getString(R.string.eStop_headline),
                        context?.getString(R.string.eStop_detail_message)
                    ) {
                        errorEStopEtwDialogId = null
                    }
                    presenter.connectionManager.emergencyStopActivated()
                }
            }
            ConsoleUserInteraction.E_STOP_REPLACED -> {
                if (presenter.connectionManager.isWiredConnection() && presenter.connectionManager.lastModality == MipModality.TREADMILL) {
                    Timber.v("RunSocial ExploreTheWorldVideoFragment - Emergency stop replaced.")
                    errorEStopEtwDialogId?.let { errorDialogId ->
                        mBridge?.dismissError(errorDialogId)
                        errorEStopEtwDialogId = null
                    }
                    presenter.connectionManager.emergencyStopDeactivated()
                }
            }
            else -> {
                Timber.v("RunSocial ExploreTheWorldVideoFragment - UserInteraction $withButton not handled by this fragment.")
            }
        }
    }

    override fun onStopWorkoutInBackground() {
        // Stops only the data feed to this fragment; nothing here stops the workout.
        presenter.stopReceivingWorkoutData()
    }

    override fun videoHasPausedOrResume() {
        (presenter as? TakeoverWorkoutMixin)?.playPauseButtonListener()
    }

    override fun onCurrentVideoFrameTimeAndDistanceUpdate(
        frameTimeInSeconds: Double,
        frameDistanceInKilometers: Double
    ) {
        // Only the frame time feeds auto-adjust; the frame distance is not used.
        autoAdjustService?.updateFrameTime(frameTimeInSeconds)
    }


    private fun observeViewModel() {
        // Six observers are attached with observeForever once the player has loaded. They outlive
        // lifecycle states, so removeRadioObservers must detach each one in onDestroyView.
        val musicState: PlayerState = viewModel.playerState
        musicState.playbackProgress.observeForever(playingProgressObserver)
        musicState.currentTrack.observeForever(currentTrackObserver)
        musicState.musicState.observeForever(musicStateObserver)
        musicState.controlsState.observeForever(controlsStateObserver)
        musicState.selectedPlaylist.observeForever(selectedPlaylistObserver)
        viewModel.skipEnabled.observeForever(skipEnabledObserver)
    }

    private fun removeRadioObservers() {
        // LiveData observers must be removed on the main thread, hence the runOnUiThread wrapper.
        runOnUiThread {
            viewModel.skipEnabled.removeObserver(skipEnabledObserver)
            val musicState: PlayerState = viewModel.playerState
            musicState.playbackProgress.removeObserver(playingProgressObserver)
            musicState.currentTrack.removeObserver(currentTrackObserver)
            musicState.musicState.removeObserver(musicStateObserver)
            musicState.controlsState.removeObserver(controlsStateObserver)
            musicState.selectedPlaylist.removeObserver(selectedPlaylistObserver)
        }
    }

    /**
     * Reset and Complete hide the countdown, Countdown shows it and sets the remaining time, and
     * Prepared changes nothing.
     */
    private val countDownObserver = Observer<CountdownState> {
        when (it) {
            is CountdownState.Reset -> mBridge?.hideCountdown()
            is CountdownState.Countdown -> {
                mBridge?.showCountdown()
                mBridge?.setCountdownValue(it.timeRemaining)
            }
            is CountdownState.Complete -> mBridge?.hideCountdown()
            CountdownState.Prepared -> Unit
        }
    }

    /**
     * Every radio observer goes through checkAndRun, so values emitted before load or after finish
     * are dropped, not queued.
     */
    private val playingProgressObserver = Observer<PlaybackProgress?> { progress ->
        checkAndRun(PlayingProgressAction(progress, this))
    }

    private val currentTrackObserver = Observer<Song?> { song ->
        checkAndRun { configureRadioPlayer(song) }
    }

    private val musicStateObserver = Observer<PlaybackState> { playbackState ->
        checkAndRun(MusicStateAction(this, playbackState))
    }

    private val controlsStateObserver = Observer<ControlsState> { state ->
        checkAndRun(ControlsStateAction(this, state))
    }

    private val selectedPlaylistObserver = Observer<MusicPlaylist?> { playlist ->
        checkAndRun(SelectedPlaylistAction(this, playlist))
    }

    private val skipEnabledObserver = Observer<Boolean> { enabled ->
        checkAndRun(SkipEnabledAction(this, enabled))
    }

    /**
     * The action runs only after the player has loaded and before the ETW finishes; otherwise it
     * is silently skipped.
     */
    private fun checkAndRun(function: () -> Unit) {
        if (runSocialLoaded && !etwViewModel.etwFinished) {
            function()
        }
    }

    override fun onClickLikeButton() {
        viewModel.toggleLike()
    }

    override fun onClickDislikeButton() {
        viewModel.dislikeTrack(true)
    }

    override fun onClickPlayPauseButton() {
        // The current playing state decides whether the button pauses or plays.
        if (viewModel.playerState.isPlaying) viewModel.pause() else viewModel.play()
    }

    override fun onClickSkipButton() {
        viewModel.skipTrack()
    }

    override fun onClickPreviousStationButton() {
        viewModel.prevStation()
    }

    override fun onClickNextStationButton() {
        viewModel.nextStation()
    }

    override fun onStopMusic() {
        // Stopping music also removes this fragment through closeEtwFragment.
        viewModel.stopMusic()

        closeEtwFragment()
    }

    fun convertPlayerState(state: PlaybackState): RunSocialBridge.RadioPlayerPlaybackState {
        // Exhaustive over PlaybackState, so a new state must be mapped here before this compiles.
        return when (state) {
            PlaybackState.LOADING -> RunSocialBridge.RadioPlayerPlaybackState.LOADING
            PlaybackState.PLAYING -> RunSocialBridge.RadioPlayerPlaybackState.PLAYING
            PlaybackState.PAUSED -> RunSocialBridge.RadioPlayerPlaybackState.PAUSED
        }
    }

    /**
     * The skip button is always made visible. With a null song the fallback string stands in for
     * the title and the artist is left empty.
     */
    fun configureRadioPlayer(song: Song?) {
        mBridge?.run {
            setRadioPlayerSkipButtonVisible(true)
            setRadioPlayerTrackInfo(
                song?.songName
                    ?: this@ExploreTheWorldVideoFragment.context?.getString(R.string.feedfm_playlist_skip_play_to_start),
                song?.artist ?: ""
            )
        }
    }

    /**
     * The fraction is elapsed divided by total; for example, 30 and 120 seconds give 0.25. It is
     * sent only while checkAndRun allows.
     */
    fun onProgressUpdate(elapsedSeconds: Float, totalSeconds: Float) {
        checkAndRun {
            mBridge?.setRadioPlayerProgress(
                FormattingUtil.formatRadioSeconds(elapsedSeconds),
                FormattingUtil.formatRadioSeconds(totalSeconds),
                elapsedSeconds / totalSeconds
            )
        }
    }

    /**
     * Opening the connect tab starts both device scans and turns on the player's scanning state;
     * closing the tab reverses both.
     */
    override fun onShowConnectTab() {
        etwViewModel.startScanHeadphones()
        etwViewModel.startScanHeartRateDevices()
        mBridge?.setScanningHeadphoneDevices(true)
        mBridge?.setScanningHeartRateDevices(true)
    }

    override fun onHideConnectTab() {
        etwViewModel.stopScanHeadphones()
        etwViewModel.stopScanHeartRateDevices()
        mBridge?.setScanningHeadphoneDevices(false)
        mBridge?.setScanningHeartRateDevices(false)
    }

    /**
     * On failure the error names the device, or uses the missing-name string when the callback
     * passes null.
     */
    override fun onClickHeartRateDevice(deviceId: String) {
        etwViewModel.onHeartRateDeviceClick(deviceId, {
            mBridge?.showError(context?.getString(R.string.error_connecting),
                context?.getString(
                    R.string.heart_rate_connection_error_msg,
                    it ?: context?.getString(R.string.heart_rate_connection_error_missing_name)
                )
            )
        })
    }

    override fun onClickHeadphoneDevice(deviceId: String) {
        etwViewModel.onHeadphoneClick(deviceId, {
            mBridge?.showError(context?.getString(R.string.headphones_error_connecting),
                context?.getString(R.string.headphones_connection_error_missing_name)
            )
        })
    }

    override fun navigateBack() {
        // These flags clear the task and start HomeActivity as its new root.
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun updateWorkoutIntervalState(workoutIntervalState: WorkoutIntervalState) {
        // Replaces the interval state, which postStreamData sends as its ordinal with the next
        // frame.
        intervalState = workoutIntervalState
    }

    override fun onNetworkConnectionChanged(connectivity: MipNetworkStatus?) {
        // Only ONLINE counts as connected; null and every other status are handled as a lost
        // connection.
        networkConnectionChanged(connectivity == MipNetworkStatus.ONLINE)
    }

    private fun stuckButtonShowETW() {
        // The stuck-button info is read from the connection manager, and the activity decides
        // whether a modal is needed.
        val buttonStuck: FirmwareStuckButtonInfo? =
            presenter.connectionManager.isButtonStuck()
        baseActivity?.showButtonStuckErrorModalIfNeeded(buttonStuck)
    }

    // RunSocial radio player
    override fun onShowRadioPlayer() = onMusicPopupAppeared()

    /**
     * Hiding the radio player is reported as the music popup being dismissed.
     */
    override fun onHideRadioPlayer() = onMusicPopupDismissed()

    // RunSocial Right Drawer
    override fun onShowRightDrawer(currentTab: RunSocialBridge.RightDrawerTab) {
        // Opening the drawer is logged as selecting its current tab, and switching tabs logs the
        // new tab; closing logs only a drawer close.
        drawerTracker.trackTabSelected(TabsEventTracker.Tab.from(currentTab), activeWorkoutSnapshot)
    }

    override fun onHideRightDrawer(currentTab: RunSocialBridge.RightDrawerTab) {
        drawerTracker.trackDrawerClosed(activeWorkoutSnapshot)
    }

    override fun onSelectRightDrawerTab(
        currentTab: RunSocialBridge.RightDrawerTab,
        previousTab: RunSocialBridge.RightDrawerTab
    ) {
        drawerTracker.trackTabSelected(TabsEventTracker.Tab.from(currentTab), activeWorkoutSnapshot)
    }

    override fun configureBluetoothIconColor() {
        // NOOP
    }

    override fun configureStartWorkout() {
        // NOOP
    }

    override fun updateAppBar() {
        // NOOP
    }

    // RunSocial Workout Metrics Settings Dialog

    override fun onShowMetricsSettingsDialog(currentTab: RunSocialBridge.MetricsSettingsDialogTab) {
        // Follows the drawer pattern: showing or switching tabs logs the current tab, and hiding
        // logs a close, each with the workout snapshot.
        metricBarTabTracker.trackTabSelected(TabsEventTracker.Tab.from(currentTab), activeWorkoutSnapshot)
    }

    override fun onHideMetricsSettingsDialog(currentTab: RunSocialBridge.MetricsSettingsDialogTab) {
        metricBarTabTracker.trackDrawerClosed(activeWorkoutSnapshot)
    }

    override fun onSelectMetricsSettingsDialogTab(
        currentTab: RunSocialBridge.MetricsSettingsDialogTab,
        previousTab: RunSocialBridge.MetricsSettingsDialogTab
    ) {
        metricBarTabTracker.trackTabSelected(TabsEventTracker.Tab.from(currentTab), activeWorkoutSnapshot)
    }

    override fun getUserWeightInPounds(): Float {
        // Always returns 0.
        return 0f
    }

    companion object {
        /**
         * Packs the route, progress flag, parent screen, content types and primary content into
         * the arguments; onViewCreated reads back the route, progress flag and primary content.
         */
        fun newInstance(
            etwRoutes: VideoViewModel?,
            contentTypes: HashMap<String, ContentType>,
            workoutInProgress: Boolean = false,
            parentScreen: LegacyAnalyticsMgr.Screen?,
            primaryContent: JrnyContentData? = null
        ): ExploreTheWorldVideoFragment {
            return ExploreTheWorldVideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ETW_ROUTES, etwRoutes)
                    putBoolean(ETW_FINISHED, false)
                    putBoolean(WORKOUT_IN_PROGRESS, workoutInProgress)

                    putSerializable(PARENT_SCREEN, parentScreen)
                    putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypes)

                    putParcelable(PRIMARY_WORKOUT_CONTENT, primaryContent)
                }
            }
        }

        const val ETW_FINISHED = "etw_finished"
        /**
         * The same keys are used for both the arguments and the saved-state bundle.
         */
        const val ETW_ROUTES = "etw_routes"
        const val WORKOUT_IN_PROGRESS = "workout_in_progress"
        const val PARENT_SCREEN = "ARG_PARENT_SCREEN"
        const val PRIMARY_WORKOUT_CONTENT = "primary_workout_content"
    }
}
