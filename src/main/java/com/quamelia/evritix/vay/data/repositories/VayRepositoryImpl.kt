/*
 * Connects an external pose-analysis client to the workout screens. It starts and stops the
 * analyzer for a chosen exercise and receives the analyzer's callbacks. It republishes those
 * callbacks on RxJava PublishSubjects and keeps one summary item per exercise with repetitions,
 * summed durations and feedback counts. The callbacks and the start, stop and reset methods all
 * share the mutable counter, current summary item and last-feedback filter, so a reset changes
 * what the next callback records. Metadata calls pass straight through to VayMetadataRepository,
 * with session end time recorded only when a running analyzer is stopped.
 */
package com.quamelia.evritix.vay.data.repositories

import ai.vay.client.api.events.ErrorEvent
import ai.vay.client.api.events.FeedbackEvent
import ai.vay.client.api.events.PoseEvent
import ai.vay.client.api.events.ReadyEvent
import ai.vay.client.api.events.RepetitionEvent
import ai.vay.client.api.events.SessionQualityChangedEvent
import ai.vay.client.api.events.SessionStateChangedEvent
import ai.vay.client.model.human.Pose
import ai.vay.client.model.motion.Feedback
import android.content.Context
import androidx.camera.core.ImageProxy
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.vay.domain.entities.AnalyzerExerciseSummaryItem
import com.quamelia.evritix.vay.domain.entities.PositioningFeedbackEvent
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository
import com.quamelia.evritix.vay.domain.interfaces.VayRepository
import com.quamelia.library.vay.data.network.VayAnalyzer
import com.quamelia.library.vay.data.network.VayListener
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import timber.log.Timber

