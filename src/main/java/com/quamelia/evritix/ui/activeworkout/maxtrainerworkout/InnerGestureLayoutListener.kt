package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import android.view.ViewTreeObserver
import com.quamelia.evritix.databinding.FragmentTachometerBinding
import kotlin.math.min

class InnerGestureLayoutListener(
    private val binding: FragmentTachometerBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Make the inner gesture view a square at 60% of the smaller tachometer dimension
        val params = binding.workoutInnerGestureView.layoutParams
        val parentSize = min(binding.workoutTachLayout.height, binding.workoutTachLayout.width)
        // For a 500x800 layout, min gives 500 and the view becomes 300x300.
        val newSize = (parentSize * 0.6).toInt()
        params.width = newSize
        params.height = newSize
        // Assigning layoutParams back requests a new layout; changing the fields alone would not.
        binding.workoutInnerGestureView.layoutParams = params
        binding.workoutInnerGestureView.invalidate()

        // Remove the listener to avoid repeatedly executing this code
        binding.workoutTachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Returns false so touches are not consumed and pass on to other handlers.
        binding.workoutInnerGestureView.setOnTouchListener { _, event ->
            when (event.action) {
            }
            return@setOnTouchListener false
        }
    }
}
