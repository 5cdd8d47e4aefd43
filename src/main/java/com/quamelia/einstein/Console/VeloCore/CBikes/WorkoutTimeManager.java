/*
 * Measures active and paused workout time from wall-clock millis. Each pause or resume closes the
 * running span, records it under the type it had, and starts a new span. Totals add the recorded
 * spans of one type to the running span when it has that type. All public methods are
 * synchronized, and onStart must come first to set the span start.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WorkoutTimeManager {
    private final List<WorkoutActivityInterval> intervals = new LinkedList<>();
    private WorkoutActivityInterval.IntervalType intervalType;
    private long intervalStart = 0L;

    public synchronized void onStart() {
        reset();
        intervalType = WorkoutActivityInterval.IntervalType.ACTIVE;
        intervalStart = System.currentTimeMillis();
    }

    public synchronized void onPause() {
        final long now = System.currentTimeMillis();
        intervalType = WorkoutActivityInterval.IntervalType.PAUSED;
        // The span that just ended was active, so it is recorded as ACTIVE.
        intervals.add(WorkoutActivityInterval.active(intervalStart, now));
        intervalStart = now;
    }

    public synchronized void onResume() {
        final long now = System.currentTimeMillis();
        intervalType = WorkoutActivityInterval.IntervalType.ACTIVE;
        // The span that just ended was a pause, so it is recorded as PAUSED.
        intervals.add(WorkoutActivityInterval.paused(intervalStart, now));
        intervalStart = now;
    }

    public synchronized int getActiveTimeSeconds() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(getTotalDuration(WorkoutActivityInterval.IntervalType.ACTIVE));
    }

    public synchronized int getPausedTimeSeconds() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(getTotalDuration(WorkoutActivityInterval.IntervalType.PAUSED));
    }

    public synchronized long getTotalTimeSeconds() {
        // Each type is rounded down to whole seconds before adding: 1500 ms active plus 1500 ms
        // paused gives 1 + 1 = 2.
        return getPausedTimeSeconds() + getActiveTimeSeconds();
    }

    private long getTotalDuration(WorkoutActivityInterval.IntervalType intervalType) {
        //the running interval only counts when it has the requested type
        final long activeIntervalDuration = intervalType == this.intervalType ? System.currentTimeMillis() - intervalStart : 0L;
        // With no recorded spans of the type, the sum is 0 plus the running span.
        return intervals.stream().filter(interval -> interval.type == intervalType).map(interval -> interval.duration).reduce(Long::sum).orElse(0L) + activeIntervalDuration;
    }

    private synchronized void reset() {
        intervals.clear();
        intervalType = WorkoutActivityInterval.IntervalType.ACTIVE;
    }

    public static class WorkoutActivityInterval {
        final long startTime;
        final long endTime;
        final IntervalType type;
        final long duration;

        public WorkoutActivityInterval(long startTime, long endTime, IntervalType type) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
            // The duration is fixed at construction from the two timestamps.
            this.duration = endTime - startTime;
        }

        public static WorkoutActivityInterval active(long startTime, long endTime) {
            return new WorkoutActivityInterval(startTime, endTime, IntervalType.ACTIVE);
        }

        public static WorkoutActivityInterval paused(long startTime, long endTime) {
            return new WorkoutActivityInterval(startTime, endTime, IntervalType.PAUSED);
        }

        public enum IntervalType {ACTIVE, PAUSED}

    }
}
