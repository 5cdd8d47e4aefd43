/*
 * Builds a new config on every call from 24 sprint-state time entries in six numbered blocks of
 * four. Every block is the same ascending ladder in the third argument, 8, 10, 12, 14, so each
 * block resets to 8 at its start. The last argument alternates 37, 38, 37, 38, giving 150 per
 * block and 900 in all, as in the calorie-burn and fat-burn tables.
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

public class ProgramConfigStairs
{
    public static MTProgramConfig get()
    {
        ArrayList<MTSubInterval> sub_intervals = new ArrayList<>();

        // Interval 1
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1,  8, 37));
        // Each step up the ladder adds 2 to the third argument.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 10, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 14, 38));

        // Interval 2
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2,  8, 37));
        // Block 2 begins back at 8, a drop of 6 from the 14 that closed block 1.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 10, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 14, 38));

        // Interval 3
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3,  8, 37));
        // Blocks differ only in the second argument, numbered 1 to 6 by hand. Changing the ladder
        // means editing all six blocks alike.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 10, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 14, 38));

        // Interval 4
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4,  8, 37));
        // Block 4 repeats the ladder unchanged apart from its number.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 10, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 14, 38));

        // Interval 5
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5,  8, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 10, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 14, 38));

        // Interval 6
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6,  8, 37));
        // Block 6 ends on 14, the highest third argument in the table.
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 10, 38));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 12, 37));
        sub_intervals.add(new MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 14, 38));

        // Goal-time type with both flags false. This return matches the calorie-burn and fat-burn
        // returns except for the id.
        return new MTProgramConfig(MTProgramId.NLS_STAIRS, NlsProgramType.NLS_GOAL_TIME, false, false, sub_intervals, NlsOriginator.NLS_CONSOLE);
    }
}
