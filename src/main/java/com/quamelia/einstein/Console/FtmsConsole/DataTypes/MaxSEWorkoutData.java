/*
 * Copies an FtmsWorkoutData and overrides getProgramId to decode programId through
 * MTProgramId.fromInt rather than returning it raw.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;

public class MaxSEWorkoutData extends FtmsWorkoutData {
    public MaxSEWorkoutData(FtmsWorkoutData other) {
        super(other);
    }

    public Object getProgramId() {
        return MTProgramId.fromInt(programId);
    }
}
