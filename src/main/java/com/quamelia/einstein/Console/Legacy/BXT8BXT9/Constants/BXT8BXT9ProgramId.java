package com.quamelia.einstein.Console.Legacy.BXT8BXT9.Constants;

/**
 * Programs of the BXT8/BXT9 treadmills, by the program id their stream and records carry.
 */
public enum BXT8BXT9ProgramId {
    MANUAL(0),
    FAT_BURN(1),
    CALORIE_BURN(2),
    EIGHT_MIN_INTERVAL(3),
    SIXTEEN_MIN_INTERVAL(4),
    FIVE_K(5),
    STRENGTH(6),
    VARIED_INTERVAL(7),
    CALORIE_GOAL(8);

    private final int id;

    BXT8BXT9ProgramId(int id) {
        this.id = id;
    }

    /**
     * Returns null for an unknown id.
     */
    public static BXT8BXT9ProgramId fromInt(int id) {
        for (BXT8BXT9ProgramId value : values()) {
            if (value.id == id)
                return value;
        }
        return null;
    }
}
