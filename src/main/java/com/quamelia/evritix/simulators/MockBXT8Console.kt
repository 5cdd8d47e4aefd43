/*
 * Simulates a BXT8 treadmill console behind the same connection, workout-control and
 * legacy-console interfaces as a real one, so the app can run without hardware. Connection changes
 * are reported through the registered callback after short Rx timers. Starting a workout launches
 * a one-second tick that makes up speed, heart rate and burn rate, folds them into the running
 * stats and pushes a stream sample. Stopping, or asking for a workout record, turns those same
 * stats into one workout-data object. Ticks and the synchronized control methods lock on the same
 * instance, so a record never reads half-updated stats; callbacks should be registered before
 * connecting or starting a workout.
 */
package com.quamelia.evritix.simulators

import android.app.PendingIntent

import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.einstein.Comm.BLE.PIC
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.Constants.BXT8BXT9ProgramId
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9StreamData
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9UserData
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9WorkoutData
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
import com.quamelia.einstein.MIP2.DataTypes.SystemData
import com.quamelia.einstein.MIP2.Interfaces.BleConnection
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout
import com.quamelia.einstein.MIP2.Interfaces.LegacyConsole
import com.quamelia.einstein.MIP2.Scanner.ScanData
import com.quamelia.einstein.Util.Average

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.random.Random

import org.joda.time.DateTime

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Every stat field below is written only inside the tick's synchronized block or inside the
 * playback reset, and read by createWorkoutData.
 */
class MockBXT8Console : BleConnection<BXT8BXT9StreamData, EngineData, BXT8BXT9WorkoutData>, ControllableWorkout<BXTreadProgramConfig>, LegacyConsole<BXT8BXT9WorkoutData> {

    var connCallback: ConnectionCallback<BleConnectionState>? = null
    var streamCallback: StreamDataCallback<BXT8BXT9StreamData>? = null
    var workoutCompleteCallback: WorkoutCompleteCallback<BXT8BXT9WorkoutData>? = null
    var firmwareErrorCallback: FwErrorCallback? = null
    var workoutStateCallback: WorkoutStateChangeCallback? = null
    /**
     * Holds only the connect timer; the workout tick lives in workoutPlaybackDisposable instead,
     * so stopping a workout does not cancel a pending connect.
     */
    val compositeDisposable = CompositeDisposable()
    private var sysDataCallback: SystemDataAvailable? = null
    private var engineDataCallback: EngineDataCallback<EngineData>? = null
    private var userDataCallback: UserDataCallback<BXT8BXT9UserData>? = null
    /**
     * Last sample sent to the stream callback; it carries the running calorie total that the next
     * tick and createWorkoutData build on.
     */
    private var streamData: BXT8BXT9StreamData? = null
    /**
     * Starts STOPPED; the control methods switch on it, and each tick checks it to decide whether
     * active time and distance grow.
     */
    private var workoutState: NlsWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED
    /**
     * Null means no program was chosen, which getProgramIdFromConsole's callers treat as MANUAL.
     */
    private var consoleConfig: BXTreadProgramConfig? = null
    private var activeConfig : WorkoutProgramConfig? = null

    //workout stat computations
    private var totalActiveTime = 0.0
    /**
     * Accumulates speed per second divided by 3600, so it is in the speed's per-hour distance
     * unit.
     */
    private var distance = 0.0
    private var totalElapsedTime = 0.0
    private var currentSpeed = 0.0
    private var averageSpeed = Average(0.0)
    private var averageHeartRate = Average(0)
    private var averageBurnRate = Average(0.0)
    private var averageIncline = Average(0)
    private var maxHeartRate = 0
    private var maxBurnRate = 0.0

    //callbacks
    private var workoutRecordCallback: WorkoutRecordCallback<BXT8BXT9WorkoutData>? = null
    /**
     * Kept apart from compositeDisposable so stopWorkoutDataPlayback can clear just the tick;
     * clear() leaves it usable for the next workout.
     */
    private var workoutPlaybackDisposable = CompositeDisposable()

