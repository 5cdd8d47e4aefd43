package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.Common.ResistanceEngine;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalDistance;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalFrame;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTime;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTimeTarget;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigFitnessAssessmentSCH190;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigFitnessAssessmentSCH290;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21EngineData;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21StreamData;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21WorkoutData;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.ConversionUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;
import com.quamelia.einstein.Util.StoppableThread;
import com.quamelia.einstein.Util.Util;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_RECOVER;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_WARMUP;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalType.NLS_INTERVAL_CALORIE;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalType.NLS_INTERVAL_DISTANCE;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalType.NLS_INTERVAL_ETW_FRAMES;

/**
 * Every piece of workout state is static, so all callers share one workout; the single instance
 * exists only as the Runnable handed to the worker thread.
 */
class MY21BikesFtmsWorkoutEngine implements Runnable
{
    static                          final boolean   DEBUG                            = true;
    static                          void DEBUG_PRINT(final String printMe)          { if (DEBUG) { Log.d(TAG, printMe); } }
    static final int MIN_RESISTANCE = 1;
    static final int MAX_RESISTANCE = 25;

    private static final int     ETW_FPS                                = 60;       // frame-paced workouts are assumed to run at 60 fps
    /**
     * Target length of one run pass in milliseconds; run sleeps for whatever part of it the pass
     * did not use.
     */
    static final int   DEFAULT_INTERVAL_MS                            = 50;
    private static final double  DEFAULT_DISTANCE_VALUE                 = 0.0;
    private static final String  TAG                                      = "MY21BikesFtmsWorkoutEngine";
    /**
     * Upper bound applied to the measured average burn rate before the fitness assessment derives
     * its sprint and warm-up targets from it.
     */
    static final         int     FITNESS_ASSESSMENT_BURN_RATE_CAP       = 60;
    /**
     * Minimum gap in milliseconds between stream-data broadcasts; isStreamPeriod requires the gap
     * to be strictly larger than this.
     */
    static final         int     STREAM_PERIOD                          = 50;
    static final         int     IFA_TARGET_THRESHOLD_TIMEOUT_SECONDS   = 3;        // fitness assessment timeout threshold
    /**
     * If no console sample arrives for longer than this many milliseconds, checkStreamTimeout
     * zeroes speed, burn rate, cadence and power.
     */
    static final         int     STREAM_SAMPLE_TIMEOUT                  = 1500;
    /**
     * 5 × 60 × 1000 = 300000 ms; a pause that lasts this long ends the workout through
     * mTimeoutStop.
     */
    static final         int     PAUSED_TIMEOUT_STOP                    = 5 * 60 * 1000;
    /**
     * Callback of the pause timeout; it goes through the same stopWorkout path as a manual stop,
     * so it only has an effect while the state is RUNNING or PAUSED.
     */
    private static final NlsOnTimeoutEvent mTimeoutStop                 = () -> { stopWorkout(); };
    /**
     * Non-null only between pauseWorkout and the matching resume or stop, both of which disarm it
     * and clear it.
     */
    private static NlsTimeoutEvent mPauseTimeout                        = null;

    private static MY21BikesFtmsWorkoutEngine mInstance                 = null;
    /**
     * The three records hold live values: stream data is the per-sample view, engine data the
     * per-second interval view and workout data the summary broadcast at the end; startWorkout
     * replaces all three.
     */
    private static MY21EngineData             mEngineData;
    private static MY21StreamData             mStreamData;
    private static MY21WorkoutData            mWorkoutData;
    /**
     * Replaced by startWorkout after the worker thread has started, so code running before that
     * point may still see the engine of the previous workout or null.
     */
    private static ResistanceEngine           mResistanceEngine;
    private static LocalBroadcastManager      mLocalBroadcastManager;
    /**
     * Held weakly and built from the application context, so the singleton does not keep an
     * activity alive.
     */
    private static WeakReference<Context>     mContext;
    private static StoppableThread            mCurrentThread                    = null;
    /**
     * Working copy of the program; sub-intervals are popped from it as the workout runs, and
     * fitness assessments may swap it for a recalculated or freshly copied config.
     */
    private static MY21BikesProgramConfig mCurrentProgramConfig                 = null;
    private        boolean                           mRunning                          = false;
    /**
     * The sub-interval being counted down; null only before the first pop or after the queue has
     * run out.
     */
    private static MY21BikesSubInterval      mCurrentPhase                     = null;
    /**
     * Interval state seen by the last running sample, used to notice the first sample of a new
     * state and reset the per-interval calorie sum and max burn rate.
     */
    private static NlsIntervalState                 mPreviousState                    = null;
    /**
     * Rx is when the last console sample arrived and feeds both the per-sample time step and the
     * stream timeout; Tx is when stream data was last broadcast.
     */
    private static long                             prevStreamRxSampleTime, prevStreamTxSampleTime;
    /**
     * Distance covered since the previous sample, in miles; getRemainingDistance subtracts it from
     * the current distance interval.
     */
    private static double sampleDistance;
    /**
     * Frame timestamps in seconds; keeping the previous one lets checkEtwIntervalComplete see the
     * timestamp move backwards.
     */
    private static double                           mCurrentFrameTime;
    private static double                           mPreviousFrameTime;
    private static boolean                          mIsEtwAutoAdjustmentEnabled;
    private static boolean                          mEmulateFrames;
    /**
     * Every command that takes a UUID must match this value, and every local broadcast carries it;
     * getInstance seeds it with a random UUID and startWorkout replaces it with the caller's.
     */
    private static UUID                             mControllingConsoleUUID;
    private static WorkoutStateReporterCallback stateReporterCallback;
    /**
     * Chooses between COMPLETE and COMPLETE_WITH_ERROR when run leaves the STOPPED state;
     * startWorkout clears it.
     */
    private static boolean                          workoutStoppedWithError;

    /**
     * Untouched copy of the starting config; a fitness assessment whose queue runs out is
     * restarted from a fresh copy of it.
     */
    private static MY21BikesProgramConfig mOriginalProgramConfig  = null;
    /**
     * Counts sub-interval transitions since start or stop and stops increasing at 5.
     */
    static         int               waitBeforeUpdateResistanceOffset     = 0;

    /**
     * Wall-clock millisecond time of the last elapsed-time update, so each run pass adds only the
     * time since the previous pass.
     */
    private static long                             mPrevRunTimeSample;
    /**
     * Total workout time in seconds is split into these two parts: activeWorkoutTime is only
     * advanced while running, pauseWorkoutTime only while paused, and their sum equals the
     * stream's elapsed time.
     */
    private static double                           pauseWorkoutTime;
    private static double                           activeWorkoutTime;
    /**
     * Whole seconds of active time at the last one-second tick, used by isOneSecondElapsed to
     * detect the next whole second.
     */
    private static int                              mPrevElapsedTime;
    private static Long mRpmTimestamp;

    /**
     * Running averages rebuilt by startWorkout; the interval burn-rate average is cleared on each
     * sub-interval transition, while the others cover the whole workout.
     */
    private static Average<Integer> mAverageResistanceLevel;
    private static Average<Integer> mAverageIntervalHeartRate;
    private static Average<Double>  mAverageIntervalBurnRate;
    private static Average<Double>  mAverageSprintBurnRate;
    private static Average<Double>  mAverageBurnRate;
    private static Average<Double>  mAverageRpm;
    private static Average<Double>  mAveragePower;
    private static Average<Double>  mAverageSpeed;
    /**
     * Resistance level of the previous sample; a new level is forwarded to the resistance engine
     * only when it differs from this.
     */
    private static int                              prevResistanceLevel;

