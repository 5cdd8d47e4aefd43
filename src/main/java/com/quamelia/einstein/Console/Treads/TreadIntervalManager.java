/*
 * Tracks progress through a treadmill program's sub-intervals. setConfig copies the intervals and
 * resets all counters. The workout then calls one of the remaining-time, distance, calorie or
 * frame checks with cumulative values. When a check finds the active interval finished, it
 * advances the index and tells the listener the finished and next interval, with null once the
 * last one is done.
 */
package com.quamelia.einstein.Console.Treads;

import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalFrame;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreadIntervalManager {

    /**
     * Called on each completion with the finished interval and the next one, which is null after
     * the last interval.
     */
    interface IntervalsListener {
        void onIntervalCompleted(BXTreadSubInterval completedInterval, BXTreadSubInterval nextInterval);
    }

    private final IntervalsListener listener;
    /**
     * Starts as an empty list, so before setConfig every query finds no active interval and
     * reports 0.
     */
    private List<BXTreadSubInterval> intervals = Collections.emptyList();
    private int activeIntervalIndex = 0;

    /**
     * Running totals of the distance and calories of intervals already completed. They act as the
     * start point of the active interval when cumulative workout values are compared.
     */
    private double completedDistance;
    private double burnedCalories;
    /**
     * Set once the final interval completes, so time and distance checks stop firing further
     * completions.
     */
    private boolean lastIntervalCompleted;

    public TreadIntervalManager(IntervalsListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before a workout starts. It resets the index, totals and completion flag.
     */
    public void setConfig(BXTreadProgramConfig treadProgramConfig) {
        if (treadProgramConfig.mSubIntervals == null) {
            intervals = Collections.emptyList();
        } else {
            // Copies the list so later changes to the config's list do not shift the indexes used
            // here.
            intervals = new ArrayList<>(treadProgramConfig.mSubIntervals);
        }
        activeIntervalIndex = 0;
        completedDistance = 0;
        burnedCalories = 0;
        lastIntervalCompleted = false;
    }

    public BXTreadSubInterval getActiveInterval() {
        return intervals.size() > activeIntervalIndex ? intervals.get(activeIntervalIndex) : null;
    }

    public int getActiveIntervalIndex() {
        return activeIntervalIndex;
    }

    /**
     * True only while an interval exists after the active one. With three intervals and index 2 it
     * is false.
     */
    public boolean hasMoreIntervals() {
        return intervals.size() > (activeIntervalIndex + 1);
    }

    public List<BXTreadSubInterval> getIntervals() {
        return intervals;
    }

    public BXTreadSubInterval goToNextInterval() {
        if (hasMoreIntervals()) {
            activeIntervalIndex++;
            return getActiveInterval();
        }

        return null;
    }

    /**
     * Walks the intervals, adding up their durations. Sub-intervals that do not implement
     * SubIntervalTime count as 0 seconds. It returns the time left in the first interval whose
     * cumulative end lies past timeElapsed. For durations 60 and 120 with timeElapsed 90, the
     * first sum 60 is not past 90, so interval 0 completes and the index becomes 1; the next sum
     * is 180, giving 120 - (90 - 60) = 90. Several boundaries passed in one call complete several
     * intervals in order. It returns 0 once every boundary has passed.
     */
    public int getRemainingTime(int timeElapsed) {
        int totalTimeElapsed = 0;
        int subIntervalIndex = -1;
        for (BXTreadSubInterval subInterval : intervals) {
            subIntervalIndex++;
            final int subIntervalTime = (subInterval instanceof SubIntervalTime) ? ((SubIntervalTime) subInterval).getTimeInSeconds() : 0;
            totalTimeElapsed += subIntervalTime;

            if (totalTimeElapsed > timeElapsed) {
                return subIntervalTime - (timeElapsed - (totalTimeElapsed - subIntervalTime));
            } else if (subIntervalIndex == activeIntervalIndex && !lastIntervalCompleted) {
                // A reached boundary reports the active interval complete and advances the active index.
                onIntervalCompleted(subInterval);
            }
        }

        return 0;
    }

    /**
     * Takes the workout's cumulative distance and measures the active interval from
     * completedDistance. With a 1.0-mile interval starting at 0, a distance of 0.4 returns 0.6. A
     * distance of 1.0 completes the interval, moves the start to 1.0 and returns 0 for that call.
     * At most one interval completes per call.
     */
    public double getRemainingDistance(double distanceCompleted) {
        BXTreadSubInterval activeInterval = getActiveInterval();

        if (activeInterval != null && !lastIntervalCompleted) {
            final double subIntervalDistance = activeInterval.getSubIntervalDistanceInMiles();
            double totalSubIntervalDistance = completedDistance + subIntervalDistance;

            if (totalSubIntervalDistance > distanceCompleted) {
                return subIntervalDistance - (distanceCompleted - completedDistance);
            } else if (totalSubIntervalDistance <= distanceCompleted) {
                onIntervalCompleted(activeInterval);
                completedDistance += subIntervalDistance;
            }
        }

        return 0;
    }

    /**
     * Works like getRemainingDistance, measuring from burnedCalories. A 50-calorie interval at 20
     * burned returns 30; reaching 50 completes it and returns 0. This method does not consult
     * lastIntervalCompleted.
     */
    public double getRemainingCalories(double caloriesBurned) {
        BXTreadSubInterval activeInterval = getActiveInterval();

        if (activeInterval != null) {
            final double subIntervalCalories = activeInterval.getSubintervalCalories();
            double totalSubIntervalCalories = burnedCalories + subIntervalCalories;

            if (totalSubIntervalCalories > caloriesBurned) {
                return subIntervalCalories - (caloriesBurned - burnedCalories);
            } else if (totalSubIntervalCalories <= caloriesBurned) {
                onIntervalCompleted(activeInterval);
                burnedCalories += subIntervalCalories;
            }
        }

        return 0;
    }

    /**
     * Requires the active interval to be a BXTreadSubIntervalFrame, because it is cast without a
     * check. It completes the interval once completedFrames reaches the frame count.
     */
    public void checkEtwFramesIntervalCompleted(double completedFrames) {
        BXTreadSubInterval activeInterval = getActiveInterval();

        if (activeInterval != null) {
            final double subIntervalFrames = ((BXTreadSubIntervalFrame) activeInterval).getFrame();
            if (completedFrames >= subIntervalFrames) {
                onIntervalCompleted(activeInterval);
            }
        }
    }

    /**
     * Advances first, so the listener already sees the new active index. Having no next interval
     * marks the program finished.
     */
    private void onIntervalCompleted(BXTreadSubInterval lastInterval) {
        BXTreadSubInterval nextInterval = goToNextInterval();
        if (nextInterval == null) {
            lastIntervalCompleted = true;
        }
        listener.onIntervalCompleted(lastInterval, nextInterval);
    }
}
