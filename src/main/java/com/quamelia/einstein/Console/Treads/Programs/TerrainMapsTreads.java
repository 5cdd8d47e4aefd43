/*
 * Extends TerrainMaps with a lookup that gives the incline limit for a speed. The limits sit in a
 * static map that is filled once when the class loads and is read through getRestrictedIncline.
 */
package com.quamelia.einstein.Console.Treads.Programs;

import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMaps;

import java.util.HashMap;

public class TerrainMapsTreads extends TerrainMaps{

    /**
     * Returned for any speed that has no map entry, meaning below -5 or above 20; for example,
     * speed 21 gives 0.
     */
    private static final int DEFAULT_SPEED_RESTRICTED_INCLINE = 0;
    //Speed and incline, incline to be restricted
    private static HashMap<Integer, Integer> speedRestrictedIncline = new HashMap<>();
    static {
        //Speeds of 0 and below restrict the incline to 0
        speedRestrictedIncline.put(-5, 0);
        speedRestrictedIncline.put(-4, 0);
        speedRestrictedIncline.put(-3, 0);
        speedRestrictedIncline.put(-2, 0);
        speedRestrictedIncline.put(-1, 0);
        speedRestrictedIncline.put(0, 0);
        // From 1 to 15 the incline limit equals the speed, so speed 7 maps to 7.
        speedRestrictedIncline.put(1, 1);
        speedRestrictedIncline.put(2, 2);
        speedRestrictedIncline.put(3, 3);
        speedRestrictedIncline.put(4, 4);
        speedRestrictedIncline.put(5, 5);
        speedRestrictedIncline.put(6, 6);
        speedRestrictedIncline.put(7, 7);
        speedRestrictedIncline.put(8, 8);
        speedRestrictedIncline.put(9, 9);
        speedRestrictedIncline.put(10, 10);
        speedRestrictedIncline.put(11, 11);
        speedRestrictedIncline.put(12, 12);
        speedRestrictedIncline.put(13, 13);
        speedRestrictedIncline.put(14, 14);
        speedRestrictedIncline.put(15, 15);
        // Above 15 the limit stays at 15 up to the last key, 20.
        speedRestrictedIncline.put(16, 15);
        speedRestrictedIncline.put(17, 15);
        speedRestrictedIncline.put(18, 15);
        speedRestrictedIncline.put(19, 15);
        speedRestrictedIncline.put(20, 15);
    }

    /**
     * Returns the incline the given speed is restricted to, or the default
     * when the speed has no entry.
     */
    public static int getRestrictedIncline(int speed){
        // Checking containsKey before get is needed because get returns a null Integer for a
        // missing key. Unboxing that null into the int return value would throw a
        // NullPointerException.
        if (speedRestrictedIncline.containsKey(speed))
            return speedRestrictedIncline.get(speed);

        return DEFAULT_SPEED_RESTRICTED_INCLINE;
    }


}
