/*
 * Builds the fixed configuration for the stairs program. It makes sixteen timed sub-intervals,
 * each in the sprint interval state with both level arguments set to 1 and a time value of 60.
 * These are gathered in order into a list and wrapped in an MY21BikesProgramConfig of goal-time
 * type, marked as coming from the console. Nothing is cached, so each call returns a new config
 * over a new list, and a caller that alters what it gets does not affect later calls.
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
import java.util.List;

public class ProgramConfigStairs
{
	/**
	 * Static factory with no inputs. The order of the add calls below is the order of the entries
	 * in the list, so inserting or moving one shifts the index of every later entry.
	 */
	public static MY21BikesProgramConfig get()
	{
		ArrayList<MY21BikesSubInterval> subIntervalList = new ArrayList<>();

		// One shared level for all sixteen entries, passed twice per entry; changing it here
		// changes every sub-interval at once.
		final int level = 1;

		// All sixteen entries are identical, so their time values sum to 16 × 60 = 960. Giving one
		// step a different value means editing that single entry.
		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				60));

		// Both boolean arguments are false. The list built above is passed in directly; this
		// method keeps no reference to it.
		return new MY21BikesProgramConfig(
			MY21ProgramId.NLS_STAIRS,
			NlsProgramType.NLS_GOAL_TIME,
			false,
			false,
			subIntervalList,
			NlsOriginator.NLS_CONSOLE);
	}
}
