/*
 * Builds a 16-entry sub-interval schedule for BXTProgramId.NLS_STAIRS and returns it as a
 * time-goal BXTreadProgramConfig with the console originator. get() creates a new list and config
 * on each call and keeps no state.
 */
package com.quamelia.einstein.Console.Treads.Programs;

import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalTime;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigStairs{

    public static BXTreadProgramConfig get(){
        ArrayList<BXTreadSubInterval> subIntervals = new ArrayList<>();

        // The schedule is one four-step block repeated four times, with fourth arguments 6, 7, 8
        // and 10. Each entry has a fifth argument of 60, second and third arguments of 1, and the
        // SPRINT state, so the fifth arguments total 16 × 60 = 960.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 7, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 8, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 10, 60));
        // Second repetition of the block. The value 9 is skipped in every block, so the step from
        // 8 to 10 is larger than the others.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 7, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 8, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 10, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 7, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 8, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 10, 60));
        // Last repetition. Each block must keep the same four values in the same order for the
        // blocks to stay identical, and adding or removing an entry changes both the count of 16
        // and the 960 total.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 7, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 8, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 10, 60));

        return new BXTreadProgramConfig(BXTProgramId.NLS_STAIRS, NlsProgramType.NLS_GOAL_TIME, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }

};
