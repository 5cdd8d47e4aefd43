/*
 * Presenter hook receiving an integer speed factor for coaching fast-forward.
 */
package com.quamelia.evritix.ui.contract

interface CoachingFastForwardContract {
    interface Presenter {
        fun handleCoachingFastForwardSpeedChange(speedFactor: Int)
    }
}
