/*
 * Functional interface, so a lambda can report a metric type being enabled or disabled.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.metrics.MetricType

fun interface OnMetricStateChangedListener {
  fun onMetricChecked(metricType: MetricType, enabled: Boolean)
}
