/*
 * Marks whether a muscle group is worked as a primary or secondary target.
 */
package com.quamelia.evritix.data

enum class MuscleGroupEngagementType {
    PRIMARY,
    SECONDARY
}
