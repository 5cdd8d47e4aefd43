/*
 * Runs a single-instance MaxTrainer workout engine that turns bike stream notifications into
 * running totals, steps through a program's sub-intervals, and reports progress as local
 * broadcasts. startWorkout resets all shared static state, takes the first phase and starts a
 * StoppableThread whose run method does one 50 ms tick: it checks pedalling, advances counters,
 * broadcasts stream data each tick and engine data each second, and finally emits the workout
 * record. updateStreamData, the pause, resume and stop calls and advanceProgram all change the
 * same static fields under the class lock. A fitness assessment program adds extra steps kept in
 * IfaHelper: sprints wait for the user or hold while the burn rate is on target, and the later
 * targets are rebuilt from the first sprint's peak burn rate.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.IfaHelper;
import com.quamelia.einstein.Console.MaxTrainer.Programs.IFAIntervalState;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.DebugUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;
import com.quamelia.einstein.Util.StoppableThread;

import java.io.Serializable;
import java.util.UUID;

import org.joda.time.DateTime;

class M6M8WorkoutEngine implements Runnable {

    private final static String TAG = "M6M8WorkoutEngine";
    /**
     * Twenty ticks of DEFAULT_INTERVAL_MS (20 x 50 ms) make the one-second period used by
     * isOneSecondElapsed and the calorie split in updateStreamData.
     */
    final static int TICKS_PER_PERIOD                  = 20;
    final static int DEFAULT_INTERVAL_MS               = 50;
    /**
     * Milliseconds a pause may last before mTimeoutStop ends the workout: 300000 ms is five
     * minutes.
     */
    final static int PAUSED_TIMEOUT_STOP               = 300000;

    /**
     * Moves RUNNING and PAUSED to STOPPED through the public calls; run then turns STOPPED into
     * COMPLETE and COMPLETE into the final record.
     */
    static volatile private NlsWorkoutState mWorkoutState;
    static private NlsTimeoutEvent mPauseTimeout;
    /**
     * Tick counters; their sum times 0.05 gives the stream elapsed time, and their sum modulo 20
     * marks whole seconds.
     */
    private static volatile int mPausedCount;
    private static volatile int mProcessCount;
    private static volatile NlsWorkoutState mPrevWorkoutState;
    /**
     * Last interval state seen by updateStreamData, used to spot a phase change and reset the
     * per-interval calorie sum and peak.
     */
    private static NlsIntervalState mPreviousState;
    /**
     * Fired by the pause countdown, so a workout left paused for PAUSED_TIMEOUT_STOP ends by
     * itself.
     */
    private static NlsOnTimeoutEvent mTimeoutStop = new NlsOnTimeoutEvent() {
        @Override
        public void execute() {
          stopWorkout();
        }
    };

    static private M6M8WorkoutEngine mInstance = null;
    private static IfaHelper ifaHelper;
    /**
     * Interval length read from IfaHelper when a fitness assessment phase begins, written back
     * into the first sprint while it waits for the user.
     */
    private static int intervalTimeInSeconds = 0;

    private static StoppableThread mCurrentThread;

    private static LocalBroadcastManager mLocalBroadcastManager;
    private static MTEngineData mMTEngineData;

    private static MTStreamData mMTStreamData;
    private static MTWorkoutData mMTWorkoutData;
    private static MTProgramConfig mCurrentMaxTrainerProgramConfig;

    private static Context mContext;
    /**
     * Time of the last accepted notification; run only logs when it is more than 3000 ms old.
     */
    private static Long mLastValidStreamNotification;
    /**
     * Time of the last pedalling (running) or idle (paused) sample seen by checkRpmTimeout.
     */
    private static Long mRpmTimestamp;
    /**
     * The UUID compared against each caller's source; it is random until startWorkout replaces it,
     * and the comparison is by reference (==).
     */
    private static UUID mControllingUuid;
    /**
     * Stream ticks per broadcast; with 1, stream data goes out every tick and each notification
     * holds one twentieth of a second of calories.
     */
    private static int mStreamPeriod;
    private static int mUserWeight;

    /**
     * Whole-workout and per-interval running averages, rebuilt on every startWorkout; the
     * per-interval ones are cleared when a sub-interval completes.
     */
    private static Average<Double> mAverageBurnRate;
    private static Average<Double> mAveragePower;
    private static Average<Double> mAverageRpm;
    private static Average<Integer> mAverageHeartRate;
    private static Average<Double> mAverageSprintBurnRate;
    private static Average<Double> mAverageIntervalBurnRate;
    private static Average<Integer> mAverageIntervalHeartRate;
    private static Average<Integer> mAverageResistanceLevel;

    /**
     * Lists the five actions this engine broadcasts, for receivers to register with; every payload
     * is under the same WORKOUT_DATA_EXTRA key.
     */
    static public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quamelia.einstein.Console.M6M8Constants.MSG_STREAM_DATA_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.M6M8Constants.MSG_ENGINE_DATA_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_STATE_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_RECORD_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.M6M8Constants.MSG_PROGRAM_CONFIG_AVAILABLE");
        return filter;
    }

    /**
     * Sets the idle defaults; the random controlling UUID means no source passes the ownership
     * checks before a workout starts.
     */
    private M6M8WorkoutEngine(Context context) {
        mContext                    = context;
        mStreamPeriod               = 1;
        mWorkoutState               = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        mPrevWorkoutState           = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        mCurrentThread              = null;
        mRpmTimestamp               = System.currentTimeMillis();
        mControllingUuid            = UUID.randomUUID();
        mMTStreamData               = new MTStreamData();
        mMTEngineData               = new MTEngineData();
        mMTWorkoutData              = new MTWorkoutData();
        mLocalBroadcastManager      = LocalBroadcastManager.getInstance(context.getApplicationContext());
        ifaHelper                   = new IfaHelper();
    }

    /**
     * Accepts raw notification bytes only from the controlling source and records their arrival
     * time before parsing them into stream data.
     */
    public void updateStreamNotification (byte[] notification, UUID src) {
        if (src  == mControllingUuid) {
            mLastValidStreamNotification = System.currentTimeMillis();
            updateStreamData(new M6M8StreamNotification(notification));
        }
    }

    /**
     * Lazily creates the singleton; it must be called before startWorkout, which passes mInstance
     * to the thread as its Runnable.
     */
    static synchronized public M6M8WorkoutEngine getInstance(Context context) {
        if (null == mInstance)
            mInstance = new M6M8WorkoutEngine(context);

        return mInstance;
    }

    static synchronized public boolean isWorkoutActive() {
        return mCurrentThread != null && mCurrentThread.isAlive();
    }

    /**
     * Ignores resume requests from anyone but the source that started the workout.
     */
    static synchronized public boolean resumeWorkout(UUID source) {
        if (source == mControllingUuid) {
            return resumeWorkout();
        }
        return false;
    }

    /**
     * Only a paused workout resumes; mPauseTimeout is always set while paused, so disarming it
     * here stops the five-minute stop from firing later.
     */
    static private boolean resumeWorkout() {
        synchronized (M6M8WorkoutEngine.class) {
            if (mWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED) {
                return false;
            }
            mPauseTimeout.disarm();
            mPauseTimeout   = null;
            mWorkoutState   = NlsWorkoutState.NLS_WORKOUT_RUNNING;
        }
        return true;
    }

    static synchronized public boolean pauseWorkout(UUID source) {
        if (source == mControllingUuid)
            return pauseWorkout();
        return false;
    }

    /**
     * Only a running workout pauses; the countdown starts here and is cleared by resume or stop.
     */
    static private boolean pauseWorkout() {
        synchronized (M6M8WorkoutEngine.class) {
            if (mWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING)
                return false;
            mPauseTimeout = new NlsTimeoutEvent(PAUSED_TIMEOUT_STOP, mTimeoutStop, "5MinPauseTimeout");
            mPauseTimeout.beginCountdown();
            mWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
        }
        return true;
    }

    static synchronized public boolean stopWorkout(UUID source) {
        if (source == mControllingUuid)
            return stopWorkout();
        return false;
    }

    /**
     * Accepts a running or paused workout only; this sets STOPPED, and the ticking thread then
     * completes the workout and sends the record.
     */
    static private boolean stopWorkout() {
        synchronized (M6M8WorkoutEngine.class) {
            if (mWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING && mWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED)
                return false;
            if (mPauseTimeout != null) {
                mPauseTimeout.disarm();
                mPauseTimeout = null;
            }
            mWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        }
        return true;
    }

    /**
     * For a fitness assessment only: a warm-up or recovery is cut short, and a waiting sprint is
     * released by the user.
     */
    synchronized public static void advanceProgram(UUID source) {
        if (source != mControllingUuid) return;
        if (isFitnessAssessment()) {
            if (isCurrentIntervalRecoverOrWarmup()) {
                // Zero time makes the next one-second check report the interval complete, so
                // processOneSecondFitnessAssessment moves on and sees the advanced state.
                updateIntervalWorkoutTime(0);
                ifaHelper.setState(IFAIntervalState.ADVANCED_AUTO_START_INTERVAL);
            } else if (isCurrentIntervalSprint()){
                ifaHelper.setState(IFAIntervalState.USER_START_SPRINT_INTERVAL);
            }
        }
    }

    /**
     * True while a live, unstopped fitness assessment is still before its fourth program interval.
     */
    public static boolean isAdvanced() {
        return mCurrentThread   != null &&
               mCurrentThread.isAlive() &&
               !mCurrentThread.isStopped() &&
               isFitnessAssessment() &&
               mCurrentPhase != null &&
               mCurrentPhase.mProgramInterval < 4;
    }

    private static boolean isCurrentIntervalRecoverOrWarmup() {
        return ifaHelper.isCurrentIntervalRecoverOrWarmup(mCurrentPhase);
    }

    private static boolean isCurrentIntervalSprint() {
        return ifaHelper.isCurrentIntervalSprint(mCurrentPhase);
    }

    private static boolean isFitnessAssessment() {
        return ifaHelper.isFitnessAssessment(mCurrentMaxTrainerProgramConfig);
    }

    /**
     * Any phase that is not an MTSubIntervalTime must be an MTSubIntervalTimeTarget, or the cast
     * throws.
     */
    private static void updateIntervalWorkoutTime(int time) {
        if (mCurrentPhase instanceof MTSubIntervalTime)
            ((MTSubIntervalTime) mCurrentPhase).timeInSeconds = time;
        else
            ((MTSubIntervalTimeTarget) mCurrentPhase).timeInSeconds = time;
    }

    /**
     * Refuses to start while a thread exists that has not been stopped; otherwise claims control
     * for source and rebuilds all workout state.
     */
    static synchronized public boolean startWorkout(MTProgramConfig config, UUID source) {

        if (mCurrentThread != null && !mCurrentThread.isStopped()) return false;

        // The controlling source is replaced only when a new workout starts.
        mControllingUuid = source;
        // The config is copied because getNextInterval pops sub-intervals from it and may swap it
        // out.
        mCurrentMaxTrainerProgramConfig = new MTProgramConfig(config);

        // create a new thread
        mCurrentThread = new StoppableThread(mInstance, "M6M8WorkoutEngine");

        // Fresh data holders and averages keep one workout's totals from leaking into the next.
        mMTWorkoutData                      = new MTWorkoutData();
        mMTStreamData                       = new MTStreamData();
        mMTEngineData                       = new MTEngineData();
        mAverageBurnRate                    = new Average<>((double) 0);
        mAveragePower                       = new Average<>((double) 0);
        mAverageRpm                         = new Average<>((double) 0);
        mAverageSprintBurnRate              = new Average<>((double) 0);
        mAverageIntervalBurnRate            = new Average<>((double) 0);
        mAverageResistanceLevel             = new Average<>(0);
        mAverageHeartRate                   = new Average<>(0);
        mAverageIntervalHeartRate           = new Average<>(0);
        mPausedCount                        = 0;
        mProcessCount                       = 0;
        mMTWorkoutData.setProgramId         (config);
        mMTWorkoutData.dateTime             = DateTime.now();
        mLastValidStreamNotification        = System.currentTimeMillis();
        // The opening phase comes from getNextInterval before the state becomes RUNNING.
        mCurrentPhase                       = getNextInterval();
        mWorkoutState                       = NlsWorkoutState.NLS_WORKOUT_RUNNING;
        mRpmTimestamp                       = System.currentTimeMillis();
        mCurrentThread.start();

        // skip a leading time interval of zero length
        if (mCurrentPhase.intervalType != NlsIntervalType.NLS_INTERVAL_CALORIE) {
            // A zero-length time phase would finish at once, so the engine steps over one such
            // phase; calorie phases are left as they are.
            if (mCurrentPhase.getSubIntervalTimeInSeconds() == 0) {
                mMTEngineData.subIntervalIndex++;
                mCurrentPhase = getNextInterval();
            }
        }

        // Starting at -1 lets the following processOneSecondElapsed bring the clock to 0 while it
        // loads the first phase's remaining time.
        mMTEngineData.elapsedTime = -1;
        mMTEngineData.intervalState = getState(mCurrentPhase);
        processOneSecondElapsed();

        sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_ENGINE_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTEngineData(mMTEngineData));

        return true;
    }

    /**
     * Holds both the instance lock and the class lock so its updates never interleave with the
     * static control calls or the tick.
     */
    synchronized public void updateStreamData(M6M8StreamNotification notification) {
      synchronized (M6M8WorkoutEngine.class) {

        // normal period
        if (mCurrentThread != null && mCurrentThread.isAlive()) {
            // While a workout thread lives, raw values are stored and broadcast by run on its own
            // schedule.
            mMTStreamData.rpm = notification.rpm;
            mMTStreamData.power = notification.power;
            mMTStreamData.resistanceLevel = notification.resistanceLevel;
            mMTStreamData.heartRate = notification.heartRate;

            if (mWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                double calsPerSec = calculateCaloriesPerSecondFromWatts(mMTStreamData.power, mMTStreamData.rpm);
                // Example: 200 W at 100 rpm on a MAX7 program gives 0.368745 cal/s, so this adds
                // about 0.0184 cal and sets burnRate to about 22.1 per minute.
                double periodCals =  calsPerSec / (TICKS_PER_PERIOD / mStreamPeriod);

                mMTStreamData.calories       += periodCals;
                mMTStreamData.burnRate       = calsPerSec * 60;

                //for interval
                mMTStreamData.intervalCalorieSum += periodCals;
                mMTStreamData.intervalMaxBurnRate = Math.max(mMTStreamData.intervalMaxBurnRate, mMTStreamData.burnRate);
                // The reset runs after this sample was added, so a new phase's totals start
                // without the sample that revealed the change.
                if (mCurrentPhase != null && mPreviousState != mCurrentPhase.intervalState) {
                  mMTStreamData.intervalCalorieSum = 0;
                  mMTStreamData.intervalMaxBurnRate = 0;
                  mPreviousState = mCurrentPhase.intervalState;
                }

                // Sprint figures build only from samples taken while the helper reports a sprint
                // phase.
                if (mCurrentPhase != null && isCurrentIntervalSprint()) {
                    mAverageSprintBurnRate.addSample(mMTStreamData.burnRate);
                    mMTWorkoutData.sprintAvgBurnRate = mAverageSprintBurnRate.getAverage();
                    mMTWorkoutData.sprintMaxBurnRate = Math.max(mMTWorkoutData.sprintMaxBurnRate, mMTStreamData.burnRate);
                }

                // Zero heart rate readings are left out of the average; the measurement time
                // counts each twenty samples as a second, so 100 samples give 5.
                if (notification.heartRate > 0) {
                    mMTWorkoutData.avgHeartRate = mAverageHeartRate.addSample(notification.heartRate).getAverage();
                    mMTWorkoutData.avgHeartRateMeasurementTime = mAverageHeartRate.getSampleCount()/20;
                }
                // maxtrainer workoutdata stuff
                mMTWorkoutData.calories = mMTStreamData.calories;
                mMTWorkoutData.maxBurnRate = Math.max(mMTWorkoutData.maxBurnRate, mMTStreamData.burnRate);
                mMTWorkoutData.maxHeartRate = Math.max(mMTWorkoutData.maxHeartRate, notification.heartRate);
                mMTWorkoutData.maxRpm = Math.max(mMTWorkoutData.maxRpm, mMTStreamData.rpm);
                mMTWorkoutData.maxPower = Math.max(mMTWorkoutData.maxPower, mMTStreamData.power);

                mMTWorkoutData.avgBurnRate = mAverageBurnRate.addSample(mMTStreamData.burnRate).getAverage();
                mMTWorkoutData.avgRpm = mAverageRpm.addSample(mMTStreamData.rpm).getAverage();
                mMTWorkoutData.avgPower = mAveragePower.addSample(mMTStreamData.power).getAverage();
                mMTWorkoutData.avgResistanceLevel = mAverageResistanceLevel.addSample(mMTStreamData.resistanceLevel).getAverage();
                mMTWorkoutData.elapsedTotalTimeInSeconds = (int) mMTStreamData.elapsedTime;
                // Clears the paused marker that the PAUSED branch sets, once samples are counted
                // again.
                if (mMTStreamData.containsFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED))
                    mMTStreamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
            } else if (mWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
                // While paused, samples update the live values but add nothing to calories or
                // averages.
                mMTStreamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
            }
        } else {
            // no workout running: pass the raw values through
            mMTStreamData.clear();
            // Without a workout thread nothing ticks, so the raw values are broadcast right away
            // on a cleared record.
            mMTStreamData.rpm = notification.rpm;
            mMTStreamData.power = notification.power;
            mMTStreamData.resistanceLevel = notification.resistanceLevel;
            mMTStreamData.heartRate = notification.heartRate;

            sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTStreamData(mMTStreamData));
        }
      }
    }

    /**
     * Auto-pause after more than 5000 ms without pedalling, and auto-resume after more than 3000
     * ms of steady pedalling while paused.
     */
    private static void checkRpmTimeout(float rpm) {

        if (mWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            if (rpm > 0)
                mRpmTimestamp = System.currentTimeMillis();
            // Pausing here starts the same five-minute stop countdown as a user pause.
            if (System.currentTimeMillis() - mRpmTimestamp > 5000)
                pauseWorkout();
            // A fitness assessment sprint is never left paused by this check.
            if (isFitnessAssessment() && isCurrentIntervalSprint())
                resumeWorkout();
        } else if (mWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            // While paused, each idle sample restarts the clock, so resuming needs 3 s of unbroken
            // pedalling once an idle sample has been seen.
            if (rpm == 0)
                mRpmTimestamp = System.currentTimeMillis();
            if (System.currentTimeMillis() - mRpmTimestamp > 3000) {
                resumeWorkout();
            }
        }
    }

    public NlsWorkoutState getWorkoutState() {
        return mWorkoutState;
    }

    synchronized private void setWorkoutState(NlsWorkoutState state) {
        mWorkoutState = state;
    }

    /**
     * Example: 15 running and 5 paused ticks make 20, one whole second, so paused time counts
     * toward the tick rhythm too.
     */
    synchronized private boolean isOneSecondElapsed() {
        return (mProcessCount+mPausedCount)%TICKS_PER_PERIOD == 0;
    }

    synchronized private boolean isStreamPeriod() {
        return (mProcessCount+mPausedCount)%mStreamPeriod == 0;
    }

    synchronized private void incrementRunningCounter() {
        ++mProcessCount;
        // Elapsed time is ticks times 0.05 s: 40 ticks give 2.0 s.
        mMTStreamData.elapsedTime = ((float)(mProcessCount+mPausedCount)) * 0.05f;
    }

    synchronized private void incrementPausedCounter() {
        ++mPausedCount;
        mMTStreamData.elapsedTime = ((float)(mProcessCount+mPausedCount)) * 0.05f;
    }

    /**
     * One tick: reports any state change, applies the rpm rules, then acts by state and sleeps the
     * rest of the 50 ms.
     */
    @Override
    public void run() {

        long executionTime = System.nanoTime();
        long timeout = System.currentTimeMillis() - mLastValidStreamNotification;

        if (timeout > 3000) {
            DebugUtil.log("DIST_RESET_ISSUE", "on try call clearStreamDataTimeout since timeout = " + timeout);
        }

        // The state broadcast fires once per change, including changes made between ticks by other
        // threads.
        if (mPrevWorkoutState != getWorkoutState()) {
            sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_STATE_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", mWorkoutState);
            mPrevWorkoutState = getWorkoutState();
        }

        // Runs before the switch so an automatic pause or resume takes effect on this same tick.
        checkRpmTimeout((float)mMTStreamData.rpm);

        switch (getWorkoutState()) {

            case NLS_WORKOUT_RUNNING:

                // The counter rises first so stream and second checks see this tick's number.
                incrementRunningCounter();

                if (isStreamPeriod()) {
                    sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTStreamData(mMTStreamData));
                }

                // Once a second the phase clock and interval figures advance, and the engine
                // snapshot is sent.
                if (isOneSecondElapsed()) {
                    processOneSecondElapsed();
                    sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_ENGINE_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTEngineData(mMTEngineData));
                }
            break;

            case NLS_WORKOUT_PAUSED:
                // Pausing in the last recovery of a fitness assessment ends the workout, since no
                // interval follows.
                if (isLastRecoveryFitnessAssessment()) {
                    stopWorkout();
                }
                if (isFitnessAssessment() && isCurrentIntervalSprint())
                    resumeWorkout();

                // Paused ticks keep the stream clock and second rhythm moving.
                incrementPausedCounter();

                if (isStreamPeriod()) {
                  sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTStreamData(mMTStreamData));
                }
            break;

            case NLS_WORKOUT_STOPPED:
                // STOPPED is a one-tick stage; the next tick sends the record.
                mWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
            break;

            case NLS_WORKOUT_COMPLETE:
                // A workout that ended in the last recovery counts all four assessment intervals
                // as done.
                if (isLastRecoveryFitnessAssessment()) {
                    mMTWorkoutData.intervalsCompleted = 4;
                    mMTEngineData.intervalsCompleted = 4;
                }
                mMTWorkoutData.addFlag(NlsFlags.WORKOUT_BYOD);

                sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_RECORD_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTWorkoutData(mMTWorkoutData));
                // Kills the thread after the record has been sent, so isWorkoutActive turns false
                // afterwards.
                mCurrentThread.kill();
            break;
            default:
            break;
        }

        // create a delay long enough to offer yielding
        long delay = (long)DEFAULT_INTERVAL_MS * 1000 * 1000;
        // subtract execution time (convert to ns) to keep us on an even tick
        executionTime = System.nanoTime() -  executionTime;
        // Example: 3,200,000 ns of work leaves 46,800,000 ns, slept as 46 ms plus 800,000 ns; work
        // over 50 ms clamps both parts to zero.
        delay = (delay - executionTime);
        // The nanosecond argument is kept within the 0..999999 range that Thread.sleep
        // accepts, so the call cannot throw for an out-of-range value.
        final int ns = (int)Math.max(0, delay % 1000000);
        final long ms = Math.max(0, delay / 1000 / 1000);

        try {
            Thread.sleep(ms, ns);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True in a fitness assessment recover phase of program interval 4.
     */
    private boolean isLastRecoveryFitnessAssessment() {
        return isFitnessAssessment() &&
               mMTEngineData.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER &&
               mCurrentPhase != null &&
               mCurrentPhase.mProgramInterval  == 4;
    }

    /**
     * Adds a drag term of 0.015 W per rpm to the reported power, then scales by a per-program
     * calories-per-watt factor.
     */
    private double calculateCaloriesPerSecondFromWatts(double watts, double rpm) {

        float fWattsDrag = (float) (150.0f / 10000.0 * rpm);
        float fCalsPerWatt;

        // MAX7, MAX14, MAX21 and the fitness assessment use 0.00183; every other program uses
        // 0.00164.
        switch (mCurrentMaxTrainerProgramConfig.mMaxTrainerProgramId) {
            case NLS_MAX7:
            case NLS_MAX14:
            case NLS_MAX21:
            case NLS_FITNESS_ASSESSMENT:
                fCalsPerWatt = 0.00183f;
                break;
            default:
                fCalsPerWatt = 0.00164f;
                break;
        }
        return fCalsPerWatt * (watts + fWattsDrag) * 1.0f;
    }

    /**
     * The active sub-interval; null before the first one and after the program runs out.
     */
    private static MTSubInterval mCurrentPhase;

    /**
     * Returns the next sub-interval, or null when none remain, which callers treat as the end of
     * the program.
     */
    synchronized static private MTSubInterval getNextInterval() {

        // With no current phase the head of the config is taken as is, without the size check.
        if (mCurrentPhase == null) {
            return mCurrentMaxTrainerProgramConfig.popSubInterval();
        }

        NlsIntervalState currentPhaseState = mCurrentPhase.intervalState;
        MTSubInterval newInterval = null;

        if (mCurrentMaxTrainerProgramConfig.mSubIntervals.size() > 0) {
          // The peak is read before it is reset below, since the targets are built from it.
          double intervalMaxBurnRate = mMTStreamData.intervalMaxBurnRate;
          newInterval = mCurrentMaxTrainerProgramConfig.popSubInterval();

          // Work below runs only at a change of interval state, not between sub-intervals of the
          // same state.
          if (currentPhaseState != newInterval.intervalState) {
              // Entering the first recovery of a fitness assessment means the first sprint just
              // ended, so later targets are derived from its peak.
              if (isFitnessAssessment() && newInterval.mProgramInterval == 1 && newInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER) {
                  // Example: a 600 peak gives a sprint target of 540 (min 486), rest 300 (min 270)
                  // and second rest 450 (min 405).
                  double sprintTarget = intervalMaxBurnRate * 0.9;
                  double restTarget = intervalMaxBurnRate * 0.5;
                  double rest2Target = intervalMaxBurnRate * 0.75;
                  // A fresh assessment config gets the new targets at entries 3, 5 and 7 and is
                  // broadcast to listeners.
                  MTProgramConfig updatedProgramConfig = ProgramConfigFitnessAssessment.get();

                  ((MTSubIntervalTimeTarget)updatedProgramConfig.subIntervals().get(3)).dispTarget = sprintTarget;
                  ((MTSubIntervalTimeTarget)updatedProgramConfig.subIntervals().get(3)).dispTargetRangeMin = sprintTarget * 0.9;
                  ((MTSubIntervalTimeTarget)updatedProgramConfig.subIntervals().get(5)).dispTarget = restTarget;
                  ((MTSubIntervalTimeTarget)updatedProgramConfig.subIntervals().get(5)).dispTargetRangeMin = restTarget * 0.9;
                  ((MTSubIntervalTimeTarget)updatedProgramConfig.subIntervals().get(7)).dispTarget = rest2Target;
                  ((MTSubIntervalTimeTarget)updatedProgramConfig.subIntervals().get(7)).dispTargetRangeMin = rest2Target * 0.9;

                  sendBroadcast("com.quamelia.einstein.Console.M6M8Constants.MSG_PROGRAM_CONFIG_AVAILABLE", "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", new MTProgramConfig(updatedProgramConfig));
                  mCurrentMaxTrainerProgramConfig = updatedProgramConfig;
                  // Dropping the first two entries of the fresh config skips the warm-up and
                  // sprint already done, so the next pop gives the recovery.
                  mCurrentMaxTrainerProgramConfig.subIntervals().remove(0);
                  mCurrentMaxTrainerProgramConfig.subIntervals().remove(0);
                  newInterval = mCurrentMaxTrainerProgramConfig.popSubInterval();
              }

              // Each state change starts the per-interval peak and calorie sum at zero.
              mMTStreamData.intervalMaxBurnRate = 0;
              mMTStreamData.intervalCalorieSum = 0;
          }
        }
        return newInterval;
    }

    /**
     * All engine output goes through the local broadcast manager, so only this app's receivers get
     * it.
     */
    private static void sendBroadcast(String action, String key, Serializable data) {
        Intent localIntent = new Intent(action);
        localIntent.putExtra(key, data);
        mLocalBroadcastManager.sendBroadcast(localIntent);
    }

    /**
     * Called once a second while running and once by startWorkout; it advances the clock and the
     * phase countdown, then picks the next phase when time is up.
     */
    synchronized static private void processOneSecondElapsed() {

        ++mMTEngineData.elapsedTime;

        mMTEngineData.intervalAvgBurnRate = mAverageIntervalBurnRate.addSample(mMTStreamData.burnRate).getAverage();
        // getRemainingTime also counts the phase down, so this call is what moves the interval
        // forward.
        mMTEngineData.intervalStateTimeRemaining = getRemainingTime(mCurrentPhase);
        mMTEngineData.intervalMaxHeartRate = Math.max(mMTEngineData.intervalMaxHeartRate, mMTStreamData.heartRate);
        mMTEngineData.intervalAvgHeartRate = mAverageIntervalHeartRate.addSample(mMTStreamData.heartRate).getAverage();
        mMTEngineData.heartRate = mMTStreamData.heartRate;
        mMTWorkoutData.elapsedTimeInSeconds = mMTEngineData.elapsedTime;
        mMTWorkoutData.intervalsCompleted = mMTEngineData.intervalsCompleted;

        // Zero remaining means the previous check already reached the end of this phase.
        boolean intervalComplete = mMTEngineData.intervalStateTimeRemaining == 0;

        // A fitness assessment takes its own path; other programs advance straight to the next
        // phase.
        if (isFitnessAssessment()) {
            processOneSecondFitnessAssessment(intervalComplete);
        } else if (intervalComplete) {
            mCurrentPhase = getNextInterval();

            if (mCurrentPhase != null) {
                handleCompletedIntervals();
                updateEngineDataOnSubIntervalComplete();
            } else {
                handleNullCurrentPhase();
            }
        }
    }

    /**
     * On completion, advanced or user-started phases load their engine data; a sprint waiting for
     * the user does not, and a running sprint is checked each second.
     */
    synchronized private static void processOneSecondFitnessAssessment(boolean intervalComplete) {
        // a sprint that is neither advanced nor user-started waits for user action
        if (intervalComplete) {
            mCurrentPhase = getNextInterval();

            if (mCurrentPhase != null) {
                // The interval length is saved now, as a waiting first sprint has its time
                // rewritten from it each second.
                intervalTimeInSeconds = getIntervalTime();
                handleCompletedIntervals();
                if (isAdvancedInterval() || isUserStartSprintInterval()) {
                    updateEngineDataOnSubIntervalIFAComplete();
                } else if (isCurrentIntervalSprint()) {
                    // The engine data is not moved to the sprint yet;
                    // processFirstSprintIFAInterval loads it when the user starts.
                    ifaHelper.setState(IFAIntervalState.WAIT_USER_ACTION);
                }
            } else {
                handleNullCurrentPhase();
            }
        } else if (isCurrentIntervalSprint()) {
            // Runs only while the sprint is not complete, after this second's countdown.
            processSprintIFAInterval();
        }
    }

    private static int getIntervalTime() {
        return ifaHelper.getIntervalTime(mCurrentPhase);
    }

    private static boolean isAdvancedInterval() {
        return ifaHelper.isAdvancedInterval(mCurrentPhase);
    }

    private static boolean isFirstSprintInterval() {
        return ifaHelper.isFirstSprintInterval(mCurrentPhase);
    }

    private static boolean isUserStartSprintInterval() {
        return ifaHelper.isUserStartSprintInterval();
    }

    private static void updateEngineDataOnSubIntervalIFAComplete() {
        ifaHelper.setState(IFAIntervalState.INTERVAL_IN_PROGRESS);
        updateEngineDataOnSubIntervalComplete();
    }

    private static void updateEngineDataOnSubIntervalComplete() {
        ++mMTEngineData.subIntervalIndex;
        mMTEngineData.intervalStateTimeRemaining = getRemainingTime(mCurrentPhase);
        mMTEngineData.intervalState = getState(mCurrentPhase);
        mMTEngineData.intervalMaxHeartRate = 0;
        mAverageIntervalHeartRate.clear();
        mAverageIntervalBurnRate.clear();
    }

    /**
     * The first sprint depends on user action; later sprints hold while on target.
     */
    private static void processSprintIFAInterval() {
        if (isFirstSprintInterval())
            processFirstSprintIFAInterval();
        else {
            // Example: at target the time is set to 3, so after the burn rate falls below the
            // minimum the checks return 3, 2, 1, 0 and the sprint ends on the fourth.
            processIFASubIntervalTimeTarget(3);
        }
    }

    /**
     * Waiting rewrites the time each second so the countdown does not run; user start restores it
     * once and loads the sprint's engine data.
     */
    private static void processFirstSprintIFAInterval() {
        if (ifaHelper.getState() == IFAIntervalState.USER_START_SPRINT_INTERVAL) {
            ((MTSubIntervalTime) mCurrentPhase).timeInSeconds = intervalTimeInSeconds;
            updateEngineDataOnSubIntervalIFAComplete();
        } else if (ifaHelper.getState() == IFAIntervalState.WAIT_USER_ACTION) {
            ((MTSubIntervalTime) mCurrentPhase).timeInSeconds = intervalTimeInSeconds;
        }
    }

    private static void processIFASubIntervalTimeTarget(int time) {
        if (mMTStreamData.burnRate >= ((MTSubIntervalTimeTarget) mCurrentPhase).dispTargetRangeMin) {
            ((MTSubIntervalTimeTarget) mCurrentPhase).timeInSeconds = time;
        }
    }

    /**
     * Derives completed intervals from the new phase's program interval: a phase in interval 3
     * means 2 are complete.
     */
    private static void handleCompletedIntervals() {
        if (mCurrentPhase.mProgramInterval - 1 != mMTEngineData.intervalsCompleted) {
            mMTEngineData.intervalsCompleted = mCurrentPhase.mProgramInterval - 1;
        }
    }

    /**
     * Running out of phases counts the final interval, then stops; the ticking thread completes
     * the workout from there.
     */
    private static void handleNullCurrentPhase() {
        ++mMTEngineData.intervalsCompleted;
        mMTWorkoutData.intervalsCompleted = mMTEngineData.intervalsCompleted;
        stopWorkout();
    }

    /**
     * Only time and time-target phases have a state; any other type yields null.
     */
    synchronized private static NlsIntervalState getState(SubInterval interval) {
        switch (interval.intervalType) {
            case NLS_INTERVAL_TIME_TARGET:  return ((MTSubIntervalTimeTarget)interval).intervalState;
            case NLS_INTERVAL_TIME:         return ((MTSubIntervalTime)interval).intervalState;
            default:                        return null;
        }
    }

    /**
     * Returns the seconds left before decrementing, so a 30 s phase reports 30 down to 1, then 0;
     * other types report 0 and finish at once.
     */
    synchronized private static int getRemainingTime(SubInterval interval) {
        switch (interval.intervalType) {
            case NLS_INTERVAL_TIME_TARGET:
                if (((MTSubIntervalTimeTarget) interval).timeInSeconds != 0)
                    return ((MTSubIntervalTimeTarget)interval).timeInSeconds--;
            break;
            case NLS_INTERVAL_TIME:
                if (((MTSubIntervalTime) interval).timeInSeconds != 0)
                    return ((MTSubIntervalTime)interval).timeInSeconds--;
            break;
            default:
            break;
        }
        return 0;
    }
}
