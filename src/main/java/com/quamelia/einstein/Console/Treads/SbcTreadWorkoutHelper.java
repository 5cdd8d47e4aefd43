/*
 * Turns treadmill stream notifications and one-second ticks into live stream, engine and
 * workout-summary data for a program built from sub-intervals. onStart resets all state and loads
 * the program config into a TreadIntervalManager. The manager reports interval changes back
 * through a callback that updates interval counts and incline. onNewStreamNotification accumulates
 * calories and distance, tracks averages and time above speed and incline levels, and on legacy
 * treadmills watches speed tracking and incline offsets. onTick advances timers and the interval
 * countdowns, and inclines and workout stops go out through the listener.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadEngineData;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadStreamData;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadWorkoutData;
import com.quamelia.einstein.Console.Treads.Programs.TerrainMapsTreads;
import com.quamelia.einstein.Console.Treads.interfaces.SbcTreadWorkoutHelperListener;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.ConversionUtil;
import com.quamelia.einstein.Util.Util;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class SbcTreadWorkoutHelper {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Used both as the notification-count delay before grade values are copied and as the divisor
     * turning heart-rate sample counts into the measurement-time figure.
     */
    private static final int TICKS_PER_PERIOD = 20;
    /**
     * Speed gap, in mph, between target and actual above which a running workout is reported out
     * of bounds.
     */
    private static final float OUT_OF_BOUNDS_THRESHOLD = 0.60f;
    public static final double INCLINE_LIMIT_RANGE = 8;
    /**
     * Number of legacy notifications that must pass after reset, pause or resume before a
     * target-equals-actual speed match counts as reached.
     */
    private static final int USER_SPEED_CHANGE_TO_ACTUAL_SPEED_BUFFER = 10;
    /**
     * Live, summary and engine state; reset replaces all three with new objects, so callers must
     * not keep references, and the getters hand out copies instead.
     */
    private BXTreadStreamData streamData = new BXTreadStreamData();
    private BXTreadEngineData engineData = new BXTreadEngineData();
    private BXTreadWorkoutData workoutData = new BXTreadWorkoutData();
    /**
     * Static, so the setting set through setFrameEmulation applies to every helper instance in the
     * process.
     */
    private static boolean emulateFrames;
    private double previousFrameTime;
    private double currentFrameTime;
    /**
     * immediateOffset is the user's incline shift applied to the current interval, and
     * futureOffset is the clamped shift carried into each following interval on completion.
     */
    private int immediateOffset;
    private int futureOffset;
    /**
     * Machine incline range, in percent, chosen from the product id in the constructor and used to
     * reject or clamp user inclines.
     */
    private int maxIncline;
    private int minIncline;
    private BXTProgramId programId;
    private NlsIntervalState previousState;
    private final Average<Double> averageBurnRate = new Average<>(0.0);
    private final Average<Double> averageSpeedInMph = new Average<>(0.0);
    private final Average<Double> averageGradeInPercent = new Average<>(0.0);
    private final Average<Double> averageHeartRate = new Average<>(0.0);
    private final Context context;
    /**
     * Counts legacy notifications since start or stop; grade readings are ignored until it passes
     * TICKS_PER_PERIOD.
     */
    int waitBeforeUpdateInclineOffset = 0;
    private long previousNotificationTimestamp = 0;
    private final TreadIntervalManager workoutIntervalsManager;
    private int wasSpeedChangedCount;
    private boolean wasTargetReached;
    /**
     * Last target speed seen while running, so a resume can restore it; reset sets it to 1.0.
     */
    public float prePauseTargetSpeed;
    private NlsWorkoutState workoutState;
    private boolean isAutoAdjustmentEnabled = false;
    private final SbcTreadWorkoutHelperListener listener;
    private final NlsProductID productId;
    private final WorkoutCharacteristicStateTimer<Double> speedTimeAccumulator;
    private final WorkoutCharacteristicStateTimer<Double> inclineTimeAccumulator;
    private BXTreadProgramConfig originalProgramConfig;

    public SbcTreadWorkoutHelper(NlsProductID productId, final Context context, SbcTreadWorkoutHelperListener listener) {
        // The manager's two callback arguments are handed over in swapped order: its second
        // argument becomes handleCompletedInterval's first parameter.
        this.workoutIntervalsManager = new TreadIntervalManager((subInterval, previousSubInterval) -> {
            handleCompletedInterval(previousSubInterval, subInterval);
        });
        this.speedTimeAccumulator = new WorkoutTimeAbove10mphTimer();
        this.inclineTimeAccumulator = new WorkoutTimeInclineAbove12Timer();
        this.context = context;
        this.productId = productId;
        this.listener = listener;
        // Incline ranges: BXT318 is -5 to 20, BXT218 is -5 to 15, BXT118 is 0 to 15, and any other
        // product is 0 to 20.
        switch (productId) {
            case NLS_BXT318_CONSOLE:
                this.maxIncline = 20;
                this.minIncline = -5;
                break;
            case NLS_BXT218_CONSOLE:
                this.maxIncline = 15;
                this.minIncline = -5;
                break;
            case NLS_BXT118_CONSOLE:
                this.maxIncline = 15;
                this.minIncline = 0;
                break;
            default:
                this.maxIncline = 20;
                this.minIncline = 0;
                break;
        }
    }

    public BXTProgramId getProgramId() {
        return programId;
    }

    /**
     * Must be called before ticks or notifications, since it sets programId, which
     * isAutoAdjustSupported switches on. It also seeds the notification timestamp, so the first
     * gap is measured from the start.
     */
    public BXTreadProgramConfig onStart(final BXTreadProgramConfig config) {
        reset();
        this.programId = config.getProgramId();
        workoutIntervalsManager.setConfig(config);
        workoutData.setProgramId(config);
        workoutData.dateTime = DateTime.now();
        workoutData.setStartTime(Util.getCurrentTimeUtc());
        previousNotificationTimestamp = System.currentTimeMillis();
        waitBeforeUpdateInclineOffset = 0;
        // Fills the engine's interval state and countdown at once, so the first display does not
        // wait for a tick.
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        if (activeSubInterval != null) {
            engineData.intervalState = getState(activeSubInterval);
            engineData.intervalStateTimeRemaining = activeSubInterval.getSubIntervalTimeInSeconds();
        }
        updateIntervalStateDistanceRemaining();
        updateIntervalStateCaloriesRemaining();
        originalProgramConfig = config;
        configureLegacyTreadmillAutoAdjust();
        return config;
    }

    /**
     * Leaves isAutoAdjustmentEnabled, the incline offsets and frame emulation untouched; those are
     * cleared by onStop or set elsewhere.
     */
    public void reset(){
        programId = null;
        streamData = new BXTreadStreamData();
        engineData = new BXTreadEngineData();
        workoutData = new BXTreadWorkoutData();
        averageBurnRate.clear();
        averageHeartRate.clear();
        averageGradeInPercent.clear();
        averageSpeedInMph.clear();
        previousState = NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
        previousNotificationTimestamp = 0;
        currentFrameTime = 0.0;
        prePauseTargetSpeed = 1.0f;
        // resetMonitor zeroes wasSpeedChangedCount, and the line below then overrides it with -10.
        // After a fresh reset, a target match only counts from the 21st legacy notification.
        resetMonitor();
        // Starts at -1 so the first onTick brings active time to 0.
        streamData.activeTime = -1.0;
        wasSpeedChangedCount = -USER_SPEED_CHANGE_TO_ACTUAL_SPEED_BUFFER;
    }

    private void configureLegacyTreadmillAutoAdjust() {
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        // For the frames program, isAutoAdjustSupported returns the current flag. That program
        // only gets here if changeAutoAdjustState(true) was called before onStart, because onStop
        // clears the flag.
        if (activeSubInterval != null && isAutoAdjustSupported() && productId.isLegacySbcTreadmill()) {
            int incline = activeSubInterval.getIncline();
            // Above 8 mph target speed, the interval incline is passed through
            // TerrainMapsTreads.getRestrictedIncline before it is sent.
            incline = streamData.targetSpeedMPH > 8.0 ?
                    TerrainMapsTreads.getRestrictedIncline(incline) : incline;
            isAutoAdjustmentEnabled = true;
            notifyInclineChanged(incline);
        }
    }

    public String getAssetManagerWorkoutData() {
        return workoutData.getAssetManagerHeader() + workoutData.getAssetManagerData();
    }

    /**
     * Clears the time-above-level accumulators, frame emulation, the speed monitor and
     * auto-adjust, but keeps the collected data so getAssetManagerWorkoutData still works after
     * the stop.
     */
    public void onStop() {
        waitBeforeUpdateInclineOffset = 0;
        workoutData.setEndTime(Util.getCurrentTimeUtc());
        speedTimeAccumulator.reset();
        inclineTimeAccumulator.reset();
        setFrameEmulation(false);
        resetMonitor();
        isAutoAdjustmentEnabled = false;
    }

    /**
     * Sends the active interval's base incline without immediateOffset and without setting
     * isAutoAdjustmentEnabled; changeAutoAdjustState controls the flag separately.
     */
    public void enableAutoAdjustment() {
        if (productId.isLegacySbcTreadmill()) {
            final BXTreadSubInterval bxTreadSubInterval = getActiveInterval();
            if (isAutoAdjustSupported() && bxTreadSubInterval != null) {
                int incline = bxTreadSubInterval.getIncline();
                incline = streamData.targetSpeedMPH > 8.0 ?
                        TerrainMapsTreads.getRestrictedIncline(incline) : incline;
                notifyInclineChanged(incline);
            }
        }
    }

    public void changeAutoAdjustState(boolean enabled) {
        this.isAutoAdjustmentEnabled = enabled;
    }

    /**
     * Runs on interval changes and frame-loop restarts. It sends base incline plus
     * immediateOffset, so a user shift of +3 on a 4% interval sends 7, subject to the 8 mph
     * restriction.
     */
    private void changeWorkoutIncline() {
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        if (activeSubInterval != null && isAutoAdjustmentEnabled && productId.isLegacySbcTreadmill()) {
            int incline = immediateOffset + activeSubInterval.getIncline();
            incline = streamData.targetSpeedMPH > 8.0 ?
                    TerrainMapsTreads.getRestrictedIncline(incline) : incline;
            notifyInclineChanged(incline);
        }
    }

    private void resetMonitor(){
        wasSpeedChangedCount = 0;
        wasTargetReached = false;
    }

    /**
     * Each getter builds a new object from current state through the copy constructor, so callers
     * see a snapshot rather than the live object.
     */
    public BXTreadStreamData getActualStreamData(){
        return new BXTreadStreamData(streamData);
    }

    public BXTreadEngineData getActualEngineData(){
        return new BXTreadEngineData(engineData);
    }

    public BXTreadWorkoutData getActualWorkoutData(){
        return new BXTreadWorkoutData(workoutData);
    }

    public void updateWorkoutElapsedTime(long time){
        streamData.elapsedTime = time;
    }

    public BXTreadSubInterval getActiveInterval(){
        return workoutIntervalsManager.getActiveInterval();
    }

    /**
     * Expected once per second: the frame clock advances by one when emulated, then countdowns are
     * refreshed and frame-based intervals are checked against currentFrameTime.
     */
    public void onTick(int workoutElapsedTime) {
        if (emulateFrames) {
            updateFrameTime(currentFrameTime + 1.0);
        }
        streamData.activeTime += 1.0;
        engineData.setActiveTimeSeconds(workoutElapsedTime);
        engineData.heartRate = streamData.heartRate;
        workoutData.isImperial = streamData.isImperialUnits;
        workoutData.elapsedTimeInSeconds = engineData.elapsedTime;
        workoutData.intervalsCompleted = engineData.intervalsCompleted;
        updateIntervalStateTimeRemaining(workoutElapsedTime);
        updateIntervalStateDistanceRemaining();
        updateIntervalStateCaloriesRemaining();
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        if (activeSubInterval != null && activeSubInterval.intervalType == NlsIntervalType.NLS_INTERVAL_ETW_FRAMES) {
            workoutIntervalsManager.checkEtwFramesIntervalCompleted(currentFrameTime);
        }
    }

    /**
     * With a non-null first parameter, intervalsCompleted takes its program-interval number only
     * when that number differs from the other parameter's. A null first parameter counts one more
     * interval and asks the listener to stop the workout.
     */
    private void handleCompletedInterval(BXTreadSubInterval subInterval, BXTreadSubInterval nextInterval) {
        if (subInterval != null) {
            if (subInterval.mProgramInterval != nextInterval.mProgramInterval) {
                engineData.intervalsCompleted = subInterval.mProgramInterval;
            }
            // Carries the clamped future offset into the new interval before the incline is
            // reissued, so the user's shift persists across intervals.
            immediateOffset = futureOffset;
            changeWorkoutIncline();
            engineData.subIntervalIndex = workoutIntervalsManager.getActiveIntervalIndex();
            engineData.intervalState = getState(subInterval);
        } else {
            engineData.intervalsCompleted++;
            workoutData.intervalsCompleted = engineData.intervalsCompleted;
            notifyWorkoutStop();
        }
    }
    /**
     * Only time, time-target, distance and frame intervals expose a state; calorie and any other
     * types yield null.
     */
    private NlsIntervalState getState(final BXTreadSubInterval subInterval) {
        if (subInterval == null) {
            return null;
        }
        switch (subInterval.intervalType) {
            case NLS_INTERVAL_TIME:
            case NLS_INTERVAL_TIME_TARGET:
            case NLS_INTERVAL_DISTANCE:
            case NLS_INTERVAL_ETW_FRAMES:
                return subInterval.intervalState;
            case NLS_INTERVAL_CALORIE:
            default:
                return null;
        }
    }

    public void onPause() {
        resetMonitor();
        // The paused flag stays set until the next notification processed while running clears it.
        streamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
    }

    public void onResume() {
        resetMonitor();
    }

    /**
     * Stores the running or paused state for isOutOfBounds before anything else. The timestamp gap
     * is refreshed on every call, including paused ones, so paused time is not counted when
     * running resumes.
     */
    public void onNewStreamNotification(final BXTtreadStreamNotification bxTtreadStreamNotification,
                                        final NlsWorkoutState workoutState) {
        this.workoutState = workoutState;
        // Negative speeds are clamped to zero here, but the paused path below overwrites these
        // fields with the raw values.
        streamData.actualSpeedMPH = Math.max(bxTtreadStreamNotification.actualSpeedMPH, 0.0);
        streamData.targetSpeedMPH = Math.max(bxTtreadStreamNotification.targetSpeedMPH, 0.0);
        streamData.isEstopPresent = bxTtreadStreamNotification.isEstopPresent;
        streamData.heartRate = (int)bxTtreadStreamNotification.contactHr;
        streamData.motorCurrent = bxTtreadStreamNotification.motorCurrent;
        streamData.actualSpeedKPH = ConversionUtil.milesToKilometers(streamData.actualSpeedMPH);
        streamData.targetSpeedKPH = ConversionUtil.milesToKilometers(streamData.targetSpeedMPH);
        streamData.isImperialUnits = bxTtreadStreamNotification.isImperialUnits;
        processLegacyTreadmillStreamNotification(bxTtreadStreamNotification);
        updateTimeAccumulator();
        // Runs on every notification whatever the state, so the listener gets a stop request each
        // time the key is reported absent.
        checkSafetyKeyPresent(bxTtreadStreamNotification);
        final long timeChangeBetweenMessages = System.currentTimeMillis()-previousNotificationTimestamp;
        previousNotificationTimestamp = System.currentTimeMillis();
        final BXTreadSubInterval activeSubInterval = getActiveInterval();

        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            updateActiveStreamDataValues(bxTtreadStreamNotification, activeSubInterval, timeChangeBetweenMessages);
        } else if (workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            updatePausedStreamDataValues(bxTtreadStreamNotification);
        }
    }

    /**
     * Calories and distance grow by rate times the milliseconds since the previous notification.
     * Summary values are updated only outside warmup and cooldown, so those phases count toward
     * live totals but not toward averages or maxima.
     */
    protected void updateActiveStreamDataValues(final BXTtreadStreamNotification bxTtreadStreamNotification, final BXTreadSubInterval activeSubInterval, final long timeChangeBetweenMessages){
        prePauseTargetSpeed = (float)streamData.targetSpeedMPH;
        final double caloriesPerSecond = bxTtreadStreamNotification.caloriesPerSecond;
        streamData.calories = streamData.calories + ConversionUtil.caloriesPerSecondToMillisecond(caloriesPerSecond) * timeChangeBetweenMessages;
        streamData.burnRate = ConversionUtil.caloriesPerSecondToBurnRate(caloriesPerSecond);
        streamData.setDistanceInMiles(streamData.distanceInMiles + ConversionUtil.milesPerHourToMilesPerMillisecond(streamData.actualSpeedMPH) * timeChangeBetweenMessages);
        streamData.setDistanceInKm(ConversionUtil.milesToKilometers(streamData.distanceInMiles));
        workoutData.intervalsCompleted = engineData.intervalsCompleted;
        if (activeSubInterval != null && previousState != activeSubInterval.intervalState) {
            previousState = activeSubInterval.intervalState;
        }
        if (activeSubInterval != null && activeSubInterval.intervalState != NlsIntervalState.NLS_INTERVAL_STATE_WARMUP &&
                activeSubInterval.intervalState != NlsIntervalState.NLS_INTERVAL_STATE_COOLDOWN) {
            updateWorkoutDataValues(bxTtreadStreamNotification);
        }
        // Adding 0.5 before the int cast rounds non-negative times to the nearest second: 12.6
        // becomes 13 and 12.4 becomes 12.
        workoutData.elapsedTotalTimeInSeconds = (int) (streamData.elapsedTime + 0.5);
        // Clears the flag set by onPause or by paused notifications once data flows while running
        // again.
        if (streamData.containsFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED)) {
            streamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }
    }

    /**
     * Order matters: the count is bumped before checkTargetReached compares it, and
     * updateWorkoutGrade sees the incline counter before its increment, so grade values are copied
     * from the 22nd legacy notification after start.
     */
    private void processLegacyTreadmillStreamNotification(final BXTtreadStreamNotification message){
        if (productId.isLegacySbcTreadmill()) {
            wasSpeedChangedCount++;
            checkTargetReached(message);
            checkOutOfBounds(message);
            updateWorkoutGrade(message);
            waitBeforeUpdateInclineOffset++;
        }
    }

    /**
     * Samples are tagged with the engine's elapsed time. Grade stays at its initial value until
     * updateWorkoutGrade first copies it.
     */
    private void updateTimeAccumulator() {
        int sampleTime = engineData.elapsedTime;
        inclineTimeAccumulator.onNewSample(CharacteristicSample.of(sampleTime, streamData.actualGradeInPercent));
        speedTimeAccumulator.onNewSample(CharacteristicSample.of(sampleTime, streamData.actualSpeedMPH));
    }

    private void checkOutOfBounds(final BXTtreadStreamNotification message){
        if (isOutOfBounds(message.targetSpeedMPH, message.actualSpeedMPH, wasTargetReached, workoutState)){
            final Intent outOfBoundsIntent = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA")
                    .putExtra("com.quamelia.jrny.action.mcb_speed_error",
                            String.format(Locale.getDefault(), "time=%s,actual=%f,target=%f", Util.getCurrentTimeUtc(), message.actualSpeedMPH,
                                    message.targetSpeedMPH));
            context.sendBroadcast(outOfBoundsIntent);
            Log.w(TAG, "Out of bounds!  " + String.format("time=%s,actual=%f,target=%f", Util.getCurrentTimeUtc(), message.actualSpeedMPH,
                    message.targetSpeedMPH));
        }
    }

    private void checkTargetReached(final BXTtreadStreamNotification message){
        // Needs an exact double match of target and actual speed. After a pause or resume the
        // count restarts at 0, so a match counts from the 11th notification.
        if (message.targetSpeedMPH == message.actualSpeedMPH && wasSpeedChangedCount > USER_SPEED_CHANGE_TO_ACTUAL_SPEED_BUFFER){
            wasTargetReached = true;
        }
    }

    private boolean isOutOfBounds(final double target, final double actual, final boolean targetReached, final NlsWorkoutState workoutState){
        // Needs all three conditions: a gap over 0.60 mph, a target reached earlier, and a running
        // workout. A target of 6.0 with an actual of 5.3 gives 0.7 and trips it.
        return Math.abs(target-actual) > OUT_OF_BOUNDS_THRESHOLD && targetReached && NlsWorkoutState.NLS_WORKOUT_RUNNING == workoutState;
    }

    private void checkSafetyKeyPresent(final BXTtreadStreamNotification bxTtreadStreamNotification){
        if (!bxTtreadStreamNotification.isEstopPresent) {
            Log.e(TAG, "No e-stop present. Stopping workout");
            notifyWorkoutStop();
        }
    }

    /**
     * Maxima are running maximums, and the averages each take one sample per running notification
     * outside warmup and cooldown.
     */
    private void updateWorkoutDataValues(final BXTtreadStreamNotification bxTtreadStreamNotification) {
        workoutData.calories = streamData.calories;
        workoutData.distanceInMiles = streamData.distanceInMiles;
        workoutData.maxBurnRate = Math.max(workoutData.maxBurnRate, streamData.burnRate);
        workoutData.maxHeartRate = Math.max(workoutData.maxHeartRate, bxTtreadStreamNotification.contactHr);
        workoutData.avgBurnRate = this.averageBurnRate.addSample(streamData.burnRate).getAverage();
        workoutData.avgGradeInPercent = this.averageGradeInPercent.addSample(streamData.actualGradeInPercent).getAverage();
        workoutData.intervalsCompleted = engineData.intervalsCompleted;
        workoutData.setAvgSpeed(this.averageSpeedInMph.addSample(streamData.actualSpeedMPH).getAverage());
        calculateHeartRateValues(bxTtreadStreamNotification);
    }

    /**
     * Outside distance intervals the remaining distance is zeroed rather than left stale; the
     * calorie and time versions below follow the same rule.
     */
    private void updateIntervalStateDistanceRemaining() {
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        if (activeSubInterval != null && activeSubInterval.intervalType == NlsIntervalType.NLS_INTERVAL_DISTANCE) {
            engineData.intervalStateDistanceRemaining = workoutIntervalsManager.getRemainingDistance(streamData.distanceInMiles);
        } else {
            engineData.intervalStateDistanceRemaining = 0.0;
        }
    }
    private void updateIntervalStateCaloriesRemaining() {
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        if (activeSubInterval != null && activeSubInterval.intervalType == NlsIntervalType.NLS_INTERVAL_CALORIE) {
            engineData.intervalStateCaloriesRemaining = workoutIntervalsManager.getRemainingCalories(streamData.calories);
        } else {
            engineData.intervalStateCaloriesRemaining = 0.0;
        }
    }
    private void updateIntervalStateTimeRemaining(final int activeTime) {
        if (isCurrentIntervalTimeOrTarget()) {
            engineData.intervalStateTimeRemaining = workoutIntervalsManager.getRemainingTime(activeTime);
        } else {
            engineData.intervalStateTimeRemaining = 0;
        }
    }
    private boolean isCurrentIntervalTimeOrTarget(){
        BXTreadSubInterval activeSubInterval = getActiveInterval();
        return activeSubInterval != null && (activeSubInterval.intervalType == NlsIntervalType.NLS_INTERVAL_TIME ||
                activeSubInterval.intervalType == NlsIntervalType.NLS_INTERVAL_TIME_TARGET);
    }

    private void calculateHeartRateValues(final BXTtreadStreamNotification bxTtreadStreamNotification){
        // Zero or negative readings are skipped so they do not drag the average down.
        if(bxTtreadStreamNotification.contactHr > 0) {
            workoutData.avgHeartRate = averageHeartRate.addSample(bxTtreadStreamNotification.contactHr).getAverage();
            // Sample count divided by TICKS_PER_PERIOD; for instance 40 heart-rate samples give 2.
            workoutData.avgHeartRateMeasurementTime = (float)(averageHeartRate.getSampleCount() / TICKS_PER_PERIOD);
        }
    }

    /**
     * Copies speeds, heart rate, current and burn rate without the zero clamp, and without adding
     * calories or distance.
     */
    private void updatePausedStreamDataValues(final BXTtreadStreamNotification bxTtreadStreamNotification){
        streamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        streamData.actualSpeedMPH = bxTtreadStreamNotification.actualSpeedMPH;
        streamData.targetSpeedMPH = bxTtreadStreamNotification.targetSpeedMPH;
        streamData.isEstopPresent = bxTtreadStreamNotification.isEstopPresent;
        streamData.heartRate = (int)bxTtreadStreamNotification.contactHr;
        streamData.motorCurrent = bxTtreadStreamNotification.motorCurrent;
        streamData.actualSpeedKPH = ConversionUtil.milesToKilometers(bxTtreadStreamNotification.actualSpeedMPH);
        streamData.targetSpeedKPH = ConversionUtil.milesToKilometers(bxTtreadStreamNotification.targetSpeedMPH);
        streamData.isImperialUnits = bxTtreadStreamNotification.isImperialUnits;
        streamData.burnRate = ConversionUtil.caloriesPerSecondToBurnRate(bxTtreadStreamNotification.caloriesPerSecond);
    }
    private void updateWorkoutGrade(final BXTtreadStreamNotification bxTtreadStreamNotification) {
        // Ignores grade readings for the first TICKS_PER_PERIOD notifications after start or stop,
        // since the counter is only reset there.
        if (waitBeforeUpdateInclineOffset > TICKS_PER_PERIOD) {
            streamData.targetGradeInPercent = bxTtreadStreamNotification.targetGradeInPercent;
            streamData.actualGradeInPercent = bxTtreadStreamNotification.actualGradeInPercent;
        }
    }

    private void notifyInclineChanged(final int incline) {
        listener.changeIncline(incline);
    }

    private void notifyWorkoutStop() {
        listener.notifyWorkoutStop();
    }

    public synchronized void setFrameEmulation(boolean enabled) {
        emulateFrames = enabled;
    }

    /**
     * Reloads the original config only when the manager has no intervals left and the program is
     * the frames program. The workout then restarts from its first interval with its state and
     * incline reapplied.
     */
    private void handleEtwLoopRestart() {
        if (!workoutIntervalsManager.hasMoreIntervals() &&
                programId == BXTProgramId.NLS_TM_PROG_ETW_FRAMES) {
            // Frame times reset only when emulated; otherwise the next external frame time carries
            // on.
            resetEmulateFrameTime();
            workoutIntervalsManager.setConfig( originalProgramConfig);
            BXTreadSubInterval activeSubInterval = getActiveInterval();
            engineData.intervalState = getState(activeSubInterval);
            changeWorkoutIncline();
        }
    }

    private void resetEmulateFrameTime() {
        if (emulateFrames) {
            previousFrameTime = 0;
            currentFrameTime = 0;
        }
    }

    /**
     * A frame time lower than the previous one is treated as a loop of the video, for example 0.5
     * after 312.0.
     */
    public void updateFrameTime(double elapsedTimeInSecond) {
        previousFrameTime = currentFrameTime;
        currentFrameTime = elapsedTimeInSecond;
        if (currentFrameTime < previousFrameTime) {
            handleEtwLoopRestart();
        }
    }

    public boolean isEtwAutoAdjustmentEnabled() {
        return isAutoAdjustmentEnabled;
    }
    public boolean isAutoAdjustSupported()  {
        // Needs programId from onStart; after reset it is null, and a switch on a null enum throws
        // NullPointerException.
        switch (programId) {
            case NLS_STRENGTH:
            case NLS_8_MIN:
            case NLS_16_MIN:
            case NLS_CAL_BURN:
            case NLS_FAT_BURN:
            case NLS_HEART_HEALTH:
            case NLS_ENDURANCE:
            case NLS_STAIRS:
            case NLS_5K:
                return true;
            case NLS_TM_PROG_ETW_FRAMES:
                return isAutoAdjustmentEnabled;
            default:
                return false;
        }
    }
    private int calculateImmediateOffset(final int incline) {
        final BXTreadSubInterval activeSubInterval = getActiveInterval();
        // User inclines outside the machine range, or no active interval, give a zero offset. On a
        // BXT218, 16 gives 0, while 7 on a 4% interval gives 3.
        if (activeSubInterval == null || incline < minIncline || incline > maxIncline) {
            return 0;
        }
        return incline - activeSubInterval.getIncline();
    }

    // Clamps the offset so that every interval's incline plus the offset stays within the machine's range.
    private int calculateFutureOffset(final int incline) {
        final List<BXTreadSubInterval> subIntervals = workoutIntervalsManager.getIntervals();
        int inclineOffset = incline;
        for (final BXTreadSubInterval subInterval : subIntervals) {
            // A zero offset takes the minimum branch. Example with max 15 and inclines 2, 10 and
            // 5: +8 stays 8, drops to 5 at the 10% interval, and stays 5.
            if (incline > 0) {
                if (inclineOffset > maxIncline - subInterval.getIncline()) {
                    inclineOffset = maxIncline - subInterval.getIncline();
                }
            } else {
                // Example with min -5 and inclines 0 and 3: an offset of -6 is raised to -5 at the
                // 0% interval and then kept.
                if (inclineOffset < minIncline - subInterval.getIncline()) {
                    inclineOffset = minIncline - subInterval.getIncline();
                }
            }
        }
        return inclineOffset;
    }
    /**
     * The future offset is clamped from the immediate offset, not from the raw user incline, and
     * both are mirrored into stream data for display.
     */
    public void updateLegacyWorkoutOffsets(final int userIncline) {
        immediateOffset = calculateImmediateOffset(userIncline);
        futureOffset = calculateFutureOffset(immediateOffset);
        streamData.immediateOffset = immediateOffset;
        streamData.futureOffset = futureOffset;
    }

}
