package com.quamelia.evritix.data.enums

/**
 * Each version's weights sum to 1 over contiguous ranges, e.g. INTERMEDIATE 8/12+2/12+1/12+1/12
 * across 0 to 60.
 */
enum class TachometerVersion(var weightedRanges: List<WeightedDisplayRange>) {
    /**
     * Divisors are Float literals; 2 / 3 would be integer division and yield 0.
     */
    EXPERT(
        listOf(
            // 2/3rds of the data
            WeightedDisplayRange(0, 40, 2 / 3F),
            // 1/6th of the data
            WeightedDisplayRange(40, 60, 1 / 6F),
            // remaining 2/12th of the data
            WeightedDisplayRange(60, 100, 1 / 6F)
        )
    ),
    INTERMEDIATE(
        listOf(
            // 2/3rds of the data
            WeightedDisplayRange(0, 20, 2 / 3F),
            // 1/6th of the data
            WeightedDisplayRange(20, 30, 1 / 6F),
            // 1/12th of the data
            WeightedDisplayRange(30, 40, 1 / 12F),
            // remaining 1/12th of the data
            WeightedDisplayRange(40, 60, 1 / 12F)
        )
    ),
    BEGINNER(
        listOf(
            WeightedDisplayRange(0, 30, 3 / 3F)
        )
    );

    companion object {
        val TREADMILL_TACH = BEGINNER
        val BIKE_TACH = INTERMEDIATE
        val MAX_TRAINER_TACH = BIKE_TACH
    }
}
