/*
 * Lists every configurable metric, and each entry is paired with the string resource for its
 * settings menu label. isNonBarMetric defaults to false and is set to true only for
 * LARGE_BURN_RATE_TACH.
 */
package com.quamelia.evritix.metrics

import com.quamelia.evritix.R

/**
 * Declaration order fixes each entry's ordinal and the order of values(), so reordering the
 * entries changes both.
 */
enum class MetricType(val resId: Int, val isNonBarMetric: Boolean = false) {
    INCLINE(R.string.incline_settings_menu),
    ZONE_TIMER(R.string.zone_timer_metric_settings_menu),
    LARGE_BURN_RATE_TACH(R.string.large_burn_rate_tach_metric_settings_menu, true),
    BURN_RATE_TACH(R.string.burn_rate_tach_metric_settings_menu),
    WORKOUT(R.string.workout_metric_settings_menu),
    LEAN_LEFT_OR_RIGHT(R.string.learn_left_right_metric_settings_menu),
    TIME_REMAINING(R.string.time_remaining_metric_settings_menu),
    TIME_TOTAL(R.string.time_total_metric_settings_menu),
    DISTANCE(R.string.distance_metric_settings_menu),
    CALORIES(R.string.calories_metric_settings_menu),
    CADENCE_RPM(R.string.cadence_rpm_metric_settings_menu),
    RPM(R.string.rpm_metric_settings_menu),
    BURN_RATE_CAL_MIN(R.string.burn_rate_cal_min_metric_settings_menu),
    HEART_RATE_BPM(R.string.heart_rate_bpm_metric_settings_menu),
    RESISTANCE(R.string.resistance_metric_settings_menu),
    PACE(R.string.pace_metric_settings_menu),
    SPEED(R.string.speed_metric_settings_menu),
    WATTS(R.string.watts_metric_settings_menu);
}
