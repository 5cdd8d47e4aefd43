/*
 * Builds a new config on every call from the base program with 8 intervals. That gives 1 warm-up
 * plus 8 sprint/follow-up pairs, 17 sub-intervals in all, ending in a cool-down.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

public class ProgramConfig14MinuteInterval
{
    public static MTProgramConfig get()
    {
        return new MTProgramConfig(MTProgramId.NLS_MAX14, NlsProgramType.NLS_GOAL_TIME, true, true, BaseIntervalProgram.assembleBaseProgram(8), NlsOriginator.NLS_CONSOLE);
    }
}
