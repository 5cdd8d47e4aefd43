/*
 * Turns workout lifecycle events into analyzer commands on a VayRepository and passes the
 * repository's state and Observable streams straight through to callers. Starting a workout opens
 * a metadata batch, and stopping it saves final values for the intervals. Each interval change
 * either restarts analysis for the interval's exercise or stops the analyzer. Pausing freezes
 * repetition counting and arms a 15-second timer; if the workout is not resumed in time, the timer
 * stops the analyzer and drops the current interval's metadata. Resume and clear both cancel that
 * timer.
 */
package com.quamelia.evritix.vay.domain.usecases

import ai.vay.client.api.events.ErrorEvent
import ai.vay.client.api.events.SessionQualityChangedEvent
import ai.vay.client.api.events.SessionStateChangedEvent
import ai.vay.client.model.human.Pose
import ai.vay.client.model.motion.Feedback

import androidx.camera.core.ImageProxy

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository
import com.quamelia.evritix.vay.domain.entities.AnalyzerExerciseSummaryItem
import com.quamelia.evritix.vay.domain.entities.PositioningFeedbackEvent
import com.quamelia.evritix.vay.domain.interfaces.VayRepository
import com.quamelia.library.vay.data.network.VayAnalyzer

import io.reactivex.Observable

import java.util.Timer
import java.util.TimerTask

/**
 * Configuration goes through the mapping repository; every analyzer action goes through the
 * VayRepository.
 */
