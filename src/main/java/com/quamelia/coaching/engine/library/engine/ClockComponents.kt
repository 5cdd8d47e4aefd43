package com.quamelia.coaching.engine.library.engine

import java.util.concurrent.TimeUnit

/**
 * Utility class for parsing time components from a time string.
 *
 * @param time The time string in the format "[hours:]minutes:seconds".
 */
class ClockComponents(time: String) {
    private var hour = 0
    private var minute = 0
    private var second = 0

    init {
        // Parts that are not integers count as 0. An empty string gives one part and 0 seconds.
        val components = time.split(":").map {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        }

        // Parts are counted from the right: "90" is 90 seconds and "1:02:03" is 3723. Extra
        // leading parts are ignored.
        hour = components.getOrNull(components.lastIndex - 2) ?: 0
        minute = components.getOrNull(components.lastIndex - 1) ?: 0
        second = components.getOrNull(components.lastIndex) ?: 0
    }

    /**
     * Calculates the total time in seconds.
     *
     * @return The total time in seconds.
     */
    fun getSeconds(): Int {
        return (TimeUnit.HOURS.toSeconds(hour.toLong()) + TimeUnit.MINUTES.toSeconds(minute.toLong()) + second).toInt()
    }
}
