/*
 * Defines the view/presenter contract for the active workout screen, and most of the behaviour
 * sits in the presenter's default methods, which work on managers and view models the implementer
 * supplies. A view attaches through attachActiveWorkoutView, which pushes the current user to it,
 * and detaches through detachActiveWorkoutView. Workout outcomes arrive as onSummaryPosted or
 * onCancelled. While the app is backgrounded, the outcome is stored as a WorkoutScreenContext and
 * replayed by onViewResumedFromPause. A posted summary is routed to a save-success or save-error
 * path, and on success with a connected machine the presenter waits up to 20 seconds for HAL
 * end-of-workout actions before navigating. The nullable baseActiveWorkoutView is the shared link,
 * so every view call is skipped while no view is attached.
 */
package com.quamelia.evritix.ui.activeworkout

import android.content.Context

import androidx.fragment.app.Fragment

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.HalPostWorkoutScreen
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutActivityType
import com.quamelia.evritix.data.enums.WorkoutIntensityType
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.activeworkout.model.OverlayType
import com.quamelia.evritix.ui.activeworkout.model.WorkoutScreenContext
import com.quamelia.evritix.ui.activeworkout.radio.WorkoutMusicPopupContainer
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.VolumeViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

interface BaseActiveWorkoutContract {

    companion object {
        const val ANALYTICS_STREAMING_ENTERTAINMENT_NAME = "analytics_streaming_entertainment_name"
    }

    /**
     * UI side of the contract, driven by the presenter; the methods with empty default bodies
     * (pause, completed, finished, engine, stream, interval and summary updates) are optional for
     * implementers.
     */
    interface View : BaseView, ContentHolderMixin.View, WorkoutMusicPopupContainer {

        var wasOkayClickedOnModal: Boolean

        var isOrientationChanging: Boolean

        /**
         * Read by the presenter's overlayType and takes precedence there, so a true value reports
         * ENTERTAINMENT even during an ETW workout.
         */
        var isEntertainmentStarted: Boolean

        fun showBluetoothServiceLostDialog(showInWorkoutMsg: Boolean)

        fun setLoggedInUserView(userDetails: UserDetails)

        fun showOverlay()

        fun hideOverlay(duration: Long)

        fun setPauseWorkoutUI() {}

        fun setResumeWorkoutUI()

        fun setCompletedWorkoutUI() {}

        fun continueEndWorkout()

        fun closeMetricsDialog()

        fun navigateToWorkoutSummary()

        fun navigateToWorkoutComplete(
            halEndWorkoutResponse: HalEndWorkoutResponse
        )

        fun navigateBack()

        /**
         * onSummaryPosted relies on the default proceedingToWorkoutComplete of true, while
         * onCancelled passes false; both pass whether the BLE link dropped during the workout.
         */
        fun workoutFinished(
            proceedingToWorkoutComplete: Boolean = true,
            bluetoothServiceLost: Boolean = false
        ) {}

        fun updateEngineData(engineData: WorkoutEngineData) {}

        fun updateStreamData(streamData: WorkoutStreamData) {}

        fun updateWorkoutIntervalState(
            workoutIntervalState: WorkoutIntervalState
        ) {}

        fun configureStartWorkout()

        fun updateAppBar()

        fun openMetricsSettingsMenu()

        fun configureBluetoothIconColor()

        fun onStopWorkoutInBackground()

        /**
         * Called from restoreAfterCancellation when a cancellation that arrived in the background
         * is replayed, carrying the BLE flag saved at that time.
         */
        fun onCancelledInBackground(isBleDisconnectedInWorkout: Boolean)

        fun onSummaryReceived() {}
    }

    /**
     * Presenter whose default methods hold the shared workout-flow logic, built on abstract
     * members such as workoutManager, connectionManager and jrnyContentData from this interface
     * and its supertypes.
     */
    interface Presenter : ActiveWorkoutObserverPresenterMixin, ContentHolderMixin.Presenter {

        /**
         * Written by getEndOfWorkoutHalActions with either HAL's answer or the fallback response,
         * and reset to null by onNewActiveWorkoutView, so a new workout never starts with the
         * previous workout's HAL actions.
         */
        var halEndOfWorkoutResponse: HalEndWorkoutResponse?

        var parentScreen: LegacyAnalyticsMgr.Screen

        var workoutDifficulty: WorkoutIntensityType?

        var baseActiveWorkoutView: View?

        val workoutSummaryDetailsViewModel: WorkoutDetailViewModel?

        val activeWorkoutDataViewModel: ActiveWorkoutDataViewModel

