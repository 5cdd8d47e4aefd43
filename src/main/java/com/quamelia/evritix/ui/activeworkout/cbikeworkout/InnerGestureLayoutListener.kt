package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.quamelia.evritix.databinding.FragmentTachometerBikeBinding
import com.quamelia.evritix.ui.activeworkout.WorkoutLayoutType

import kotlin.math.min

/**
 * Fraction of the tachometer's shorter side used for both sides of the square gesture view; e.g. a
 * 500x800 tachometer gives a 300x300 view.
 */
private const val INNER_GESTURE_VIEW_SIZE_RATIO = 0.6

/**
 * Handle the touch event of the view that overlays the tachometer
 *
 * @param binding provides the view we will interact
 * @param fragment provides the [CBikeWorkoutFragment] to get the viewModel from
 */
internal class InnerGestureLayoutListener(
    private val binding: FragmentTachometerBikeBinding,
    private val fragment: CBikeWorkoutFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set the inner gesture module params so that it sits in the middle of the tachometer
     */
    override fun onGlobalLayout() {
        // Runs on a layout pass so the tachometer's measured width and height are available; read
        // before layout they would be zero and size the view to nothing.
        binding.workoutInnerGestureView.layoutParams.let { lpGraph ->
            val innerGestureViewLayoutLength =
                min(
                    binding.workoutTachLayout.height,
                    binding.workoutTachLayout.width
                ) * INNER_GESTURE_VIEW_SIZE_RATIO

            lpGraph.width = innerGestureViewLayoutLength.toInt()
            lpGraph.height = innerGestureViewLayoutLength.toInt()

            // Correct margin of inner gesture view at UBLB workout
            if (fragment.presenter.tachometerViewModel.layoutType == WorkoutLayoutType.UPPER_BODY_LEAN_BIKE) {
                // Copied into FrameLayout params so gravity and margin can be set; the width and
                // height computed above carry over.
                val lpParams = FrameLayout.LayoutParams(lpGraph)
                lpParams.apply {
                    gravity = Gravity.CENTER
                    // Keeps a fifth of the tachometer width as end margin, e.g. 160 px for an 800
                    // px wide tachometer.
                    marginEnd = (binding.workoutTachLayout.width * 0.2).toInt()
                }
                binding.workoutInnerGestureView.layoutParams = lpParams
            } else {
                // Reassigning the params makes the view lay out again with the new size.
                binding.workoutInnerGestureView.layoutParams = lpGraph
            }

            with(binding.workoutInnerGestureView) {
                invalidate()
                setOnTouchListener { _, event ->
                    when (event.action) {
                        // onTouch must return false so other listeners get the event
                        else -> false
                    }
                }
            }
        }
        // One-shot: unregistering here stops later layout passes from redoing the sizing and
        // replacing the params.
        binding.workoutTachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
