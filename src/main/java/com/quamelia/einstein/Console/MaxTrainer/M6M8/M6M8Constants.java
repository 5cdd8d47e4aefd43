/*
 * Package-private string keys: five message action names and one extra-data key. Every key shares
 * the same qualified prefix and differs only in its last segment, so a new key needs a distinct
 * last segment to stay unique. The prefix also differs from the one in M6M8SimConstants, so
 * simulator keys never equal these.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8;

class M6M8Constants {
    // Broadcast message IDs
    static final String MSG_WORKOUT_STATE_AVAILABLE = "com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_STATE_AVAILABLE";
    static final String MSG_WORKOUT_RECORD_AVAILABLE = "com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_RECORD_AVAILABLE";
    static final String MSG_ENGINE_DATA_AVAILABLE = "com.quamelia.einstein.Console.M6M8Constants.MSG_ENGINE_DATA_AVAILABLE";
    static final String MSG_STREAM_DATA_AVAILABLE = "com.quamelia.einstein.Console.M6M8Constants.MSG_STREAM_DATA_AVAILABLE";
    static final String MSG_PROGRAM_CONFIG_AVAILABLE = "com.quamelia.einstein.Console.M6M8Constants.MSG_PROGRAM_CONFIG_AVAILABLE";

    // Broadcast message extras
    static final String WORKOUT_DATA_EXTRA = "com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA";
}
