/*
 * Collects shared keys and limits for the bike console code: seven string identifiers for stream,
 * workout, engine, program config and resistance change messages and their extras, plus the burn
 * target and incline ranges.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes;

public class MY21BikesConstants {
    public final static String MSG_STREAM_DATA_AVAILABLE = "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_STREAM_DATA_AVAILABLE";
    public final static String MSG_WORKOUT_RECORD_AVAILABLE = "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_WORKOUT_RECORD_AVAILABLE";
    public final static String MSG_ENGINE_DATA_AVAILABLE = "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_ENGINE_DATA_AVAILABLE";
    public final static String WORKOUT_DATA_EXTRA = "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA";
    public final static String MSG_PROGRAM_CONFIG_AVAILABLE = "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_PROGRAM_CONFIG_AVAILABLE";
    public final static String MSG_UUID_EXTRA = "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_UUID_EXTRA";
    public final static String MSG_PROGRAM_RESISTANCE_CHANGE = "com.quamelia.einstein.Console.MY21BikeConstants.MSG_PROGRAM_RESISTANCE_CHANGE";
    /**
     * Burn targets run from 1 to 100 and inclines from 1 to 20; the burn limits are floats and the
     * incline limits are ints.
     */
    public final static float MAX_BURN_TARGET = 100.f;
    public final static float MIN_BURN_TARGET = 1.f;
    public final static int MAX_INCLINE = 20;
    public final static int MIN_INCLINE = 1;
}