        val metricsManager: ActiveWorkoutMetricsManager

        /**
         * Receives the HAL end-of-workout subscription unless the attached view is an
         * ExploreTheWorldVideoFragment, which supplies its own composite.
         */
        val disposable: CompositeDisposable

        /**
         * Within this interface, onError is passed as true from both the save-error path and the
         * save-success path without a connected machine; the HAL path and the resume path use the
         * default false.
         */
        fun navigateToNextScreen(onError: Boolean = false)

        /**
         * The screen argument is ignored, hence the suppression; the only effects are clearing the
         * stored HAL response and configuring the workout.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onNewActiveWorkoutView(screen: LegacyAnalyticsMgr.Screen? = null) {
            halEndOfWorkoutResponse = null
            // connectedProductId() is null when no machine is connected, and that null is passed
            // on as is.
            workoutManager.configureWorkout(jrnyContentData, connectedProductId())
        }

        val isWorkoutActive: Boolean
            get() = workoutManager.isWorkoutActive

        fun handleOpenMetricsSettingsMenu() {
            baseActiveWorkoutView?.openMetricsSettingsMenu()
        }

        /**
         * Resolved in order: ENTERTAINMENT, then ETW, then OTHER when the view is a Fragment that
         * is not resumed, else NONE; a null view or a non-Fragment view falls through to NONE.
         */
        val overlayType: OverlayType
            get() = when {
                baseActiveWorkoutView?.isEntertainmentStarted == true -> OverlayType.ENTERTAINMENT
                isEtw -> OverlayType.ETW
                // if we are not currently being displayed, report the overlay as OTHER
                baseActiveWorkoutView.let { view ->
                    val fragment = view as? Fragment
                    (fragment != null && !fragment.isResumed)
                } -> {
                    OverlayType.OTHER
                }
                else -> OverlayType.NONE
            }

        /**
         * Three cases: no saved context but a ready summary navigates onward; a saved context
         * replays the stored outcome; anything else does nothing.
         */
        fun onViewResumedFromPause() {
            // restore the workout outcome that arrived while the app was backgrounded
            val screenContext = activeWorkoutDataViewModel.getScreenContext()
            when {
                screenContext == null &&
                    workoutManager.workoutSummaryReady -> {
                    Timber.d("presenter summary ready, nav to next screen")
                    navigateToNextScreen()
                }

                screenContext != null -> when (screenContext.event) {
                    is MipWorkoutEvent.WorkoutCanceled -> restoreAfterCancellation(screenContext)
                    is MipWorkoutEvent.SummaryPosted -> restoreAfterCompleted(screenContext)
                    // Only the two events above are ever saved as a screen context.
                    else -> Unit
                }

                else -> Unit
            }
        }

        /**
         * The spinner is left alone when the entertainment overlay was showing at the moment the
         * summary arrived; the cast matches the when branch that sends only SummaryPosted events
         * here.
         */
        private fun restoreAfterCompleted(screenContext: WorkoutScreenContext) {
            if (screenContext.overlayType != OverlayType.ENTERTAINMENT) {
                baseActiveWorkoutView?.forceHideSpinner()
            }

            openWorkoutCompletedScreen(screenContext.event as MipWorkoutEvent.SummaryPosted)
        }

        /**
         * Same spinner rule as restoreAfterCompleted, then hands the saved BLE flag to the view
         * instead of opening the completed screen.
         */
        private fun restoreAfterCancellation(screenContext: WorkoutScreenContext) {
            if (screenContext.overlayType != OverlayType.ENTERTAINMENT) {
                baseActiveWorkoutView?.forceHideSpinner()
            }
            baseActiveWorkoutView?.onCancelledInBackground(screenContext.isBleDisconnectedInWorkout)
        }

        /**
         * A null content item counts as not IFA, because null != true, so it then depends only on
         * music access.
         */
        val isMusicAuthorized: Boolean
            get() = (jrnyContentData?.isIfa() != true) && accessManager.hasMusicAccess

        val isMusicBlocked: Boolean
            get() = musicManager.isBlocked()

        val isMusicAllowed: Boolean
            get() = isMusicAuthorized && !isMusicBlocked

        /**
         * A tread benefit interval program always shows the layout; otherwise all five other flags
         * must be false. Example: a manual program that is not a tread benefit interval gives
         * false.
         */
        val showIntervalLayout: Boolean
            get() = isTreadBenefitInterval || (
                !isNonBurnRateTargetWorkout &&
                    !isManual &&
                    !isViCoached &&
                    !isEtw &&
                    !isVideoWorkout
                )

