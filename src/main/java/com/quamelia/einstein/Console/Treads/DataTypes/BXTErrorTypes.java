/*
 * Enumerates error codes, each tied to a small integer that is stored as a byte. fromInt turns a
 * received number back into a constant.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

public enum BXTErrorTypes
{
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
    NLS_MCB_PWM_FAIL(13),
   ;


    private final byte inputType;

    private BXTErrorTypes(int inputType) {
        // Narrowing to byte keeps every listed value, since all fall between 0 and 13; getRaw
        // widens it back to int.
        this.inputType = (byte) inputType;
    }

    public int getRaw() {
        return inputType;
    }

    /**
     * Linear search over all constants that returns null when no constant carries the given
     * number, so callers must handle null.
     */
    public static BXTErrorTypes fromInt(int type)
    {
        for (BXTErrorTypes wr : BXTErrorTypes.values())
        {
            if (wr.inputType == type)
            {
                return wr;
            }
        }
        return null;
    }
};
