/*
 * Turns workout-manager interval, state and engine-tick streams, plus analyzer session-state and
 * rep-feedback streams, into positioning-state events and spoken audio cues. configureObservables
 * subscribes all five sources into one CompositeDisposable, and clear() empties it and resets
 * every piece of state, so configureObservables has to run again after clear. Session states drive
 * a two-second guidance-buffer timer that moves GuidanceBuffer to Looking, while EXERCISING
 * cancels it and emits PositioningSuccess. Rep feedback is counted per key, ranked by importance
 * and spoken under cooldown and per-interval caps, and a separate trainer-alert timer speaks a
 * non-exercise message when it fires.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import ai.vay.client.api.SessionState
import ai.vay.client.model.motion.Feedback
import ai.vay.client.model.motion.FeedbackImportance
import com.quamelia.evritix.data.FeedbackMessage
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class WeightsWorkoutPositioningUseCases(
    private val weightsWorkoutAudioUseCases: WeightsWorkoutAudioUseCases,
    private val workoutManager: WeightsWorkoutManager,
    private val analyzerUseCases: AnalyzerUseCases,
    private val vayMappingConfigRepository: VayMappingConfigRepository,
) {
    /**
     * Last session state received; a RUNNING_WORKOUT state replays it so positioning is
     * re-evaluated on resume.
     */
    private var currentSessionState: SessionState = SessionState.NO_HUMAN

    /**
     * previousState is null on the first emission after construction or clear().
     */
    data class PositioningEvent(
        val previousState: PositioningState?,
        val currentState: PositioningState?
    )

    enum class PositioningState {
        Paused, PositioningSuccess, GuidanceBuffer, Looking
    }

    /**
     * Used both to suppress duplicate emissions and to stop a new guidance buffer from starting
     * while already Looking.
     */
    private var previousPositioningState: PositioningState? = null
    /**
     * PublishSubject, so subscribers only see events emitted after they subscribe.
     */
    val positioningSubject = PublishSubject.create<PositioningEvent>()
    private val compositeDisposable = CompositeDisposable()

    fun clear() {
        // clear() disposes the stream subscriptions and any pending timers added to the composite,
        // but leaves it reusable for another configureObservables call.
        compositeDisposable.clear()
        resetGuidanceBuffer()
        resetTrainerAlertFeedbackTimer()
        trainerAlertFeedback = null
        previousPositioningState = null
        currentSessionState = SessionState.NO_HUMAN
    }

    // Audio State
    private var trainerAlertFeedbackTimerDisposable: Disposable? = null
    /**
     * Set once the alert timer fires with a message; while non-null the timer cannot be restarted,
     * until an interval change, restart or clear nulls it.
     */
    private var trainerAlertFeedback: FeedbackMessage? = null
    /**
     * Null means no buffer is pending; it is not nulled when the timer fires, so a new buffer
     * needs resetGuidanceBuffer first.
     */
    private var positioningGuidanceBufferDisposable: Disposable? = null

    /**
     * Each call adds another set of subscriptions, so it is meant to be called once per clear().
     */
    fun configureObservables() {
        workoutManager.mipWorkoutEventObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { integer ->
                handleMipWorkoutEvent(integer)
            }).addTo(compositeDisposable)

        workoutManager.mipWorkoutStateObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { integer ->
                handleWorkoutState(integer)
            }).addTo(compositeDisposable)

        workoutManager.engineDataObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { engineData ->
                handleEngineData(engineData)
            }).addTo(compositeDisposable)

        analyzerUseCases.sessionStateChangeSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { sessionUpdateEvent ->
                handleSessionStateEvent(sessionUpdateEvent.sessionState)
            }).addTo(compositeDisposable)

        analyzerUseCases.repFeedbackSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { feedback ->
                handleRepFeedbackEvent(feedback)
            }).addTo(compositeDisposable)
    }

    /**
     * Does not cancel running timers; it only lets the alert timer start again and makes a resume
     * replay start from NO_HUMAN.
     */
    fun onRestartExercise() {
        currentSessionState = SessionState.NO_HUMAN
        trainerAlertFeedback = null
    }

    fun restartTrainerAlertFeedbackTimer() {
        resetTrainerAlertFeedbackTimer()
        startTrainerAlertFeedbackTimer()
    }

    private val shouldHandleTrainerAlertFeedback: Boolean
        get() {
            // Missing engine data counts as 0 seconds left, which fails the check below.
            val timeRemaining = workoutManager.lastEngineData?.intervalStateTimeRemaining ?: 0
            return workoutManager.currentInterval?.isActiveInterval() == true
                    && workoutManager.isWorkoutRunning
                    && timeRemaining > MINIMUM_REP_FEEDBACK_TIME
        }


    /**
     * Example: with 3 spoken messages already this interval, or less than 5 s since the last one,
     * or 9 s or less left, incoming rep feedback is ignored entirely.
     */
    private val shouldHandleExerciseRepFeedback: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val timeRemaining = workoutManager.lastEngineData?.intervalStateTimeRemaining ?: 0
            val feedbackCount = repFeedbacks.sumOf { it.spokenCount }
            val cooldownElapsed =
                currentTime - lastSpokenFeedbackTime >= MINIMUM_TIME_BETWEEN_FEEDBACK_SPOKEN

            return workoutManager.isWorkoutRunning
                    && workoutManager.currentInterval?.isActiveInterval() == true
                    && timeRemaining > MINIMUM_REP_FEEDBACK_TIME
                    && feedbackCount < MINIMUM_INTERVAL_FEEDBACK_COUNT
                    && cooldownElapsed
        }

    // REP FEEDBACK

    data class RepFeedback(
        val key: Int,
        val importance: FeedbackImportance,
        private val variants: List<FeedbackMessage>,
        var triggeredCount: Int = 1,
        var spokenCount: Int = 0
    ) {
        /**
         * A variant is picked at random on every read, so each access may return a different
         * message.
         */
        val feedback: FeedbackMessage?
            get() = if (variants.isNotEmpty()) variants.random() else null
    }

    /**
     * Accumulates across analyzer events for the current interval and is emptied on each interval
     * change.
     */
    private var repFeedbacks: MutableList<RepFeedback> = mutableListOf()
    /**
     * Emits the live mutable list, so observers see later changes to it.
     */
    val repFeedbackSubject = PublishSubject.create<List<RepFeedback>>()

    private var lastSpokenFeedbackTime: Long = 0

    /**
     * Example: key 7 arrives first with triggeredCount 1 and is not spoken; on its next arrival
     * the count reaches 2 and it becomes eligible, and it can be spoken at most twice.
     */
    private fun handleRepFeedbackEvent(feedbacks: List<Feedback>) {
        if (!shouldHandleExerciseRepFeedback) return
        val currentExercise = analyzerUseCases.getCurrentExercise()

        feedbacks.forEach { feedback ->
            val existingFeedback = repFeedbacks.firstOrNull { it.key == feedback.key.toInt() }

            if (existingFeedback != null) {
                existingFeedback.triggeredCount += 1
            } else {
                // Without a current exercise, new keys are not recorded, though keys already
                // present still have their counts raised.
                if (currentExercise != null) {
                    repFeedbacks.add(
                        RepFeedback(
                            key = feedback.key.toInt(),
                            importance = feedback.importance,
                            variants = vayMappingConfigRepository.getMappedFormFeedbacks(
                                currentExercise,
                                feedback.key.toInt()
                            )
                        )
                    )
                }
            }
        }

        if (repFeedbacks.size > 1) {
            // Orders entries by the enum's declaration order, so the earliest importance value is
            // checked first below.
            repFeedbacks.sortBy { it.importance }
        }

        // Only keys present in this event qualify, so a stale entry from an earlier event is never
        // spoken here.
        val feedback = repFeedbacks.firstOrNull { rep ->
            feedbacks.any { it.key.toInt() == rep.key }
                    && rep.triggeredCount >= MINIMUM_REP_FEEDBACK_COUNT
                    && rep.feedback != null
                    && rep.spokenCount < MINIMUM_REP_FEEDBACK_COUNT
        }

        if (feedback != null) {
            // Counts and the cooldown time change only when the audio layer invokes this callback,
            // not when the message is queued.
            feedback.feedback?.let { message ->
                weightsWorkoutAudioUseCases.onRepFeedback(message) {
                    onFeedbackSpoken(feedback)
                }
            }
        }

        repFeedbackSubject.onNext(repFeedbacks)
    }

    private fun onFeedbackSpoken(feedback: RepFeedback) {
        feedback.spokenCount += 1
        lastSpokenFeedbackTime = System.currentTimeMillis()
    }

    /**
     * Setting the time to 0 makes the cooldown check pass immediately in the next interval.
     */
    private fun resetRepFeedback() {
        repFeedbacks.clear()
        repFeedbackSubject.onNext(repFeedbacks)
        lastSpokenFeedbackTime = 0
    }

    // ---------------- Event Handlers ------------------- //

    private fun handleMipWorkoutEvent(event: MipWorkoutEvent) {
        when (event) {
            is MipWorkoutEvent.IntervalChanged -> {
                // Feedback, guidance and alert state all belong to one interval and are rebuilt
                // for the next one.
                resetRepFeedback()
                resetGuidanceBuffer()
                resetTrainerAlertFeedbackTimer()

                // Starts the alert timer only when the interval is at its very start, e.g. a 30 s
                // interval with 30 s remaining; if engine data lags, no timer is started here.
                if (workoutManager.lastEngineData?.intervalStateTimeRemaining == workoutManager.currentInterval?.timeInSeconds) {
                    startTrainerAlertFeedbackTimer()
                }

                trainerAlertFeedback = null

                if (workoutManager.currentInterval?.isPositioningInterval() == true) {
                    updatePositioningEvent(PositioningState.Looking)
                }
            }
            is MipWorkoutEvent.SummaryPosted -> {
                // Analysis is stopped once the summary is posted.
                analyzerUseCases.stopExerciseAnalysis()
            }
            else -> Unit
        }
    }

    private fun handleWorkoutState(mipWorkoutState: MipWorkoutState) {
        when (mipWorkoutState) {
            // Replays the stored session state so a resumed workout emits guidance or success
            // again.
            MipWorkoutState.RUNNING_WORKOUT -> {
                handleSessionStateEvent(currentSessionState)
            }
            MipWorkoutState.PAUSED_WORKOUT -> {
                // Pausing cancels both timers, so resuming must start them anew.
                updatePositioningEvent(PositioningState.Paused)
                resetGuidanceBuffer()
                resetTrainerAlertFeedbackTimer()
            }
            else -> {

            }
        }
    }

    private fun handleEngineData(engineData: WorkoutEngineData) {
        val millisecondsTimeRemaining =
            TimeUnit.SECONDS.toMillis(engineData.intervalStateTimeRemaining.toLong())

        // Seconds become milliseconds: in an active interval with 1 s or less left, the guidance
        // buffer is cancelled.
        if (engineData.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE
            && millisecondsTimeRemaining <= POSITIONING_GUIDANCE_CUT_OFF_TIME
        ) {
            resetGuidanceBuffer()
        }

        // At 9 s or less remaining, a pending trainer alert is dropped.
        if (engineData.intervalStateTimeRemaining <= MINIMUM_REP_FEEDBACK_TIME) {
            resetTrainerAlertFeedbackTimer()
        }
    }

    // --------------- Positioning ------------------- //


    private fun handleSessionStateEvent(sessionState: SessionState) {
        // Stored before the interval check so a later resume replays the newest state even if it
        // arrived in another interval type.
        this.currentSessionState = sessionState

        val currentInterval = workoutManager.currentInterval
        val validInterval =
            currentInterval?.isActiveInterval() == true || currentInterval?.isPositioningInterval() == true

        if (!validInterval) return

        if (!workoutManager.isWorkoutPaused) {
            when (sessionState) {
                SessionState.NO_HUMAN, SessionState.POSITIONING -> {
                    val lastKnownTimeRemaining =
                        workoutManager.lastEngineData?.intervalStateTimeRemaining
                    // The threshold is 1000 + 2000 = 3000 ms: 3 s remaining gives 3000, which is
                    // not greater, so no timer; 4 s starts one.
                    if (lastKnownTimeRemaining != null
                        && lastKnownTimeRemaining * 1000 > POSITIONING_GUIDANCE_CUT_OFF_TIME + TimeUnit.SECONDS.toMillis(POSITIONING_GUIDANCE_DELAY)
                    ) {
                        startPositioningGuidanceTimer()
                    }
                }
                SessionState.EXERCISING -> {
                    // Cancels a pending buffer so it cannot switch the state to Looking after
                    // success.
                    resetGuidanceBuffer()
                    updatePositioningEvent(PositioningState.PositioningSuccess)
                    weightsWorkoutAudioUseCases.onActivePositioningCorrected()
                }
                else -> {}
            }
        }
    }

    /**
     * Once Looking is reached, further NO_HUMAN or POSITIONING events do nothing until another
     * state is emitted.
     */
    private fun startPositioningGuidanceTimer() {
        if (positioningGuidanceBufferDisposable == null && previousPositioningState != PositioningState.Looking) {
            updatePositioningEvent(PositioningState.GuidanceBuffer)
            positioningGuidanceBufferDisposable = Observable.timer(
                POSITIONING_GUIDANCE_DELAY,
                TimeUnit.SECONDS
            )
                .subscribeBy(onNext = {
                    updatePositioningEvent(PositioningState.Looking)
                }).addTo(compositeDisposable)
        }
    }

    fun startTrainerAlertFeedbackTimer(resumed: Boolean = false) {
        if (!shouldHandleTrainerAlertFeedback) return
        // A resumed timer uses the remainder of the 12 s window rather than a fresh 12 s.
        val delay = if (resumed) trainerAlertAdjustedDelay else MIN_TIME_TRAINER_ALERT_FEEDBACK

        if (trainerAlertFeedbackTimerDisposable == null && trainerAlertFeedback == null) {
            trainerAlertFeedbackTimerDisposable =
                Observable.timer(delay, TimeUnit.SECONDS)
                    .subscribeBy(onNext = {
                        val currentInterval = workoutManager.currentInterval
                        trainerAlertFeedback = if (currentInterval?.isDurationBasedInterval() == true) {
                            vayMappingConfigRepository.getNonExerciseDurationFeedback()?.messageVariants?.random()
                        } else {
                            vayMappingConfigRepository.getNonExerciseRepFeedback()?.messageVariants?.random()
                        }

                        trainerAlertFeedback?.let { message ->
                            weightsWorkoutAudioUseCases.onRepFeedback(message)
                        }
                    }).addTo(compositeDisposable)
        }
    }

    /**
     * Example: 60 s interval with 55 s left gives 60000 > 12000, elapsed 5000, so 12000 − 5000 =
     * 7000 ms, i.e. 7 s. An interval of 12 s or less yields null and the full 12 s; more than 12 s
     * elapsed gives a negative value.
     */
    private val trainerAlertAdjustedDelay: Long
        get() {
            val millisecondsTimeRemaining =
                workoutManager.lastEngineData?.intervalStateTimeRemaining?.toLong()
                    ?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0

            val delay = MIN_TIME_TRAINER_ALERT_FEEDBACK
            val delayMilliseconds = TimeUnit.SECONDS.toMillis(delay)

            val finalMilliseconds = workoutManager.currentInterval?.timeInSeconds?.let {
                TimeUnit.SECONDS.toMillis(it.toLong()).toInt()
            }?.let {
                if (it > delayMilliseconds) {
                    delayMilliseconds - (it - millisecondsTimeRemaining)
                } else {
                    null
                }
            }

            // Integer division truncates, e.g. 7999 ms becomes 7 s.
            return finalMilliseconds?.div(1000) ?: delay
        }

    // --------------- Helpers ------------------- //

    private fun resetGuidanceBuffer() {
        // Both steps are needed: startPositioningGuidanceTimer only starts a buffer when this
        // field is null.
        positioningGuidanceBufferDisposable?.dispose()
        positioningGuidanceBufferDisposable = null
    }

    private fun resetTrainerAlertFeedbackTimer() {
        trainerAlertFeedbackTimerDisposable?.dispose()
        trainerAlertFeedbackTimerDisposable = null
    }

    private fun updatePositioningEvent(currentPositioningState: PositioningState) {
        // Repeated states are dropped, so subscribers only see transitions.
        if (currentPositioningState == previousPositioningState) return

        positioningSubject.onNext(
            PositioningEvent(
                previousState = previousPositioningState,
                currentState = currentPositioningState
            )
        )
        // Updated after emitting, so the event carries the prior state.
        previousPositioningState = currentPositioningState
    }

    companion object {
        /**
         * Units differ: both delays are seconds, the cut-off is milliseconds and
         * MINIMUM_REP_FEEDBACK_TIME is seconds.
         */
        private const val POSITIONING_GUIDANCE_DELAY: Long = 2
        private const val POSITIONING_GUIDANCE_CUT_OFF_TIME: Long = 1000
        private const val MIN_TIME_TRAINER_ALERT_FEEDBACK: Long = 12
        private const val MINIMUM_REP_FEEDBACK_TIME = 9
        private val MINIMUM_TIME_BETWEEN_FEEDBACK_SPOKEN = TimeUnit.SECONDS.toMillis(5)
        /**
         * Serves both as the trigger count needed before speaking and as the per-key spoken cap.
         */
        private const val MINIMUM_REP_FEEDBACK_COUNT = 2
        /**
         * Caps the total rep messages spoken per interval.
         */
        private const val MINIMUM_INTERVAL_FEEDBACK_COUNT = 3
    }
}
