/*
 * Bundles the expected and actual chart entries, the current point and the x-axis maximum for one
 * chart update.
 */
package com.quamelia.evritix.ui.activeworkout.model

import com.github.mikephil.charting.data.Entry

data class UpdateBrickyardData(
    val expectedEntries: List<Entry>,
    val actualEntries: List<Entry>?,
    val currentPoint: Entry?,
    val xAxisMaximum: Float,
    val forceExpectedUpdate: Boolean = false
)
