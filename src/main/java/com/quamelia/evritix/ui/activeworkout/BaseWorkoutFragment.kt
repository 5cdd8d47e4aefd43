/*
 * Base for the active-workout fragments, linking the host activity's new-song pop-ups and the
 * radio control pop-up to the workout screen. onAttach registers the fragment as a new-song pop-up
 * listener and onDetach removes it. The radio pop-up reference set by subclasses reports appear
 * and dismiss events, which become analytics events. isViewPaused is set on pause and cleared on
 * the next resume, when subclasses get onRestoreFromPausedState. Helpers close the topmost
 * tachometer or video fragment and wire the volume, bluetooth and subtitle icons to the
 * HomeActivity right drawer.
 */
package com.quamelia.evritix.ui.activeworkout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.ActiveWorkoutAnalyticSnapshotOwner
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.SubtitleState
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment
import com.quamelia.evritix.ui.activeworkout.radio.WorkoutMusicPopupContainer
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.NewSongPopUpView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.NewSongPopUpListener
import com.quamelia.evritix.util.NewSongPopupHandler
import java.lang.ref.WeakReference
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import timber.log.Timber

/**
 * Subclasses must say whether music is allowed, and may turn off pop-up registration or react to a
 * restore after a pause.
 */
abstract class BaseWorkoutFragment : BaseFragment(), NewSongPopUpListener, WorkoutMusicPopupContainer,
    WorkoutMusicPopup.VisibilityListener, ActiveWorkoutAnalyticSnapshotOwner {

    @Inject
    lateinit var buildUtils: BuildUtils

    /**
     * Flag indicating whether or not the fragment was paused
     */
    protected var isViewPaused = false
    /**
     * Each non-null pop-up assigned here gets this fragment as its visibility listener before it
     * is stored, so the open and close analytics fire for it; assigning null registers nothing.
     */
    override var radioControlPopup: WorkoutMusicPopup? = null
        set(value) {
            value?.setMusicPopupListener(this)

            field = value
        }
    protected var volumeIndicator: VolumeIndicator? = null

    @Inject
    lateinit var volumeMixManager: VolumeMixManager

    /**
     * Bound to the main looper, so posted actions run on the UI thread on a later loop pass, even
     * when posted from the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Posts the given action to the UI thread for execution
     * @param action the action to execute on the UI thread
     */
    protected fun postMainThread(action: () -> Unit) {
        uiHandler.post {
            action()
        }
    }

    abstract fun isMusicAllowed(): Boolean

    /**
     * Read only in onAttach, so overriding it changes registration for the next attach only.
     */
    open fun isPopupListenerEnabled() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement NewSongPopupHandler never deliver pop-ups to this fragment.
        if (context is NewSongPopupHandler && isPopupListenerEnabled()) {
            context.registerNewSongPopupListener(this)
        }
    }

    override fun onDetach() {
        // The listener is removed before super.onDetach, while the context is still reachable; a
        // null context fails the type check and is skipped.
        context.let {
            if (it is NewSongPopupHandler) {
                it.removeNewSongPopupListener(this)
            }
        }
        super.onDetach()
    }

    override fun onMusicPopupAppeared() {
        trackRadioSettingsOpened()
    }

    override fun onMusicPopupDismissed() {
        trackRadioSettingsClosed()
    }

    private fun trackRadioSettingsOpened() {
        // The event needs both a snapshot and a tracker; if either is null, nothing is tracked.
        val snapshot = activeWorkoutSnapshot ?: return
        val tracker = jrnyEventTracker ?: return

        tracker.trackEvent(JrnyAnalyticEvent.Auxiliary.RadioSettingsOpened(snapshot))
    }

    private fun trackRadioSettingsClosed() {
        val snapshot = activeWorkoutSnapshot ?: return
        val tracker = jrnyEventTracker ?: return

        tracker.trackEvent(JrnyAnalyticEvent.Auxiliary.RadioSettingsClosed(snapshot))
    }

    /**
     * Called when a new song pop up can be shown. Clicking the pop up runs the given listener
     * and dismisses the pop up.
     */
    override fun onShowNewSongPopup(newSongPopup: NewSongPopUpView, clickListener: () -> Unit): Boolean {
        // False tells the caller the pop-up was not handled; once added, true is returned even
        // when the pop-up is not shown.
        if (!isAdded) {
            return false
        }

        // The click handler is set before the layout check, so it is attached even when the pop-up
        // stays hidden.
        newSongPopup.onClick {
            clickListener()
            newSongPopup.dismiss()
        }

        // The pop up is not shown on phone layout, nor while the
        // music control pop up is showing
        if (!isPhoneLayout() && !isRadioControlsShowing()) {
            newSongPopup.showPopUp(buildUtils.buildFeatureCapabilities.expectsFullScreenAvailability)
        }

        return true
    }

    /**
     * Opens up the radio control popup
     */
    override fun openPlayerUI() : Boolean {
        // As with new-song pop-ups, false means only that the fragment was not added; a skipped
        // show still returns true.
        if (!isAdded) {
            return false
        }

        // ignore request if we are showing already or music was not allowed
        if (!isRadioControlsShowing() && isMusicAllowed()) {
            // ignore request while the activity spinner is showing
            baseActivity?.takeIf { !it.isSpinnerShow() }?.let {
                // Nothing is shown when baseActivity is null or its spinner is visible.
                radioControlPopup?.show()
            }
        }

        return true
    }

    /**
     * Returns true if the radio controls are showing
     */
    private fun isRadioControlsShowing() = radioControlPopup?.isPopupWindowShowing == true

    // region Fragment
    override fun onResume() {
        super.onResume()

        // check if we need to run the paused again method when the fragment was resumed
        if (isViewPaused) {
            // The flag is cleared before the callback, so the restore runs once per pause and
            // resume; the first resume after creation skips it because the flag starts false.
            isViewPaused = false
            onRestoreFromPausedState()
        }
    }

    override fun onPause() {
        super.onPause()

        // set the paused flag to true
        isViewPaused = true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // hide the player music pop up
        closeRadioPopup()
        // Going through the setter with null drops the pop-up without registering a listener, so a
        // new view needs a new pop-up.
        radioControlPopup = null
    }
    // endregion Fragment

    /**
     * Pops the SBC Treadmill, Max Trainer, CBike, or Workout Video Fragment
     * without any animation.
     */
    protected fun closeUnderlyingTachometerFragment() {
        val activity = baseActivity ?: return
        val fragmentManager = activity.supportFragmentManager ?: return

        // Searching the list in reverse picks the most recently added match, so only the topmost
        // tachometer or video fragment is closed per call.
        val fragment: Fragment? = fragmentManager.fragments
            .asReversed()
            .firstOrNull { f: Fragment? ->
                f is MaxTrainerTachometerFragment ||
                f is CBikeWorkoutFragment ||
                f is SbcTreadmillWorkoutFragment ||
                f is WorkoutVideoFragment
            }

        fragment?.let {
            val baseActivity = baseActivity

            baseActivity?.startOrientationHandler()

            // The fragment is removed directly, then its back stack entry, found by tag, is popped
            // along with every entry above it.
            removeFragmentSafely(fragmentManager, it)

            // Specifying FragmentManager.POP_BACK_STACK_INCLUSIVE translates
            // to using '1' for our flag below.
            fragmentManager.popBackStackImmediate(it.tag, 1)

            // Runs after the back stack changes, so the activity sees the fragment that is now on
            // top.
            baseActivity?.detectCurrentFragment()
        }
    }

    private fun removeFragmentSafely(fragmentManager: FragmentManager, fragment: Fragment) {
        // Any exception from the immediate commit is logged and swallowed, so the caller still
        // goes on to pop the back stack.
        runCatching {
            fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
        }.onFailure {
            Timber.e(it, "JFD-1678: Remove Fragment transaction failed")
        }
    }

    protected open fun onRestoreFromPausedState() = Unit

    open fun configureVolumeIndicator(volumeIcon: ImageView, withSubtitle: Boolean = false) {
        // Like the bluetooth and subtitle helpers, this does nothing but log when the host is not
        // a HomeActivity.
        doIfAttachedToHomeActivity { homeActivity ->
            volumeIndicator = VolumeIndicator(homeActivity, WeakReference(volumeIcon))
            volumeIcon.show()
            volumeIcon.onClick {
                // Volume data is refreshed on every click, before the drawer opens on the volume
                // tab.
                volumeMixManager.updateWorkoutListVolumeData()
                homeActivity.onRightDrawerClicked(RightDrawerPageAdapter.TabType.VOLUME,
                        hideMachinesSection = true, inWorkout = true, withSubtitle = withSubtitle)
            }
        }
    }

    open fun configureBluetoothButton(bluetoothIconView: View,
                                      shouldHideBluetooth: Boolean,
                                      withSubtitle: Boolean = false) {
        doIfAttachedToHomeActivity { homeActivity ->
            if (shouldHideBluetooth) {
                // With shouldHideBluetooth set, no click listener is attached.
                bluetoothIconView.hide(true)
            } else {
                bluetoothIconView.onClick {
                    volumeMixManager.updateWorkoutListVolumeData()
                    homeActivity.onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT, hideMachinesSection = true,
                            inWorkout = true,
                            withSubtitle = withSubtitle)
                }
            }
        }
    }

    open fun configureSubtitleButton(subtitleIconView: ImageView, subtitleState: SubtitleState) {
        doIfAttachedToHomeActivity { homeActivity ->
            val subtitleIconRes = when (subtitleState) {
                SubtitleState.SubtitleDisable -> R.drawable.ic_nav_subtitles_disable
                SubtitleState.SubtitleOff -> R.drawable.ic_nav_subtitles_off
                SubtitleState.SubtitleOn -> R.drawable.ic_nav_subtitles_on
            }
            subtitleIconView.setImageResource(subtitleIconRes)
            subtitleIconView.invalidate()
            if (subtitleState != SubtitleState.SubtitleDisable) {
                subtitleIconView.onClick {
                    volumeMixManager.updateWorkoutListVolumeData()
                    homeActivity.onRightDrawerClicked(RightDrawerPageAdapter.TabType.SUBTITLE,
                            hideMachinesSection = true, inWorkout = true, withSubtitle = true)
                }
            } else {
                // Clearing the listener stops a button that was enabled by an earlier call from
                // still opening the drawer once subtitles are disabled.
                subtitleIconView.setOnClickListener(null)
            }
        }
    }

    private fun doIfAttachedToHomeActivity(block: (activity: HomeActivity) -> Unit){
        // Both a null activity and any activity other than HomeActivity take the logging branch.
        when(val activity = baseActivity){
            is HomeActivity -> block.invoke(activity)
            else -> logNullActivityForFragment(this)
        }
    }
}
