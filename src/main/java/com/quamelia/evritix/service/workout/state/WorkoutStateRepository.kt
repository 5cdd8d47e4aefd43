package com.quamelia.evritix.service.workout.state

import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.AppWorkoutState

import io.reactivex.Observable

/**
 * Repository interface for managing workout state.
 * This interface defines the contract for tracking and updating workout status.
 */
interface WorkoutStateRepository {
    // Core workout state properties
    val isWorkoutRunning: Boolean
    val isWorkoutActive: Boolean
    val isWorkoutPaused: Boolean
    val isWorkoutStopped: Boolean
    val isWorkoutPreparing: Boolean
    /**
     * Unlike the other flags, callers can write this one directly.
     */
    var isWorkoutCompleting: Boolean
    
    // Current workout reference
    var selectedProgramConfig: WorkoutProgramConfig?
    
    // Special workout modes
    val isFitnessAssessmentRunning: Boolean

    /**
     * Nullable, so null stays distinct from false.
     */
    var isStreamingSelected: Boolean?

    // App workout state for publishing
    val appWorkoutState: AppWorkoutState?

    /**
     * Observable stream of workout state changes.
     */
    val workoutStateSubject: Observable<AppWorkoutState>
    
    // State update methods for setting/changing state
    fun startingWorkout()
    /**
     * Only the preparing flag is changed here; the other flags are left as they are.
     */
    fun preparingWorkout()
    fun clearPreparing()

    fun pausingWorkout()
    fun resumingWorkout()
    fun stoppingWorkout()
    
    // State transition methods for specific events
    fun onWorkoutStarted()
    /**
     * In the implementation, these methods also publish appWorkoutState, while the "-ing" methods
     * above only update flags.
     */
    fun onWorkoutPaused()
    fun onWorkoutResumed()
    fun onWorkoutStopped()
    fun onWorkoutCompleted()
    
    // Reset state method
    fun resetWorkoutState()
}
