/*
 * Builds the BXTProgramId.NLS_MANUAL config: a single SPRINT sub-interval with fourth argument 0
 * and fifth argument 10800. It is marked NLS_GOAL_NONE rather than the NLS_GOAL_TIME used by the
 * other program configs here.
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

public class ProgramConfigManual{

    public static BXTreadProgramConfig get(){
        ArrayList<BXTreadSubInterval> subIntervals = new ArrayList<>();

        // With only one entry, the whole program carries a single fourth-argument value, 0,
        // instead of a changing profile.
        subIntervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0, 10800));

        return new BXTreadProgramConfig(BXTProgramId.NLS_MANUAL, NlsProgramType.NLS_GOAL_NONE, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
};
