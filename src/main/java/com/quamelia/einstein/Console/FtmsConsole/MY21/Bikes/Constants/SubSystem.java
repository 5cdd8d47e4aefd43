/*
 * Turns a numeric subsystem index into its label from a fixed 15-entry table, and returns "None"
 * for any index outside 0 to 14.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Constants;

public class SubSystem {
    static String names[] = {
            "SYSTEM STATE",
            "DISPLAY",
            "UI",
            "WORKOUT",
            "HARDWARE",
            "BLE",
            "UPDATE",
            "EXAMPLE",
            "EXTERNAL SENSOR",
            "SERIAL SBC",
            "BTC",
            "NVRAM",
            "ARMPOWER",
            "CMD TRANSLATOR",
            "ERROR"
    };

    public static String getName(int number) {
        // The upper bound equals the table's last index, so a name added to the array stays
        // unreachable until this bound is raised.
        if (number < 0 || number > 14) {
            return "None";
        } else {
            return names[number];
        }
    }
}
