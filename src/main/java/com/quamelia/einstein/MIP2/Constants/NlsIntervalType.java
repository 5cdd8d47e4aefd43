package com.quamelia.einstein.MIP2.Constants;

/**
 * Kind of a sub interval; the value is the byte a sub interval is sent with.
 */
public enum NlsIntervalType {
    NLS_INTERVAL_TIME_TARGET(1),
    NLS_INTERVAL_TIME(2),
    NLS_INTERVAL_CALORIE(3),
    NLS_INTERVAL_DISTANCE(4),
    NLS_INTERVAL_ETW_FRAMES(5);

    private final int value;

    NlsIntervalType(int value) {
        this.value = value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Returns null when no constant has this value.
     */
    public static NlsIntervalType fromInt(int value) {
        for (NlsIntervalType c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
