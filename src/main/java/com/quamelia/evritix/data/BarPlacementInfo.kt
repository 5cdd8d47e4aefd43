package com.quamelia.evritix.data

/**
 * Where the floating metrics bar sits on screen, in pixels.
 */
data class BarPlacementInfo(
    val x: Int,
    val y: Int,
    val height: Int,
    val width: Int
)
