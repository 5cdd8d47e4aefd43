package com.quamelia.einstein.MIP2.Constants;

/**
 * State of the active interval; the value is the byte engine data carries.
 */
public enum NlsIntervalState {
    NLS_INTERVAL_STATE_SPRINT(0),
    NLS_INTERVAL_STATE_RECOVER(1),
    NLS_INTERVAL_STATE_WARMUP(2),
    NLS_INTERVAL_STATE_COOLDOWN(3);

    private final int value;

    NlsIntervalState(int value) {
        this.value = value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Returns null when no constant has this value.
     */
    public static NlsIntervalState fromInt(int value) {
        for (NlsIntervalState c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
