/*
 * Builds a new config on every call from a fixed table of 24 sprint-state time entries in six
 * numbered blocks of four. It has the same layout and the same alternating 37/38 last argument as
 * the calorie-burn table, giving 150 per block and 900 in all. Only the third-argument profile
 * differs, ranging here between 4 and 20. Both config flags are false.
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

public class ProgramConfigFatBurn
{
    public static MTProgramConfig get()
    {
        ArrayList<MTSubInterval> sub_intervals = new ArrayList<>();
    // First "interval"
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 10, 37));
        // Block 1 climbs 10, 16, 20 and then eases to 18.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 16, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 20, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 18, 38));

    // Second "interval"
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 16, 37));
        // Blocks 2 and 3 form one descending ramp in steps of 2, from 16 down to 4.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 14, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 10, 38));

    // Third "interval"
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 8, 37));
        // Block 3 ends with a jump from 4 to 20. That rise of 16 matches the drop from 20 to 4 in
        // block 6 as the largest single step in the table.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 6, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 4, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 20, 38));

    // Fourth "interval"
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 10, 37));
        // Block 4 alternates 10, 20, 10 and then drops to 4.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 20, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 10, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 4, 38));

    // Fifth "interval"
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 10, 37));
        // Block 5 starts at 10 and then holds at 20 for its last three entries.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 20, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 20, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 20, 38));

    // Sixth "interval"
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 20, 37));
        // Block 6 holds 20 twice, then 4 twice, so the table ends at its lowest value.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 20, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 4, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 4, 38));

        // Only the program id separates this return from the calorie-burn one.
        return new MTProgramConfig(MTProgramId.NLS_FAT_BURN, NlsProgramType.NLS_GOAL_TIME, false, false, sub_intervals, NlsOriginator.NLS_CONSOLE);
    }
}
