/*
 * Decides from successive stream samples whether an active workout has stalled, using a counter
 * and the last seen activeTime that persist between calls. The three overloads run identical logic
 * on the same two fields, so one instance should receive samples from a single stream, in arrival
 * order.
 */
package com.quamelia.einstein.Console.Legacy.Util;

import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9StreamData;
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase;
import com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes.MY18TreadsStreamData;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData;

// Counts consecutive active-phase samples whose activeTime did not advance;
// more than PAUSED such samples in a row means the workout is paused.
public class LegacyPauseCalculator {
    final int PAUSED = 10;
    int pauseCount = 0;
    /**
     * Starts at 0, so a first active sample whose activeTime is 0 already counts as a repeat.
     */
    double previousTime = 0;
    public boolean isPaused(T216T116StreamData streamData){
        if (streamData.phase == CardioPhase.WORKOUT_ACTIVE
                && previousTime == streamData.activeTime){
            pauseCount++;
        } else {
            pauseCount = 0;
        }
        previousTime = streamData.activeTime;
        // The comparison is strictly greater than PAUSED: with 10, the 11th consecutive repeat (12
        // equal samples) is the first to return true, and any non-active sample resets the count.
        if (pauseCount > PAUSED && streamData.phase == CardioPhase.WORKOUT_ACTIVE){
            return true;
        } else return false;
    }

    public boolean isPaused(MY18TreadsStreamData streamData){
        if (streamData.phase == CardioPhase.WORKOUT_ACTIVE
                && previousTime == streamData.activeTime){
            pauseCount++;
        } else {
            pauseCount = 0;
        }
        previousTime = streamData.activeTime;
        if (pauseCount > PAUSED && streamData.phase == CardioPhase.WORKOUT_ACTIVE){
            return true;
        } else return false;
    }

    public boolean isPaused(BXT8BXT9StreamData streamData){
        if (streamData.phase == CardioPhase.WORKOUT_ACTIVE
                && previousTime == streamData.activeTime){
            pauseCount++;
        } else {
            pauseCount = 0;
        }
        previousTime = streamData.activeTime;
        if (pauseCount > PAUSED && streamData.phase == CardioPhase.WORKOUT_ACTIVE){
            return true;
        } else return false;
    }

}
