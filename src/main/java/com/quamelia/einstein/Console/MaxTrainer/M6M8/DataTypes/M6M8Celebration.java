/*
 * Maps codes 0 and 1 to NLS_100CAL and NLS_200CAL. fromInt returns the first constant whose stored
 * code equals the argument, or null for any other value.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes;

public enum M6M8Celebration {

    NLS_100CAL(0),NLS_200CAL(1);

    private final byte inputType;

    M6M8Celebration(int _inputType){
        this.inputType = (byte)_inputType;
    }

    public static M6M8Celebration fromInt(int _inputType){
        for (M6M8Celebration a : M6M8Celebration.values()) {
            if(a.inputType == _inputType){
                return a;//return first mode found
            }
        }
        return null;
    }

}
