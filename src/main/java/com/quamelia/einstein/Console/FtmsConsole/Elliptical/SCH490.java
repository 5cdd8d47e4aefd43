/*
 * Sets up one console model, registered with Elliptical as NLS_SCH_490_CONSOLE. It supplies the
 * model's program list and the program id and type used for ETW frames. initProgramConfigs adds
 * four freshly built configs, in order manual, fitness assessment, 16-minute and 5K, after
 * whatever the superclass adds.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical;

import android.content.Context;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.Elliptical16MinuteProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.Elliptical5KProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalFitnessAssessmentProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.ProgramConfigManualElliptical;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

public class SCH490 extends Elliptical {

    public SCH490(Context context) {
        super(context, NlsProductID.NLS_SCH_490_CONSOLE);
    }

    @Override
    protected void initProgramConfigs() {
        // The superclass call comes first, so these four configs follow its entries in
        // programConfigs.
        super.initProgramConfigs();

        programConfigs.add(ProgramConfigManualElliptical.get());
        programConfigs.add(EllipticalFitnessAssessmentProgramConfig.get());
        programConfigs.add(Elliptical16MinuteProgramConfig.get());
        programConfigs.add(Elliptical5KProgramConfig.get());
    }

    @Override
    protected EllipticalProgramId getETWProgramId() {
        // This id is paired with the program type below for ETW frames on this model.
        return EllipticalProgramId.NLS_ELP_ETW_FRAMES;
    }

    @Override
    protected NlsProgramType getETWProgramType() {
        return NlsProgramType.NLS_ELP_GOAL_ETW_FRAMES;
    }
}
