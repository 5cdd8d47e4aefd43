/*
 * Builds the manual program: a fresh list holding one sprint sub-interval of 3 * 60 * 60 = 10800,
 * wrapped with no goal type and the console as originator.
 */
package com.quamelia.einstein.Console.VeloCore.Programs;

import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubInterval;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesSubIntervalTime;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigManual {
    public static CBikesProgramConfig get()
    {
        ArrayList<CBikesSubInterval> manualProgramSubIntervals = new ArrayList<>();

        // This single entry covers the whole program, so 10800 is the only duration the config
        // carries.
        manualProgramSubIntervals.add(new CBikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 3 * 60 * 60));

        return new CBikesProgramConfig(CBikesProgramId.NLS_MANUAL, NlsProgramType.NLS_GOAL_NONE, false, false, manualProgramSubIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
