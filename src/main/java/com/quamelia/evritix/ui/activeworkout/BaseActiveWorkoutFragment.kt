/*
 * Shared behaviour for active-workout screens: subclasses supply the presenter and, optionally,
 * the controls overlay, top overlay, gesture view and IFA sprint buttons, and this class drives
 * how they appear. showOverlay fades the controls in and, once its animation ends, schedules
 * hideOverlay through touchTimeHandler. hideOverlay fades them out, brings the gesture view back
 * and refreshes the play/pause icon. The IFA buttons are hidden while the controls are shown and
 * return when they hide. Lifecycle callbacks reset or seed presenter data from fragment arguments,
 * and background cancellation is moved to the main thread before it touches the activity.
 */
package com.quamelia.evritix.ui.activeworkout

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.extensions.animateAlpha
import com.quamelia.evritix.extensions.disable
import com.quamelia.evritix.extensions.enable
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.animateAlpha
import com.quamelia.evritix.util.fadeIn
import com.quamelia.evritix.util.fadeOut
import com.quamelia.evritix.util.handleIn

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

import timber.log.Timber

/**
 * [BaseActiveWorkoutFragment] contains the code shared across
 * the Active Workout Fragments responsible for displaying metrics during workouts
 */
abstract class BaseActiveWorkoutFragment: BaseWorkoutFragment(),
    BaseActiveWorkoutContract.View {
    /**
     * Bound to the main looper, so the delayed auto-hide runs on the UI thread and may animate
     * views.
     */
    protected val touchTimeHandler: Handler = Handler( Looper.getMainLooper() )

    /**
     * Subclasses override these views; every use here is null-safe, so an absent view just skips
     * its step.
     */
    protected open val workoutControlsOverlay: WorkoutControlsOverlayView? = null
    protected open val workoutOverlay: View? = null
    protected open val workoutInnerGestureView: View? = null
    protected open val startIFASprintButton: View?  = null
    protected open val stopIFASprintButton: View? = null
    /**
     * Set only at the end of the show and hide animations, not when they start.
     */
    protected var isOverlayVisible: Boolean = false

    //BaseActiveWorkoutContract.View
    override var isEntertainmentStarted: Boolean = false

    /**
     * Supplied by subclasses; nearly every method here reads it, so it must be ready by onCreate.
     */
    abstract val presenter: BaseActiveWorkoutContract.Presenter


    //BaseActiveWorkoutContract.View
    override fun onCancelledInBackground(isBleDisconnectedInWorkout: Boolean) {
        // The callback may arrive off the UI thread, so all view and activity work is posted to
        // the main thread.
        postMainThread {
            closeUnderlyingTachometerFragment()
            if (isBleDisconnectedInWorkout) {
                // The Bluetooth lost message is only shown once the workout has some elapsed time
                val elapsedTime = presenter.workoutManager.currentElapsedTime
                if (elapsedTime > 0) {
                    // The flag passed tells the activity whether elapsedTime already meets the
                    // minimum complete duration.
                    baseActivity?.showBluetoothLostMessageInWorkout(WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTime))
                } else {
                    Timber.d("Debug: ROOT_CAUSE: BaseActiveWorkoutFragment: Skipping dialog for elapsedTime=0 to prevent duplicate 'Too Short' dialog.")
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back navigation stays disabled while this fragment is attached; navigateBack leaves
        // through the activity instead.
        baseActivity?.setBackEnabled(false)
    }

    override fun isMusicAllowed(): Boolean = presenter.isMusicAllowed

    /**
     * Closes the active workout fragment
     */
    override fun navigateBack() {
        // The spinner is hidden before the fragment is closed so that it does not remain over the
        // next screen.
        forceHideSpinner()
        baseActivity?.closeActiveWorkoutFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start, not a recreation, so only then is earlier workout
        // data cleared; content types from arguments are added in both cases.
        if (savedInstanceState == null) {
            presenter.clearWorkoutData()
        }
        getContentTypesFromArgs()?.let { presenter.addContentTypes(it) }
    }

    private fun getContentTypesFromArgs(): Map<String, ContentType>? {
        // Returns null when the argument is missing or is not a Map.
        return arguments?.getSerializable(CONTENT_TYPE_TO_ADD) as? Map<String, ContentType>
    }

    override fun setContentType(newContentTypeForCurrentWorkout: Pair<String, ContentType>?) {
        // Set even when the pair is null, so starting entertainment is recorded without adding a
        // content type.
        isEntertainmentStarted = true
        newContentTypeForCurrentWorkout?.let {
            presenter.addContentType(it)
        }
    }

    /**
     * restarts the delayed hiding of the workout controls overlay while
     * the workout is running
     */
    protected fun updateTouchTimeHandler() {
        // The pending hide is cleared first, so each call restarts the countdown. Example: a call
        // at time 0 starts the fade at 3000 ms, and it ends at 4000 ms. While paused nothing is
        // posted and the overlay stays.
        stopTouchTimeHandler()
        if (presenter.isWorkoutRunning) {
            touchTimeHandler.postDelayed(
                { hideOverlay(HIDE_OVERLAY_ANIMATION_DURATION) }, HIDE_OVERLAY_DELAY
            )
        }
    }

    /**
     * kills all remaining Handler queue jobs for animating the play controls overlay
     */
    protected fun stopTouchTimeHandler() {
        // Clears queued messages with what 0 on touchTimeHandler; updateTouchTimeHandler calls
        // this before posting again.
        touchTimeHandler.removeMessages(0)
    }

    override fun showOverlay() {
        // IFA buttons are faded out and disabled whenever the controls come up.
        hideIfaControls()
        workoutControlsOverlay?.show()

        workoutControlsOverlay?.fadeIn(SHOW_CONTROLS_ANIMATION_DURATION)
        workoutOverlay?.show()
        workoutOverlay
            ?.animateAlpha(from = null, to = 1f, durationMs = SHOW_CONTROLS_ANIMATION_DURATION) {
                // With no gesture view, isOverlayVisible stays false and no auto-hide is
                // scheduled.
                workoutInnerGestureView?.let {
                    isOverlayVisible = true
                    it.hide(false)
                    updateTouchTimeHandler()
                }
            }
            ?.handleIn( animationRegistry )
    }

    override fun hideOverlay(duration: Long) {
        showIfaControls()
        // The controls always fade out in 100 ms, whatever the duration; only the top overlay uses
        // the duration given.
        workoutControlsOverlay?.fadeOut(SHOW_CONTROLS_ANIMATION_DURATION)?.handleIn( animationRegistry )

        // With no top overlay, the end block never runs, so isOverlayVisible is not reset.
        workoutOverlay?.let { topView ->
            topView
                .animateAlpha(from = null, to = 0f, durationMs = duration) {
                    isOverlayVisible = false
                    workoutInnerGestureView?.let {
                        topView.hide(false)
                        it.show()

                        // The icon shows the action a press would take: pause while running, play
                        // otherwise.
                        val iconId = if(presenter.isWorkoutRunning)
                            R.drawable.ic_pause_large
                        else
                            R.drawable.ic_play_large

                        workoutControlsOverlay?.playPauseButton?.setImageResource(iconId)
                    }
                }.handleIn( animationRegistry )
        }
    }

    override fun closeMetricsDialog() {
        val dialog = childFragmentManager.findFragmentByTag("Metrics Dialog")
        // Removed synchronously, and allowed even after state is saved, so the dialog is gone
        // before this returns.
        dialog?.let { childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
    }

    protected fun hideIfaControls() {
        // Disabled before fading to 0 so that an invisible button takes no clicks.
        listOfNotNull(startIFASprintButton, stopIFASprintButton).forEach { iFAButton ->
            iFAButton.disable()
            iFAButton
                .animateAlpha(from = null, to = 0f, durationMs = SHOW_CONTROLS_ANIMATION_DURATION)
                .handleIn( animationRegistry )
        }
    }

    protected fun showIfaControls() {
        listOfNotNull(startIFASprintButton, stopIFASprintButton).forEach { iFAButton ->
            iFAButton.enable()
            iFAButton
                .animateAlpha(from = null, to = 1f, durationMs = SHOW_CONTROLS_ANIMATION_DURATION)
                .handleIn( animationRegistry )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base clearHandlerQueues does nothing; subclasses override it to clear their own
        // handlers once the views are gone.
        clearHandlerQueues()
    }

    open fun clearHandlerQueues() {
        // Subclasses clear their own Handler queues
    }

    /**
     * Read from the workout manager on each access, not cached here.
     */
    override val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
        get() = presenter.workoutManager.activeWorkoutSnapshot

    /**
     * Does nothing when the host activity is not a HomeActivity.
     */
    override fun openMetricsSettingsMenu() {
        (activity as? HomeActivity)?.openMetricBarSettingsMenu(MetricsSettingsMenuPageAdapter.TabType.METRICS, childFragmentManager)
    }

    /**
     * Moves ifaButton vertically so that its bottom margin ends at alignView's top.
     */
    protected fun configureIfaButtonPosition(ifaButton: View, alignView: View) {
        // Global rects are only meaningful after layout, so before that the work waits for the
        // next layout pass.
        if (ViewCompat.isLaidOut(ifaButton) && !ifaButton.isLayoutRequested) {
            val alignViewRect = Rect()
            alignView.getGlobalVisibleRect(alignViewRect)
            val iFAButtonRect = Rect()
            ifaButton.getGlobalVisibleRect(iFAButtonRect)
            // Example: align top 900, height 120, bottom margin 20, button top 600 gives 160; the
            // button top moves to 760, its bottom to 880, and with the 20 margin it reaches 900.
            ifaButton.translationY = (alignViewRect.top - ifaButton.layoutParams.height
                    - ((ifaButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) - iFAButtonRect.top).toFloat()
        } else {
            ifaButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so the positioning runs for one layout
                    // pass only.
                    v.removeOnLayoutChangeListener(this)
                    val alignViewRect = Rect()
                    alignView.getGlobalVisibleRect(alignViewRect)
                    val iFAButtonRect = Rect()
                    v.getGlobalVisibleRect(iFAButtonRect)
                    ifaButton.translationY = (alignViewRect.top - ifaButton.layoutParams.height
                            - ((ifaButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) - iFAButtonRect.top).toFloat()
                }
            })
        }
    }

    override fun onMusicPopupAppeared() {
        // The controls overlay is shown as soon as the music popup appears.
        showOverlay()
    }

    companion object {
        /**
         * Argument key holding the map of content types that onCreate passes to the presenter.
         */
        const val CONTENT_TYPE_TO_ADD = "ARG_CONTENT_TYPE_TO_ADD"
        /**
         * Fade length used when the auto-hide fires, after HIDE_OVERLAY_DELAY, both in
         * milliseconds.
         */
        private const val HIDE_OVERLAY_ANIMATION_DURATION: Long = 1000
        private const val HIDE_OVERLAY_DELAY: Long = 3000
        /**
         * Fade length for the controls and IFA buttons, in milliseconds.
         */
        private const val SHOW_CONTROLS_ANIMATION_DURATION: Long = 100
    }
}
