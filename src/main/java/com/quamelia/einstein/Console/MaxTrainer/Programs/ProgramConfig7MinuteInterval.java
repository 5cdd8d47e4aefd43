/*
 * Holds one lazily created instance whose config is built from the base program with 4 intervals,
 * giving 1 + 2*4 = 9 sub-intervals. Unlike the 14- and 21-interval presets, every call to get
 * returns the same config object.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

public class ProgramConfig7MinuteInterval
{
    /**
     * Null until the first call to get.
     */
    static ProgramConfig7MinuteInterval mInstance = null;
    public static MTProgramConfig get()
    {
        if(mInstance == null)
            mInstance = new ProgramConfig7MinuteInterval();

        return mInstance.mProgramConfig;
    }

    /**
     * Built once, when the single instance is constructed, and never replaced afterwards.
     */
    final MTProgramConfig mProgramConfig = new MTProgramConfig( MTProgramId.NLS_MAX7,
                                                                NlsProgramType.NLS_GOAL_TIME,
                                                                true,
                                                                true,
                                                                BaseIntervalProgram.assembleBaseProgram(4),
                                                                NlsOriginator.NLS_CONSOLE );
    /**
     * Private, so the instance can only come into being through get.
     */
    private ProgramConfig7MinuteInterval() {}
};
