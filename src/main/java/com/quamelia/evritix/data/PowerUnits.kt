/*
 * Choice between calories and watts as the unit for power.
 */
package com.quamelia.evritix.data

enum class PowerUnits {
    CALORIES,
    WATTS
}
