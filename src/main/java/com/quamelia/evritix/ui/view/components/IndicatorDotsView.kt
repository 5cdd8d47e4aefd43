/*
 * Horizontal row of equally sized dot views that marks one position as selected. Dot size,
 * spacing, count and initial position come from XML attributes. setCount adds or removes trailing
 * dots and pulls the selection back into the new range, and setPosition animates the old dot out
 * and the new one in through their TransitionDrawable backgrounds. Count and selection are saved
 * in a Bundle and restored in the same count-then-position order.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewWorkoutRatingBinding
import com.quamelia.evritix.util.binding.getInflater
import kotlin.LazyThreadSafetyMode

open class IndicatorDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewWorkoutRatingBinding.inflate(getInflater(), this, true)
    }

    private var dotSize: Int
    private var dotInterval: Int

    // -1 means no dot is selected yet
    private var selection = -1

    init {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.IndicatorDotsView, defStyleAttr, defStyleRes)

        dotSize = ta.getDimensionPixelSize(
            R.styleable.IndicatorDotsView_dotSize,
            resources.getDimensionPixelSize(R.dimen.workout_complete_rating_dot_size))
        dotInterval = ta.getDimensionPixelSize(
            R.styleable.IndicatorDotsView_dotInterval,
            resources.getDimensionPixelSize(R.dimen.workout_complete_rating_dot_interval))
        val position = ta.getInt(R.styleable.IndicatorDotsView_position, 0)
        val count = ta.getInt(
            R.styleable.IndicatorDotsView_count, DEFAULT_COUNT)
        ta.recycle()

        // Count is applied before position because setPosition rejects any index at or above the
        // current number of children; with no attributes set, this gives 2 dots with the first one
        // selected.
        setCount(count)
        setPosition(position)
    }

    fun setCount(newCount: Int) {
        when {
            newCount < childCount -> repeat(childCount - newCount) {
                removeView(children.last())
            }
            // childCount is re-read on each pass and grows as dots are added, so the index passed
            // matters only as zero, for the first dot added to an empty row.
            childCount < newCount -> repeat(newCount - childCount) { index ->
                addView(createDotView(childCount + index))
            }
        }
        // After shrinking, a selection past the end moves to the last dot; for example, selection
        // 4 with a new count of 3 becomes 2. A count of 0 gives -1, which means no selection.
        if (selection >= childCount) {
            setPosition(childCount - 1)
        }
    }

    private fun createDotView(index: Int): View {
        return View(context).apply {
            layoutParams = LayoutParams(dotSize, dotSize).apply {
                // Only the first dot has no left margin, so n dots take n times dotSize plus n-1
                // intervals.
                leftMargin = if (index == 0) 0 else dotInterval
            }
            setBackgroundResource(R.drawable.selector_indicator_dot)
        }
    }

    fun setPosition(newPosition: Int) {
        // Negative positions are not rejected; getChildAt returns null for them and playTransition
        // ignores null, so they leave no dot selected.
        if (newPosition >= childCount) {
            throw IllegalArgumentException(
                "Attempt to set position $newPosition while count is $childCount")
        }
        val oldView = getChildAt(selection)
        selection = newPosition
        val newView = getChildAt(selection)
        // Selecting the dot that is already selected does nothing, so its transition is not
        // restarted.
        if (oldView != newView) {
            playTransition(oldView, selected = false)
            playTransition(newView, selected = true)
        }
    }

    private fun playTransition(view: View?, selected: Boolean) {
        (view?.background as? TransitionDrawable)?.apply {
            if (selected) {
                startTransition(ANIMATION_DURATION)
            } else {
                reverseTransition(ANIMATION_DURATION)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_PARCELABLE, super.onSaveInstanceState())
        bundle.putSerializable(KEY_COUNT, childCount)
        bundle.putSerializable(KEY_POSITION, selection)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
        } else {
            val superState = if (Build.VERSION.SDK_INT >= 33) {
                state.getParcelable(SUPER_PARCELABLE, Parcelable::class.java)
            } else {
                state.getParcelable<Parcelable>(SUPER_PARCELABLE)
            }
            super.onRestoreInstanceState(superState)
            // Restoring the count first keeps setPosition's bound check valid, and a saved -1
            // comes back as no selection.
            setCount(state.getInt(KEY_COUNT, 0))
            setPosition(state.getInt(KEY_POSITION, 0))
        }
    }

    companion object {
        private const val SUPER_PARCELABLE = "super_parcelable"
        private const val KEY_COUNT = "count"
        private const val KEY_POSITION = "position"
        private const val ANIMATION_DURATION = 300
        private const val DEFAULT_COUNT = 2
    }
}
