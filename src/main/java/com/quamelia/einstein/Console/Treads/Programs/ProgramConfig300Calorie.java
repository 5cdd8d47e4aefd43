/*
 * Builds a fixed calorie-goal program from five calorie sub-intervals, all in program interval 1
 * with 1.0 as the zoneTarget. The zoneDuration argument alternates between 0x02 and 0x0b, the same
 * slot the calorie class's copy constructor fills from incline. The calorie targets 70 + 40 + 80 +
 * 40 + 70 sum to 300, matching the NLS_300_CALORIE_GOAL id.
 */
package com.quamelia.einstein.Console.Treads.Programs;

import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTtreadSubIntervalCalorie;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfig300Calorie
{
   public static BXTreadProgramConfig get()
   {
      ArrayList<BXTreadSubInterval> zones = new ArrayList<>();
      // The last argument is calorieTarget; the running total after this zone is 70.
      zones.add(new BXTtreadSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x02,
                                               70));

      // The 0x0b zones carry 40 calories each; the running total is 110.
      zones.add(new BXTtreadSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0b,
                                               40));

      // Central zone, the largest target; the running total is 190.
      zones.add(new BXTtreadSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x02,
                                               80));

      zones.add(new BXTtreadSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0b,
                                               40));

      // Mirrors the first zone, bringing the total to 300; changing any target breaks that match.
      zones.add(new BXTtreadSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x02,
                                               70));

      // The calorie goal type matches the calorie sub-intervals above.
      return new BXTreadProgramConfig(BXTProgramId.NLS_300_CALORIE_GOAL,
                                      NlsProgramType.NLS_GOAL_CALORIE,
                                      false,
                                      false,
                                      zones,
                                      NlsOriginator.NLS_CONSOLE);
   }
}
