/*
 * Builds the general manual program config from a single sprint-state entry, with the program type
 * set to the no-goal constant and the console as originator. A new list and config are made on
 * every call.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTime;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigManual {

    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The only entry belongs to group 1, and its fourth argument, 5999, is the same value used
        // by both model-specific manual configs.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5999));

        // Both flags are false, matching the same flags in every other config shown.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_MANUAL,
                NlsProgramType.NLS_GOAL_NONE,
                false,       // skiptWarmUp
                false,       // skiptCoolDown
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
