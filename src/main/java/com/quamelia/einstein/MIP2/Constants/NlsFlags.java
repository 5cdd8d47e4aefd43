package com.quamelia.einstein.MIP2.Constants;

/**
 * Flags of engine and workout data; the value is the bit index in the flag word.
 */
public enum NlsFlags {
    VIRTUAL_PACKET(0),
    WORKOUT_BYOD(1),
    WORKOUT_RESERVED1(2),
    WORKOUT_RESERVED2(3),
    WORKOUT_COMPLETED(4),
    WORKOUT_CUSTOMIZED(5);

    private final int value;

    NlsFlags(int value) {
        this.value = value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Returns null when no constant has this value.
     */
    public static NlsFlags fromInt(int value) {
        for (NlsFlags c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
