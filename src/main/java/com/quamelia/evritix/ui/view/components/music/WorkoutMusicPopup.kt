/*
 * Bottom-anchored popup window that holds the workout music player and is toggled by taps on an
 * anchor view. Construction puts the view model into workout mode, shows the radio or sources
 * panel for the current state, wires the window and anchor, sets up the radio player, and listens
 * for player errors to raise modal dialogs. Opening and closing go through showPopup, which keeps
 * isPopupWindowShowing in step with the window and notifies the VisibilityListener. The dismiss
 * listener blocks the anchor for one second after each close.
 */
package com.quamelia.evritix.ui.view.components.music

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.PopupPlayerWorkoutBinding
import com.quamelia.evritix.managers.music.states.enums.PlayerError
import com.quamelia.evritix.managers.music.states.enums.UiPlayerState
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import timber.log.Timber

class WorkoutMusicPopup(
    fragment: Fragment,
    anchorView: View?,
    musicPlayerViewModel: MusicPlayerViewModel
) : View(fragment.context) {

    /**
     * Reading viewLifecycleOwner throws while the fragment has no view, so the popup must be built
     * between the fragment's view creation and destruction.
     */
    private val viewLifecycleOwner = fragment.viewLifecycleOwner
    private val fragmentManager = fragment.childFragmentManager
    private var anchorView: View? = anchorView
    var musicPlayerViewModel = musicPlayerViewModel
    /**
     * Inflated with no parent, so its root becomes the popup window's content.
     */
    val popupBinding =
        PopupPlayerWorkoutBinding.inflate(LayoutInflater.from(context))

    private var popupListener: VisibilityListener? = null
    /**
     * Set from popupWindow.isShowing after each toggle and reset by the dismiss listener, so it
     * follows closes that come from outside touches too.
     */
    var isPopupWindowShowing: Boolean = false
        private set
    /**
     * Main-looper handler that re-enables the anchor after a close; dismiss() sets it to null, and
     * the re-enable is posted only while it is non-null.
     */
    private var dismissHandler: Handler? = Handler(Looper.getMainLooper())


    private val radioPlayer = RadioPlayer(this, viewLifecycleOwner)


    /**
     * Assigning a new value switches the visible panel and, for player states, remembers it in
     * lastSelectedPlayer.
     */
    private var state = UiPlayerState.SHOW_RADIO_PLAYER
        set(value) {
            field = value
            updateVisibilities(value)
            if (value.isPlayer) {
                lastSelectedPlayer = value
            }
        }

    private var lastSelectedPlayer = UiPlayerState.SHOW_RADIO_PLAYER

    /**
     * Full-width, content-height window; the final false makes it non-focusable.
     */
    private var popupWindow: PopupWindow = PopupWindow(
        popupBinding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        false
    )

    fun networkConnectionChanged(isOnline: Boolean) {
    }

    init {
        // The property initializer does not run the state setter, so the panels for the initial
        // state are set here explicitly.
        musicPlayerViewModel.initIsWorkoutState(true)
        updateVisibilities(state)
        configurePopup()
        radioPlayer.configureRadioPlayer()
        // Bound to the fragment's view lifecycle; only RADIO_NOT_AVAILABLE and NO_MORE_SKIPS open
        // a dialog, and any other error is ignored here.
        musicPlayerViewModel.playerState.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                when (error) {
                    PlayerError.RADIO_NOT_AVAILABLE -> showRadioManagerFailedError()
                    PlayerError.NO_MORE_SKIPS -> showNoSkips()
                    else -> {}
                }
            })

    }

    fun setMusicPopupListener(listener: VisibilityListener) {
        popupListener = listener
    }

    /**
     * Shown through the child fragment manager with a null tag, so repeated errors each add a new
     * dialog.
     */
    internal fun showNoSkips() {

        val title = context.getString(R.string.feedfm_playlist_skip_limited_dialog_title)
        val message = context.getString(R.string.feedfm_playlist_skip_limited_dialog_message)
        val buttonText = context.getString(R.string.no_connection_error_modal_okay)
        val dialog = ErrorModalFragment.newInstance(title, message, primaryButton = buttonText)
        dialog.show(fragmentManager, null)
    }

    private fun showRadioManagerFailedError() {
        val title = context.getString(R.string.generic_error_title)
        val message = context.getString(R.string.feedfm_error_unavailable)
        val buttonText = context.getString(R.string.error_generic_ok)
        val dialog = ErrorModalFragment.newInstance(title, message, primaryButton = buttonText)
        dialog.show(fragmentManager, null)
    }

    private fun configurePopup() {
        // Windows Animation
        popupWindow.animationStyle = R.style.NewSongPopUpAnimation
        popupWindow.isOutsideTouchable = true

        // Runs on every close, whether from an outside tap, the toggle or dismiss(); the anchor
        // stays unclickable for 1000 ms so a tap that closed the window cannot reopen it at once.
        popupWindow.setOnDismissListener {
            isPopupWindowShowing = false
            popupListener?.onMusicPopupDismissed()
            anchorView?.isClickable = false
            dismissHandler?.postDelayed({
                // Avoid quick clicks on the button.
                anchorView?.isClickable = true
            }, 1000)
        }
        // With a null anchor, the window opens and closes only through show() and dismiss().
        anchorView?.setOnClickListener { showPopup() }
    }

    /**
     * Radio state shows the radio panel and hides sources; playlist and services show sources and
     * hide radio; null is logged; any other state leaves both unchanged.
     */
    private fun updateVisibilities(value: UiPlayerState?) {
        when (value) {
            UiPlayerState.SHOW_RADIO_PLAYER -> {
                popupBinding.radioPlayer.root.visibility = View.VISIBLE
                popupBinding.sources.root.visibility = View.GONE
            }

            UiPlayerState.SHOW_PLAYLIST, UiPlayerState.SHOW_SERVICES -> {
                popupBinding.radioPlayer.root.visibility = View.GONE
                popupBinding.sources.root.visibility = View.VISIBLE
            }

            null -> Timber.d("UiPlayerState: $value")

            else -> {}
        }
    }

    /**
     * Toggle: a closed window is shown at the bottom of the root view, the listener is told, and
     * the workout music service is configured on every opening; an open window is dismissed.
     */
    private fun showPopup() {
        if (!isPopupWindowShowing) {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
            popupListener?.onMusicPopupAppeared()
            musicPlayerViewModel.configMusicServiceForWorkout()
        } else {
            popupWindow.dismiss()
        }
        isPopupWindowShowing = popupWindow.isShowing
    }

    /**
     * Dismiss the popup window and drop the dismiss handler.
     */
    fun dismiss() {
        popupWindow.dismiss()
        dismissHandler = null
    }

    /**
     * Goes through the same toggle, so calling it while the window is open closes it.
     */
    fun show() {
        showPopup()
    }


    /**
     * Both callbacks default to no-ops, so an implementer overrides only the one it needs.
     */
    interface VisibilityListener{
        fun onMusicPopupDismissed() {}
        fun onMusicPopupAppeared() {}
    }
}
