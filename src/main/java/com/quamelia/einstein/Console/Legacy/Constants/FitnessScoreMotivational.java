/*
 * Maps numeric motivational-message codes 0 to 4 to constants, with 0 as NONE. fromInt scans the
 * constants in order and throws RuntimeException when no constant has the given code.
 */
package com.quamelia.einstein.Console.Legacy.Constants;

public enum FitnessScoreMotivational {

    NONE                      (0),
    ON_FIRE                   (1),
    IMPROVING                 (2),
    MAINTAINING               (3),
    KEEP_UP_THE_GREAT_WORK    (4),
    ;


    private final byte motivation;
    FitnessScoreMotivational(int motivation) {
        this.motivation = (byte)motivation;
    }

    public static FitnessScoreMotivational fromInt(int input) {
        for (FitnessScoreMotivational value : FitnessScoreMotivational.values()) {
            if (value.motivation == input)
                return value;
        }
        throw new RuntimeException("Received invalid input: " + input);
    }


}
