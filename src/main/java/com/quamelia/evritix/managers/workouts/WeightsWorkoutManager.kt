package com.quamelia.evritix.managers.workouts

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.activeworkout.weightsworkout.ExerciseRecordType
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutConfiguration
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases
import com.quamelia.library.vay.data.network.VayAnalyzer

import java.util.concurrent.TimeUnit

import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

class WeightsWorkoutManager(
    override val workoutService: WorkoutServiceWrapper,
    override val sessionStore: SessionStore,
    override val apiWrapper: ApiWrapper,
    override val bluetoothStateManager: BluetoothStateManager,
    override val networkStateManager: NetworkStateManager,
    override val context: Context,
    override val cacheManager: CacheManager,
    override val musicManager: MusicManager,

    override val settingsManager: SettingsManager,
    override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val analyzerUseCases: AnalyzerUseCases,
    launcherBroadcastManager: LauncherBroadcastManager,
    syncWorkoutsService: SyncWorkoutsService,
    workoutSummaryRepository: WorkoutSummaryRepository,
    connectionManager: MachineConnectionWrapper,
    private val weightsWorkoutVideoUseCases: WeightsWorkoutVideoUseCases,
    volumeMixManager: VolumeMixManager,
    eventTracker: JrnyEventTracker,
    interactionListenerManager: InteractionListenerManager,
    override val completedManager: CompletedManager,
    assetManagerBroadcastManager: AssetManagerBroadcastManager,
    appConfigStorage: AppConfigStorage,
    lastSummaryIdStorage: LastSummaryIdStorage,
    buildUtils: BuildUtils
) : WorkoutManager(
    launcherBroadcastManager,
    syncWorkoutsService,
    workoutSummaryRepository,
    volumeMixManager,
    eventTracker,
    connectionManager,
    interactionListenerManager,
    assetManagerBroadcastManager,
    WorkoutDataCalculator(),
    appConfigStorage,
    lastSummaryIdStorage,
    buildUtils = buildUtils
) {
    var isAnalyzerEnabled: Boolean = false
        private set

    override val modality = MipModality.WEIGHTS

    // Null before the first engine data, or when the index is past the interval list.
    val currentInterval: WorkoutInterval?
        get() = lastEngineData?.let { getInterval(it.subIntervalIndex) }
    val nextInterval: WorkoutInterval?
        get() = lastEngineData?.let { getInterval(it.subIntervalIndex + 1) }

    // The round of the last interval that has one. Null when no interval has a round.
    val numberOfRounds
        get() = programIntervals?.findLast { it.round != null }?.round

    /**
     * Will return true if the analyzer is running or starting
     */
    val isAnalyzerActive: Boolean
        get() =
            analyzerUseCases.state == VayAnalyzer.AnalyzerState.Running ||
            analyzerUseCases.state == VayAnalyzer.AnalyzerState.Starting
        
    // Defaults to 0 before any engine data arrives.
    private val currentIntervalIndex: Int
        get() = lastEngineData?.subIntervalIndex ?: 0

    private val programIntervals: List<WorkoutInterval>?
        get() = selectedProgramConfig?.intervals

    // Also true when there is no current interval.
    val isLastSet: Boolean
        get() = currentInterval?.let { getNextSet(it) } == null

    // Treats programInterval equal to intervalCount as the last one, so programInterval is a
    // 1-based position.
    fun isLastInterval(interval: WorkoutInterval?): Boolean =
        interval != null && interval.programInterval == selectedProgramConfig?.intervalCount

    fun getNextRound(interval: WorkoutInterval): Long? {
        // Dropping programInterval entries starts the search just after this interval. The result
        // can be this interval's own round if the next interval shares it.
        val intervals = programIntervals?.drop(interval.programInterval)
        return intervals?.find {
            it.round != null
        }?.round
    }

    fun getActiveInterval(set: Long?, round: Long?): WorkoutInterval? {
        if (set == null || round == null) return null
        return programIntervals?.find {
            it.set == set &&
                    it.round == round &&
                    it.isActiveInterval()
        }
    }

    private fun getNextSet(interval: WorkoutInterval): Long? {
        val programIntervals = programIntervals ?: return null
        // Finds the first following interval whose non-null set differs from this interval's set.
        return programIntervals.subList(interval.programInterval, programIntervals.size)
            .find { it.set != null && (it.set ?: 0L) != (interval.set ?: 0L) }?.set
    }

    fun getWeightInputOptions(
        isMetric: Boolean = useMetricUnits(),
    ): List<String> =
        ProductId.SELECT_552_DUMBBELLS.weightOptions(isMetric).orEmpty()

    // The range is inclusive. A 30-second interval gives 31 options, "0" to "30". Duration
    // intervals without a time use 0 to 180, and rep intervals use 0 to 100.
    fun getExerciseInputOptions(interval: WorkoutInterval): List<String> =
        (0 .. if (interval.isDurationBasedInterval()) interval.timeInSeconds ?: DEFAULT_MAX_DURATION
        else DEFAULT_MAX_REPS).map { it.toString() }

    // If the service is not a WeightsWorkoutEngine, this only resumes.
    fun skipToNextInterval() {
        (workoutService as? WeightsWorkoutEngine)?.skipToStartOfInterval(currentIntervalIndex + 1)
        resumeWorkout()
    }

    fun skipToNextExercise() {
        val roundAndIntervalIndex = currentInterval?.round
        // Falls back to the current index when there is no current interval, it has no round, or
        // no later active interval exists in the same round.
        val intervalIndex: Int = (if (currentInterval != null && roundAndIntervalIndex != null) {
            getNextActiveIntervalIndex(roundAndIntervalIndex)
        } else {
            null
        }) ?: currentIntervalIndex

        // Ensure that both user and machine are synced on the skipped exercise.
        setSkippedIntervals(intervalIndex, )
        (workoutService as? WeightsWorkoutEngine)?.skipToEndOfInterval(intervalIndex)
    }

    /**
     * Resets the weights workout state by disabling the analyzer.
     */
    fun reset() {
        disableAnalyzer()
    }

    fun cancelWorkout() {
        // Remaining intervals are marked skipped only if the program has intervals and the minimum
        // completion duration has passed. Otherwise the workout just stops.
        if (programIntervals?.isNotEmpty() == true
            && WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(currentElapsedTime)
        ) {
            setRemainingIntervalsAsSkipped()
        }
        stopWorkout()
    }

    fun restartExercise() {
        // Counts are cleared only when the analyzer is on. Manually entered values survive a
        // restart.
        resetDataForInterval(currentInterval)
        // If the interval before the current one is a positioning interval, the restart goes back
        // to it. At index 0, or when the previous interval is not positioning, the current index
        // is used.
        val intervalIndex = (currentIntervalIndex - 1).takeIf { getInterval(it)?.isPositioningInterval() == true } ?: currentIntervalIndex
        (workoutService as? WeightsWorkoutEngine)?.skipToStartOfInterval(intervalIndex)
        resumeWorkout()
    }

    fun recordExercise(exerciseDataTypeValueMap: Map<ExerciseRecordType, Any?>, interval: WorkoutInterval?) {
        interval?.let {
            updateRepsAndWeight(it, exerciseDataTypeValueMap)
            // Recording a value clears any earlier skipped mark.
            it.skipped = false
        }
    }

    fun configureAndStartWorkout(weightsWorkoutConfigurationData: WeightsWorkoutConfiguration?) {
        val selectedProgramConfig = weightsWorkoutConfigurationData?.programConfig
        // The service gets the program before configureWorkout and startWorkout run.
        workoutService.setSelectedProgram(selectedProgramConfig)
        configureWorkout(weightsWorkoutConfigurationData?.jrnyContentData, null)
        selectedProgramConfig?.let {
            configureWorkoutIntervals(it)
            // weightsWorkoutConfigurationData is non-null here, because the programConfig in scope
            // came from it.
            weightsWorkoutVideoUseCases.playWorkoutVideo(
                videoWorkoutCookie = weightsWorkoutConfigurationData!!.videoWorkoutCookie,
                videoWorkoutUrl = weightsWorkoutConfigurationData.videoWorkoutUrl
            )
            configureWorkoutClockEvents(it)
        }
        weightsWorkoutConfigurationData?.jrnyContentData?.let {
            setVideoWorkoutDuration(it.durationInSeconds)
        }
        startWorkout()
    }

    fun enableAnalyzer() {
        isAnalyzerEnabled = true
    }

    fun disableAnalyzer() {
        isAnalyzerEnabled = false
    }

    override fun startWorkout(withCoaching: Boolean) {
        super.startWorkout(withCoaching)

        workoutContent?.let {
            legacyAnalyticsMgr.trackStateWorkoutStarted(it)
        }

        // The analyzer starts only if enableAnalyzer was called before startWorkout.
        if (isAnalyzerEnabled) {
            startWorkoutForAnalyzer()
        }
    }

    override fun stopWorkout() {
        super.stopWorkout()
        stopWorkoutForAnalyzer()
    }

    override fun resumeWorkout(isAnalyticsTrackingEnabled: Boolean) {
        // Paused state is checked before super.resumeWorkout, so the analyzer resumes only when
        // coming out of a pause.
        if (isWorkoutPaused) {
            resumeAnalyzer()
        }
        super.resumeWorkout(isAnalyticsTrackingEnabled)
    }

    override fun checkForUpcomingIntervalChange(engineData: WorkoutEngineData) {
        // Weights doesn't need to check and emit on upcoming intervals
    }

    // previousIndex is read before super.handleEngineData runs, so the comparison is against the
    // prior sample. The first sample (null previous index) counts as an interval change, so
    // IntervalChanged is also emitted for the opening interval.
    override fun handleEngineData(engineData: WorkoutEngineData) {
        val previousIndex = lastEngineData?.subIntervalIndex
        val intervalIndexChanged = previousIndex == null || engineData.subIntervalIndex != previousIndex

        // The analyzer count is written into the interval before the base class processes this
        // sample, so it sees the updated value.
        insertAnalyzerRepetitionCount(engineData)
        if (intervalIndexChanged) checkForEndOfRound(previousIndex, engineData)

        super.handleEngineData(engineData)

        // While paused, the sample is also pushed to engineDataObservable here.
        if (isWorkoutPaused) engineDataObservable.onNext(engineData)

        if (intervalIndexChanged) onIntervalChanged(engineData)
    }

    override fun addAdditionalSummaryData(summary: WorkoutSummary): WorkoutSummary {
        summary.programConfig = selectedProgramConfig
        summary.workoutData?.uuid = NO_MACHINE_LINK_WORKOUT_UUID

        summary.programConfig?.let {
            summary.workoutData?.totalReps = it.totalReps
            summary.workoutData?.totalWeightInKg = it.totalWeight
        }


        // toList stores a copy of the stream data, taken at summary time.
        summary.streamData = workoutService.streamData?.toList()

        Timber.d("Weights workout summary for ${summary.programConfig?.programId} elapsed time: ${summary.workoutData?.elapsedTimeInSeconds}" +
                "\nWEIGHT/REPS LOGGED:${summary.programConfig?.intervals?.joinToString {
                    "\n " +
                            "${it.programInterval}: " +
                            "${it.exerciseDefinition?.name} " +
                            "REPS: ${it.repsActual ?: "n/a"} " +
                            "WEIGHT IN LBS: ${it.weightPerSideInKgActual ?: "n/a"} " +
                            "SKIPPED: ${it.skipped}"

                }}")

        return super.addAdditionalSummaryData(summary)
    }

    private fun resetDataForInterval(interval: WorkoutInterval?) {
        interval?.let {
            if (isAnalyzerEnabled) {
                it.repsActual = 0
                it.timeUnderTensionInSeconds = 0
                analyzerUseCases.onResetInterval(it)
            }
        }
    }

    private fun getNextActiveIntervalIndex(round: Long): Int? {
        programIntervals?.let {
            it.indexOfFirst { interval ->
                interval.programInterval > currentIntervalIndex &&
                        interval.round == round && interval.isActiveInterval()
            }.takeIf { index -> index >= 0 }?.let { index ->
                return index
            }
        }
        return null
    }

    private fun setSkippedIntervals(nextIntervalIndex: Int) {
        // The range is inclusive, so both the current and the target interval are marked. When the
        // target is below the current index, the loop does nothing.
        for (index in currentIntervalIndex..nextIntervalIndex) {
            programIntervals?.getOrNull(index)?.let { skippedInterval ->
                setAsSkipped(skippedInterval)
            }
        }
    }

    private fun setRemainingIntervalsAsSkipped() {
        // Marks only active intervals, from the current one to the end.
        val currentIndex = programIntervals?.indexOf(currentInterval)
        currentIndex?.let { index ->
            programIntervals?.subList(index, programIntervals!!.size)?.let { remainingIntervals ->
                remainingIntervals.forEach { skippedInterval ->
                    if (skippedInterval.isActiveInterval()) {
                        setAsSkipped(skippedInterval)
                    }
                }
            }
        }
    }

    private fun setAsSkipped(interval: WorkoutInterval) {
        // With the analyzer on, an interval that already has counted reps or tension keeps its
        // values and is not marked skipped. Without the analyzer it is always marked skipped and
        // zeroed, because its values were prefilled from targets.
        val hasReps = (interval.repsActual ?: 0) > 0
        val hasTension = (interval.timeUnderTensionInSeconds ?: 0) > 0

        if (!isAnalyzerEnabled || (!hasReps && !hasTension)) {
            interval.skipped = true
            interval.timeUnderTensionInSeconds = 0
            interval.repsActual = 0
        }
    }

    private fun configureWorkoutIntervals(config: WorkoutProgramConfig) {
        config.intervals?.takeIf { it.isNotEmpty() }?.let { list ->
            list.map { interval ->
                configureForWeightsWorkout(interval)
            }
        }
    }

    private fun configureWorkoutClockEvents(config: WorkoutProgramConfig) {
        // Uses one second less than the total. For example, 600 s gives 599000 ms.
        val workoutDurationMilliseconds =
            TimeUnit.SECONDS.toMillis((config.totalIntervalTimeInSeconds - 1).toLong())
        weightsWorkoutVideoUseCases.configureWorkoutClockEvents(workoutDurationMilliseconds)
    }

    // End of round is reported only on forward moves. For example, moving from index 4 (round 1)
    // to index 5 (round 2) emits EndOfRound for round 1. Moving back, as restartExercise does,
    // never emits it.
    private fun checkForEndOfRound(previousIndex: Int?, engineData: WorkoutEngineData) {
        previousIndex?.let {
            if (engineData.subIntervalIndex > previousIndex) {
                val previousInterval = getInterval(previousIndex)
                previousInterval?.let {
                    val currentRound = getInterval(engineData.subIntervalIndex)?.round
                    // A next interval with no round, or no interval at all past the end, also
                    // differs, so the last round still gets reported.
                    if (previousInterval.round != null && previousInterval.round != currentRound) {
                        onEndOfRound(previousInterval)
                    }
                }
            }
        }
    }

    private fun onIntervalChanged(engineData: WorkoutEngineData) {
        engineData.intervalState?.let {
            mipWorkoutEventObservable.onNext(MipWorkoutEvent.IntervalChanged(it))
        }
    }

    private fun onEndOfRound(interval: WorkoutInterval) {
        // EndOfRound carries every active interval of the finished round, not just the one that
        // ended it.
        val intervals = programIntervals?.filter { it.isActiveInterval() && it.round == interval.round }
            .orEmpty()
        mipWorkoutEventObservable.onNext(MipWorkoutEvent.EndOfRound(intervals))
    }

    private fun getInterval(index: Int) = programIntervals?.getOrNull(index)

    private fun startWorkoutForAnalyzer() {
        // The provider reads live manager state, so the analyzer always sees the index and
        // interval at call time, not at start.
        val metadataDataProvider = object : VayMetadataRepository.MetadataWorkoutDataProvider {
            override fun currentIntervalIndex(): Int {
                return this@WeightsWorkoutManager.currentIntervalIndex
            }

            override fun productForCurrentExercise(): ProductId? {
                return this@WeightsWorkoutManager.productForCurrentExercise()
            }

            override fun getInterval(index: Int): WorkoutInterval? {
                return this@WeightsWorkoutManager.getInterval(index)
            }
        }
        analyzerUseCases.onStartWorkout(metadataDataProvider)
    }

    private fun productForCurrentExercise(): ProductId? {
        // During a positioning interval the upcoming exercise decides the product
        val exerciseInterval =
            if (currentInterval?.isPositioningInterval() == true) nextInterval else currentInterval
        // A product is reported only when the chosen interval has a target weight.
        return if (exerciseInterval?.weightPerSideInKgTarget != null) {
            ProductId.SELECT_552_DUMBBELLS
        } else null
    }

    private fun stopWorkoutForAnalyzer() {
        programIntervals?.let {
            analyzerUseCases.onStopWorkout(it)
        }
    }

    fun resumeAnalyzer() {
        // The analyzer resumes only when it is enabled, the process is at least RESUMED, and the
        // workout is active.
        if (isAnalyzerEnabled && isAppOnForeground() && isWorkoutActive) {
            currentInterval?.let { analyzerUseCases.onResumeWorkout(it) }
        }
    }

    // Each engine sample overwrites the value with the analyzer's latest count. For duration
    // intervals the count goes into timeUnderTensionInSeconds instead of repsActual.
    private fun insertAnalyzerRepetitionCount(engineData: WorkoutEngineData) {
        if (isAnalyzerActive) {
            getInterval(engineData.subIntervalIndex)?.let { currentLiveInterval ->
                val count = analyzerUseCases.repetitionCount
                if (currentLiveInterval.isDurationBasedInterval()) {
                    currentLiveInterval.timeUnderTensionInSeconds = count
                } else {
                    currentLiveInterval.repsActual = count
                }
            }
        }
    }

    /**
     * Checks if the App is in the foreground
     * (Current or resuming visible state)
     * @return boolean
     */
    fun isAppOnForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    private fun configureForWeightsWorkout(interval: WorkoutInterval) {
        // Without the analyzer, actual values are prefilled from the targets, so an untouched
        // interval records as done to plan. With the analyzer, they are left for counting.
        if (!isAnalyzerEnabled) {
            if (interval.isDurationBasedInterval()) {
                interval.timeUnderTensionInSeconds = interval.timeInSeconds
            } else {
                interval.repsActual = interval.repsTarget
            }
        }
        // An exercise with weighted equipment but no target weight records 0.0 rather than null.
        interval.weightPerSideInKgActual =
            if (interval.exerciseDefinition?.hasWeightedEquipment() == true && interval.weightPerSideInKgTarget == null) 0.0
            else interval.weightPerSideInKgTarget
    }

    private fun updateRepsAndWeight(interval: WorkoutInterval, exerciseData: Map<ExerciseRecordType, Any?>) {
        if (exerciseData.containsKey(ExerciseRecordType.WEIGHT_PER_SIDE)) {
            // A value that is not a Double sets the weight to null.
            interval.weightPerSideInKgActual = exerciseData[ExerciseRecordType.WEIGHT_PER_SIDE] as? Double
        }
        if (exerciseData.containsKey(ExerciseRecordType.REPS)) {
            // A value that is not an Int sets the count to null. For duration intervals the count
            // is stored as time under tension.
            val reps = exerciseData[ExerciseRecordType.REPS] as? Int
            if (interval.isDurationBasedInterval()) {
                interval.timeUnderTensionInSeconds = reps
            } else {
                // Recomputed on every record. It is true only for push-ups recorded with
                // PUSH_UPS_ON_KNEES set to true.
                interval.isModified = interval.exerciseDefinition?.id == WeightsExercise.PUSH_UP
                        && exerciseData.getOrDefault(ExerciseRecordType.PUSH_UPS_ON_KNEES, false) == true
                interval.repsActual = reps
            }
        }
    }

    companion object {
        const val NO_MACHINE_LINK_WORKOUT_UUID = "N/A_N/A_N/A"
        const val DEFAULT_MAX_DURATION = 180
        const val DEFAULT_MAX_REPS = 100
    }
}
