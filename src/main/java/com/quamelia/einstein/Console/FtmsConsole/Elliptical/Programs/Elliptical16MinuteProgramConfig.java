/*
 * Builds the 16-minute elliptical program as a fresh time-goal config on each call. There are
 * eight rounds numbered 1 to 8 in the second argument, each a sprint phase followed by a recover
 * phase. Sprints pass 10 as the third argument and recovers pass 1, while the fourth argument is 1
 * throughout. The last argument alternates 30 and 90, and 8 × (30 + 90) = 960, which is 16 minutes
 * when counted in seconds.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

public class Elliptical16MinuteProgramConfig {

    public static EllipticalProgramConfig get() {
        ArrayList<EllipticalSubInterval> workOutList = new ArrayList<EllipticalSubInterval>();

        // Each sprint and the recover after it share a round number. A new round needs both
        // phases, in this order.
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 1, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 2, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 2, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 3, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 3, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 4, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 4, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 5, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 5, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 6, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 6, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 7, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 7, 1, 1, 90));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 8, 10, 1, 30));
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_RECOVER, 8, 1, 1, 90));
        // A new list and config are made on each call, so a caller can change the result without
        // affecting later calls. Both the editable and executable flags are false.
        return new EllipticalProgramConfig(EllipticalProgramId.NLS_ELP_16_MIN, NlsProgramType.NLS_GOAL_TIME, false, false, workOutList, NlsOriginator.NLS_CONSOLE);
    }
}
