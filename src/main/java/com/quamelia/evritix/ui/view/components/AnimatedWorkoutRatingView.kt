/*
 * Animates a three-choice rating selector: the chosen icon grows and shows its label while the
 * others shrink and hide theirs. Each icon or label animator is kept per view in animations, so a
 * new one cancels the old. After an icon grows to the selected size, one delayed ease-out shrinks
 * it back and shrinks and lifts its label. Detaching cancels all of it.
 */
package com.quamelia.evritix.ui.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewWorkoutRatingAnimatedBinding

class AnimatedWorkoutRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WorkoutRatingView(context, attrs, defStyleAttr, defStyleRes, RATING_VIEW_BINDING_PROVIDER) {

    companion object {
        private const val ANIMATION_DURATION : Long = 300
        private const val ANIMATION_EASE_DELAY : Long = 800
        /**
         * Inflates the animated layout into the view itself and hands the icons and titles to the
         * base class in not-great, good, awesome order.
         */
        private val RATING_VIEW_BINDING_PROVIDER = BindingProvider {
            val binding =
                ViewWorkoutRatingAnimatedBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    true
                )
            WorkoutRatingViewBinding(binding.iconNotGreat, binding.iconGood, binding.iconAwesome,
                binding.notGreatTitle, binding.goodTitle, binding.awesomeTitle)
        }
    }

    /**
     * At most one animator per icon or label; the old entry is cancelled before it is replaced.
     */
    private val animations: MutableMap<View, ValueAnimator> = mutableMapOf()
    /**
     * Holds at most one pending ease-out, because scheduling a new one clears the earlier one.
     */
    private val easeOutHandler = Handler(Looper.getMainLooper())

    override fun toSelectedState(button: View?) {
        iconViews.forEach { view ->
            val selected = button == view
            view.isActivated = selected
            updateLabel(getLabelFor(view), selected)
            animateIconSize(view, getIconSizeForState(selected))
        }
    }

    private fun updateLabel(textView: TextView, visible: Boolean) {
        // A cancelled animator leaves the label at its last scaled frame, so translation and scale
        // are reset below.
        animations[textView]?.cancel()
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textView.resources.getDimension(R.dimen.workout_complete_rating_text_size)
        )
        textView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        textView.translationY = 0.0f
        textView.scaleX = 1.0f
        textView.scaleY = 1.0f
    }

    private fun getIconSizeForState(selected: Boolean) = context.resources.getDimensionPixelSize(
        if (selected) {
            R.dimen.workout_complete_rating_icon_size_selected
        } else {
            R.dimen.workout_complete_rating_icon_size
        }
    )

    override fun onDetachedFromWindow() {
        // Stops animators and the pending ease-out so no size or label updates run after
        // detachment.
        animations.values.forEach(ValueAnimator::cancel)
        easeOutHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun animateIconSize(image: ImageView, expectedSize: Int) {
        val startingSize = image.width
        // Skipped when the icon already has the target width, but the ease-out below is still
        // scheduled.
        if (startingSize != expectedSize) {
            val animator = createAnimator(
                animatedFraction = startingSize.toFloat(),
                differenceFromTheFinal = expectedSize - startingSize.toFloat(),
                onUpdateScale = IconSizeUpdate(image)
            )
            animations[image]?.cancel()
            animations[image] = animator
            animator.start()
        }
        // Only a grow to the selected size schedules the ease-out; the delayed call targets the
        // unselected size, so it does not schedule itself again.
        if (expectedSize == getIconSizeForState(true)) {
            easeOutHandler.removeCallbacksAndMessages(null)
            easeOutHandler.postDelayed({
                animateIconSize(image, getIconSizeForState(false))
                animateLabel(image)
            }, 1100)
        }
    }

    private fun animateLabel(image: ImageView) {
        val labelDimen = resources.getDimension(R.dimen.workout_complete_rating_text_size)
        val scaledLabelDimen = resources.getDimension(R.dimen.workout_complete_rating_scaled_text_size)
        val labelView = getLabelFor(image)
        // Half the height the icon loses when it eases back, read while it is still at the
        // selected size; 64 to 48 px gives 8.
        val imageSizeChange = (image.height - getIconSizeForState(false)) / 2
        // With text sizes of 16 and 12 px, diffRatio is 0.25 and diff is -4, so the label ends at
        // 0.75 scale.
        val diffRatio = 1.0f - scaledLabelDimen / labelDimen
        val diff = scaledLabelDimen - labelDimen
        val animator = createAnimator(
            animatedFraction = 0.0f,
            differenceFromTheFinal = 1.0f,
            onUpdateScale = LabelScaleUpdate(labelView, imageSizeChange, diff, diffRatio)
        )

        animations[labelView]?.cancel()
        animations[labelView] = animator
        animator.start()
    }

    private fun createAnimator(
        animatedFraction: Float,
        differenceFromTheFinal: Float,
        onUpdateScale: (Float) -> Unit
    ): ValueAnimator {
        // Runs from 0 to 1 over 300 ms, and each frame passes start plus eased fraction times
        // difference; 48 to 64 px gives 56 at fraction 0.5.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = ANIMATION_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            onUpdateScale(animatedFraction + animator.animatedFraction * differenceFromTheFinal)
        }

        return animator
    }
}
