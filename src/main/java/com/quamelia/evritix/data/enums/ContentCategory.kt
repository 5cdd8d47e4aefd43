package com.quamelia.evritix.data.enums

enum class ContentCategory {
    WORKOUT,
    ENTERTAINMENT,
    OFF_PRODUCT,
    EDUCATIONAL,
    PROMO,
    MOTIVATION,
    UNKNOWN;

    companion object {
        /**
         * A value of function that will return an enum value if found or null if the enum name
         * does not match
         */
        fun safeValueOf(
            stringToMap: String?,
        ): ContentCategory? {
            // Exact, case-sensitive match, so "workout" or null gives null, not UNKNOWN.
            return values().firstOrNull { valueOf ->
                valueOf.name == stringToMap
            }
        }
    }
}
