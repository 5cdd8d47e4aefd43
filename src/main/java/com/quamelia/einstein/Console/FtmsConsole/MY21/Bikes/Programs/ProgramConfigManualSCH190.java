/*
 * Builds the upright-bike manual program config from one sprint-state entry, using the upright
 * manual id, the upright no-goal program type and the console originator. It is built again on
 * each call and holds no shared state.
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

public class ProgramConfigManualSCH190 {

    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // This is the same single entry as in the general and recumbent manual configs; only the
        // id and type constants below differ between them.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 5999));

        // Both false flags are the ones labelled skip warm-up and skip cool-down, passed in this
        // order.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_UPRIGHT_BK_MANUAL,
                NlsProgramType.NLS_UPRIGHT_BK_GOAL_NONE,
                false,       // skiptWarmUp
                false,       // skiptCoolDown
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
