/*
 * Builds a new config on every call holding a single sprint-state time entry: block 1, third
 * argument 8, fourth argument 3 * 60 * 60 = 10800. It uses the goal-none program type, the only
 * preset here that does.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigManual
{
    public static MTProgramConfig get()
    {
        ArrayList<MTSubInterval> sub_intervals = new ArrayList<>();

        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 8, 3 * 60 * 60));

        // Both flags are false, as in the other table-built presets.
        return new MTProgramConfig(MTProgramId.NLS_MANUAL, NlsProgramType.NLS_GOAL_NONE, false, false, sub_intervals, NlsOriginator.NLS_CONSOLE);
    }
};
