/*
 * Builds a fixed time-goal program of eight timed sub-intervals for the NLS_8_MIN id. Program
 * interval ids 1 through 4 each get one entry with fourth argument 6 and last argument 30, then
 * one with 3 and 90, all in sprint state with 1.0 as the third argument. This is the same sequence
 * as the first half of the 16-minute program. The last arguments sum to 4 × 120 = 480, which is 8
 * × 60.
 */
package com.quamelia.einstein.Console.Treads.Programs;

import com.quamelia.einstein.Console.Treads.DataTypes.BXTProgramId;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubIntervalTime;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class ProgramConfig8Minute
{
   /**
    * Each call returns a new config built on its own new list.
    */
   public static BXTreadProgramConfig get()
   {
      ArrayList<BXTreadSubInterval> zones = new ArrayList<BXTreadSubInterval>();
      // Interval 1, first entry of its 30 then 90 pair; after the pair the running total of last
      // arguments is 120.
      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x01,
                                           1.0,
                                           6,
                                           30));

      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x01,
                                           1.0,
                                           3,
                                           90));

      // Interval 2; the running total is 240 after its pair.
      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x02,
                                           1.0,
                                           6,
                                           30));

      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x02,
                                           1.0,
                                           3,
                                           90));

      // Interval 3; the running total is 360.
      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x03,
                                           1.0,
                                           6,
                                           30));

      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x03,
                                           1.0,
                                           3,
                                           90));

      // Interval 4; the total reaches 480, matching 8 × 60.
      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x04,
                                           1.0,
                                           6,
                                           30));

      zones.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x04,
                                           1.0,
                                           3,
                                           90));

      // Uses the time goal type, two false flags and the console originator, the same settings as
      // the 16-minute program.
      return new BXTreadProgramConfig(BXTProgramId.NLS_8_MIN,
                                      NlsProgramType.NLS_GOAL_TIME,
                                      false,
                                      false,
                                      zones,
                                      NlsOriginator.NLS_CONSOLE);
   }
}
