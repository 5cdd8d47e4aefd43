/*
 * Contract for building a metric view; maxWidthPixelSize defaults to 0, but callers must always
 * pass isFloating.
 */
package com.quamelia.evritix.ui.metricbar.entity

import android.content.Context
import android.view.View

import com.quamelia.evritix.metrics.MetricType

interface MetricViewFactory {
    fun createView(context : Context, metricType: MetricType, maxWidthPixelSize: Int = 0, isFloating: Boolean): View

}
