/*
 * Contract for readings fed in through update and reported back as current, minimum, maximum and
 * mean.
 */
package com.quamelia.coaching.engine.library.metrics

interface Metric {

  val current: Double

  val minimum: Double?

  val maximum: Double?

  val mean: Double?

  fun update(value: Double)

}
