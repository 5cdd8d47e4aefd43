/*
 * Converts a terrain incline step into a trainer resistance level using a static lookup table that
 * is filled once, when the class loads.
 */
package com.quamelia.einstein.Console.MaxTrainer.Programs;

import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMaps;

import java.util.HashMap;

public class TerrainMapsMax extends TerrainMaps {
    /**
     * Keys run only from -9 to 12. Any other incline makes get return null, and unboxing that null
     * to int throws NullPointerException. For example, incline 3 returns 12.
     */
    public static int getResistance(int incline) {
        return inclineToResistance.get(incline);
    }

    private static HashMap<Integer, Integer> inclineToResistance = new HashMap<Integer, Integer>();

    static {
        // From -8 to 11 the resistance is incline plus 9. Both ends are clamped: -9 also gives 1,
        // and 12 also gives 20.
        inclineToResistance.put(-9, 1);
        inclineToResistance.put(-8, 1);
        inclineToResistance.put(-7, 2);
        inclineToResistance.put(-6, 3);
        inclineToResistance.put(-5, 4);
        inclineToResistance.put(-4, 5);
        inclineToResistance.put(-3, 6);
        inclineToResistance.put(-2, 7);
        inclineToResistance.put(-1, 8);
        inclineToResistance.put(0, 9);
        inclineToResistance.put(1, 10);
        inclineToResistance.put(2, 11);
        inclineToResistance.put(3, 12);
        inclineToResistance.put(4, 13);
        inclineToResistance.put(5, 14);
        inclineToResistance.put(6, 15);
        inclineToResistance.put(7, 16);
        inclineToResistance.put(8, 17);
        inclineToResistance.put(9, 18);
        inclineToResistance.put(10, 19);
        inclineToResistance.put(11, 20);
        inclineToResistance.put(12, 20);
    }
}
