package com.evritix.fitnessmachinesdk.api.machine

import com.evritix.fitnessmachinesdk.api.error.Error
import com.evritix.fitnessmachinesdk.api.workout.Workout

/**
 * Callback to notify the app developer of:
 *  - errors when operating the fitness machine,
 *  - workout loads, or
 *  - safety stops.
 *
 */
interface MachineStatusCallback {

    /**
     * Indicates the fitness machine reported an error.
     */
    fun onError(error: Error)

    /**
     * Indicates that the firmware in the fitness machine reported an error.
     */
    fun onFirmwareError(error: Error)

    /**
     * Indicates a workout has been loaded on the fitness machine.
     */
    fun onWorkoutLoaded(workout: Workout)

    /**
     * Indicates the fitness machine's safety mode has been stopped. One possible cause it that
     * the machine has been folded up.
     */
    fun onSafetyStop(message: String)

    /**
     * Indicates that the fitness machine has been placed into the stopped state and is ready to
     * be controlled again.
     */
    fun onSafetyReady()
}
