/*
 * Wraps a workout engine so client code can drive one workout and follow it through registered
 * callbacks. Construction subscribes an observer to the engine, applies the auto-control flag,
 * turns the program configuration into sorted intervals and loads them into the engine. Start,
 * pause, resume and stop pass straight to the engine, which reports back through the observer. The
 * observer maps state changes to callbacks and converts domain metrics and errors to client types
 * before notifying every listener.
 */
package com.evritix.fitnessmachinesdk.api.workout

import com.evritix.fitnessmachinesdk.api.error.WorkoutError
import com.evritix.fitnessmachinesdk.api.workout.metrics.AggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.RealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.WorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.metrics.toClientMetrics
import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.domain.workout.AggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerRealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.CrossTrainerSummaryMetrics
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeRealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.IndoorBikeSummaryMetrics
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.SummaryMetrics
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillAggregateWorkoutMetrics
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillRealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillSummaryMetrics
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutEngineService
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutEngineState
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutServiceObserver
import com.evritix.fitnessmachinesdk.domain.workout.interval.Interval
import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalControlProvider

import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID

import org.lighthousegames.logging.logging

class Workout internal constructor(
  workoutConfiguration: WorkoutProgramConfig,
  private val workoutEngine: WorkoutEngineService,
  autoControlEnabled: Boolean = true
) {

  /**
   * Generated once per instance from kotlin.random.Random; in this class it only tags log lines.
   */
  val workoutUuid = UUID.generateUUID(Random)
  private val log = logging()
  private var autoControlEnabledSetting = autoControlEnabled
  private var currentProgramConfig: WorkoutProgramConfig
  /**
   * Listeners are notified in registration order. Nothing here removes them, so a callback added
   * twice is notified twice.
   */
  private val workoutListeners = mutableListOf<WorkoutStatusCallback>()

  /**
   * Declared above the init block, so it is already built when init registers it with the engine.
   */
  private val workoutEngineObserver = object : WorkoutServiceObserver {
    override fun onWorkoutStateChanged(
      previousState: WorkoutEngineState,
      currentState: WorkoutEngineState
    ) {

      // ACTIVE counts as a start only when it comes from STARTING, and as a resume only when it
      // comes from PAUSED or RESUMING; ACTIVE reached from any other state notifies no one. PAUSED
      // and STOPPED notify whatever the previous state was.
      when (currentState) {
        WorkoutEngineState.ACTIVE -> when (previousState) {
          WorkoutEngineState.STARTING -> {
            log.debug { "Workout $workoutUuid Started (${workoutListeners.size} listeners)" }
            workoutListeners.forEach {
              it.onWorkoutStart()
            }
          }
          WorkoutEngineState.PAUSED,
          WorkoutEngineState.RESUMING -> {
            log.debug { "Workout $workoutUuid Resumed (${workoutListeners.size} listeners)" }
            workoutListeners.forEach {
              it.onWorkoutResume()
            }
          }
          else -> {
          }
        }
        WorkoutEngineState.PAUSED -> {
          log.debug { "Workout $workoutUuid Paused (${workoutListeners.size} listeners)" }
          workoutListeners.forEach {
            it.onWorkoutPause()
          }
        }
        WorkoutEngineState.STOPPED -> {
          log.debug { "Workout $workoutUuid Stopped (${workoutListeners.size} listeners)" }
          workoutListeners.forEach {
            it.onWorkoutStop()
          }
        }
        else -> { /* no-op */ }
      }
    }

    override fun onWorkoutComplete(summaryMetrics: SummaryMetrics) {
      // Only cross-trainer, indoor-bike and treadmill summaries have a client form. Any other
      // subtype gives null, and the completion is dropped with no log and no callback.
      val metrics: WorkoutSummary? = when (summaryMetrics) {
        is CrossTrainerSummaryMetrics -> summaryMetrics.toClientMetrics()
        is IndoorBikeSummaryMetrics -> summaryMetrics.toClientMetrics()
        is TreadmillSummaryMetrics -> summaryMetrics.toClientMetrics()
        else -> null
      }

      if (metrics != null) {
        log.debug { "Workout $workoutUuid Complete (${workoutListeners.size} listeners): metrics = $metrics" }
        workoutListeners.forEach {
          it.onWorkoutComplete(metrics)
        }
      }
    }

    override fun onRealtimeMetricsUpdated(metricsData: RealtimeMetricsData) {
      // Uses the same three-way mapping as summaries; realtime data of any other subtype is
      // skipped.
      val metrics: RealtimeMetrics? = when (metricsData) {
        is CrossTrainerRealtimeMetricsData -> metricsData.toClientMetrics()
        is IndoorBikeRealtimeMetricsData -> metricsData.toClientMetrics()
        is TreadmillRealtimeMetricsData -> metricsData.toClientMetrics()
        else -> null
      }

      if (metrics != null) {
        log.debug { "Updating realtime metrics for workout $workoutUuid (${workoutListeners.size} listeners)..." }
        workoutListeners.forEach {
          it.onRealtimeMetricsUpdated(metrics)
        }
      }
    }

    override fun onAggregateMetricsUpdated(metrics: AggregateWorkoutMetrics) {
      // Aggregate metrics of any other subtype map to null and are not delivered.
      val aggregateMetrics: AggregateMetrics? = when (metrics) {
        is CrossTrainerAggregateWorkoutMetrics -> metrics.toClientMetrics()
        is IndoorBikeAggregateWorkoutMetrics -> metrics.toClientMetrics()
        is TreadmillAggregateWorkoutMetrics -> metrics.toClientMetrics()
        else -> null
      }

      if (aggregateMetrics != null) {
        log.debug { "Updating aggregate metrics for workout $workoutUuid (${workoutListeners.size} listeners)..." }
        workoutListeners.forEach {
          it.onAggregateMetricsUpdated(aggregateMetrics)
        }
      }
    }

    override fun onWorkoutError(error: Error) {
      log.debug { "Workout $workoutUuid Error (${workoutListeners.size} listeners)" }
      workoutListeners.forEach {
        // The domain error is converted through the API Error companion's toApiError and then
        // cast. The converted value must therefore be a WorkoutError for listeners to receive it.
        it.onWorkoutError(with(com.evritix.fitnessmachinesdk.api.error.Error) { error.toApiError() } as WorkoutError)
      }
    }
  }

  /**
   * Runs after the property initializers above it, so the observer and the listener list already
   * exist. No callback can be registered until construction returns, so an engine event fired
   * during loadWorkout reaches an empty listener list.
   */
  init {
    log.debug { "Creating Workout $workoutUuid..." }
    workoutEngine.addObserver(workoutEngineObserver)
    workoutEngine.autoControlEnabled = autoControlEnabled
    // Intervals are built against the engine's own machine controller, so they control the same
    // machine the engine drives.
    val intervals: List<Interval> = workoutConfiguration.getIntervals(workoutEngine.machineController)
    workoutEngine.loadWorkout(
      workoutConfiguration.programId,
      intervals,
      workoutConfiguration.continuousWorkout
    )
    currentProgramConfig = workoutConfiguration
  }

  /**
   * Reads the value held by the engine, not the local setting.
   */
  val autoControlEnabled: Boolean
    get() = workoutEngine.autoControlEnabled

  /**
   * Only stops engine events from reaching this workout's listeners; the engine's workout is not
   * stopped.
   */
  fun dispose() {
    log.debug { "Disposing Workout $workoutUuid..." }
    workoutEngine.removeObserver(workoutEngineObserver)
  }

  /**
   * isActive and isPaused query the engine on every read. During STARTING, RESUMING or STOPPED,
   * both are false.
   */
  val isActive: Boolean
    get() = workoutEngine.workoutState() == WorkoutEngineState.ACTIVE

  fun start() {
    workoutEngine.startWorkout()
  }

  fun stop() {
    workoutEngine.stopWorkout()
  }

  val isPaused: Boolean
    get() = workoutEngine.workoutState() == WorkoutEngineState.PAUSED

  fun pause() {
    workoutEngine.pauseWorkout()
  }

  fun resume() {
    workoutEngine.resumeWorkout()
  }

  /**
   * Returns the configuration given at construction; nothing here replaces it.
   */
  fun currentProgram(): WorkoutProgramConfig {
    return currentProgramConfig
  }

  /**
   * Takes seconds as a Double; for example, 0.016 becomes a 16 ms Duration before it reaches the
   * engine.
   */
  fun updateFrameTime(frameTimeSeconds: Double) {
    workoutEngine.updateFrameTime(frameTimeSeconds.toDuration(DurationUnit.SECONDS))
  }

  /**
   * Requires the engine's machine controller to implement IntervalControlProvider, the same cast
   * that getIntervals makes.
   */
  fun controlIncline(inclineDegrees: Float) {
    (workoutEngine.machineController as IntervalControlProvider)
      .controlIncline(inclineDegrees)
  }

  fun enableAutoControl() {
    setAutoControlEnabled(true)
  }

  fun disableAutoControl() {
    setAutoControlEnabled(false)
  }

  /**
   * Writes the engine first and then the local copy. Only the engine value is read back through
   * autoControlEnabled.
   */
  private fun setAutoControlEnabled(value: Boolean) {
    val autoControlMessage = if (value) {
      "auto-control enabled"
    } else {
      "auto-control disabled"
    }
    log.debug { autoControlMessage }
    workoutEngine.autoControlEnabled = value
    autoControlEnabledSetting = value
  }

  fun registerStatusCallback(callback: WorkoutStatusCallback) {
    workoutListeners.add(callback)
  }
}
