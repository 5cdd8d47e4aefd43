/*
 * Holds string keys and two numeric bounds shared across the FTMS console code; it has no methods
 * or state. Many keys come in pairs, a name ending in AVAILABLE with a matching name ending in
 * EXTRA. Each value is the package path plus an upper-case suffix, and no two values are equal.
 */
package com.quamelia.einstein.Console.FtmsConsole.Constants;

public class FtmsConsoleConstants
{
    public static final String HEART_RATE_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_AVAILABLE";
    public static final String HEART_RATE_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_EXTRA";

    public static final String BIKE_DATA_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE";
    public static final String BIKE_DATA_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_EXTRA";

    public static final String CROSS_TRAINER_DATA_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_AVAILABLE";
    public static final String CROSS_TRAINER_DATA_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_EXTRA";

    public static final String WORKOUT_DATA_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA";

    public static final String FTMS_FEATURE_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE";
    public static final String FTMS_FEATURE_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA";

    /**
     * The value ends in CUSTOM_DATA_AVAILABLE rather than the constant's own name; code matching
     * on the string must use this value.
     */
    public static final String FTMS_STATUS_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE";
    public static final String FTMS_STATUS_DATA_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_STATUS_DATA_EXTRA";


    public static final String CSC_DATA_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_DATA_AVAILABLE";
    public static final String CSC_DATA_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_DATA_EXTRA";

    /**
     * The value ends in FTMS_CONTROL_AVAILABLE, which differs from the constant name, while its
     * paired key ends in CONTROL_DATA_EXTRA.
     */
    public static final String CONTROL_RESPONSE_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE";
    public static final String CONTROL_DATA_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.CONTROL_DATA_EXTRA";

    public static final String CSC_FEATURE_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_FEATURE_AVAILABLE";
    public static final String CSC_FEATURE_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_FEATURE_EXTRA";

    /**
     * Among these MSG keys, only MSG_UUID_EXTRA is an EXTRA name; the others end in AVAILABLE or
     * CHANGE and have no EXTRA partner.
     */
    public static final String MSG_PROGRAM_CONFIG_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE";
    public static final String MSG_ENGINE_DATA_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE";
    public static final String MSG_STREAM_DATA_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE";
    public static final String MSG_PROGRAM_RESISTANCE_CHANGE = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_RESISTANCE_CHANGE";
    public static final String MSG_WORKOUT_STATE_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_STATE_AVAILABLE";
    public static final String MSG_WORKOUT_RECORD_AVAILABLE = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE";
    public static final String MSG_UUID_EXTRA = "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_UUID_EXTRA";

    /**
     * Lower and upper bounds, 1 and 100, held as floats.
     */
    public static final float MIN_BURN_TARGET = 1;
    public static final float MAX_BURN_TARGET = 100;
}
