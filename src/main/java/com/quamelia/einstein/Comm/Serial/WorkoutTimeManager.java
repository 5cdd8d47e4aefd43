/*
 * Tracks how long a workout has been active and how long it has been paused, and maps active time
 * onto the program's configured subintervals. onStart must come first: it clears the history,
 * loads the subintervals and opens an active segment. Each onPause or onResume closes the running
 * segment into the history and opens one of the other type at the same instant. The subinterval
 * queries walk the configured list against active seconds, and the prolongation flag or
 * forceCompleteInterval may lengthen a subinterval by rewriting its stored duration in place.
 */
package com.quamelia.einstein.Comm.Serial;

import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Manages the total timer while in and out of workout sub-intervals
 */
public class WorkoutTimeManager {

    /**
     * Closed segments in the order they ended; the running segment is added here only when a pause
     * or resume closes it.
     */
    private final List<WorkoutActivityInterval> intervals = new LinkedList<>();
    private WorkoutActivityInterval.IntervalType intervalType;
    /**
     * Start of the running segment in epoch millis; each switch sets it to the same now used to
     * close the previous segment, so no time falls between segments.
     */
    private long intervalStart = 0;
    /**
     * Only the config entries that are SubInterval instances, in config order; it stays empty
     * without a config or subinterval list, and then both remaining-time queries return 0.
     */
    private List<SubInterval> configIntervals = Collections.emptyList();
    private boolean currentIntervalProlonged = false;
    private static final int INTERVAL_PROLONGATION_SECONDS = 1;
    private static final int ONE_SECOND_IN_MILLIS_DIVISOR = 1000;

    public synchronized void onStart(ProgramConfig<?> config) {
        reset();
        this.intervalType = WorkoutActivityInterval.IntervalType.ACTIVE;
        this.configIntervals = Collections.emptyList();
        if (config != null && config.mSubIntervals != null) {
            this.configIntervals = config.mSubIntervals.stream()
                    .filter(o -> o instanceof SubInterval)
                    .map(o -> (SubInterval) o)
                    .collect(Collectors.toList());
        }
        this.intervalStart = System.currentTimeMillis();

    }

    public synchronized void onPause() {
        long now = System.currentTimeMillis();
        this.intervalType = WorkoutActivityInterval.IntervalType.PAUSED;

        //switch to paused
        intervals.add(WorkoutActivityInterval.active(intervalStart, now));
        this.intervalStart = now;
    }

    public synchronized void onResume() {
        long now = System.currentTimeMillis();
        this.intervalType = WorkoutActivityInterval.IntervalType.ACTIVE;

        //switch to active
        intervals.add(WorkoutActivityInterval.paused(this.intervalStart, now));
        this.intervalStart = now;
    }

    public synchronized long getActiveTimeMillis() {
        return getTotalDuration(WorkoutActivityInterval.IntervalType.ACTIVE);
    }

    public synchronized long getPausedTime() {
        return getTotalDuration(WorkoutActivityInterval.IntervalType.PAUSED);
    }

    private long getTotalDuration(WorkoutActivityInterval.IntervalType intervalType) {
        // The running segment counts only if it is of the requested type; e.g. while paused after
        // 10000 ms of closed active segments, active time stays 10000 however long the pause runs.
        long currentDuration = (this.intervalType == intervalType) ? (System.currentTimeMillis() - this.intervalStart) : 0;
        return intervals.stream()
                .filter(interval -> interval.type == intervalType)
                .map(interval -> interval.duration)
                .reduce(Long::sum)
                .orElse(0L) + currentDuration;
    }

