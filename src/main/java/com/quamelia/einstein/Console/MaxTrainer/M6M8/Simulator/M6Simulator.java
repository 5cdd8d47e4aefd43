/*
 * Sets the simulator up as an M6 console: after the shared constructor runs, it limits the
 * profiles to two, which bounds the index checks in getUserData, setUserData and the
 * workout-record calls, and it replaces mProgramConfigs with six programs in a fixed order.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

import android.content.Context;

import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig14MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigCalorieBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFatBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigStairs;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

import java.util.ArrayList;

public class M6Simulator extends M6M8Simulator {
    public M6Simulator(Context context){
        super(context, NlsProductID.NLS_M6_CONSOLE);

        //M6 has two user profiles
        mMaxAvailableUsers = 2;

        //create the program list
        mProgramConfigs = new ArrayList<>();

        // Unlike M8Simulator, the list has no 7- or 21-minute interval program; the order here is
        // the order callers see.
        mProgramConfigs.add(ProgramConfig14MinuteInterval.get());
        mProgramConfigs.add(ProgramConfigManual.get());
        mProgramConfigs.add(ProgramConfigStairs.get());
        mProgramConfigs.add(ProgramConfigFatBurn.get());
        mProgramConfigs.add(ProgramConfigCalorieBurn.get());
        mProgramConfigs.add(ProgramConfigFitnessAssessment.get());
    }
}
