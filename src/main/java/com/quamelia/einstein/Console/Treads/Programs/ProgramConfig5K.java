/*
 * Builds a fixed distance-goal program from five distance sub-intervals, all in program interval 1
 * with sprint state and 1.0 as the third argument. The fourth argument alternates 1, 2, 1, 2, 1.
 * The distances are symmetric: first equals last and second equals fourth. They sum to about
 * 3.107, the length of 5 km in miles, which matches the NLS_5K id.
 */
package com.quamelia.einstein.Console.Treads.Programs;

import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalDistance;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfig5K
{
   public static BXTreadProgramConfig get()
   {
      ArrayList<BXTreadSubInterval> zones = new ArrayList<BXTreadSubInterval>();
      // The last argument is the zone distance; the running total after this zone is about 0.518.
      zones.add(new BXTreadSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               1,
                                               0.5177999734878540));

      // 0.6214 is one kilometre in miles; the running total is about 1.139.
      zones.add(new BXTreadSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               2,
                                               0.6213999986648560));

      // Longest, central zone; the running total is about 1.968.
      zones.add(new BXTreadSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               1,
                                               0.8284999728202820));

      // Mirrors the second zone; the running total is about 2.589.
      zones.add(new BXTreadSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               2,
                                               0.6213999986648560));

      // Mirrors the first zone; the total reaches about 3.107.
      zones.add(new BXTreadSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               1,
                                               0.5177999734878540));

      // Uses the distance goal type with the same two false flags and console originator as the
      // other fixed programs.
      return new BXTreadProgramConfig(BXTProgramId.NLS_5K,
                                      NlsProgramType.NLS_GOAL_DISTANCE,
                                      false,
                                      false,
                                      zones,
                                      NlsOriginator.NLS_CONSOLE);
   }
}
