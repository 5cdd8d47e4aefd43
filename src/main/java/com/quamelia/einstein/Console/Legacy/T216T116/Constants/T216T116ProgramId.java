package com.quamelia.einstein.Console.Legacy.T216T116.Constants;

/**
 * Programs of the T216/T116 and MY18 treadmills, by the program id their stream and records
 * carry.
 */
public enum T216T116ProgramId {
    MANUAL(0),
    FAT_BURN(1),
    CALORIE_BURN(2),
    EIGHT_MIN_INTERVAL(3),
    SIXTEEN_MIN_INTERVAL(4),
    FIVE_K(5),
    STRENGTH(6),
    CUSTOM(7);

    private final int id;

    T216T116ProgramId(int id) {
        this.id = id;
    }

    /**
     * Returns null for an unknown id.
     */
    public static T216T116ProgramId fromInt(int id) {
        for (T216T116ProgramId value : values()) {
            if (value.id == id)
                return value;
        }
        return null;
    }
}
