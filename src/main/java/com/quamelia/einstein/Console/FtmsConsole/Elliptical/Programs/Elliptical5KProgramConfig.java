/*
 * Builds the 5K elliptical program as five distance phases on each call. All are sprint phases,
 * numbered 1 to 5, with a third argument alternating 1 and 3 and a fourth of 0. The last values
 * sum to 0.5178 + 0.6214 + 0.8285 + 0.6214 + 0.5178 = 3.1069, which is close to 5 km in miles.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class Elliptical5KProgramConfig {

	public static EllipticalProgramConfig get() {
		ArrayList<EllipticalSubInterval> workOutList = new ArrayList<EllipticalSubInterval>();

		workOutList.add(new EllipticalSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 0, 0.5178));
		workOutList.add(new EllipticalSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 3, 0, 0.6214));
		workOutList.add(new EllipticalSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 0, 0.8285));
		workOutList.add(new EllipticalSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 3, 0, 0.6214));
		workOutList.add(new EllipticalSubIntervalDistance(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 1, 0, 0.5178));
		// The goal type is distance rather than time. Both flags are false, and a fresh list and
		// config are made on each call.
		return new EllipticalProgramConfig(EllipticalProgramId.NLS_ELP_5K, NlsProgramType.NLS_GOAL_DISTANCE, false, false, workOutList, NlsOriginator.NLS_CONSOLE);
	}
}
