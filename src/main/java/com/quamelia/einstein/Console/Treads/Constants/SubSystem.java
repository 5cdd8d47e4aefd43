/*
 * Maps a numeric subsystem id to its display name; ids outside the table's range return "None".
 */
package com.quamelia.einstein.Console.Treads.Constants;

public class SubSystem {
    static String[] names = {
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

    public static String getName(int id)
    {
        // The bound 14 is the last index of the fifteen-entry names table, so id 5 gives "BLE" and
        // id 15 or -1 gives "None".
        if (id >=0 && id <= 14)
        {
            return names[id];
        }
        else
        {
            return "None";
        }
    }
}
