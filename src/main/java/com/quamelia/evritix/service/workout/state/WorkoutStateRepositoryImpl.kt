/*
 * Keeps workout status as in-memory Boolean flags plus an AppWorkoutState that is pushed to
 * workoutStateSubject whenever it changes. Methods named like startingWorkout or pausingWorkout
 * only flip flags. Methods named like onWorkoutStarted flip flags and also set appWorkoutState, so
 * only those reach subscribers. The stream is a PublishSubject, so a subscriber sees only changes
 * made after it subscribes and reads appWorkoutState for the current value.
 */
package com.quamelia.evritix.service.workout.state

import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.AppWorkoutState

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Implementation of the WorkoutStateRepository interface.
 * Manages and provides access to workout state.
 */
class WorkoutStateRepositoryImpl : WorkoutStateRepository {
    
    /**
     * Only this class can set it. An equal value is dropped, so a second onWorkoutPaused emits
     * nothing. Null is stored but never emitted.
     */
    override var appWorkoutState: AppWorkoutState? = null
        private set(value) {
            if (value != field) {
                field = value
                value?.let { workoutStateSubject.onNext(it) }
            }
        }
        
    override var isWorkoutRunning: Boolean = false
    override var isWorkoutActive: Boolean = false
    override var isWorkoutPaused: Boolean = false
    /**
     * Reports stopped until a workout is started.
     */
    override var isWorkoutStopped: Boolean = true
    override var isWorkoutPreparing: Boolean = false
    override var isWorkoutCompleting: Boolean = false
    
    override var selectedProgramConfig: WorkoutProgramConfig? = null
    override var isFitnessAssessmentRunning: Boolean = false

    override val workoutStateSubject: Subject<AppWorkoutState> = PublishSubject.create()
    override var isStreamingSelected: Boolean? = false

    // State update methods
    override fun startingWorkout() {
        // Sets the same flags as onWorkoutStarted but publishes no state.
        isWorkoutRunning = true
        isWorkoutActive = true
        isWorkoutPaused = false
        isWorkoutStopped = false
        isWorkoutPreparing = false
        isWorkoutCompleting = false
    }
    
    override fun preparingWorkout() {
        isWorkoutPreparing = true
    }

    override fun clearPreparing() {
        isWorkoutPreparing = false
    }

    override fun pausingWorkout() {
        isWorkoutRunning = false
        isWorkoutPaused = true
    }
    
    override fun resumingWorkout() {
        isWorkoutRunning = true
        isWorkoutPaused = false
    }
    
    override fun stoppingWorkout() {
        isWorkoutActive = false
        isWorkoutRunning = false
        isWorkoutStopped = true
    }
    
    // State transition methods
    override fun onWorkoutStarted() {
        isWorkoutRunning = true
        isWorkoutActive = true
        isWorkoutPaused = false
        isWorkoutStopped = false
        isWorkoutPreparing = false
        isWorkoutCompleting = false
        appWorkoutState = AppWorkoutState.NLS_WORKOUT_RUNNING
    }
    
    override fun onWorkoutPaused() {
        // Only a running workout flips to paused, but PAUSED is still assigned either way.
        if (isWorkoutRunning) {
            isWorkoutRunning = false
            isWorkoutPaused = true
        }
        appWorkoutState = AppWorkoutState.NLS_WORKOUT_PAUSED
    }
    
    override fun onWorkoutResumed() {
        isWorkoutRunning = true
        isWorkoutPaused = false
        appWorkoutState = AppWorkoutState.NLS_WORKOUT_RUNNING
    }
    
    /**
     * isWorkoutPaused is left as it was, so stopping a paused workout reports both paused and
     * stopped.
     */
    override fun onWorkoutStopped() {
        isWorkoutRunning = false
        isWorkoutActive = false
        isWorkoutStopped = true
        appWorkoutState = AppWorkoutState.NLS_WORKOUT_STOPPED
    }
    
    /**
     * isWorkoutStopped and isWorkoutCompleting are left unchanged here.
     */
    override fun onWorkoutCompleted() {
        isWorkoutRunning = false
        isWorkoutActive = false
        appWorkoutState = AppWorkoutState.NLS_WORKOUT_COMPLETE
    }
    
    /**
     * Subscribers are not told of the reset. Because the field is now null, a later RUNNING is
     * emitted again even if RUNNING was the last state. Stopped, paused, completing and
     * selectedProgramConfig are not touched.
     */
    override fun resetWorkoutState() {
        isWorkoutRunning = false
        isWorkoutActive = false
        isWorkoutPreparing = false
        appWorkoutState = null
    }
}
