/*
 * Runs a bike workout on a loop that does one pass every 100 ms, and is shared through
 * getInstance. It turns the speed, cadence, power and heart rate fed in through updateEngineData
 * into stream data each pass and workout summaries each second, and sends both to listeners as
 * local broadcasts. Callers start a workout with startWorkout and then hand the engine to a
 * thread. run then broadcasts state changes, moves through the program's sub-intervals when
 * WorkoutTimeManager reports no time left, and pauses or resumes the workout from cadence. In a
 * fitness assessment, the burn rate of the phase before interval 1's recovery sets the targets of
 * later phases, and sprints are prolonged while the rider holds the target.
 */
package com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.Serial.WorkoutTimeManager;
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6StreamData;
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6WorkoutData;
import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubInterval;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTime;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTimeTarget;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.ConversionUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_RECOVER;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_WARMUP;
import static com.quamelia.einstein.MIP2.Constants.NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_PAUSED;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_RUNNING;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_STOPPED;

/**
 * Implements Runnable so the loop in run can have its own thread. startWorkout is expected to come
 * first: run ends on the first pass that finds the state stopped, which is the state the
 * constructor sets.
 */
public class C6WorkoutEngine implements Runnable
{
    private static final String TAG = "C6WorkoutEngine";

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static C6WorkoutEngine mInstance;
    /**
     * Static cache that getPrograms fills once with the manual and fitness assessment configs.
     */
    private static List<CBikesProgramConfig> mBikePrograms;

    /**
     * Upper bound on the averaged phase burn rate before getNextInterval derives the fitness
     * assessment targets from it.
     */
    static final int FITNESS_ASSESSMENT_BURN_RATE_CAP = 60;
    /**
     * How long cadence must stay at zero while running before checkActiveRpmTimeout pauses the
     * workout.
     */
    static final int PAUSED_TIMEOUT_PAUSE = 5 * 1000;              // milliseconds (5 seconds)
    /**
     * Length of the countdown started on pause; when it runs out, mTimeoutStop stops the workout.
     */
    static final int PAUSED_TIMEOUT_STOP  = 5 * 60 * 1000;         // milliseconds (5 minutes)
    /**
     * How long cadence must stay above zero while paused before checkPausedRpmTimeout resumes the
     * workout.
     */
    static final int TIMEOUT_AFTER_RESUME = 3 * 1000;              // milliseconds (3 seconds)

    protected static final long MS_PER_SEC = 1000;
    /**
     * Period of one pass of the run loop; stream data, maxima and calories are updated once per
     * pass.
     */
    protected static final long ENGINE_UPDATE_INTERVAL_MS = 100;
    /**
     * Period for the time counters, running averages, phase changes and engine data broadcasts.
     */
    protected static final long WORKOUT_UPDATE_INTERVAL_MS = 1000;

    /**
     * Holds interval timing. It reports remaining time and is told of start, pause, resume, forced
     * completion and prolongation.
     */
    private final WorkoutTimeManager workoutTimeManager = new WorkoutTimeManager();

    /**
     * Working copy of the program, whose sub-intervals are popped one by one as phases. In a
     * fitness assessment, getNextInterval replaces it mid-workout with the adjusted config.
     */
    protected CBikesProgramConfig mCurrentProgramConfig;
    protected Context mContext;

    /**
     * Latest sensor values from updateEngineData, plus interval bookkeeping; replaced on each
     * startWorkout.
     */
    protected C6EngineData mEngineData;
    /**
     * Values rebuilt on every 100 ms pass and broadcast as stream data.
     */
    protected C6StreamData mStreamData;
    /**
     * Running summary of the workout; the record broadcast on stop is built from it.
     */
    protected C6WorkoutData mWorkoutData;
    /**
     * Loop flag read by run. It is set by startWorkout and at the top of run, and cleared by kill
     * and stopWorkout.
     */
    protected boolean mRunning;
    protected long mPrevEngineSampleTime;
    protected long mPrevWorkoutSampleTime;
    /**
     * Active time; it advances by one second per elapsed second only while the state is running.
     */
    protected long mElapsedWorkoutTimeMillis;
    /**
     * Total time; it advances by one second per elapsed second in any state, pauses included.
     */
    protected long mElapsedTotalTimeMillis;
    protected double mTotalCalories;
    protected NlsWorkoutState mWorkoutState;
    /**
     * Last state the run loop broadcast; each pass compares against it so that a change is sent
     * once.
     */
    protected NlsWorkoutState mPrevWorkoutState;

