/*
 * Builds the shared warm-up/sprint/recover sequence for the preset configs in this package that
 * call it. The sequence is one warm-up entry, then a sprint and a follow-up entry for each
 * interval. The last follow-up is a cool-down instead of a recover.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;

import java.util.ArrayList;

class BaseIntervalProgram
{
    /**
     * Returns a new list of 1 + 2*intervals entries, so 4 gives 9. Zero or a negative count skips
     * the loop and leaves only the warm-up, with no cool-down. Each sprint and its follow-up share
     * the number interval+1, so numbering starts at 1 like the warm-up.
     */
    static ArrayList<MTSubInterval> assembleBaseProgram(int intervals)
    {
        ArrayList<MTSubInterval> retVal = new ArrayList<>();

    // WarmUp
        retVal.add(new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_WARMUP, 1, 4, 0, 15.0, 12.0, 19.0));

    // Sprint, Recover, Cool Down
        for(int interval=0; interval<intervals; ++interval)
        {
            MTSubIntervalTimeTarget sprint = new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, interval+1, 4, 25,15.0, 12.0, 19.0);
            MTSubIntervalTimeTarget recover_or_cool_down;
            if(interval == intervals-1)
                recover_or_cool_down = new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_COOLDOWN, interval+1, 4, 80, 3.6, 0.0, 7.8);
            else
                recover_or_cool_down = new MTSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, interval+1, 4, 80, 3.6, 0.0, 7.8);

            retVal.add(sprint);
            retVal.add(recover_or_cool_down);
        }

        return retVal;
    }
};
