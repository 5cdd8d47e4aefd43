/*
 * Builds the calorie-goal program configuration from five calorie sub-intervals, all in the sprint
 * state. Their targets run 70, 40, 80, 40, 70, which is symmetric around the middle entry.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalCalorie;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfig300Calorie {
    /**
     * Each call returns a new config whose list is built fresh, so there is no cached instance to
     * invalidate.
     */
    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();
        // The last arguments add up to 70 + 40 + 80 + 40 + 70 = 300, so changing one target
        // changes the total the five entries sum to.
        subIntervals.add(new MY21BikesSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 70.0));
        subIntervals.add(new MY21BikesSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 40.0));
        subIntervals.add(new MY21BikesSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 80.0));
        subIntervals.add(new MY21BikesSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 40.0));
        subIntervals.add(new MY21BikesSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 70.0));
        // Uses the calorie-goal program type to match the calorie sub-interval class used for
        // every entry above.
        return new MY21BikesProgramConfig(MY21ProgramId.NLS_300_CALORIE_GOAL, NlsProgramType.NLS_GOAL_CALORIE, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
