/*
 * Reports itself as a C7 console and plays back synthetic workout data instead of reading a
 * device. The three-argument connectToConsole stores the callback and reports connecting, then
 * connected 50 ms later. startWorkout then runs two timers on the io scheduler. One sends stream
 * data every 50 ms, and the other moves engine data through the active program's intervals once
 * per second. Both timers share engineData, burnRateMultiplier and the accrued totals, and they
 * emit only while currentWorkoutState is running, so pause and resume just switch that state.
 * stopWorkout reports complete and then stopped, sends a summary and disposes the timers.
 */
package com.quamelia.evritix.simulators

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.extensions.toConsoleVersion
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10EngineData
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10StreamData
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10WorkoutData
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual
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

import java.lang.Math.toRadians
import java.util.concurrent.TimeUnit
import kotlin.math.sin

import timber.log.Timber

/**
 * The setters that take separate engine, stream, completion or state callbacks ignore their
 * argument, so only the WiredConsoleCallback given to the three-argument connectToConsole ever
 * receives events.
 */
class MiniC7Simulator : BasicConsole<WiredConnectionState>, WiredConnection<C9C10StreamData, C9C10EngineData, C9C10WorkoutData>,
        ControllableWorkout<CBikesProgramConfig> {

    /**
     * Every event goes through this field; while it is null the timers still run and update state,
     * but nothing is delivered.
     */
    private var consoleCallback: WiredConsoleCallback<C9C10StreamData, C9C10EngineData, C9C10WorkoutData, ProgramConfig<*>>? = null

    /**
     * Raw config as last passed to setProgramConfig; getSelectedProgramConfig falls back to the
     * manual program while this is null.
     */
    private var consoleConfig: CBikesProgramConfig? = null

    /**
     * Holds both playback timers; clear() disposes them but leaves the container usable, so a
     * later start can add new timers to it.
     */
    private var workoutPlaybackDisposable = CompositeDisposable()
    /**
     * Both timer bodies test this on every tick, so pausing suppresses output without disposing
     * the timers.
     */
    private var currentWorkoutState: NlsWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED

    /**
     * App-side copy of the program whose intervals drive engine data; it is read whenever a new
     * engine data object is built.
     */
    private var activeConfig: WorkoutProgramConfig = ProgramConfigManual.get().toAppVersion()

    /**
     * Mutated in place each second and passed to onEngineData each time, then replaced by a fresh
     * object when an interval runs out.
     */
    var engineData: C9C10EngineData = C9C10EngineData()

    /**
     * Burn rate is 16 + 10 * sin(6 * t degrees), so it swings between 6 and 26 with a 60-second
     * period; at t = 15 s the sine is 1 and the burn rate is 26.
     */
    private val midBurnRate = 16.0
    private val range = 10.0
    private val periodScalar = 6

    /**
     * Stream period in milliseconds; 1000 / 50 = 20 ticks per second also converts per-second
     * rates into per-tick steps.
     */
    private val STREAM_DATA_INTERVAL = 50L
    /**
     * Engine period in seconds, also used as the elapsedTime step per engine tick.
     */
    private val ENGINE_DATA_INTERVAL = 1L

    /**
     * Zeroed on each start, grown by every running stream tick, and given one extra step by
     * stopWorkout.
     */
    private var accruedCalories = 0.0
    private var accruedDistance = 0.0

    private val MILLI_PER_SECOND = 1000.0
    /**
     * Fixed speed; each 50 ms tick adds 20 / 3600 / 20 ≈ 0.000278 to distance, so one unit takes
     * three minutes.
     */
    private val SPEED_MPH = 20.0
    private val SECONDS_PER_MINUTE = 60.0

    private val SECONDS_PER_HOUR = 3600.0

    /**
     * Written by the engine timer and read by the stream timer, so burn rate changes in one-second
     * steps although samples arrive every 50 ms.
     */
    private var burnRateMultiplier = 0.0

    /**
     * Index into activeConfig.intervals; once it passes the last interval, getActiveInterval
     * yields null and defaults apply.
     */
    private var intervalIndex: Int = 0

    private fun getActiveInterval(): WorkoutInterval? {
        // Returns null instead of throwing when the index is outside the list.
        return activeConfig.intervals.elementAtOrNull(intervalIndex)
    }

    fun startWorkoutDataPlayback(){

        Timber.d( "MINI C7 SIM *** playing workout data ")

        // The state is set before the timers exist, so their first ticks already pass the running
        // check.
        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_RUNNING)

        // Disposes timers from any earlier run, so starting twice does not double the tick rate.
        workoutPlaybackDisposable.clear()
        intervalIndex = 0
        accruedDistance = 0.0
        accruedCalories = 0.0

        // Built after intervalIndex is reset to 0, so it takes the first interval's duration.
        engineData = newEngineDataForInterval()

        val streamDisposable =
                Observable.interval(STREAM_DATA_INTERVAL, STREAM_DATA_INTERVAL, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            // Ticks keep arriving while paused or stopped and are dropped here.
                            if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                                return@subscribe
                            }

                            val streamData = C9C10StreamData()
                            // elapsedTime changes only on the engine timer, so about twenty
                            // consecutive samples carry the same value.
                            streamData.elapsedTime = engineData.elapsedTime.toDouble()
                            // With a multiplier of 0.5 this gives 16 + 10 * 0.5 = 21.
                            streamData.burnRate = midBurnRate + (range * burnRateMultiplier)
                            accruedDistance += (SPEED_MPH / SECONDS_PER_HOUR) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
                            streamData.distance = accruedDistance
                            // Burn rate is treated as per minute: at 16, each tick adds 16 / 60 /
                            // 20 ≈ 0.0133, which is 16 per minute.
                            accruedCalories += (streamData.burnRate / SECONDS_PER_MINUTE) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
                            streamData.calories = accruedCalories
                            // Cadence follows the burn rate, giving 48 at the mid value.
                            streamData.cadence = streamData.burnRate * 3

                            consoleCallback?.onStreamDataAvailable(streamData)
                        }
        streamDisposable.addTo(workoutPlaybackDisposable)

        val engineDisposable =
                Observable.interval(ENGINE_DATA_INTERVAL, ENGINE_DATA_INTERVAL, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            if (currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                                return@subscribe
                            }

                            engineData.elapsedTime += ENGINE_DATA_INTERVAL.toInt()
                            // Burn rate oscillates sinusoidally around midBurnRate over elapsed time
                            burnRateMultiplier = sin(periodScalar * toRadians(engineData.elapsedTime.toDouble()))

                            // An interval starting at N seconds remaining decrements to 0 and
                            // advances on the following tick. That spans N + 1 ticks. The
                            // replacement carries elapsedTime over from the previous object.
                            if (engineData.intervalStateTimeRemaining <= 0) {
                                // Past the last interval the new object gets 25 seconds and a null
                                // intervalState, so playback continues until stopWorkout.
                                intervalIndex++
                                val elapsed = engineData.elapsedTime
                                engineData = newEngineDataForInterval()
                                // The fresh object starts at zero elapsed time, so the old value
                                // must be copied back before it is sent.
                                engineData.elapsedTime = elapsed
                            } else {
                                engineData.intervalStateTimeRemaining--
                            }

                            // Sent on every running tick, including the tick that switches to the
                            // next interval.
                            consoleCallback?.onEngineData(engineData)
                        }
        engineDisposable.addTo(workoutPlaybackDisposable)
    }

    /**
     * Reads intervalIndex and activeConfig, so callers must update the index first; with no
     * matching interval the duration defaults to 25 seconds.
     */
    private fun newEngineDataForInterval() : C9C10EngineData {
        val newEngineData = C9C10EngineData()
        newEngineData.subIntervalIndex = intervalIndex
        newEngineData.intervalStateTimeRemaining = getActiveInterval()?.timeInSeconds ?: 25
        // The last index passed comes from selectedProgramConfig, which is consoleConfig or the
        // manual program, not from activeConfig.
        newEngineData.intervalState = getActiveInterval()?.intervalState?.toConsoleVersion(getActiveInterval()?.programInterval ?: 0, selectedProgramConfig.intervalCount -1, false)
        return newEngineData
    }

    override fun setProgramConfigChangedCallback(callback: ProgramConfigChangedCallback<CBikesProgramConfig>?) {
        Timber.d("MINI C7 SIM *** setProgramConfigChangedCallback not implemented ")
    }

    override fun stopWorkout() {
        Timber.d( "MINI C7 SIM *** stopping workout data playback")
        // Works only from paused or running, so a repeated stop returns early and completion is
        // reported once.
        if(currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED && currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            return
        }
        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED

        // Complete is reported before stopped.
        consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE)
        consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_STOPPED)

        val workoutData = MiniC7WorkoutData()

        workoutData.elapsedTimeInSeconds = engineData.elapsedTime
        // The summary uses the mid burn rate rather than an average of the streamed samples.
        workoutData.avgBurnRate = midBurnRate
        // Adds one more stream tick's worth of distance, and of calories at the mid burn rate,
        // before reporting the totals.
        accruedDistance += (SPEED_MPH / SECONDS_PER_HOUR) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
        workoutData.totalDistance = accruedDistance
        accruedCalories += (midBurnRate / SECONDS_PER_MINUTE) / (MILLI_PER_SECOND / STREAM_DATA_INTERVAL)
        workoutData.calories = accruedCalories
        workoutData.avgCadence = midBurnRate * 3
        consoleCallback?.onWorkoutComplete(workoutData)

        // Timers are disposed last; since the state is already stopped, any tick in between is
        // skipped.
        workoutPlaybackDisposable.clear()
    }

    override fun setFwErrorCallback(fwErrorCallback: FwErrorCallback?) {
        Timber.e("MINI C7 SIM *** setFwErrorCallback() NOT IMPLEMENTED")
    }

    override fun getSystemInfo() {
        Timber.e("MINI C7 SIM *** getSystemInfo() NOT IMPLEMENTED")
    }

    override fun setEepromReadCallback(callback: StringCallback?) {
        Timber.e("MINI C7 SIM *** setEepromReadCallback() NOT IMPLEMENTED")
    }

    override fun getErrorLog() {
        Timber.e("MINI C7 SIM *** getErrorLog() NOT IMPLEMENTED")
    }

    override fun setConnectionCallback(callback: ConnectionCallback<WiredConnectionState>?) {
    }

    override fun getProductId(): NlsProductID {
        return NlsProductID.NLS_C7_CONSOLE
    }

    override fun setErrorLogCallback(callback: ErrorLogAvailable?) {
        Timber.e("MINI C7 SIM *** setErrorLogCallback() NOT IMPLEMENTED")
    }

    override fun getMacAddress(callback: MacAddressCallback?) {
        // Answers immediately with the same fixed address that MiniC7SimulatorScanData advertises.
        callback?.onMacAddressAvailable("98:98:00:00")
    }

    override fun setSystemDataCallback(callback: SystemDataAvailable?) {
        Timber.d("MINI C7 SIM *** setSystemDataCallback")
    }

    override fun deregister() {
        Timber.e("MINI C7 SIM *** deregister() NOT IMPLEMENTED")
        // Disposes the playback timers but leaves currentWorkoutState and consoleCallback
        // unchanged.
        workoutPlaybackDisposable.clear()
    }

    override fun setUserInteractionCallback(callback: UserInteractionCallback?) {
        Timber.e("MINI C7 SIM *** setUserInteractionCallback() NOT IMPLEMENTED")
    }

    override fun getSerialNumber() {
        Timber.e("MINI C7 SIM *** getSerialNumber() NOT IMPLEMENTED")
    }

    override fun setErrorCallback(callback: ErrorCallback<NlsErrorCondition>?) {
        Timber.e("MINI C7 SIM *** setErrorCallback() NOT IMPLEMENTED")
    }

    override fun setStreamingEnabled(appStreaming: Boolean) {
        Timber.e("MINI C7 SIM *** setStreamingEnabled() NOT IMPLEMENTED")
    }

    /**
     * The argument is discarded; engine data reaches listeners only through consoleCallback.
     */
    override fun setEngineDataCallback(callback: EngineDataCallback<C9C10EngineData>?) {
    }

    override fun setWorkoutComplete(callback: WorkoutCompleteCallback<C9C10WorkoutData>?) {
    }

    override fun setWorkoutRecordCallback(callback: WorkoutRecordCallback<C9C10WorkoutData>?) {
    }

    override fun setStreamDataCallback(callback: StreamDataCallback<C9C10StreamData>?) {
    }

    override fun setWorkoutStateChangeCallback(callback: WorkoutStateChangeCallback?) {
    }

    override fun workoutReady() : Int {
        // Always reports no error, so a workout can start at once.
        return NlsFwErrorType.NONE
    }

    /**
     * This overload does nothing; only the overload that takes a WiredConsoleCallback connects.
     */
    override fun connectToConsole(scanData: ScanData?, callback: ConnectionCallback<WiredConnectionState>?) {
    }

    override fun connectToConsole(scanData: ScanData, callback: WiredConsoleCallback<C9C10StreamData, C9C10EngineData, C9C10WorkoutData, ProgramConfig<*>>?, retry: Boolean) {
        consoleCallback = callback

        // Connecting is sent on the caller's thread, and connected follows on an io thread after
        // 50 ms; the subscription is not kept, so deregister cannot cancel it.
        consoleCallback?.onConnectionStateChanged(WiredConnectionState.NLS_CONNECTING)

        Completable.timer(50, TimeUnit.MILLISECONDS)
            .andThen(
                Completable.fromAction {
                    consoleCallback?.onConnectionStateChanged(WiredConnectionState.NLS_CONNECTED)
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e("MINI C7 SIM *** connection error ${it.message}") },
                onComplete = { Timber.d("MINI C7 SIM *** connected") }
            )
    }

    override fun getSelectedProgramConfig(): CBikesProgramConfig {
        Timber.d("MINI C7 SIM *** getSelectedProgramConfig not implemented ")
        return consoleConfig ?: ProgramConfigManual.get()
    }

    override fun pauseWorkout() {
        Timber.d("MINI C7 SIM *** pauseWorkout ")

        if(currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            return
        }

        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED
        consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_PAUSED)
    }

    override fun startWorkout() {
        Timber.d("MINI C7 SIM *** startWorkout ")
        // There is no state check, so calling this while running restarts from the first interval
        // with zeroed totals.
        startWorkoutDataPlayback()
    }

    override fun resumeWorkout() {
        Timber.d("MINI C7 SIM *** resumeWorkout")

        // Resumes only from paused; when stopped, the caller must use startWorkout instead.
        if(currentWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            return
        }

        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        consoleCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_RUNNING)
    }

    override fun setProgramConfig(program: CBikesProgramConfig?) {
        consoleConfig = program
        // A null program falls back to the manual program; a running workout picks up the new
        // intervals only at its next interval change or restart.
        activeConfig = if(program != null) {
            program.toAppVersion()
        } else {
            ProgramConfigManual.get().toAppVersion()
        }
        Timber.d("MINI C7 SIM *** setProgramConfig  ${activeConfig.programId} ")
    }

    override fun getProgramConfigList(): MutableList<CBikesProgramConfig> {
        Timber.d("MINI C7 SIM *** getProgramConfigList not implemented ")
        return mutableListOf()
    }

    override fun getWorkoutState(): NlsWorkoutState {
        Timber.d("MINI C7 SIM *** getWorkoutState not implemented ")
        // Returns running regardless of currentWorkoutState.
        return NlsWorkoutState.NLS_WORKOUT_RUNNING
    }
}