    /**
     * Gap between the last two updateEngineData calls, used to turn speed into distance. The
     * timestamp stored here by the constructor is overwritten by the first call before it is read.
     */
    private long currentStreamRxSampleDuration;
    private long prevStreamRxSampleTime;

    /**
     * Running averages that gain one sample per updateWorkoutData call.
     */
    private Average<Double> mAverageBurnRate;
    private Average<Double> mAverageCadence;
    private Average<Double> mAveragePower;
    private Average<Double> mAverageSpeed;
    /**
     * Burn rate averaged over the current phase only. It is cleared at each phase change, and
     * getNextInterval reads it to set fitness assessment targets.
     */
    private Average<Double> mAverageIntervalBurnRate;
    /**
     * Burn rate averaged over the 100 ms samples taken during sprint phases.
     */
    private Average<Double> mAverageSprintBurnRate;

    private double mMaxBurnRate;
    private double mMaxPower;
    private double mMaxCadence;
    /**
     * Last time cadence matched the workout state: pedaling while running, or stopped while
     * paused. Both RPM timeouts measure from it.
     */
    private Long rpmTimeStamp;

    /**
     * Sub-interval in progress; null before the first phase and after the program has run out.
     */
    private CBikesSubInterval mCurrentPhase;
    /**
     * Countdown started on pause that stops the workout after PAUSED_TIMEOUT_STOP; disarmed on
     * resume or stop.
     */
    private NlsTimeoutEvent mPauseTimeout;
    private NlsTimeoutEvent mStopTimeout;

    protected static final int IFA_TARGET_THRESHOLD_TIMEOUT_SECONDS = 3;

    /**
     * Puts every counter and data object into an empty, stopped state; startWorkout repeats most
     * of this reset for each new workout.
     */
    public C6WorkoutEngine(Context ctx)
    {
        mContext = ctx;
        mEngineData = new C6EngineData();
        mStreamData = new C6StreamData();
        mWorkoutData = new C6WorkoutData();
        mPrevEngineSampleTime = System.currentTimeMillis();
        mPrevWorkoutSampleTime = System.currentTimeMillis();
        mRunning = false;
        mElapsedWorkoutTimeMillis = 0;
        mElapsedTotalTimeMillis = 0;
        mTotalCalories = 0d;
        mPauseTimeout = null;
        mStopTimeout = null;
        mWorkoutState = NLS_WORKOUT_STOPPED;
        mPrevWorkoutState = NLS_WORKOUT_STOPPED;

        currentStreamRxSampleDuration = System.currentTimeMillis();
        prevStreamRxSampleTime = System.currentTimeMillis();

        mAverageBurnRate = new Average<>(0d);
        mAverageCadence = new Average<>(0d);
        mAveragePower = new Average<>(0d);
        mAverageSpeed = new Average<>(0d);
        mAverageIntervalBurnRate = new Average<>(0d);
        mAverageSprintBurnRate = new Average<>(0d);

        mMaxBurnRate = 0;
        mMaxPower = 0;
        mMaxCadence = 0;
        rpmTimeStamp = System.currentTimeMillis();
    }

    /**
     * Returns the shared engine, creating it on the first call; ctx only matters on that first
     * call.
     */
    public static synchronized C6WorkoutEngine getInstance(final Context ctx) {
        if(mInstance == null) { mInstance = new C6WorkoutEngine(ctx); }
        return mInstance;
    }

    public synchronized void updateEngineData(float speedKph, float instantCadence, float instantPower, int heartRate) {

        // Readings are dropped once the workout has stopped or failed, so the engine data keeps
        // its final values.
        if(this.mWorkoutState == NLS_WORKOUT_STOPPED || this.mWorkoutState == NLS_WORKOUT_COMPLETE_WITH_ERROR) {
            return;
        }

        // The distance passed on is the stretch covered since the previous call. ConversionUtil
        // turns the speed into a per-millisecond rate, which is multiplied by the milliseconds
        // since that call.
        this.mEngineData.update(speedKph, instantCadence, instantPower, heartRate, calculateWorkoutDistance(speedKph));
    }


    private float calculateWorkoutDistance(float speedKph){
        // Both lines read a fresh clock, so the duration is the gap between consecutive calls. The
        // first call after construction or start measures from that moment.
        this.currentStreamRxSampleDuration = System.currentTimeMillis() - this.prevStreamRxSampleTime;
        this.prevStreamRxSampleTime = System.currentTimeMillis();
        return (float) ConversionUtil.kilometersPerHourToKilometersPerMillisecond(speedKph) * this.currentStreamRxSampleDuration;
    }


