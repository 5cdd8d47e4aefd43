/*
 * Holds one effort row's label, duration, optional speed, loading flag.
 */
package com.quamelia.evritix.ui.model.preview

class EffortItem(
    val label: Int,
    val duration: Int,
    val speed: Double?,
    val speedLabel: Int,
    val isLoading: Boolean
)
