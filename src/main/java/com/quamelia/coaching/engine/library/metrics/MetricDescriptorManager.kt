/*
 * Holds one fixed descriptor per metric name and groups them into the cardio list. Distance and
 * calories are instantaneous and read as offsets from their first value, while every other
 * descriptor aggregates, tracking minimum, maximum and mean.
 */
package com.quamelia.coaching.engine.library.metrics

import com.quamelia.coaching.engine.library.metrics.MetricDescriptor.Category
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor.Name

object MetricDescriptorManager {

  /**
   * The descriptors are data class instances, so equality compares name and category rather than
   * identity.
   */
  object Descriptor {

    val distance = MetricDescriptor(Name.DISTANCE, Category.INSTANTANEOUS)
    val calories = MetricDescriptor(Name.CALORIES, Category.INSTANTANEOUS)
    val burnRate = MetricDescriptor(Name.BURN_RATE, Category.AGGREGATE)
    val cadence = MetricDescriptor(Name.CADENCE, Category.AGGREGATE)
    val heartRate = MetricDescriptor(Name.HEART_RATE, Category.AGGREGATE)
    val incline = MetricDescriptor(Name.INCLINE, Category.AGGREGATE)
    val power = MetricDescriptor(Name.POWER, Category.AGGREGATE)
    val resistance = MetricDescriptor(Name.RESISTANCE, Category.AGGREGATE)
    val rpm = MetricDescriptor(Name.RPM, Category.AGGREGATE)
    val speed = MetricDescriptor(Name.SPEED, Category.AGGREGATE)
    val zone = MetricDescriptor(Name.ZONE, Category.AGGREGATE)
    val targetMinimum = MetricDescriptor(Name.TARGET_MINIMUM, Category.AGGREGATE)
    val targetMaximum = MetricDescriptor(Name.TARGET_MAXIMUM, Category.AGGREGATE)

  }

  /**
   * Covers all thirteen descriptors, one for each Name except ELAPSED_TIME, which has no
   * descriptor here. Calling create on an entry yields a new Metric of the matching kind.
   */
  val cardioMetrics = listOf(
    Descriptor.burnRate,
    Descriptor.cadence,
    Descriptor.calories,
    Descriptor.distance,
    Descriptor.heartRate,
    Descriptor.incline,
    Descriptor.power,
    Descriptor.resistance,
    Descriptor.rpm,
    Descriptor.speed,
    Descriptor.zone,
    Descriptor.targetMinimum,
    Descriptor.targetMaximum
  )

}
