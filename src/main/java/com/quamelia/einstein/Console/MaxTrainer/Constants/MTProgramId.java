/*
 * Maps each program to a raw integer id from 0 to 11, stored as a byte, for converting between
 * enum and number.
 */
package com.quamelia.einstein.Console.MaxTrainer.Constants;

public enum MTProgramId {
    NLS_MAX7 (0),
    NLS_MAX14 (1),
    NLS_MAX21 (2),
    NLS_UPPER_BODY (3),
    NLS_MANUAL (4),
    NLS_STAIRS (5),
    NLS_FAT_BURN (6),
    NLS_CALORIE_BURN (7),
    NLS_CALORIE_GOAL (8),
    NLS_FITNESS_ASSESSMENT (9),
    NLS_MAX_ADAPTIVE(10),
    NLS_ETW_FRAMES(11);


    private final byte inputType;

    MTProgramId(int id) {inputType = (byte) id;}

    public int getRaw(){return inputType;}

    /**
     * Linear search over values(); an unmatched id, including a negative one, returns null, so
     * callers must check.
     */
    public static MTProgramId fromInt(final int x) {
        for (MTProgramId id : values()){
            if (id.inputType == x) return id;
        }
        return null;
    }
}
