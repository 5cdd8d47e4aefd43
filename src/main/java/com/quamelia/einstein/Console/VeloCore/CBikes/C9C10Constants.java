/*
 * Shared constants for the C9/C10 bike code. The package-private string keys are each built from
 * this class's qualified name plus the constant's own name, which keeps every key distinct. Public
 * float bounds limit the burn target.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

public class C9C10Constants {
    static final String WORKOUT_DATA_EXTRA = "com.quamelia.einstein.Console.C9C10Constants.WORKOUT_DATA_EXTRA";
    static final String MSG_ENGINE_DATA_AVAILABLE = "com.quamelia.einstein.Console.C9C10Constants.MSG_ENGINE_DATA_AVAILABLE";
    static final String MSG_STREAM_DATA_AVAILABLE = "com.quamelia.einstein.Console.C9C10Constants.MSG_STREAM_DATA_AVAILABLE";
    static final String MSG_WORKOUT_RECORD_AVAILABLE = "com.quamelia.einstein.Console.C9C10Constants.MSG_WORKOUT_RECORD_AVAILABLE";
    static final String MSG_WORKOUT_STATE_AVAILABLE = "com.quamelia.einstein.Console.C9C10Constants.MSG_WORKOUT_STATE_AVAILABLE";
    static final String MSG_PROGRAM_CONFIG_AVAILABLE = "com.quamelia.einstein.Console.C9C10Constants.MSG_PROGRAM_CONFIG_AVAILABLE";
    static final String MSG_UUID_EXTRA = "com.quamelia.einstein.Console.C9C10Constants.MSG_UUID_EXTRA";

    /**
     * The burn target runs from 1 to 85; nothing here clamps values, so code that uses these
     * bounds must apply them itself.
     */
    public static final float MAX_BURN_TARGET = 85f;
    public static final float MIN_BURN_TARGET = 1f;

}
