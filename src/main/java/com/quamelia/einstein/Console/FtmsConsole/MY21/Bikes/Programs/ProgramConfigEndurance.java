package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTime;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

/**
 * Fixed endurance program definition. It holds no state, and every call to get() builds its
 * configuration from scratch.
 */
public class ProgramConfigEndurance {

    /**
     * Returns a new config with a new list on every call, so a caller that edits the list it built
     * cannot affect later calls.
     */
    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The entries come in eight pairs, with the second argument running 1 to 8. Each pair has
        // 30 then 90 in the last argument. List order is the order the entries are passed on, so
        // keep each pair adjacent and the pairs ascending. Summed, the last arguments give 8 × (30
        // + 90) = 960.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 30));     // Boost at the 30 second mark of Interval 1
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 90));     // Recover at the 90 second mark of Interval 1
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 1, 30));     // Boost at the 30 second mark of Interval 2
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 1, 90));     // Recover at the 90 second mark of Interval 2
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 30));     // Boost at the 30 second mark of Interval 3
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 90));     // Recover at the 90 second mark of Interval 3
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 1, 30));     // Boost at the 30 second mark of Interval 4
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 1, 90));     // Recover at the 90 second mark of Interval 4
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 1, 30));     // Boost at the 30 second mark of Interval 5
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 1, 90));     // Recover at the 90 second mark of Interval 5
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 1, 30));     // Boost at the 30 second mark of Interval 6
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 1, 90));     // Recover at the 90 second mark of Interval 6
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 7, 1, 30));     // Boost at the 30 second mark of Interval 7
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 7, 1, 90));     // Recover at the 90 second mark of Interval 7
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 8, 1, 30));     // Boost at the 30 second mark of Interval 8
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 8, 1, 90));     // Recover at the 90 second mark of Interval 8

        // The goal is time-based and both skip flags are false. Only the program id and the entry
        // list set this program apart from the other timed configs here.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_ENDURANCE,
                NlsProgramType.NLS_GOAL_TIME,
                false,       // skiptWarmUp
                false,       // skiptCoolDown
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
