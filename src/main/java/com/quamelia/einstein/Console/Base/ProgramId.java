package com.quamelia.einstein.Console.Base;

/**
 * Maps three program kinds to the byte codes 0, 1 and 2; fromInt converts a raw code back to its
 * constant.
 */
public enum ProgramId {
    NLS_MANUAL(0),
    NLS_FITNESS_ASSESSMENT(1),
    NLS_ADAPTIVE(2);

    private final byte inputType;

    ProgramId(int value) {
        inputType = (byte) value;
    }

    public int getRaw() {
        return inputType;
    }

    public static ProgramId fromInt(int inputType) {
        for (ProgramId c : ProgramId.values()) {
            if (c.inputType == inputType)
                return c;
        }
        // An unknown code such as 3 returns null, so callers must check the result before using
        // it.
        return null;

    }
}