        val audioPlaybackManager: AudioPlaybackManager

        val accessManager: AccessManager

        val musicManager: MusicManager

        val hrDeviceWrapper: HeartRateConnectionWrapper

        val volumeMixManager: VolumeMixManager

        val workoutDataService: IWorkoutDataService

        val halManager: HalManager

        var streamingEntertainmentAnalyticsName: String?

        val sessionStore: SessionStore

        override val context: Context

        var workoutActivityType: WorkoutActivityType?

        val canJrnyControlWorkoutStartStop: Boolean
            get() {
                // Defaults to true when no machine or no capabilities are known, while the two
                // console capability flags below default to false.
                return connectedProduct?.capabilities?.canJrnyControlStartStop ?: true
            }

        val canConsoleControlWorkoutStartStop: Boolean
            get() {
                return connectedProduct?.capabilities?.canConsoleControlStartStop ?: false
            }

        val doesConsoleDisableConnections: Boolean
            get() {
                return connectedProduct?.capabilities?.disablesOtherConnections ?: false
            }

        val isWorkoutRunning: Boolean
            get() = workoutManager.isWorkoutRunning

        private val connectedProduct: ConsoleData?
            get() {
                return connectionManager.connectedMachine
            }

        fun connectedProductId(): ProductId? = connectedProduct?.productId

        private val isEtw: Boolean
            get() {
                return jrnyContentData?.isEtw() ?: false
            }

        /**
         * This and the other program flags read as false when no program config is selected.
         */
        private val isNonBurnRateTargetWorkout: Boolean
            get() {
                return workoutManager.selectedProgramConfig?.programId?.isNonBurnRateTargetWorkout ?: false
            }

        private val isManual: Boolean
            get() {
                return workoutManager.selectedProgramConfig?.programId?.isManualWorkout ?: false
            }

        private val isViCoached: Boolean
            get() {
                return jrnyContentData?.hasVirtualCoach ?: false
            }

        private val isTreadBenefitInterval: Boolean
            get() {
                return workoutManager.selectedProgramConfig?.programId?.isTreadBenefitInterval ?: false
            }

        private val isVideoWorkout: Boolean
            get() = workoutManager.video != null

        val hasConnectedMachine: Boolean

        fun shouldNavigateWhenBLESevered(): Boolean

        /**
         * Clears the workout's content types and the view model's data, including any saved screen
         * context held there.
         */
        fun clearWorkoutData() {
            workoutManager.clearContentTypes()
            activeWorkoutDataViewModel.clearData()
        }

        /**
         * A missing volume is replaced by the current master volume converted to a progress value;
         * that value is computed even when workoutDetails is null, in which case nothing is
         * supplied.
         */
        fun supplyWorkoutData(
            workoutDetails: WorkoutDetailViewModel?,
            workoutComplete: CompletedWorkout?,
            volume: VolumeViewModel?
        ) {
            // only init volume data if existing data is not being carried over
            val masterVolume = volume ?: VolumeViewModel(
                VolumeViewModel.normalizedVolumeToProgress(audioPlaybackManager.getVolume(AudioChannel.MASTER))
            )

            workoutDetails?.let {
                workoutDataService.supplyWorkoutData(
                    workoutDetails,
                    workoutComplete,
                    masterVolume
                )
            }
        }

        /**
         * The view is told the workout finished before routing. When backgrounded, the event is
         * saved with the overlay type of this moment, so the spinner decision on resume reflects
         * the screen state when the summary arrived.
         */
        fun onSummaryPosted(event: MipWorkoutEvent.SummaryPosted) {
            val wasBleDisconnectedInWorkout = wasBleDisconnectedInWorkout()

            baseActiveWorkoutView?.workoutFinished(
                bluetoothServiceLost = wasBleDisconnectedInWorkout
            )

            if (AppApplication.isBackgrounded) {
                activeWorkoutDataViewModel.setScreenContext(
                    WorkoutScreenContext(event, wasBleDisconnectedInWorkout, overlayType)
                )
            } else {
                openWorkoutCompletedScreen(event)
            }
        }

        /**
         * On a plain attach any saved context is dropped, but after rotation it is kept so an
         * outcome received in the background can still be replayed.
         */
        fun attachActiveWorkoutView(view: View, afterRotation: Boolean) {

            this.baseActiveWorkoutView = view

            // a fresh attach starts without a saved screen context
            if (!afterRotation) {
                activeWorkoutDataViewModel.setScreenContext(null)
            }

            getLoggedInUser()
        }

