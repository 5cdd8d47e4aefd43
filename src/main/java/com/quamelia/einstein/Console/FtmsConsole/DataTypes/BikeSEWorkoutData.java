/*
 * Bike SE workout data is built from an existing FtmsWorkoutData and reports its numeric programId
 * as a CBikesProgramId through CBikesProgramId.fromInt.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;

public class BikeSEWorkoutData extends FtmsWorkoutData
{
    public BikeSEWorkoutData(FtmsWorkoutData data)
    {
        super(data);
    }

    @Override
    public Object getProgramId()
    {
        return CBikesProgramId.fromInt(programId);
    }
}