    override fun connectToConsole(
        scanData: ScanData,
        callback: ConnectionCallback<BleConnectionState>?
    ) {
        // Stored in the field so the delayed CONNECTED goes to whichever callback is registered
        // when the timer fires, while CONNECTING goes right away on the caller's thread. scanData
        // is not used.
        connCallback = callback
        Timber.d("connectToConsole emitting connecting")
        callback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTING)
        Completable.timer(2, TimeUnit.SECONDS)
            .andThen(
                Completable.fromAction {
                    Timber.d("emitting connected")
                    connCallback?.onConnectionStateChanged(BleConnectionState.NLS_CONNECTED)
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { Timber.d("timer to emit connected complete ") },
                onError = { Timber.d("timer to emit connected error ") }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Reports DISCONNECTED after one second; it does not touch workoutState or stop a running
     * playback tick.
     */
    override fun disconnect() {
        Completable.timer(1, TimeUnit.SECONDS)
            .andThen(
                Completable.fromAction {
                    connCallback?.onConnectionStateChanged(BleConnectionState.NLS_DISCONNECTED)
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun setSystemDataCallback(callback: SystemDataAvailable?) {
        sysDataCallback = callback
    }

    override fun setConnectionCallback(callback: ConnectionCallback<BleConnectionState>?) {
        connCallback = callback
    }

    override fun setStreamDataCallback(callback: StreamDataCallback<BXT8BXT9StreamData>?) {
        streamCallback = callback
    }

    override fun setFwErrorCallback(callback: FwErrorCallback?) {
        firmwareErrorCallback = callback
    }

    /**
     * Called only from startWorkout when the state is neither RUNNING nor PAUSED; it wipes every
     * stat, including the stored last sample, so calories restart at zero.
     */
    private fun startWorkoutDataPlayback() {
        averageSpeed = Average(0.0)
        averageHeartRate = Average(0)
        averageBurnRate = Average(0.0)
        averageIncline = Average(0)
        maxBurnRate = 0.0
        maxHeartRate = 0
        distance = 0.0
        totalActiveTime = 0.0
        totalElapsedTime = 0.0
        currentSpeed = 0.0
        streamData = null
        Timber.d("MOCK BXT8*** playing workout data ")
        workoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        // The state change is reported before the first tick, which comes one second later.
        workoutStateCallback?.onWorkoutStateChange(workoutState)
        // The interval runs on RxJava's computation scheduler by default, so ticks, and the stream
        // callback they call, run on a background thread.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribe { iteration -> synchronized(this) {
                // Elapsed time grows on every tick, paused or not; active time only while RUNNING.
                totalElapsedTime += 1.0
                if (workoutState === NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                    totalActiveTime += 1.0
                }
                // Iteration starts at 0, so the first tick picks a speed and a new one comes every
                // 10 seconds; nextInt(2, 15) gives 2 to 14.
                if (iteration % 10 == 0L) {
                    currentSpeed = Random.nextInt(2, 15).toDouble()
                }
                // Example: speed 10 gives burn rate 15 and adds 5 calories this tick.
                val burnRate = currentSpeed * 1.5
                averageBurnRate.addSample(burnRate)
                averageSpeed.addSample(currentSpeed)
                // Averages and calories keep taking samples while paused; only active time and
                // distance stop.
                averageIncline.addSample(1)

                val seed = System.currentTimeMillis()
                // A generator seeded from the clock each tick yields a heart rate from 60 to 124.
                val heartRate = Random(seed).nextInt(60, 125)
                averageHeartRate.addSample(heartRate)
                maxBurnRate = max(maxBurnRate, burnRate)
                maxHeartRate = max(maxHeartRate, heartRate)
                // This local shadows the field, which is why the old sample is reached through
                // this.streamData.
                val streamData = BXT8BXT9StreamData(null)
                streamData.programId = getProgramIdFromConsole() ?: BXT8BXT9ProgramId.MANUAL
                streamData.activeTime = totalActiveTime
                streamData.elapsedTime = totalElapsedTime
                streamData.incline = 1
                streamData.calories = (this.streamData?.calories ?: 0.0) + currentSpeed * 0.5
                streamData.burnRate = burnRate
                streamData.speed = currentSpeed
                // At speed 10, each RUNNING second adds 10 / 3600 ≈ 0.00278; a PAUSED second
                // multiplies by 0 and adds nothing.
                distance += currentSpeed * (if (workoutState === NlsWorkoutState.NLS_WORKOUT_RUNNING) 1 else 0) / 3600f
                streamData.heartRate = heartRate
                streamCallback?.onStreamDataAvailable(streamData)
                // Saved after the callback so the next tick and createWorkoutData see this
                // sample's calorie total.
                this.streamData = streamData
            } }.addTo(workoutPlaybackDisposable)
    }

    /**
     * Maps the tread program id of the chosen config onto the BXT8 id; STAIRS, HEART_HEALTH and
     * ETW_FRAMES map to MANUAL. An id not listed here throws NoWhenBranchMatchedException.
     */
    private fun getProgramIdFromConsole(): BXT8BXT9ProgramId? {
        val bxTreadProgramId = consoleConfig?.mTreadProgramId
        var programId: BXT8BXT9ProgramId?
        when (bxTreadProgramId) {
            BXTProgramId.NLS_MANUAL -> {
                programId = BXT8BXT9ProgramId.MANUAL
            }
            BXTProgramId.NLS_FAT_BURN -> {
                programId = BXT8BXT9ProgramId.FAT_BURN
            }
            BXTProgramId.NLS_16_MIN -> {
                programId = BXT8BXT9ProgramId.SIXTEEN_MIN_INTERVAL
            }
            BXTProgramId.NLS_5K -> {
                programId = BXT8BXT9ProgramId.FIVE_K
            }
            BXTProgramId.NLS_CAL_BURN -> {
                programId = BXT8BXT9ProgramId.CALORIE_BURN
            }
            BXTProgramId.NLS_8_MIN -> {
                programId = BXT8BXT9ProgramId.EIGHT_MIN_INTERVAL
            }
            BXTProgramId.NLS_STAIRS -> {
                programId = BXT8BXT9ProgramId.MANUAL
            }
            BXTProgramId.NLS_ENDURANCE -> {
                programId = BXT8BXT9ProgramId.VARIED_INTERVAL
            }
            BXTProgramId.NLS_STRENGTH -> {
                programId = BXT8BXT9ProgramId.STRENGTH
            }
            BXTProgramId.NLS_HEART_HEALTH -> {
                programId = BXT8BXT9ProgramId.MANUAL
            }
            BXTProgramId.NLS_300_CALORIE_GOAL -> {
                programId = BXT8BXT9ProgramId.CALORIE_GOAL
            }
            BXTProgramId.NLS_TM_PROG_ETW_FRAMES -> {
                programId = BXT8BXT9ProgramId.MANUAL
            }
            null -> {
                // Both callers fall back to MANUAL when this is null.
                programId = null //null will be interpreted as manual
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        return programId
    }

    override fun setWorkoutStateChangeCallback(callback: WorkoutStateChangeCallback?) {
        workoutStateCallback = callback
    }

    override fun setWorkoutComplete(callback: WorkoutCompleteCallback<BXT8BXT9WorkoutData>?) {
        workoutCompleteCallback = callback
    }

    /**
     * Reports COMPLETE, hands over the finished record, then reports STOPPED, and only then
     * disposes the tick. Runs under stopWorkout's lock, so no tick can change the stats while the
     * record is built.
     */
    private fun stopWorkoutDataPlayback() {
        Timber.d("MOCK TREADMILL*** stopping workout data playback")
        workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE)
        workoutCompleteCallback?.onWorkoutComplete(createWorkoutData())
        workoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED
        workoutStateCallback?.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_STOPPED)
        workoutPlaybackDisposable.clear()
    }

    /**
     * This and setWorkoutRecordCallback write the same field, so whichever is called last wins.
     */
    override fun setWorkoutRecordAvailable(callback: WorkoutRecordCallback<BXT8BXT9WorkoutData>) {
        workoutRecordCallback = callback
    }

    override fun setWorkoutRecordCallback(callback: WorkoutRecordCallback<BXT8BXT9WorkoutData>) {
        workoutRecordCallback = callback
    }

    override fun deregister() {
        Timber.d("MOCK BXT8 STUB *** deregister()")
    }

    /**
     * Only false leaves the stats alone. True resets the averages and max burn rate, but keeps max
     * heart rate, distance and both times.
     */
    override fun setStreamingEnabled(allDataArq: Boolean) {
        if (allDataArq) {
            //reset mock values for stats
            averageSpeed = Average(0.0)
            averageHeartRate = Average(0)
            averageBurnRate = Average(0.0)
            averageIncline = Average(0)
            maxBurnRate = 0.0
        }
    }

    override fun setUserDataAvailableCallback(callback: UserDataCallback<*>) {
        userDataCallback = callback as UserDataCallback<BXT8BXT9UserData>
    }

    /**
     * Delivers a fixed system record on the caller's thread, reporting version 5.2.3, build 777,
     * with the current time.
     */
    override fun getSystemInfo() {
        val sysData = SystemData()
        sysData.hardwareVariant = 0
        sysData.dateIsValid = true
        sysData.dateTime = DateTime.now()
        sysData.maxUsers = 1
        sysData.semanticMajor = 5
        sysData.semanticMinor = 2
        sysData.semanticBugFix = 3
        sysData.buildNumber = 777
        sysData.buildVariant = "RJA"
        sysDataCallback?.onSystemDataAvailable(sysData)
    }

    /**
     * Ignores userIndex and always returns the same fixed user record, with index 1 and one stored
     * workout record.
     */
    override fun getUserData(userIndex: Int) {
        val map = HashMap<PIC.DATA_TYPE, Any>()
        map[PIC.DATA_TYPE.USER_INDEX] = 1
        map[PIC.DATA_TYPE.USER_NAME] = "Mocked"
        map[PIC.DATA_TYPE.USER_AGE] = 15
        map[PIC.DATA_TYPE.USER_UNITS] = 1
        map[PIC.DATA_TYPE.USER_WEIGHT] = 8300
        map[PIC.DATA_TYPE.USER_NUMBER_WORKOUT_RECORDS] = 1
        val dataRecord = PIC.DataRecord()
        dataRecord.mMapTypeData = map
        val userData = BXT8BXT9UserData(dataRecord)
        userDataCallback?.onUserDataAvailable(userData)
    }

    /**
     * Ignores both ids and builds the record from the current stats; the lock keeps it from
     * reading in the middle of a tick.
     */
    @Synchronized
    override fun getWorkoutRecord(userIndex: Int, recordId: Int) {
        val workoutData = createWorkoutData()
        workoutRecordCallback?.onWorkoutRecordAvailable(workoutData)
    }

    /**
     * Example: 120 ticks with a 10-second pause give elapsedTimeInSeconds 110 and
     * elapsedTotalTimeInSeconds 120; toInt drops any fraction.
     */
    private fun createWorkoutData(): BXT8BXT9WorkoutData {
        val wod = BXT8BXT9WorkoutData()
        wod.userIndex = 0
        wod.recordId = 1
        wod.programId = getProgramIdFromConsole() ?: BXT8BXT9ProgramId.MANUAL
        wod.elapsedTimeInSeconds = totalActiveTime.toInt()
        wod.elapsedTotalTimeInSeconds = totalElapsedTime.toInt()
        // Calories are the running total stored in the last stream sample, or 0 if no tick has run
        // since playback was reset.
        val totalCalories: Double = streamData?.calories ?: 0.0
        wod.calories = totalCalories
        wod.maxHeartRate = maxHeartRate.toDouble()
        wod.intervalsCompleted = 1
        wod.distanceMiles = distance
        wod.avgSpeed = averageSpeed.average
        wod.avgHeartRate = averageHeartRate.average.toDouble()
        wod.avgBurnRate = averageBurnRate.average
        wod.avgInclinePercent = averageIncline.average.toInt()
        wod.maxBurnRate = maxBurnRate
        return wod
    }

    override fun setErrorCallback(callback: ErrorCallback<NlsErrorCondition>?) {
        Timber.d("MOCK BXT8 STUB *** setErrorCallback")
    }

    override fun getProductId(): NlsProductID {
        Timber.d("MOCK BXT8  *** getProductId returning BXT8")
        return NlsProductID.NLS_BXT8_CONSOLE
    }

    override fun setPendingIntent(pendingIntent: PendingIntent) {
        Timber.d("Simulator does not set the PendingIntent")
    }

    override fun getWorkoutState(): NlsWorkoutState {
        return workoutState
    }

    /**
     * Always reports NONE, so a workout can be started at any time.
     */
    override fun workoutReady(): Int {
        return NlsFwErrorType.NONE
    }

    /**
     * RUNNING makes this a no-op and PAUSED resumes without resetting stats. Any other state
     * starts new playback with fresh stats.
     */
    @Synchronized
    override fun startWorkout() {
        if (workoutState === NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            return
        }
        if (workoutState === NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            resumeWorkout()
            return
        }
        startWorkoutDataPlayback()
    }

    /**
     * Pausing first makes a running workout report PAUSED before COMPLETE and STOPPED. When
     * already STOPPED it still emits COMPLETE, a record and STOPPED.
     */
    @Synchronized
    override fun stopWorkout() {
        if (workoutState === NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            pauseWorkout()
        }
        stopWorkoutDataPlayback()
    }

    @Synchronized
    override fun pauseWorkout() {
        if (workoutState !== NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            return
        }
        workoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED
        workoutStateCallback?.onWorkoutStateChange(workoutState)
    }

    @Synchronized
    override fun resumeWorkout() {
        if (workoutState !== NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            return
        }
        workoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING
        workoutStateCallback?.onWorkoutStateChange(workoutState)
    }

    /**
     * Offers no selectable programs; a new empty list is returned on each call.
     */
    override fun getProgramConfigList(): List<BXTreadProgramConfig> {
        return ArrayList()
    }

    override fun getSelectedProgramConfig(): BXTreadProgramConfig {
        // Falls back to the manual program config when none has been set.
        return consoleConfig ?: ProgramConfigManual.get()
    }

    /**
     * The raw value, null included, drives the stream and record program id, while activeConfig
     * holds the app-side form of the config, or of the manual one if null.
     */
    override fun setProgramConfig(config: BXTreadProgramConfig?) {
        consoleConfig = config
        val configActive = config?: ProgramConfigManual.get()
        activeConfig = configActive.toAppVersion()

    }

    /**
     * The callback is ignored, so no config-change events are ever sent.
     */
    override fun setProgramConfigChangedCallback(callback: ProgramConfigChangedCallback<BXTreadProgramConfig>?) {
    }

    override fun setEngineDataCallback(callback: EngineDataCallback<EngineData>) {
        engineDataCallback = callback
    }

}
