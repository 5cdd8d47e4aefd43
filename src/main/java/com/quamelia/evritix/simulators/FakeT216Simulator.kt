/*
 * Simulates a T216 treadmill console with no hardware, acting as its legacy console, BLE
 * connection and controllable workout. Connection changes are sent to the stored connection
 * callback after fixed delays on the io scheduler. Workout control calls move one state field
 * between stopped, running and paused, and report each change to the state callback. Starting a
 * workout begins a one-second tick stream that builds stream data from the tick count and a speed
 * re-rolled every ten ticks; stopping clears that subscription. Callbacks are read at the moment
 * of each event, so one set late misses what came before.
 */
package com.quamelia.evritix.simulators

import android.app.PendingIntent

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.einstein.Console.Legacy.T216T116.Constants.T216T116ProgramId
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116WorkoutData
import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigManual
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable
import com.quamelia.einstein.MIP2.Callbacks.UserDataCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback
import com.quamelia.einstein.MIP2.Constants.BleConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState
import com.quamelia.einstein.MIP2.DataTypes.EngineData
import com.quamelia.einstein.MIP2.Interfaces.BleConnection
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout
import com.quamelia.einstein.MIP2.Interfaces.LegacyConsole
import com.quamelia.einstein.MIP2.Scanner.ScanData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import timber.log.Timber