    /**
     * Private so that getInstance is the only way to build the instance; it resets the time
     * bookkeeping the same way startWorkout does.
     */
    private MY21BikesFtmsWorkoutEngine(Context context)
    {
        // Keeping only the application context means the caller's context can be an activity
        // without being retained.
        mContext = new WeakReference<Context>(context.getApplicationContext());
        mCurrentThread = null;
        mStreamData = new MY21StreamData();
        mEngineData = new MY21EngineData();
        mWorkoutData = new MY21WorkoutData();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        mRunning = false;
        mPrevRunTimeSample = System.currentTimeMillis();
        mPrevElapsedTime = 0;
        pauseWorkoutTime = 0.0;
        activeWorkoutTime = 0.0;
        prevResistanceLevel = 0;
    }

    public static void setStateReporterCallback(WorkoutStateReporterCallback callback)
    {
        stateReporterCallback = callback;
    }

    public void updateStreamData(MY21StreamData streamData, UUID muuid)
    {
        updateStreamData(streamData);
    }

    /**
     * Called from outside with the current frame timestamp in seconds, and internally once per
     * emulated second; the previous value is kept so that a backwards jump can close a frame
     * interval.
     */
    public static void updateFrameTime(final double frameTimestamp)
    {
        // update previous frame time
        mPreviousFrameTime = mCurrentFrameTime;
        mCurrentFrameTime = frameTimestamp;
    }

    /**
     * Changing the flag during a workout applies it to the current sub-interval at once rather
     * than waiting for the next transition.
     */
    public static void enableEtwAutoAdjustment(boolean enabled)
    {
        DEBUG_PRINT("Setting Auto-Adjust to " + enabled);
        mIsEtwAutoAdjustmentEnabled = enabled;

        // if workout in progress (frame-paced workout), enable auto adjust
        if (isWorkoutActive())
        {
            // autoAdjust repeats the checks on program, workout state and resistance engine, so
            // this call does nothing for the manual program or when the flag was just turned off.
            autoAdjust(mCurrentProgramConfig.mProgramId, mIsEtwAutoAdjustmentEnabled, mCurrentPhase);
        }
    }

    /**
     * Pushes the resistance of the given sub-interval into the resistance engine, but only when
     * auto-adjust is on, the program isn't manual, a workout thread is alive and the resistance
     * engine reports that it is running.
     */
    public static void autoAdjust(MY21ProgramId programId, boolean isEtw, MY21BikesSubInterval intervalDescriptor)
    {
        if (isEtw && programId != MY21ProgramId.NLS_MANUAL)
        {
            if(isWorkoutActive() && null != mResistanceEngine && mResistanceEngine.isRunning())
            {
                autoAdjust(intervalDescriptor);
            }
        }
    }

    /**
     * Requires mResistanceEngine to be non-null; the public overload checks that before calling.
     */
    private static void autoAdjust(MY21BikesSubInterval intervalDescriptor)
    {
        // A sub-interval can carry no resistance, as the log below records for road type change
        // intervals; in that case the current resistance is left as it is.
        Integer resistanceLevelAutoAdjust = intervalDescriptor.getResistance();

        if (resistanceLevelAutoAdjust != null)
        {
            mResistanceEngine.autoAdjust(resistanceLevelAutoAdjust);
        }
        else
        {
            Log.d(TAG, "Current interval - road type change interval, resistance is null");
        }
    }

    public static boolean isEtwAutoAdjustmentEnabled()
    {
        return mIsEtwAutoAdjustmentEnabled;
    }

    /**
     * When set, each processed second advances the frame timestamp by one frame at 60 fps, so
     * frame-paced intervals can run without an external frame source.
     */
    public synchronized static void setFrameEmulation(boolean emulateFrames)
    {
        mEmulateFrames = emulateFrames;
    }

