/*
 * Defines the contract for workout coaching. It covers setup (configuring modality, enabling,
 * downloading scripts), playback control, feeding live workout data through the advance methods,
 * and finishing or cancelling. Audio playback changes reach callers as CoachingAudioEvent values
 * from getAudioEvents.
 */
package com.quamelia.evritix.managers.coachingengine

import com.quamelia.evritix.data.CoachingScriptDownloadState
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.voicesupport.data.TtsPromptTracker

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.coroutines.Deferred

interface CoachingEngine {
    fun configureCoachingEngine(modality: MipModality)
    val isCoachingEnabled: Boolean
    fun enableCoaching(enableCoaching: Boolean)
    fun startCoaching()
    fun isAudioEnabled(): Boolean
    fun isReadyToCoach(): Boolean
    /**
     * isWorkoutStarted defaults to true, and overrides inherit that default.
     */
    fun handleWorkoutStateChange(workoutState: AppWorkoutState, isWorkoutStarted: Boolean = true)
    fun pauseCoaching()
    fun setVolume(volume: Float)
    fun waitForCoachingCompletion(): Completable
    fun postCompletedWorkoutData()
    fun getDownloadThreshold(): Int
    /**
     * Loading runs asynchronously, and the caller awaits the Deferred to get the tracker back.
     */
    fun asyncLoadPrompt(promptTracker: TtsPromptTracker): Deferred<TtsPromptTracker>
    fun downloadCoachingScript(scriptId: String): Observable<CoachingScriptDownloadState>
    fun getAudioEvents(): Observable<CoachingAudioEvent>

    var speedFactor: Int
    val timeOffsetDueToVariableSpeedModeSeconds: Int
    fun advanceEngineData(engineData: WorkoutEngineData)
    fun advanceStreamData(streamData: WorkoutStreamData)
    /**
     * The body is empty by default, so implementations that ignore intervals need not override it.
     */
    fun advanceInterval(interval: WorkoutInterval) {}
    fun clear()
    fun onWorkoutCompleted()
    fun onWorkoutCanceled()
    fun setLeanGoal(goalInSec: Int)

    /**
     * Carries only whether coaching audio is currently playing.
     */
    data class CoachingAudioEvent(val isPlaying: Boolean)
}