class FakeT216Simulator : LegacyConsole<T216T116WorkoutData>, BleConnection<T216T116StreamData, EngineData, T216T116WorkoutData>,
    ControllableWorkout<BXTreadProgramConfig> {
    /**
     * Raw config from the last setProgramConfig call; null stands for manual, both here and in
     * getProgramId.
     */
    private var consoleConfig: BXTreadProgramConfig? = null
    /**
     * Index into activeConfig.intervals; activeInterval gives null when it is out of range.
     */
    private var intervalIndex: Int = 0

    var workoutStateCallback: WorkoutStateChangeCallback? = null

    override fun setErrorCallback(callback: ErrorCallback<NlsErrorCondition>?) {}

    override fun setStreamDataCallback(callback: StreamDataCallback<T216T116StreamData>?) {
        this.streamCallback = callback
    }

    override fun setWorkoutStateChangeCallback(callback: WorkoutStateChangeCallback?) {
        this.workoutStateCallback = callback
    }

    override fun setWorkoutRecordAvailable(callback: WorkoutRecordCallback<T216T116WorkoutData>?) {}


    /**
     * CONNECTING is reported at once on the caller's thread, and CONNECTED two seconds later on an
     * io thread. The delayed step reads the connCallback field, so a setConnectionCallback call in
     * between changes who gets CONNECTED.
     */
    override fun connectToConsole(scanData: ScanData?, callback: ConnectionCallback<BleConnectionState>?) {
        this.connCallback = callback
        callback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTING)
        Completable.timer(2, TimeUnit.SECONDS)
            .andThen(Completable.fromAction {
                connCallback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTED)
            })
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { }, onComplete = { })
    }

    /**
     * DISCONNECTED goes to whatever connCallback holds after one second; the workout playback is
     * left running.
     */
    override fun disconnect() {
        Completable.timer(1, TimeUnit.SECONDS)
            .andThen(Completable.fromAction {
                connCallback?.onConnectionStateChanged(BleConnectionState.NLS_DISCONNECTED)
            })
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The raw config is kept for getSelectedProgramConfig, and a null config falls back to the
     * manual program before it is converted to the app's own config type.
     */
    override fun setProgramConfig(config: BXTreadProgramConfig?) {
        this.consoleConfig = config
        activeConfig = (config ?: ProgramConfigManual.get()).toAppVersion()
    }

    override fun setPendingIntent(p0: PendingIntent?) {
        // not used in sim env
    }

    /**
     * Acts only from paused or running. COMPLETE is reported before STOPPED, then an empty workout
     * record goes out. clear() disposes the ticker but leaves the container usable, so its size
     * drops to zero and a later start can play again.
     */
    override fun stopWorkout() {
        if (currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED || currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED
            workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE)
            workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_STOPPED)
            workoutCompleteCallback?.onWorkoutComplete(T216T116WorkoutData())
            workoutPlaybackDisposable.clear()
        }
    }

    /**
     * Ignored unless running, so a second pause sends no duplicate event.
     */
    override fun pauseWorkout() {
        if (currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED
            workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_PAUSED)
        }
    }


    /**
     * Ignored unless paused; it only changes the state and notifies.
     */
    override fun resumeWorkout() {
        if (currentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
            workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_RUNNING)
        }
    }

    override fun startWorkout() {
        startWorkoutDataPlayback()
    }

    override fun setUserDataAvailableCallback(p0: UserDataCallback<*>) {}

    override fun getSystemInfo() {}

    override fun getUserData(id: Int) {}

    override fun getWorkoutRecord(userId: Int, recordId: Int) {}

    override fun setProgramConfigChangedCallback(callback: ProgramConfigChangedCallback<BXTreadProgramConfig>?) {}

    /**
     * A fresh empty list on each call.
     */
    override fun getProgramConfigList(): List<BXTreadProgramConfig> = ArrayList()

    /**
     * Never null: with no stored config the manual default is built each time.
     */
    override fun getSelectedProgramConfig(): BXTreadProgramConfig = consoleConfig ?: ProgramConfigManual.get()

    override fun setFwErrorCallback(callback: FwErrorCallback?) {
        this.firmwareErrorCallback = callback
    }

    override fun setEngineDataCallback(callback: EngineDataCallback<EngineData>?) {}

    override fun deregister() {}

    override fun setSystemDataCallback(callback: SystemDataAvailable?) {
        this.sysDataCallback = callback
    }

    override fun setConnectionCallback(callback: ConnectionCallback<BleConnectionState>?) {
        this.connCallback = callback
    }

    /**
     * Fixed id, whatever device was scanned.
     */
    override fun getProductId(): NlsProductID = NlsProductID.NLS_T216_326_CONSOLE
    override fun setWorkoutRecordCallback(callback: WorkoutRecordCallback<T216T116WorkoutData>?) {
        // no op
    }

    override fun setWorkoutComplete(callback: WorkoutCompleteCallback<T216T116WorkoutData>?) {
        workoutCompleteCallback = callback
    }

    override fun setStreamingEnabled(enable: Boolean) {
        // NOOP
    }

    override fun getWorkoutState(): NlsWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING

    override fun workoutReady(): Int = NlsFwErrorType.NONE


    /**
     * Read by the stop, pause and resume guards; startWorkoutDataPlayback sets it to running.
     */
    var currentWorkoutState: NlsWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED

    /**
     * Holds the tick subscription; a size of one or more marks playback as already active.
     */
    var workoutPlaybackDisposable = CompositeDisposable()

    /**
     * State and the RUNNING event are set before the guard, so a second start while playing sends
     * RUNNING again but adds no second timer.
     */
    private fun startWorkoutDataPlayback() {
        currentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_RUNNING)
        Timber.d("MOCK TREADMILL*** playing workout data ")
        val tickTimer: Observable<Long>
        var newSpeed = 2.0

        if (workoutPlaybackDisposable.size() >= 1) return
        // Initial delay and period are both one second, so the first value, 0, arrives after one
        // second, then 1, 2 and so on.
        tickTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        tickTimer.subscribe {

            val streamData = T216T116StreamData(null)

            streamData.programId = getProgramId(consoleConfig)
            streamData.activeTime = it.toDouble()
            streamData.elapsedTime = it.toDouble()
            streamData.incline = 1
            // Calories and burn rate use the speed from before this tick's re-roll. At tick 0 with
            // the starting 2.0, calories are 10.0 and burnRate 3.0, while speed already holds the
            // new draw in 0 to 14.
            streamData.calories = (5 * newSpeed)
            streamData.burnRate = (newSpeed * 1.5)
            // pick a new random speed every 10 seconds
            if (it % 10 == 0L) newSpeed = Random.nextInt(0, 15).toDouble()

            // Speed changes only on ticks 0, 10, 20 and so on, so each value lasts ten packets.
            streamData.speed = newSpeed

            streamCallback?.onStreamDataAvailable(streamData)

        }.addTo(workoutPlaybackDisposable)
    }


    /**
     * The when is an expression, so it must cover every program id; a new BXTProgramId value needs
     * a branch here. A null config and manual both map to MANUAL, and the last five ids share
     * CUSTOM.
     */
    private fun getProgramId(consoleConfig: BXTreadProgramConfig?): T216T116ProgramId {
        return when (consoleConfig?.programId) {
            BXTProgramId.NLS_MANUAL, null -> T216T116ProgramId.MANUAL
            BXTProgramId.NLS_CAL_BURN -> T216T116ProgramId.CALORIE_BURN
            BXTProgramId.NLS_FAT_BURN -> T216T116ProgramId.FAT_BURN
            BXTProgramId.NLS_8_MIN -> T216T116ProgramId.EIGHT_MIN_INTERVAL
            BXTProgramId.NLS_16_MIN -> T216T116ProgramId.SIXTEEN_MIN_INTERVAL
            BXTProgramId.NLS_5K -> T216T116ProgramId.FIVE_K
            BXTProgramId.NLS_STRENGTH -> T216T116ProgramId.STRENGTH
            BXTProgramId.NLS_TM_PROG_ETW_FRAMES,
            BXTProgramId.NLS_ENDURANCE,
            BXTProgramId.NLS_STAIRS,
            BXTProgramId.NLS_HEART_HEALTH,
            BXTProgramId.NLS_300_CALORIE_GOAL -> T216T116ProgramId.CUSTOM
        }
    }

    /**
     * Starts as the converted manual program and is replaced on each setProgramConfig.
     */
    private var activeConfig: WorkoutProgramConfig = ProgramConfigManual.get().toAppVersion()

    private val activeInterval: WorkoutInterval?
        get() = activeConfig.intervals.getOrNull(intervalIndex)

    var sysDataCallback: SystemDataAvailable? = null

    /**
     * Shared by connectToConsole, which overwrites it, and by setConnectionCallback and
     * disconnect.
     */
    var connCallback: ConnectionCallback<BleConnectionState>? = null

    var streamCallback: StreamDataCallback<T216T116StreamData>? = null

    var workoutCompleteCallback: WorkoutCompleteCallback<T216T116WorkoutData>? = null

    var firmwareErrorCallback: FwErrorCallback? = null
}
