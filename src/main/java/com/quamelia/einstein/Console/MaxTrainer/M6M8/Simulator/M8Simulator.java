/*
 * Sets the simulator up as an M8 console: after the shared constructor runs, it allows all four
 * profile slots, so every index check against mMaxAvailableUsers accepts 0 to 3, and it replaces
 * mProgramConfigs with eight programs in a fixed order. The list holds the six programs
 * M6Simulator offers plus the 7- and 21-minute intervals.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

import android.content.Context;

import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig14MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig21MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig7MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigCalorieBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFatBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigStairs;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

import java.util.ArrayList;

public class M8Simulator extends M6M8Simulator {
    public M8Simulator(Context context){
        super(context, NlsProductID.NLS_M8_CONSOLE);

        //M8 has four user profiles
        mMaxAvailableUsers = 4;

        //create the program list
        mProgramConfigs = new ArrayList<>();

        // The three interval programs come first, shortest to longest, followed by the five that
        // both consoles share, in the same order as M6Simulator.
        mProgramConfigs.add(ProgramConfig7MinuteInterval.get());
        mProgramConfigs.add(ProgramConfig14MinuteInterval.get());
        mProgramConfigs.add(ProgramConfig21MinuteInterval.get());
        mProgramConfigs.add(ProgramConfigManual.get());
        mProgramConfigs.add(ProgramConfigStairs.get());
        mProgramConfigs.add(ProgramConfigFatBurn.get());
        mProgramConfigs.add(ProgramConfigCalorieBurn.get());
        mProgramConfigs.add(ProgramConfigFitnessAssessment.get());
    }
}
