/*
 * Builds the fitness assessment program, which the engine fetches through
 * getFitnessAssessmentConfig and detects through its program id. It opens with a warmup
 * time-target phase passing 180, then runs four rounds numbered 1 to 4, each a sprint followed by
 * a recover phase passing 900. Round 1's sprint is a plain time phase passing 10, while rounds 2
 * to 4 use time-target sprints passing 15. Every time-target phase passes 0 for its three trailing
 * arguments.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class EllipticalFitnessAssessmentProgramConfig {

	public static EllipticalProgramConfig get() {
		ArrayList<EllipticalSubInterval> workOutList = new ArrayList<EllipticalSubInterval>();

		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_WARMUP, 1, 1, 1, 180, 0, 0, 0));
		// Unlike the other sprints, this one is a plain time phase, so getState reads it through
		// the engine's time branch.
		workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1,10));
		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 1, 1, 1,900,0,0,0));

		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 1, 1,15,0,0,0));
		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 2, 1, 1,900,0,0,0));

		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 1, 1,15,0,0,0));
		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 3, 1, 1,900,0,0,0));

		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4,1, 1,15,0,0,0));
		workOutList.add(new EllipticalSubIntervalTimeTarget(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 4, 1, 1,900,0,0,0));

		// Uses its own assessment program type rather than a time goal, with both flags false.
		return new EllipticalProgramConfig(EllipticalProgramId.NLS_ELP_FITNESS_ASSESSMENT, NlsProgramType.NLS_ELP_GOAL_FITNESS_ASSESSMENT, false, false, workOutList, NlsOriginator.NLS_CONSOLE);
	}
}
