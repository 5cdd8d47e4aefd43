/*
 * Produces treadmill console data from timers instead of a device: connecting reports a connected
 * state after a short delay, and starting a workout sends generated stream data every 50 ms and
 * engine data every second to the callback stored at connect time. Both timers share the workout
 * state, interval index and accrued totals. Each tick is skipped unless the state is running, so a
 * pause freezes every figure while the timers keep going. Resuming first runs a countdown, and
 * only its completion turns a paused workout back to running. The selected program config decides
 * which intervals the engine data steps through.
 */
package com.quamelia.evritix.simulators

import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.extensions.toConsoleVersion
import com.quamelia.einstein.Console.Treads.BXTInteraction
import com.quamelia.einstein.Console.Treads.CountdownObserver
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadEngineData
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadStreamData
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadWorkoutData
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigManual
import com.quamelia.einstein.Console.Treads.model.CountdownState
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorLogAvailable
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.MacAddressCallback
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback
import com.quamelia.einstein.MIP2.Callbacks.StringCallback
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable
import com.quamelia.einstein.MIP2.Callbacks.UserInteractionCallback
import com.quamelia.einstein.MIP2.Callbacks.WiredConsoleCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig
import com.quamelia.einstein.MIP2.Interfaces.BasicConsole
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout
import com.quamelia.einstein.MIP2.Interfaces.WiredConnection
import com.quamelia.einstein.MIP2.Scanner.ScanData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MiniBXT118Simulator : BasicConsole<WiredConnectionState>, WiredConnection<BXTreadStreamData, BXTreadEngineData, BXTreadWorkoutData>,
    ControllableWorkout<BXTreadProgramConfig>, BXTInteraction {

    /**
     * Receives every connection, state, stream, engine and completion event; it stays null until
     * connectToConsole, so all of those events are dropped before a connect.
     */
    private var consoleCallback: WiredConsoleCallback<BXTreadStreamData, BXTreadEngineData, BXTreadWorkoutData,
            ProgramConfig<*>>? = null

    /**
     * Both playback timers check this on every tick, and the pause, resume and stop paths each
     * move it only from specific states.
     */
    private var currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED
    private var _countdownObserver: CountdownObserver? = null

    /**
     * The manager reports each countdown change to onCountdownChanged, which is how a resume
     * request reaches resumeWorkoutInernal.
     */
    private val countdownManager: FakeConsoleCountdownManager = FakeConsoleCountdownManager(this::onCountdownChanged)

    override fun configureWithCountdownSeconds() {
        countdownManager.configureWithDefaultCountdownTimeSeconds()
    }

    override fun setCountdownObserver(countdownObserver: CountdownObserver) {
        _countdownObserver = countdownObserver
    }

    private fun onCountdownChanged(countdownState: CountdownState) {
        _countdownObserver?.onCountdownState(countdownState)
        // Only a completed countdown resumes; intermediate states are just forwarded to the
        // observer.
        if(countdownState.isCompleted) {
            resumeWorkoutInernal()
        }
    }

    override fun connectToConsole(
        scanData: ScanData,
        callback: WiredConsoleCallback<BXTreadStreamData, BXTreadEngineData, BXTreadWorkoutData, ProgramConfig<*>>,
        autoConnect: Boolean
    ) {
        consoleCallback = callback
        // The callback is read from the field when the 50 ms timer fires, so a callback replaced
        // in the meantime is the one told about the connection.
        Completable
            .timer(50, TimeUnit.MILLISECONDS)
            .andThen(Completable.fromAction { consoleCallback?.onConnectionStateChanged(WiredConnectionState.NLS_CONNECTED) })
            .subscribeOn(Schedulers.io())
            .subscribeBy (onError = { Timber.e("MINI BXT118 SIM *** connection error ${it.message}") },
                onComplete = { Timber.d("MINI BXT118 SIM *** connected") })
    }

    override fun setFwErrorCallback(callback: FwErrorCallback?) {
        Timber.e("MINI BXT118 SIM *** setFwErrorCallback() NOT IMPLEMENTED")
    }

    override fun getSystemInfo() {
        Timber.e("MINI BXT118 SIM *** getSystemInfo() NOT IMPLEMENTED")
    }

    override fun setEepromReadCallback(callback: StringCallback?) {
        Timber.e("MINI BXT118 SIM *** setEepromReadCallback() NOT IMPLEMENTED")
    }

    override fun getErrorLog() {
        Timber.e("MINI BXT118 SIM *** getErrorLog() NOT IMPLEMENTED")
    }

    override fun getProductId(): NlsProductID {
        return NlsProductID.NLS_BXT118_CONSOLE
    }

    override fun setErrorLogCallback(callback: ErrorLogAvailable?) {
        Timber.e("MINI BXT118 SIM *** setErrorLogCallback() NOT IMPLEMENTED")
    }

    override fun getMacAddress(callback: MacAddressCallback?) {
        callback?.onMacAddressAvailable("98:98:00:00")
    }

    override fun setSystemDataCallback(callback: SystemDataAvailable?) {
        Timber.d("MINI BXT118 SIM *** setSystemDataCallback")
    }

    override fun deregister() {
        Timber.e("MINI BXT118 SIM *** deregister() NOT IMPLEMENTED")
    }

    override fun setUserInteractionCallback(callback: UserInteractionCallback?) {
        Timber.e("MINI BXT118 SIM *** setUserInteractionCallback() NOT IMPLEMENTED")
    }

    override fun getSerialNumber() {
        Timber.e("MINI BXT118 SIM *** getSerialNumber() NOT IMPLEMENTED")
    }

    override fun setErrorCallback(callback: ErrorCallback<NlsErrorCondition>?) {
        Timber.e("MINI BXT118 SIM *** setErrorCallback() NOT IMPLEMENTED")
    }

    override fun setStreamingEnabled(enabled: Boolean) {
        Timber.e("MINI BXT118 SIM *** setStreamingEnabled() NOT IMPLEMENTED")
    }

    /**
     * Kept in console form for getSelectedProgramConfig, while activeConfig holds the app form
     * whose intervals drive the playback.
     */
    private var selectedConfig: BXTreadProgramConfig = ProgramConfigManual.get()

    private var activeConfig = ProgramConfigManual.get().toAppVersion()

    /**
     * Indexes activeConfig.intervals; it is reset to 0 on start and grows by one each time an
     * interval runs out, even past the last interval.
     */
    private var intervalIndex = 0

    var engineData = BXTreadEngineData()

    /**
     * Returns null once intervalIndex is past the end, which newEngineDataForInterval turns into
     * its fallback values.
     */
    private fun getActiveInterval() = activeConfig.intervals.getOrNull(intervalIndex)

    /**
     * Holds both playback timers so that startWorkout and stopWorkout can cancel them together.
     */
    private var workoutPlaybackDisposable = CompositeDisposable()
    /**
     * Burn rate is 16 plus 10 times a sine, so it swings between 6 and 26.
     */
    private val midBurnRate = 16.0
    private val range = 10.0
    private var burnRateMultiplier = 0.0
    /**
     * Six degrees per elapsed second, so the sine repeats every 60 seconds: at 15 s it is sin(90°)
     * = 1, giving a burn rate of 26.
     */
    private val periodScalar = 6
    private val STREAM_DATA_INTERVAL = 50L // in millis
    private val ENGINE_DATA_INTERVAL = 1L // in seconds
    private val MILLI_PER_SECOND = 1000.0
    private var accruedDistance = 0.0
    private var accruedCalories = 0.0

    private  val SPEED_MPH = 2.0
    private  val SECONDS_PER_MINUTE = 60.0
    private  val SECONDS_PER_HOUR = 3600.0

    /**
     * Does not cancel any running timers itself; startWorkout clears them before calling this.
     */
    fun startWorkoutDataPlayback() {
        Timber.d("MINI BXT118 SIM *** playing workout data ")
        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        consoleCallback?.onWorkoutStateChange(currentWorkoutState)
        intervalIndex = 0
        accruedDistance = 0.0
        accruedCalories = 0.0
        engineData = newEngineDataForInterval()

        Observable.interval(STREAM_DATA_INTERVAL, STREAM_DATA_INTERVAL, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                if(currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                    return@subscribe
                }
                val streamData = BXTreadStreamData()

                // The multiplier only changes on the one-second engine tick, so about 20 stream
                // ticks in a row carry the same burn rate.
                streamData.burnRate = midBurnRate + (range * burnRateMultiplier)
                // 1000 / 50 = 20 ticks per second, so each tick adds (2 / 3600) / 20 = 1/36000
                // mile and one second adds 2/3600 mile, a steady 2 mph.
                accruedDistance += (SPEED_MPH / SECONDS_PER_HOUR) / (MILLI_PER_SECOND/STREAM_DATA_INTERVAL)
                streamData.distanceInMiles = accruedDistance
                // At a burn rate of 16 each tick adds (16 / 60) / 20 ≈ 0.0133, so 16 calories
                // accrue per minute.
                accruedCalories += (streamData.burnRate / SECONDS_PER_MINUTE) / (MILLI_PER_SECOND/STREAM_DATA_INTERVAL)
                streamData.calories = accruedCalories
                // Reported speed follows the burn rate rather than the constant used for distance:
                // a burn rate of 16 gives 4.8.
                streamData.actualSpeedMPH = streamData.burnRate * 0.3

                consoleCallback?.onStreamDataAvailable(streamData)
            }
            .addTo(workoutPlaybackDisposable)

        Observable.interval(ENGINE_DATA_INTERVAL, ENGINE_DATA_INTERVAL, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                if(currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                    return@subscribe
                }
                // Elapsed time advances before the interval check, so it also counts the tick on
                // which an interval is swapped.
                engineData.elapsedTime = engineData.elapsedTime + ENGINE_DATA_INTERVAL.toInt()
                // burn rate oscillates around midBurnRate over the elapsed time
                burnRateMultiplier = Math.sin(periodScalar * Math.toRadians(engineData.elapsedTime.toDouble()))
                // A new engine data object only carries over the fields set in
                // newEngineDataForInterval. elapsedTime is copied over from the previous one.
                if(engineData.intervalStateTimeRemaining <= 0) {
                    // An interval set to 3 seconds reports 2, 1 and 0, then moves on at the fourth
                    // tick, so each interval lasts one tick longer than its timeInSeconds.
                    intervalIndex += 1
                    val elapsed = engineData.elapsedTime
                    engineData = newEngineDataForInterval()
                    engineData.elapsedTime = elapsed
                } else {
                    // Between interval changes the same engine data object is changed in place and
                    // sent again on every tick.
                    engineData.intervalStateTimeRemaining -= 1
                }

                // Listeners receive the live object, which the next tick changes again.
                consoleCallback?.onEngineData(engineData)
            }
            .addTo(workoutPlaybackDisposable)
    }

    private fun newEngineDataForInterval(): BXTreadEngineData {
        val engineData = BXTreadEngineData()

        engineData.subIntervalIndex = intervalIndex
        // Past the last interval, each new interval falls back to 25 seconds.
        engineData.intervalStateTimeRemaining =
                getActiveInterval()?.timeInSeconds ?: 25
        // This is null when there is no active interval, because the safe calls stop before
        // toConsoleVersion.
        engineData.intervalState =
                getActiveInterval()?.intervalState?.toConsoleVersion(
                        getActiveInterval()?.programInterval ?: 0,
                        selectedProgramConfig.intervalCount - 1,
                        true
                )

        return engineData
    }

    override fun stopWorkout() {
        // When reset() returns true, stop goes no further: the state, the callbacks and the
        // playback timers stay as they are.
        if(countdownManager.reset()) return
        Timber.d("MINI BXT118 SIM *** stopping workout data playback")
        if(currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED ||
                currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED
            // Listeners get COMPLETE, then STOPPED, then the workout data, and only after that is
            // the playback cancelled.
            consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE)
            consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_STOPPED)
            consoleCallback?.onWorkoutComplete(MiniBXT118WorkoutData())
            workoutPlaybackDisposable.clear()
        }
    }

    override fun startWorkout() {
        Timber.d("MINI BXT118 SIM *** startWorkout ")
        // Clearing first keeps a second start from leaving two sets of timers running.
        workoutPlaybackDisposable.clear()
        startWorkoutDataPlayback()
    }

    override fun resumeWorkout() {
        Timber.d("MINI BXT118 SIM *** resumeWorkout")
        // The state does not change here; it changes only when the countdown completes, in
        // resumeWorkoutInernal.
        countdownManager.start()
    }

    private fun resumeWorkoutInernal() {
        Timber.d("MINI BXT118 SIM *** resumeWorkoutInternal")
        // A countdown that completes while the workout is running or stopped changes nothing.
        if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED){
            return
        }

        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        consoleCallback?.onWorkoutStateChange(currentWorkoutState)
    }

    override fun getSelectedProgramConfig(): BXTreadProgramConfig {
        Timber.d("MINI BXT118 SIM *** getSelectedProgramConfig not implemented ")
        return selectedConfig
    }

    override fun pauseWorkout() {
        Timber.d("MINI BXT118 SIM *** pauseWorkout ")
        // Cancels any pending resume countdown, even when the workout is not running and no pause
        // happens.
        countdownManager.reset()
        if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING){
            return
        }

        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED
        consoleCallback?.onWorkoutStateChange(currentWorkoutState)
    }

    override fun setProgramConfig(programConfig: BXTreadProgramConfig?) {
        // A null config falls back to the manual program, and the app form is rebuilt so later
        // intervals follow the new config; intervalIndex is not reset here.
        selectedConfig = programConfig ?: ProgramConfigManual.get()
        activeConfig = selectedConfig.toAppVersion()
        Timber.d("MINI BXT118 SIM *** setProgramConfig  ${activeConfig.programId} ")
    }

    override fun getProgramConfigList(): List<BXTreadProgramConfig> {
        Timber.d("MINI BXT118 SIM *** getProgramConfigList not implemented ")
        return ArrayList()
    }

    override fun getWorkoutState(): NlsWorkoutState {
        Timber.d("MINI BXT118 SIM *** getWorkoutState not implemented ")
        return NlsWorkoutState.NLS_WORKOUT_RUNNING
    }

    override fun connectToConsole(scanData: ScanData?, connectionCallback: ConnectionCallback<WiredConnectionState>?) {}

    override fun setConnectionCallback(callback: ConnectionCallback<WiredConnectionState>?) {}

    override fun setEngineDataCallback(callback: EngineDataCallback<BXTreadEngineData>?) {}

    override fun setProgramConfigChangedCallback(callback: ProgramConfigChangedCallback<BXTreadProgramConfig>?) {}

    override fun setStreamDataCallback(callback: StreamDataCallback<BXTreadStreamData>?) {}

    override fun setWorkoutComplete(callback: WorkoutCompleteCallback<BXTreadWorkoutData>?) {}

    override fun setWorkoutRecordCallback(callback: WorkoutRecordCallback<BXTreadWorkoutData>?) {}

    override fun setWorkoutStateChangeCallback(callback: WorkoutStateChangeCallback?) {}

    override fun workoutReady(): Int {
        return NlsFwErrorType.NONE
    }
}
