/*
 * Builds a fixed time-goal program of twenty-three timed sub-intervals, all in program interval 1,
 * in sprint state, with 1.0 as the third argument. Only the fourth argument (1 to 0x0b) and the
 * last argument (60, 120 or 180) vary. The last arguments sum to 1800, which is 30 × 60. The
 * program then goes through a warm-up, a climb and a mixed finish. Although the id is
 * NLS_CAL_BURN, the goal type is time, not calorie.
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

public class ProgramConfigCalBurn
{
   /**
    * Unlike the 16-minute program, every entry here shares program interval id 1, so the list
    * order alone separates the stages.
    */
   public static BXTreadProgramConfig get()
   {
      ArrayList<BXTreadSubInterval> intervals = new ArrayList<>();
      // Opening entry: fourth argument 1 with the longest last argument, 180; the running total is
      // 180.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               1,
                                               180));

      // Three 120 entries with fourth arguments 5, 11, 5; the running total is 540 after the
      // third.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x05,
                                               120));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0b,
                                               120));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x05,
                                               120));

      // Start of a ten-step ramp: the fourth argument rises by one per 60 entry, from 1 to 0x0a.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               1,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               2,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               3,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               4,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x05,
                                               60));

      // Ramp continues at 6; the running total is 900 after this entry.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x06,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x07,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x08,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x09,
                                               60));

      // Top of the ramp at 0x0a; the running total is 1140.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0a,
                                               60));

      // Peak value 0x0b held for 120; the running total is 1260.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0b,
                                               120));

      // Mixed finish begins: 5 then 1, both 60; the running total is 1380 after the 1.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x05,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x01,
                                               60));

      // Second 0x0b held for 120; the running total is 1500.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0b,
                                               120));

      // 1 then 5, both 60; the running total is 1620.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x01,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x05,
                                               60));

      // Last 0x0b entry, only 60 this time; the running total is 1680.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x0b,
                                               60));

      // Steps down through 5 to 1; the final entry brings the total to 1800.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x05,
                                               60));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                               0x01,
                                               1.0,
                                               0x01,
                                               60));

      // The time goal type is used here even though the id names calorie burning. The two false
      // flags and the console originator match the other fixed programs.
      return new BXTreadProgramConfig(BXTProgramId.NLS_CAL_BURN,
                                      NlsProgramType.NLS_GOAL_TIME,
                                      false,
                                      false,
                                      intervals,
                                      NlsOriginator.NLS_CONSOLE);
   }
}
