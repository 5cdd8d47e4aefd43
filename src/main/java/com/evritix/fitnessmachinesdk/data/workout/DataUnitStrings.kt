/*
 * Holds the text labels for workout measurement units as compile-time constants, so callers can
 * tag values with a shared unit name. NONE is an empty string for values without a unit. The
 * labels mix abbreviations with spelled-out words.
 */
package com.evritix.fitnessmachinesdk.data.workout

object DataUnitStrings {
  const val NONE = ""
  const val METERS = "meters"
  const val KILOMETERS = "km"
  const val MILES = "miles"
  const val FEET = "feet"
  const val SECONDS = "seconds"
  const val MILES_PER_HOUR = "mph"
  const val KM_PER_HOUR = "kph"
  const val POUNDS_FORCE = "lbf"
  const val NEWTONS = "N"
  const val BEATS_PER_MINUTE = "bpm"
  const val DEGREES = "degrees"
  const val PERCENT = "percent"
  const val WATTS = "watts"
  const val HORSEPOWER = "hp"
  const val KCAL = "kcal"
  const val KCAL_PER_HOUR = "kcal/hr"
  const val KCAL_PER_MINUTE = "kcal/min"
  const val MET_EQUIV = "metabolic equivalent"
  const val STEPS_PER_MINUTE = "steps/min"
  const val STRIDES = "strides"
  const val RPM = "rpm"
  const val LEVEL = "level"
}
