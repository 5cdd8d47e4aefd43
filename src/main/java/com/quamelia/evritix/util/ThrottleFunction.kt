/*
 * Runs the action at most once per delay window; calls arriving within the window after the last
 * accepted call are dropped, not queued.
 */
package com.quamelia.evritix.util

class ThrottleFunction<T>(
    private val throttleDelay: ThrottleDelay,
    private val action: (T) -> Unit
) {
    private var lastCallTime: Long = 0

    @Synchronized
    operator fun invoke(value: T) {
        val currentTime = System.currentTimeMillis()
        // A gap exactly equal to the delay is still dropped; lastCallTime starts at 0, so the
        // first call runs.
        if (currentTime - lastCallTime > throttleDelay.millis) {
            lastCallTime = currentTime
            action(value)
        }
    }
}
