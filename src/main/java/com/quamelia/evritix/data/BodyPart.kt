/*
 * Body part categories, parcelled by constant name in BodyEngagement.
 */
package com.quamelia.evritix.data

enum class BodyPart {
    ARM,
    SHOULDER,
    CHEST,
    BACK,
    CORE,
    GLUTES,
    LEGS,
    CALVES;
}