    /**
     * Called once per second from processOneSecondElapsed, so each average gains one sample per
     * second, paused seconds included. The maxima come from the 100 ms passes in updateStreamData.
     */
    public synchronized void updateWorkoutData() {
        mWorkoutData.avgBurnRate = mAverageBurnRate.addSample(mStreamData.burnRate).getAverage();
        mWorkoutData.avgCadence = mAverageCadence.addSample((double) mStreamData.instantCadence).getAverage();
        mWorkoutData.avgPower = mAveragePower.addSample((double) mStreamData.instantPower).getAverage();
        mWorkoutData.avgSpeed = mAverageSpeed.addSample((double) mStreamData.speedKph).getAverage();
        mWorkoutData.calories = mStreamData.calories;
        // Integer division truncates, so 61,999 ms becomes 61 s.
        mWorkoutData.elapsedTotalTimeInSeconds = (int) (mElapsedTotalTimeMillis / MS_PER_SEC);
        mWorkoutData.elapsedTimeInSeconds = (int) (mElapsedWorkoutTimeMillis / MS_PER_SEC);
        mWorkoutData.dateTime = DateTime.now();
        mWorkoutData.maxBurnRate = mMaxBurnRate;
        mWorkoutData.maxPower = mMaxPower;
        mWorkoutData.maxCadence = mMaxCadence;
        mWorkoutData.totalDistance = mStreamData.distanceKm;
        mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;
    }

    /**
     * Called every 100 ms from run with the latest engine values and the length of the pass.
     */
    public synchronized void updateStreamData(float speedKph, float instantCadence, float instantPower, int heartRate, float distanceKm, long updateIntervalMs) {
        // Power is scaled by a fixed factor to a rate; the burn rate is 60 times that rate. This
        // pass's calories are the rate divided by 1000 times the pass length. For 200 W the rate
        // is 0.2367 and the burn rate is 14.2, and a 100 ms pass adds about 0.0237 calories.
        double caloriesPerMin = calculateCaloriesPerSecond(instantPower);
        double burnRate = caloriesPerMin * 60;
        double calories = calculateTotalCalories(caloriesPerMin, updateIntervalMs);

        // Calories build up on every pass whatever the state; only the power reading decides how
        // much.
        mTotalCalories += calories;

        // Maxima are checked every 100 ms, so short peaks count even though the averages are
        // sampled once per second.
        if(burnRate > mMaxBurnRate) { mMaxBurnRate = burnRate; }
        if(instantCadence > mMaxCadence) { mMaxCadence = instantCadence; }
        if(instantPower > mMaxPower) { mMaxPower = instantPower; }

        mStreamData.speedKph = speedKph;
        mStreamData.instantCadence = instantCadence;
        mStreamData.instantPower = instantPower;
        mStreamData.distanceKm = distanceKm;
        // Milliseconds become fractional seconds here, unlike the truncated whole seconds in the
        // workout data.
        mStreamData.elapsedTime = (getElapsedTotalTime() / 1000.0d);
        mStreamData.activeTime = (getElapsedActiveTime() / 1000.0d);
        mStreamData.calories = mTotalCalories;
        mStreamData.burnRate = burnRate;
        mStreamData.heartRate = heartRate;

        // The paused flag is set or cleared on every pass, so each stream sample reflects the
        // current state.
        if (this.getWorkoutState() == NLS_WORKOUT_PAUSED) {
            mStreamData.addFlag(NLS_FLAG_WO_ENGINE_PAUSED);
        } else {
            mStreamData.clearFlag(NLS_FLAG_WO_ENGINE_PAUSED);
        }

        // The sprint average and maximum are sampled on every 100 ms pass spent in a sprint phase;
        // the null check covers passes before any phase is set.
        if(mCurrentPhase != null && isCurrentIntervalSprint()) {
            mWorkoutData.sprintAvgBurnRate = mAverageSprintBurnRate.addSample(mStreamData.burnRate).getAverage();
            mWorkoutData.sprintMaxBurnRate = Math.max(mWorkoutData.sprintMaxBurnRate, mStreamData.burnRate);
        }

        Intent streamData = new Intent("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE");
        streamData.putExtra("com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_EXTRA", mStreamData);
        streamData.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(streamData);
    }

