/*
 * Enumerates seven filter categories, with no data or behavior attached.
 */
package com.quamelia.evritix.data.enums

enum class FilterCategory {
    JUST_FOR_YOU,
    PROGRAMS,
    ETW,
    VIDEOS,
    LEARN,
    FAVORITES,
    ETW_ENTERTAINMENT_SELECTION
}
