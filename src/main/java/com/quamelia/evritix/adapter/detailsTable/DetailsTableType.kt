/*
 * Lists the kinds of detail row, each paired with a string resource for the row's title. The base
 * holder shows that title with setText when binding, so any new type needs a matching string
 * resource.
 */
package com.quamelia.evritix.adapter.detailsTable

import androidx.annotation.StringRes

import com.quamelia.evritix.R

enum class DetailsTableType(@StringRes val title: Int) {
    TotalTime(R.string.total_time),
    AvgHeartRate(R.string.avg_heart_rate),
    AvgRpm(R.string.avg_rpm),
    AvgCadence(R.string.avg_cadence),
    TotalCalories(R.string.total_calories),
    AvgResistance(R.string.avg_resistance),
    AvgSprintBurnRate(R.string.avg_sprint_burn_rate),
    AvgBurnRate(R.string.avg_burn_rate),
    AvgSpeed(R.string.avg_speed),
    TotalDistance(R.string.total_distance),
    AvgIncline(R.string.avg_incline),
    AvgPace(R.string.avg_pace),
    TotalReps(R.string.total_reps),
    AvgWatts(R.string.avg_watts),
    Blank(R.string.empty);
}
