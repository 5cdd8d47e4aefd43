/*
 * Configures the upright bike console: it passes its product id to MY21FtmsBike, adds three
 * program configurations and returns the upright ETW frames program id and type as its ETW pair.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes;

import android.content.Context;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfig16MinuteSCH190;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigFitnessAssessmentSCH190;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigManualSCH190;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;

public class MY21BikeU190 extends MY21FtmsBike {
    public MY21BikeU190(Context context) {
        super(context, NlsProductID.NLS_SCH_190_CONSOLE);
    }

    @Override
    protected void initProgramConfigs() {
        // The base setup runs first, so its entries come before the three added here.
        super.initProgramConfigs();
        mProgramConfigs.add(ProgramConfigManualSCH190.get());
        mProgramConfigs.add(ProgramConfigFitnessAssessmentSCH190.get());
        mProgramConfigs.add(ProgramConfig16MinuteSCH190.get());
    }

    @Override
    protected MY21ProgramId getETWProgramId() {
        // Raw value 20 in MY21ProgramId; it must stay paired with the upright program type
        // returned below.
        return MY21ProgramId.NLS_UPRIGHT_BK_ETW_FRAMES;
    }

    @Override
    protected NlsProgramType getETWProgramType() {
        return NlsProgramType.NLS_UPRIGHT_BK_GOAL_ETW_FRAMES;
    }
}
