/*
 * Tracks one console workout session and turns raw machine readings into running totals, averages,
 * maxima and interval state. onStart clears all state, loads the program into a
 * MaxSbcIntervalManager and pushes a starting resistance. After that, stream notifications feed
 * power, rpm and heart rate into streamData and workoutData, and each onTick copies per-interval
 * statistics into engineData. The interval manager reports each finished interval through
 * handleCompletedInterval, which advances engineData, clears the per-interval averages and pushes
 * the next resistance through the listener. Fitness assessment programs also get sprint
 * prolongation and targets derived from the burn rate, and ETW frame programs follow a frame clock
 * that can loop back to the start.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalFrame;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.MaxTrainer.interfaces.MaxSbcWorkoutHelperListener;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.ConversionUtil;
import com.quamelia.einstein.Util.Util;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class MaxSbcWorkoutHelper {
    /**
     * Used by calculateCaloriesPerSecondFromWatts; for example 200 W at 60 rpm gives (200 + 0.9) *
     * 0.00183 ≈ 0.3676 calories per second.
     */
    private static final float WATT_COEFFICIENT = 0.00183f;
    /**
     * Multiplies the calorie result by 1.0, so it currently leaves the value unchanged.
     */
    private static final float WATT_TIME_SCALE = 1.0f;
    private static final int EXTRA_WATT_COEFFICIENT = 10000;
    /**
     * Integer divisor for the heart rate sample count, so 45 samples give a measurement time of 2.
     */
    private static final int TICKS_PER_PERIOD = 20;

    private static final float DEFAULT_USER_WEIGHT = 150.0f;


    /**
     * Coefficients of the two saturating terms in calculateActualSpeed, which turn power into
     * miles per hour.
     */
    private static final double SPEED_CALCULATION_COEF_1 = 13.26;
    private static final double SPEED_CALCULATION_COEF_2 = 18.1;
    private static final double SPEED_CALCULATION_COEF_3 = 38.88;
    private static final double SPEED_CALCULATION_COEF_4 = 586.6;
    private final NlsProductID productId;
    private final MaxSbcWorkoutHelperListener listener;
    /**
     * Resistance bounds chosen by product in the constructor; they clamp offsets in
     * calculateFutureOffset and calculateImmediateOffset.
     */
    private final int maxResistance;
    private final int minResistance;
    /**
     * Config stored by checkIntervalsConfig and reloaded by handleEtwLoopRestart when the frame
     * clock runs backwards.
     */
    private MTProgramConfig originalProgramConfig;
    /**
     * Frame position that ETW frame intervals are compared against; it either advances by one per
     * tick under emulation or is set through updateFrameTime.
     */
    private double currentFrameTime;
    private double previousFrameTime;
    /**
     * Interval state seen by the last running stream update; a change from it clears the interval
     * calorie sum and max burn rate.
     */
    private NlsIntervalState previousState;
    private MTProgramId programId;
    /**
     * Wall clock milliseconds of the last stream notification, used to weight calories and
     * distance by the time between notifications.
     */
    private long previousNotificationTimestamp = 0;
    private MTotalStreamData streamData = new MTotalStreamData();
    private MTotalEngineData engineData = new MTotalEngineData();
    private MTotalWorkoutData workoutData = new MTotalWorkoutData();
    /**
     * Workout-wide averages are cleared only by reset, while the interval ones are also cleared
     * whenever an interval completes.
     */
    private final Average<Double> averageBurnRate = new Average<>(0.0);
    private final Average<Double> averagePower = new Average<>(0.0);
    private final Average<Double> averageRpm = new Average<>(0.0);
    private final Average<Double> averageSprintBurnRate = new Average<>(0.0);
    private final Average<Integer> averageResistanceLevel = new Average<>(0);
    private final Average<Double> averageIntervalBurnRate = new Average<>(0.0);
    private final Average<Integer> averageHeartRate = new Average<>(0);
    private final Average<Integer> averageIntervalHeartRate = new Average<>(0);
    private final Average<Integer> averageIntervalArmPower = new Average<>(0);
    private final Average<Integer> averageArmPower = new Average<>(0);
    private final Average<Integer> averageSprintArmPower = new Average<>(0);
    /**
     * The manager calls handleCompletedInterval with the finished interval and the one that
     * follows it, which is null at the end of the workout.
     */
    private final MaxSbcIntervalManager workoutIntervalsManager = new MaxSbcIntervalManager(this::handleCompletedInterval);
    private boolean emulateFrames;
    /**
     * Set true on start for programs with auto adjustment and false on stop; for ETW frames
     * isAutoAdjustSupport returns this flag itself.
     */
    private boolean isAutoAdjustmentEnabled = false;
    /**
     * immediateOffset is added to the interval resistance whenever resistance is pushed;
     * futureOffset replaces it each time an interval completes.
     */
    private int futureOffset, immediateOffset;


    public MaxSbcWorkoutHelper(NlsProductID productId, MaxSbcWorkoutHelperListener listener) {
        this.productId = productId;
        this.listener = listener;
        // M9 and M11 consoles allow resistance 1 to 20, and every other product allows 1 to 15.
        switch (productId) {
            case NLS_M9_CONSOLE:
            case NLS_M11_CONSOLE:
                this.maxResistance = 20;
                this.minResistance = 1;
                break;
            default:
                this.maxResistance = 15;
                this.minResistance = 1;
                break;
        }
    }

    public boolean isIfaProgram() {
        return this.programId == MTProgramId.NLS_FITNESS_ASSESSMENT;
    }

    public MTProgramId getProgramId() {
        return programId;
    }

    public void onStart(MTProgramConfig config) {
        // reset sets programId to null, so it has to run before programId is assigned here.
        reset();
        programId = config.getProgramId();
        workoutIntervalsManager.setConfig(config);
        workoutData.setProgramId(config);
        workoutData.dateTime = DateTime.now();
        workoutData.setStartTime(Util.getCurrentTimeUtc());
        previousNotificationTimestamp = System.currentTimeMillis();
        // isAutoAdjustSupport switches on programId, so programId must already be non-null; for
        // ETW frames it returns the flag, which reset does not touch.
        if (isAutoAdjustSupport()) {
            isAutoAdjustmentEnabled = true;
            MTSubInterval activeInterval = getActiveInterval();
            if (activeInterval != null) {
                listener.onResistanceChanged(activeInterval.resistanceLevel);
            }
        }
        // Runs last so that a zero-length first interval is skipped against the config that was
        // just loaded.
        checkIntervalsConfig(config);
    }

    public void reset() {
        programId = null;
        streamData = new MTotalStreamData();
        engineData = new MTotalEngineData();
        workoutData = new MTotalWorkoutData();

        averageIntervalBurnRate.clear();
        averageIntervalHeartRate.clear();
        averageBurnRate.clear();
        averagePower.clear();
        averageRpm.clear();
        averageSprintBurnRate.clear();
        averageResistanceLevel.clear();
        averageHeartRate.clear();
        averageIntervalArmPower.clear();
        averageArmPower.clear();
        averageSprintArmPower.clear();

        // Starting from SPRINT means the first running update inside a different state clears the
        // interval calorie sum and max burn rate.
        previousState = NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
        previousNotificationTimestamp = 0;
        currentFrameTime = 0.0;
        previousFrameTime = 0.0;
        immediateOffset = 0;
        futureOffset = 0;

        // Starting at -1 means the first onTick increment brings active time to 0.
        streamData.activeTime = -1.0;
    }

    public String getAssetManagerWorkoutData() {
        // Concatenates the header text and the data text from the workout data.
        return workoutData.getAssetManagerHeader() + workoutData.getAssetManagerData();
    }

    /**
     * Records the end time and switches off frame emulation and auto adjustment; the accumulated
     * data stays until the next reset.
     */
    public void onStop() {
        workoutData.setEndTime(Util.getCurrentTimeUtc());
        setFrameEmulation(false);

        isAutoAdjustmentEnabled = false;
    }

    /**
     * Gets actual data from stream
     *
     * @return copy of the stream data
     */
    public MTotalStreamData getActualStreamData() {
        return new MTotalStreamData(streamData);
    }

    public MTotalEngineData getActualEngineData() {
        return new MTotalEngineData(engineData);
    }

    public MTotalWorkoutData getActualWorkoutData() {
        return new MTotalWorkoutData(workoutData);
    }


    public void onWorkoutCompleted() {
        // On the last recovery of the fitness assessment, the completed interval count is forced
        // to 4 in both engine and workout data.
        if (isLastRecoveryFitnessAssessment()) {
            engineData.intervalsCompleted = 4;
            workoutData.intervalsCompleted = 4;
        }
    }

    public boolean isLastRecoveryFitnessAssessment() {
        // True only in the fitness assessment, in RECOVER state, while the active interval belongs
        // to program interval 4.
        MTSubInterval activeInterval = getActiveInterval();
        return isIfaProgram() &&
                engineData.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER &&
                activeInterval != null &&
                activeInterval.mProgramInterval == 4;
    }

    /**
     * Gets active interval from interval manager
     *
     * @return active interval if it exists (not end of workout), otherwise null
     */
    private MTSubInterval getActiveInterval() {
        return workoutIntervalsManager.getActiveInterval();
    }

    public void updateWorkoutElapsedTime(long workoutElapsedTime) {
        streamData.elapsedTime = workoutElapsedTime;
    }

    /**
     * Handles at most one advance per call: null or calorie intervals are left alone, ETW frame
     * intervals may drop their first entry, and a zero-length interval is skipped once. A
     * following zero-length interval is not skipped in the same call. The resulting config is
     * stored and always sent to the listener.
     */
    public void checkIntervalsConfig(MTProgramConfig originalProgramConfig) {
        MTSubInterval activeInterval = getActiveInterval();
        MTProgramConfig changedConfig = null;
        if (activeInterval == null || activeInterval.intervalType == NlsIntervalType.NLS_INTERVAL_CALORIE) {
            // no interval to advance
        } else if (activeInterval.intervalType == NlsIntervalType.NLS_INTERVAL_ETW_FRAMES) {
            changedConfig = goToNextIntervalForEtwFramesWorkout(originalProgramConfig, (MTSubIntervalFrame) activeInterval);
        } else if (activeInterval.getSubIntervalTimeInSeconds() == 0) {
            // When the skip crosses into a different interval state, the interval burn statistics
            // start over at zero.
            MTSubInterval nextInterval = workoutIntervalsManager.goToNextInterval();
            engineData.subIntervalIndex = workoutIntervalsManager.getActiveIntervalIndex();
            if (nextInterval != null && activeInterval.intervalState != nextInterval.intervalState) {
                streamData.intervalMaxBurnRate = 0.0;
                streamData.intervalCalorieSum = 0.0;
            }
            activeInterval = nextInterval;
        }
        if (changedConfig != null) {
            originalProgramConfig = changedConfig;
        }
        this.originalProgramConfig = originalProgramConfig;
        // The state comes from the interval reached after a zero-length skip. For ETW frames it
        // comes from the interval that was active on entry, before the advance above.
        engineData.intervalState = getState(activeInterval);
        listener.onProgramConfigChanged(originalProgramConfig);
    }


    /**
     * After the first recovery of the fitness assessment, derives the targets of the
     * following sub intervals from the max burn rate reached so far.
     */
    private void goToNextIntervalForFitnessAssessment(MTSubInterval nextInterval) {
        // Acts only when the next interval is the RECOVER of program interval 1. For example, a
        // max burn rate of 20 gives targets of 18 for entries 3 and 7 with a range minimum of
        // 16.2, and 10 for entry 5 with a minimum of 9.
        double maxBurnRate = streamData.intervalMaxBurnRate;
        if (nextInterval.mProgramInterval == 1 && nextInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER) {
            double sixthDispTarget = maxBurnRate * 0.9;
            double eighthDispTarget = maxBurnRate * 0.5;
            MTProgramConfig programConfig = ProgramConfigFitnessAssessment.get();

            double newDispTargetRangeMin = sixthDispTarget * 0.9;
            ((MTSubIntervalTimeTarget) programConfig.subIntervals().get(3)).dispTarget = sixthDispTarget;
            ((MTSubIntervalTimeTarget) programConfig.subIntervals().get(3)).dispTargetRangeMin = newDispTargetRangeMin;

            ((MTSubIntervalTimeTarget) programConfig.subIntervals().get(5)).dispTarget = eighthDispTarget;
            ((MTSubIntervalTimeTarget) programConfig.subIntervals().get(5)).dispTargetRangeMin = eighthDispTarget * 0.9;

            ((MTSubIntervalTimeTarget) programConfig.subIntervals().get(7)).dispTarget = sixthDispTarget;
            ((MTSubIntervalTimeTarget) programConfig.subIntervals().get(7)).dispTargetRangeMin = newDispTargetRangeMin;


            // The interval manager also receives the max burn rate, and then the listener gets the
            // retargeted config.
            workoutIntervalsManager.updateIfaWorkoutConfig(maxBurnRate);


            listener.onProgramConfigChanged(programConfig);
        }
    }

    private MTProgramConfig goToNextIntervalForEtwFramesWorkout(MTProgramConfig frameConfig, MTSubIntervalFrame activeInterval) {
        // The comparison is strict, so with frameNumber 30 the advance happens at frame time 31
        // and not at 30.
        if (currentFrameTime > activeInterval.frameNumber) {
            engineData.subIntervalIndex++;
            // Removes the first entry of the list returned by subIntervals() and reloads the
            // manager, so the next entry becomes active.
            frameConfig.subIntervals().subList(0, 1).clear();
            //setting new frames config
            workoutIntervalsManager.setConfig(frameConfig);
        }
        return frameConfig;
    }

    /**
     * Force-completes the active fitness assessment interval where allowed
     *
     * @return true if the interval was completed, otherwise false
     */
    public boolean tryCompleteActiveInterval() {
        // Only fitness assessment time-target intervals of program intervals 1 to 3 can be cut
        // short. The warmup goes through a separate manager call, and both calls receive the
        // engine's elapsed time.
        MTSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();
        if (activeInterval == null) {
            return false;
        }
        boolean needToGoToNextInterval = false;
        if (isIfaProgram()) {
            needToGoToNextInterval = activeInterval instanceof MTSubIntervalTimeTarget && activeInterval.mProgramInterval < 4;
        }
        if (needToGoToNextInterval) {
            if (activeInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_WARMUP) {
                workoutIntervalsManager.forceCompleteFirstIfaInterval(engineData.elapsedTime);
            } else {
                workoutIntervalsManager.forceCompleteActiveInterval(engineData.elapsedTime);
            }
        }
        return needToGoToNextInterval;
    }

    /**
     * Called on each workout tick
     *
     * @param seconds active time in seconds
     */
    public void onTick(int seconds) {
        // Emulated frame time advances before the interval checks below, and going through
        // updateFrameTime lets a backwards jump trigger the loop restart.
        if (emulateFrames) {
            updateFrameTime(currentFrameTime + 1);
        }

        // Remaining time is read before the per-tick statistics are updated and is stored as the
        // interval's time remaining.
        int remainingTime = workoutIntervalsManager.getRemainingTime(seconds);
        streamData.activeTime++;
        this.engineData.setActiveTimeSeconds(seconds);
        // Each tick adds one sample of the latest stream values to the interval averages, whatever
        // the rate of stream notifications.
        this.engineData.intervalAvgArmPower = averageIntervalArmPower.addSample(streamData.armpower).getAverage();
        this.engineData.intervalAvgBurnRate = averageIntervalBurnRate.addSample(streamData.burnRate).getAverage();
        this.engineData.intervalStateTimeRemaining = remainingTime;
        this.engineData.intervalMaxHeartRate = Math.max(this.engineData.intervalMaxHeartRate, streamData.heartRate);
        this.engineData.intervalAvgHeartRate = averageIntervalHeartRate.addSample(streamData.heartRate).getAverage();
        this.engineData.heartRate = streamData.heartRate;
        workoutData.elapsedTimeInSeconds = this.engineData.elapsedTime;
        workoutData.intervalsCompleted = this.engineData.intervalsCompleted;

        // Sprint prolongation is checked once a second, before the ETW frame completion check.
        if (isIfaProgram()) {
            processOneSecondFitnessAssessment();
        }

        MTSubInterval activeInterval = getActiveInterval();
        if (activeInterval != null) {
            if (activeInterval.intervalType == NlsIntervalType.NLS_INTERVAL_ETW_FRAMES) {
                // Completion of an ETW frame interval depends on the frame clock rather than on
                // seconds.
                workoutIntervalsManager.checkEtwFramesIntervalCompleted(currentFrameTime);
            }


        }
    }

    /**
     * Called by the interval manager when an interval has been completed
     *
     * @param completedInterval: interval which has just been completed
     * @param nextInterval:      sub interval which to be started, may be null if it is last subinterval
     */
    private void handleCompletedInterval(MTSubInterval completedInterval, MTSubInterval nextInterval) {
        // A null on either side is treated as the end of the workout: one more interval is counted
        // and the listener is told to stop.
        if (completedInterval == null || nextInterval == null) {
            engineData.intervalsCompleted++;
            workoutData.intervalsCompleted = engineData.intervalsCompleted;
            listener.notifyWorkoutStop();
        } else {
            if (isIfaProgram())
                goToNextIntervalForFitnessAssessment(nextInterval);
            // The count only changes when the program interval number changes, so sub intervals
            // inside the same program interval do not add to it.
            if (nextInterval.mProgramInterval != completedInterval.mProgramInterval) {
                engineData.intervalsCompleted = nextInterval.mProgramInterval;
            }
            // The pending future offset takes effect here, before the new interval's resistance is
            // pushed.
            immediateOffset = futureOffset;
            changeWorkoutResistance();
            engineData.intervalStateTimeRemaining = nextInterval.getSubIntervalTimeInSeconds();
            engineData.subIntervalIndex = workoutIntervalsManager.getActiveIntervalIndex();
            engineData.intervalState = getState(nextInterval);
            // Per-interval maxima and averages start over so the new interval's statistics exclude
            // the previous one.
            engineData.intervalMaxHeartRate = 0.0;
            averageIntervalHeartRate.clear();
            averageIntervalBurnRate.clear();
            averageIntervalArmPower.clear();
        }
    }

    /**
     * Prolongs a fitness assessment sprint while the burn rate stays within its target range
     */
    private void processOneSecondFitnessAssessment() {
        MTSubInterval currentInterval = workoutIntervalsManager.getActiveInterval();
        if (currentInterval == null) return;
        // Applies only to sprints after program interval 1, and the cast assumes they are
        // time-target intervals. For example, with a range minimum of 16.2 a burn rate of 17
        // prolongs the sprint, while 16 stops the prolongation.
        if (currentInterval.mProgramInterval > 1 && currentInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT) {
            // prolongation
            if (streamData.burnRate >= ((MTSubIntervalTimeTarget) currentInterval).dispTargetRangeMin) {
                workoutIntervalsManager.prolongCurrentInterval();
            } else {
                workoutIntervalsManager.stopIntervalProlongation();
            }
        } else {
            workoutIntervalsManager.stopIntervalProlongation();
        }
    }

    /**
     * Handles a stream notification with the current machine parameters
     *
     * @param streamNotification
     */
    public void onNewStreamNotification(MaxSBCStreamNotification streamNotification, NlsWorkoutState workoutState) {
        // Raw values are copied whatever the workout state, so readings stay current while paused.
        streamData.rpm = streamNotification.rpm;
        streamData.power = streamNotification.power;
        streamData.actualSpeedMph = calculateActualSpeed(streamNotification);
        streamData.resistanceLevel = streamNotification.resistanceLevel;
        streamData.heartRate = streamNotification.heartRate;
        streamData.armpower = streamNotification.armpower;
        streamData.rawArmpower = streamNotification.rawArmpower;
        streamData.targetResistanceLevel = streamNotification.targetResistanceLevel;

        // The timestamp also advances while paused, so the next running update is weighted only by
        // the time since the last notification.
        long notificationTimeInterval = System.currentTimeMillis() - previousNotificationTimestamp;
        previousNotificationTimestamp = System.currentTimeMillis();
        MTSubInterval activeInterval = workoutIntervalsManager.getActiveInterval();
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            updateActiveStreamDataValues(streamNotification, activeInterval, notificationTimeInterval);
        } else if (workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            streamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }
    }

    private void updateActiveStreamDataValues(MaxSBCStreamNotification streamNotification, MTSubInterval activeInterval, long notificationTimeInterval) {
        // Calories per second come from power plus an rpm term and are scaled to the notification
        // interval; the burn rate is the per-second value times 60, for example 0.3676 gives about
        // 22.06.
        double caloriesPerSecond = calculateCaloriesPerSecondFromWatts(streamData.power, streamData.rpm);

        double caloriesBurned = ConversionUtil.caloriesPerSecondToMillisecond(caloriesPerSecond) * notificationTimeInterval;
        streamData.calories += caloriesBurned;
        streamData.burnRate = caloriesPerSecond * TimeUnit.MINUTES.toSeconds(1);
        streamData.distance += ConversionUtil.milesPerHourToMilesPerMillisecond(streamData.actualSpeedMph) * notificationTimeInterval;

        // These sums take the new sample before the state change check below, so the first sample
        // of a new state is cleared along with the old totals.
        streamData.intervalCalorieSum += caloriesBurned;
        streamData.intervalMaxBurnRate = Math.max(streamData.intervalMaxBurnRate, streamData.burnRate);

        if (activeInterval != null && previousState != activeInterval.intervalState) {
            streamData.intervalCalorieSum = 0.0;
            streamData.intervalMaxBurnRate = 0.0;
            previousState = activeInterval.intervalState;
        }

        // Sprint averages and maxima are sampled only while the active interval is in SPRINT
        // state.
        if (activeInterval != null && activeInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT) {
            workoutData.sprintAvgBurnRate = averageSprintBurnRate.addSample(streamData.burnRate).getAverage();
            workoutData.sprintMaxBurnRate = Math.max(workoutData.sprintMaxBurnRate, streamData.burnRate);
            workoutData.sprintAvgArmPower = averageSprintArmPower.addSample(streamData.armpower).getAverage();
            workoutData.sprintMaxArmPower = Math.max(workoutData.sprintMaxArmPower, streamData.armpower);
        }

        // Readings of zero are skipped, so notifications without a heart rate do not pull the
        // average down.
        if (streamNotification.heartRate > 0) {
            workoutData.avgHeartRate = averageHeartRate.addSample(streamNotification.heartRate).getAverage();
            workoutData.avgHeartRateMeasurementTime = averageHeartRate.getSampleCount() / TICKS_PER_PERIOD;
        }

        saveWorkoutDataValues(streamNotification);
        // The first running update after a pause clears the paused flag.
        if (streamData.containsFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED)) {
            streamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }
    }

    private void saveWorkoutDataValues(MaxSBCStreamNotification streamNotification) {
        workoutData.calories = streamData.calories;
        workoutData.maxArmPower = Math.max(workoutData.maxArmPower, streamData.armpower);
        workoutData.maxBurnRate = Math.max(workoutData.maxBurnRate, streamData.burnRate);
        workoutData.maxHeartRate = Math.max(workoutData.maxHeartRate, streamNotification.heartRate);
        workoutData.maxRpm = Math.max(workoutData.maxRpm, streamData.rpm);
        workoutData.maxPower = Math.max(workoutData.maxPower, streamData.power);
        workoutData.avgBurnRate = averageBurnRate.addSample(streamData.burnRate).getAverage();
        workoutData.avgRpm = averageRpm.addSample(streamData.rpm).getAverage();
        workoutData.avgPower = averagePower.addSample(streamData.power).getAverage();
        workoutData.avgResistanceLevel = averageResistanceLevel.addSample(streamData.resistanceLevel).getAverage();
        // The cast truncates the elapsed time set by updateWorkoutElapsedTime to an int.
        workoutData.elapsedTotalTimeInSeconds = (int) streamData.elapsedTime;
    }

    /**
     * Only time, time-target and ETW frame intervals report a state; calorie and other types give
     * null, just as a null interval does.
     */
    private NlsIntervalState getState(MTSubInterval mtSubInterval) {
        if (mtSubInterval == null) return null;
        switch (mtSubInterval.intervalType) {
            case NLS_INTERVAL_TIME:
            case NLS_INTERVAL_TIME_TARGET:
            case NLS_INTERVAL_ETW_FRAMES:
                return mtSubInterval.intervalState;
        }
        return null;
    }

    public boolean requiresResume() {
        MTSubInterval subinterval = workoutIntervalsManager.getActiveInterval();
        // True only during a fitness assessment sprint.
        return isIfaProgram() &&
                subinterval != null &&
                subinterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
    }

    public float getLatestRpm() {
        return (float) streamData.rpm;
    }


    public void onPause() {
        streamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
    }

    public void updateFrameTime(double newFrameTime) {
        previousFrameTime = currentFrameTime;
        currentFrameTime = newFrameTime;
        // Frame time moving backwards, such as from 120 to 3, is taken as the frame sequence
        // looping to its start.
        if (currentFrameTime < previousFrameTime) {
            handleEtwLoopRestart();
        }
    }

    private void handleEtwLoopRestart() {
        // Only an ETW frames program with no intervals left restarts. It rewinds the emulated
        // clock, reloads the stored config, recomputes the state and pushes resistance again.
        if (!workoutIntervalsManager.hasMoreIntervals() && programId == MTProgramId.NLS_ETW_FRAMES) {
            resetEmulateFrameTime();
            workoutIntervalsManager.setConfig(originalProgramConfig);
            MTSubInterval activeInterval = getActiveInterval();
            engineData.intervalState = getState(activeInterval);
            changeWorkoutResistance();
        }
    }

    private void resetEmulateFrameTime() {
        // Frame times fed in from outside are left as they are; only the emulated clock is
        // rewound.
        if (emulateFrames) {
            previousFrameTime = 0.0f;
            currentFrameTime = 0.0f;
        }
    }

    private void changeWorkoutResistance() {
        MTSubInterval activeInterval = getActiveInterval();
        if (activeInterval != null && isAutoAdjustmentEnabled && isAutoAdjustSupport()) {
            // No clamping is applied at this point, so interval level 8 with an offset of 3 pushes
            // 11; offsets are kept in range by calculateFutureOffset.
            notifyResistanceChanged(immediateOffset + activeInterval.getResistancelevel());
        }
    }

    private void notifyResistanceChanged(int resistanceLevel) {

        listener.onResistanceChanged(resistanceLevel);
    }

    private boolean isAutoAdjustSupport() {
        // The Max, calorie burn, fat burn and stairs programs always support auto adjustment, ETW
        // frames follow the current flag, and every other program does not.
        switch (programId) {
            case NLS_MAX7:
            case NLS_MAX14:
            case NLS_MAX21:
            case NLS_CALORIE_BURN:
            case NLS_FAT_BURN:
            case NLS_STAIRS:
                return true;
            case NLS_ETW_FRAMES:
                return isAutoAdjustmentEnabled;
            default:
                return false;
        }
    }

    public void setFrameEmulation(boolean frameEmulation) {
        emulateFrames = frameEmulation;
    }

    /**
     * Clamps the offset so that the current level plus the offset stays within the resistance
     * bounds. With a maximum of 15, level 12 and offset 5, the result is 3; with a minimum of 1,
     * level 4 and offset -5, it is -3. With no active interval the level counts as 0, so an offset
     * of 0 yields 1.
     */
    private int calculateFutureOffset(int immediateResistanceOffset) {
        MTSubInterval currentInterval = getActiveInterval();
        int currentResistance = currentInterval != null ? currentInterval.getResistancelevel() : 0;
        int newInterval;
        if (immediateResistanceOffset > 0) {
            newInterval = (immediateResistanceOffset <= maxResistance - currentResistance) ?
                    immediateResistanceOffset :
                    maxResistance - currentResistance;
        } else {
            newInterval = (immediateResistanceOffset >= minResistance - currentResistance) ?
                    immediateResistanceOffset :
                    minResistance - currentResistance;
        }
        return newInterval;
    }

    private int calculateImmediateOffset(int targetResistanceLevel) {
        MTSubInterval currentInterval = getActiveInterval();
        // A target outside the product bounds, or no active interval, gives an offset of 0;
        // otherwise target 12 at level 9 gives 3.
        if (currentInterval == null || targetResistanceLevel < minResistance || targetResistanceLevel > maxResistance) {
            return 0;
        }
        return targetResistanceLevel - currentInterval.getResistancelevel();
    }


    /**
     * The immediate offset applies at the next resistance push, while the clamped future offset
     * replaces it at the next interval completion; both are mirrored into stream data.
     */
    public void updateLegacyWorkoutOffsets(int targetResistanceLevel) {
        immediateOffset = calculateImmediateOffset(targetResistanceLevel);
        futureOffset = calculateFutureOffset(immediateOffset);
        streamData.immediateOffset = immediateOffset;
        streamData.futureOffset = futureOffset;
    }

    public void changeAutoAdjustStatus(boolean enable) {
        isAutoAdjustmentEnabled = enable;
    }

    public void enableEtwAutoAdjustment() {
        // Pushes the interval's level without any offset. For ETW frames the support check reads
        // the flag, so changeAutoAdjustStatus(true) has to come first.
        MTSubInterval currentInterval = getActiveInterval();
        if (currentInterval != null && isAutoAdjustSupport()) {
            notifyResistanceChanged(currentInterval.getResistancelevel());
        }
    }

    public double calculateActualSpeed(MaxSBCStreamNotification streamNotification) {
        // Gives 0 at zero power and saturates as power grows; for example, 100 W gives
        // 13.26·100/118.1 + 38.88·100/686.6 ≈ 11.23 + 5.66 ≈ 16.89 mph.
        return SPEED_CALCULATION_COEF_1 * streamNotification.power / (streamNotification.power + SPEED_CALCULATION_COEF_2) + SPEED_CALCULATION_COEF_3 * streamNotification.power / (streamNotification.power + SPEED_CALCULATION_COEF_4);
    }

    public boolean isEtwAutoAdjustmentEnabled() {
        return this.isAutoAdjustmentEnabled;
    }


    // rpm contributes 0.015 watts per revolution on top of the measured power
    private double calculateCaloriesPerSecondFromWatts(double watts, double rpm) {
        // The rpm term is computed in float before being added to the double watts.
        return ((watts + (float) (rpm * 0.015f)) * WATT_COEFFICIENT * WATT_TIME_SCALE);
    }

}
