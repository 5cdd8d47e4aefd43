/*
 * Lists message purposes, each with a byte code from 0 to 5. getByte returns that code. fromInt
 * searches the constants in order and returns null when no code matches, for example fromInt(7).
 */
package com.quamelia.einstein.Comm.UCB.Messages;

public enum Purpose {
    ACK(0),
    GET(1),
    POST(2),
    PUT(3),
    DELETE(4),
    RESET(5);

    private final byte inputType;
    private Purpose(int inputType)
    {
        this.inputType = (byte)inputType;
    }

    public static byte getByte(Purpose input)
    {
        return input.inputType;
    }

    public static Purpose fromInt(int i) {
        for(Purpose s : values()) {
            if(s.getByte(s) == i) {
                return s;
            }
        }
        return null;
    }
}
