/*
 * Converts a whole-number incline from -5 to 15 into a resistance level using a fixed table built
 * once when the class loads. Resistance never falls as incline rises, going from 1 at -5 up to 25
 * from incline 12 upward.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import android.util.Log;

import java.util.HashMap;

public class BikesInclineResistanceMap {
    protected static final String TAG = "BikesInclineResistanceMap";

    /**
     * Filled only by the static initializer; no method here writes to it afterwards.
     */
    private static final HashMap<Integer, Integer> inclineToResistance;

    static {
        inclineToResistance = new HashMap<>();

        inclineToResistance.put(-5, 1);
        inclineToResistance.put(-4, 1);
        inclineToResistance.put(-3, 2);
        inclineToResistance.put(-2, 2);
        inclineToResistance.put(-1, 3);
        inclineToResistance.put(0, 4);
        inclineToResistance.put(1, 5);
        inclineToResistance.put(2, 5);
        inclineToResistance.put(3, 6);
        inclineToResistance.put(4, 7);
        inclineToResistance.put(5, 9);
        inclineToResistance.put(6, 11);
        inclineToResistance.put(7, 13);
        inclineToResistance.put(8, 16);
        inclineToResistance.put(9, 18);
        inclineToResistance.put(10, 21);
        inclineToResistance.put(11, 23);
        inclineToResistance.put(12, 25);
        inclineToResistance.put(13, 25);
        inclineToResistance.put(14, 25);
        inclineToResistance.put(15, 25);
        // HashMap accepts a null key, so a null incline maps explicitly to a null resistance.
        inclineToResistance.put(null, null);
    }

    /**
     * Returns null for any incline missing from the table, such as 16 or -6; for example
     * getResistance(7) yields 13.
     */
    public static Integer getResistance(Integer incline) {
        Integer ret;
        try {
            ret = inclineToResistance.get(incline);
        }
        catch (NullPointerException e)  {
            ret = null;
            Log.e(TAG, e.getMessage());
        }

        return ret;
    }

}
