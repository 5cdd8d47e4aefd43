/*
 * Callback that reveals the touch view of the weights pause overlay binding.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import com.quamelia.evritix.databinding.ViewWeightsPauseOverlayBinding
import com.quamelia.evritix.extensions.show

private class PauseOverlayTouchViewShower(
    private val binding: ViewWeightsPauseOverlayBinding
) : (Boolean) -> Unit {
    /**
     * Every call shows the touch view, and the enable argument does not change the outcome.
     */
    override fun invoke(enable: Boolean) {
        binding.weightsPauseOverlayTouchView.show()
    }
}
