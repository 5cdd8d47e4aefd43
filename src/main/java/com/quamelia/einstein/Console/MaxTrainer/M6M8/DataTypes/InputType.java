/*
 * Maps the integer codes 0 and 1 to NLS_KEY_INPUT and RESISTANCE. fromInt scans the constants for
 * the first one whose stored code equals the argument, and returns null when none matches.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes;

public enum InputType {
    NLS_KEY_INPUT(0),RESISTANCE(1);

    private final byte inputType;

    InputType(int _inputType){
        this.inputType = (byte)_inputType;
    }

    /**
     * The stored byte is widened to int before the comparison, so fromInt(256) matches nothing
     * rather than wrapping around to code 0.
     */
    public static InputType fromInt(int _inputType){
        for (InputType a : InputType.values()) {
            if(a.inputType == _inputType){
                return a;//return first mode found
            }
        }
        return null;
    }
}
