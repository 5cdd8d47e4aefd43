/*
 * Builds a symmetric 7-entry sub-interval schedule for BXTProgramId.NLS_STRENGTH and returns it as
 * a time-goal BXTreadProgramConfig with the console originator. get() allocates a new list and
 * config per call.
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

public class ProgramConfigStrength{

    public static BXTreadProgramConfig get(){
        ArrayList<BXTreadSubInterval> subIntervals = new ArrayList<>();


        // The fourth argument reads 1, 3, 5, 3, 5, 3, 1. The fifth argument is 300 at both ends
        // and 240 in between, totalling 2 × 300 + 5 × 240 = 1800. All entries use SPRINT with
        // second and third arguments of 1.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1, 300));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 3, 240));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5, 240));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 3, 240));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5, 240));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 3, 240));
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1, 300));

        return new BXTreadProgramConfig(BXTProgramId.NLS_STRENGTH, NlsProgramType.NLS_GOAL_TIME, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
};
