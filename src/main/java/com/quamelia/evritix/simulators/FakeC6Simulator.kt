/*
 * Simulates a C6 bike console connection and workout without hardware, reporting progress through
 * the registered callbacks. Connecting and disconnecting report their states after a short delay
 * on an io thread. Starting a workout launches two tickers: every 50 ms one emits stream data
 * whose distance comes from a fixed 20 mph and whose calories come from a burn rate driven by a
 * sine wave, and every second the other advances elapsed time, counts down the current interval
 * and moves on to the next one. Both tickers share engineData, burnRateMultiplier, the accrued
 * totals and intervalIndex, and they emit nothing unless currentWorkoutState is running, so
 * pausing freezes the values while the tickers stay alive. stopWorkout disposes the tickers, and
 * startWorkout replaces them.
 */
package com.quamelia.evritix.simulators

import android.app.PendingIntent

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.extensions.toConsoleVersion
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.C6EngineData
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6StreamData
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6WorkoutData
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual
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
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState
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

import kotlin.math.sin

import timber.log.Timber

/**
 * Simulates a connection to a C6 bike console.
 */
class FakeC6Simulator: BleConnection<C6StreamData, C6EngineData, C6WorkoutData>, ControllableWorkout<CBikesProgramConfig> {

    /**
     * Set by both connectToConsole and setConnectionCallback, with the last call winning; the
     * delayed connect and disconnect reports read it only when they fire.
     */
    var connCallback: ConnectionCallback<BleConnectionState>? = null
    var engineCallback: EngineDataCallback<C6EngineData>? = null
    /**
     * Holds the config exactly as passed to setProgramConfig so getSelectedProgramConfig can
     * return it; null means the manual program is used.
     */
    private var consoleConfig: CBikesProgramConfig? = null
    var streamCallback: StreamDataCallback<C6StreamData>? = null
    var workoutCompleteCallback: WorkoutCompleteCallback<C6WorkoutData>? = null
    var firmwareErrorCallback: FwErrorCallback? = null
    var sysDataCallback: SystemDataAvailable? = null
    var workoutStateCallback: WorkoutStateChangeCallback? = null
    /**
     * Both tickers read this on io threads to decide whether a tick emits anything.
     */
    var currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED

    /**
     * App-side copy of the program whose intervals drive interval switching; setProgramConfig
     * replaces it but leaves intervalIndex unchanged.
     */
    private var activeConfig = ProgramConfigManual.get().toAppVersion()
    /**
     * Null once intervalIndex runs past the list, in which case newEngineDataForInterval falls
     * back to 25 seconds and a null interval state.
     */
    private val activeInterval: WorkoutInterval?
        get() = activeConfig.intervals.getOrNull(intervalIndex)
    private var intervalIndex: Int = 0
    var engineData = C6EngineData()

    /**
     * A sine value in [-1, 1] written each second by the engine ticker and read by the stream
     * ticker, so the burn rate stays between 6 and 26 and changes once per second.
     */
    private var burnRateMultiplier = 0.0
    /**
     * Miles travelled since the last start; it is reset in startWorkoutDataPlayback.
     */
    private var accruedDistance = 0.0
    private var accruedCalories = 0.0

    /**
     * A defaulted mean where the burn rate is at.
     */
    private val midBurnRate = 16.0

    /**
     * A range around mean where the burn rate generally stays.
     */
    private val range = 10.0

    /**
     * An integer multiplied into the angle of the sine wave to make fun patterns.
     */
    private val periodScalar = 6

    /**
     * Milliseconds: how frequently new stream data is emitted.
     */
    private val STREAM_DATA_INTERVAL = 50.toLong()

    /**
     * Seconds: how frequently new engine data is emitted.
     */
    private val ENGINE_DATA_INTERVAL = 1.toLong()

    private val MILLI_PER_SECOND = 1000.0
    private val SPEED_MPH = 20.0
    private val SECONDS_PER_MINUTE = 60.0
    /**
     * 3600 seconds, used to turn miles per hour into miles per tick.
     */
    private val SECONDS_PER_HOUR = 60.0 * SECONDS_PER_MINUTE

    /**
     * A bin for disposables which need to be disposed of when a workout is stopped.
     */
    var workoutPlaybackDisposable = CompositeDisposable()