        /**
         * During an orientation change workout data keeps flowing, because the same presenter is
         * expected to reattach.
         */
        fun detachActiveWorkoutView(isOrientationChanging: Boolean) {
            baseActiveWorkoutView = null
            if (!isOrientationChanging) {
                stopReceivingWorkoutData()
            }
        }

        private fun getLoggedInUser() {
            // initialize with current user
            val currentUserDetails = sessionStore.currentUserDetails
            // Without a logged-in user the view is not updated.
            currentUserDetails?.let {
                baseActiveWorkoutView?.setLoggedInUserView(currentUserDetails)
            }
        }

        /**
         * Unlike onSummaryPosted, the context is saved when backgrounded but the finish, cleanup
         * and navigateBack still run at once; each view call is skipped if no view is attached.
         */
        fun onCancelled(event: MipWorkoutEvent.WorkoutCanceled) {
            val wasBleDisconnectedInWorkout = wasBleDisconnectedInWorkout()

            Timber.d("EIN-12794: WorkoutCanceled: ${event.reasonCanceled}  baseActiveWorkoutView: ${baseActiveWorkoutView != null} wasBleDisconnectedInWorkout:$wasBleDisconnectedInWorkout")
            if (AppApplication.isBackgrounded) {
                activeWorkoutDataViewModel.setScreenContext(
                    WorkoutScreenContext(event, wasBleDisconnectedInWorkout, overlayType)
                )
            }
            baseActiveWorkoutView?.workoutFinished(proceedingToWorkoutComplete = false, bluetoothServiceLost = wasBleDisconnectedInWorkout)
            jrnyContentData = null // clear jrnyContentData if workout has ended/canceled
            // Clears the workout service's preparing state, so the cancelled workout is not left
            // marked as preparing.
            workoutManager.workoutService.clearPreparing()

            baseActiveWorkoutView?.navigateBack()
        }

        private fun openWorkoutCompletedScreen(event: MipWorkoutEvent.SummaryPosted) {
            // A summary whose error is null counts as saved; any non-null error takes the failure
            // path.
            if (event.error == null) {
                handleWorkoutSaveSuccess()
            } else {
                handleWorkoutSaveError()
            }
        }

        private fun handleWorkoutSaveSuccess() {
            Timber.d("Posting workout summary SUCCESSFUL")

            if (connectionManager.isMachineConnected()) {
                // ask HAL for the end of workout actions before navigating
                getEndOfWorkoutHalActions()
            } else {
                // Without a machine there are no HAL actions to fetch, so navigation happens
                // straight away on the UI thread.
                runOnUiThread {
                    navigateToNextScreen(true)
                }
            }
        }

        private fun handleWorkoutSaveError() {
            Timber.d("Posting workout summary FAILED")
            // Both steps run on the UI thread, and the spinner is hidden before navigating.
            runOnUiThread {
                baseActiveWorkoutView?.hideSpinner()
                navigateToNextScreen(true)
            }
        }

        private fun getEndOfWorkoutHalActions() {
            // Tying the subscription to the ETW view model's composite makes its lifetime follow
            // that view model rather than the presenter.
            val workoutCompleteDisposable = if (baseActiveWorkoutView is ExploreTheWorldVideoFragment) {
                (baseActiveWorkoutView as ExploreTheWorldVideoFragment).etwViewModel.workoutCompleteDisposable
            } else {
                disposable
            }

            // fallback response used when HAL does not answer in time
            val default = HalEndWorkoutResponse(
                emptyList(),
                null,
                HalPostWorkoutScreen.WORKOUT_SUMMARY,
                false,
                null,
                null
            )

            // Runs on IO and delivers on the main thread. After 20 seconds the default response
            // replaces the HAL answer, so onSuccess then stores the default. doFinally runs after
            // onSuccess or onError or on disposal, so the stored response is set before
            // navigation. Video workouts skip navigation here, and the audio allowance flag is
            // reset in every case.
            halManager.getEndOfWorkoutHalActions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(
                    20L,
                    TimeUnit.SECONDS,
                    Single.just(default)
                )
                .doFinally {
                    if (!isVideoWorkout) {
                        navigateToNextScreen()
                    }
                    halManager.resetAudioAllowanceFlag()
                }.subscribeBy(
                    onError = {
                        halEndOfWorkoutResponse = HalEndWorkoutResponse(
                            emptyList(),
                            null,
                            HalPostWorkoutScreen.WORKOUT_SUMMARY,
                            false,
                            null,
                            null
                        )
                    },
                    onSuccess = { halEndOfWorkoutResponse = it }
                )
                .addTo(workoutCompleteDisposable)
        }
    }
}
