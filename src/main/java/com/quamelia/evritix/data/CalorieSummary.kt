/*
 * Holds weekly and daily-average calorie totals alongside a per-date calorie list.
 */
package com.quamelia.evritix.data

data class CalorieSummary(val lastWeekCalories: Float,
                          val thisWeekCalories: Float,
                          val averageDailyCalories: Float,
                          val caloriesByDate: List<CaloriesByDate>)
