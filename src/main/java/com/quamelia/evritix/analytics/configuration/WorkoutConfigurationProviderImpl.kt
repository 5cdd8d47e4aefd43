/*
 * Supplies workout state to the analytics configurator, reaching the workout service through a
 * Provider instead of holding it directly.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper

import javax.inject.Provider

import jrny.analytics.configurator.WorkoutConfigurationProvider

class WorkoutConfigurationProviderImpl(
    private val workoutServiceWrapper: Provider<WorkoutServiceWrapper>,
    private val lastSummaryIdStorage: LastSummaryIdStorage
) : WorkoutConfigurationProvider {
    /**
     * The stored summary id is reported only while a workout is active, so an id left in storage
     * after a workout is not reported.
     */
    override val summaryId: String?
        get() = if (isWorkoutActive) {
        lastSummaryIdStorage.getSummaryId()
    } else {
        null
    }

    /**
     * Provider.get() runs on every read.
     */
    override val isWorkoutActive: Boolean
        get() = workoutServiceWrapper.get().isWorkoutActive
}
