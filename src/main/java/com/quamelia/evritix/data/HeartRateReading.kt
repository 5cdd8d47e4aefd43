/*
 * Pairs a bpm value with its timestamp; isExpired is true once a reading is over five seconds old.
 */
package com.quamelia.evritix.data

class HeartRateReading(val bpm: Int, val timeInMillis: Long) {
    val readingLifeSpanMillis = 5 * 1000

    val isExpired : Boolean
        get() {
            var currentTime = System.currentTimeMillis()
            return (currentTime - timeInMillis) > readingLifeSpanMillis
        }
}
