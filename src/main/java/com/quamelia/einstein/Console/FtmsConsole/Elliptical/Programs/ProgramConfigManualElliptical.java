package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

import java.util.ArrayList;

/**
 * The elliptical's manual program: one open-ended segment (5999 s, as in the bikes' manual
 * programs) at resistance 1 and incline 1, with no goal.
 */
public class ProgramConfigManualElliptical {

    public static EllipticalProgramConfig get() {
        ArrayList<EllipticalSubInterval> workOutList = new ArrayList<EllipticalSubInterval>();
        workOutList.add(new EllipticalSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 1, 1, 5999));
        return new EllipticalProgramConfig(EllipticalProgramId.NLS_ELP_MANUAL, NlsProgramType.NLS_ELP_GOAL_NONE, false, false, workOutList, NlsOriginator.NLS_CONSOLE);
    }
}
