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
 * Fixed heart-health program of thirteen timed entries. Every entry has 1 as its second and third
 * arguments, so list position alone tells them apart.
 */
public class ProgramConfigHeartHealth {

    public static MY21BikesProgramConfig get() {
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The list is six entries of 60, one of 1080, then six more of 60. That gives 360 + 1080 +
        // 360 = 1800, the same total as the fat-burn list.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        // The single long entry sits seventh, in the middle of the list. Moving it changes where
        // the long stretch falls, but not the 1800 total.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1080));    // Boost at the 18-minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Recover at the minute mark
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 60));      // Boost at the minute mark

        // It uses the same goal type, flags and originator as the other timed programs. Only the
        // id and the list differ.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_HEART_HEALTH,
                NlsProgramType.NLS_GOAL_TIME,
                false,       // skiptWarmUp
                false,       // skiptCoolDown
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
