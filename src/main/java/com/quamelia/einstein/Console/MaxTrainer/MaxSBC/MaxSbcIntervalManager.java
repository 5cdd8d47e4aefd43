/*
 * Tracks progress through a workout's list of sub-intervals. setConfig copies the program's
 * intervals and resets the position; getRemainingTime, called with total elapsed seconds, then
 * counts down the active timed interval, moves on when its time is used up and reports each change
 * to the listener. Frame-based intervals advance through checkEtwFramesIntervalCompleted instead,
 * and the force methods end an interval early. A prolongation flag keeps timed intervals one
 * second from ending, and a separate flag holds the first fitness-assessment interval open until
 * forceCompleteFirstIfaInterval.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalFrame;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.Console.MaxTrainer.interfaces.MaxSbcIntervalListener;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaxSbcIntervalManager {
    private static final int INTERVAL_PROLONGATION_SECONDS = 1;
    /**
     * Starts as an immutable empty list; setConfig replaces it with a mutable copy.
     */
    private List<MTSubInterval> intervals = Collections.emptyList();
    private boolean currentIntervalProlonged = false;
    private boolean firstIfaIntervalProlonged = false;
    private int activeIntervalIndex = 0;
    /**
     * Sum of the durations of intervals finished by time, used as the start second of the active
     * interval in getRemainingTime.
     */
    private int completedSeconds;

    private final MaxSbcIntervalListener listener;


    public MaxSbcIntervalManager(MaxSbcIntervalListener listener) {
        this.listener = listener;
    }

    public void setConfig(MTProgramConfig config) {
        reset();

        // The copy is shallow, so edits to interval objects, such as those in
        // updateIfaWorkoutConfig, also change the config's own objects.
        ArrayList<MTSubInterval> programIntervals = config.mSubIntervals;
        if (programIntervals == null) {
            intervals = Collections.emptyList();
        } else {
            intervals = new ArrayList<>(programIntervals);
        }

        // Only the fitness assessment program starts with its first interval held open.
        firstIfaIntervalProlonged = config.getProgramId() == MTProgramId.NLS_FITNESS_ASSESSMENT;
    }

    /**
     * Needs at least eight intervals, with indices 3, 5 and 7 of type MTSubIntervalTimeTarget, or
     * the get or cast throws. For 200, intervals 3 and 7 target 180 with minimum 162, and interval
     * 5 targets 100 with minimum 90.
     */
    public void updateIfaWorkoutConfig(double mFitnessTest0) {
        double mFitnessTest1 = mFitnessTest0 * 0.9; //90%
        double mFitnessTest2 = mFitnessTest0 * 0.5; //50%
        MTSubIntervalTimeTarget mSubIntervalsFitness = (MTSubIntervalTimeTarget) intervals.get(3);
        mSubIntervalsFitness.dispTarget = mFitnessTest1;
        mSubIntervalsFitness.dispTargetRangeMin = mFitnessTest1 * 0.9; // 10% below target
        ((MTSubIntervalTimeTarget) intervals.get(5)).dispTarget = mFitnessTest2;
        ((MTSubIntervalTimeTarget) intervals.get(5)).dispTargetRangeMin = mFitnessTest2 * 0.9; // 10% below target
        ((MTSubIntervalTimeTarget) intervals.get(7)).dispTarget = mFitnessTest1;
        ((MTSubIntervalTimeTarget) intervals.get(7)).dispTargetRangeMin = mFitnessTest1 * 0.9; // 10% below target
    }

    private void reset() {
        activeIntervalIndex = 0;
        completedSeconds = 0;

        intervals.clear();
        currentIntervalProlonged = false;
    }

    public MTSubInterval getActiveInterval() {
        // Null when the index is past the end, including on an empty list.
        return (intervals.size() > activeIntervalIndex) ? intervals.get(activeIntervalIndex) : null;
    }

    public int getActiveIntervalIndex() {
        return activeIntervalIndex;
    }

    public boolean hasMoreIntervals() {
        return intervals.size() > activeIntervalIndex + 1;
    }

    /**
     * @return Interval or null if there are no more intervals left.
     */
    public MTSubInterval goToNextInterval() {
        if (hasMoreIntervals()) {
            activeIntervalIndex++;
            return getActiveInterval();
        }

        return null;
    }

    /**
     * @param elapsedSeconds total elapsed workout seconds
     * @return remaining time in seconds to the end of the current interval.
     */
    public int getRemainingTime(int elapsedSeconds) {
        MTSubInterval interval = getActiveInterval();
        int currentIntervalDuration = getIntervalDuration(interval);

        int remainingIfaTime = 0;

        // While the first fitness-assessment interval is held open, it reports one second left
        // once elapsed time reaches its duration, and it never advances. This compares elapsed
        // time with the duration alone, not with completedSeconds.
        if (firstIfaIntervalProlonged && elapsedSeconds >= currentIntervalDuration && elapsedSeconds != 0) {
            remainingIfaTime = INTERVAL_PROLONGATION_SECONDS;
        } else if (completedSeconds + currentIntervalDuration > elapsedSeconds) {
            int elapsedIntervalTime = elapsedSeconds - completedSeconds;
            if (currentIntervalProlonged && interval instanceof SubIntervalTime) {
                ((SubIntervalTime) interval).setTimeInSeconds(elapsedIntervalTime + INTERVAL_PROLONGATION_SECONDS);
                remainingIfaTime = INTERVAL_PROLONGATION_SECONDS;
            } else {
                remainingIfaTime = currentIntervalDuration - elapsedIntervalTime;
            }
        } else if (completedSeconds + currentIntervalDuration <= elapsedSeconds && currentIntervalDuration != 0) {
            int elapsedIntervalTime = elapsedSeconds - completedSeconds;
            if (currentIntervalProlonged && interval instanceof SubIntervalTime) {
                ((SubIntervalTime) interval).setTimeInSeconds(elapsedIntervalTime + INTERVAL_PROLONGATION_SECONDS);
                remainingIfaTime = INTERVAL_PROLONGATION_SECONDS;
            } else {
                completedSeconds += currentIntervalDuration;

                MTSubInterval prevInterval = interval;
                MTSubInterval nextInterval = goToNextInterval();

                onIntervalComplete(prevInterval, nextInterval);

                if (nextInterval != null) {
                    remainingIfaTime = nextInterval.getSubIntervalTimeInSeconds();
                }
            }
        } else if (completedSeconds + currentIntervalDuration < elapsedSeconds) {
            completedSeconds += currentIntervalDuration;
        }

        return remainingIfaTime;
    }

    /**
     * Only the two timed interval types have a duration; anything else, including null, counts as
     * 0.
     */
    private int getIntervalDuration(MTSubInterval interval) {
        if (interval instanceof MTSubIntervalTime) {
            return ((MTSubIntervalTime) interval).getTimeInSeconds();
        }

        if (interval instanceof MTSubIntervalTimeTarget) {
            return ((MTSubIntervalTimeTarget) interval).getTimeInSeconds();
        }

        return 0;
    }

    public void checkEtwFramesIntervalCompleted(double currentFrame) {
        MTSubInterval interval = getActiveInterval();

        // The active interval must be an MTSubIntervalFrame, or the cast throws; it completes once
        // currentFrame reaches its frame.
        if (interval == null || currentFrame < ((MTSubIntervalFrame) interval).getFrame()) return;
        onIntervalComplete(interval, goToNextInterval());
    }

    public void forceCompleteActiveInterval(int elapsedWorkoutTimeSeconds) {
        // getRemainingTime runs first and can itself advance to the next interval, so the interval
        // read after it is whichever is active then.
        int remainingTime = getRemainingTime(elapsedWorkoutTimeSeconds);
        MTSubInterval ifaInterval = getActiveInterval();

        if (ifaInterval != null) {
            int intervalTime = ifaInterval.getSubIntervalTimeInSeconds();
            // A timed interval's length is cut to the time actually spent; 60 planned with 20
            // remaining becomes 40.
            if (ifaInterval instanceof SubIntervalTime) {
                ((SubIntervalTime) ifaInterval).setTimeInSeconds(intervalTime - remainingTime);
            }
            onIntervalComplete(ifaInterval, goToNextInterval());
        }
    }

    public void forceCompleteFirstIfaInterval(int intervalCompletedTimeSeconds) {
        firstIfaIntervalProlonged = false;
        MTSubInterval ifaInterval = getActiveInterval();

        if (ifaInterval != null) {
            // The given time becomes the start second of the next interval for later
            // getRemainingTime calls.
            completedSeconds = intervalCompletedTimeSeconds;
            onIntervalComplete(ifaInterval, goToNextInterval());
        }
    }

    private void onIntervalComplete(MTSubInterval prevInterval, MTSubInterval nextInterval) {
        // Prolongation is cleared before notifying, so it never carries into the next interval.
        stopIntervalProlongation();
        listener.onIntervalCompleted(prevInterval, nextInterval);
    }

    public void prolongCurrentInterval() {
        currentIntervalProlonged = true;
    }

    public void stopIntervalProlongation() {
        currentIntervalProlonged = false;
    }
}
