/*
 * Runs a staged positioning check before a weights workout, one exercise at a time from a fixed
 * list. For each exercise it shows and speaks starting guidance, starts the analyzer, and pushes
 * states into a BehaviorSubject that callers get from startInitialPositioningRoutine. A reminder
 * timer keeps turning the latest analyzer feedback into shown and spoken warnings until
 * onInPosition is called or the warning limit is reached. The index, warning counter, latest
 * feedback and reminder handle are shared by callers and by timer callbacks on the io scheduler.
 */
package com.quamelia.evritix.vay.domain.usecases

import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository
import com.quamelia.evritix.vay.domain.entities.PositioningFeedbackEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class InitialPositioningUseCases(
    private val appContext: Context,
    private val analyzerUseCases: AnalyzerUseCases,
    private val weightsWorkoutAudioUseCases: WeightsWorkoutAudioUseCases,
    private val vayMappingConfigRepository: VayMappingConfigRepository
) {

    /**
     * States carry the exercise they belong to. NotInPosition uses isFeedback to tell a warning
     * (true) from plain starting guidance (false), and its text may be null when no guidance is
     * configured.
     */
    sealed class InitialPositioningState(val exercise: WeightsExercise) {
        class NotInPosition(
            exercise: WeightsExercise,
            val feedbackText: String?,
            val isFeedback: Boolean
        ) : InitialPositioningState(exercise)
        class InPosition(exercise: WeightsExercise, val feedbackText: String) : InitialPositioningState(exercise)
        class FeedbackLimitReached(exercise: WeightsExercise) : InitialPositioningState(exercise)
        class InitialPositioningCompleted(exercise: WeightsExercise) : InitialPositioningState(exercise)
    }

    /**
     * The order of this list is the order of the stages; its lastIndex decides when onInPosition
     * emits completion instead of advancing.
     */
    private val initialPositioningExercises = listOf(
        WeightsExercise.ARMS_UP_FRONTAL_INITIAL_POSITIONING,
        WeightsExercise.SUPERMAN_INITIAL_POSITIONING
    )
    private val initialPositioningExercise: WeightsExercise
        get() = initialPositioningExercises[initialPositioningIndex]
    /**
     * Being a BehaviorSubject, it replays the latest state to each new subscriber, so a caller
     * subscribing after start still gets the current guidance.
     */
    private var initialPositioningStateSubject: BehaviorSubject<InitialPositioningState> =
        BehaviorSubject.createDefault(
            InitialPositioningState.NotInPosition(
                initialPositioningExercise,
                getStartingGuidanceDisplayText(),
                false
            )
        )

    private var initialPositioningIndex: Int = 0
    /**
     * Kept apart from compositeDisposable so that cancelPositionReminder can dispose only the
     * reminder while a pending success timer or the feedback subscription keeps running.
     */
    private var positioningTimeoutReminder: Disposable? = null
    private var feedbackCounter = 0
    /**
     * Holds only the most recent analyzer event; it is read when a reminder fires, not when the
     * event arrives.
     */
    private var currentFeedback: PositioningFeedbackEvent.Feedback? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Restarts from the first exercise with a zeroed counter. The guidance state is emitted before
     * the subject is returned, so the first subscriber receives it at once.
     */
    fun startInitialPositioningRoutine(): Observable<InitialPositioningState> {
        weightsWorkoutAudioUseCases.disableDuckMode()
        initialPositioningIndex = 0
        resetFeedbackCounter()
        positionForCurrentExercise()
        subscribeToPositioningFeedback()
        return initialPositioningStateSubject
    }

    /**
     * Clearing compositeDisposable ends the feedback subscription and any pending success timer,
     * and cancelPositionReminder stops the reminder loop; the stage index is left as it was.
     */
    fun stopInitialPositioningRoutine() {
        analyzerUseCases.stopAnalyzer()
        cancelPositionReminder()
        compositeDisposable.clear()
        weightsWorkoutAudioUseCases.cancelTextToSpeech()
        currentFeedback = null
    }

    /**
     * Keeps initialPositioningIndex, so the routine picks up at the exercise that was active when
     * it stopped.
     */
    fun resumeInitialPositioningRoutine() {
        resetFeedbackCounter()
        positionForCurrentExercise()
    }

    /**
     * Only records the latest event; warnings are built from it later by handlePositioningWarning.
     */
    private fun subscribeToPositioningFeedback() {
        analyzerUseCases.feedbackSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    currentFeedback = it
                }
            ).addTo(compositeDisposable)
    }

    private fun positionForCurrentExercise() {
        handleStartingGuidance()
        analyzerUseCases.startPositioningAnalysis(initialPositioningExercise)
    }
    /**
     * Called when the user is in the correct position for the current exercise.
     *
     * This method resets the feedback counter, cancels any pending position reminders,
     * stops the analyzer, and handles the in-position feedback. After a successful positioning
     * for the current exercise, it waits for a specified delay and then either moves on to the
     * next positioning exercise or calls [onPositioningComplete] if there are no more exercises.
     */
    fun onInPosition() {
        // Reset feedback counter
        resetFeedbackCounter()
        // Cancel any pending position reminder
        cancelPositionReminder()
        // Stop the analyzer
        analyzerUseCases.stopAnalyzer()
        // Handle feedback indicating the user is in the correct position
        handleInPositionFeedback()
        // Wait for POSITIONING_SUCCESS_DELAY seconds before moving to the next step
        Observable.timer(POSITIONING_SUCCESS_DELAY, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    if (initialPositioningIndex < initialPositioningExercises.lastIndex) {
                        // Move to the next initial positioning exercise
                        initialPositioningIndex++
                        positionForCurrentExercise()
                    } else {
                        // If there are no more exercises, complete the positioning routine
                        onPositioningComplete()
                    }
                }
            ).addTo(compositeDisposable)
    }

    private fun handleStartingGuidance() {
        val startingGuidanceDisplayText: InitialPositioningState = InitialPositioningState.NotInPosition(
            initialPositioningExercise,
            getStartingGuidanceDisplayText(),
            false
        )
        initialPositioningStateSubject.onNext(startingGuidanceDisplayText)
        val getStartingGuidanceSpokenText = getStartingGuidanceAudio()
        // When spoken guidance exists, the reminder is handed to the audio use case as its
        // callback; otherwise the countdown starts at once.
        if (getStartingGuidanceSpokenText != null) {
            weightsWorkoutAudioUseCases.onInitialPositioningGuidance(
                ttsPrompt = getStartingGuidanceSpokenText,
                callback = ::startTimeoutForPositionReminder
            )
        } else {
            startTimeoutForPositionReminder()
        }
    }

    private fun handleInPositionFeedback() {
        val feedback = appContext.getString(R.string.form_coach_positioning_success)
        val inPositionDisplayText = InitialPositioningState.InPosition(
            initialPositioningExercise,
            feedback
        )
        initialPositioningStateSubject.onNext(inPositionDisplayText)
        // No reminder is started here, because onInPosition has already cancelled the old one and
        // the next stage starts its own.
        weightsWorkoutAudioUseCases.onInitialPositioningCorrected(feedback)
    }

    private fun handlePositioningWarning() {
        // The counter is incremented before the check, so timeouts 1, 2 and 3 produce warnings and
        // the fourth produces FeedbackLimitReached.
        feedbackCounter++
        if (feedbackCounter <= MAX_FEEDBACK_COUNT) {
            val genericFeedback = appContext.getString(R.string.form_coach_positioning_feedback_default)
            // Text is chosen in this order: mapped text for the feedback key, then the analyzer's
            // raw message, then the generic string.
            val positioningFeedbackDisplayText = getPositioningFeedbackDisplayText() ?: genericFeedback
            val positioningFeedbackSpokenText = getPositioningFeedbackSpokenText() ?: genericFeedback
            val notInPositionText = InitialPositioningState.NotInPosition(
                initialPositioningExercise,
                positioningFeedbackDisplayText,
                true
            )
            initialPositioningStateSubject.onNext(notInPositionText)
            // resetPositioningWarning is passed as the callback, which closes the loop of warning,
            // guidance and new timeout.
            weightsWorkoutAudioUseCases.onInitialUserPositioningFeedback(
                positioningFeedbackSpokenText,
                ::resetPositioningWarning
            )
        } else {
            val feedbackLimitReached = InitialPositioningState.FeedbackLimitReached(initialPositioningExercise)
            initialPositioningStateSubject.onNext(feedbackLimitReached)
            // No new reminder is scheduled on this path, so the warning loop ends here until a
            // resume or restart.
            analyzerUseCases.stopAnalyzer()
        }
    }

    /**
     * Puts back the starting guidance with isFeedback false after a warning and arms the next
     * 5-second countdown.
     */
    internal fun resetPositioningWarning() {
        val startingGuidanceText = getStartingGuidanceDisplayText()
        initialPositioningStateSubject.onNext(
            InitialPositioningState.NotInPosition(
                initialPositioningExercise,
                startingGuidanceText,
                false
            )
        )
        startTimeoutForPositionReminder()
    }

    private fun onPositioningComplete() {
        val initialPositioningCompleted = InitialPositioningState.InitialPositioningCompleted(initialPositioningExercise)
        initialPositioningStateSubject.onNext(initialPositioningCompleted)
    }

    internal fun startTimeoutForPositionReminder() {
        // The previous handle is replaced here, and only the handle stored last is disposed by
        // cancelPositionReminder.
        positioningTimeoutReminder = Observable.timer(POSITIONING_TIMEOUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    handlePositioningWarning()
                }
            )
    }

    private fun cancelPositionReminder() {
        positioningTimeoutReminder?.dispose()
        positioningTimeoutReminder = null
    }

    /**
     * Returns null when the exercise has no config or an empty startingGuidance list; only the
     * first entry is ever used.
     */
    private fun getStartingGuidanceDisplayText() = vayMappingConfigRepository.getVayExerciseConfig(
        initialPositioningExercise
    )?.startingGuidance?.firstOrNull()?.displayText

    private fun getStartingGuidanceAudio() = vayMappingConfigRepository.getVayExerciseConfig(
        initialPositioningExercise
    )?.startingGuidance?.firstOrNull()?.spokenText

    private fun getPositioningFeedbackDisplayText(): String? {
        val displayText = currentFeedback?.key?.let {
            vayMappingConfigRepository
                .getMappedPositioningFeedbackDisplayText(initialPositioningExercise, it)
        }
        // An empty mapped string counts as missing, so the raw message is used instead.
        return if (!displayText.isNullOrEmpty()) {
            displayText
        } else {
            currentFeedback?.message
        }
    }
    private fun getPositioningFeedbackSpokenText(): String? {
        val spokenText = currentFeedback?.key?.let {
            vayMappingConfigRepository
                .getMappedPositioningFeedbackSpokenText(initialPositioningExercise, it)
        }
        return if (!spokenText.isNullOrEmpty()) {
            spokenText
        } else {
            currentFeedback?.message
        }
    }

    private fun resetFeedbackCounter() {
        feedbackCounter = 0
    }

    /**
     * The two delays are in seconds, matching the TimeUnit.SECONDS passed to each timer.
     */
    companion object {
        private const val POSITIONING_SUCCESS_DELAY = 4L
        private const val POSITIONING_TIMEOUT = 5L
        private const val MAX_FEEDBACK_COUNT = 3
    }
}
