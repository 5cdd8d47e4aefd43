/*
 * Builds the program configuration for the upright-bike 16-minute time-goal program as a fixed
 * list of 16 timed sub-intervals. The sub-intervals alternate sprint and recover. Each entry is
 * added in the order the program lists it, and the list is wrapped in a MY21BikesProgramConfig.
 * The class holds no state, and get() can be called at any time and any number of times.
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

/**
 * Holds no fields and offers only the static get(), so there is nothing to create or set up before
 * use.
 */
public class ProgramConfig16MinuteSCH190 {

    /**
     * Each call allocates a new ArrayList and a new config, so a caller that changes the returned
     * sub-interval list does not affect what later calls return.
     */
    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();
        // Entries come in sprint/recover pairs that share the second argument, which counts from 1
        // to 8; sprints pass 10 as the third argument and recovers pass 1. The last arguments
        // total 8 × (30 + 90) = 960.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 1, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 2, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 3, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 4, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 5, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 6, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 7, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 7, 1, 90));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 8, 10, 30));
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 8, 1, 90));
        // Tags the list with the upright 16-minute program id and the time-goal program type, with
        // NLS_CONSOLE as originator; the two boolean flags are passed as false.
        return new MY21BikesProgramConfig(MY21ProgramId.NLS_UPRIGHT_BK_16_MIN, NlsProgramType.NLS_GOAL_TIME, false, false, subIntervals, NlsOriginator.NLS_CONSOLE);
    }
}
