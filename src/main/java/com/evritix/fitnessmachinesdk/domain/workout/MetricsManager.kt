/*
 * Turns incoming real-time fitness machine samples into running totals, per-modality aggregate and
 * summary metrics, and observer callbacks. Each public update hands its work to a coroutine on
 * coroutineDispatcher, guarded by one of three mutexes, so callers usually return before the work
 * runs. The realtime, aggregate and summary states are each changed by one block at a time. A
 * sample passes through the modality accumulator and calculator. Unless workoutPaused is set, it
 * then updates the calorie, distance and speed totals and is queued to the aggregate and summary
 * collectors. processAggregateMetrics and processSummaryMetrics snapshot times and interval
 * status, add the current distance, and publish the collectors to the observers.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalStatus
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.lighthousegames.logging.logging

/**
 * The modality fixes which concrete aggregate and summary collectors are built, and programId is
 * passed only to the summary collector. timeProvider supplies every elapsed time and the start and
 * end instants read here.
 */
class MetricsManager(
    private val workoutEngineObservers: List<WorkoutServiceObserver>,
    private val programId: Int,
    private val modality: Modality,
    private val timeProvider: MetricsManagerTimeProvider,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Replaced by each sample's non-null totalEnergy rather than summed, and left unchanged while
     * paused.
     */
    var totalCalories = 0f
        private set

    /**
     * Taken from totalDistance when a sample has it; otherwise it grows by integrating
     * instantSpeed over the active time since the previous sample.
     */
    var totalDistanceKm = 0f
        private set

    /**
     * Holds the last non-null energyPerMinute and keeps its old value when a sample omits it.
     */
    var burnRate = 0f
        private set

    /**
     * Holds the last non-null instantSpeed, the same value passed as speedKph when integrating
     * distance.
     */
    var currentSpeed = 0f
        private set

    /**
     * Changed in place by updateIntervalStatus; the process methods copy it before queuing their
     * work.
     */
    var intervalStatus = IntervalStatus()
        private set

    /**
     * Read when the queued realtime block runs, not at call time. While true, the totals and the
     * aggregate and summary feeds are skipped, but samples are still processed and observers are
     * still notified.
     */
    var workoutPaused = false

    /**
     * Counts every sample handled, including a skipped one, so only the very first sample can be
     * dropped by the distance check.
     */
    private var realtimeMetricsCount = 0
    /**
     * The last fully processed sample, which is the object observers receive.
     */
    private var realtimeMetrics: RealtimeMetricsData = RealtimeMetricsData()
    /**
     * Assigned only during init, so a type check made before a block is queued still holds when
     * that block casts it.
     */
    private var aggregateMetrics: AggregateWorkoutMetrics = AggregateWorkoutMetrics()
    private var summaryMetrics: SummaryMetrics = SummaryMetrics()

    /**
     * Active elapsed time at the previous sample; ZERO means there has been none yet, which makes
     * the first interval count as zero seconds.
     */
    private var lastRealtimeUpdate = Duration.ZERO

    /**
     * One mutex per kind of state, so realtime, aggregate and summary blocks can overlap each
     * other while each kind stays serialized.
     */
    private val realtimeMetricsMutex = Mutex()
    private val aggregateMetricsMutex = Mutex()
    private val summaryMetricsMutex = Mutex()

    /**
     * Used only from inside the realtime lock, through accumulateRealtimeMetrics and
     * calculateMissingRealtimeMetrics.
     */
    private val realtimeMetricsDataAccumulator = RealtimeMetricsDataAccumulator()
    private val realtimeMetricsDataCalculator = RealtimeMetricsDataCalculator(timeProvider)

    /**
     * Has no observers, program 0 and modality UNKNOWN, so both collectors fall back to the base
     * types and a warning is logged for each.
     */
    constructor(coroutineDispatcher: CoroutineDispatcher) : this(
        workoutEngineObservers = mutableListOf(),
        programId = 0,
        modality = Modality.UNKNOWN,
        timeProvider = NullMetricsManagerTimeProvider,
        coroutineDispatcher
    )

    init {
        initSummaryMetrics()
        initAggregateMetrics()
    }

    /**
     * Any modality without a matching class gets the base collector, which then receives every
     * sample through the mismatch branch of updateAggregateMetrics.
     */
    private fun initAggregateMetrics() {
        when (modality) {
            Modality.CROSS_TRAINER -> aggregateMetrics = CrossTrainerAggregateWorkoutMetrics()
            Modality.INDOOR_BIKE -> aggregateMetrics = IndoorBikeAggregateWorkoutMetrics()
            Modality.TREADMILL -> aggregateMetrics = TreadmillAggregateWorkoutMetrics()
            else -> {
                aggregateMetrics = AggregateWorkoutMetrics()
                logging().warn { "Unknown AggregateMetrics type: ${aggregateMetrics::class}" }
            }
        }
    }

    /**
     * Same choice as initAggregateMetrics, but for the summary collector, with programId passed to
     * each modality type.
     */
    private fun initSummaryMetrics() {
        when (modality) {
            Modality.CROSS_TRAINER -> summaryMetrics = CrossTrainerSummaryMetrics(programId)
            Modality.INDOOR_BIKE -> summaryMetrics = IndoorBikeSummaryMetrics(programId)
            Modality.TREADMILL -> summaryMetrics = TreadmillSummaryMetrics(programId)
            else -> {
                summaryMetrics = SummaryMetrics()
                logging().warn { "Unknown SummaryMetrics type: ${summaryMetrics::class}" }
            }
        }
    }

    /**
     * This is launched on coroutineDispatcher and runs later, under aggregateMetricsMutex.
     */
    fun clearAggregateMetrics() {
        synchronizeAggregateMetrics { aggregateMetrics.clear() }
    }

    /**
     * Update metrics values, and notify observers of changes.
     */
    fun updateRealtimeMetrics(metrics: RealtimeMetricsData) {
        // The block starts on the caller's thread, takes the lock, then yields, so the body
        // normally runs on coroutineDispatcher after this method has returned.
        synchronizeRealtimeMetrics {
            // Active seconds since the previous sample, used only to turn instantSpeed into
            // distance when totalDistance is null.
            var elapsed = 0f
            // Drops the first sample when it carries a non-zero distance; a null distance counts
            // as zero and passes. Example: a first sample with totalDistance 0.4 is skipped and
            // the count becomes 1, so a second sample with 0.4 is processed.
            if (realtimeMetricsCount <= 0 && 0f != (metrics.totalDistance ?: 0f)) {
                logging(TAG).debug {
                    "Skipping real-time metric $realtimeMetricsCount (distance invalid: ${metrics.totalDistance})..."
                }
                realtimeMetricsCount++; return@synchronizeRealtimeMetrics
            }

            // elapsedTime is overwritten with the total workout time in whole seconds, truncated,
            // so 12.9 s becomes 12.
            val metricsData = metrics.clone(
                elapsedTime = timeProvider.workoutTotalElapsedTime.inWholeSeconds.toFloat()
            )
            // The speed interval uses active elapsed time, while elapsedTime above uses total
            // time.
            val currentTime = timeProvider.workoutActiveElapsedTime

            if (Duration.ZERO < lastRealtimeUpdate) {
                // Example: a previous update at 10 s of active time and now 12.5 s gives elapsed
                // 2.5.
                elapsed = (currentTime - lastRealtimeUpdate).toDouble(DurationUnit.SECONDS)
                    .toFloat()
            }

            // Advanced on every processed sample, paused or not.
            lastRealtimeUpdate = currentTime

            logging(TAG).debug { "RealtimeMetricsData(unprocessed)-> $metricsData" }
            // Accumulation runs before calculation, so derived values are computed from the
            // accumulated sample. A sample of no known modality type passes through both steps
            // unchanged.
            realtimeMetrics = accumulateRealtimeMetrics(metricsData)
            realtimeMetrics = calculateMissingRealtimeMetrics(realtimeMetrics)
            logging(TAG).debug { "RealtimeMetricsData(preprocessed)-> $realtimeMetrics" }

            // update running totals
            if (!workoutPaused) {
                realtimeMetrics.totalEnergy?.let { totalCalories = it }
                // The assignment inside let yields Unit, so the elvis branch runs only when
                // totalDistance is null. Distance then grows by instantSpeed over elapsed, which
                // adds nothing on the first sample.
                realtimeMetrics.totalDistance?.let {
                    totalDistanceKm = it
                } ?: realtimeMetrics.instantSpeed?.let {
                    totalDistanceKm += UnitConversion.distanceInKm(elapsedTimeSeconds = elapsed, speedKph = it)
                }

                realtimeMetrics.energyPerMinute?.let { burnRate = it }
                realtimeMetrics.instantSpeed?.let { currentSpeed = it }

                // Both calls only queue coroutines on the aggregate and summary mutexes, and each
                // holds a reference to this same sample object.
                updateAggregateMetrics(realtimeMetrics)
                updateSummaryMetrics(realtimeMetrics)
            }

            // notify observers of changes
            workoutEngineObservers.forEach { observer -> observer.onRealtimeMetricsUpdated(realtimeMetrics) }
            // Incremented after observers are notified, paused samples included.
            realtimeMetricsCount++
        }
    }

    /**
     * Merges the new status into the held object rather than replacing it.
     */
    fun updateIntervalStatus(intervalStatus: IntervalStatus) {
        this.intervalStatus.update(intervalStatus)
    }

    /**
     * Times and interval status are read at call time, but totalDistanceKm is read when the queued
     * block runs. The distance-only sample gives the collector a final distance point before
     * process() runs and observers are called.
     */
    fun processAggregateMetrics() {
        val elapsedTime = timeProvider.workoutTotalElapsedTime.inWholeSeconds.toFloat()
        val elapsedActiveTime = timeProvider.workoutActiveElapsedTime.inWholeSeconds.toFloat()
        val intervalMetrics = intervalStatus.copy()

        synchronizeAggregateMetrics {
            aggregateMetrics.addMetricsData(RealtimeMetricsData(totalDistance = totalDistanceKm, elapsedTime = elapsedTime))
            aggregateMetrics.updateElapsedActiveTime(elapsedActiveTime)
            aggregateMetrics.intervalStatus.update(intervalMetrics)
            aggregateMetrics.process()

            // Observers receive the live collector, not a copy, while the aggregate lock is held.
            workoutEngineObservers.forEach { it.onAggregateMetricsUpdated(aggregateMetrics) }
        }
    }

    /**
     * Start and end instants become local date-times in the system default zone. Calories take
     * totalCalories as of when the queued block runs, and observers get the processed collector
     * through onWorkoutComplete.
     */
    fun processSummaryMetrics() {
        val start = timeProvider.workoutStartTime
        val end = timeProvider.workoutEndTime
        val timestamp = timeProvider.workoutTotalElapsedTime.inWholeSeconds.toFloat()
        val activeElapsedTime = timeProvider.workoutActiveElapsedTime
        val intervalMetrics = intervalStatus.copy()

        synchronizeSummaryMetrics {
            summaryMetrics.addMetricsData(RealtimeMetricsData(totalDistance = totalDistanceKm, elapsedTime = timestamp))
            summaryMetrics.start = start.toLocalDateTime(TimeZone.currentSystemDefault())
            summaryMetrics.end = end.toLocalDateTime(TimeZone.currentSystemDefault())
            summaryMetrics.elapsedActiveTime = activeElapsedTime
            summaryMetrics.calories = totalCalories
            summaryMetrics.intervalStatus.update(intervalMetrics)
            summaryMetrics.process()

            workoutEngineObservers.forEach { it.onWorkoutComplete(summaryMetrics) }
        }
    }

    /**
     * Sends the sample to the modality-specific collector only when both the sample and the
     * collector have that modality's type. Any other pairing logs an error and adds the sample
     * through the base addMetricsData.
     */
    private fun updateAggregateMetrics(realtimeMetrics: RealtimeMetricsData) {
        when {
            isValidCrossTrainerAggregateMetrics(realtimeMetrics) -> updateCrossTrainerAggregateMetrics(
                realtimeMetrics as CrossTrainerRealtimeMetricsData
            )

            isValidIndoorBikeAggregateMetrics(realtimeMetrics) -> updateIndoorBikeAggregateMetrics(
                realtimeMetrics as IndoorBikeRealtimeMetricsData
            )

            isValidTreadmillAggregateMetrics(realtimeMetrics) -> updateTreadmillAggregateMetrics(
                realtimeMetrics as TreadmillRealtimeMetricsData
            )

            else -> {
                logRealtimeAggregateMismatch(realtimeMetrics, aggregateMetrics)
                synchronizeAggregateMetrics { aggregateMetrics.addMetricsData(realtimeMetrics) }
            }
        }
    }

    /**
     * Same routing as updateAggregateMetrics, checked against the summary collector.
     */
    private fun updateSummaryMetrics(realtimeMetrics: RealtimeMetricsData) {
        when {
            isValidCrossTrainerSummaryMetrics(realtimeMetrics) -> updateCrossTrainerSummaryMetrics(
                realtimeMetrics as CrossTrainerRealtimeMetricsData
            )

            isValidIndoorBikeSummaryMetrics(realtimeMetrics) -> updateIndoorBikeSummaryMetrics(
                realtimeMetrics as IndoorBikeRealtimeMetricsData
            )

            isValidTreadmillSummaryMetrics(realtimeMetrics) -> updateTreadmillSummaryMetrics(
                realtimeMetrics as TreadmillRealtimeMetricsData
            )

            else -> {
                logRealtimeSummaryMismatch(realtimeMetrics, summaryMetrics)
                synchronizeSummaryMetrics { summaryMetrics.addMetricsData(realtimeMetrics) }
            }
        }
    }

    /**
     * Process all newly acquired real-time metrics data by accumulating values.
     */
    private fun accumulateRealtimeMetrics(metrics: RealtimeMetricsData): RealtimeMetricsData {
        // Starts as the input, so a sample of an unmatched type is returned as it is.
        var accumulatedMetrics = metrics

        when {
            isValidCrossTrainerRealtimeMetrics(metrics) -> accumulatedMetrics =
                realtimeMetricsDataAccumulator.accumulate(
                    metrics as CrossTrainerRealtimeMetricsData
                )

            isValidIndoorBikeRealtimeMetrics(metrics) -> accumulatedMetrics =
                realtimeMetricsDataAccumulator.accumulate(
                    metrics as IndoorBikeRealtimeMetricsData
                )

            isValidTreadmillRealtimeMetrics(metrics) -> accumulatedMetrics =
                realtimeMetricsDataAccumulator.accumulate(
                    metrics as TreadmillRealtimeMetricsData
                )
        }

        return accumulatedMetrics
    }

    /**
     * Process all newly acquired real-time metrics data by calculating any values from existing data.
     */
    private fun calculateMissingRealtimeMetrics(metrics: RealtimeMetricsData): RealtimeMetricsData {
        // Receives the output of accumulateRealtimeMetrics, so calculateAll works on accumulated
        // values.
        var collectedMetrics = metrics

        when {
            isValidCrossTrainerRealtimeMetrics(metrics) -> collectedMetrics =
                realtimeMetricsDataCalculator.calculateAll(
                    metrics as CrossTrainerRealtimeMetricsData
                )

            isValidIndoorBikeRealtimeMetrics(metrics) -> collectedMetrics =
                realtimeMetricsDataCalculator.calculateAll(
                    metrics as IndoorBikeRealtimeMetricsData
                )

            isValidTreadmillRealtimeMetrics(metrics) -> collectedMetrics =
                realtimeMetricsDataCalculator.calculateAll(
                    metrics as TreadmillRealtimeMetricsData
                )
        }

        return collectedMetrics
    }

    /**
     * Checks only the sample's type; the aggregate and summary checks below also require the
     * matching collector type.
     */
    private fun isValidCrossTrainerRealtimeMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is CrossTrainerRealtimeMetricsData

    private fun isValidCrossTrainerAggregateMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is CrossTrainerRealtimeMetricsData &&
                aggregateMetrics is CrossTrainerAggregateWorkoutMetrics

    private fun isValidCrossTrainerSummaryMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is CrossTrainerRealtimeMetricsData &&
                summaryMetrics is CrossTrainerSummaryMetrics

    /**
     * The cast was checked before the block was queued, and aggregateMetrics is never reassigned
     * after init, so it still holds here. The static subtypes let overload resolution pick any
     * addMetricsData declared for them.
     */
    private fun updateCrossTrainerAggregateMetrics(realtimeMetrics: CrossTrainerRealtimeMetricsData) {
        synchronizeAggregateMetrics {
            (aggregateMetrics as CrossTrainerAggregateWorkoutMetrics).addMetricsData(realtimeMetrics)
        }
    }

    private fun updateCrossTrainerSummaryMetrics(realtimeMetrics: CrossTrainerRealtimeMetricsData) {
        synchronizeSummaryMetrics {
            (summaryMetrics as CrossTrainerSummaryMetrics).addMetricsData(realtimeMetrics)
        }
    }

    private fun isValidIndoorBikeRealtimeMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is IndoorBikeRealtimeMetricsData

    private fun isValidIndoorBikeAggregateMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is IndoorBikeRealtimeMetricsData &&
                aggregateMetrics is IndoorBikeAggregateWorkoutMetrics

    private fun isValidIndoorBikeSummaryMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is IndoorBikeRealtimeMetricsData &&
                summaryMetrics is IndoorBikeSummaryMetrics

    private fun updateIndoorBikeAggregateMetrics(realtimeMetrics: IndoorBikeRealtimeMetricsData) {
        synchronizeAggregateMetrics {
            (aggregateMetrics as IndoorBikeAggregateWorkoutMetrics).addMetricsData(realtimeMetrics)
        }
    }

    private fun updateIndoorBikeSummaryMetrics(realtimeMetrics: IndoorBikeRealtimeMetricsData) {
        synchronizeSummaryMetrics {
            (summaryMetrics as IndoorBikeSummaryMetrics).addMetricsData(realtimeMetrics)
        }
    }

    private fun isValidTreadmillRealtimeMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is TreadmillRealtimeMetricsData

    private fun isValidTreadmillAggregateMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is TreadmillRealtimeMetricsData &&
                aggregateMetrics is TreadmillAggregateWorkoutMetrics

    private fun isValidTreadmillSummaryMetrics(realtimeMetrics: RealtimeMetricsData) =
        realtimeMetrics is TreadmillRealtimeMetricsData &&
                summaryMetrics is TreadmillSummaryMetrics

    private fun updateTreadmillAggregateMetrics(realtimeMetrics: TreadmillRealtimeMetricsData) {
        synchronizeAggregateMetrics {
            (aggregateMetrics as TreadmillAggregateWorkoutMetrics).addMetricsData(realtimeMetrics)
        }
    }

    private fun updateTreadmillSummaryMetrics(realtimeMetrics: TreadmillRealtimeMetricsData) {
        synchronizeSummaryMetrics {
            (summaryMetrics as TreadmillSummaryMetrics).addMetricsData(realtimeMetrics)
        }
    }

    /**
     * Logged at error level for every mismatched sample, not just the first.
     */
    private fun logRealtimeAggregateMismatch(
        realtimeMetrics: RealtimeMetricsData,
        aggregateMetrics: AggregateWorkoutMetrics
    ) {
        logging().error { "Mismatched real time metrics (${realtimeMetrics::class}) for aggregate metrics (${aggregateMetrics::class})" }
    }

    private fun logRealtimeSummaryMismatch(
        realtimeMetrics: RealtimeMetricsData,
        summaryMetrics: SummaryMetrics,
    ) {
        logging().error { "Mismatched real time metrics (${realtimeMetrics::class}) for summary metrics (${summaryMetrics::class})" }
    }

    /**
     * Converts watts to a per-second calorie rate, then multiplies by the sample length in
     * seconds.
     */
    private fun calculateCaloriesInInterval(sampleDurationSeconds: Float, power: Float): Float =
        UnitConversion.caloriesPerSecondFromWatts(power) * sampleDurationSeconds

    /**
     * UNDISPATCHED takes the lock on the caller's thread in call order. yield then gives up the
     * thread while still holding the lock, so the body runs on coroutineDispatcher and a second
     * caller waits on the mutex.
     */
    private fun synchronizeRealtimeMetrics(target: () -> Unit) {
        CoroutineScope(coroutineDispatcher).launch(start = CoroutineStart.UNDISPATCHED) {
            realtimeMetricsMutex.withLock {
                yield()
                target()
            }
        }
    }

    /**
     * Dispatched normally, so the block runs on coroutineDispatcher after the call returns; the
     * mutex keeps aggregate blocks to one at a time.
     */
    private fun synchronizeAggregateMetrics(target: () -> Unit) {
        CoroutineScope(coroutineDispatcher).launch {
            aggregateMetricsMutex.withLock { target() }
        }
    }

    /**
     * Same pattern as synchronizeAggregateMetrics, applied to the summary state.
     */
    private fun synchronizeSummaryMetrics(target: () -> Unit) {
        CoroutineScope(coroutineDispatcher).launch {
            summaryMetricsMutex.withLock { target() }
        }
    }

    companion object {
        private const val TAG = "MetricsManager"

        /**
         * Recomputed on every read from the system clock in the system default zone.
         */
        private val nowDateTime: LocalDateTime
            get() = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    }
}
