package com.quamelia.einstein.MIP2.Constants;

/**
 * Status of the FTMS peripheral reported in a BYOD status message.
 */
public enum FTMSdataEnum {
    NLS_PERIPHERAL_DISCONNECTED(0),
    NLS_PERIPHERAL_CONNECTED(1);

    private final int value;

    FTMSdataEnum(int value) {
        this.value = value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Returns null when no constant has this value.
     */
    public static FTMSdataEnum fromInt(int value) {
        for (FTMSdataEnum c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
