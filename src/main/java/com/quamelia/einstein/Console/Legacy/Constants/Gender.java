/*
 * Maps gender codes 1 and 2 to constants; there is no constant for 0, so fromInt(0) throws
 * RuntimeException.
 */
package com.quamelia.einstein.Console.Legacy.Constants;

public enum Gender {

    MALE                      (1),
    FEMALE                    (2),
    ;


    private final byte gender;
    Gender(int gender) {
        this.gender = (byte)gender;
    }

    /**
     * The Integer argument is unboxed for the comparison, so a null input throws
     * NullPointerException.
     */
    public static Gender fromInt(Integer input) {
        for (Gender value : Gender.values()) {
            if (value.gender == input)
                return value;
        }
        throw new RuntimeException("Received invalid input: " + input);
    }


}
