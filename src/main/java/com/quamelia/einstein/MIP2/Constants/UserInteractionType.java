package com.quamelia.einstein.MIP2.Constants;

/**
 * Key, safety key and control events a console reports; the value is the first byte of a
 * user interaction message.
 */
public enum UserInteractionType {
    ANY_BUTTON(0),
    START_BUTTON(1),
    STOP_BUTTON(2),
    E_STOP_REMOVED(3),
    E_STOP_REPLACED(4),
    BELT_ACTIVE(5),
    INCLINE(6),
    SPEED(7),
    FAN(8),
    RESISTANCE(9);

    private final int value;

    UserInteractionType(int value) {
        this.value = value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Returns null when no constant has this value.
     */
    public static UserInteractionType fromInt(int value) {
        for (UserInteractionType c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
