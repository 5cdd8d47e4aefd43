/*
 * Hosts the workout controls: the init block inflates the layout into this ConstraintLayout, and
 * three lazily looked-up children expose the stop button, the play/pause icon and the instruction
 * text. show and hide switch the overlay's visibility and set the play/pause icon at the same
 * time. Note that they take opposite flags: show takes whether the workout is paused, hide whether
 * it is running. setupAlignPlayPauseToCenterOf keeps the play/pause button centred over another
 * view by rewriting the button's margins after every layout of that view.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.R

class WorkoutControlsOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val stopButton: Button by lazy { findViewById<Button>(R.id.stop_workout_button) }
    val playPauseButton: ImageView by lazy { findViewById<ImageView>(R.id.play_pause_button) }
    val instructionsText: TextView by lazy { findViewById<TextView>(R.id.instruction_text) }

    init {
        // Passing true for attachToRoot adds the inflated children directly under this view, so
        // the lazy findViewById lookups can find them on first access.
        LayoutInflater.from(context).inflate(R.layout.view_workout_controls_overlay, this, true)

    }

    /**
     * A paused workout shows the play icon and a running one shows the pause icon. The stop button
     * defaults to GONE, so it takes no space unless requested.
     */
    fun show(isWorkoutPaused: Boolean, showStopButton: Boolean = false) {
        val iconRes = if (isWorkoutPaused) {
            R.drawable.ic_play_large
        } else {
            R.drawable.ic_pause_large
        }

        // Show the stop button if requested
        stopButton.visibility = if(showStopButton) View.VISIBLE else View.GONE

        // Set the correct play/pause icon
        playPauseButton.setImageResource(iconRes)

        visibility = View.VISIBLE
    }

    /**
     * The flag has the opposite sense to show's: true means the workout is running and gives the
     * pause icon. INVISIBLE keeps the overlay in the layout.
     */
    fun hide(isWorkoutRunning: Boolean) {
        val iconRes = if (isWorkoutRunning) {
            R.drawable.ic_pause_large
        } else {
            R.drawable.ic_play_large
        }

        // Set the correct play/pause icon
        playPauseButton.setImageResource(iconRes)

        visibility = View.INVISIBLE
    }

    /**
     * Sets up the overlay to align its play/pause button with the center of the given host view.
     * The alignment will update automatically if the host view changes size or position.
     */
    fun setupAlignPlayPauseToCenterOf(alignView: View) {
        // The listener runs after every layout of alignView and is never removed, so each call
        // adds another one.
        alignView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val alignLocation = IntArray(2)
            val overlayLocation = IntArray(2)

            alignView.getLocationInWindow(alignLocation)
            getLocationInWindow(overlayLocation)

            // The margin is the host's window position plus the centring offset, minus the
            // overlay's own window position. For example, host x=300, host width 200, button width
            // 80 and overlay x=100 give 300+60-100=260.
            val targetLeft =
                alignLocation[0] + (alignView.width - playPauseButton.width) / 2 - overlayLocation[0]
            val targetTop =
                alignLocation[1] + (alignView.height - playPauseButton.height) / 2 - overlayLocation[1]

            // Margins are rewritten only when they differ, because assigning layoutParams requests
            // a new layout. Params without margins count as 0.
            if (targetLeft != ((playPauseButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) ||
                targetTop != ((playPauseButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            ) {

                with(playPauseButton.layoutParams) {
                    // This cast acts as a smart cast for the margin setters and throws if the
                    // params are not MarginLayoutParams.
                    this@with as MarginLayoutParams
                    leftMargin = targetLeft
                    topMargin = targetTop
                    playPauseButton.layoutParams = this
                }
            }
        }
    }

}
