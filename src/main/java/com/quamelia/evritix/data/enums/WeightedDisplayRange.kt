package com.quamelia.evritix.data.enums

/**
 * A value range from start to end that takes weight of a display scale.
 */
data class WeightedDisplayRange(val start: Int, val end: Int, val weight: Float)
