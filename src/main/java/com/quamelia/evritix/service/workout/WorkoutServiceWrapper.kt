/*
 * Defines what a workout service offers the app: state flags and a stream of AppWorkoutState
 * changes, calls that prepare, start, pause, resume and stop a workout, and Rx streams for live
 * workout data, engine data, countdown changes and the consolidated result of a finished workout.
 * Only resumeWorkoutWithCountdown has a body, and that body does nothing, so implementations may
 * leave it out.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.util.StreamDataList

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface WorkoutServiceWrapper {

    val workoutStateSubject: Observable<AppWorkoutState>
    val appWorkoutState: AppWorkoutState?

    // Workout state properties
    var isWorkoutCompleting: Boolean
    val isWorkoutRunning: Boolean
    val isWorkoutActive: Boolean
    val isWorkoutPaused: Boolean
    val isWorkoutStopped: Boolean
    val isWorkoutPreparing: Boolean
    var selectedProgramConfig: WorkoutProgramConfig?
    val isFitnessAssessmentRunning: Boolean

    /**
     * Nullable, so it can be true, false or unset.
     */
    var isStreamingSelected: Boolean?

    fun prepareWorkout()
    fun clearPreparing()

    fun setSelectedProgram(workout: WorkoutProgramConfig?)
    val streamData: StreamDataList?

    var bleDisconnectedInWorkout: Boolean
    fun isButtonStuck(): FirmwareStuckButtonInfo?

    fun startWorkout(userDetails: UserDetails? = null)
    fun pauseWorkout()
    fun resumeWorkout()
    /**
     * Resumes the workout with a countdown. Does nothing by default.
     */
    fun resumeWorkoutWithCountdown() {}
    fun stopWorkout()
    fun enableAutoAdjust(enable: Boolean)
    fun enableStreamData()

    fun onWorkoutDataAvailable(): Flowable<WorkoutStreamData>
    fun onEngineDataAvailable(): Flowable<WorkoutEngineData>
    /**
     * A Single gives one consolidated result or an error, not a stream.
     */
    fun onWorkoutEnded(): Single<ConsolidatedWorkoutData>
    fun onCountdownChanged(): Observable<CountdownState>

    fun getConsoleProgramConfigs(): Single<List<WorkoutProgramConfig>>

}
