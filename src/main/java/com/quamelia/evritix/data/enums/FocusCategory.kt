package com.quamelia.evritix.data.enums

/**
 * Categories for organizing focus areas in the UI.
 */
enum class FocusCategory {
    /**
     * Every FocusArea names one of these. A category with no areas gives an empty list.
     */
    CARDIO,
    STRENGTH,
    WHOLE_BODY
}
