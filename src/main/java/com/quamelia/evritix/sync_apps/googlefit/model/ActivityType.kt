/*
 * Lists workout kinds and reports which of them carry distance and step metrics.
 */
package com.quamelia.evritix.sync_apps.googlefit.model

enum class ActivityType {
    WALKING,
    RUNNING,
    CYCLING,
    ELLIPTICAL,
    OTHER,
    ;

    /**
     * ELLIPTICAL and OTHER report no distance.
     */
    fun hasDistance(): Boolean {
        return when (this) {
            WALKING, RUNNING, CYCLING -> true
            else -> false
        }
    }

    /**
     * CYCLING has distance but no steps, so only WALKING and RUNNING pass.
     */
    fun hasSteps(): Boolean {
        return when (this) {
            WALKING, RUNNING -> true
            else -> false
        }
    }
}