class VayRepositoryImpl(
    private val appContext: Context,
    private val vayAnalyzer: VayAnalyzer,
    private val vayListener: VayListener,
    private val vayConfigRepository: VayConfigRepository,
    private val vayMetadataRepository: VayMetadataRepository,
    private val sessionStore: SessionStore,
    private val vayMappingConfigRepository: VayMappingConfigRepository,
    private val settingsManager: SettingsManager
) : VayRepository, VayListener.ResponseEvents {

    companion object {
        /**
         * Fallback JPEG compression used by setPendingImage when the config repository gives no
         * value.
         */
        private const val COMPRESSION_PERCENTAGE = 80
    }

    /**
     * Last positioning feedback emitted. A new event with the same key is suppressed until this is
     * cleared, which happens on every repetition event and on each stop or reset.
     */
    private var filteredFeedback: PositioningFeedbackEvent.Feedback? = null

    /**
     * While true, onRepetition still clears the feedback filter but counts nothing, emits nothing
     * and leaves the summary untouched.
     */
    private var pauseRepetitions = false

    /**
     * Repetition counter for the active exercise. It is zeroed by resetRepetitions and whenever
     * handleCurrentSummaryItem opens a new item, and it is copied into
     * currentSummaryItem.totalRepetition on each counted repetition.
     */
    private var countedRepetitions: Int = 0
    override val feedbackSubject: PublishSubject<PositioningFeedbackEvent.Feedback> = PublishSubject.create()
    override val repFeedbackSubject: PublishSubject<List<Feedback>> = PublishSubject.create()
    override val poseSubject: PublishSubject<Pose> = PublishSubject.create()
    override val repetitionSubject: PublishSubject<Int> = PublishSubject.create()
    private val sessionStateChangedSubject = PublishSubject.create<SessionStateChangedEvent>()
    private val sessionQualityChangedSubject = PublishSubject.create<SessionQualityChangedEvent>()
    override val analyzerStateChangeSubject: PublishSubject<VayAnalyzer.AnalyzerState> = PublishSubject.create()
    override val errorSubject: PublishSubject<ErrorEvent> = PublishSubject.create()
    override val exceptionSubject: PublishSubject<Exception> = PublishSubject.create()
    /**
     * Filled only by handleCurrentSummaryItem and emptied only by clearVayAnalyzer, so items from
     * earlier exercises in a workout stay here.
     */
    private val summaries = mutableListOf<AnalyzerExerciseSummaryItem>()
    /**
     * Once handleCurrentSummaryItem has run, this is the same object as the last entry in
     * summaries, so later updates show up in summary. After resetSummary it is a fresh item that
     * is not in the list.
     */
    private var currentSummaryItem: AnalyzerExerciseSummaryItem = AnalyzerExerciseSummaryItem()
    /**
     * Only feedback whose key is above this value is tallied into the summary's message counts.
     */
    private val vayFeedbackKeyDelimiter = 20L

    /**
     * Reverse-maps the analyzer's current key through the mapping config. The result is null when
     * no exercise is active or the key has no mapping.
     */
    override val currentExercise: WeightsExercise?
        get() = currentExerciseKey?.let {
            getWeightsExercise(it)
        }
    override val currentExerciseKey: Int?
        get() = vayAnalyzer.currentExercise?.key?.toInt()
    override val analyzerState: VayAnalyzer.AnalyzerState
        get() = vayAnalyzer.state
    override val analyzerSafeToStart: Boolean
        get() = vayAnalyzer.isSafeToStart()

    override val sessionId: String
        get() = vayAnalyzer.sessionId

    private val vayEndPoint: String
        get() = vayConfigRepository.vayEndpoint
    /**
     * Read again on every access, so a change in biometrics consent takes effect at the next
     * analyzer start.
     */
    private val vayApiKey: String
        get() = vayConfigRepository.getVayApiKey(settingsManager.deviceSettings.hasAcceptedBiometricsVideoDataConsent())

    /**
     * Comes from the summary item rather than the counter, so resetRepetitions zeroes the counter
     * but not this value.
     */
    override val repetitionCount: Int
        get() = currentSummaryItem.totalRepetition

    override val sessionStateChangeSubject: PublishSubject<SessionStateChangedEvent>
        get() = this.sessionStateChangedSubject
    override val sessionQualityChangeSubject: PublishSubject<SessionQualityChangedEvent>
        get() = this.sessionQualityChangedSubject
    /**
     * Returns a new list, so callers cannot add or remove items, but the items themselves are
     * shared.
     */
    override val summary: List<AnalyzerExerciseSummaryItem>
        get() = summaries.toList()

    /**
     * After this runs, listener events reach the on* overrides below, and analyzer state changes
     * and exceptions are forwarded to their subjects.
     */
    init {
        vayListener.setEventListener(this)
        vayAnalyzer.analyzerStateChangeCallback = { analyzerStateChangeSubject.onNext(it) }
        vayAnalyzer.analyzerExceptionCallback = { exceptionSubject.onNext(it) }
    }

    /**
     * The metadata entry is keyed by the session id carried in the event, while
     * vayAnalyzer.sessionId is only logged.
     */
    override fun onReady(event: ReadyEvent) {
        Timber.d("onReady: ${vayAnalyzer.sessionId}")
        val sessionId = event.analyser.sessionInformation.sessionId
        vayMetadataRepository.createMetadataEntryForSession(sessionId, event.exercise.key)
    }

    override fun onSessionStop() {
        Timber.d("onStop: ${vayAnalyzer.sessionId}")
    }

    override fun onPose(poseEvent: PoseEvent) {
        poseSubject.onNext(poseEvent.pose)
    }

    /**
     * Only the first message of the first feedback builds the positioning event. If that feedback
     * has no messages, nothing is emitted or tallied. For keys arriving as 30, 30, 40, the events
     * for 30 and 40 are emitted and the second 30 is skipped.
     */
    override fun onFeedback(feedbackEvent: FeedbackEvent) {
        val feedbacks = feedbackEvent.feedbacks
        val feedback = feedbacks.firstOrNull()?.let {
            val message = it.messages.firstOrNull() ?: return@let null
            val key = it.key.toInt()
            PositioningFeedbackEvent.Feedback(message, key)
        }

        feedback?.let {
            if (filteredFeedback == null || filteredFeedback!!.key != it.key) {
                filteredFeedback = feedback
                feedbackSubject.onNext(it)

                Timber.i("Vay Feedbacks Received")
                // Every feedback and message in the event is tallied here, not only the first, but
                // only for events that passed the key filter above.
                for (feedback in feedbacks) {
                    for (message in feedback.messages) {
                        // Save message feedback if not already 1 per rep
                        handleFeedbackMessage(feedback, message)
                        Timber.i("$message : FeedbackKey = ${feedback.key}")
                    }
                }
            }
        }
    }

    override fun onError(errorEvent: ErrorEvent) {
        val code = errorEvent.errorType
        val text = errorEvent.errorText
        Timber.e("Vay Analyzer Error: $code: $text")
        errorSubject.onNext(errorEvent)
    }

    override fun onRepetition(repetitionEvent: RepetitionEvent) {
        // Clearing the filter here lets the same positioning hint be shown again during the next
        // repetition.
        filteredFeedback = null
        if (!pauseRepetitions) {
            countedRepetitions++
            repetitionSubject.onNext(countedRepetitions)
            // The total is updated before any later feedback is tallied, so handleFeedbackMessage
            // caps counts against the repetitions done so far.
            currentSummaryItem.totalRepetition = countedRepetitions
            val duration = repetitionEvent.repetition.duration
            val durationInSeconds = getFormattedDuration(duration)
            // Repetition durations add up as seconds, for example 2.22 and 1.5 give 3.72.
            currentSummaryItem.duration += durationInSeconds
            Timber.i("Vay Repetition Count: $countedRepetitions")
            vayMetadataRepository.updateDetectedRepCount()
            repFeedbackSubject.onNext(repetitionEvent.repetition.feedbacks)
        }
    }

    override fun onSessionStateChanged(sessionStateChangedEvent: SessionStateChangedEvent) {
        sessionStateChangedSubject.onNext(sessionStateChangedEvent)
        Timber.i("Vay SessionState: ${sessionStateChangedEvent.sessionState.name}")
    }

    override fun onSessionQualityChanged(sessionQualityChangedEvent: SessionQualityChangedEvent) {
        sessionQualityChangedSubject.onNext(sessionQualityChangedEvent)
    }

    /**
     * Emits 0 so observers reset their display. The summary item's totalRepetition is left
     * unchanged.
     */
    override fun resetRepetitions() {
        countedRepetitions = 0
        repetitionSubject.onNext(countedRepetitions)
    }

    override fun resetSummary() {
        currentSummaryItem = AnalyzerExerciseSummaryItem()
    }

    private fun clearSummaries() {
        summaries.clear()
    }

    private fun clearFeedbackFilter() {
        filteredFeedback = null
    }

    /**
     * Starts only when the analyzer reports it is safe to start. An unmapped exercise starts with
     * key 0, and the summary is not touched.
     */
    override fun resumeExerciseAnalysis(weightsExercise: WeightsExercise) {
        if (vayAnalyzer.isSafeToStart()) {
            val exerciseKey = getVayExerciseKey(weightsExercise)
            vayAnalyzer.start(
                exerciseKey = (exerciseKey ?: 0).toLong(),
                listener = vayListener,
                url = vayEndPoint,
                token = vayApiKey,
                userId = sessionStore.activeUserId
            )
        }
    }

    override fun pauseRepetitions() {
        pauseRepetitions = true
    }

    override fun resumeRepetitions() {
        pauseRepetitions = false
    }
    /**
     * Config values override the defaults, which are the frame's own height and
     * COMPRESSION_PERCENTAGE.
     */
    override fun setPendingImage(imageProxy: ImageProxy) {
        val imageHeight = vayConfigRepository.imageHeight ?: imageProxy.height
        val imageJpegCompressionPercentage = vayConfigRepository.imageJpegCompressionPercentage
            ?: COMPRESSION_PERCENTAGE
        vayAnalyzer.setPendingImage(imageProxy, imageHeight, imageJpegCompressionPercentage)
    }

    /**
     * Unlike resumeExerciseAnalysis, this starts without checking isSafeToStart and does not open
     * a summary item.
     */
    override fun startPositioningAnalysis(weightsExercise: WeightsExercise) {
        val exerciseKey = getVayExerciseKey(weightsExercise)
        vayAnalyzer.start(
            exerciseKey = (exerciseKey ?: 0).toLong(),
            listener = vayListener,
            url = vayEndPoint,
            token = vayApiKey,
            userId = sessionStore.activeUserId
        )
    }

    /**
     * Does nothing when the mapped key equals the analyzer's current key. Otherwise it first stops
     * an analyzer that is not safe to start, and forceStart starts it even if it is still unsafe
     * afterwards. An unmapped exercise stops the analyzer and resets the counters and summary.
     */
    override fun startExerciseAnalysis(weightsExercise: WeightsExercise, exerciseName: String, id: Int, forceStart: Boolean) {
        val newExerciseKey = getVayExerciseKey(weightsExercise)
        if (newExerciseKey != null) {
            val currentExerciseKey = currentExerciseKey
            if (currentExerciseKey == null || newExerciseKey != currentExerciseKey) {

                if (!vayAnalyzer.isSafeToStart()) {
                    stopVayAnalyzer()
                }

                if (vayAnalyzer.isSafeToStart() || forceStart) {
                    vayAnalyzer.start(
                        exerciseKey = newExerciseKey.toLong(),
                        listener = vayListener,
                        url = vayEndPoint,
                        token = vayApiKey,
                        userId = sessionStore.activeUserId
                    )
                    // A summary item is opened only when the analyzer was actually started in this
                    // call.
                    handleCurrentSummaryItem(exerciseName, id)
                }
            }
        } else {
            stopExerciseAnalysis()
        }
    }

    override fun stopExerciseAnalysis() {
        // Stopping comes before the reset, so the session end time is written while the state may
        // still be Running.
        stopVayAnalyzer()
        resetVayExercise()
    }

    /**
     * Full teardown: it also drops all summaries and lifts any repetition pause.
     */
    override fun clearVayAnalyzer() {
        stopExerciseAnalysis()
        clearSummaries()
        resumeRepetitions()
    }

    override fun resetVayExercise() {
        resetRepetitions()
        resetSummary()
        clearFeedbackFilter()
    }

    /**
     * Closes the analyzer without recording a session end time, even if it was running.
     */
    override fun forceStopVayAnalyzer() {
        vayAnalyzer.close()
        clearFeedbackFilter()
    }

    override fun stopVayAnalyzer() {
        // The end time is recorded only for a running analyzer, and it is read before close so the
        // session id still refers to that session.
        if (vayAnalyzer.state == VayAnalyzer.AnalyzerState.Running) {
            vayMetadataRepository.setSessionEndTime(vayAnalyzer.sessionId)
        }
        vayAnalyzer.close()
        clearFeedbackFilter()
    }

    override fun updateMetadataWithFinalValuesAndSave(
        intervals: List<WorkoutInterval>
    ) {
        // Every interval is updated before the batch is ended.
        intervals.forEach { interval ->
            vayMetadataRepository.updateMetadataForInterval(interval)
        }
        vayMetadataRepository.endWorkoutMetadataBatch()
    }

    override fun startMetadataBatch(dataProvider: VayMetadataRepository.MetadataWorkoutDataProvider) {
        vayMetadataRepository.startMetadataBatchForWorkout(dataProvider)
    }

    override fun resetMetadataForInterval(interval: WorkoutInterval) {
        vayMetadataRepository.resetMetadataForInterval(interval)
    }

    override fun removeMetadataForCurrentInterval() {
        vayMetadataRepository.removeMetadataForCurrentInterval()
    }

    // Duration value e.g "PT2.22S" -> Returns double 2.22
    private fun getFormattedDuration(duration: Duration): Double {
        // Built from seconds and nanos, so spans with minutes or hours, e.g. "PT1M5S", give 65.0.
        return duration.seconds + duration.nano / 1_000_000_000.0
    }

    /**
     * An unchanged id keeps adding to the existing item, so restarting the same exercise entry
     * neither duplicates it nor resets its counts. A null name leaves both the item and the
     * counter as they are.
     */
    private fun handleCurrentSummaryItem(exerciseName: String?, id: Int?) {
        // check for duplication or faulty input
        if (id == null || id == currentSummaryItem.id) return
        exerciseName?.let {
            countedRepetitions = 0
            currentSummaryItem = AnalyzerExerciseSummaryItem(id, it)
            summaries.add(currentSummaryItem)
        }
    }

    private fun handleFeedbackMessage(feedback: Feedback, message: String) {
        if (feedback.key > vayFeedbackKeyDelimiter) {
            // Once non-zero, a message's count is capped at totalRepetition (at least 1), so it
            // counts at most once per rep. For example, with 3 reps and a count of 3 it stays 3,
            // while a count of 0 becomes 1.
            var feedbackFrequency: Int = currentSummaryItem.feedbacks[message] ?: 0
            currentSummaryItem.feedbacks[message] =
                if (feedbackFrequency >= currentSummaryItem.totalRepetition &&
                    feedbackFrequency != 0
                ) {
                    maxOf(currentSummaryItem.totalRepetition, 1)
                } else {
                    feedbackFrequency.inc()
                }
        }
    }

    // Non-exercise intervals are analyzed as HUMAN_TRACKING
    private fun getVayExerciseKey(weightsExercise: WeightsExercise): Int? {
        val exerciseKey = when (weightsExercise) {
            WeightsExercise.WARMUP -> WeightsExercise.HUMAN_TRACKING
            WeightsExercise.COOLDOWN -> WeightsExercise.HUMAN_TRACKING
            WeightsExercise.RECOVER -> WeightsExercise.HUMAN_TRACKING
            WeightsExercise.REST -> WeightsExercise.HUMAN_TRACKING
            else -> weightsExercise
        }

        // Null when the mapping config has no entry for the exercise. Callers then either fall
        // back to key 0 or stop the analysis.
        return vayMappingConfigRepository.getVayExerciseConfig(exerciseKey)?.key
    }

    /**
     * Used only by currentExercise to turn the analyzer's key back into an app exercise.
     */
    private fun getWeightsExercise(vayKey: Int): WeightsExercise? {
        return vayMappingConfigRepository.getExerciseFromVayKey(vayKey)
    }
}
