package com.quamelia.einstein.Console.Base;

public enum BleConnectSessionControl {
    BLE_REQ_CONNECTION_SESSION(0),
    BLE_CONNECTION_SESSION_ACCEPT(1),
    BLE_CONNECTION_SESSION_REJECT(2),
    BLE_CONNECTION_SESSION_FORCE_CANCEL(3);


    private final byte inputType;

    private BleConnectSessionControl(int connectState) {

        // Codes are kept as bytes, so fromInt compares only the low 8 bits. For example, 256
        // matches the same entry as 0.
        inputType = (byte) connectState;
    }


    // Returns Input type corresponding to the given input.
    public static BleConnectSessionControl fromInt(int inputInt) {

        for (BleConnectSessionControl userTypeInput : BleConnectSessionControl.values()) {

            if (userTypeInput.inputType == (byte)inputInt) {

                return userTypeInput;
            }
        }

        // An unknown code throws rather than returning null.
        throw new RuntimeException("Received invalid input: "+inputInt);
    }

    // Returns the byte corresponding to a given session control, for setting and comparison purpose.
    public static byte getByte(BleConnectSessionControl inputObj) {

        return inputObj.inputType;
    }
}
