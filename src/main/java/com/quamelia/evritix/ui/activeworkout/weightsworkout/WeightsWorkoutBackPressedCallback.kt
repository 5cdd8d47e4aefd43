/*
 * Back-press handler, enabled from creation, that consumes back presses while registered and takes
 * no action.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.activity.OnBackPressedCallback

class WeightsWorkoutBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed(){
        //Do nothing
    }
}
