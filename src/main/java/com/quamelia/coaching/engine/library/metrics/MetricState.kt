/*
 * Mutable snapshot with one field per cardio metric plus an elapsed-seconds count starting at 0.
 * Metric fields default to null, and cadence, power, resistance and zone hold whole numbers.
 */
package com.quamelia.coaching.engine.library.metrics

data class MetricState(
  var secondsElapsed: Int = 0,
  var burnRate: Double? = null,
  var cadence: Int? = null,
  var calories: Double? = null,
  var distance: Double? = null,
  var heartRate: Double? = null,
  var incline: Double? = null,
  var power: Int? = null,
  var resistance: Int? = null,
  var rpm: Double? = null,
  var speed: Double? = null,
  var zone: Int? = null,
  var targetMinimum: Double? = null,
  var targetMaximum: Double? = null
)
