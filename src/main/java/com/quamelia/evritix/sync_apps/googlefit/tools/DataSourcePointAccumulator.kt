/*
 * Collects data points that all share one DataSource: each addPoint call opens a point builder for
 * that source, lets the caller fill it, then appends the built point.
 */
package com.quamelia.evritix.sync_apps.googlefit.tools

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSource

class DataSourcePointAccumulator(val points: List<DataPoint>) {
    class Builder(private val dataSource: DataSource) {
        private val points: MutableList<DataPoint> = mutableListOf()

        fun addPoint(pointBuilder: (Builder: DataPoint.Builder) -> Unit): Builder {
            val point = DataPoint.builder(dataSource).apply(pointBuilder).build()
            points += point
            return this
        }

        fun build() = DataSourcePointAccumulator(points)
    }
}
