/*
 * Lists the metric kinds a Metric can show or exclude.
 */
package com.quamelia.runsocial

enum class MetricType {
    TimeRemaining,
    TimeTotal,
    ZoneTimer,
    Distance,
    Calories,
    BurnRateValue,
    BurnRateTach,
    WorkoutProfile,
    HeartRate,
    CadenceRPM,
    RPM,
    Resistance,
    Leaning,
    Incline,
    Speed,
    Pace,
    LargeBurnRateTach,
    Watts;

    companion object {
        /**
         * Cached once, because values() copies the array on each call.
         */
        private val allTypes = values()

        /**
         * Turns a stored index back into a constant, and any index outside 0..17 throws.
         */
        fun fromOrdinal(ordinal: Int) = allTypes[ordinal]
    }
}
