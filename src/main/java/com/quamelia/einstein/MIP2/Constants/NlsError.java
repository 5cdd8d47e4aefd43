package com.quamelia.einstein.MIP2.Constants;

/**
 * Entries of a console error log: entry i counts the error with value i.
 */
public enum NlsError {
    NLS_TEST_0(0),
    NLS_TEST_1(1),
    NLS_TEST_2(2),
    NLS_TEST_3(3),
    NLS_TEST_4(4),
    NLS_SS_UPDATE_INVALID_PACKAGE(5),
    NLS_SS_UPDATE_NO_PACKAGE_FOUND(6),
    NLS_BUTTON_STUCK(7),
    NLS_MCB_COMM_FAIL(8),
    NLS_USER_WEIGHT_ZERO(9),
    NLS_USER_WEIGHT_UNDER_MIN(10),
    NLS_USER_WEIGHT_OVER_MAX(11),
    NLS_BUTTON_UNSTUCK(12),
    NLS_MCB_PWM_FAIL(13);

    private final int value;

    NlsError(int value) {
        this.value = value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Returns null when no constant has this value.
     */
    public static NlsError fromInt(int value) {
        for (NlsError c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
