/*
 * Simulator copies of the five action names and the extra key. The class is public, but the fields
 * are package-private, so only this package can read them. Their prefix differs from the one in
 * M6M8Constants, so simulator and console keys never coincide.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

public class M6M8SimConstants {
    // Broadcast message IDs
    static final String MSG_WORKOUT_STATE_AVAILABLE = "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_STATE_AVAILABLE";
    static final String MSG_WORKOUT_RECORD_AVAILABLE = "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_RECORD_AVAILABLE";
    static final String MSG_ENGINE_DATA_AVAILABLE = "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_ENGINE_DATA_AVAILABLE";
    static final String MSG_STREAM_DATA_AVAILABLE = "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE";
    static final String MSG_PROGRAM_CONFIG_AVAILABLE = "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_PROGRAM_CONFIG_AVAILABLE";

    // Broadcast message extras
    static final String WORKOUT_DATA_EXTRA = "com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA";
}
