/*
 * Tracks a stream of readings, keeping the latest value plus a running minimum, maximum and mean,
 * and each update call refreshes all four. Minimum, maximum and mean stay null until the first
 * update, while current starts at 0.0.
 */
package com.quamelia.coaching.engine.library.metrics

class AggregateMetric : com.quamelia.coaching.engine.library.metrics.Metric {

  override var current: Double = 0.0
    private set

  override var minimum: Double? = null
    private set

  override var maximum: Double? = null
    private set

  override var mean: Double? = null
    private set

  /**
   * Counts updates seen so far and is used as the weight of the old mean.
   */
  private var valueCount: Int = 0

  override fun update(value: Double) {
    current = value
    updateMinimum(value)
    updateMaximum(value)
    updateMean(value)
  }

  private fun updateMinimum(newValue: Double) {
    if (minimum == null) {
      minimum = newValue
    } else {
      if (newValue < minimum!!) {
        minimum = newValue
      }
    }
  }

  private fun updateMaximum(newValue: Double) {
    if (maximum == null) {
      maximum = newValue
    } else {
      if (newValue > maximum!!) {
        maximum = newValue
      }
    }
  }

  private fun updateMean(newValue: Double) {
    // Incremental mean: if the mean is 4.0 over 2 values, a new 7.0 gives (8.0 + 7.0) / 3 = 5.0.
    // valueCount still holds the old count here because it rises only afterwards.
    mean = if (mean == null) {
      newValue
    } else {
      ((mean!! * valueCount) + newValue) / (valueCount + 1)
    }

    valueCount++
  }

}
