/*
 * Maps each elliptical program to a small numeric id and back. fromInt does a linear search over
 * values(), and an id with no matching constant gives null rather than an exception.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants;

public enum EllipticalProgramId {

    NLS_ELP_MANUAL(0),
    NLS_ELP_FITNESS_ASSESSMENT(1),
    NLS_ELP_ADAPTIVE(2),
    NLS_ELP_ETW_FRAMES(3),
    NLS_ELP_FAT_BURN(4),
    NLS_ELP_16_MIN(5),
    NLS_ELP_5K(6),
    NLS_ELP_CALORIE_BURN(7),
    NLS_ELP_8_MIN(8),
    NLS_ELP_STAIRS(9),
    NLS_ELP_ENDURANCE(10),
    NLS_ELP_STRENGTH(11),
    NLS_ELP_HEART_HEALTH(12),
    NLS_ELP_300_CALORIE_GOAL(13),
    NLS_ELP_ROLLING_HILLS(14),
    NLS_ELP_SUMMIT_PASS(15);

    private final byte inputType;

    EllipticalProgramId(int inputType) {
        // The int is narrowed to a byte. Every id here fits, since they run from 0 to 15.
        this.inputType = (byte) inputType;
    }

    public int getRaw() {
        return inputType;
    }

    public static EllipticalProgramId fromInt(int type) {
        for (EllipticalProgramId t : values()) {
            // The byte is widened to int before the comparison, so an argument such as 16 or 256
            // finds nothing rather than wrapping onto a small id.
            if (t.inputType == type) {
                return t;
            }
        }
        // Null for any id with no matching constant, so callers must check the result before use.
        return null;
    }
}
