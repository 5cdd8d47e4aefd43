/*
 * Walks a program's sub-intervals by elapsed time. It keeps its own list of them, the index of the
 * active one and a flag that stretches the active one a second at a time. Each
 * getActiveRemainingTime call sums durations from the start of the list to find where the elapsed
 * time falls, and at an exact boundary it advances the index and reports the switch to the
 * listener given to the constructor. setConfig must be called before use.
 * forceCompleteActiveInterval shortens the active duration so that later sums stay in line with
 * elapsed time.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import static com.quamelia.einstein.Console.Base.Constants.FITNESS_ASSESSMENT_BURN_RATE_CAP;

import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubInterval;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTimeTarget;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.Util.Average;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VelocoreIntervalManager {

    private static final int INTERVAL_PROLONGATION_SECONDS = 1;
    private List<CBikesSubInterval> intervals = Collections.emptyList();
    private int activeIntervalIndex = 0;
    private boolean currentIntervalProlonged = false;
    private final IntervalChangeListener onSwitchInterval;

    public VelocoreIntervalManager(IntervalChangeListener onSwitchInterval) {
        this.onSwitchInterval = onSwitchInterval;
    }

    public void setConfig(CBikesProgramConfig config) {
        reset();
        // A new list is built from the config's sub-intervals, or an empty one if there are none,
        // so advancing here leaves the config's list alone; the sub-interval objects are still the
        // config's.
        this.intervals = config.mSubIntervals == null ? Collections.emptyList() : new ArrayList<>(config.mSubIntervals);
    }

    /**
     * Needs at least eight sub-intervals, with 3, 5 and 7 being time-target ones, or the get or
     * cast throws; the values match those configureIntervalsForFitnessAssessment computes.
     */
    public void updateIfaWorkoutConfig(Average<Double> averageIntervalBurnRate) {
        // If interval 1 is recovery, 0.9 x Interval 1 Burn Rate (BRT)
        double interval3BurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, averageIntervalBurnRate.getAverage()) * 0.9;
        // If interval 1 is recovery, 0.5 x Interval 1 Burn Rate (Recovery BRT)
        double interval5BurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, averageIntervalBurnRate.getAverage()) * 0.5;
        // If interval 1 is recovery, 0.9 x Interval 1 Burn Rate (BRT)
        double interval7BurnRate = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP, averageIntervalBurnRate.getAverage()) * 0.9;


        ((CBikesSubIntervalTimeTarget) intervals.get(3)).dispTarget = interval3BurnRate;
        ((CBikesSubIntervalTimeTarget) intervals.get(3)).dispTargetRangeMin = interval3BurnRate * 0.9;

        ((CBikesSubIntervalTimeTarget) intervals.get(5)).dispTarget = interval5BurnRate;
        ((CBikesSubIntervalTimeTarget) intervals.get(5)).dispTargetRangeMin = interval5BurnRate * 0.9;

        ((CBikesSubIntervalTimeTarget) intervals.get(7)).dispTarget = interval7BurnRate;
        ((CBikesSubIntervalTimeTarget) intervals.get(7)).dispTargetRangeMin = interval7BurnRate * 0.9;
    }

    public CBikesSubInterval getActiveInterval() {
        if (hasMoreIntervals()) {
            return intervals.get(activeIntervalIndex);
        }
        return null;
    }

    private void reset() {
        this.activeIntervalIndex = 0;
        this.intervals.clear();
        this.currentIntervalProlonged = false;
    }

    public int getActiveIntervalIndex() {
        return activeIntervalIndex;
    }

    private boolean hasMoreIntervals() {
        return intervals.size() > activeIntervalIndex;
    }

    /**
     * @return next interval or null, when there are no more intervals yet
     */
    public CBikesSubInterval gotoNextInterval() {
        // The index keeps rising past the end, after which getActiveInterval returns null.
        this.activeIntervalIndex++;
        return hasMoreIntervals() ? getActiveInterval() : null;
    }

    /**
     * @param elapsedIntervalTime how much time has elapsed in all intervals combined
     * @return remaining time of the active interval
     */
    public int getActiveRemainingTime(int elapsedIntervalTime) {
        // Example with durations 30 and 60: at elapsed 45 the sum passes 30, then 90 exceeds 45,
        // so 60 - (45 - 30) = 45 remain. At elapsed 30 the first boundary is hit exactly.
        // Unprolonged, the manager advances and returns 60. Prolonged, the first duration becomes
        // 1 + 30 - 0 = 31 and 1 is returned, so the boundary moves to 31 and the check repeats on
        // the next tick.
        int accumulatedDuration = 0;

        for (CBikesSubInterval interval : intervals) {
            // Sub-intervals that are not SubIntervalTime count as zero seconds.
            final int subIntervalTimeInSeconds = interval instanceof SubIntervalTime ? ((SubIntervalTime) interval).getTimeInSeconds() : 0;
            accumulatedDuration += subIntervalTimeInSeconds;
            if (accumulatedDuration > elapsedIntervalTime) {
                if (currentIntervalProlonged && interval instanceof SubIntervalTime) {
                    // reset duration to be elapsed time + one extra second
                    ((SubIntervalTime) interval).setTimeInSeconds(1 + elapsedIntervalTime - (accumulatedDuration - subIntervalTimeInSeconds));
                    return INTERVAL_PROLONGATION_SECONDS;
                } else {
                    return subIntervalTimeInSeconds - (elapsedIntervalTime - (accumulatedDuration - subIntervalTimeInSeconds));
                }
            } else if (accumulatedDuration == elapsedIntervalTime && subIntervalTimeInSeconds != 0) {
                if (currentIntervalProlonged && interval instanceof SubIntervalTime) {
                    // reset duration to be elapsed time + one extra second
                    ((SubIntervalTime) interval).setTimeInSeconds(1 + elapsedIntervalTime - (accumulatedDuration - subIntervalTimeInSeconds));
                    return INTERVAL_PROLONGATION_SECONDS;
                } else {
                    CBikesSubInterval nextInterval = gotoNextInterval();
                    switchIntervalInternal(interval, nextInterval);
                    if (nextInterval != null) {
                        return nextInterval.getSubIntervalTimeInSeconds();
                    }
                }
            }
        }
        // Reached when elapsed time is past every duration, or at the last boundary where no next
        // sub-interval exists.
        return 0;
    }

    /**
     * @param elapsedIntervalTime how much time has elapsed in all intervals combined
     */
    public void forceCompleteActiveInterval(int elapsedIntervalTime) {
        // Example: a 60-second sub-interval with 20 seconds left is cut to 40, so the summed
        // durations end at the current elapsed time before the manager advances.
        final int previousIntervalIndex = activeIntervalIndex;
        final int activeRemainingTime = getActiveRemainingTime(elapsedIntervalTime);
        if (activeIntervalIndex != previousIntervalIndex) {
            // The active interval already ended at this elapsed time and the switch has happened.
            return;
        }
        final CBikesSubInterval activeInterval = getActiveInterval();
        if (activeInterval == null) {
            return;
        }
        final int elapsedIntervalSeconds = activeInterval.getSubIntervalTimeInSeconds();
        if (activeInterval instanceof SubIntervalTime) {
            ((SubIntervalTime) activeInterval).setTimeInSeconds(elapsedIntervalSeconds - activeRemainingTime);
        }
        switchIntervalInternal(activeInterval, gotoNextInterval());
    }

    private void switchIntervalInternal(CBikesSubInterval prevInterval, CBikesSubInterval newInterval) {
        // The flag is cleared before the listener runs, so an extended sprint does not carry its
        // extension into the next sub-interval; the index has already moved when the listener is
        // called.
        stopIntervalProlongation();
        onSwitchInterval.onIntervalChange(prevInterval, newInterval);
    }

    public void prolongCurrentInterval() {
        currentIntervalProlonged = true;
    }

    public void stopIntervalProlongation() {
        currentIntervalProlonged = false;
    }


    interface IntervalChangeListener {
        void onIntervalChange(CBikesSubInterval prevInterval, CBikesSubInterval newInterval);
    }
}