    /**
     * Sends the cadence to the check for the current state; in any other state it is ignored.
     */
    private void checkRpmTimeout(float instantCadence) {
        if(mWorkoutState == NLS_WORKOUT_RUNNING) {
            checkActiveRpmTimeout(instantCadence);
        } else if (mWorkoutState == NLS_WORKOUT_PAUSED) {
            checkPausedRpmTimeout(instantCadence);
        }
    }

    private void checkActiveRpmTimeout(float instantCadence) {
        // The stamp is refreshed while pedaling, so the gap only grows while cadence is zero. If
        // cadence drops to zero at t = 10 s, the gap passes 5,000 ms just after t = 15 s and the
        // workout pauses.
        updateRpmTimeStamp(instantCadence);
        long pauseDuration = System.currentTimeMillis() - rpmTimeStamp;
        if (pauseDuration > PAUSED_TIMEOUT_PAUSE){
            pauseWorkout();
        }
        // During a fitness assessment sprint the engine resumes at once, so a pause from the lines
        // above does not hold in a sprint.
        if (isIFASprintInterval()) resumeWorkout();
    }

    private void checkPausedRpmTimeout(float instantCadence) {
        // While paused, the stamp is refreshed only at zero cadence, so the gap measures how long
        // the rider has pedaled without stopping. A gap over 3,000 ms resumes the workout.
        updateRpmTimeStamp(instantCadence);
        long resumeDuration = System.currentTimeMillis() - rpmTimeStamp;
        if (resumeDuration > TIMEOUT_AFTER_RESUME){
            resumeWorkout();
        }
    }

    private void updateRpmTimeStamp(float instantCadence) {
        if (isWorkoutPausedOrActive(instantCadence)){
            rpmTimeStamp = System.currentTimeMillis();
        }
    }

    private boolean isWorkoutPausedOrActive(float instantCadence) {
        // && binds tighter than ||, so this is true only for zero cadence while paused or positive
        // cadence while running. Any other combination leaves the stamp alone.
        return (instantCadence == 0d && mWorkoutState == NLS_WORKOUT_PAUSED
                || instantCadence > 0d && mWorkoutState == NLS_WORKOUT_RUNNING);
    }

    private boolean isIFASprintInterval() {
        return isFitnessAssessment() && isCurrentIntervalSprint();
    }

    private boolean isFitnessAssessment() {
        // Reads mCurrentProgramConfig, which startWorkout sets.
        return this.mCurrentProgramConfig.getProgramId() == CBikesProgramId.NLS_FITNESS_ASSESSMENT;
    }

    private boolean isCurrentIntervalSprint() {
        // Reads mCurrentPhase directly, so a phase must be set.
        return this.mCurrentPhase.intervalState == NLS_INTERVAL_STATE_SPRINT;
    }

    private boolean isCurrentIntervalRecoverOrWarmup() {
        // Warmup counts alongside recovery, so advanceProgram and isAdvanceable accept either
        // non-sprint state.
        return this.mCurrentPhase.intervalState == NLS_INTERVAL_STATE_RECOVER || this.mCurrentPhase.intervalState == NLS_INTERVAL_STATE_WARMUP;
    }

    public NlsWorkoutState getWorkoutState() {
        return mWorkoutState;
    }

    public void setWorkoutState(NlsWorkoutState state) {
        // Sets the state with no broadcast, timer or time manager call. The run loop sees the
        // change on its next pass, broadcasts it and handles a COMPLETE state there.
        this.mWorkoutState = state;
    }

    public synchronized void advanceProgram() {
        // Acts only in a warmup or recovery phase of a fitness assessment, where it tells the time
        // manager to finish the phase now. The phase change itself happens in
        // processOneSecondElapsed once no time is reported left.
        if (isFitnessAssessment() && isCurrentIntervalRecoverOrWarmup()) {
            if (this.mCurrentPhase instanceof CBikesSubIntervalTime) {
                workoutTimeManager.forceCompleteInterval();
            } else {
                workoutTimeManager.forceCompleteInterval();
            }
        }
    }

    public boolean isAdvanceable() {
        // True while the loop flag is set and a fitness assessment is in a warmup or recovery
        // phase whose program interval is below 4. From interval 4 on, the phase cannot be
        // skipped.
        return mRunning && isFitnessAssessment() && isCurrentIntervalRecoverOrWarmup() && this.mCurrentPhase.mProgramInterval < 4;
    }

