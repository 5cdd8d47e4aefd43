/*
 * Builds the recumbent-bike manual program config: a single sprint-state entry for group 1,
 * together with the recumbent manual id, the recumbent no-goal program type and the console
 * originator. It creates a new list and config per call and keeps nothing between calls.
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

public class ProgramConfigManualSCH290 {

    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The fourth argument, 5999, and the group values 1 and 1 are identical to those in the
        // other two manual configs.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5999));

        // Arguments go in the order id, type, warm-up flag, cool-down flag, entries, originator,
        // the same order used by every config shown.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_RECUMBENT_BK_MANUAL,
                NlsProgramType.NLS_RECUMBENT_BK_GOAL_NONE,
                false,       // skiptWarmUp
                false,       // skiptCoolDown
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
