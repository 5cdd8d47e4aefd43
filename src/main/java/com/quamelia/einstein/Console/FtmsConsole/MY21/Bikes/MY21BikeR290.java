/*
 * Configures the recumbent bike console: it passes its product id to MY21FtmsBike, adds three
 * program configurations and returns the recumbent ETW frames program id and type as its ETW pair.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes;

import android.content.Context;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfig16MinuteSCH290;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigFitnessAssessmentSCH290;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigManualSCH290;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

public class MY21BikeR290 extends MY21FtmsBike {
    public MY21BikeR290(Context context) {
        super(context, NlsProductID.NLS_SCH_290_CONSOLE);
    }

    @Override
    protected void initProgramConfigs() {
        // The base setup runs first, so whatever it places in mProgramConfigs comes ahead of the
        // manual, fitness assessment and 16 minute configs added here in that order.
        super.initProgramConfigs();
        mProgramConfigs.add(ProgramConfigManualSCH290.get());
        mProgramConfigs.add(ProgramConfigFitnessAssessmentSCH290.get());
        mProgramConfigs.add(ProgramConfig16MinuteSCH290.get());
    }

    @Override
    protected MY21ProgramId getETWProgramId() {
        return MY21ProgramId.NLS_RECUMBENT_BK_ETW_FRAMES;
    }

    @Override
    protected NlsProgramType getETWProgramType() {
        return NlsProgramType.NLS_RECUMBENT_BK_GOAL_ETW_FRAMES;
    }
}
