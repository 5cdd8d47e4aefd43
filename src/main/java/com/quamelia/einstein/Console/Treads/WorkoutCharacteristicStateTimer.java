/*
 * Accumulates how many workout seconds a sample predicate held, using each sample's elapsed
 * workout time. A period opens at the first matching sample and is measured against later samples.
 * It is added to the total at the first non-matching sample. getTotalTimeInSeconds includes a
 * period that is still open, and reset clears everything.
 */
package com.quamelia.einstein.Console.Treads;

import java.util.function.Predicate;

// The class for calculating time when some subscribed characteristic matches defined predicate
// (e.g. time above N miles/hour)
public class WorkoutCharacteristicStateTimer<V> {

    /**
     * Integer.MIN_VALUE marks that no period is open, so a period starting at elapsed time 0 is
     * still recognized.
     */
    private static final int PERIOD_NOT_STARTED = Integer.MIN_VALUE;

    private final Predicate<CharacteristicSample<V>> dataPredicate;

    private int totalTimeInSeconds;
    private int periodStartedTime = PERIOD_NOT_STARTED;
    private int intervalDurationSeconds = 0;

    public WorkoutCharacteristicStateTimer(Predicate<CharacteristicSample<V>> dataPredicate) {
        this.dataPredicate = dataPredicate;
    }

    // Called by the clients of the class
    public void onNewSample(CharacteristicSample<V> sample) {
        final boolean isPeriodStarted = periodStartedTime != PERIOD_NOT_STARTED;

        if (isPeriodStarted) {
            // The open period is measured up to this sample's time whether or not the sample still
            // matches. With matching samples at 0 and 5 and a non-matching one at 8, the total
            // becomes 8. Sample times must not decrease.
            intervalDurationSeconds = sample.workoutElapsedTimeSeconds - periodStartedTime;
        }

        if (dataPredicate.test(sample)) {
            if (!isPeriodStarted) {
                // The first matching sample only records the start; its own duration counts as 0.
                periodStartedTime = sample.workoutElapsedTimeSeconds;
            }
        } else {
            if (isPeriodStarted) {
                totalTimeInSeconds += intervalDurationSeconds;
                // Closing the period clears both the start and the running duration, so the next
                // match opens a fresh period.
                periodStartedTime = PERIOD_NOT_STARTED;
                intervalDurationSeconds = 0;
            }
        }
    }

    public void reset() {
        periodStartedTime = PERIOD_NOT_STARTED;
        totalTimeInSeconds = 0;
        intervalDurationSeconds = 0;
    }

    public int getTotalTimeInSeconds() {
        return totalTimeInSeconds + intervalDurationSeconds;
    }
}
