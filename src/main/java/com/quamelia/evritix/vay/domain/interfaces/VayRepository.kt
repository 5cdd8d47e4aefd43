/*
 * Declares the contract the use-case layer uses to drive the motion analyzer. Control calls start,
 * resume, pause and stop exercise or positioning analysis. Read-only properties expose the current
 * exercise, repetition count, analyzer state and the per-exercise summary. Observable streams push
 * feedback, poses, repetitions, session and analyzer state changes, errors and exceptions to
 * subscribers. Camera frames come in through setPendingImage. Workout metadata is gathered in a
 * batch opened with startMetadataBatch and closed with updateMetadataWithFinalValuesAndSave.
 */
package com.quamelia.evritix.vay.domain.interfaces

import ai.vay.client.api.events.ErrorEvent
import ai.vay.client.api.events.SessionQualityChangedEvent
import ai.vay.client.api.events.SessionStateChangedEvent
import ai.vay.client.model.human.Pose
import ai.vay.client.model.motion.Feedback

import androidx.camera.core.ImageProxy

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository
import com.quamelia.evritix.vay.domain.entities.AnalyzerExerciseSummaryItem
import com.quamelia.evritix.vay.domain.entities.PositioningFeedbackEvent
import com.quamelia.library.vay.data.network.VayAnalyzer

import io.reactivex.Observable

interface VayRepository {

    /**
     * Analyzer Control
     */
    fun startExerciseAnalysis(weightsExercise: WeightsExercise, exerciseName: String, id: Int, forceStart: Boolean = false)
    fun resumeExerciseAnalysis(weightsExercise: WeightsExercise)
    fun stopExerciseAnalysis()
    fun stopVayAnalyzer()
    /**
     * Called when an interval is reset, before resetMetadataForInterval and resetVayExercise.
     * Ordinary interval changes use stopVayAnalyzer instead.
     */
    fun forceStopVayAnalyzer()
    fun pauseRepetitions()
    fun resumeRepetitions()
    fun startPositioningAnalysis(weightsExercise: WeightsExercise)
    val currentExercise: WeightsExercise?
    val currentExerciseKey: Int?
    val repetitionCount: Int
    val analyzerState: VayAnalyzer.AnalyzerState
    val analyzerSafeToStart: Boolean
    val summary: List<AnalyzerExerciseSummaryItem>

    /**
     * Image Collections
     */
    fun setPendingImage(imageProxy: ImageProxy)

    /**
     * Lifecycle
     */
    fun clearVayAnalyzer()

    /**
     * Metadata
     */
    fun startMetadataBatch(dataProvider: VayMetadataRepository.MetadataWorkoutDataProvider)
    fun updateMetadataWithFinalValuesAndSave(intervals: List<WorkoutInterval>)
    /**
     * Called when an idle pause times out, after the analyzer has already been stopped.
     */
    fun removeMetadataForCurrentInterval()

    /**
     * Listeners
     */
    val feedbackSubject: Observable<PositioningFeedbackEvent.Feedback>
    val repFeedbackSubject: Observable<List<Feedback>>
    val poseSubject: Observable<Pose>
    val repetitionSubject: Observable<Int>
    val sessionQualityChangeSubject: Observable<SessionQualityChangedEvent>
    val sessionStateChangeSubject: Observable<SessionStateChangedEvent>
    val analyzerStateChangeSubject: Observable<VayAnalyzer.AnalyzerState>

    val errorSubject: Observable<ErrorEvent>
    val exceptionSubject: Observable<java.lang.Exception>

    /**
     * Summary
     */
    fun resetSummary()
    val sessionId: String
    fun resetVayExercise()
    fun resetMetadataForInterval(interval: WorkoutInterval)
    fun resetRepetitions()
}
