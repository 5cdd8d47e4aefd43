/*
 * Builds a new config on every call from the base program with one interval: warm-up, sprint and
 * cool-down, 3 sub-intervals. There is no recover entry because the only pair is also the last.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

public class ProgramConfigShortInterval
{
    public static MTProgramConfig get()
    {
        return new MTProgramConfig(MTProgramId.NLS_MAX7, NlsProgramType.NLS_GOAL_TIME, true, true, BaseIntervalProgram.assembleBaseProgram(1), NlsOriginator.NLS_CONSOLE);
    }
}
