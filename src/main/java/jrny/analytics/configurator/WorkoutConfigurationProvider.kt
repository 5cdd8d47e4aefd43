/*
 * Reports whether a workout is active and its summary id, if any.
 */
package jrny.analytics.configurator

interface WorkoutConfigurationProvider {
    val isWorkoutActive: Boolean
    val summaryId: String?
}
