/*
 * Drives a weights workout from the video player's position rather than from its own timer.
 * startWorkout resets state and subscribes to BLE heart-rate readings and to the player position
 * stream. Each position emission becomes a WorkoutEngineData for subscribers plus a stream-data
 * entry. The active interval is found by matching the position against the configured interval
 * windows, and the latest unexpired heart-rate reading fills the engine data and feeds a running
 * average. Pause, resume and stop forward to the video use cases and push states through
 * workoutStateSubject, and stopWorkout disposes the subscriptions and emits one summary.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.HeartRateReading
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases
import com.quamelia.evritix.util.StreamDataList

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class WeightsWorkoutEngine(private val heartRatePeripheral: HeartRateConnectionWrapper, private val weightsWorkoutVideoUseCases: WeightsWorkoutVideoUseCases, override var bleDisconnectedInWorkout: Boolean): WorkoutServiceWrapper {

    /**
     * Always null here; state changes go out through workoutStateSubject instead.
     */
    override val appWorkoutState: AppWorkoutState? = null
    override var isWorkoutActive = false
    override var isWorkoutStopped = false
    /**
     * Derived, so it also reads true before startWorkout and after stopWorkout, not only while
     * paused.
     */
    override val isWorkoutPaused: Boolean
        get() = !isWorkoutRunning
    override var isWorkoutRunning: Boolean = false
    override var isWorkoutPreparing: Boolean = false
    override var isWorkoutCompleting: Boolean = false
    /**
     * A PublishSubject, so subscribers receive only states emitted after they subscribe.
     */
    override val workoutStateSubject: Subject<AppWorkoutState> = PublishSubject.create()
    override var selectedProgramConfig: WorkoutProgramConfig? = null
    override var isStreamingSelected: Boolean? = false
    override val streamData = StreamDataList()
    /**
     * Emits once per stopWorkout, and onWorkoutEnded takes its first value.
     */
    private val workoutSummarySubject = PublishSubject.create<ConsolidatedWorkoutData>()
    private val workoutStreamDataSubject = PublishSubject.create<WorkoutStreamData>()
    private val workoutEngineDataSubject = PublishSubject.create<WorkoutEngineData>()
    private val compositeDisposable = CompositeDisposable()
    private var lastHeartRateReading: HeartRateReading? = null

    /**
     * Counts position emissions since startWorkout, not milliseconds; the summary reports it as
     * elapsedTimeInSeconds.
     */
    private var elapsedTime = 0
    /**
     * Becomes -1 when the position lies outside every interval, because indexOfFirst then finds no
     * match.
     */
    private var activeIntervalIndex = 0
    private var lastVideoPosition = 0
    /**
     * Running mean of unexpired BLE readings; bleHRDataCount is the number of samples folded in so
     * far.
     */
    private var avgHRFromBle = 0.00f
    private var bleHRDataCount = 0.00f

    override val isFitnessAssessmentRunning: Boolean
        get() {
        return selectedProgramConfig?.programId == WorkoutProgramId.NLS_WEIGHTS_FITNESS_ASSESSMENT
    }

    private fun getActiveInterval(): WorkoutInterval? {
        return selectedProgramConfig?.intervals?.getOrNull(activeIntervalIndex)
    }

    private fun getIntervalsCompleteCount(): Int {
        // Counts the active interval as done. When the position falls outside every interval the
        // index is -1, so this counts the intervals that ended at or before the last position.
        if (activeIntervalIndex < 0) {
            return selectedProgramConfig?.intervals?.count { it.endTimeMillis <= lastVideoPosition } ?: 0
        }
        return activeIntervalIndex + 1
    }

    /**
     * Truncates to whole seconds. For an interval ending at 60000 ms, position 44500 leaves 15500
     * ms, which gives 15. With no active interval the result is 0.
     */
    private fun getIntervalTimeRemaining(videoPositionMillis: Int): Int {
        return TimeUnit.MILLISECONDS.toSeconds((getActiveInterval()?.let { it.endTimeMillis - videoPositionMillis } ?: 0).toLong()).toInt()
    }

    /**
     * Subscribe to the video clock
     */
    private fun subscribeToVideoClock() {
        // Added to compositeDisposable so that resetEngine and stopWorkout end it.
        weightsWorkoutVideoUseCases.playerPositionSubject.subscribeBy(
            onNext = { onTick(it.toInt()) }
        ).addTo(compositeDisposable)
    }

    /**
     * Handle every tick
     *
     * @param videoPosition The current position in the video
     */
    private fun onTick(videoPosition: Int) {

        // Increase the elapsed time
        elapsedTime++

        // Generate the engine data and emit it so the UI can update itself
        generateEngineData(videoPosition)

    }

    override fun onCountdownChanged(): Observable<CountdownState> {
        return Observable.empty()
    }

    /**
     * Skips the video to the start of an interval in the configuration
     *
     * @param intervalIndex The index of the interval in the intervals list to skip to
     */
    fun skipToStartOfInterval(intervalIndex: Int) {
        // Emits engine data for the target position at once without incrementing elapsedTime, so
        // its stream entry repeats the previous elapsed value. An out-of-range index does nothing.
        selectedProgramConfig?.intervals?.getOrNull(intervalIndex)?.let {
            weightsWorkoutVideoUseCases.seekVideo(it.startTimeMillis)
            Timber.d("SKIPPING TO START OF INTERVAL $intervalIndex")
            generateEngineData(it.startTimeMillis)
        }
    }

    /**
     * Skips the video to the end of an interval in the configuration
     *
     * @param intervalIndex The index of the interval in the intervals list to skip to
     */
    fun skipToEndOfInterval(intervalIndex: Int) {
        selectedProgramConfig?.intervals?.getOrNull(intervalIndex)?.let {
            weightsWorkoutVideoUseCases.seekVideo(it.endTimeMillis)
            Timber.d("SKIPPING TO END OF INTERVAL $intervalIndex")
            generateEngineData(it.endTimeMillis)
        }
    }

    /**
     * Generate all the engine data based on the current video position and emit it
     *
     * @param videoPosition The current video position in milliseconds
     */
    private fun generateEngineData(videoPosition: Int) {

        // Kept for getIntervalsCompleteCount when no interval contains the final position.
        lastVideoPosition = videoPosition

        // Update the interval index based on the current video position
        activeIntervalIndex = selectedProgramConfig?.intervals?.indexOfFirst {
            // Windows include their start and exclude their end. With intervals 0–30000 and
            // 30000–60000, position 30000 matches index 1 and 60000 matches none, giving -1. The
            // fallback 0 applies only when there is no config or interval list.
            videoPosition >= it.startTimeMillis && videoPosition < it.endTimeMillis
        } ?: 0

        // Create a new WorkoutEngineData object which will be passed to the client
        val engineData = WorkoutEngineData().apply {
            elapsedWorkoutTime = elapsedTime
            intervalStateTimeRemaining = getIntervalTimeRemaining(videoPosition)
            intervalState = getActiveInterval()?.intervalState
            subIntervalIndex = activeIntervalIndex
            // Each call to getLastHeartRate with an unexpired reading also adds one sample to the
            // running average.
            heartRate = getLastHeartRate()

        }

        // Send out the engine data to the UI so it can update itself
        workoutEngineDataSubject.onNext(engineData)

        // Add the generated stream data to the streamData list
        updateStreamData(elapsedTime, getLastHeartRate())
    }

    private fun updateStreamData(elapsedTime: Int, heartRateInBpm: Double) {
        streamData.add(WorkoutStreamData().apply {
            this.elapsedTime = elapsedTime.toDouble()
            heartRate = heartRateInBpm
        })
    }

    override fun setSelectedProgram(workout: WorkoutProgramConfig?) {
        selectedProgramConfig = workout
    }

    override fun startWorkout(userDetails: UserDetails?) {
        // Must run first because it clears compositeDisposable. Calling it after subscribing would
        // dispose the new subscriptions, and calling it first also ends any left over from an
        // earlier run.
        resetEngine()
        receiveHRData()
        subscribeToVideoClock()
        isWorkoutActive = true
        isWorkoutRunning = true
        isWorkoutStopped = false
        isWorkoutPreparing = false
        isWorkoutCompleting = false
        workoutStateSubject.onNext(AppWorkoutState.NLS_WORKOUT_RUNNING)
    }

    override fun prepareWorkout() {
        isWorkoutPreparing = true
    }

    override fun clearPreparing() {
        isWorkoutPreparing = false
    }

    private fun resetEngine() {
        elapsedTime = 0
        activeIntervalIndex = 0
        lastVideoPosition = 0
        lastHeartRateReading = null
        bleHRDataCount = 0.00f
        avgHRFromBle = 0.00f
        compositeDisposable.clear()
    }

    override fun onEngineDataAvailable(): Flowable<WorkoutEngineData> {
        return workoutEngineDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun stopWorkout() {
        isWorkoutActive = false
        isWorkoutRunning = false
        isWorkoutStopped = true
        // Disposing before stopVideo keeps any further position emissions from reaching onTick.
        compositeDisposable.clear()
        workoutStateSubject.onNext(AppWorkoutState.NLS_WORKOUT_STOPPED)
        weightsWorkoutVideoUseCases.stopVideo()
        // The summary goes out on a PublishSubject, so onWorkoutEnded must already be subscribed
        // before this call to receive it.
        generateWorkoutSummary()
    }

    private fun generateWorkoutSummary() {
        workoutSummarySubject.onNext(ConsolidatedWorkoutData(null, AppWorkoutData().apply {
            elapsedTimeInSeconds = elapsedTime
            intervalsCompleted = getIntervalsCompleteCount()
            // Stays 0 when no unexpired reading was ever received.
            avgHeartRate = avgHRFromBle.toDouble()
        }))
    }

    override fun pauseWorkout() {
        isWorkoutRunning = false
        workoutStateSubject.onNext(AppWorkoutState.NLS_WORKOUT_PAUSED)
        weightsWorkoutVideoUseCases.pauseVideo()
    }

    override fun resumeWorkout() {
        isWorkoutRunning = true
        workoutStateSubject.onNext(AppWorkoutState.NLS_WORKOUT_RUNNING)
        weightsWorkoutVideoUseCases.resumeVideo()
    }

    override fun resumeWorkoutWithCountdown() {
        // Defers to the interface's default implementation; onCountdownChanged here emits nothing.
        super.resumeWorkoutWithCountdown()
    }

    override fun onWorkoutEnded(): Single<ConsolidatedWorkoutData> {
        // Delivers the first summary emitted after subscription; this class never terminates the
        // subject.
        return workoutSummarySubject.firstOrError()
    }

    override fun getConsoleProgramConfigs(): Single<List<WorkoutProgramConfig>> {
        return Single.just(listOf())
    }

    override fun onWorkoutDataAvailable(): Flowable<WorkoutStreamData> {
        return workoutStreamDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun enableStreamData() {

    }

    override fun enableAutoAdjust(enable: Boolean) {

    }

    private fun getLastHeartRate(): Double {
        // The local copy lets the mutable property be smart-cast and read once.
        val lastHeartRateReading = lastHeartRateReading
        return if (lastHeartRateReading != null && !lastHeartRateReading.isExpired) {
            val heartRateBpm = lastHeartRateReading.bpm
            adjustRunningHRCalculations(heartRateBpm)
            heartRateBpm.toDouble()

        } else {
            // Missing or expired readings give 0.0 and are left out of the average.
            0.0
        }
    }

    private fun adjustRunningHRCalculations(bpm: Int) {
        // Incremental mean. With readings of 80 and then 100 bpm, the average goes to 80, then to
        // 100·½ + 80·½ = 90.
        bleHRDataCount++
        avgHRFromBle = ((bpm * (1F / bleHRDataCount )) + (avgHRFromBle * ((bleHRDataCount - 1F) / bleHRDataCount)))
    }

    private fun receiveHRData() {
        Timber.d("subscribing to HR readings")
        // On error or completion the reading is cleared, so heart rate reports 0.0 from then on
        // until startWorkout subscribes again.
        heartRatePeripheral.subscribeToBleHeartRateReadings(60).subscribeBy(
            onError = {
                Timber.d("error: ${it.message}")
                lastHeartRateReading = null
            },
            onComplete = {
                lastHeartRateReading = null
            },
            onNext = {
                lastHeartRateReading = it
            }
        ).addTo(compositeDisposable)
    }

    override fun isButtonStuck(): FirmwareStuckButtonInfo? {
        return null
    }
}