class AnalyzerUseCases(
    private val vayRepository: VayRepository,
    private val vayMappingConfigRepository: VayMappingConfigRepository
) {

    /**
     * Configuration
     */
    val isConfigured: Boolean
        get() = vayMappingConfigRepository.isConfigured()

    /**
     * Returns null when the mapping is already configured, so callers must handle null. Otherwise
     * it returns a chain that sets up the exercise mapping first and then the non-exercise
     * mapping.
     */
    fun configure() = if (vayMappingConfigRepository.isConfigured())
    {
        null
    }
    else
    {
        vayMappingConfigRepository.configureVayExerciseMapping()
            .andThen(vayMappingConfigRepository.configureNonExerciseVayExerciseMapping())
    }


    /**
     * Image Collections
     */
    fun setPendingImage(imageProxy: ImageProxy) {
        vayRepository.setPendingImage(imageProxy)
        // Closing the proxy here releases the camera frame once the repository call returns, so
        // the repository must take what it needs before returning.
        imageProxy.close()
    }

    /**
     * States
     */
    val state: VayAnalyzer.AnalyzerState
        get() = vayRepository.analyzerState


    /**
     * Listeners
     */
    val feedbackSubject: Observable<PositioningFeedbackEvent.Feedback>
        get() = vayRepository.feedbackSubject
    val repFeedbackSubject: Observable<List<Feedback>>
        get() = vayRepository.repFeedbackSubject
    val poseSubject: Observable<Pose>
        get() = vayRepository.poseSubject
    val repetitionCount: Int
        get() = vayRepository.repetitionCount
    val repetitionSubject: Observable<Int>
        get() = vayRepository.repetitionSubject
    val sessionQualityChangeSubject: Observable<SessionQualityChangedEvent>
        get() = vayRepository.sessionQualityChangeSubject
    val sessionStateChangeSubject: Observable<SessionStateChangedEvent>
        get() = vayRepository.sessionStateChangeSubject
    val analyzerStateChangeSubject: Observable<VayAnalyzer.AnalyzerState>
        get() = vayRepository.analyzerStateChangeSubject

    val errorSubject: Observable<ErrorEvent>
        get() = vayRepository.errorSubject

    val exceptionSubject: Observable<java.lang.Exception>
        get() = vayRepository.exceptionSubject


    /**
     * Controls
     */
    fun onStartWorkout(dataProvider: VayMetadataRepository.MetadataWorkoutDataProvider) {
        vayRepository.startMetadataBatch(dataProvider)
    }

    fun onStopWorkout(intervals: List<WorkoutInterval>) {
        vayRepository.updateMetadataWithFinalValuesAndSave(intervals)
    }

    fun onPauseWorkout() {
        // Repetitions are frozen at once, but the analyzer keeps running until the pause timer
        // expires.
        vayRepository.pauseRepetitions()
        startPauseAnalyzerTimer()
    }

    fun onResumeWorkout(interval: WorkoutInterval) {
        // Cancels any pending pause timeout first. For example, if the user resumes 10 s after
        // pausing, the analyzer is never stopped. If they resume after 20 s, pauseAnalyzer already
        // ran at 15 s.
        stopPauseAnalyzerTimer()

        // Only active and positioning intervals resume analysis. Repetition counting resumes only
        // for active intervals, so positioning intervals stay uncounted.
        if (interval.isActiveInterval() || interval.isPositioningInterval()) {
            // If the interval has no exercise id, analysis is not resumed, but an active interval
            // still resumes repetitions.
            interval.exerciseDefinition?.id?.let {
                resumeExerciseAnalysis(it)
            }

            if (interval.isActiveInterval()) {
                vayRepository.resumeRepetitions()
            }
        }
    }

    fun onIntervalChanged(interval: WorkoutInterval) {
        if (interval.isActiveInterval() || interval.isPositioningInterval()) {
            // Active intervals count repetitions; positioning intervals run analysis without
            // counting.
            if (interval.isActiveInterval()) {
                vayRepository.resumeRepetitions()
            } else {
                vayRepository.pauseRepetitions()
            }


            interval.exerciseDefinition?.let {
                val exerciseId = it.id
                val exerciseName = it.name

                // When the id or the name is missing, no analysis starts, even though repetitions
                // were already resumed or paused above.
                if (exerciseId != null && exerciseName != null) {
                    // startNewSession = true is passed as forceStart, so the repository is asked
                    // to start a new session for every qualifying interval change.
                    startExerciseAnalysis(
                        weightsExercise = exerciseId,
                        exerciseName = exerciseName,
                        id = interval.programInterval,
                        startNewSession = true
                    )
                }
            }
        } else {
            // Rest or other intervals stop the analyzer but leave metadata untouched.
            stopAnalyzer()
        }
    }

    fun onResetInterval(interval: WorkoutInterval) {
        // The analyzer is force-stopped before the interval's metadata and the exercise are reset.
        vayRepository.forceStopVayAnalyzer()
        vayRepository.resetMetadataForInterval(interval)
        resetVayExercise()
    }

    /**
     *  Summary
     */
    fun getSummary(): List<AnalyzerExerciseSummaryItem> {
        return vayRepository.summary
    }

    fun getCurrentExercise(): WeightsExercise? {
        return vayRepository.currentExercise
    }

    fun getCurrentExerciseKey(): Int? {
        return vayRepository.currentExerciseKey
    }

    fun getVaySessionId(): String {
        return vayRepository.sessionId
    }

    fun resetVayExercise() {
        vayRepository.resetVayExercise()
    }


    /**
     * Clear Analyzer
     */
    fun clearAnalyzer() {
        // The timer is cancelled first so a pending pause task cannot act on a cleared analyzer.
        stopPauseAnalyzerTimer()
        vayRepository.clearVayAnalyzer()
    }

    fun stopAnalyzer() {
        vayRepository.stopVayAnalyzer()
    }

    fun pauseAnalyzer() {
        // Also runs on the Timer's background thread when the pause times out. There it cancels
        // the timer from inside its own task, then stops the analyzer and removes the current
        // interval's metadata.
        stopPauseAnalyzerTimer()

        stopAnalyzer()
        vayRepository.removeMetadataForCurrentInterval()
    }


    /**
     * Analyzer Control
     */
    private fun startExerciseAnalysis(
        weightsExercise: WeightsExercise,
        exerciseName: String,
        id: Int,
        startNewSession: Boolean = false
    ) {
        vayRepository.startExerciseAnalysis(
            weightsExercise = weightsExercise,
            exerciseName = exerciseName,
            id =  id,
            forceStart =  startNewSession
        )
    }

    private fun resumeExerciseAnalysis(weightsExercise: WeightsExercise) {
        vayRepository.resumeExerciseAnalysis(weightsExercise)
    }

    fun stopExerciseAnalysis() {
        vayRepository.stopExerciseAnalysis()
    }

    fun startPositioningAnalysis(weightsExercise: WeightsExercise) {
        vayRepository.startPositioningAnalysis(weightsExercise)
    }

    /**
     * Analyzer Timer
     */
    private var pauseAnalyzerTimer = Timer()

    /**
     * Cancels any earlier timer first, so repeated pauses keep only one pending timeout, counted
     * from the latest pause.
     */
    private fun startPauseAnalyzerTimer() {
        stopPauseAnalyzerTimer()

        val pauseTask = object : TimerTask() {
            override fun run() {
                this@AnalyzerUseCases.pauseAnalyzer()
            }
        }

        // Schedules a single run, PAUSE_ANALYZER_TIMEOUT milliseconds from now.
        pauseAnalyzerTimer.schedule(pauseTask, PAUSE_ANALYZER_TIMEOUT)
    }

    private fun stopPauseAnalyzerTimer() {
        // A cancelled java.util.Timer cannot schedule new tasks, so it is replaced with a fresh
        // one each time.
        pauseAnalyzerTimer.cancel()
        pauseAnalyzerTimer = Timer()
    }

    /**
     * Constants
     */
    companion object {
        /**
         * The pause timeout in milliseconds (15 seconds).
         */
        private const val PAUSE_ANALYZER_TIMEOUT = 15000L
    }
}
