/*
 * Shared MaxTrainer limits and defaults; only the sprint duration is final, and the other bounds
 * are mutable statics.
 */
package com.quamelia.einstein.Console.MaxTrainer.Constants;

public class MaxTrainerConstants {
    public static final int SPRINT_INTERVAL_DEFAULT_DURATION=5;
    public static int MAX_RESISTANCE = 20;
    public static int MIN_RESISTANCE = 1;
    public static float MAX_BURN_TARGET = 100F;
    public static float MIN_BURN_TARGET = 1F;
}