    public int getIntervalRemainingTime() {
        // Rounds half up to whole seconds, so 44500 ms counts as 45 s; dividing by 1000 always
        // gives an exact decimal, so divide needs no rounding mode.
        int totalActiveTimeInSeconds = BigDecimal.valueOf(getActiveTimeMillis())
                .divide(BigDecimal.valueOf(ONE_SECOND_IN_MILLIS_DIVISOR))
                .setScale(0, RoundingMode.HALF_UP)
                .intValue();

        int intervalDurationSum = 0;
        int remainingTime;


        for (SubInterval interval : configIntervals) {
            final int subIntervalTimeInSeconds = interval.getSubIntervalTimeInSeconds();
            // Seconds spent inside this subinterval, taking intervalDurationSum as its start.
            // Example: subintervals 30 and 60 s with 45 s active: the first is passed, the second
            // gets 15 and returns 45.
            remainingTime = totalActiveTimeInSeconds - intervalDurationSum;
            if (subIntervalTimeInSeconds > remainingTime) {
                return subIntervalTimeInSeconds - remainingTime;
            } else if (subIntervalTimeInSeconds == remainingTime) {
                // At an exact boundary with prolongation on, the stored duration grows to one
                // second past now, so it grows again at each new boundary while the flag stays
                // set.
                if (this.currentIntervalProlonged && interval instanceof SubIntervalTime) {
                    SubIntervalTime time = (SubIntervalTime) interval;
                    time.setTimeInSeconds(remainingTime + INTERVAL_PROLONGATION_SECONDS);
                    return INTERVAL_PROLONGATION_SECONDS;
                }

                return 0;
            }

            intervalDurationSum += subIntervalTimeInSeconds;
        }

        return 0;
    }

    public int getNextIntervalRemainingTime() {
        // Truncates instead of rounding, so this can differ by a second from
        // getIntervalRemainingTime near a half second.
        int totalActiveTimeInSeconds = (int) (TimeUnit.MILLISECONDS.toSeconds(getActiveTimeMillis()));

        int intervalDurationSum = 0;
        // Advances while the cumulative start is below elapsed time, then returns end minus
        // elapsed for the first subinterval starting at or after it. Example: 30, 60, 20 with 45
        // s: sums reach 30, then 90, so the third returns 20 - (45 - 90) = 65, i.e. 110 - 45.
        for (SubInterval interval : configIntervals) {
            if (intervalDurationSum < totalActiveTimeInSeconds) {
                intervalDurationSum += interval.getSubIntervalTimeInSeconds();
            } else {
                return interval.getSubIntervalTimeInSeconds() - (totalActiveTimeInSeconds - intervalDurationSum);
            }
        }

        // No subinterval starts at or after the elapsed time, so this falls back to the current
        // subinterval's remaining time.
        return getIntervalRemainingTime();
    }

    private synchronized void reset() {
        intervals.clear();
        // Leaves intervalStart and configIntervals unchanged; onStart overwrites both right after
        // calling this.
        intervalType = WorkoutActivityInterval.IntervalType.ACTIVE;
    }

    public void prolongCurrentInterval() {
        this.currentIntervalProlonged = true;
    }

    public void stopIntervalProlongation() {
        this.currentIntervalProlonged = false;
    }


    /**
     * Resizes the subinterval covering the current active second so it ends one second from now.
     * Example: 30 and 60 with 45 s active: the second starts at 30 and is set to 45 - 30 + 1 = 16
     * s. Past the last subinterval nothing changes; the one found must implement SubIntervalTime
     * or the cast throws ClassCastException.
     */
    public void forceCompleteInterval() {
        int totalActiveTimeInSeconds = (int) (TimeUnit.MILLISECONDS.toSeconds(getActiveTimeMillis()));
        int intervalsDurationSum = 0;
        SubInterval intervalToProlong = null;
        for (SubInterval subInterval : this.configIntervals) {
            if (subInterval.getSubIntervalTimeInSeconds() + intervalsDurationSum > totalActiveTimeInSeconds) {
                intervalToProlong = subInterval;
                break;
            }
            intervalsDurationSum += subInterval.getSubIntervalTimeInSeconds();
        }
        if (intervalToProlong != null) {
            ((SubIntervalTime) intervalToProlong).setTimeInSeconds(totalActiveTimeInSeconds - intervalsDurationSum + 1);
        }
    }

    /**
     * Measured work interval for a Work Activity session
     */
    public static class WorkoutActivityInterval {
        final long startTime;
        final long endTime;
        final IntervalType type;
        final long duration;

        public WorkoutActivityInterval(long startTime, long endTime, IntervalType type) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
            this.duration = endTime - startTime;
        }

        public static WorkoutActivityInterval active(long startTime, long endTime) {
            return new WorkoutActivityInterval(startTime, endTime, IntervalType.ACTIVE);
        }

        public static WorkoutActivityInterval paused(long startTime, long endTime) {
            return new WorkoutActivityInterval(startTime, endTime, IntervalType.PAUSED);
        }

        public enum IntervalType {
            ACTIVE, PAUSED
        }
    }
}
