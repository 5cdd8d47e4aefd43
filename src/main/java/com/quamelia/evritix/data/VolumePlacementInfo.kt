/*
 * Groups the volume button's rectangle with the placement info for its bar.
 */
package com.quamelia.evritix.data

import android.graphics.Rect

data class VolumePlacementInfo(
    val volumeButtonRect : Rect,
    val barPlacementInfo: BarPlacementInfo
)
