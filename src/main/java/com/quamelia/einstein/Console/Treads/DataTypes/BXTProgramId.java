/*
 * Lists the treadmill workout programs, each tied to a numeric id stored as a byte. fromInt maps a
 * raw id back to its constant.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

public enum BXTProgramId {
    NLS_MANUAL(0),
    NLS_FAT_BURN(1),
    NLS_16_MIN(2),
    NLS_5K(3),
    NLS_CAL_BURN(4),
    NLS_8_MIN(5),
    NLS_STAIRS(6),
    NLS_ENDURANCE(7),
    NLS_STRENGTH(8),
    NLS_HEART_HEALTH(9),
    NLS_300_CALORIE_GOAL(10),
    NLS_TM_PROG_ETW_FRAMES(11),
    ;


    private final byte inputType;

    private BXTProgramId(int inputType) {
        this.inputType = (byte) inputType;
    }

    public int getRaw() {
        return inputType;
    }

    /**
     * Returns null for an id matching no constant; BXTreadProgramConfig calls name() on this
     * result, so unknown ids fail there.
     */
    public static BXTProgramId fromInt(int type) {
        for (BXTProgramId wr : BXTProgramId.values()) {
            if (wr.inputType == type) {
                return wr;
            }
        }
        return null;
    }
}

;
