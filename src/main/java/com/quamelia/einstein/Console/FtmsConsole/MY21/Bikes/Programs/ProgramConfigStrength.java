/*
 * Builds the fixed configuration for the strength program. It makes seven timed sub-intervals in
 * the sprint state at level 1, with time values 300, then five of 240, then 300. These are wrapped
 * in a goal-time config marked as coming from the console, and each call creates a new list and
 * config.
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

public class ProgramConfigStrength
{
	public static MY21BikesProgramConfig get()
	{
		ArrayList<MY21BikesSubInterval> subIntervalList = new ArrayList<>();

		final int level = 1; // Hard coded value in config that is used.

		// The two 300 entries open and close the sequence around five 240 entries, so the values
		// sum to 300 + 5 × 240 + 300 = 1800. The add order fixes each entry's position in the
		// list.
		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				300));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				240));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				240));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				240));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				240));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				240));

		subIntervalList.add(
			new MY21BikesSubIntervalTime(
				NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
				level,
				level,
				300));

		// Same program type, boolean arguments and originator as the stairs config; only the
		// program id and the sub-interval list differ.
		return new MY21BikesProgramConfig(
			MY21ProgramId.NLS_STRENGTH,
			NlsProgramType.NLS_GOAL_TIME,
			false,
			false,
			subIntervalList,
			NlsOriginator.NLS_CONSOLE);
	}
}
