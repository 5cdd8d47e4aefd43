/*
 * Simulates a bike workout on a background StoppableThread, whose runnable is the single instance
 * from getInstance, and reports progress to in-process listeners through LocalBroadcastManager
 * intents. startWorkout copies a program config, resets the shared static state and starts the
 * thread. Each run call is one 50 ms tick that synthesizes rpm and power, folds them into stream
 * and workout totals, and every 20 ticks advances the per-second countdown of the current
 * sub-interval. pauseWorkout, resumeWorkout and stopWorkout only change the shared workout state
 * under the class lock, and run acts on it on later ticks: after a stop, the workout record is
 * broadcast and the thread killed two ticks later. Fitness-assessment programs take a separate
 * path through IfaHelper that holds the first sprint until advanceProgram is called and rebuilds
 * the remaining config from the first sprint's peak burn rate.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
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
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;
import com.quamelia.einstein.Util.StoppableThread;

import java.io.Serializable;
import java.util.concurrent.ThreadLocalRandom;

import org.joda.time.DateTime;

public class M6M8SimWorkoutEngine implements Runnable
{
    private static final String TAG = "M6M8SimWorkoutEngine";
    /**
     * Milliseconds a paused workout may sit before mTimeoutStop stops it; 300000 ms is five
     * minutes.
     */
    static final int PAUSED_TIMEOUT_STOP = 300000;
    /**
     * Target length of one run tick in milliseconds; run sleeps away whatever part of it the
     * tick's work did not use.
     */
    static final int DEFAULT_INTERVAL_MS = 50;
    /**
     * Ticks per simulated second: 20 ticks of 50 ms each make 1000 ms, so engine data advances
     * once per 20 ticks.
     */
    static final int TICKS_PER_PERIOD = 20;

    private static Context mContext = null;
    private static StoppableThread mCurrentThread = null;
    /**
     * Number of ticks between stream samples; the constructor sets it to 1, so a stream sample is
     * built on every tick.
     */
    private static int mStreamPeriod =  0;
    private static Long mRpmTimestamp;
    private static MTSubInterval mCurrentPhase = null;
    /**
     * Last state announced by run; comparing it with mWorkoutState is how run sends a state
     * broadcast only when the state changes.
     */
    private static NlsWorkoutState mPrevWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
    private static NlsWorkoutState mWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
    private static MTProgramConfig mCurrentMaxTrainerProgramConfig = null;

    private static MTEngineData mMTEngineData = null;
    private static MTWorkoutData mMTWorkoutData = null;
    private static MTStreamData mMTStreamData = null;
    /**
     * Fixed simulated heart rate used for the workout's heart-rate average and maximum; it never
     * changes in this engine.
     */
    private int heartRate = 102;

    private static Average<Double> mAverageBurnRate = null;
    private static Average<Double> mAverageSprintBurnRate = null;
    private static Average<Integer> mAverageHeartRate = null;
    private static Average<Double> mAverageRpm = null;
    private static Average<Double> mAveragePower = null;
    private static Average<Integer> mAverageResistanceLevel = null;
    private static Average<Double> mAverageIntervalBurnRate = null;
    private static Average<Integer> mAverageIntervalHeartRate = null;

    /**
     * Countdown armed by pauseWorkout and disarmed by resumeWorkout or stopWorkout; it is non-null
     * only while a pause is active.
     */
    private static NlsTimeoutEvent mPauseTimeout = null;
    /**
     * Tick counters for running and paused ticks; their sum drives the stream cadence, the
     * one-second cadence and the total elapsed time, and startWorkout zeroes both.
     */
    private static volatile int mProcessCount;
    private static volatile int mPausedCount;

    /**
     * Callback fired by the pause countdown; it ends a pause that lasts past PAUSED_TIMEOUT_STOP
     * by calling stopWorkout.
     */
    private static NlsOnTimeoutEvent mTimeoutStop = new NlsOnTimeoutEvent()
    {
        public void execute()
        {
            stopWorkout();
        }
    };

    private static LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Private so that getInstance is the only way to build the engine; it writes the shared static
     * fields, so a second construction would overwrite them.
     */
    private M6M8SimWorkoutEngine(Context context)
    {
        mContext = context;
        mStreamPeriod = 1;
        mWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        mPrevWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        mCurrentThread = null;
        mMTStreamData = new MTStreamData();
        mMTEngineData = new MTEngineData();
        mMTWorkoutData = new MTWorkoutData();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext.getApplicationContext());
        ifaHelper = new IfaHelper();
    }

    private static M6M8SimWorkoutEngine mInstance = null;
    /**
     * Must be called before startWorkout, because startWorkout hands mInstance to the new thread
     * as its runnable. Later calls return the first instance and ignore their context argument.
     */
    public synchronized static M6M8SimWorkoutEngine getInstance(Context context)
    {
        if (mInstance == null)
        {
            mInstance = new M6M8SimWorkoutEngine(context);
        }
        return mInstance;
    }

    /**
     * Succeeds only from PAUSED; from any other state it returns false and changes nothing.
     */
    static boolean resumeWorkout()
    {
        synchronized (M6M8SimWorkoutEngine.class)
        {
            if (mWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED)
            {
                return false;
            }
            // The countdown is disarmed and dropped so it cannot stop the workout after it has
            // resumed.
            mPauseTimeout.disarm();
            mPauseTimeout = null;
            mWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
        }
        return true;
    }

    /**
     * Succeeds only from RUNNING and arms a fresh countdown each time, so every pause gets the
     * full five minutes.
     */
    public static boolean pauseWorkout()
    {
        synchronized (M6M8SimWorkoutEngine.class)
        {
            if (mWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING)
            {
                return false;
            }

            mPauseTimeout = new NlsTimeoutEvent(PAUSED_TIMEOUT_STOP, mTimeoutStop, "5MinPausetimeout");
            mPauseTimeout.beginCountdown();
            mWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
        }
        return true;
    }

    /**
     * Moves a running or paused workout to STOPPED and returns false for any other state,
     * including one already stopped or complete. run then turns STOPPED into COMPLETE on its next
     * tick and sends the workout record on the tick after that.
     */
    public static boolean stopWorkout()
    {
        synchronized (M6M8SimWorkoutEngine.class)
        {
            if ((mWorkoutState != NlsWorkoutState.NLS_WORKOUT_RUNNING) && (mWorkoutState != NlsWorkoutState.NLS_WORKOUT_PAUSED))
            {
                return false;
            }

            // need to stop paused timeout if our current state is paused
            if (mPauseTimeout != null)
            {
                mPauseTimeout.disarm();
                mPauseTimeout = null;
            }
            mWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        }
        return true;
    }

    private static IfaHelper ifaHelper;

    /**
     * Has effect only for a fitness assessment. In warmup or recovery it zeroes the phase's
     * remaining seconds so the phase ends on the next one-second tick, and flags the next interval
     * to start on its own. In a sprint it records that the user started it, which
     * processFirstSprintIFAInterval then acts on.
     */
    public static synchronized void advanceProgram()
    {
        if (isFitnessAssessment())
        {
            if (isCurrentIntervalRecoverOrWarmup())
            {
                updateIntervalWorkoutTime(0);
                ifaHelper.setState(IFAIntervalState.ADVANCED_AUTO_START_INTERVAL);
            } else if (isCurrentIntervalSprint())
            {
                ifaHelper.setState(IFAIntervalState.USER_START_SPRINT_INTERVAL);
            }
        }
    }

    /**
     * True only while the thread is alive and not stopped, the program is a fitness assessment, a
     * phase is active and that phase belongs to program interval 1, 2 or 3; interval 4 and later
     * cannot be advanced.
     */
    public static boolean isAdvanceable()
    {
        if (mCurrentThread == null || !mCurrentThread.isAlive() || mCurrentThread.isStopped() || !isFitnessAssessment() || mCurrentPhase == null || mCurrentPhase.mProgramInterval >= 4)
        {
            return false;
        }
        return true;
    }

    private static boolean isCurrentIntervalRecoverOrWarmup()
    {
        return ifaHelper.isCurrentIntervalRecoverOrWarmup(mCurrentPhase);
    }

    private static boolean isCurrentIntervalSprint()
    {
        return ifaHelper.isCurrentIntervalSprint(mCurrentPhase);
    }

    private static boolean isFitnessAssessment()
    {
        return ifaHelper.isFitnessAssessment(mCurrentMaxTrainerProgramConfig);
    }

    /**
     * Any phase that is not an MTSubIntervalTime is cast to MTSubIntervalTimeTarget, so the
     * current phase must be one of those two types or the cast throws ClassCastException.
     */
    private static void updateIntervalWorkoutTime(int time)
    {
        if (mCurrentPhase instanceof MTSubIntervalTime)
        {
            ((MTSubIntervalTime) mCurrentPhase).timeInSeconds = time;
        } else
        {
            ((MTSubIntervalTimeTarget) mCurrentPhase).timeInSeconds = time;
        }
    }

    /**
     * Returns false while a previous thread exists and has not been stopped. Otherwise it copies
     * the config, replaces all data holders and averages, and zeroes the tick counters, so no
     * totals carry over from an earlier workout.
     */
    public synchronized static boolean startWorkout(MTProgramConfig config)
    {
        if (mCurrentThread != null && !mCurrentThread.isStopped())
        {
            return false;
        }
        mCurrentMaxTrainerProgramConfig = new MTProgramConfig(config);
        // mInstance must already exist, so getInstance has to run first.
        mCurrentThread = new StoppableThread(mInstance, "M6M8SimWorkoutEngine");
        mMTWorkoutData = new MTWorkoutData();
        mMTStreamData = new MTStreamData();
        mMTEngineData = new MTEngineData();
        mAverageBurnRate = new Average<>(0d);
        mAveragePower = new Average<>(0d);
        mAverageRpm = new Average<>(0d);
        mAverageSprintBurnRate = new Average<>(0d);
        mAverageIntervalBurnRate = new Average<>(0d);
        mAverageResistanceLevel = new Average<>(0);
        mAverageHeartRate = new Average<>(0);
        mAverageIntervalHeartRate = new Average<>(0);

        mPausedCount = 0;
        mProcessCount = 0;

        mMTWorkoutData.setProgramId(config);
        mMTWorkoutData.dateTime = DateTime.now();
        // Takes the first sub-interval of the copied config.
        mCurrentPhase = getNextInterval();
        mWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
        mCurrentThread.start();

        // A leading non-calorie sub-interval with zero seconds would be over at once, so it is
        // skipped and the next one becomes the first phase.
        if ((mCurrentPhase.intervalType != NlsIntervalType.NLS_INTERVAL_CALORIE) && (mCurrentPhase.getSubIntervalTimeInSeconds() == 0))
        {
            mMTEngineData.subIntervalIndex++;
            mCurrentPhase = getNextInterval();
        }
        // Starts at -1 so the processOneSecondElapsed call below raises it to 0 while taking the
        // phase's first remaining-seconds reading. For example, a 3 second phase reads 3 here and
        // then 2, 1 and 0 at seconds 1, 2 and 3.
        mMTEngineData.elapsedTime = -1;
        mMTEngineData.intervalState = getState(mCurrentPhase);
        // processOneSecondElapsed takes the class lock, which this synchronized static method
        // already holds, so the running thread cannot enter it until startWorkout returns.
        processOneSecondElapsed();
        sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_ENGINE_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTEngineData(mMTEngineData));
        return true;
    }

    /**
     * Builds one stream sample from the synthesized rpm and power. While the thread is alive it
     * adds this tick's share of calories and updates the running averages and maxima if running,
     * or only marks the sample as paused if paused. If the thread is not alive it broadcasts just
     * the raw values.
     */
    private synchronized void updateStreamData(M6M8PowerTime powerTime)
    {
        if (mCurrentThread != null && mCurrentThread.isAlive())
        {
            mMTStreamData.rpm = powerTime.rpm;
            mMTStreamData.power = powerTime.power;
            mMTStreamData.resistanceLevel = mCurrentPhase.getResistancelevel();
            mMTStreamData.elapsedTime = getTotalElapsedTime();

            // Totals and averages grow only on running ticks, so paused time leaves them unchanged
            // even though elapsed time keeps counting.
            if (mWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING)
            {
                double caloriesPerSecond = calculateCaloriesPerSecondFromWatts(mMTStreamData.power, mMTStreamData.rpm);
                // A tick's share of one second's calories: with mStreamPeriod 1 the divisor is 20,
                // so 0.08 cal/s adds 0.004 per sample. The divisor uses integer division, so a
                // period that does not divide 20 evenly would round it down.
                double calorieIncrement = caloriesPerSecond/ (TICKS_PER_PERIOD/mStreamPeriod);
                mMTStreamData.calories += calorieIncrement;
                mMTStreamData.burnRate = caloriesPerSecond * 60;
                mMTStreamData.intervalCalorieSum += calorieIncrement;
                mMTStreamData.intervalMaxBurnRate = Math.max(mMTStreamData.intervalMaxBurnRate, mMTStreamData.burnRate);

                // The reset runs after this tick's increment was added, so the interval sum and
                // maximum of a new interval state start from the following tick.
                if (mPreviousState != mCurrentPhase.intervalState)
                {
                    mMTStreamData.intervalCalorieSum = 0.0;
                 mMTStreamData.intervalMaxBurnRate = 0.0;
                 mPreviousState = mCurrentPhase.intervalState;
                }

                if (mCurrentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT)
                {
                    // Sprint averages and maxima take samples only while the current phase is in
                    // the sprint state.
                    mMTWorkoutData.sprintAvgBurnRate = mAverageSprintBurnRate.addSample(mMTStreamData.burnRate).getAverage();
                    mMTWorkoutData.sprintMaxBurnRate = Math.max(mMTWorkoutData.sprintMaxBurnRate, mMTStreamData.burnRate);
                }
                if (heartRate > 0)
                {
                    mMTWorkoutData.avgHeartRate = mAverageHeartRate.addSample(heartRate).getAverage();
                    // With one sample per tick, the sample count divided by 20 gives whole seconds
                    // measured; for example, 130 samples give 6.
                    mMTWorkoutData.avgHeartRateMeasurementTime = mAverageHeartRate.getSampleCount() / TICKS_PER_PERIOD;
                }
                mMTWorkoutData.calories = mMTStreamData.calories;
                mMTWorkoutData.maxBurnRate = Math.max(mMTWorkoutData.maxBurnRate, mMTStreamData.burnRate);
                mMTWorkoutData.maxHeartRate = Math.max(mMTWorkoutData.maxHeartRate, heartRate);
                mMTWorkoutData.maxRpm = Math.max(mMTWorkoutData.maxRpm, mMTStreamData.rpm);
                mMTWorkoutData.maxPower = Math.max(mMTWorkoutData.maxPower, mMTStreamData.power);
                mMTWorkoutData.avgBurnRate = mAverageBurnRate.addSample(mMTStreamData.burnRate).getAverage();
                mMTWorkoutData.avgRpm = mAverageRpm.addSample(mMTStreamData.rpm).getAverage();
                mMTWorkoutData.avgPower = mAveragePower.addSample(mMTStreamData.power).getAverage();
                mMTWorkoutData.avgResistanceLevel = mAverageResistanceLevel.addSample(mMTStreamData.resistanceLevel).getAverage();
                mMTWorkoutData.elapsedTotalTimeInSeconds = (int) mMTStreamData.elapsedTime;
                // The paused flag set on paused ticks is cleared on the first running tick after a
                // resume.
                if (mMTStreamData.containsFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED))
                {
                    mMTStreamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
                }
            } else if (mWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED)
            {
                mMTStreamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
            }
        } else
        {
            // Starts from cleared stream data so only the raw rpm, power and resistance of this
            // sample are reported.
            mMTStreamData.clear();
            mMTStreamData.rpm = powerTime.rpm;
            mMTStreamData.power = powerTime.power;
            mMTStreamData.resistanceLevel = powerTime.resistanceLevel;
            sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTStreamData(mMTStreamData));
        }
    }

    /**
     * Rpm is a base value plus a random fraction in [0, 1). A fitness-assessment sprint uses a
     * base that depends on its program interval (78, 72, 55 or 65 for intervals 1 to 4), other
     * fitness-assessment phases use 30, and any other program uses 40. A sprint in any other
     * program interval keeps rpm at whatever M6M8PowerTime starts with.
     */
    private static M6M8PowerTime generatePowerTimeData()
    {
        M6M8PowerTime powerTime = new M6M8PowerTime();

        if (mCurrentMaxTrainerProgramConfig.getProgramId().equals(MTProgramId.NLS_FITNESS_ASSESSMENT))
        {
            float r = ThreadLocalRandom.current().nextFloat();
            if(mCurrentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT)
            {
                if (mCurrentPhase.mProgramInterval == 1)
                {
                    powerTime.rpm = 78.0 + r;
                } else if (mCurrentPhase.mProgramInterval == 2)
                {
                    powerTime.rpm = 72.0 + r;
                } else if (mCurrentPhase.mProgramInterval == 3)
                {
                    powerTime.rpm = 55.0 + r;
                } else if (mCurrentPhase.mProgramInterval == 4)
                {
                    powerTime.rpm = 65.0 + r;
                }
            } else
            {
                powerTime.rpm = 30 + r;
            }
        } else
        {
            powerTime.rpm = 40 + ThreadLocalRandom.current().nextFloat();
        }

        // Power follows from rpm and the phase's resistance level through the wattTable
        // polynomial.
        powerTime.power = calculateWattsFromRpm(powerTime.rpm, mCurrentPhase.getResistancelevel());
        return powerTime;
    }

    private NlsWorkoutState getWorkoutState()
    {
        return mWorkoutState;
    }

    private synchronized void setWorkoutState(NlsWorkoutState workoutState)
    {
        mWorkoutState = workoutState;
    }

    /**
     * True on every twentieth tick, counting paused ticks too, so time spent paused shifts where
     * running seconds fall.
     */
    private synchronized boolean isOneSecondElapsed()
    {
        return (((mProcessCount + mPausedCount) % TICKS_PER_PERIOD) == 0) ? true : false;
    }
    /**
     * With mStreamPeriod 1, every tick is a stream tick.
     */
    private synchronized boolean isStreamPeriod()
    {
        return (((mProcessCount + mPausedCount) % mStreamPeriod) == 0) ? true : false;
    }
    private synchronized void incrementRunningCounter()
    {
        mProcessCount++;
    }
    private synchronized void incrementPausedCounter()
    {
        mPausedCount++;
    }
    /**
     * Elapsed seconds from the tick count at 50 ms per tick; for example, 60 ticks give 3.0
     * seconds.
     */
    private synchronized double getTotalElapsedTime()
    {
        return (mProcessCount + mPausedCount) * (DEFAULT_INTERVAL_MS / 1000f);
    }

    /**
     * Interval state seen by updateStreamData on the previous sample, used to detect when the
     * interval state changes.
     */
    private static NlsIntervalState mPreviousState = null;
    /**
     * Handles one tick. It announces a changed workout state, then acts on the current state, and
     * finally sleeps for whatever is left of the 50 ms budget.
     */
    @Override
    public void run()
    {
        long startTime = System.nanoTime();
        // mPrevWorkoutState starts as STOPPED, so the first tick of a started workout always
        // broadcasts RUNNING.
        if (mPrevWorkoutState != getWorkoutState())
        {
            sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_STATE_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", mWorkoutState);
            mPrevWorkoutState = getWorkoutState();
        }

        switch(getWorkoutState())
        {
            case NLS_WORKOUT_RUNNING:
            {
                // The counter is raised before the cadence checks, so the first one-second step
                // comes on the twentieth running tick.
                incrementRunningCounter();
                if (isStreamPeriod())
                {
                    M6M8PowerTime powerTime = generatePowerTimeData();
                    updateStreamData(powerTime);
                    sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTStreamData(mMTStreamData));
                }
                // Engine data, including the phase countdown, moves only on whole-second ticks
                // while running; paused ticks never call processOneSecondElapsed.
                if (isOneSecondElapsed())
                {
                    processOneSecondElapsed();
                    sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_ENGINE_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTEngineData(mMTEngineData));
                }
            }
            break;
            case NLS_WORKOUT_PAUSED:
            {
                // A fitness assessment paused during the recovery of program interval 4 is stopped
                // at once; this tick still records a paused sample and the next tick sees STOPPED.
                if(isLastRecoveryFitnessAssessment())
                {
                    stopWorkout();
                }
                // Paused ticks keep producing stream samples so listeners still see rpm and the
                // paused flag.
                incrementPausedCounter();
                if(isStreamPeriod())
                {
                    M6M8PowerTime powerTime = generatePowerTimeData();
                    updateStreamData(powerTime);
                    sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTStreamData(mMTStreamData));
                }
            }
            break;
            case NLS_WORKOUT_STOPPED:
            {
                // One extra tick is spent here before the COMPLETE branch sends the record.
                mWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
            }
            break;
            case NLS_WORKOUT_COMPLETE:
            {
                // A fitness assessment that ends in the last recovery is reported with all 4
                // intervals completed.
                mMTWorkoutData.fakeAdaptiveSummary();
                if(isLastRecoveryFitnessAssessment())
                {
                    mMTWorkoutData.intervalsCompleted = 4;
                    mMTEngineData.intervalsCompleted = 4;
                }
                mMTWorkoutData.addFlag(NlsFlags.WORKOUT_BYOD);

                sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_RECORD_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTWorkoutData(mMTWorkoutData));
                // Sends the final record, then kills the thread, so this branch runs once per
                // workout.
                mCurrentThread.kill();
            }
            break;
        }

        long endTime = System.nanoTime();
        long diff = endTime - startTime;

        // Time left in the 50 ms budget, in nanoseconds; for example, a tick that took 3.2 ms
        // leaves 46 ms plus 800000 ns. An overrun gives a negative value, which the clamps below
        // turn into no sleep.
        long sleepRemaining = (DEFAULT_INTERVAL_MS * 1000000) - diff;
        int sleepRemainingMs = (int)(sleepRemaining / 1000000);
        // Thread.sleep accepts only 0 to 999999 extra nanoseconds, so the negative remainder of an
        // overrun is clamped to 0.
        int sleepRemainingNs = (int)Math.max(0, sleepRemaining % 1000000);
        try
        {
            Thread.sleep(Math.max(0, sleepRemainingMs), sleepRemainingNs);
        }
        catch(Exception e)
        {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True when a fitness assessment's engine data is in the recovery state and the current phase
     * belongs to program interval 4.
     */
    private boolean isLastRecoveryFitnessAssessment()
    {
        return isFitnessAssessment() && mMTEngineData.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER && mCurrentPhase != null && mCurrentPhase.mProgramInterval == 4;
    }

    /**
     * Returns the next sub-interval, or null when the config has none left. When the interval
     * state changes it also resets the interval burn-rate peak and calorie sum, and for a fitness
     * assessment it rebuilds the remaining config on entering the recovery of program interval 1.
     */
    private static MTSubInterval getNextInterval()
    {
        MTSubInterval rv = null;
        if(mCurrentPhase == null)
        {
            rv = mCurrentMaxTrainerProgramConfig.popSubInterval();
        }
        else
        {
                NlsIntervalState currentPhaseState = mCurrentPhase.intervalState;
                // With no sub-intervals left, rv stays null, which the callers treat as the end of
                // the program.
                if (mCurrentMaxTrainerProgramConfig.subIntervals().size() > 0)
                {
                    // The peak is read before anything resets it, because it is the burn-rate peak
                    // of the interval that just ended.
                    double intervalMaxBurnRate = mMTStreamData.intervalMaxBurnRate;
                    rv = mCurrentMaxTrainerProgramConfig.popSubInterval();
                    // Peaks and sums reset only when the interval state changes, so consecutive
                    // sub-intervals in the same state share them.
                    if (currentPhaseState != rv.intervalState)
                    {
                        if (mCurrentMaxTrainerProgramConfig.getProgramId().equals(MTProgramId.NLS_FITNESS_ASSESSMENT))
                        {
                            if (rv.mProgramInterval == 1)
                            {
                                if (rv.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER)
                                {
                                    // Sprint targets are taken as 90%, 50% and 75% of the first
                                    // sprint's peak; for example, a peak of 20 gives 18, 10 and
                                    // 15.
                                    double sprintResistance1 = intervalMaxBurnRate * .9;
                                    double sprintResistance2 = intervalMaxBurnRate * .5;
                                    double sprintResistance3 = intervalMaxBurnRate * .75;

                                    MTProgramConfig tmp = ProgramConfigFitnessAssessment.get();

                                    ((MTSubIntervalTimeTarget) tmp.subIntervals().get(3)).dispTarget = sprintResistance1;
                                    ((MTSubIntervalTimeTarget) tmp.subIntervals().get(5)).dispTarget = sprintResistance2;
                                    ((MTSubIntervalTimeTarget) tmp.subIntervals().get(7)).dispTarget = sprintResistance3;

                                    // The running config is reloaded fresh. Sub-intervals 3, 5 and
                                    // 7 get the derived targets and fixed lengths of 12, 20 and 9
                                    // seconds, while the separately fetched config that is
                                    // broadcast gets only the display targets.
                                    mCurrentMaxTrainerProgramConfig = ProgramConfigFitnessAssessment.get();

                                    ((MTSubIntervalTimeTarget) mCurrentMaxTrainerProgramConfig.subIntervals().get(3)).dispTarget = sprintResistance1;
                                    ((MTSubIntervalTimeTarget) mCurrentMaxTrainerProgramConfig.subIntervals().get(3)).timeInSeconds = 12;

                                    ((MTSubIntervalTimeTarget) mCurrentMaxTrainerProgramConfig.subIntervals().get(5)).dispTarget = sprintResistance2;
                                    ((MTSubIntervalTimeTarget) mCurrentMaxTrainerProgramConfig.subIntervals().get(5)).timeInSeconds = 20;

                                    ((MTSubIntervalTimeTarget) mCurrentMaxTrainerProgramConfig.subIntervals().get(7)).dispTarget = sprintResistance3;
                                    ((MTSubIntervalTimeTarget) mCurrentMaxTrainerProgramConfig.subIntervals().get(7)).timeInSeconds = 9;

                                    // Listeners receive a config object built from tmp, which
                                    // carries the new targets.
                                    sendBroadcast("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_PROGRAM_CONFIG_AVAILABLE", "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA", new MTProgramConfig(tmp));

                                    // The first two entries of the reloaded config are removed
                                    // before the next one is popped as the new phase.
                                    mCurrentMaxTrainerProgramConfig.subIntervals().remove(0);
                                    mCurrentMaxTrainerProgramConfig.subIntervals().remove(0);

                                    rv = mCurrentMaxTrainerProgramConfig.popSubInterval();
                                }
                            }
                        }
                        mMTStreamData.intervalMaxBurnRate = 0.0;
                        mMTStreamData.intervalCalorieSum = 0.0;
                    }
                }
            }
        return rv;
    }

    /**
     * Runs once per simulated second, and once from startWorkout. It raises elapsed time, takes
     * one reading of the phase countdown and updates interval heart-rate and burn-rate figures. A
     * fitness assessment then continues in processOneSecondFitnessAssessment; any other program
     * moves to the next sub-interval only when the countdown has reached 0.
     */
    private static synchronized void processOneSecondElapsed()
    {
        mMTEngineData.elapsedTime++;
        mMTEngineData.intervalAvgBurnRate = mAverageIntervalBurnRate.addSample(mMTStreamData.burnRate).getAverage();
        // getRemainingTime also takes one second off the phase, so this line is what makes the
        // countdown run.
        mMTEngineData.intervalStateTimeRemaining = getRemainingTime(mCurrentPhase);
        mMTEngineData.intervalMaxHeartRate = Math.max(mMTEngineData.intervalMaxHeartRate, mMTStreamData.heartRate);
        mMTEngineData.intervalAvgHeartRate = mAverageIntervalHeartRate.addSample(mMTStreamData.heartRate).getAverage();
        mMTEngineData.heartRate = mMTStreamData.heartRate;
        mMTWorkoutData.elapsedTimeInSeconds = mMTEngineData.elapsedTime;
        mMTWorkoutData.intervalsCompleted = mMTEngineData.intervalsCompleted;
        // Phase types without a seconds countdown read as 0 here and so count as complete on every
        // second.
        boolean intervalComplete = (mMTEngineData.intervalStateTimeRemaining == 0);
        if(isFitnessAssessment())
        {
            processOneSecondFitnessAssessment(intervalComplete);
        }
        else
        {
           // Outside a fitness assessment, nothing else changes until the phase runs out.
           if (!intervalComplete)
            {
                return;
            }
            mCurrentPhase = getNextInterval();
            if (mCurrentPhase == null)
            {
                handleNullCurrentPhase();
            }
            else
            {
                handleCompletedIntervals();
                updateEngineDataOnSubIntervalComplete();
            }
        }
    }

    /**
     * Length of the current fitness-assessment phase as read when that phase began;
     * processFirstSprintIFAInterval restores the first sprint's countdown from it.
     */
    private static int intervalTimeInSeconds = 0;

    /**
     * On completion it moves to the next phase. The engine data advances to it only if
     * advanceProgram moved the workout on or the user started a sprint; otherwise a sprint waits
     * for user action. While a sprint is still counting down, the sprint handling runs every
     * second.
     */
    private static synchronized void processOneSecondFitnessAssessment(boolean intervalComplete)
    {
        if (intervalComplete)
        {
            mCurrentPhase = getNextInterval();
            if (mCurrentPhase == null)
            {
                handleNullCurrentPhase();
            } else
            {
                // Read before anything else can change the new phase's seconds, so the first
                // sprint can later be reset to its full length.
                intervalTimeInSeconds = getIntervalTime();
                handleCompletedIntervals();
                if (isAdvancedInterval() || isUserStartSprintInterval())
                {
                    updateEngineDataOnSubIntervalIFAComplete();
                } else if (isCurrentIntervalSprint())
                {
                    ifaHelper.setState(IFAIntervalState.WAIT_USER_ACTION);
                }
            }
        } else if (isCurrentIntervalSprint())
        {
            // Only sprints get per-second handling; warmup and recovery just count down.
            processSprintIFAInterval();
        }
    }

    private static int getIntervalTime()
    {
       return ifaHelper.getIntervalTime(mCurrentPhase);
    }

    private static boolean isFirstSprintInterval()
    {
        return ifaHelper.isFirstSprintInterval(mCurrentPhase);
    }

    private static boolean isAdvancedInterval()
    {
        return ifaHelper.isAdvancedInterval(mCurrentPhase);
    }

    private static boolean isUserStartSprintInterval()
    {
        return ifaHelper.isUserStartSprintInterval();
    }

    /**
     * Marks the interval as in progress so processFirstSprintIFAInterval stops resetting its
     * countdown, then advances the engine data.
     */
    private static void updateEngineDataOnSubIntervalIFAComplete()
    {
        ifaHelper.setState(IFAIntervalState.INTERVAL_IN_PROGRESS);
        updateEngineDataOnSubIntervalComplete();
    }

    /**
     * Moves the engine data to the new phase: it raises the sub-interval index, takes the new
     * phase's first countdown reading and state, and clears the interval heart-rate and burn-rate
     * figures so they cover only this phase.
     */
    private static void updateEngineDataOnSubIntervalComplete()
    {
        mMTEngineData.subIntervalIndex++;
        mMTEngineData.intervalStateTimeRemaining = getRemainingTime(mCurrentPhase);
        mMTEngineData.intervalState = getState(mCurrentPhase);
        mMTEngineData.intervalMaxHeartRate = 0;
        mAverageIntervalHeartRate.clear();
        mAverageIntervalBurnRate.clear();
    }

    /**
     * The first sprint is handled by the user-start logic. A later sprint gets a lower bound 10%
     * under its display target, for example 18 for a target of 20, and its reported remaining time
     * is shown as 0.
     */
    private static void processSprintIFAInterval()
    {
        if (isFirstSprintInterval())
        {
            processFirstSprintIFAInterval();
        } else
          {
              double prevDispTarget = ((MTSubIntervalTimeTarget) mCurrentPhase).dispTarget;
              ((MTSubIntervalTimeTarget) mCurrentPhase).dispTargetRangeMin = prevDispTarget - (prevDispTarget * 0.1);
              mMTEngineData.intervalStateTimeRemaining = 0;
          }
    }

    /**
     * While waiting for the user, the first sprint's seconds are put back to the full length every
     * second, so its countdown does not advance. Once the user starts it, the length is restored
     * one last time and the engine data moves on to the sprint. The phase is cast to
     * MTSubIntervalTime, so the first sprint must be of that type.
     */
    private static void processFirstSprintIFAInterval()
    {
        if (ifaHelper.getState() == IFAIntervalState.USER_START_SPRINT_INTERVAL)
        {
            ((MTSubIntervalTime) mCurrentPhase).timeInSeconds = intervalTimeInSeconds;
            updateEngineDataOnSubIntervalIFAComplete();
        } else if (ifaHelper.getState() == IFAIntervalState.WAIT_USER_ACTION)
        {
            ((MTSubIntervalTime) mCurrentPhase).timeInSeconds = intervalTimeInSeconds;

        }
    }

    /**
     * Completed intervals are derived from the current phase's program interval; for example, a
     * phase in program interval 3 means 2 are complete.
     */
    private static void handleCompletedIntervals()
    {
        if (mCurrentPhase.mProgramInterval - 1 != mMTEngineData.intervalsCompleted)
        {
            mMTEngineData.intervalsCompleted = mCurrentPhase.mProgramInterval - 1;
        }
    }

    /**
     * Reached when the config has no sub-intervals left: the last interval counts as complete and
     * the workout is stopped, so run sends the record two ticks later.
     */
    private static void handleNullCurrentPhase()
    {
       mMTEngineData.intervalsCompleted += 1;
       mMTWorkoutData.intervalsCompleted = mMTEngineData.intervalsCompleted;
       stopWorkout();
    }

    /**
     * Only the two time-based sub-interval types have a state here; any other type yields null.
     */
    private static NlsIntervalState getState(SubInterval subInterval)
    {
        NlsIntervalState rv = null;
        switch (subInterval.intervalType)
        {
            case NLS_INTERVAL_TIME:
            {
                rv = ((MTSubIntervalTime)subInterval).intervalState;
            }
            break;
            case NLS_INTERVAL_TIME_TARGET:
            {
                rv = ((MTSubIntervalTimeTarget)subInterval).intervalState;
            }
            break;
        }
        return rv;
    }

    /**
     * Returns the phase's seconds before taking one off, and leaves 0 at 0. A phase with 2 seconds
     * therefore reads 2, 1 and then 0 on later calls. Any type other than the two time-based ones
     * always reads 0.
     */
    private static int getRemainingTime(SubInterval subInterval)
    {
        int rv = 0;
        switch (subInterval.intervalType)
        {
            case NLS_INTERVAL_TIME:
            {
                MTSubIntervalTime tmp= (MTSubIntervalTime)subInterval;
                if (tmp.timeInSeconds != 0)
                {
                    rv = tmp.timeInSeconds--;
                }
            }
            break;
            case NLS_INTERVAL_TIME_TARGET:
            {
                MTSubIntervalTimeTarget tmp= (MTSubIntervalTimeTarget)subInterval;
                if (tmp.timeInSeconds != 0)
                {
                    rv = tmp.timeInSeconds--;
                }
            }
            break;
        }
        return rv;
    }

    /**
     * Power is a cubic in rpm whose coefficients come from the wattTable row for the resistance
     * level. For level 1 at 40 rpm: 64000 × 0.0001798699 + 1600 × 0.0145661675 + 40 × 0.2075360492
     * ≈ 11.51 + 23.31 + 8.30 = 43.12 W.
     */
    private static double calculateWattsFromRpm(double rpm, int resistancelevel)
    {
        double retVal = 0;
        double Rpm2 = rpm * rpm;
        double Rpm3 = Rpm2 * rpm;
        // Levels outside 1 to 20 have no row and give 0 W.
        if (resistancelevel > 0 && resistancelevel <= wattTable.length)
        {
            retVal = (Rpm3 * wattTable[resistancelevel - 1][0]) + (Rpm2 * wattTable[resistancelevel - 1][1]) + (rpm * wattTable[resistancelevel -1][2]);
        }
        return retVal;
    }

    /**
     * The intent stays within the app's process; the callers pass objects newly built from the
     * live data holders rather than the holders themselves.
     */
    private static void sendBroadcast(String action, String ID, Serializable info)
    {
        Intent intent = new Intent(action);
        intent.putExtra(ID, info);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Calories per second are 0.00183 times the sum of watts and a flywheel term of 0.015 × rpm.
     * At 43.12 W and 40 rpm that gives 0.00183 × 43.72 ≈ 0.080 cal/s, about 4.8 cal/min of burn
     * rate.
     */
    private double calculateCaloriesPerSecondFromWatts(double watts, double rpm)
    {
        // flywheel contribution scales with rpm
        double flywheelWeight = (float) (150.0f / 10000.0 * rpm);
        return .00183f * (watts + flywheelWeight) * 1.0f;
    }

    /**
     * One row per resistance level from 1 to 20, holding the rpm³, rpm² and rpm coefficients in
     * that order, as used by calculateWattsFromRpm.
     */
    static final double wattTable[][] = new double[][]
            {
                    //                      TERM1             TERM2           TERM3
                    //						R^3               R^2            R^1
                    {0.0001798699,	0.0145661675, 0.2075360492},
                    {0.0001637509,	0.0179191733, 0.2353940891},
                    {0.0001754843,	0.0186020305, 0.2780954364},
                    {0.0001620225,	0.0227810453, 0.3026336739},
                    {0.0001261551,	0.0289877386, 0.285492059},
                    {0.0001043500,	0.0340901687, 0.2691753547},
                    {0.0000804712,	0.039167603, 0.2717608805},
                    {0.0000594560,	0.044086231, 0.3670185359},
                    {0.0000496728,	0.0473133639, 0.4646827538},
                    {0.0000344344,	0.0506782149, 0.5186845008},
                    {-0.0000194383,	0.0593370275, 0.3887577118},
                    {-0.0000047642,	0.0583239436, 0.6375699317},
                    {-0.0000689629,	0.0681652936, 0.5086914399},
                    {-0.0001203391,	0.0743859016, 0.5191032531},
                    {-0.0001078437,	0.0743164948, 0.6412009927},
                    {-0.0000991400,	0.0746292412, 0.8294835542},
                    {-0.0001546735,	0.0822904254, 0.7295363568},
                    {-0.0001523860,	0.0825242915, 0.7745375465},
                    {-0.0001927343,	0.0881011951, 0.6549833926},
                    {-0.0001647254,  0.0843472397, 0.8231570582},
            };

}
