/*
 * Builds the fixed 21-entry sub-interval schedule for BXTProgramId.NLS_FAT_BURN and returns it as
 * a time-goal BXTreadProgramConfig with the console originator. get() creates a new list and
 * config on each call and holds no state between calls.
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

public class ProgramConfigFatBurn{

    /**
     * Entries are added in schedule order. Every entry has SPRINT as its state and 1 as its second
     * and third arguments, so only the fourth and fifth arguments vary.
     */
    public static BXTreadProgramConfig get(){
        ArrayList<BXTreadSubInterval> subIntervals = new ArrayList<>();

        // The fifth arguments sum to 120 + 11 × 60 + 5 × 120 + 60 + 180 + 60 + 120 = 1800, the
        // same total as the heart-health and strength schedules.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1, 120));
        // From here the fourth argument starts at 5, jumps to 11 and then steps down by one to 2.
        // Each of these entries has a fifth argument of 60.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 11, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 10, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 9, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 8, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 7, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 4, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 3, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 2, 60));
        // The next five entries all have a fifth argument of 120, and their fourth argument runs
        // 1, 11, 2, 11, 2, moving between low and high values.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1, 120));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 11, 120));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 2, 120));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 11, 120));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 2, 120));
        // The closing entries run 6, 11, 6, 1 in the fourth argument. The 11 entry gets the
        // largest fifth argument, 180, and the last entry repeats the opening 1/120 pair.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 11, 180));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 6, 60));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1, 120));

        return new BXTreadProgramConfig(BXTProgramId.NLS_FAT_BURN, NlsProgramType.NLS_GOAL_TIME, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
};
