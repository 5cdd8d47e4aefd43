/*
 * Tracks one bike workout. Ride notifications feed power, cadence and resistance into live stream
 * data, and from that data it derives speed, calories, burn rate, distance and running averages
 * for the engine and workout summaries. A per-second tick asks the interval manager how much of
 * the active sub-interval is left. The manager's switch callback, defined on the field below,
 * moves the engine data to the next sub-interval and clears the per-interval averages. onStart
 * must come first: it resets all state, hands the program config to the manager and stamps the
 * start time. For the fitness assessment program, the burn rate measured in program interval 1
 * sets later targets, and the burn rate during later sprints decides whether a sprint is extended
 * one second at a time.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import static com.quamelia.einstein.Console.Base.Constants.FITNESS_ASSESSMENT_BURN_RATE_CAP;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_RECOVER;
import static com.quamelia.einstein.MIP2.Constants.NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
import static com.quamelia.einstein.MIP2.Constants.NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED;

import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10EngineData;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10StreamData;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10WorkoutData;
import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubInterval;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTimeTarget;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.Util;

import java.util.Objects;

import org.joda.time.DateTime;

public class VeloCoreWorkoutInfo {

    /**
     * Kilocalories burned per watt per second: 100 W gives 0.118333 kcal/s, which is a burn rate
     * of about 7.1 kcal/min.
     */
    private static final double CALORIES_COEFFICIENT = 0.00118333;
    private CBikesProgramId programId;
    /**
     * Wall-clock millis of the last stream notification; onStart sets it, so the first calorie and
     * distance step covers only the time since the start.
     */
    private long previousNotificationTimestamp = 0;
    /**
     * These three objects are replaced wholesale by reset, so they must be read through the fields
     * each time; the getActual methods hand out new instances built from them.
     */
    private C9C10StreamData streamData = new C9C10StreamData();
    private C9C10EngineData engineData = new C9C10EngineData();
    private C9C10WorkoutData workoutData = new C9C10WorkoutData();
    /**
     * Interval state seen on the last running notification; when the active sub-interval's state
     * differs, the interval calorie sum and max burn rate restart. reset sets it to SPRINT.
     */
    private NlsIntervalState previousState;
    /**
     * Burn rate and heart rate averages for the current sub-interval only; the switch callback
     * clears them after the fitness-assessment step has read the burn-rate average.
     */
    private final Average<Double> averageIntervalBurnRate = new Average<>(0.0);
    private final Average<Integer> averageIntervalHeartRate = new Average<>(0);
    private final Average<Double> averageBurnRate = new Average<>(0.0);
    private final Average<Double> averagePower = new Average<>(0.0);
    private final Average<Double> averageRpm = new Average<>(0.0);
    private final Average<Double> averageSprintBurnRate = new Average<>(0.0);
    private final Average<Integer> averageResistanceLevel = new Average<>(0);
    private final Average<Double> averageSpeed = new Average<>(0.0);
    /**
     * Runs whenever the manager leaves a sub-interval. It reads engineData and workoutData through
     * the fields at call time, so it writes into whatever objects reset installed last. A null
     * next interval means the list is exhausted, so one more interval is counted and copied to the
     * workout summary.
     */
    private final VelocoreIntervalManager workoutIntervalsManager = new VelocoreIntervalManager( (prevInterval, nextInterval) -> {
        if (nextInterval != null) {
            // Must run before the averages are cleared below, because it derives the later targets
            // from the finished sub-interval's average burn rate.
            if (isIfaProgram()) configureIntervalsForFitnessAssessment(nextInterval);
            // intervalsCompleted follows the program-interval number of the sub-interval being
            // entered and changes only when that number changes, not on every sub-interval.
            if (nextInterval.mProgramInterval != prevInterval.mProgramInterval) {
                engineData.intervalsCompleted = nextInterval.mProgramInterval;
            }
            engineData.subIntervalIndex++;
            engineData.intervalStateTimeRemaining = nextInterval.getSubIntervalTimeInSeconds();
            engineData.intervalState = getState(nextInterval);
            averageIntervalHeartRate.clear();
            averageIntervalBurnRate.clear();
        } else {
            engineData.intervalsCompleted++;
            workoutData.intervalsCompleted = engineData.intervalsCompleted;
        }
    });

    private VeloCoreWorkoutInfoListener listener;

    public boolean isIfaProgram() {
        return programId == CBikesProgramId.NLS_FITNESS_ASSESSMENT;
    }

    public CBikesProgramId getProgramId() {
        return programId;
    }

    /**
     * The listener is stored before configureWorkoutConfig runs, since that method calls it; reset
     * clears programId, so programId is set only after reset.
     */
    public void onStart(CBikesProgramConfig programConfig, VeloCoreWorkoutInfoListener listener) {
        this.listener = listener;
        reset();
        this.programId = programConfig.getProgramId();
        this.workoutIntervalsManager.setConfig(programConfig);
        this.workoutData.setProgramId(programConfig);
        this.workoutData.dateTime = DateTime.now();
        this.workoutData.setStartTime(Util.getCurrentTimeUtc());
        previousNotificationTimestamp = System.currentTimeMillis();
        configureWorkoutConfig(programConfig);
    }

    public void reset() {
        this.programId = null;
        this.streamData = new C9C10StreamData();
        this.engineData = new C9C10EngineData();
        this.workoutData = new C9C10WorkoutData();
        this.averageIntervalBurnRate.clear();
        this.averageIntervalHeartRate.clear();
        this.averageBurnRate.clear();
        this.averagePower.clear();
        this.averageRpm.clear();
        this.averageSprintBurnRate.clear();
        this.averageResistanceLevel.clear();
        this.averageSpeed.clear();
        this.previousState = NLS_INTERVAL_STATE_SPRINT;
        this.previousNotificationTimestamp = 0;
    }

    /**
     * Header and data are concatenated into one string.
     */
    public String getAssetManagerWorkoutData() {
        return workoutData.getAssetManagerHeader() + workoutData.getAssetManagerData();
    }

    public void onStop() {
        workoutData.setEndTime(Util.getCurrentTimeUtc());
    }

    /**
     * Returns a new instance built by the copy constructor instead of the live field.
     */
    public C9C10StreamData getActualStreamData(){
        return new C9C10StreamData(streamData);
    }

    public C9C10EngineData getActualEngineData() { return new C9C10EngineData(engineData); }


    public C9C10WorkoutData getActualWorkoutData() { return new C9C10WorkoutData(workoutData); }


    /**
     * If the workout ends during the fitness assessment's final recovery, four intervals are
     * recorded as complete, whatever count the callback reached.
     */
    public void onWorkoutCompleted() {
        if (isLastRecoveryFitnessAssessment()) {
            engineData.intervalsCompleted = 4;
            workoutData.intervalsCompleted = 4;
        }
    }

    /**
     * Detect if the current interval is the last recovery interval
     */
    public boolean isLastRecoveryFitnessAssessment() {
        CBikesSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();
        // True only for the fitness assessment program, in recovery state, with an active
        // sub-interval whose program interval is 4.
        if (!isIfaProgram() || engineData.intervalState != NLS_INTERVAL_STATE_RECOVER || activeInterval == null) return false;
        return activeInterval.mProgramInterval == 4;
    }

    public void updateWorkoutElapsedTime(long elapsedTime){
        streamData.elapsedTime = elapsedTime;
    }

    /**
     * Called from onStart after the manager has its config. With no sub-intervals the listener
     * gets null. Only one zero-length non-calorie sub-interval is skipped, and requireNonNull
     * throws if none follows it. The skip advances the manager directly, so the switch callback
     * does not run and subIntervalIndex is copied from the manager instead.
     */
    public void configureWorkoutConfig(CBikesProgramConfig programConfig) {
        CBikesSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();
        if (activeInterval == null) {
            listener.onProgramConfigChanged(null);
            return;
        }
        // a non-calorie interval without duration is skipped right away
        if (activeInterval.intervalType != NlsIntervalType.NLS_INTERVAL_CALORIE && activeInterval.getSubIntervalTimeInSeconds() == 0) {
            CBikesSubInterval nextInterval = Objects.requireNonNull(workoutIntervalsManager.gotoNextInterval());
            engineData.subIntervalIndex = workoutIntervalsManager.getActiveIntervalIndex();
            // The interval calorie sum and max burn rate restart only when the skipped and the
            // next sub-interval differ in state.
            if (activeInterval.intervalState != nextInterval.intervalState) {
                streamData.intervalMaxBurnRate = 0.0;
                streamData.intervalCalorieSum = 0.0;
            }
            activeInterval = nextInterval;
        }
        engineData.intervalState = getState(activeInterval);
        listener.onProgramConfigChanged(programConfig);
    }

    private void configureIntervalsForFitnessAssessment(CBikesSubInterval nextInterval) {
        // Acts only when entering the recovery part of program interval 1. Example: if that
        // interval's average burn rate is 20 and below the cap, sub-intervals 3 and 7 get target
        // 18 with minimum 16.2, and sub-interval 5 gets 10 with minimum 9. The targets go into the
        // config from ProgramConfigFitnessAssessment.get() and, through updateIfaWorkoutConfig,
        // into the manager's list; that config is then sent to the listener. Sub-intervals 3, 5
        // and 7 must be time-target ones for the casts.
        if (nextInterval.mProgramInterval == 1 && nextInterval.intervalState == NLS_INTERVAL_STATE_RECOVER) {
            // If interval 1 is recovery, 0.9 x Interval 1 Burn Rate (BRT)
            double interval3BurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, averageIntervalBurnRate.getAverage()) * 0.9;
            // If interval 1 is recovery, 0.5 x Interval 1 Burn Rate (Recovery BRT)
            double interval5BurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, averageIntervalBurnRate.getAverage()) * 0.5;
            // If interval 1 is recovery, 0.9 x Interval 1 Burn Rate (BRT)
            double interval7BurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, averageIntervalBurnRate.getAverage()) * 0.9;
            final CBikesProgramConfig fitnessAssessment = ProgramConfigFitnessAssessment.get();
            ((CBikesSubIntervalTimeTarget) fitnessAssessment.subIntervals().get(3)).dispTarget = interval3BurnRate;
            ((CBikesSubIntervalTimeTarget) fitnessAssessment.subIntervals().get(3)).dispTargetRangeMin = interval3BurnRate * 0.9;

            ((CBikesSubIntervalTimeTarget) fitnessAssessment.subIntervals().get(5)).dispTarget = interval5BurnRate;
            ((CBikesSubIntervalTimeTarget) fitnessAssessment.subIntervals().get(5)).dispTargetRangeMin = interval5BurnRate * 0.9;

            ((CBikesSubIntervalTimeTarget) fitnessAssessment.subIntervals().get(7)).dispTarget = interval7BurnRate;
            ((CBikesSubIntervalTimeTarget) fitnessAssessment.subIntervals().get(7)).dispTargetRangeMin = interval7BurnRate * 0.9;
            workoutIntervalsManager.updateIfaWorkoutConfig(averageIntervalBurnRate);
            listener.onProgramConfigChanged(fitnessAssessment);
        }
    }

    /**
     * @return false - did not complete any interval, true - completed active interval
     */
    public boolean tryCompleteActiveInterval() {
        CBikesSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();
        if (activeInterval == null) {
            return false;
        }
        boolean applied = false;
        // Only fitness-assessment time-target sub-intervals before program interval 4 can be ended
        // early; anything else returns false and leaves the manager untouched.
        if (isIfaProgram() && activeInterval instanceof CBikesSubIntervalTimeTarget &&
                //max fitness recovery is last do not finish it forcefully, leave it have remaining time to count ending bonus time
                activeInterval.mProgramInterval < 4) {
            applied = true;
        }

        if (applied) {
            // engineData.elapsedTime is passed as the combined elapsed interval time that the
            // manager sums its durations against.
            workoutIntervalsManager.forceCompleteActiveInterval(engineData.elapsedTime);
        }
        return applied;
    }

    /**
     * @param elapsedIntervalTime how much time has elapsed in all intervals combined
     * @return true if no more intervals are remaining, false otherwise
     */
    public boolean onTick(int elapsedIntervalTime) {
        // Asked first because the manager may switch sub-interval here and run the callback, which
        // clears the interval averages before this tick's sample is added below.
        final int activeRemainingTime = workoutIntervalsManager.getActiveRemainingTime(elapsedIntervalTime);
        engineData.setActiveTimeSeconds(elapsedIntervalTime);
        engineData.intervalAvgBurnRate = averageIntervalBurnRate.addSample(streamData.burnRate).getAverage();
        // Overwrites the value the callback set with the manager's answer for this tick.
        engineData.intervalStateTimeRemaining = activeRemainingTime;
        engineData.heartRate = streamData.heartRate;
        workoutData.elapsedTimeInSeconds = engineData.elapsedTime;
        workoutData.intervalsCompleted = engineData.intervalsCompleted;
        // Null once the index has moved past the last sub-interval; returning true is the signal
        // that no intervals remain.
        if (workoutIntervalsManager.getActiveInterval() == null) {
            return true;
        }
        // Sets or clears the prolongation flag that the manager reads on the next tick's
        // getActiveRemainingTime call.
        if (isIfaProgram()) processOneSecondFitnessAssessment();
        return false;
    }

    private void processOneSecondFitnessAssessment() {
        CBikesSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();
        if (activeInterval == null) {
            return;
        }
        // Sprints from program interval 2 onward gain one extra second per tick while the burn
        // rate holds. For example, with a range minimum of 16.2, a burn rate of 17 extends the
        // sprint, and 16 lets it end at its set length. Every other case clears the flag,
        // including the sprint of interval 1.
        if (activeInterval.mProgramInterval > 1 && activeInterval.intervalState == NLS_INTERVAL_STATE_SPRINT) {
            // keep the sprint running while the burn rate stays at or above the target range minimum
            double breakThreshold = ((CBikesSubIntervalTimeTarget) activeInterval).dispTargetRangeMin;
            if (streamData.burnRate >= breakThreshold) {
                workoutIntervalsManager.prolongCurrentInterval();
            } else {
                workoutIntervalsManager.stopIntervalProlongation();
            }
        } else {
            workoutIntervalsManager.stopIntervalProlongation();
        }
    }

    /**
     * Only time and time-target sub-intervals carry a state; any other type, such as a calorie
     * interval, yields null.
     */
    private NlsIntervalState getState(CBikesSubInterval interval) {
        if (interval == null) {
            return null;
        }
        switch (interval.intervalType) {
            case NLS_INTERVAL_TIME_TARGET:
            case NLS_INTERVAL_TIME:
                return interval.intervalState;
            default:
                return null;
        }
    }

    /**
     * True only while a fitness-assessment sprint sub-interval is active.
     */
    public boolean requiresResume() {
        CBikesSubInterval activeInterval = this.workoutIntervalsManager.getActiveInterval();
        return activeInterval != null && isIfaProgram() && activeInterval.intervalState == NLS_INTERVAL_STATE_SPRINT;
    }

    public float getLatestRpm() {
        return (float) streamData.cadence;
    }

    /**
     * The flag is cleared again by the next notification that arrives while the workout is
     * running.
     */
    public void onPause() {
        this.streamData.addFlag(NLS_FLAG_WO_ENGINE_PAUSED);
    }

    /**
     * Raw values and the speed estimate update on every notification, but calories, distance, burn
     * rate, maxima and averages change only while the workout is running. The timestamp also moves
     * on every notification, so after a pause the first running step covers only the gap since the
     * last notification.
     */
    public void onNewStreamNotification(C9C10StreamNotification notification, NlsWorkoutState workoutState) {
        final double power = notification.power;
        this.streamData.power = power;
        this.streamData.tilt = notification.tilt;
        this.streamData.cadence = notification.rpm;
        this.streamData.resistanceLevel = notification.resistanceLevel;

        // speed estimated from power (Watts)
        this.streamData.actualSpeedMPH = 13.26 * power / (18.1 + power) + 38.88 * power / (power + 586.6);
        long timeSinceLastNotification = System.currentTimeMillis() - previousNotificationTimestamp;
        previousNotificationTimestamp = System.currentTimeMillis();

        final CBikesSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();

        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            final double caloriesPerSecond = calculateCaloriesPerSecondFromWatts(streamData.power);
            // kcal/s times milliseconds over 1000: at 100 W and a 1000 ms gap, this adds about
            // 0.118 kcal.
            final double timeStepInCaloriesBurnRate = caloriesPerSecond / 1000 * timeSinceLastNotification;
            streamData.calories += timeStepInCaloriesBurnRate;
            streamData.burnRate = caloriesPerSecond * 60;
            // mph divided by 3,600,000 gives miles per millisecond: 16.89 mph over 1000 ms adds
            // about 0.0047 miles.
            streamData.setDistance(streamData.distance + (streamData.actualSpeedMPH/3600000)*timeSinceLastNotification);
            streamData.intervalCalorieSum += timeStepInCaloriesBurnRate;
            streamData.intervalMaxBurnRate = Math.max(streamData.intervalMaxBurnRate, streamData.burnRate);
            streamData.removeFlag(NLS_FLAG_WO_ENGINE_PAUSED);

            // Checked after the sums above are updated, so a state change zeroes them, this step
            // included, and the next notification starts the new state's totals.
            if (activeInterval != null && previousState != activeInterval.intervalState) {
                streamData.intervalCalorieSum = 0.0;
                streamData.intervalMaxBurnRate = 0.0;
                previousState = activeInterval.intervalState;
            }

            // The sprint average and maximum build up across all sprint sub-intervals of the
            // workout, since averageSprintBurnRate is cleared only by reset.
            if (activeInterval != null && activeInterval.intervalState == NLS_INTERVAL_STATE_SPRINT) {
                workoutData.sprintAvgBurnRate = averageSprintBurnRate.addSample(streamData.burnRate).getAverage();
                workoutData.sprintMaxBurnRate = Math.max(workoutData.sprintMaxBurnRate, streamData.burnRate);
            }

            // Whole-workout averages take one sample per running notification and are mirrored
            // into the workout summary below.
            this.engineData.totalAvgSpeed = averageSpeed.addSample(streamData.actualSpeedMPH).getAverage();
            this.engineData.totalAvgPower = averagePower.addSample(streamData.power).getAverage();
            this.engineData.totalAvgCadence = averageRpm.addSample(streamData.cadence).getAverage();

            this.workoutData.avgSpeed = engineData.totalAvgSpeed;
            this.workoutData.avgPower = engineData.totalAvgPower;
            this.workoutData.avgCadence = engineData.totalAvgCadence;

            workoutData.calories = streamData.calories;
            workoutData.maxBurnRate = Math.max(workoutData.maxBurnRate, streamData.burnRate);
            workoutData.maxCadence = Math.max(workoutData.maxCadence, streamData.cadence);
            workoutData.maxPower = Math.max(workoutData.maxPower, streamData.power);
            this.workoutData.avgBurnRate = averageBurnRate.addSample(streamData.burnRate).getAverage();

            workoutData.totalDistance = streamData.distance;
            workoutData.avgResistanceLevel = averageResistanceLevel.addSample(streamData.resistanceLevel).getAverage();
            // Elapsed time comes from updateWorkoutElapsedTime, not from the notification, and is
            // truncated to whole seconds.
            workoutData.elapsedTotalTimeInSeconds = (int) streamData.elapsedTime;
        }
    }

    private double calculateCaloriesPerSecondFromWatts(double power) {
        // (kCal per second) = calorie burn coefficient (kCal per Watt) *  power (Watts)
        return power * CALORIES_COEFFICIENT;
    }

    /**
     * Receives the program config when setup finishes or targets change; null means the program
     * has no sub-intervals.
     */
    interface VeloCoreWorkoutInfoListener {
        void onProgramConfigChanged(final CBikesProgramConfig programConfig);
    }

}
