/*
 * Builds the fixed fitness-assessment setup for the upright bike by filling a list of nine
 * interval entries and passing it, with the program id, the program type, two false flags and the
 * console originator, to a new MY21BikesProgramConfig. The entries fall into four numbered groups.
 * Group 1 holds a warm-up, a sprint and a recover entry. Groups 2 to 4 each hold a sprint followed
 * by a recover entry. Nothing is cached, so every call builds the whole config again.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTime;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalTimeTarget;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfigFitnessAssessmentSCH190 {
    public static MY21BikesProgramConfig get() {
        // A new list on each call means that changing the entries of one returned config cannot
        // leak into the config from a later call.
        ArrayList<MY21BikesSubInterval> subIntervals = new ArrayList<>();

        // The second argument carries the group number from 1 to 4 that the trailing comments call
        // Interval, and the third argument is 1 in every entry.
        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_WARMUP, 1, 1, 180, 0.0, 0.0, 0.0));  // Interval 1
        // This is the only sprint built with the plain Time type, which takes no target arguments;
        // the sprints in groups 2 to 4 use TimeTarget with three zero targets.
        subIntervals.add(new MY21BikesSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 10));                               // Boost at the 10 second mark of Interval 1
        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 1, 1, 900, 0.0, 0.0, 0.0));      // Interval 1

        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 1, 15, 0.0, 0.0, 0.0));    // Boost at the 15 second mark of Interval 2
        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 2, 1, 900, 0.0, 0.0, 0.0));  // Interval 2

        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 15, 0.0, 0.0, 0.0));   // Boost at the 15 second mark of Interval 3
        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 3, 1, 900, 0.0, 0.0, 0.0)); // Interval 3

        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 1, 15, 0.0, 0.0, 0.0));   // Boost at the 15 second mark of Interval 4
        subIntervals.add(new MY21BikesSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 4, 1, 900, 0.0, 0.0, 0.0)); // Interval 4

        // The fourth arguments of the nine entries add up to 3835: 180 + 10 + 900 for group 1,
        // then 15 + 900 for each of groups 2, 3 and 4.
        return new MY21BikesProgramConfig(
                MY21ProgramId.NLS_UPRIGHT_BK_FITNESS_ASSESSMENT,
                NlsProgramType.NLS_UPRIGHT_BK_GOAL_FITNESS_ASSESSMENT,
                false, // Skip warm-up
                false, // Skip cool-down
                subIntervals,
                NlsOriginator.NLS_CONSOLE
        );
    }
}
