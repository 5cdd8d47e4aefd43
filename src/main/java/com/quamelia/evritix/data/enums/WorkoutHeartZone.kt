/*
 * Five constants for workout heart zones, with NONE first at ordinal 0.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutHeartZone {
    NONE,
    PERFORMANCE,
    ENDURANCE,
    FAT_BURN,
    WARM_UP,
}
