/*
 * Classifies the target kind of a list of effort zones from the first zone alone: distance zones
 * split into incline or resistance variants, otherwise resistance, then incline, then plain
 * effort.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.quamelia.evritix.data.EffortZoneInterval

enum class Target {
    EFFORT, RESISTANCE, INCLINE, INCLINE_DISTANCE, RESISTANCE_DISTANCE;

    companion object {
        fun determineTargetUnit(effortZones: List<EffortZoneInterval>): Target {
            // An empty list fails each check and yields EFFORT.
            return if (effortZones.firstOrNull()?.distanceInMiles != null) {
                if (effortZones.firstOrNull()?.incline != null) {
                    INCLINE_DISTANCE
                } else {
                    RESISTANCE_DISTANCE
                }
            } else if (effortZones.firstOrNull()?.resistance != null) {
                RESISTANCE
            } else if (effortZones.firstOrNull()?.incline != null) {
                INCLINE
            } else {
                EFFORT
            }
        }
    }
}
