/*
 * Two-method contract for starting and stopping a timeout timer.
 */
package com.quamelia.evritix.ui.view

interface FWUpdateTimeoutTimer {
    fun startTimer()
    fun stopTimer()
}
