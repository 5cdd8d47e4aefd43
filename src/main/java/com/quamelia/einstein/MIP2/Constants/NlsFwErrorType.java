package com.quamelia.einstein.MIP2.Constants;

/**
 * Firmware error types a console reports in its error messages; NONE means no error. The codes
 * are the console's error types (see BXTErrorTypes).
 */
public final class NlsFwErrorType {
    public static final int NONE = 0;
    public static final int BUTTON_STUCK = 7;
    public static final int BUTTON_UNSTUCK = 12;
    public static final int MCB_PWM_FAIL = 13;

    private NlsFwErrorType() {
    }
}
