/*
 * Builds a new config on every call: one warm-up, then four sprint/recover pairs, nine entries in
 * all. Every target argument is 0.0, and the program type is fitness assessment. The
 * fourth-argument values sum to 180 + 10 + 3*15 + 4*900 = 3835.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigFitnessAssessment
{
    public static MTProgramConfig get()
    {
        ArrayList<MTSubInterval> sub_interval = new ArrayList<>();

        // 3 * 60 = 180, passed in the same position as the sprint values (10 and 15) and the
        // recover value (900).
        int warmup = 3 * 60;

        // WarmUp
        sub_interval.add(new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_WARMUP,  1, 1, warmup, 0.0, 0.0, 0.0));

        // Sprint, Recover; the first sprint is shorter and has no targets
        for(int repeat=1; repeat<=4; ++repeat)
        {
            // Declared as the common supertype because the conditional yields one of two different
            // subclasses.
            MTSubInterval   sprint  = repeat == 1
                    ? new MTSubIntervalTime  (NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,  repeat, 1, 10)
                    : new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, repeat, 1, 15, 0.0, 0.0, 0.0);
            // Every pair ends in a recover with 15*60 = 900. There is no cool-down entry, unlike
            // the base interval program.
            MTSubIntervalTimeTarget recover = new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, repeat, 1, 15*60, 0.0, 0.0, 0.0);

            sub_interval.add(sprint);
            sub_interval.add(recover);
        }

        return new MTProgramConfig(MTProgramId.NLS_FITNESS_ASSESSMENT, NlsProgramType.NLS_GOAL_FITNESS_ASSESSMENT, false, false, sub_interval, NlsOriginator.NLS_CONSOLE);
    }
};
