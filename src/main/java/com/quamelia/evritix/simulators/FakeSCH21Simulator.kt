/*
 * Simulates a bike console behind the same connection and workout-control interfaces as real
 * hardware. Connection calls report state changes through the registered callback after short
 * timer delays. Starting a workout runs two Rx interval streams on io threads: every 50 ms one
 * accrues distance and calories and pushes stream data, and every second the other advances
 * elapsed time, burn-rate oscillation and the interval countdown and pushes engine data. Both
 * streams read the shared currentWorkoutState flag, which pause, resume and stop change. Both
 * subscriptions live in workoutPlaybackDisposable, which start, stop and disconnect clear.
 */
package com.quamelia.evritix.simulators

import android.app.PendingIntent

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.extensions.toConsoleVersion
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigManual
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21EngineData
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21StreamData
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21WorkoutData
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback
import com.quamelia.einstein.MIP2.Constants.BleConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.NlsProductID.NLS_SCH_190_CONSOLE
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_COMPLETE
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_PAUSED
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_RUNNING
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_STOPPED
import com.quamelia.einstein.MIP2.Interfaces.BleConnection
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout
import com.quamelia.einstein.MIP2.Scanner.ScanData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Callbacks are kept in nullable fields and invoked with safe calls, so any left unset are
 * skipped; once playback starts they are invoked from scheduler threads, not the caller's thread.
 */
class FakeSCH21Simulator : BleConnection<MY21StreamData, MY21EngineData, MY21WorkoutData>, ControllableWorkout<MY21BikesProgramConfig> {

  /**
   * App-side form of the program whose intervals drive the engine countdown; starts as the manual
   * program and is replaced by setProgramConfig.
   */
  private var activeConfig: WorkoutProgramConfig = ProgramConfigManual.get().toAppVersion()
  /**
   * Both playback streams emit only while this is NLS_WORKOUT_RUNNING; pause and resume change
   * just this flag, so the timers keep ticking but skip their work.
   */
  var currentWorkoutState: NlsWorkoutState = NLS_WORKOUT_STOPPED
  /**
   * Mutated in place each second and replaced at each interval boundary; the stream tick reads its
   * elapsedTime.
   */
  var engineData: MY21EngineData = MY21EngineData()
  private var accruedDistance: Double = 0.0
  private var accruedCalories: Double = 0.0
  /**
   * Burn rate swings between midBurnRate - range and midBurnRate + range, that is 6 to 26, as
   * burnRateMultiplier goes from -1 to 1.
   */
  private val midBurnRate = 16.0
  private val range = 10.0
  private var burnRateMultiplier: Double = 0.0
  /**
   * Multiplies elapsed degrees, so the sine completes one cycle every 360 / 6 = 60 seconds.
   */
  private val periodScalar = 6
  private var intervalIndex = 0
  /**
   * Milliseconds between stream ticks; also fixes how many ticks make a second (1000 / 50 = 20) in
   * the accrual math.
   */
  private val STREAM_DATA_INTERVAL = 50L
  /**
   * Seconds between engine ticks, and the amount added to elapsedTime on each one.
   */
  private val ENGINE_DATA_INTERVAL = 1L
  private val MILLI_PER_SECOND = 1_000.0
  private val SPEED_MPH = 20.0
  private val SECONDS_PER_MINUTE = 60.0
  private val SECONDS_PER_HOUR = 60.0 * 60.0

  /**
   * Null once intervalIndex passes the end of the program, which makes newEngineDataForInterval
   * fall back to a 25 second interval with no state.
   */
  private fun getActiveInterval(): WorkoutInterval? = activeConfig.intervals.getOrNull(intervalIndex)

  /**
   * clear() cancels both playback subscriptions but leaves the container usable for the next
   * startWorkout.
   */
  var workoutPlaybackDisposable: CompositeDisposable = CompositeDisposable()

