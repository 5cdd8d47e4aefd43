/*
 * Elliptical workout data is built from an existing FtmsWorkoutData and reports its numeric
 * programId as an EllipticalProgramId through EllipticalProgramId.fromInt.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;

public class EllipticalWorkoutData extends FtmsWorkoutData
{
    public EllipticalWorkoutData(FtmsWorkoutData data)
    {
        super(data);
    }

    @Override
    public Object getProgramId()
    {
        return EllipticalProgramId.fromInt(programId);
    }
}
