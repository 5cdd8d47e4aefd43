package com.quamelia.evritix.data

/**
 * WEIGHT SETTINGS
 */

data class WeightSettings(
    var totalWeight: ValueWithUnit? = ValueWithUnit()
)
