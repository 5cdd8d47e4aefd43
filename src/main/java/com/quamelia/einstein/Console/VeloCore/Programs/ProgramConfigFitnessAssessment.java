/*
 * Builds the program configuration for the fitness assessment on each call: a warm-up, a first
 * sprint and recovery, then repeated sprint and recovery pairs, all returned in one
 * CBikesProgramConfig marked as coming from the console.
 */
package com.quamelia.einstein.Console.VeloCore.Programs;

import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubInterval;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTime;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTimeTarget;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigFitnessAssessment {
    public static CBikesProgramConfig get()
    {
        ArrayList<CBikesSubInterval> testProgramSubIntervals = new ArrayList<>();
        // Sets how many extra sprint and recovery pairs follow the first pair; with 3 the list
        // ends up with 3 + 2 * 3 = 9 sub-intervals.
        final int NUM_REPETITIONS = 3;
        testProgramSubIntervals.add(new CBikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_WARMUP,   1, 1, 180, 0.0, 0.0, 0.0));
        testProgramSubIntervals.add(new CBikesSubIntervalTime (NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,   1, 1, 10));
        testProgramSubIntervals.add(new CBikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER,  1, 1, 900, 0.0, 0.0, 0.0));
        // Starts at 2 because the first pair already uses number 1, so the repeated pairs are
        // numbered 2, 3 and 4.
        for (int idx = 2; idx < (NUM_REPETITIONS + 2); idx++) {
            testProgramSubIntervals.add(new CBikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, idx, 1, 15, 0.0, 0.0, 0.0));
            testProgramSubIntervals.add(new CBikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER,   idx, 1, 900, 0.0, 0.0, 0.0));
        }
        return new CBikesProgramConfig(CBikesProgramId.NLS_FITNESS_ASSESSMENT,NlsProgramType.NLS_GOAL_FITNESS_ASSESSMENT, false,
                false, testProgramSubIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
