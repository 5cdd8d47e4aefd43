/*
 * Maps heart-zone codes 0 to 4 to constants, with 0 meaning no zone. fromInt scans the constants
 * in order and throws RuntimeException for any other code.
 */
package com.quamelia.einstein.Console.Legacy.Constants;

public enum HeartZone {

    NONE                    (0),
    PERFORMANCE             (1),
    ENDURANCE               (2),
    FAT_BURN                (3),
    WARM_UP                 (4);

    private final byte heartzone;
    HeartZone(int hz) {
        this.heartzone = (byte)hz;
    }

    public static HeartZone fromInt(int input) {
        for (HeartZone value : HeartZone.values()) {
            if (value.heartzone == input)
                return value;
        }
        throw new RuntimeException("Received invalid input: " + input);
    }


}
