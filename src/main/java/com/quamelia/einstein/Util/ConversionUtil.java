/*
 * Unit conversions for workout data. They turn calorie rates per second into rates per minute or
 * per millisecond, watts into calories per second, speeds per hour into speeds per millisecond,
 * and kilometers into miles and back.
 */
package com.quamelia.einstein.Util;

import java.util.concurrent.TimeUnit;

public class ConversionUtil {
    private static final double WATTS_COEFFICIENT = 0.00118333;
    private static final long ONE_MINUTE_IN_SECONDS = TimeUnit.MINUTES.toSeconds(1);

    private static final int ONE_HOUR_IN_MILLISECONDS = 60 * 60 * 1000; // 60min * 60sec * 1000milli
    private static final int ONE_SECOND_IN_MILLISECONDS = 1 * 1000; //1sec * 1000milli
    private static final double KILOMETERS_IN_MILE = 1.60934;

    public static double caloriesPerSecondToBurnRate(double caloriesPerSecond) {
        // Multiplies by 60, which gives calories per minute.
        return caloriesPerSecond * ONE_MINUTE_IN_SECONDS;
    }

    public static double caloriesPerSecondFromWatts(double watts) {
        // Scales power by a fixed coefficient, so 100 W gives about 0.1183 calories per second.
        return watts * WATTS_COEFFICIENT;
    }

    public static double caloriesPerSecondToMillisecond(double caloriesPerSecond) {
        return caloriesPerSecond / ONE_SECOND_IN_MILLISECONDS;
    }

    public static double kilometersPerHourToKilometersPerMillisecond(double kilometersPerHour) {
        // Divides by 3,600,000, so 36 km/h becomes 0.00001 km per millisecond.
        return kilometersPerHour / ONE_HOUR_IN_MILLISECONDS;
    }

    public static double kilometersToMiles(double kilometers) {
        // For example, 10 km gives about 6.214 miles.
        return (kilometers / KILOMETERS_IN_MILE);
    }

    public static double milesPerHourToMilesPerMillisecond(double milesPerHour) {
        return milesPerHour / ONE_HOUR_IN_MILLISECONDS;
    }

    public static double milesToKilometers(double miles) {
        return miles * KILOMETERS_IN_MILE;
    }
}