    /**
     * The first call fixes the context for the life of the process; later calls ignore their
     * argument and return the same instance.
     */
    public synchronized static MY21BikesFtmsWorkoutEngine getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new MY21BikesFtmsWorkoutEngine(context);
            // A random UUID makes sure that no caller matches the controlling console before
            // startWorkout sets the real one.
            mControllingConsoleUUID = UUID.randomUUID();
        }

        return mInstance;
    }

    /**
     * True from thread start until the thread ends, which includes the PAUSED and STOPPED passes
     * before the thread is killed at COMPLETE.
     */
    public synchronized static boolean isWorkoutActive() {
        return (mCurrentThread != null && mCurrentThread.isAlive());
    }

    /**
     * Commands from a console other than the one that started the workout are ignored and return
     * false.
     */
    public static synchronized boolean resumeWorkout(UUID controllingUUID)
    {
        if (Objects.equals(controllingUUID, mControllingConsoleUUID))
        {
            return resumeWorkout();
        }
        return false;
    }

    /**
     * Resumes only from PAUSED; any other reported state returns false and changes nothing.
     */
    private synchronized static boolean resumeWorkout()
    {
        if (stateReporterCallback.getLastReportedState() != NlsWorkoutState.NLS_WORKOUT_PAUSED)
        {
            return false;
        }

        // Disarming the five-minute timer here is what keeps a resumed workout from being stopped
        // later by a stale pause timeout.
        mPauseTimeout.disarm();
        mPauseTimeout = null;
        setWorkoutState(NlsWorkoutState.NLS_WORKOUT_RUNNING);

        return true;
    }

    public static synchronized boolean pauseWorkout(UUID controllingUUID)
    {
        if (Objects.equals(controllingUUID, mControllingConsoleUUID))
        {
            return pauseWorkout();
        }
        return false;
    }

    /**
     * Pauses only from RUNNING, so a second pause while paused returns false and does not start a
     * second timer.
     */
    private synchronized static boolean pauseWorkout()
    {
        if (stateReporterCallback.getLastReportedState() != NlsWorkoutState.NLS_WORKOUT_RUNNING)
        {
            return false;
        }

        // The timer is armed before the state changes, so if the pause lasts PAUSED_TIMEOUT_STOP
        // ms, mTimeoutStop calls stopWorkout while the state is still PAUSED.
        mPauseTimeout = new NlsTimeoutEvent(PAUSED_TIMEOUT_STOP, mTimeoutStop, "5minPauseTimeout");
        mPauseTimeout.beginCountdown();

        setWorkoutState(NlsWorkoutState.NLS_WORKOUT_PAUSED);

        return true;
    }

    /**
     * The error flag is set even when the stop itself is refused; startWorkout clears it for the
     * next workout.
     */
    public synchronized static boolean stopWorkoutWithError()
    {
        workoutStoppedWithError = true;
        return stopWorkout();
    }

    public synchronized static boolean stopWorkout(UUID controllingUUID)
    {
        if (Objects.equals(controllingUUID, mControllingConsoleUUID))
        {
            return stopWorkout();
        }
        return false;
    }

    /**
     * Moves RUNNING or PAUSED to STOPPED and returns true; from any other state, for example a
     * second stop, it returns false. The worker thread then turns STOPPED into a completion state
     * on its next pass.
     */
    private synchronized static boolean stopWorkout()
    {
        // The state is read before handleCompletedIFA runs, and the check below uses this value.
        NlsWorkoutState state = stateReporterCallback.getLastReportedState();

        // Runs in every state, so a fitness assessment stopped in its last recovery phase is
        // recorded with all four intervals completed.
        handleCompletedIFA();

        // Workout in Running or Paused State, We can stop the Workout
        if (state == NlsWorkoutState.NLS_WORKOUT_RUNNING || state == NlsWorkoutState.NLS_WORKOUT_PAUSED)
        {
            if(mPauseTimeout != null) {
                mPauseTimeout.disarm();
                mPauseTimeout = null;
            }

            // Cleared together with the resistance engine reset so that the next workout starts
            // counting transitions from zero.
            waitBeforeUpdateResistanceOffset = 0;   // reset variable
            mResistanceEngine.reset();

            // disable auto adjustment
            mIsEtwAutoAdjustmentEnabled = false;
            // The summary record takes the engine's completed-interval count at the moment of
            // stopping.
            mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;

            // Only the state changes here; the thread keeps running until run sees STOPPED,
            // reports completion and then sends the final record on the following pass.
            setWorkoutState(NlsWorkoutState.NLS_WORKOUT_STOPPED);
            mWorkoutData.setEndTime(Util.getCurrentTimeUtc());
            return true;
        }

        return false;
    }

    /**
     * Uses the context's global sendBroadcast rather than the local broadcast manager, so these
     * intents go to receivers outside this process's local bus.
     */
    static void notifyAssetManager(final String action)
    {
        Intent i = new Intent(action);
        mContext.get().sendBroadcast(i);
    }

    /**
     * Sends the data action with a single string extra under the given key.
     */
    static void notifyAssetManager(String key, String value)
    {
        Intent i = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA").putExtra(key, value);
        mContext.get().sendBroadcast(i);
    }

    /**
     * Refuses to start, returning false, while the previous worker thread has not been stopped.
     * Otherwise it resets every statistic, loads the program, reports RUNNING and starts the
     * thread before finishing setup, so the steps after mCurrentThread.start() run while the first
     * passes may already be executing.
     */
    public synchronized static boolean startWorkout(MY21BikesProgramConfig config, UUID controllingConsoleUUID)
    {
        // A thread that has been stopped, or no thread at all, allows a new workout; the thread
        // object itself is replaced a few lines below.
        if (mCurrentThread != null && mCurrentThread.isStopped() == false)
        {
            return false;
        }

        // From here on only this UUID can pause, resume, stop or advance the workout, and all
        // broadcasts are tagged with it.
        mControllingConsoleUUID = controllingConsoleUUID;
        mPrevRunTimeSample = System.currentTimeMillis();
        mPrevElapsedTime = 0;
        pauseWorkoutTime = 0.0;
        activeWorkoutTime = 0.0;

        // Two separate copies are kept: the working copy is consumed by popping, and the original
        // is kept for restarting a fitness assessment.
        mCurrentProgramConfig = new MY21BikesProgramConfig(config);
        mOriginalProgramConfig = new MY21BikesProgramConfig(config);
        // The thread runs the shared singleton, so getInstance must have been called before the
        // first startWorkout.
        mCurrentThread = new StoppableThread(mInstance, "MY21BikesFtmsWorkoutEngine");
        mWorkoutData = new MY21WorkoutData();
        mStreamData = new MY21StreamData();
        mEngineData = new MY21EngineData();
        // Each average starts from zero as its seed value.
        mAverageBurnRate = new Average<Double>(0.0);
        mAveragePower = new Average<Double>(0.0);
        mAverageRpm = new Average<Double>(0.0);
        mAverageSprintBurnRate = new Average<Double>(0.0);
        mAverageIntervalBurnRate = new Average<Double>(0.0);
        mAverageResistanceLevel = new Average<Integer>(0);
        mAverageIntervalHeartRate = new Average<Integer>(0);
        mAverageSpeed = new Average<Double>(0.0);
        mCurrentPhase = null;
        mCurrentFrameTime = 0.0;
        prevResistanceLevel = 0;

        sampleDistance = DEFAULT_DISTANCE_VALUE;
        workoutStoppedWithError = false;

        mWorkoutData.setProgramId(config);

        mWorkoutData.dateTime = DateTime.now();

        mWorkoutData.setStartTime(Util.getCurrentTimeUtc());

        // Tells the asset manager, through a global broadcast, that a workout is starting.
        notifyAssetManager("com.quamelia.jrny.console_sdk.START_WORKOUT");

        // mCurrentPhase was just set to null, so getNextInterval takes its first branch and pops
        // the first sub-interval without any transition bookkeeping.
        mCurrentPhase = getNextInterval();

        // Set our initial workout state
        setWorkoutState(NlsWorkoutState.NLS_WORKOUT_RUNNING);

        // Start our Workout Thread
        mCurrentThread.start();

        // Resetting both sample times now keeps the first stream sample from counting the time
        // since the previous workout as elapsed time, and keeps the stream timeout from firing at
        // once.
        prevStreamRxSampleTime = prevStreamTxSampleTime = System.currentTimeMillis();

        // Only one leading zero-length time sub-interval is skipped; the index is advanced so that
        // it still counts the skipped entry.
        if (canSkipFirstInterval())
        {
            // subIntervalIndex counts sub-intervals consumed, including the skipped one.
            ++mEngineData.subIntervalIndex;
            mCurrentPhase = getNextInterval();
        }

        // processOneSecondElapsed a few lines below overwrites this with the stream's active time.
        mEngineData.elapsedTime = -1;

        // get the current stage after any skipping is done and reset the current stage time remaining calculator
        mEngineData.intervalState = mCurrentPhase.getIntervalState();
        // For a distance interval this seeds the remaining distance that the first engine
        // broadcast shows; for other types the sub-interval reports its own value.
        mEngineData.intervalStateDistanceRemaining = mCurrentPhase.getSubIntervalDistanceInMiles();

        // checks for ETW and then adjust resistance on engine for first interval
        if(mCurrentPhase != null && isAutoAdjustInterval())
        {
            // At this point mResistanceEngine is still the engine of the previous workout or null,
            // and autoAdjust checks that it exists and is running before using it.
            autoAdjust(mCurrentProgramConfig.mProgramId, mIsEtwAutoAdjustmentEnabled, mCurrentPhase);
        }

        // processOneSecondElapsed() will do fitness assessment checks, etc.
        processOneSecondElapsed();

        // processOneSecondElapsed above may have counted a transition, so the counter is cleared
        // again after it.
        waitBeforeUpdateResistanceOffset = 0;   // reset variable

        DEBUG_PRINT("SubIntervaltype: "+ mCurrentPhase.intervalType.name()+" etw auto enabled: "+mIsEtwAutoAdjustmentEnabled);

        // create a new resistance engine, objects were reset above
        mResistanceEngine = new ResistanceEngine();
        // Resistance changes chosen by the engine itself are sent to the UI as a local broadcast
        // with the new level.
        mResistanceEngine.setResistanceChangeCallback(new ResistanceEngine.ResistanceChangeCallback()
        {
            @Override
            public void onAutoResistanceChange(int newResistance)
            {
                // Notify the UI
                sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.MSG_PROGRAM_RESISTANCE_CHANGE",
                        "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", newResistance);
            }
        });

        // Only after start does the engine report itself running, which autoAdjust requires.
        mResistanceEngine.start();
        // The first autoAdjust above ran before this engine existed, so the adjustment for the
        // first sub-interval is repeated 100 ms after the new engine has started.
        Runnable fixForASFResistanceChangePlaceHolder = ()->autoAdjust(mCurrentProgramConfig.getProgramId(), mIsEtwAutoAdjustmentEnabled, mCurrentPhase);
        // A Handler built with no Looper argument uses the calling thread's Looper, so
        // startWorkout has to be called on a thread that has one, such as the main thread.
        Handler initialAdjustHandler = new Handler();
        initialAdjustHandler.postDelayed(fixForASFResistanceChangePlaceHolder, 100);

        // The first engine snapshot is sent at once so the UI gets interval data without waiting
        // for the first one-second tick; it is a copy, so later changes do not show through.
        sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_ENGINE_DATA_AVAILABLE",
                "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21EngineData(mEngineData));

        return true;
    }

    /**
     * Advances the fitness assessment past the current warmup or recovery phase, instead of
     * waiting for the phase to run out.
     */
    public synchronized static void advanceProgram(UUID muuid)
    {
        // Ignored unless the caller is the controlling console.
        if(!Objects.equals(mControllingConsoleUUID, muuid))
        {
            return;
        }

        // if we're doing a fitness assessment and we're in the warmup or recovery phase
        if ((isInFitnessAssessment() == true) &&
                (
                        (mCurrentPhase.intervalState == NLS_INTERVAL_STATE_RECOVER) ||
                                (mCurrentPhase.intervalState == NLS_INTERVAL_STATE_WARMUP)
                )
        )
        // trying to advance a time-based interval, set subinterval to 0 so it's the next thing processed
        {
            // With the countdown at 0, the next getRemainingTime returns 0 and drops it to -1, so
            // isSubIntervalComplete reports completion on the very next one-second tick. A phase
            // that isn't a plain time interval is treated as a time-target interval.
            if (mCurrentPhase instanceof MY21BikesSubIntervalTime)
                ((MY21BikesSubIntervalTime)mCurrentPhase).timeInSeconds = 0;
            else
                ((MY21BikesSubIntervalTimeTarget)mCurrentPhase).timeInSeconds = 0;
        }
    }

    /**
     * True only for a first sub-interval of zero length that is counted by time; calorie, distance
     * and frame-paced intervals are never skipped this way.
     */
    private static boolean canSkipFirstInterval()
    {
        return !isCalorieOrDistanceInterval() && mCurrentPhase.getSubIntervalTimeInSeconds() == 0 && !isAutoAdjustInterval();
    }

    /**
     * Frame-paced intervals are the only ones whose completion follows frame timestamps and whose
     * resistance is pushed automatically.
     */
    public  static boolean isAutoAdjustInterval()
    {
        return mCurrentPhase.intervalType == NLS_INTERVAL_ETW_FRAMES;
    }

    private static boolean isCalorieInterval()
    {
        return mCurrentPhase.intervalType == NLS_INTERVAL_CALORIE;
    }

    private static boolean isDistanceInterval()
    {
        return mCurrentPhase.intervalType == NLS_INTERVAL_DISTANCE;
    }

    private static boolean isCalorieOrDistanceInterval()
    {
        return isCalorieInterval() || isDistanceInterval();
    }

    /**
     * Determine from outside the MIP class if the application can skip to next interval.
     */
    public static boolean isAdvanceable()
    {
        // A fitness assessment can be advanced only while its worker thread is alive and not
        // stopped, the phase is warm-up or recovery, and it isn't in program interval 4, which is
        // the last one.
        return
                mCurrentThread != null &&
                        mCurrentThread.isAlive() &&
                        mCurrentThread.isStopped() == false &&
                        isInFitnessAssessment() &&
                        (mCurrentPhase.intervalState == NLS_INTERVAL_STATE_RECOVER ||
                                mCurrentPhase.intervalState == NLS_INTERVAL_STATE_WARMUP) &&
                        mCurrentPhase.mProgramInterval < 4;
    }

    /**
     * Requires a program config, so it can only be called after startWorkout has run at least
     * once.
     */
    protected static boolean isInFitnessAssessment()
    {
        return ((mCurrentProgramConfig.getProgramId() == MY21ProgramId.NLS_UPRIGHT_BK_FITNESS_ASSESSMENT) ||
                (mCurrentProgramConfig.getProgramId() == MY21ProgramId.NLS_RECUMBENT_BK_FITNESS_ASSESSMENT));
    }

    /**
     * Synchronized on the instance, so calls that overlap are applied one after another. While a
     * workout thread is alive it stores the sample, forwards resistance changes and, only in
     * RUNNING, accumulates calories, distance, averages and maxima over the time since the
     * previous sample; with no workout it passes a reduced sample straight on.
     */
    private synchronized void updateStreamData(MY21StreamData streamData)
    {
        if (mCurrentThread != null && mCurrentThread.isAlive())
        {
            // Fields are copied one by one, so accumulated values such as calories, distance and
            // the interval records in mStreamData survive each new sample.
            mStreamData.cadence = streamData.cadence;
            mStreamData.power = streamData.power;
            mStreamData.resistanceLevel = streamData.resistanceLevel;
            mStreamData.burnRate = streamData.burnRate;
            mStreamData.actualSpeedMPH = streamData.actualSpeedMPH;
            mStreamData.heartRate = streamData.heartRate;

            // The class lock is the same monitor held by the static synchronized methods, so
            // startWorkout cannot replace the resistance engine during this call.
            synchronized (MY21BikesFtmsWorkoutEngine.class)
            {
                // Only a changed level is forwarded, so the engine isn't told the same resistance
                // on every sample.
                if(mStreamData.resistanceLevel != prevResistanceLevel)
                {
                    mResistanceEngine.updateResistance(streamData.resistanceLevel);
                }
            }

            prevResistanceLevel = mStreamData.resistanceLevel;

            // The time step is measured between samples, not run passes; for example, samples 200
            // ms apart give elapsedTime = 200.
            long elapsedTime = System.currentTimeMillis() - prevStreamRxSampleTime;
            prevStreamRxSampleTime = System.currentTimeMillis();

            // Collect stats if we are in running state
            NlsWorkoutState state = stateReporterCallback.getLastReportedState();
            if (state == NlsWorkoutState.NLS_WORKOUT_RUNNING)
            {
                // Power in watts is turned into calories per second and then per millisecond, so
                // that multiplying by the sample gap in milliseconds gives the calories burned
                // since the last sample.
                double calories = ConversionUtil.caloriesPerSecondToMillisecond(ConversionUtil.caloriesPerSecondFromWatts(streamData.power));
                double sampleCalories = calories * elapsedTime;
                mStreamData.calories += sampleCalories;

                // Speed is turned into miles per millisecond before the multiply; at 18 mph that
                // is 18 / 3600000 = 0.000005, and with a 200 ms gap the sample adds 0.001 miles.
                sampleDistance = ConversionUtil.milesPerHourToMilesPerMillisecond(mStreamData.actualSpeedMPH) * elapsedTime;


                mStreamData.distance += sampleDistance;
                mStreamData.intervalCalorieSum += sampleCalories;
                // Subtracts this sample's distance from the current distance interval, if there is
                // one, and reports what remains, never below zero.
                mEngineData.intervalStateDistanceRemaining = getRemainingDistance(mCurrentPhase);

                // The per-interval maximum is taken before the reset below, so the first sample of
                // a new interval state is cleared away with it.
                mStreamData.intervalMaxBurnRate = Math.max(mStreamData.intervalMaxBurnRate, mStreamData.burnRate);

                // reset interval records if reached a new interval.
                if (mCurrentPhase != null && mPreviousState != mCurrentPhase.intervalState)
                {
                    // Both per-interval records start again whenever the interval state changes,
                    // such as warm-up to sprint.
                    mStreamData.intervalCalorieSum = 0.0;
                    mStreamData.intervalMaxBurnRate = 0.0;
                    mPreviousState = mCurrentPhase.intervalState;
                }


                // Keep track of max burn rate and sprint avg burn rate in sprint phases
                if (mCurrentPhase != null && mCurrentPhase.intervalState == NLS_INTERVAL_STATE_SPRINT)
                {
                    // Sprint averages and maxima are only fed during sprint phases, so they
                    // describe sprint effort alone.
                    mWorkoutData.sprintAvgBurnRate = mAverageSprintBurnRate.addSample(mStreamData.burnRate).getAverage();
                    mWorkoutData.sprintMaxBurnRate = Math.max(mWorkoutData.sprintMaxBurnRate, mStreamData.burnRate);
                }

                // Each running average gets one sample per stream sample, not per second, so a
                // console that sends more often weighs more heavily in the average.
                mEngineData.totalAvgSpeed = mAverageSpeed.addSample(mStreamData.actualSpeedMPH).getAverage();
                mWorkoutData.avgSpeed = mEngineData.totalAvgSpeed;

                mEngineData.totalAvgPower = mAveragePower.addSample(mStreamData.power).getAverage();
                mWorkoutData.avgPower = mEngineData.totalAvgPower;

                mEngineData.totalAvgCadence = mAverageRpm.addSample(mStreamData.cadence).getAverage();
                mWorkoutData.avgCadence = mEngineData.totalAvgCadence;

                mWorkoutData.calories = mStreamData.calories;
                mWorkoutData.maxBurnRate = Math.max(mWorkoutData.maxBurnRate, mStreamData.burnRate);
                mWorkoutData.maxCadence = Math.max(mWorkoutData.maxCadence, mStreamData.cadence);
                mWorkoutData.maxPower = Math.max(mWorkoutData.maxPower, mStreamData.power);
                // The whole-workout average burn rate is kept in the summary record only.
                mWorkoutData.avgBurnRate = mAverageBurnRate.addSample(mStreamData.burnRate).getAverage();

                mWorkoutData.totalDistance = mStreamData.distance;

                // The summary's total time is the wall-clock elapsed time including pauses,
                // truncated to whole seconds.
                mWorkoutData.avgResistanceLevel = mAverageResistanceLevel.addSample(mStreamData.resistanceLevel).getAverage();
                mWorkoutData.elapsedTotalTimeInSeconds = (int)mStreamData.elapsedTime;

                // The paused flag is set on every paused sample and cleared on the first running
                // sample after it.
                if(mStreamData.containsFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED))
                {
                    mStreamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
                }
            }
            else if (state == NlsWorkoutState.NLS_WORKOUT_PAUSED)
            {
                // While paused nothing accumulates; only the flag tells the UI that the engine is
                // paused.
                mStreamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
            }
        }
        else
        {
            // With no workout running, still pass on whatever rpm/watts the console sends us,
            // which might not always be zero.
            mStreamData.clear();
            // Only cadence, power and resistance are kept, and the stream is broadcast right away
            // because no worker thread is sending it.
            mStreamData.cadence = streamData.cadence;
            mStreamData.power = streamData.power;
            mStreamData.resistanceLevel = streamData.resistanceLevel;
            sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_STREAM_DATA_AVAILABLE",
                    "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21StreamData(mStreamData));
        }
    }

    /**
     * Without a callback the state change is silently dropped, which also means nothing can read
     * it back.
     */
    private static synchronized void setWorkoutState(NlsWorkoutState state)
    {
        if (stateReporterCallback != null)
        {
            stateReporterCallback.onNewStateReported(state);
        }
    }

    /**
     * Fires when active time has crossed a whole second since the last tick, or when the engine's
     * elapsed seconds disagree with the stream's active seconds. For example active time 3.02
     * against a stored 2 gives 1.02 ≥ 1.0, so it returns true and stores 3.
     */
    private synchronized boolean isOneSecondElapsed()
    {
        // for backup we can check if the stream elapsed time has changed value
        boolean change = ((activeWorkoutTime - mPrevElapsedTime) >= 1.0);
        // run increments activeTime right after a true result and processOneSecondElapsed then
        // copies it into the engine data, so this check normally agrees again on the next pass.
        boolean streamDiff = (mEngineData.elapsedTime != (int)mStreamData.activeTime);

        if (change || streamDiff)
        {
            // The stored value is truncated, so the fraction of a second carries over into the
            // next check instead of being lost.
            mPrevElapsedTime = (int) activeWorkoutTime;
            return true;
        }

        return false;
    }

    private synchronized boolean isStreamPeriod()
    {
        long sampleTime = System.currentTimeMillis();
        // Strictly greater than 50 ms; with passes of about 50 ms this usually sends on every pass
        // or every second pass.
        if ((sampleTime - prevStreamTxSampleTime) > STREAM_PERIOD)
        {
            prevStreamTxSampleTime = sampleTime;
            return true;
        }
        return false;
    }

    private synchronized void updateRunningElapsedTime()
    {
        // Adds the wall-clock time since the last update in seconds; it runs while paused too, so
        // elapsedTime is total time including pauses.
        mStreamData.elapsedTime += (System.currentTimeMillis() - mPrevRunTimeSample)/1000.0;
        mPrevRunTimeSample = System.currentTimeMillis();
    }

    private synchronized void updateActiveWorkoutTime()
    {
        // Pause time is frozen while running, so active time grows with elapsed time.
        activeWorkoutTime = mStreamData.elapsedTime - pauseWorkoutTime;
    }

    private synchronized void updatePauseWorkoutTime()
    {
        // Active time is frozen while paused, so every paused second goes into pause time. For
        // example, pausing at 70 s active and resuming 30 s later leaves pause time at 30, and
        // elapsed time 101 then gives active time 71.
        pauseWorkoutTime = mStreamData.elapsedTime - activeWorkoutTime;
    }

    private void checkStreamTimeout()
    {
        // check for console stream data timeout
        long elapsedTime = System.currentTimeMillis() - prevStreamRxSampleTime;
        // Runs once per active second; after more than 1.5 s without a sample, the live values
        // drop to zero so that a silent console shows the rider as stopped. Accumulated totals are
        // left as they are.
        if (elapsedTime > STREAM_SAMPLE_TIMEOUT)
        {
            mStreamData.actualSpeedMPH = 0;
            mStreamData.burnRate       = 0;
            mStreamData.cadence        = 0;
            mStreamData.power          = 0;
        }
    }

    /**
     * One pass of the workout loop, chosen by the last reported state: RUNNING and PAUSED advance
     * the clocks and broadcast, STOPPED turns into a completion state, and a completion state
     * sends the final record and kills the thread. Each pass then sleeps for what is left of its
     * 50 ms budget.
     */
    @Override
    public void run()
    {
        // Measured in nanoseconds so that the sleep at the end can make up the unused part of the
        // 50 ms budget exactly.
        long startThreadTime = System.nanoTime();

        // The state is read once per pass, so a state change made by another thread during the
        // pass takes effect on the next pass.
        final NlsWorkoutState state = stateReporterCallback.getLastReportedState();
        switch (state)
        {
            // Time is updated before the checks so that the stream broadcast and the one-second
            // test both see this pass's values.
            case NLS_WORKOUT_RUNNING:
                // Update time in Milliseconds
                updateRunningElapsedTime();

                // update active workout time, elapsed time without pause time
                updateActiveWorkoutTime();

                // Stream snapshots go out about every 50 ms, independent of the one-second engine
                // updates.
                if (isStreamPeriod())
                {
                    sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_STREAM_DATA_AVAILABLE",
                            "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21StreamData(mStreamData));
                }

                if (isOneSecondElapsed())
                {
                    // The stream's active seconds go up by exactly one per tick, whatever the size
                    // of the time jump that caused the tick.
                    mStreamData.activeTime++;
                    // Counts down the sub-interval, handles transitions and can itself call
                    // stopWorkout when the program is finished.
                    processOneSecondElapsed();

                    // The timeout check comes after the interval processing, so a tick with stale
                    // data still counts down its interval.
                    checkStreamTimeout();

                    // A copy is sent so that receivers hold a snapshot rather than the live
                    // record.
                    sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_ENGINE_DATA_AVAILABLE",
                            "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21EngineData(mEngineData));
                }
                break;
            // While paused the wall clock still advances and goes into pause time, and stream
            // snapshots keep flowing.
            case NLS_WORKOUT_PAUSED:
                // Update pause time in Milliseconds
                updateRunningElapsedTime();

                // update paused workout time (how long the workout has been paused)
                updatePauseWorkoutTime();

                // This will stop running phase of fitness assessment if the user is in recovery stage (last phase) and
                // Presses pause.  We would then be in a false complete state.
                if(isLastRecoveryFitnessAssessment())
                {
                    // A pause in the last recovery phase of a fitness assessment ends the workout
                    // instead of pausing it.
                    stopWorkout();
                }

                // this code resumes running phase of fitness assessment if a user is in sprint stage after pressing pause. Resuming is
                // the normal and expected behavior during the interval.
                if (isInFitnessAssessment())
                {
                    // Pausing during a fitness assessment sprint is undone on the next pass, so
                    // the sprint keeps running.
                    if(mCurrentPhase.intervalState == NLS_INTERVAL_STATE_SPRINT)
                    {
                        resumeWorkout();
                    }
                }

                if (isStreamPeriod())
                {
                    sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_STREAM_DATA_AVAILABLE",
                            "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21StreamData(mStreamData));
                }
                break;
            // STOPPED lasts a single pass; the completion state chosen here is handled on the next
            // pass.
            case NLS_WORKOUT_STOPPED:
                // Set by stopWorkoutWithError, so that stop path ends as COMPLETE_WITH_ERROR.
                if(workoutStoppedWithError)
                {
                    setWorkoutState(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
                }
                else
                {
                    setWorkoutState(NlsWorkoutState.NLS_WORKOUT_COMPLETE);
                }
                break;
            // Both completion states end the same way; only the state reported before them
            // differs.
            case NLS_WORKOUT_COMPLETE:
            case NLS_WORKOUT_COMPLETE_WITH_ERROR:
                // The asset manager first gets a stop notice and then the full summary, header and
                // data joined as one string.
                notifyAssetManager("com.quamelia.jrny.console_sdk.STOP_WORKOUT");
                // The summary text is built from the record as it stands at this point.
                notifyAssetManager("com.quamelia.jrny.action.workout_complete", mWorkoutData.getAssetManagerHeader() + mWorkoutData.getAssetManagerData());
                Log.e(TAG, "workout complete!");
                // The final workout record is broadcast locally as a copy.
                sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_WORKOUT_RECORD_AVAILABLE",
                        "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21WorkoutData(mWorkoutData));
                // The thread kills itself from inside its own pass; this pass still finishes with
                // its sleep below.
                mCurrentThread.kill();
                break;
            default:
                break;
        }

        long endThreadTime = System.nanoTime();
        // Nanoseconds spent on this pass so far; the cast to int holds up to about 2.1 seconds.
        int elapsedTime = (int)(endThreadTime - startThreadTime);
        // 50 ms is 50,000,000 ns; for example a pass that took 3,200,000 ns leaves 46,800,000 ns
        // to sleep.
        int sleepInterval = (DEFAULT_INTERVAL_MS * 1000000) - elapsedTime;
        // Continuing that example, 46,800,000 / 1,000,000 gives 46 ms; a pass that ran over budget
        // gives a negative value, clamped to 0.
        long sleepMillis = Math.max(0, sleepInterval / 1000000);
        // The remainder gives 800,000 ns in the example; a negative remainder is also clamped to
        // 0, so the sleep is never negative.
        int sleepNanos = Math.max(0, sleepInterval % 1000000);
        try
        {
            // Thread.sleep accepts a nanosecond part from 0 to 999,999, which the modulo and clamp
            // above keep.
            Thread.sleep(sleepMillis, sleepNanos);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called at the start of every stop, so a fitness assessment stopped in its last recovery
     * phase is recorded as fully completed.
     */
    private static void handleCompletedIFA()
    {
        if(isLastRecoveryFitnessAssessment())
        {
            // Four is the last program interval of the fitness assessment, the same bound used by
            // isAdvanceable and isLastRecoveryFitnessAssessment.
            mEngineData.intervalsCompleted = 4;
            mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;
        }
    }

    /**
     * Checks whether the fitness assessment is in the recovery phase of its last interval.
     * @return fa state
     */
    private static boolean isLastRecoveryFitnessAssessment()
    {
        // The recovery state is read from the engine data, which is updated at each transition,
        // while the interval number comes from the current sub-interval.
        return isInFitnessAssessment() &&
                mEngineData.intervalState == NLS_INTERVAL_STATE_RECOVER &&
                mCurrentPhase != null &&
                mCurrentPhase.mProgramInterval == 4;
    }

    /**
     * Pops the next sub-interval from the working config, or returns null when none remain. When
     * the interval state changes it resets the per-interval records, and when a fitness assessment
     * first enters interval 1 recovery it swaps in a recalculated config.
     */
    private static MY21BikesSubInterval getNextInterval()
    {
        // current interval can be null. during start workout getNextInterval is called to fetch
        // the first entry.
        if (mCurrentPhase == null)
        {
            // Start-up path: the first sub-interval is popped with no transition handling.
            return mCurrentProgramConfig.popSubInterval();
        }

        // Read here but not used further on in this method.
        double burnRate = mStreamData.intervalMaxBurnRate;

        MY21BikesSubInterval subInterval = null;
        final NlsIntervalState currentState = mCurrentPhase.intervalState;

        // With an empty queue subInterval stays null, which tells processOneSecondElapsed that the
        // program has ended.
        if (mCurrentProgramConfig.mSubIntervals.size() > 0)
        {
            // The popped sub-interval is only compared with the current state; it is not installed
            // as the current phase until the caller assigns it.
            subInterval = mCurrentProgramConfig.popSubInterval();

            // if state is changing then reset the interval records
            if (currentState != subInterval.intervalState)
            {
                // Recalculate the sprint and warm-up targets from the capped average burn rate
                // of the last interval.
                if (isInFitnessAssessment() == true && subInterval.mProgramInterval == 1 && subInterval.intervalState == NLS_INTERVAL_STATE_RECOVER)
                {
                    // The interval burn-rate average still covers the phase just finished, because
                    // processOneSecondElapsed clears it only after this call returns. For example,
                    // an average of 70 is capped to 60.
                    double averageBurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, mAverageIntervalBurnRate.getAverage());

                    // With a capped average of 60 this gives 30 and 45 for the two warm-up targets
                    // and 54 for the sprint target.
                    double intervalWarmupIntensity1 = 0.5 * averageBurnRate;
                    double intervalWarmupIntensity2 = 0.75 * averageBurnRate;
                    double intervalMaxIntensity1 = 0.9 * averageBurnRate;

                    MY21BikesProgramConfig calculatedProgramConfig;
                    // The recalculated program comes from one of two stored assessment configs,
                    // picked by comparing program ids; any id other than the first one's selects
                    // the second.
                    if(mCurrentProgramConfig.getProgramId() ==  ProgramConfigFitnessAssessmentSCH190.get().getProgramId())
                    {
                        calculatedProgramConfig = ProgramConfigFitnessAssessmentSCH190.get();
                    }
                    else
                    {
                        calculatedProgramConfig = ProgramConfigFitnessAssessmentSCH290.get();
                    }

                    // set 100% target and ranges
                    ((MY21BikesSubIntervalTimeTarget) (calculatedProgramConfig.subIntervals().get(3))).dispTarget = intervalMaxIntensity1;
                    ((MY21BikesSubIntervalTimeTarget) (calculatedProgramConfig.subIntervals().get(3))).dispTargetRangeMin = intervalMaxIntensity1 * 0.9;

                    // set warmup 1 target and range
                    ((MY21BikesSubIntervalTimeTarget) (calculatedProgramConfig.subIntervals().get(5))).dispTarget = intervalWarmupIntensity1;
                    ((MY21BikesSubIntervalTimeTarget) (calculatedProgramConfig.subIntervals().get(5))).dispTargetRangeMin = intervalWarmupIntensity1 * 0.9;

                    // set warmup 2 target and range
                    ((MY21BikesSubIntervalTimeTarget) (calculatedProgramConfig.subIntervals().get(7))).dispTarget = intervalWarmupIntensity2;
                    ((MY21BikesSubIntervalTimeTarget) (calculatedProgramConfig.subIntervals().get(7))).dispTargetRangeMin = intervalWarmupIntensity2 * 0.9;

                    Log.d(TAG, "Fitness assessment calculated: " + calculatedProgramConfig.toString());
                    // The UI gets a copy of the recalculated program so that it can show the new
                    // targets.
                    sendBroadcast("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_PROGRAM_CONFIG_AVAILABLE",
                            "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA", new MY21BikesProgramConfig(calculatedProgramConfig));
                    // From here on sub-intervals are popped from the recalculated config instead
                    // of the working copy.
                    mCurrentProgramConfig = calculatedProgramConfig;

                    // Two entries are removed before popping, so the sub-interval returned is not
                    // either of the first two entries of the recalculated config.
                    mCurrentProgramConfig.subIntervals().remove(0);
                    mCurrentProgramConfig.subIntervals().remove(0);
                    subInterval = mCurrentProgramConfig.popSubInterval();
                }

                // Cleared on every change of interval state, whether or not the assessment branch
                // ran.
                mStreamData.intervalMaxBurnRate = 0.0;
                mStreamData.intervalCalorieSum = 0.0;
            }
        }

        return subInterval;
    }

    /**
     * Returns the countdown value before decrementing it. For example, a 3-second interval returns
     * 3, 2, 1 and 0 on successive calls, leaving the field at -1, where it stops; from then on the
     * result is 0. Types other than time and time-target always report 0.
     */
    private synchronized static int getRemainingTime(SubInterval currentPhase)
    {
        int remainingTime = 0;

        switch (currentPhase.intervalType)
        {
            case NLS_INTERVAL_TIME:
                if (((MY21BikesSubIntervalTime)currentPhase).timeInSeconds >= 0)
                {
                    // Post-decrement: the caller sees the current value and the sub-interval keeps
                    // one less.
                    remainingTime = ((MY21BikesSubIntervalTime)currentPhase).timeInSeconds--;
                }
                break;
            case NLS_INTERVAL_TIME_TARGET:
                if (((MY21BikesSubIntervalTimeTarget) currentPhase).timeInSeconds >= 0)
                {
                    final MY21BikesSubIntervalTimeTarget subInterval = (MY21BikesSubIntervalTimeTarget)currentPhase;
                    remainingTime = subInterval.timeInSeconds--;
                }
                break;
            default:
                break;
        }
        // For a sub-interval just entered, the caller already gets the first post-decrement value,
        // so the displayed countdown starts at the configured length.
        return remainingTime;
    }

    /**
     * Decides whether the current sub-interval is finished: time types once their countdown has
     * reached -1, distance once the remaining distance is exactly 0.0, frame-paced ones from frame
     * timestamps. Calorie intervals never report completion here.
     */
    private static boolean isSubIntervalComplete(MY21EngineData engineData, MY21BikesSubInterval currentPhase)
    {
        switch (currentPhase.intervalType)
        {
            case NLS_INTERVAL_TIME:
                // -1 is reached only through getRemainingTime's post-decrement, so an N-second
                // interval completes on the (N+1)th one-second call.
                return ((MY21BikesSubIntervalTime)currentPhase).getTimeInSeconds() == -1;

            case NLS_INTERVAL_CALORIE:
                // Calorie intervals are also left out of the transition check in
                // processOneSecondElapsed.
                return false;

            case NLS_INTERVAL_TIME_TARGET:
                return ((MY21BikesSubIntervalTimeTarget)currentPhase).getTimeInSeconds() == -1;

            case NLS_INTERVAL_DISTANCE:
                // An exact comparison works because resetIntervalDistanceLessThanZero clamps any
                // overshoot to exactly 0.0.
                return engineData.intervalStateDistanceRemaining == 0.0;
            case NLS_INTERVAL_ETW_FRAMES:
            {
                // Frame intervals also log both frame timestamps on each check.
                final MY21BikesSubIntervalFrame subInterval = (MY21BikesSubIntervalFrame)currentPhase;
                boolean isComplete = checkEtwIntervalComplete(subInterval);
                DEBUG_PRINT("current frame time: " + mCurrentFrameTime + " previous frame time: " +
                        mPreviousFrameTime + " is complete: " + isComplete + " frame: " +
                        subInterval.frameNumber);

                return isComplete;
            }
            default:
                Log.e(TAG, "default? no interval type? " );
                break;
        }
        return false;
    }

    /**
     * Subtracts the last sample's distance from a distance sub-interval and returns what remains,
     * clamped at 0. For any other type, with no current phase, or once the distance has reached 0,
     * it returns 0.0 and changes nothing.
     */
    private static synchronized double getRemainingDistance(SubInterval currentPhase)
    {
        // The type is checked on mCurrentPhase while the subtraction uses the argument; both
        // callers pass mCurrentPhase.
        if (mCurrentPhase == null || mCurrentPhase.intervalType != NlsIntervalType.NLS_INTERVAL_DISTANCE || ((MY21BikesSubIntervalDistance) currentPhase).distanceInMiles == 0.0)
        {
            return 0.0;
        }

        ((MY21BikesSubIntervalDistance) currentPhase).distanceInMiles -= sampleDistance;

        // For example, 0.0005 miles left minus a 0.001-mile sample would be -0.0005; clamping to
        // 0.0 is what lets isSubIntervalComplete see the interval end.
        resetIntervalDistanceLessThanZero((MY21BikesSubIntervalDistance) currentPhase);

        return ((MY21BikesSubIntervalDistance) currentPhase).distanceInMiles;
    }

    /**
     * The clamp writes into the sub-interval itself, so later samples find 0.0 and leave it alone.
     */
    private static void resetIntervalDistanceLessThanZero(MY21BikesSubIntervalDistance currentPhase)
    {
        if(currentPhase.distanceInMiles <= 0.0)
        {
            currentPhase.distanceInMiles = 0.0;
        }
    }

    /**
     * Frame timestamps are in seconds and frame numbers in frames, so the timestamp is scaled by
     * 60 before comparing. For example, a timestamp of 12.5 s is frame 750, which ends an interval
     * whose frameNumber is 740.
     */
    private static Boolean checkEtwIntervalComplete(MY21BikesSubIntervalFrame intervalFrame)
    {
        double normalizedFrameTime = ETW_FPS * mCurrentFrameTime; // convert frame "timestamp" to frames via method assumption of 60fps

        // A frame number of 0.0 means the interval has no end frame of its own; it ends when
        // playback reaches the frame of the sub-interval queued after it.
        if (intervalFrame.frameNumber == 0.0)
        {
            // When one or no sub-interval remains the threshold is 0.0, so any non-negative
            // timestamp ends the interval at once.
            if(normalizedFrameTime >= getFrameFromNextInterval())
            {
                return true;
            }
        }
        else
        {
            // A timestamp lower than the previous one, such as playback jumping back, also ends
            // the interval.
            if(normalizedFrameTime >= intervalFrame.frameNumber || mCurrentFrameTime < mPreviousFrameTime)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the head of the remaining queue without popping it, which is the sub-interval that
     * follows the current one.
     */
    private static double getFrameFromNextInterval()
    {
        // More than one remaining entry is required; with exactly one left this returns 0.0 even
        // though that entry exists.
        if(mCurrentProgramConfig.mSubIntervals.size() > 1)
        {
            // The cast assumes the queued entry is also frame-paced.
            return ((MY21BikesSubIntervalFrame)mCurrentProgramConfig.mSubIntervals.get(0)).frameNumber;
        }

        return 0.0;
    }

    /**
     * Once-per-second engine step: it updates elapsed time and averages, counts down the current
     * sub-interval and, when the sub-interval is complete, moves to the next one. When none remain
     * it restarts a fitness assessment or stops the workout, then runs the fitness assessment
     * checks. startWorkout also calls it once right away, which consumes the first second of the
     * first sub-interval.
     */
    private static synchronized void processOneSecondElapsed()
    {
        // Emulation advances the frame clock here, once per active second.
        if(mEmulateFrames)
        {
            // 0.016666… is 1/60 s, so each emulated step advances checkEtwIntervalComplete's
            // scaled frame count by exactly one frame.
            final double newTime = mCurrentFrameTime + 0.016666666666666666;
            updateFrameTime(newTime);
        }

        // Engine and summary times use active time, so pauses don't count toward them.
        mEngineData.elapsedTime = (int) mStreamData.activeTime;
        mWorkoutData.elapsedTimeInSeconds = (int) mStreamData.activeTime;
        // The interval average gains one burn-rate sample per second, and the transition below
        // clears it.
        mEngineData.intervalAvgBurnRate = mAverageIntervalBurnRate.addSample(mStreamData.burnRate).getAverage();

        // Done before the completion check, because the check reads the countdown value that this
        // decrement leaves.
        mEngineData.intervalStateTimeRemaining = getRemainingTime(mCurrentPhase);

        mEngineData.heartRate = mStreamData.heartRate;
        mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;

        // Distance completion depends on the remaining distance that updateStreamData keeps
        // current between ticks.
        boolean isComplete = isSubIntervalComplete(mEngineData, mCurrentPhase);
        DEBUG_PRINT(mCurrentPhase.intervalType.name() + " isComplete: " + isComplete + " frame: " + mCurrentFrameTime);

        // Calorie intervals are left out here as well, so this path never advances them.
        if (     isComplete &&
                (
                        (mCurrentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_TIME)     ||
                                (mCurrentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_DISTANCE) ||
                                (mCurrentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_TIME_TARGET) ||
                                (mCurrentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_ETW_FRAMES)
                )
        )
        {

            // getNextInterval must run before the interval average is cleared below, because a
            // fitness assessment derives its new targets from that average.
            mCurrentPhase = getNextInterval();

            // if fitness assessment, reset the program configuration to a copy of the original
            if (mCurrentPhase == null &&
                    (mCurrentProgramConfig.mProgramId == MY21ProgramId.NLS_UPRIGHT_BK_FITNESS_ASSESSMENT ||
                            mCurrentProgramConfig.mProgramId == MY21ProgramId.NLS_RECUMBENT_BK_FITNESS_ASSESSMENT))
            {
                // get emulated frame timestamps back to start
                if(mEmulateFrames)
                {
                    mPreviousFrameTime = 0;
                    mCurrentFrameTime = 0;
                }

                // make a copy of the original
                mCurrentProgramConfig = new MY21BikesProgramConfig(mOriginalProgramConfig);
                // A fitness assessment has no natural end: when its queue empties it starts over
                // from a fresh copy of the original program, and emulated frame time goes back to
                // zero with it.
                mCurrentPhase = getNextInterval();
            }

            // Only a fitness assessment refills here; for any other program a null phase means the
            // workout is over.
            if( mCurrentPhase != null )
            {
                // Completed intervals follow the program interval number; entering program
                // interval 3, for example, sets the count to 2.
                if(mCurrentPhase.mProgramInterval - 1 != mEngineData.intervalsCompleted)
                {
                    mEngineData.intervalsCompleted = (mCurrentPhase.mProgramInterval - 1);
                }

                // checks for ETW and then adjust resistance on engine for current interval if transitioned
                DEBUG_PRINT("SubIntervaltype: "+ mCurrentPhase.intervalType.name()+" etw auto enabled: "+mIsEtwAutoAdjustmentEnabled);
                // Each new sub-interval gets its resistance pushed as soon as it starts, under the
                // same conditions as the public autoAdjust.
                autoAdjust(mCurrentProgramConfig.getProgramId(), mIsEtwAutoAdjustmentEnabled, mCurrentPhase);

                // Counts every sub-interval started after the first, matching the increment done
                // when startWorkout skips one.
                ++mEngineData.subIntervalIndex;
                // Reading the countdown of the new sub-interval here also consumes its first
                // second on the transition tick.
                mEngineData.intervalStateTimeRemaining = getRemainingTime(mCurrentPhase);
                // This also subtracts the last sample's distance from a new distance sub-interval.
                mEngineData.intervalStateDistanceRemaining = getRemainingDistance(mCurrentPhase);
                mEngineData.intervalState = mCurrentPhase.getIntervalState();

                // Cleared only after getNextInterval has read it, so each sub-interval's average
                // covers that sub-interval only.
                mAverageIntervalBurnRate.clear();
            }
            else
            {
                // No intervals left: count the last one as completed
                ++mEngineData.intervalsCompleted;
                // The summary's count is kept in step before stopWorkout copies it again.
                mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;

                // No more intervals to execute - Finish Workout
                DEBUG_PRINT("processOneSecondElapsed: TIME workout finished");

                // stopWorkout only acts from RUNNING or PAUSED, and the thread finishes the
                // workout on its following passes.
                stopWorkout();
            }

            // count interval transitions before the resistance offset is updated, capped at 5
            if(waitBeforeUpdateResistanceOffset < 5)
            {
                // Counts transitions, including the final one before stopping.
                ++ waitBeforeUpdateResistanceOffset;
            }
        }

        // Runs on every tick, after any transition, so it sees the sub-interval that is now
        // current.
        if (isInFitnessAssessment())
        {
            processOneSecondFitnessAssessment();
        }
    }


    /**
     * Returns without action when the queue has run out and no phase is current.
     */
    private static void processOneSecondFitnessAssessment()
    {
        if (mCurrentPhase == null)
        {
            return;
        }

        /* during the sprint, if the user reaches the burn rate target, reduce the
         * sprint interval to 3 seconds, so just a bit remains, and then normal interval processing will
         * transition automatically to the recovery phase
         */
        if (mCurrentPhase.mProgramInterval > 1 && mCurrentPhase.intervalState == NLS_INTERVAL_STATE_SPRINT)
        {
            // Reaching the lower bound of the target range sets the sprint countdown to 3 seconds;
            // since this runs after getRemainingTime on every tick, the value is written again on
            // each tick that the burn rate stays at or above that bound.
            if (mStreamData.burnRate >= ((MY21BikesSubIntervalTimeTarget)mCurrentPhase).dispTargetRangeMin)
            {
                // set the remaining sprint phase to 3 seconds (so 2 seconds, since process has been called already...)
                // so that the sprint phase is ended and we go through all intervals till recovery...
                ((MY21BikesSubIntervalTimeTarget) mCurrentPhase).timeInSeconds = IFA_TARGET_THRESHOLD_TIMEOUT_SECONDS;
            }
        }
    }

    private synchronized static NlsIntervalState getState(SubInterval currentPhase)
    {
        switch (currentPhase.intervalType)
        {
            case NLS_INTERVAL_TIME:
                return ((MY21BikesSubIntervalTime) currentPhase).intervalState;
            case NLS_INTERVAL_TIME_TARGET:
                return ((MY21BikesSubIntervalTimeTarget) currentPhase).intervalState;
        }

        return null;
    }

    /**
     * Every local broadcast carries the controlling console UUID next to its payload, so receivers
     * can tell which console's workout sent it.
     */
    private static void sendBroadcast(final String action, final String extraName, final Serializable extra)
    {
        final Intent broadcastIntent = new Intent(action);
        broadcastIntent.putExtra(extraName, extra);
        // The UUID is read when sending, so broadcasts made after startWorkout carry the new
        // controller's UUID.
        broadcastIntent.putExtra("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_UUID_EXTRA", mControllingConsoleUUID);

        mLocalBroadcastManager.sendBroadcast(broadcastIntent);
    }


    /****************** getters/setters *****************/

    public boolean isRunning()
    {
        return mRunning;
    }


    private double calculateCaloriesPerSecondFromWatts(double watts, double currentCaloriesPerSecond)
    {
        double caloriesPerMilliSecond = 1.18333e-03 * watts;

        return caloriesPerMilliSecond;
    }
}
