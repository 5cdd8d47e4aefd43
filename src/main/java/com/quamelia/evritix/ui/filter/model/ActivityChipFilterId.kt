/*
 * The name strings of these constants serve as the ids of the activity chips.
 */
package com.quamelia.evritix.ui.filter.model

enum class ActivityChipFilterId {
    BODYWORK,
    PILATES,
    STRENGTH,
    STRETCHING,
    YOGA,
    CARDIO,
    HIIT,
    MOBILITY,
}
