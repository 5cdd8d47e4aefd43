/*
 * Builds a fixed time-goal treadmill program made of sixteen timed sub-intervals. Program interval
 * ids 1 through 8 each get a pair of entries: one with fourth argument 6 and last argument 30,
 * then one with 3 and 90. Every entry uses the sprint state and 1.0 as its third argument. The
 * last arguments sum to 8 × 120 = 960, which is 16 × 60. The list is handed to a
 * console-originated config with the NLS_16_MIN id.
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

public class ProgramConfig16Minute
{
   /**
    * Every call builds a new list and a new config, so separately returned configs never share the
    * same interval list.
    */
   public static BXTreadProgramConfig get()
   {
      // List order is the order the entries are added; each id's 30 entry comes before its 90
      // entry.
      ArrayList<BXTreadSubInterval> intervals = new ArrayList<>();

      // Program interval 1 starts with the 30 entry; its pair brings the running total of last
      // arguments to 120.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x01,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x01,
                                           1.0,
                                           3,
                                           90));

      // Interval 2 repeats the same 6/30 then 3/90 pattern; running total 240.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x02,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x02,
                                           1.0,
                                           3,
                                           90));

      // Interval 3; running total 360.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x03,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x03,
                                           1.0,
                                           3,
                                           90));

      // Interval 4; running total 480.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x04,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x04,
                                           1.0,
                                           3,
                                           90));

      // Interval 5; running total 600.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x05,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x05,
                                           1.0,
                                           3,
                                           90));

      // Interval 6; running total 720.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x06,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x06,
                                           1.0,
                                           3,
                                           90));

      // Interval 7; running total 840.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x07,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x07,
                                           1.0,
                                           3,
                                           90));

      // Interval 8 closes the program; running total 960.
      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x08,
                                           1.0,
                                           6,
                                           30));

      intervals.add(new BXTreadSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                                           0x08,
                                           1.0,
                                           3,
                                           90));

      // Combines the id, the time goal type, two false flags, the list and the console originator.
      // Adding or removing a pair changes the 960 total that matches the 16 × 60 figure.
      return new BXTreadProgramConfig(BXTProgramId.NLS_16_MIN,
                                      NlsProgramType.NLS_GOAL_TIME,
                                      false,
                                      false,
                                      intervals,
                                      NlsOriginator.NLS_CONSOLE);
   }
}
