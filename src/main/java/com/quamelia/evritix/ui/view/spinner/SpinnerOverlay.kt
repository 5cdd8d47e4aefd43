/*
 * Shows a full-screen progress overlay in the activity's content view while any registered counter
 * reports a positive count, and fades it out when none do. Counters join and leave through the
 * listener methods. Each change recomputes a SpinnerState under a lock and posts it to LiveData,
 * so callers on any thread only publish state. The lifecycle-bound observer receives that state on
 * the main thread. It then either fades in a reused or newly inflated spinner view, or fades it
 * out and removes it.
 */
package com.quamelia.evritix.ui.view.spinner

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.util.AnimationCompleteListener
import timber.log.Timber

/**
 * Adds and removes progress spinner
 *
 * @property [activity] overlay will appear in
 * @property [ownerName] [activity] name
 */
class SpinnerOverlay(private val activity: FragmentActivity) : SpinnerInvalidateListener {

    /**
     * Companion object
     */
    companion object {

        /**
         * Duration of the animations
         */
        const val duration = 250L
    }

    /**
     * Activity name
     */
    private val ownerName = activity.toString()

    /**
     * Current overlay state
     */
    private val _spinnerState = MutableLiveData<SpinnerState>(SpinnerHidden)
    val spinnerState: LiveData<SpinnerState> = _spinnerState

    /**
     * Mutex to access [counters]
     */
    private val mutex = Any()

    /**
     * List of all currently registered [SpinnerCounter]' instances
     */
    private val counters = arrayListOf<SpinnerCounter>()

    init {
        Timber.d("Creating spinner $this for activity = $activity inside $ownerName")

        // Observing here ties updates to the activity lifecycle; the initial SpinnerHidden value
        // reaches closeSpinner once the activity is started, which does nothing while no spinner
        // view exists.
        observeSpinner()
    }

    /**
     * Register new counter
     */
    override fun register(spinnerCounter: SpinnerCounter) {
        synchronized(mutex) {
            counters.add(spinnerCounter)
            invalidateSpinner()
        }
    }

    /**
     * Unregister counter
     */
    override fun unregister(spinnerCounter: SpinnerCounter) {
        synchronized(mutex) {
            counters.remove(spinnerCounter)
            invalidateSpinner()
        }
    }

    override fun invalidateSpinner() {
        synchronized(mutex) {
            // The most recently registered active counter decides the theme, e.g. A (count 2,
            // LIGHT) then B (count 1, TRANSPARENT) gives TRANSPARENT, and LIGHT again once B drops
            // to zero.
            val counter = counters.findLast { it.count > 0 }
            if (null != counter) {
                // postValue allows calls from background threads; several posts before the main
                // thread runs collapse into the last one.
                _spinnerState.postValue(SpinnerShown(counter.theme))
            } else {
                _spinnerState.postValue(SpinnerHidden)
            }
        }
    }

    /**
     * Observe overlay state changes
     */
    private fun observeSpinner() {
        spinnerState.observe(activity) {
            when (it) {
                SpinnerHidden -> {
                    closeSpinner()
                }
                is SpinnerShown -> {
                    showSpinner(it.theme)
                }
            }
        }
    }

    /**
     * Configure [spinner]
     */
    private fun customize(spinner: View, theme: Theme) {
        when (theme) {
            Theme.LIGHT -> {
                spinner.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                // A clickable overlay consumes touches, blocking the content underneath.
                spinner.isClickable = true
            }
            Theme.TRANSPARENT -> {
                spinner.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_0))
                // Not clickable, so taps pass through to the views below the overlay.
                spinner.isClickable = false
            }
            else -> spinner.isClickable = true
        }
    }

    /**
     * Show spinner, creating it if it doesn't exist
     */
    private fun showSpinner(theme: Theme) {
        val flContent = activity.findViewById<ViewGroup>(android.R.id.content)
        flContent?.run {
            findViewById<RelativeLayout>(R.id.spinner)
        }?.also {
            // Clearing the listener cancels the removal queued by a fade-out in progress, so a
            // spinner reshown mid-fade stays attached.
            it.animate().setListener(null).alpha(1f).setDuration(duration).start()
            customize(it, theme)
        } ?: run {
            // createSpinner has already attached the view, so the theme is applied after it is on
            // screen.
            val spinner = createSpinner(activity)
            customize(spinner, theme)
        }
    }

    /**
     * Create new activity overlay
     *
     * @param [activity] activity the overlay is added to
     */
    private fun createSpinner(activity: Activity): View {
        val spinner = LayoutInflater.from(activity).inflate(R.layout.spinner, null)
        val flContent = activity.findViewById<ViewGroup>(android.R.id.content);

        // Starting fully transparent makes the view fade in over the duration in milliseconds.
        spinner.alpha = 0f
        spinner
            .animate()
            .alpha(1f)
            .setDuration(duration)
            .start()

        // Added as the last child of the content frame, so it draws above the existing content.
        flContent.addView(spinner)

        return spinner
    }

    /**
     * Remove activity overlay
     */
    private fun closeSpinner() {
        val flContent = activity.findViewById<ViewGroup>(android.R.id.content)
        // The safe call makes hiding a no-op when no spinner view is attached.
        flContent.findViewById<RelativeLayout>(R.id.spinner)?.run {
            animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(AnimationCompleteListener {
                    // The view is removed only after the fade completes; showSpinner can clear
                    // this listener before then.
                    flContent.removeView(this)
                })
                .start()
        }
    }

    /**
     * Check if any registered counter is active
     */
    fun isShow() = synchronized(mutex) { counters.findLast { it.count > 0 } != null }
}
