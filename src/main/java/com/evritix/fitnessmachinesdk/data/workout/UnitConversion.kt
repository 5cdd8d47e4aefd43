/*
 * Converts workout measurements between units with Float arithmetic. Each function multiplies or
 * divides by one of the constants declared at the top, so pairs such as milesToKm and kmToMiles
 * undo each other up to rounding. No function keeps state or checks its input. Zero stays zero,
 * and negative values pass through with their sign.
 */
package com.evritix.fitnessmachinesdk.data.workout

object UnitConversion {
  const val POUND_FORCE_PER_NEWTON: Float = 0.22481f
  const val SECONDS_PER_MINUTE: Float = 60f
  const val SECONDS_PER_HOUR: Float = 3600f
  const val MINUTES_PER_HOUR: Float = 60f
  const val MILLISECONDS_PER_SECOND: Float = 1000f
  const val KILOMETERS_PER_MILE: Float = 1.60934f
  const val METERS_PER_KILOMETER: Float = 1000f
  const val FEET_PER_METER: Float = 3.28084f
  /**
   * Multiplying watts by this factor gives the result of caloriesPerSecondFromWatts, so 100 W
   * gives about 0.1183.
   */
  const val WATTS_COEFFICIENT: Float = 0.00118333f
  /**
   * Evaluates to 3600 * 1000 = 3,600,000 milliseconds in an hour, computed at compile time.
   */
  const val ONE_HOUR_IN_MILLISECONDS: Float = SECONDS_PER_HOUR * MILLISECONDS_PER_SECOND
  const val RADIANS_PER_DEGREE: Float = 0.017453292f

  fun newtonToPoundForce(newtons: Float): Float {
    return newtons * POUND_FORCE_PER_NEWTON
  }

  fun poundForceToNewton(poundForce: Float): Float {
    // Divides by the same factor that newtonToPoundForce multiplies by, so 10 lbf gives about
    // 44.48 N.
    return poundForce / POUND_FORCE_PER_NEWTON
  }

  // converts to seconds
  fun minutesToSeconds(minute: Float): Float {
    return minute * SECONDS_PER_MINUTE
  }

  fun hoursToMinutes(hours: Float): Float {
    return hours * MINUTES_PER_HOUR
  }

  fun minutesToHours(minutes: Float): Float {
    return minutes / MINUTES_PER_HOUR
  }

  fun secondsToMinutes(seconds: Float): Float {
    return seconds / SECONDS_PER_MINUTE
  }

  fun millisToSeconds(millis: Float): Float {
    return millis / MILLISECONDS_PER_SECOND
  }

  fun secondsToHours(seconds: Float): Float {
    return seconds / SECONDS_PER_HOUR
  }

  fun hoursToSeconds(hours: Float): Float {
    return hours * SECONDS_PER_HOUR
  }

  // km/h to km/ms
  fun kilometersPerHourToKilometersPerMillisecond(kph: Float): Float {
    // For example, 36 km/h becomes 36 / 3,600,000 = 0.00001 km per millisecond.
    return kph / ONE_HOUR_IN_MILLISECONDS
  }

  // mph to miles/ms
  fun milesPerHourToMilesPerMillisecond(mph: Float): Float {
    return mph / ONE_HOUR_IN_MILLISECONDS
  }

  // kilometers to miles
  fun kmToMiles(km: Float): Float {
    return km / KILOMETERS_PER_MILE
  }

  // miles to kilometers
  fun milesToKm(miles: Float): Float {
    return miles * KILOMETERS_PER_MILE
  }

  // meters to kilometers
  fun metersToKm(meters: Float): Float {
    return meters / METERS_PER_KILOMETER
  }

  // kilometers to meters
  fun kmToMeters(km: Float): Float {
    return km * METERS_PER_KILOMETER
  }

  // meters to feet
  fun metersToFeet(meters: Float): Float {
    return meters * FEET_PER_METER
  }

  // feet to meters
  fun feetToMeters(feet: Float): Float {
    return feet / FEET_PER_METER
  }

  // watts to cal/sec
  fun caloriesPerSecondFromWatts(watts: Float): Float {
    return watts * WATTS_COEFFICIENT
  }

  // degrees to radians
  fun degreesToRadians(degrees: Float): Float {
    return degrees * RADIANS_PER_DEGREE
  }

  // pace: seconds per km to seconds per mile
  fun secondsPerKmToSecondsToMile(secondsPerKm: Float): Float {
    // Pace scales the opposite way to speed because a mile is longer than a kilometer, so 300 s/km
    // becomes about 482.8 s/mile.
    return secondsPerKm * KILOMETERS_PER_MILE
  }

  fun secondsPerMileToSecondsPerKm(secondsPerMile: Float): Float {
    return secondsPerMile / KILOMETERS_PER_MILE
  }

  // speedInKph * (elapsed time in seconds / seconds per hour)
  fun distanceInKm(elapsedTimeSeconds: Float, speedKph: Float): Float {
    // For example, 1800 s at 10 km/h gives 1800 / 3600 = 0.5 h, and 0.5 h times 10 gives 5 km.
    return (elapsedTimeSeconds / SECONDS_PER_HOUR) * speedKph
  }
}
