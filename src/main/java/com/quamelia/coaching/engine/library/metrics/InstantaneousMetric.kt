/*
 * Reports each reading as its offset from the first reading received, while minimum, maximum and
 * mean are never set and stay null.
 */
package com.quamelia.coaching.engine.library.metrics

class InstantaneousMetric : Metric {

  override var current: Double = 0.0

  override var minimum: Double? = null
    private set

  override var maximum: Double? = null
    private set

  override var mean: Double? = null
    private set

  private var startValue: Double? = null

  override fun update(value: Double) {
    setStartValue(value)
    // A first reading of 120.0 gives 0.0, and a later 150.0 gives 30.0.
    current = if (startValue != null) value - startValue!! else 0.0
  }

  private fun setStartValue(value: Double) {
    if (startValue == null) startValue = value
  }

}
