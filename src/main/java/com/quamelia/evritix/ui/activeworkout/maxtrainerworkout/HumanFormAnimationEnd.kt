package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import com.quamelia.evritix.databinding.FragmentTachometerBinding
import com.quamelia.evritix.extensions.hide

class HumanFormAnimationEnd(
    private val binding: FragmentTachometerBinding,
    private val currentHumanFormImage: Int
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored. currentHumanFormImage must be a drawable resource id.
     */
    override fun invoke(it: Boolean) {
        // Hide the first human position image block
        binding.humanPosition1.hide(false)
            // Swap in the image
            binding.humanPosition2.setImageDrawable(
                binding.humanPosition2.context?.getDrawable(
                    currentHumanFormImage
                )
            )
            // Make the second human position image fully visible
            binding.humanPosition2.alpha = 1f
    }
}
