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
 * Fixed fat-burn program of twenty-one timed entries. Every entry has 1 as its second and third
 * arguments, so list position alone tells them apart.
 */
public class ProgramConfigFatBurn {

    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The last arguments sum to 1800: 120, then eleven × 60 = 660, then five × 120 = 600, then
        // 60, 180, 60 and 120. This matches the heart-health total. Adding, removing or resizing
        // any entry changes that sum.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Boost at the 2-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        // From here the steps switch from 60 to 120. An entry inserted above this point shifts the
        // position of every later one.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Recover at the 2-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Boost at the 2-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Recover at the 2-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Boost at the 2-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Recover at the 2-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 180));     // Recover at the 3-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 120));     // Recover at the 2-minute mark

        // It uses the same goal type, flags and originator as the other timed programs. Only the
        // id and the list differ.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_FAT_BURN,
                NlsProgramType.NLS_GOAL_TIME,
                false,       // skiptWarmUp
                false,       // skiptCoolDown
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