    /**
     * The scan data is ignored. NLS_CONNECTING is reported on the caller's thread, then
     * NLS_CONNECTED after 2 seconds on an io thread, and errors are swallowed.
     */
    override fun connectToConsole(p0: ScanData?, p1: ConnectionCallback<BleConnectionState>?) {
        connCallback = p1

        p1?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTING)
        Completable.timer(2, TimeUnit.SECONDS)
            .andThen(Completable.fromAction {
                connCallback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTED)
            })
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {}, onComplete = {})
    }

    override fun setFwErrorCallback(p0: FwErrorCallback?) {
        firmwareErrorCallback = p0
    }

    /**
     * Only reports NLS_DISCONNECTED after one second; workout state and the running tickers are
     * left untouched.
     */
    override fun disconnect() {
        Completable.timer(1, TimeUnit.SECONDS)
            .andThen(Completable.fromAction {
                connCallback?.onConnectionStateChanged(BleConnectionState.NLS_DISCONNECTED)
            })
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun setPendingIntent(p0: PendingIntent?) {
        Timber.d("Simulator does not set the PendingIntent")
    }

    override fun setSystemDataCallback(p0: SystemDataAvailable?) {
        sysDataCallback = p0
    }

    override fun setConnectionCallback(p0: ConnectionCallback<BleConnectionState>?) {
        connCallback = p0
    }

    override fun setStreamDataCallback(p0: StreamDataCallback<C6StreamData>?) {
        streamCallback = p0
    }

    override fun setWorkoutStateChangeCallback(p0: WorkoutStateChangeCallback?) {
        workoutStateCallback = p0
    }

    override fun getProductId(): NlsProductID {
        return NlsProductID.NLS_C6_CONSOLE
    }

    /**
     * Builds engine data for the interval at intervalIndex. numIntervals is the interval count
     * minus one, so a 5-interval program passes 4.
     */
    private fun newEngineDataForInterval(): C6EngineData {
        return C6EngineData().apply {
            subIntervalIndex = intervalIndex
            intervalStateTimeRemaining = activeInterval?.timeInSeconds ?: 25
            intervalState = activeInterval?.intervalState?.toConsoleVersion(
                intervalIdx = activeInterval?.programInterval ?: 0,
                numIntervals = activeConfig.intervalCount - 1,
                enabled = false
            )
        }
    }

    /**
     * Listeners hear RUNNING before the index and totals are reset and before the new engineData
     * exists.
     */
    private fun startWorkoutDataPlayback() {
        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        workoutStateCallback?.onWorkoutStateChange(currentWorkoutState)
        intervalIndex = 0
        accruedDistance = 0.0
        accruedCalories = 0.0

        // Basic setup
        engineData = newEngineDataForInterval()

        // Start relative clock
        Observable.interval(STREAM_DATA_INTERVAL, STREAM_DATA_INTERVAL, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // Ticks while paused or stopped are dropped but the timer keeps running, which is
                // how a pause freezes distance and calories.
                if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) return@subscribe

                val data = C6StreamData().apply {
                    elapsedTime = engineData.elapsedTime.toDouble()
                    // With a multiplier of 0.5 the burn rate is 16 + 10 × 0.5 = 21.
                    burnRate = midBurnRate + range * burnRateMultiplier
                    // Update distance according to mph
                    // Distance traveled in 50ms
                    accruedDistance += (SPEED_MPH / SECONDS_PER_HOUR) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
                    // Each tick adds 20 / 3600 / 20 ≈ 0.000278 miles, or 1/180 mile per second,
                    // and the whole mile total is converted to km each time.
                    distanceKm = (accruedDistance * 1.609344).toFloat()

                    // BurnRate is calories/min. 50ms/60s = fraction of minute.
                    accruedCalories += (burnRate / SECONDS_PER_MINUTE) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
                    // Each tick adds burnRate / 60 / 20 calories, so at 21 cal/min that is 0.0175
                    // per tick and 0.35 per second.
                    calories = accruedCalories
                }
                streamCallback?.onStreamDataAvailable(data)

            }.addTo(workoutPlaybackDisposable)


        // The engine ticker owns elapsed time; the stream ticker only copies
        // engineData.elapsedTime.
        Observable.interval(ENGINE_DATA_INTERVAL, ENGINE_DATA_INTERVAL, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) return@subscribe

                engineData.apply {
                    // With periodScalar 6 the sine takes 6° per second and repeats every 60
                    // seconds; at 15 s it reaches sin 90° = 1, which gives a burn rate of 26.
                    elapsedTime += ENGINE_DATA_INTERVAL.toInt()

                    // Updates a sine wave for burn rate each second.
                    burnRateMultiplier = sin(periodScalar * Math.toRadians(elapsedTime.toDouble()))

                    // Switch intervals if we have run out of time
                    if (intervalStateTimeRemaining <= 0) {
                        // A switch happens on the tick after the remaining time reaches 0, so an
                        // interval of T seconds lasts T + 1 ticks (25 seconds gives 26 ticks).
                        // Past the last interval, each new one gets the 25-second fallback. The
                        // replacement carries over the elapsed time.
                        intervalIndex++
                        engineData = newEngineDataForInterval().also { it.elapsedTime = elapsedTime }
                    }
                    else {
                        intervalStateTimeRemaining--
                    }

                    // After a switch this sends the new engineData, because the property has
                    // already been reassigned.
                    engineCallback?.onEngineData(engineData)
                }

            }.addTo(workoutPlaybackDisposable)
    }

    /**
     * Acts only when paused or running. The state becomes stopped first so the tickers go quiet,
     * listeners then get COMPLETE followed by STOPPED along with an empty workout record, and
     * finally the tickers are disposed.
     */
    override fun stopWorkout() {
        if (currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED ||
                currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            // Listeners are told Complete, then Stopped
            currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED
            workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE)
            workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_STOPPED)

            workoutCompleteCallback?.onWorkoutComplete(FakeC6WorkoutData())
            workoutPlaybackDisposable.clear()
        }
    }

    override fun setEngineDataCallback(p0: EngineDataCallback<C6EngineData>?) {
        engineCallback = p0
    }

    override fun startWorkout() {
        // There is no state check here. Starting while running resets the counters and replaces
        // the running tickers.
        workoutPlaybackDisposable.clear()
        startWorkoutDataPlayback()
    }

    /**
     * Works only from paused; the tickers were never disposed, so counting picks up right where it
     * stopped.
     */
    override fun resumeWorkout() {
        if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED)
            return

        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING

        workoutStateCallback?.onWorkoutStateChange(currentWorkoutState)
    }

    override fun deregister() {
        // noop
    }

    /**
     * Returns the config stored by setProgramConfig, or the manual program when none was given.
     */
    override fun getSelectedProgramConfig(): CBikesProgramConfig {
        return consoleConfig ?: ProgramConfigManual.get()
    }

    override fun getSystemInfo() {
        // noop
    }

    override fun setWorkoutComplete(p0: WorkoutCompleteCallback<C6WorkoutData>?) {
        workoutCompleteCallback = p0
    }

    override fun setErrorCallback(p0: ErrorCallback<NlsErrorCondition>?) {
        // noop
    }

    override fun setWorkoutRecordCallback(p0: WorkoutRecordCallback<C6WorkoutData>?) {
        // noop
    }

    override fun setProgramConfigChangedCallback(p0: ProgramConfigChangedCallback<CBikesProgramConfig>?) {
        // noop
    }

    /**
     * Works only from running; the tickers keep running but skip their ticks until resumeWorkout
     * is called.
     */
    override fun pauseWorkout() {
        if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING)
            return

        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED
        workoutStateCallback?.onWorkoutStateChange(currentWorkoutState)
    }

    /**
     * Always an empty list, so callers get no programs to choose from.
     */
    override fun getProgramConfigList(): MutableList<CBikesProgramConfig> {
        return mutableListOf()
    }

    /**
     * Reports running whatever currentWorkoutState holds.
     */
    override fun getWorkoutState(): NlsWorkoutState {
        return NlsWorkoutState.NLS_WORKOUT_RUNNING
    }

    /**
     * Passing null falls back to the manual program for interval playback while
     * getSelectedProgramConfig also returns the manual default.
     */
    override fun setProgramConfig(p0: CBikesProgramConfig?) {
        consoleConfig = p0
        activeConfig = (p0 ?: ProgramConfigManual.get()).toAppVersion()
    }

    override fun setStreamingEnabled(p0: Boolean) {
        // noop
    }

    /**
     * NONE is returned on every call, so a workout can always be started.
     */
    override fun workoutReady(): Int {
        return NlsFwErrorType.NONE
    }

    /**
     * Adds nothing to C6WorkoutData; stopWorkout sends an empty instance as the completion
     * payload.
     */
    class FakeC6WorkoutData: C6WorkoutData()

}
