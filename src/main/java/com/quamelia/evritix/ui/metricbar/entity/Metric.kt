/*
 * Interface whose onDraw hook does nothing by default, so implementers may skip it.
 */
package com.quamelia.evritix.ui.metricbar.entity

interface Metric {
    fun onDraw() {}
}
