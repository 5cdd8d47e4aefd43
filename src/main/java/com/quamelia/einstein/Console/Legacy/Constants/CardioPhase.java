/*
 * Maps the console's numeric cardio-phase codes 0 to 6 to named phases. Both fromInt overloads
 * scan the constants in order and throw RuntimeException for an unknown code. The byte overload
 * compares bytes directly, while the int overload widens the stored byte, so an int such as 256
 * matches nothing.
 */
package com.quamelia.einstein.Console.Legacy.Constants;

public enum CardioPhase {
    IDLE                      (0),
    COUNTDOWN_RAMP_WARMUP     (1),
    WORKOUT_ACTIVE            (2),
    DATA_SAVE                 (3),
    WORKOUT_COMPLETE          (4),
    DEMO_MODE                 (5),
    PAUSED                    (6),
    ;


    private final byte phase;
    CardioPhase(int phase) {
        this.phase = (byte)phase;
    }

    public static CardioPhase fromInt(byte input) {
        for (CardioPhase value : CardioPhase.values()) {
            if (value.phase == input)
                return value;
        }
        throw new RuntimeException("Received invalid input: " + input);
    }

    public static CardioPhase fromInt(int input) {
        for (CardioPhase value : CardioPhase.values()) {
            if (value.phase == input)
                return value;
        }
        throw new RuntimeException("Received invalid input: " + input);
    }

}
