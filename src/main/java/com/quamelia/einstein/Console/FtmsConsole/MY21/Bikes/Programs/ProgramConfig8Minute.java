/*
 * Builds the 8-minute time-goal program configuration from eight timed sub-intervals. They form
 * four pairs that share a second argument from 1 to 4, and each pair passes 30 and then 90 as its
 * last argument. Every entry uses the sprint state, and get() wraps the list in a new config on
 * each call.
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

public class ProgramConfig8Minute {
    public static MY21BikesProgramConfig get() {
        // The list order is the sequence of sub-intervals given to the config, so swapping adds
        // reorders the program.
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();
        // The last arguments total 4 × (30 + 90) = 480, half the 960 of the 16-minute programs.
        // That follows from using four pairs instead of eight.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 1, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 1, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 1, 90));
        // Tagged as a time-goal program with the NLS_8_MIN id and console originator; both boolean
        // flags are false.
        return new MY21BikesProgramConfig(MY21ProgramId.NLS_8_MIN, NlsProgramType.NLS_GOAL_TIME, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
