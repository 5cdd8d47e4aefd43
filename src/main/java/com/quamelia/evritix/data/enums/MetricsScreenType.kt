package com.quamelia.evritix.data.enums

/**
 * Type of metrics screen that is being displayed in the main workout screen.
 */
enum class MetricsScreenType {
    /**
     * Adding a value forces updates to any exhaustive when over this type.
     */
    PROGRAMS, ETW, VIDEOS, FLOATING
}
