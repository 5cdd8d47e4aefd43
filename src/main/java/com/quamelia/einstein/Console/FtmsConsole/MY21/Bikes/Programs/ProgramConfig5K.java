/*
 * Builds the distance-goal program configuration from five distance sub-intervals, all sprint
 * state. Their targets are symmetric around a larger middle segment, and get() assembles them into
 * a new MY21BikesProgramConfig on each call.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalDistance;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfig5K {
    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The targets 0.5178, 0.6214, 0.8285, 0.6214 and 0.5178 sum to 3.1069. The first and last
        // entries match, as do the second and fourth.
        subIntervals.add(new MY21BikesSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0.5178));
        subIntervals.add(new MY21BikesSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0.6214));
        subIntervals.add(new MY21BikesSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0.8285));
        subIntervals.add(new MY21BikesSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0.6214));
        subIntervals.add(new MY21BikesSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0.5178));
        // Uses the distance-goal program type, which matches the distance sub-interval class used
        // for every entry.
        return new MY21BikesProgramConfig(MY21ProgramId.NLS_5K, NlsProgramType.NLS_GOAL_DISTANCE, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
