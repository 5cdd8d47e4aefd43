/*
 * Maps full 128-bit UUID strings to readable names for log lines. The map is filled once, in the
 * static initializer, and only lookupName reads it afterwards. A UUID with no entry comes back as
 * the string itself, so logs still show something.
 */
package com.quamelia.einstein.Comm.BLE;

import java.util.HashMap;
import java.util.Map;

/**
 * Readable names of the GATT UUIDs the BLE services use, for their logs.
 */
public final class GATT {
    /**
     * Keys are lower-case strings with dashes. HashMap compares strings exactly, so
     * "00001826-0000-1000-8000-00805F9B34FB" finds no entry.
     */
    private static final Map<String, String> names = new HashMap<>();

    static {
        names.put("00001826-0000-1000-8000-00805f9b34fb", "Fitness Machine Service");
        names.put("00002902-0000-1000-8000-00805f9b34fb", "Client Characteristic Configuration");
        names.put("00002a24-0000-1000-8000-00805f9b34fb", "Model Number String");
        names.put("00002a26-0000-1000-8000-00805f9b34fb", "Firmware Revision String");
        names.put("00002a27-0000-1000-8000-00805f9b34fb", "Hardware Revision String");
        names.put("00002a28-0000-1000-8000-00805f9b34fb", "Software Revision String");
        names.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");
        names.put("00002a37-0000-1000-8000-00805f9b34fb", "Heart Rate Measurement");
        names.put("00002a5b-0000-1000-8000-00805f9b34fb", "CSC Measurement");
        names.put("00002a5c-0000-1000-8000-00805f9b34fb", "CSC Feature");
        names.put("00002acc-0000-1000-8000-00805f9b34fb", "Fitness Machine Feature");
        names.put("00002ace-0000-1000-8000-00805f9b34fb", "Cross Trainer Data");
        names.put("00002ad2-0000-1000-8000-00805f9b34fb", "Indoor Bike Data");
        names.put("00002ad9-0000-1000-8000-00805f9b34fb", "Fitness Machine Control Point");
        names.put("00002ada-0000-1000-8000-00805f9b34fb", "Fitness Machine Status");
    }

    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private GATT() {
    }

    /**
     * @return the UUID's name, or the UUID itself when it has none here
     */
    public static String lookupName(String uuid) {
        String name = names.get(uuid);
        // For an unmapped UUID the caller gets back the text it passed in. A null argument finds
        // no entry in the HashMap and returns null.
        return name == null ? uuid : name;
    }
}