    /**
     * Pops the next sub-interval from the working config. After the first phase it returns null
     * once the list is empty, which processOneSecondElapsed treats as the end of the program.
     */
    private CBikesSubInterval getNextInterval() {
        if(mCurrentPhase == null) {
            // The first phase of a workout is popped without a size check.
            return mCurrentProgramConfig.popSubInterval();
        } else {
            NlsIntervalState previousInterval = mCurrentPhase.intervalState;
            CBikesSubInterval nextInterval = null;

            if (mCurrentProgramConfig.mSubIntervals.size() > 0) {
                nextInterval = mCurrentProgramConfig.popSubInterval();

                // Targets are recomputed only when the state changes into the recovery phase of
                // program interval 1 in a fitness assessment.
                if (previousInterval != nextInterval.intervalState) {
                    // Going into a new interval
                    if (isFitnessAssessment() && nextInterval.mProgramInterval == 1 && nextInterval.intervalState == NLS_INTERVAL_STATE_RECOVER) {

                        // Update the fitness assessment
                        double sprint3minTargetCaloriesPerHour = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, mAverageIntervalBurnRate.getAverage()) * 0.9;
                        double rest3minTargetCaloriesPerHour = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, mAverageIntervalBurnRate.getAverage()) * 0.50;
                        double restTo3MinSprintPerHour = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, mAverageIntervalBurnRate.getAverage()) * 0.75;

                        // The three targets above are the phase burn-rate average, capped at 60,
                        // times 0.9, 0.5 and 0.75. An average of 50 gives 45, 25 and 37.5; an
                        // average of 80 is capped first and gives 54, 30 and 45.
                        CBikesProgramConfig fitnessProgram = ProgramConfigFitnessAssessment.get();

                        ((CBikesSubIntervalTimeTarget) fitnessProgram.subIntervals().get(3)).dispTarget = sprint3minTargetCaloriesPerHour;
                        ((CBikesSubIntervalTimeTarget) fitnessProgram.subIntervals().get(3)).dispTargetRangeMin = sprint3minTargetCaloriesPerHour * 0.9;

                        ((CBikesSubIntervalTimeTarget) fitnessProgram.subIntervals().get(5)).dispTarget = rest3minTargetCaloriesPerHour;
                        ((CBikesSubIntervalTimeTarget) fitnessProgram.subIntervals().get(5)).dispTargetRangeMin = rest3minTargetCaloriesPerHour * 0.9;

                        ((CBikesSubIntervalTimeTarget) fitnessProgram.subIntervals().get(7)).dispTarget = restTo3MinSprintPerHour;
                        ((CBikesSubIntervalTimeTarget) fitnessProgram.subIntervals().get(7)).dispTargetRangeMin = restTo3MinSprintPerHour * 0.9;

                        // Sub-intervals 3, 5 and 7 of the fetched config now hold these targets,
                        // each with a lower range bound at 90% of it; a target of 45 gets a
                        // minimum of 40.5. The casts assume those entries are time-target phases.
                        Log.d(TAG, "Fitness assessment calculated: " + fitnessProgram.toString());

                        // Broadcast to listeners
                        sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE",
                                "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA",
                                new CBikesProgramConfig(fitnessProgram));

                        // The adjusted config replaces the working copy. The broadcast above was
                        // built before the removals below.
                        mCurrentProgramConfig = fitnessProgram;
                        // Both removals go through the same config object, assigned just above.
                        // The next phase is then popped from it in place of the one popped
                        // earlier.
                        fitnessProgram.subIntervals().remove(0);
                        mCurrentProgramConfig.subIntervals().remove(0);
                        nextInterval = mCurrentProgramConfig.popSubInterval();
                    }
                }

            }

            // Null when the program had no sub-intervals left.
            return nextInterval;
        }
    }

    /**
     * Only a running workout pauses. The countdown calls mTimeoutStop when it runs out, which ends
     * the workout with no error.
     */
    public void pauseWorkout() {
        if(getWorkoutState() == NLS_WORKOUT_RUNNING) {
            Log.d(TAG, "Pausing workout");
            mPauseTimeout = new NlsTimeoutEvent(PAUSED_TIMEOUT_STOP, mTimeoutStop, "5minPauseTimeout");
            mPauseTimeout.beginCountdown();
            mWorkoutState = NLS_WORKOUT_PAUSED;
            workoutTimeManager.onPause();
        }
    }

    /**
     * Clears the loop flag first so run exits, then moves the state to stopped or
     * completed-with-error.
     */
    public synchronized void stopWorkout(boolean errorCondition) {

        setRunning(false);

        Log.d(TAG, "Stopping workout (error = " + errorCondition + ")");

        // Ensure that the intervals completed is 4 in a fitness assessment workout
        if (isLastRecoveryFitnessAssessment()) {
            // A fitness assessment stopped in its last recovery phase counts as all four intervals
            // done.
            mEngineData.intervalsCompleted = 4;
            mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;
        }

        // This guard sends the state broadcast and workout record once per workout; a repeat call
        // on a finished workout sends nothing more.
        if(mWorkoutState != NLS_WORKOUT_STOPPED && mWorkoutState != NLS_WORKOUT_COMPLETE_WITH_ERROR) {
            if(errorCondition) {
                mWorkoutState = NLS_WORKOUT_COMPLETE_WITH_ERROR;
            } else {
                mWorkoutState = NLS_WORKOUT_STOPPED;
            }

            disarmTimers();
            sendNewStateBroadcast();

            Intent workoutRecord = new Intent("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE");
            // The record carries a new C6WorkoutData built from the current one rather than the
            // live object.
            workoutRecord.putExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new C6WorkoutData(mWorkoutData));
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(workoutRecord);
        }
    }

    public void resumeWorkout() {
        // Only a paused workout resumes; disarming drops the pending stop countdown.
        if(getWorkoutState() == NLS_WORKOUT_PAUSED) {
            mWorkoutState = NLS_WORKOUT_RUNNING;
            disarmTimers();
            workoutTimeManager.onResume();
        }
    }

    /**
     * Sets the state to running, then resets all data, averages, maxima and clocks. The first
     * phase is popped from the working config built from config.
     */
    public void startWorkout(CBikesProgramConfig config) {
        mWorkoutState = NLS_WORKOUT_RUNNING;
        mEngineData = new C6EngineData();
        mStreamData = new C6StreamData();
        mWorkoutData = new C6WorkoutData();
        mCurrentProgramConfig = new CBikesProgramConfig(config);
        mWorkoutData.setProgramId(config);
        workoutTimeManager.onStart(mCurrentProgramConfig);

        mCurrentPhase = getNextInterval();
        // The engine data takes the first phase's state. getState covers time and time-target
        // phases and gives null for any other type.
        mEngineData.setIntervalState(getState(mCurrentPhase));

        // Resetting the clock bases makes the first pass, the first second and the RPM timeouts
        // all measure from the start.
        mPrevEngineSampleTime = System.currentTimeMillis();
        mPrevWorkoutSampleTime = System.currentTimeMillis();
        rpmTimeStamp = System.currentTimeMillis();
        // Setting the flag here lets isAdvanceable report true before run has begun.
        setRunning(true);
        mElapsedWorkoutTimeMillis = 0;
        mElapsedTotalTimeMillis = 0;
        currentStreamRxSampleDuration = System.currentTimeMillis();
        prevStreamRxSampleTime = System.currentTimeMillis();
        mTotalCalories = 0d;
        mPauseTimeout = null;
        mStopTimeout = null;

        mAverageBurnRate = new Average<>(0d);
        mAverageCadence = new Average<>(0d);
        mAveragePower = new Average<>(0d);
        mAverageSpeed = new Average<>(0d);
        mAverageIntervalBurnRate = new Average<>(0d);
        mAverageSprintBurnRate = new Average<>(0d);

        mMaxBurnRate = 0;
        mMaxPower = 0;
        mMaxCadence = 0;
    }

    private synchronized void setRunning(boolean running) {
        mRunning = running;
    }

    public void kill() {
        // Only clears the loop flag; the state, timers and data stay as they are.
        setRunning(false);
    }


    /**
     * Loops without sleeping, and does work only when at least 100 ms have passed since the
     * previous pass.
     */
    public void run() {
        setRunning(true);
        while(mRunning) {

            if(System.currentTimeMillis() - mPrevEngineSampleTime >= ENGINE_UPDATE_INTERVAL_MS) {

                // Update the engine time so that we properly track the 100ms time sequence
                mPrevEngineSampleTime = System.currentTimeMillis();

                // Send any state updates if the workout has moved to a new state, or embedded error condition
                if(mWorkoutState != mPrevWorkoutState) {
                    mPrevWorkoutState = mWorkoutState;
                    sendNewStateBroadcast();
                }

                // Track how many milliseconds have elapsed since the last 1 second has passed
                // so that we can broadcast fitness data every 1 second
                if(System.currentTimeMillis() - mPrevWorkoutSampleTime >= WORKOUT_UPDATE_INTERVAL_MS) {
                    // Total time grows by one second per elapsed second whatever the state;
                    // processOneSecondElapsed handles active time.
                    mElapsedTotalTimeMillis += WORKOUT_UPDATE_INTERVAL_MS;
                    processOneSecondElapsed();
                }

                // Process the stream data every 100ms
                updateStreamData(mEngineData.getSpeed(), mEngineData.getInstantCadence(), mEngineData.getInstantPower(), mEngineData.getHeartRate(), mEngineData.getDistanceKm(), ENGINE_UPDATE_INTERVAL_MS);

                // Cadence from this pass may pause or resume the workout before the state is
                // examined below.
                checkRpmTimeout(mStreamData.instantCadence);

                // COMPLETE_WITH_ERROR has no case. When it comes from stopWorkout, mRunning is
                // already cleared, so the loop ends after this pass.
                switch(getWorkoutState()) {
                    case NLS_WORKOUT_RUNNING: {
                        // Let the workout progress
                        break;
                    }
                    case NLS_WORKOUT_STOPPED: {
                        // kill this engine
                        kill();
                        return;
                    }
                    case NLS_WORKOUT_PAUSED: {
                        // stop the workout if it was paused during the last
                        // recovery interval of a fitness assessment
                        if (isLastRecoveryFitnessAssessment()) {
                            // stopWorkout clears mRunning, so the loop ends after this pass
                            // instead of waiting for the pause countdown.
                            stopWorkout(false);
                            break;
                        }
                        //conditionally resume workout
                        if (isIFASprintInterval()) resumeWorkout();
                        break;
                    }
                    // Reached when the state is set to COMPLETE from outside. The workout is
                    // stopped normally, and its summary is sent as one string, header then data,
                    // before the loop returns.
                    case NLS_WORKOUT_COMPLETE: {
                        stopWorkout(false);
                        Intent assetManagerIntent = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA")
                                .putExtra("com.quamelia.jrny.action.workout_complete",
                                        mWorkoutData.getAssetManagerHeader() + mWorkoutData.getAssetManagerData());
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(assetManagerIntent);
                        return;
                    }
                }
            }
        }

    }

    private void sendNewStateBroadcast() {
        // Sends the current state to listeners; both run and stopWorkout use it.
        Intent nlsStateMsg = new Intent("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_STATE_AVAILABLE");
        nlsStateMsg.putExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", mWorkoutState);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(nlsStateMsg);
    }

    /**
     * Called from run once per second. Only while running does it advance active time and refresh
     * the phase's remaining time, so a paused phase keeps its last remaining value and cannot end.
     */
    private synchronized void processOneSecondElapsed() {
        if ( mWorkoutState == NLS_WORKOUT_RUNNING ) {
            // Update the time remaining in the current phase
            mEngineData.setIntervalStateTimeRemaining(workoutTimeManager.getIntervalRemainingTime());
            mElapsedWorkoutTimeMillis += WORKOUT_UPDATE_INTERVAL_MS;
            mEngineData.elapsedTime = (int) getElapsedActiveTime() / 1000;
        }

        // The one-second base restarts at the current time rather than one second after the
        // previous base, so time spent reaching this pass shifts the next second.
        mPrevWorkoutSampleTime = System.currentTimeMillis();

        // The sample is added before the phase check, so when a phase ends, the average that
        // getNextInterval reads includes its last second.
        mAverageIntervalBurnRate.addSample(mStreamData.burnRate);

        updateWorkoutData();

        // Check for the end of this interval
        if (mEngineData.getIntervalStateTimeRemaining() <= 0) {
            mCurrentPhase = getNextInterval();
            Log.d(TAG, "Moved to new phase: " + mCurrentPhase);

            // Check for null next phase
            if (mCurrentPhase == null) {
                // With no phase left, the last interval counts as completed, the workout stops and
                // one final engine data copy is sent; the return skips the regular broadcast at
                // the end.
                mEngineData.intervalsCompleted++;
                mWorkoutData.intervalsCompleted = mEngineData.intervalsCompleted;
                stopWorkout(false);

                // Send last engine data broadcast
                sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE",
                        "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA",  new C6EngineData(mEngineData));

                return;

            } else {
                // Determine if we've moved over to a new subinterval
                if (mCurrentPhase.mProgramInterval - 1 != mEngineData.intervalsCompleted){
                    // The completed count follows the phase's program interval; entering a phase
                    // of interval 3 means 2 are completed.
                    mEngineData.intervalsCompleted = mCurrentPhase.mProgramInterval - 1;
                }
                mEngineData.subIntervalIndex++;
                mEngineData.setIntervalStateTimeRemaining(workoutTimeManager.getNextIntervalRemainingTime());
                mEngineData.intervalState = mCurrentPhase.intervalState;
                // Clearing makes the new phase's burn-rate average start with no samples.
                mAverageIntervalBurnRate.clear();
            }
        }

        // In fitness assessment sprints after program interval 1, the phase is prolonged while the
        // burn rate is at or above the range minimum, and prolonging stops below it. With a
        // minimum of 40.5, a burn rate of 41 prolongs and 40 does not. The cast assumes such
        // phases carry targets.
        if (mCurrentPhase.mProgramInterval > 1 && isIFASprintInterval()){
            if (mStreamData.burnRate >= ((CBikesSubIntervalTimeTarget)mCurrentPhase).dispTargetRangeMin){
                workoutTimeManager.prolongCurrentInterval();
            } else {
                workoutTimeManager.stopIntervalProlongation();
            }
        }

        // A copy of the engine data goes out each second, after any phase change above.
        sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE",
                "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA",  new C6EngineData(mEngineData));
    }

    private boolean isLastRecoveryFitnessAssessment() {
        // True only in a fitness assessment whose engine data shows recovery while the current
        // phase belongs to program interval 4.
        if(mCurrentProgramConfig != null && isFitnessAssessment() && mEngineData.getIntervalState() == NLS_INTERVAL_STATE_RECOVER)
        {
            // Recovery phase of the last fitness assessment interval
            if(mCurrentPhase != null && mCurrentPhase.mProgramInterval == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for the pause countdown; it ends the workout with no error.
     */
    private NlsOnTimeoutEvent mTimeoutStop = () -> stopWorkout(false);

    protected long getElapsedTotalTime() {
        return mElapsedTotalTimeMillis;
    }

    protected long getElapsedActiveTime() {
        return mElapsedWorkoutTimeMillis;
    }

    protected double getTotalCalories() {
        return mTotalCalories;
    }

    protected static double calculateCaloriesPerSecond(double power) {
        // Fixed linear factor applied to power; updateStreamData uses the result as a rate that it
        // multiplies by 60 for the burn rate.
        return power * 0.00118333;
    }

    protected static double calculateTotalCalories(double caloriesPerSecond, long time) {
        // Divides the rate by 1000 and multiplies by the time in milliseconds; 0.5 and 100 ms give
        // 0.05.
        return (caloriesPerSecond / MS_PER_SEC) * time;
    }

    protected void disarmTimers() {
        // Both countdowns are disarmed and set to null, so a repeat call does nothing.
        if(mPauseTimeout != null) {
            mPauseTimeout.disarm();
            mPauseTimeout = null;
        }

        if(mStopTimeout != null) {
            mStopTimeout.disarm();
            mStopTimeout = null;
        }
    }

    /**
     * Broadcast the given serializable on the given action name
     *
     * @param action - name of the action to broadcast
     * @param bundleName - name to set for the value of the data
     * @param dataObj - serializable data to send in bundle
     */
    protected void sendBroadcast(final String action, final String bundleName, final Serializable dataObj) {
        Intent msg = new Intent(action);
        msg.putExtra(bundleName, dataObj);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(msg);
    }

    /**
     * Returns the interval state for time and time-target sub-intervals and null for any other
     * type.
     */
    private static synchronized NlsIntervalState getState(final SubInterval interval) {
        NlsIntervalState state = null;
        switch (interval.intervalType) {
            case NLS_INTERVAL_TIME:
                state = ((CBikesSubIntervalTime) interval).intervalState;
                break;
            case NLS_INTERVAL_TIME_TARGET:
                state = ((CBikesSubIntervalTimeTarget) interval).intervalState;
                break;
        }
        return state;
    }

    public List<CBikesProgramConfig> getPrograms() {
        // Builds the list on the first call and returns the same list afterwards: the manual
        // program first, then the fitness assessment.
        if(mBikePrograms == null) {
            mBikePrograms = new ArrayList<>();
            mBikePrograms.add(ProgramConfigManual.get());
            mBikePrograms.add(ProgramConfigFitnessAssessment.get());
        }
        return mBikePrograms;
    }

    public boolean isRunning() {
        // Not synchronized; reads the flag written by setRunning.
        return mRunning;
    }

    public C6WorkoutData getWorkoutData() {
        // Returns the live workout data object, which the engine keeps updating.
        return mWorkoutData;
    }

}
