/*
 * Replaces the plain activated toggle with a pulse. The selected icon scales up about its centre,
 * holds, then shrinks back, while unselected icons drop any running scale. A main-thread handler
 * schedules the shrink. A map keeps the latest animation per button, so both can be cancelled when
 * the view leaves the window.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.quamelia.evritix.R

/**
 * Intensity Rating that with animation.
 */
class AnimatedIntensityRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : IntensityRatingView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds only the most recent animation started on each button and is used only to cancel them
     * on detach.
     */
    private val animations: MutableMap<View, Animation> = mutableMapOf()

    private val easeOutHandler = Handler(Looper.getMainLooper())

    override fun toSelectedState(button: View?) {
        buttons.forEach { view ->
            val isSelected = button == view
            view.isActivated = isSelected
            setIconScale(view, isSelected)
        }
    }

    override fun onDetachedFromWindow() {
        animations.values.forEach {
            it.cancel()
        }

        easeOutHandler.removeCallbacksAndMessages(null)

        super.onDetachedFromWindow()
    }

    private fun setIconScale(button: View, selected: Boolean) {
        // clearAnimation drops the transform, so a deselected icon returns to normal size at once
        // even though fillAfter is set.
        if (!selected) {
            button.clearAnimation()
            return
        }

        val width =
            resources.getDimensionPixelSize(R.dimen.workout_complete_rating_intensity_width)
        val height =
            resources.getDimensionPixelSize(R.dimen.workout_complete_rating_intensity_height)

        val maxWidth = width + resources.getDimensionPixelSize(
            R.dimen.workout_complete_rating_intensity_scale_x
        )
        val maxHeight = height + resources.getDimensionPixelSize(
            R.dimen.workout_complete_rating_intensity_scale_y
        )

        // The scale factor is the grown size over the base size; e.g. a 48 px width grown by 12 px
        // gives 60/48 = 1.25.
        val widthEasingValue = maxWidth / width.toFloat()
        val heightEasingValue = maxHeight / height.toFloat()

        val scaleIn = ScaleAnimation(
            1f,
            widthEasingValue,
            1f,
            heightEasingValue,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        val shrink = ScaleAnimation(
            widthEasingValue,
            1f,
            heightEasingValue,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        scaleIn.prepare()
        shrink.prepare()

        button.startAnimation(scaleIn)
        animations[button] = scaleIn

        // Cancels a shrink still pending from an earlier selection, which would otherwise replay
        // on a button that may no longer be selected.
        easeOutHandler.removeCallbacksAndMessages(null)
        // Shrink back once the scale-in has finished and the ease delay has passed
        easeOutHandler.postDelayed({
            button.startAnimation(shrink)
            animations[button] = shrink
        }, ANIMATION_DURATION + ANIMATION_EASE_DELAY)
    }

    private fun Animation.prepare() {
        duration = ANIMATION_DURATION
        interpolator = AccelerateDecelerateInterpolator()
        // Keeps the end scale after finishing, so the icon stays enlarged through the 800 ms wait
        // and the shrink starts 1100 ms after selection.
        fillAfter = true
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val ANIMATION_EASE_DELAY = 800L
    }
}
