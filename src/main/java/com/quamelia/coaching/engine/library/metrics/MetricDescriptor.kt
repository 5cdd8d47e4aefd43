/*
 * Pairs a metric name with a category that decides which Metric implementation create builds, and
 * each create call returns a new instance. Name maps each constant to a lowercase lookup key and a
 * display label.
 */
package com.quamelia.coaching.engine.library.metrics

data class MetricDescriptor(val name: Name, val category: Category) {

  fun create(): Metric {
    // INSTANTANEOUS gives the offset-from-first-reading metric, and AGGREGATE, the only other
    // category, gives the minimum, maximum and mean tracker.
    return if (category == Category.INSTANTANEOUS) {
      InstantaneousMetric()
    } else {
      AggregateMetric()
    }
  }

  enum class Category {
    INSTANTANEOUS,
    AGGREGATE
  }

  enum class Name(val stringName: String, val displayName: String) {
    DISTANCE("distance", "distance"),
    CALORIES("calories", "calories"),
    ELAPSED_TIME("elapsedtime", "elapsed time"),
    CADENCE("cadence", "cadence"),
    BURN_RATE("burnrate", "burn rate"),
    HEART_RATE("heartrate", "heart rate"),
    INCLINE("incline", "incline"),
    POWER("power", "power"),
    RESISTANCE("resistance", "resistance"),
    RPM("rpm", "RPM"),
    SPEED("speed", "speed"),
    ZONE("zone", "zone"),
    TARGET_MINIMUM("targetminimum", "target minimum"),
    TARGET_MAXIMUM("targetmaximum", "target maximum");

    companion object {
      /**
       * Lowercases the input before matching stringName, so "HeartRate" finds HEART_RATE, while
       * "heart rate" with a space or any unknown text returns null.
       */
      fun parseName(name: String): Name? {
        return values().find { it.stringName == name.lowercase() }
      }
    }

  }

}
