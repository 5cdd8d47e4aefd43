/*
 * Builds the calorie-burn program configuration as a time-goal program made of 23 timed
 * sub-intervals. The sub-intervals differ only in their last argument. Every entry uses the sprint
 * state and passes 1 for both count arguments, so the sequence itself, 180, then runs of 120 and
 * 60, is all that distinguishes the steps. get() returns a new config on each call, with no shared
 * state.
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

public class ProgramConfigCalorieBurn {
    /**
     * Builds a new list on every call; the returned config is not cached or shared between
     * callers.
     */
    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();
        // One opening entry of 180 is followed by three of 120, giving 180 + 360 = 540 so far.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 180));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));
        // These ten entries of 60 add 600, for a running total of 1140 after this run.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        // A single 120 entry breaks the run of 60s, bringing the total to 1260.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));
        // Two 60 entries follow, raising the total to 1380, before another single 120 takes it to
        // 1500.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));
        // The closing five entries of 60 add 300, so the last arguments of all 23 entries total
        // 1800.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));
        // Although the id is NLS_CAL_BURN, the program type is time-goal, which matches the timed
        // sub-interval class used for every entry rather than a calorie class.
        return new MY21BikesProgramConfig(MY21ProgramId.NLS_CAL_BURN, NlsProgramType.NLS_GOAL_TIME, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