  var engineCallback: EngineDataCallback<MY21EngineData>? = null
  var streamCallback: StreamDataCallback<MY21StreamData>? = null
  var connCallback: ConnectionCallback<BleConnectionState>? = null
  var sysDataCallback: SystemDataAvailable? = null
  var workoutStateCallback: WorkoutStateChangeCallback? = null
  var workoutCompleteCallback: WorkoutCompleteCallback<MY21WorkoutData>? = null
  var firmwareErrorCallback: FwErrorCallback? = null

  /**
   * CONNECTING is reported synchronously; CONNECTED fires two seconds later through connCallback
   * as read at that moment, so a callback set in the meantime receives it. The timer is not added
   * to workoutPlaybackDisposable, so disconnect does not cancel a pending CONNECTED.
   */
  override fun connectToConsole(dev: ScanData?, connectionCallback: ConnectionCallback<BleConnectionState>?) {
    connCallback = connectionCallback
    Timber.d("connectToConsole emitting connecting")
    connectionCallback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTING)

    // transition to connected after a 2 second "connect" delay
    Completable.timer(2, TimeUnit.SECONDS)
      .andThen(Completable.fromAction {
        Timber.d("emitting connected")
        connCallback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTED)
      })
      .subscribeOn(Schedulers.io())
      .subscribeBy(onError = { Timber.d("timer to emit connected error ") }, onComplete = { Timber.d("timer to emit connected complete ") })
  }

  override fun setFwErrorCallback(firmwareErrorCallback: FwErrorCallback?) {
    this.firmwareErrorCallback = firmwareErrorCallback
  }

  /**
   * Cancels playback at once but leaves currentWorkoutState unchanged, and reports DISCONNECTED
   * only after one second.
   */
  override fun disconnect() {
    workoutPlaybackDisposable.clear()
    //emit disconnect state asynchronously after a 1 second delay
    Completable.timer(1, TimeUnit.SECONDS)
      .andThen(Completable.fromAction {
        connCallback?.onConnectionStateChanged(BleConnectionState.NLS_DISCONNECTED)
      })
      .subscribeOn(Schedulers.io())
      .subscribe()
  }

  override fun setSystemDataCallback(callback: SystemDataAvailable?) {
    Timber.d("FAKE SCH190/SCH290*** setSystemDataCallback")
    this.sysDataCallback = callback
  }

  override fun setConnectionCallback(connectionCallback: ConnectionCallback<BleConnectionState>?) {
    this.connCallback = connectionCallback

  }

  override fun setStreamDataCallback(streamCallback: StreamDataCallback<MY21StreamData>?) {
    this.streamCallback = streamCallback
  }


  override fun setWorkoutStateChangeCallback(workoutStateChangeCallback: WorkoutStateChangeCallback?) {
    this.workoutStateCallback = workoutStateChangeCallback
  }

  override fun deregister() {
    Timber.d("FAKE SCH190/SCH290 STUB *** deregister()")
  }

  override fun setStreamingEnabled(enabled: Boolean) {
    Timber.d("FAKE SCH190/SCH290 STUB *** setStreamingEnabled")
  }

  override fun getSystemInfo() {
    Timber.d("FAKE SCH190/SCH290 STUB *** getSystemInfo")
  }

  override fun setErrorCallback(errorCallback: ErrorCallback<NlsErrorCondition>?) {
    Timber.d("FAKE SCH190/SCH290 STUB *** setErrorCallback")
  }

  override fun getProductId(): NlsProductID {
    Timber.d("FAKE SCH190/SCH290  *** getProductId returning SCH190/SCH290")
    return NLS_SCH_190_CONSOLE
  }

  /**
   * The record callback is ignored, so no workout records are delivered.
   */
  override fun setWorkoutRecordCallback(workoutDataCallback: WorkoutRecordCallback<MY21WorkoutData>?) { }


  /**
   * Does not set elapsedTime, so the caller restores it when crossing an interval. The state
   * conversion receives the interval's programInterval (0 if absent) and the last index,
   * intervalCount - 1; with no active interval, intervalState is left null.
   */
  private fun newEngineDataForInterval() : MY21EngineData {
    val data = MY21EngineData()
    data.subIntervalIndex = intervalIndex
    data.intervalStateTimeRemaining = getActiveInterval()?.timeInSeconds ?: 25
    val intervalState = getActiveInterval()?.intervalState

    data.intervalState = intervalState?.toConsoleVersion(getActiveInterval()?.programInterval?: 0, activeConfig.intervalCount - 1, false)

    return data
  }

  /**
   * Resets the accumulators and the interval position, then starts both timers. Callers must clear
   * earlier subscriptions first, as startWorkout does, or the old timers would keep emitting
   * alongside the new ones.
   */
  private  fun startWorkoutDataPlayback() {

    Timber.d("FAKE SCH190/SCH290 SIM *** playing workout data ")
    currentWorkoutState = NLS_WORKOUT_RUNNING
    workoutStateCallback?.onWorkoutStateChange(currentWorkoutState)
    intervalIndex = 0
    accruedDistance = 0.0
    accruedCalories = 0.0
    engineData = newEngineDataForInterval()

    Observable.interval(STREAM_DATA_INTERVAL, STREAM_DATA_INTERVAL, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe {
        if(currentWorkoutState !== NLS_WORKOUT_RUNNING){
          return@subscribe
        }

        val data = MY21StreamData()
        // Elapsed time advances only on the one second engine tick, so about 20 stream samples
        // share each value.
        data.elapsedTime = engineData.elapsedTime.toDouble()
        data.burnRate = midBurnRate + range * burnRateMultiplier
        // Miles per tick at a constant 20 mph: (20 / 3600) / 20 ≈ 0.000278, which adds up to 20
        // miles over an hour of running time.
        accruedDistance += (SPEED_MPH / SECONDS_PER_HOUR) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
        data.distance = accruedDistance
        // burnRate is treated as calories per minute: at 16 this adds 16 / 60 / 20 ≈ 0.0133 per
        // tick, or 16 over a minute.
        accruedCalories += (data.burnRate / SECONDS_PER_MINUTE) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
        data.calories = accruedCalories

        streamCallback?.onStreamDataAvailable(data)

      }.addTo(workoutPlaybackDisposable)



    val timer = Observable.interval(ENGINE_DATA_INTERVAL, ENGINE_DATA_INTERVAL, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())


    timer.subscribe {

      if(currentWorkoutState != NLS_WORKOUT_RUNNING){
        return@subscribe
      }

      // Elapsed time stops growing while paused, because this tick returns early. At 15 s the sine
      // below gives sin(90°) = 1, a burn rate of 26; at 45 s it gives -1, a burn rate of 6.
      engineData.elapsedTime += ENGINE_DATA_INTERVAL.toInt()
      // burn rate oscillates around midBurnRate as a sine of the elapsed time
      burnRateMultiplier = Math.sin(periodScalar * Math.toRadians(engineData.elapsedTime.toDouble()))



      // Counts down from timeInSeconds and advances once the count has reached zero. An interval
      // of 3 seconds emits 2, 1, 0 and moves on at the fourth tick, carrying elapsed time into the
      // new data.
      if (engineData.intervalStateTimeRemaining <= 0) {
        intervalIndex++
        val elapsed = engineData.elapsedTime
        engineData = newEngineDataForInterval()
        engineData.elapsedTime = elapsed
      } else {
        engineData.intervalStateTimeRemaining--
      }

      engineCallback?.onEngineData(engineData)

    }.addTo(workoutPlaybackDisposable)

  }

  /**
   * Only a running or paused workout can be stopped. Listeners see COMPLETE then STOPPED, then
   * receive an empty FakeSCH21WorkoutData; the timers are cancelled only after that.
   */
  override fun stopWorkout() {
    Timber.d("FAKE SCH190/SCH290 SIM *** stopping workout data playback")
    if(currentWorkoutState != NLS_WORKOUT_PAUSED && currentWorkoutState != NLS_WORKOUT_RUNNING){
      return //don't stop unless running or paused
    }

    currentWorkoutState = NLS_WORKOUT_STOPPED

    workoutStateCallback?.onWorkoutStateChange(NLS_WORKOUT_COMPLETE)
    workoutStateCallback?.onWorkoutStateChange(NLS_WORKOUT_STOPPED)
    workoutCompleteCallback?.onWorkoutComplete(FakeSCH21WorkoutData())

    workoutPlaybackDisposable.clear()
  }

  override fun setEngineDataCallback(engineDataCallback: EngineDataCallback<MY21EngineData>?) {
    engineCallback = engineDataCallback
  }

  override fun setProgramConfigChangedCallback(programConfigChangedCallback: ProgramConfigChangedCallback<MY21BikesProgramConfig>?) {
    Timber.d("FAKE SCH190/SCH290 SIM *** setProgramConfigChangedCallback not implemented ")
  }

  /**
   * Restarts from the first interval with zeroed totals, even if a workout is already running or
   * paused.
   */
  override fun startWorkout() {
    Timber.d("FAKE SCH190/SCH290 SIM *** startWorkout ")
    workoutPlaybackDisposable.clear()
    startWorkoutDataPlayback()
  }

  /**
   * Only a paused workout resumes; the timers act again on their next tick, with totals and
   * countdown where they stopped.
   */
  override fun resumeWorkout() {
    Timber.d("FAKE SCH190/SCH290 SIM *** resumeWorkout")
    if(currentWorkoutState != NLS_WORKOUT_PAUSED){
      return //don't resume if we're not paused!
    }
    currentWorkoutState = NLS_WORKOUT_RUNNING
    workoutStateCallback?.onWorkoutStateChange(currentWorkoutState)
  }

  /**
   * Returns the console-form config last given to setProgramConfig, or the manual program if none
   * was given or null was passed.
   */
  override fun getSelectedProgramConfig(): MY21BikesProgramConfig {
    Timber.d("FAKE SCH190/SCH290 SIM *** getSelectedProgramConfig not implemented ")
    return consoleConfig ?: ProgramConfigManual.get()
  }

  override fun setWorkoutComplete(workoutCompleteCB: WorkoutCompleteCallback<MY21WorkoutData>?) {
    workoutCompleteCallback = workoutCompleteCB
  }

  /**
   * Does not cancel the timers; it only makes their ticks return early, so totals and countdown
   * freeze until resumeWorkout.
   */
  override fun pauseWorkout() {
    Timber.d("FAKE SCH190/SCH290 SIM *** pauseWorkout ")

    if(currentWorkoutState != NLS_WORKOUT_RUNNING){
      return //don't pause if we're not running!
    }

    currentWorkoutState = NLS_WORKOUT_PAUSED
    workoutStateCallback?.onWorkoutStateChange(currentWorkoutState)
  }

  override fun getProgramConfigList(): MutableList<MY21BikesProgramConfig> {
    Timber.d("FAKE SCH190/SCH290 SIM *** getProgramConfigList not implemented ")
    return  mutableListOf()
  }

  override fun getWorkoutState(): NlsWorkoutState {
    Timber.d("FAKE SCH190/SCH290 SIM *** getWorkoutState not implemented ")
    return NLS_WORKOUT_RUNNING
  }

  /**
   * Keeps the config as passed in so getSelectedProgramConfig can return it, while activeConfig
   * holds the converted form used for playback.
   */
  private var consoleConfig: MY21BikesProgramConfig? = null

  /**
   * Takes effect at the next interval build, since getActiveInterval reads activeConfig on each
   * call; a null config selects the manual program.
   */
  override fun setProgramConfig(config: MY21BikesProgramConfig?) {
    consoleConfig = config
    activeConfig = (config ?: ProgramConfigManual.get()).toAppVersion()
    Timber.d("FAKE SCH190/SCH290 SIM *** setProgramConfig  ${activeConfig.programId} ")
  }

  /**
   * Reports no firmware error, whatever the workout state.
   */
  override fun workoutReady(): Int {
    return NlsFwErrorType.NONE
  }

  override fun setPendingIntent(pendingIntent: PendingIntent?) {
    Timber.d("Simulator does not set the PendingIntent")
  }

  /**
   * Empty workout data handed to the workout-complete callback on stop.
   */
  class FakeSCH21WorkoutData : MY21WorkoutData()

}
