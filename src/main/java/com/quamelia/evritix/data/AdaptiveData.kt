package com.quamelia.evritix.data

/**
 * A console's adaptive workout record: the work done in each time window, saved with the workout
 * summary.
 */
class AdaptiveData(
    var workTimeWindows: List<WorkTime> = listOf()
)
