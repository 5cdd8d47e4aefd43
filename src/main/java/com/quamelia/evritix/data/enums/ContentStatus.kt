package com.quamelia.evritix.data.enums

enum class ContentStatus {
    AVAILABLE, COMING_SOON, EXPIRED, EXPIRING_SOON, NEW, UNKNOWN;

    companion object {
        /**
         * A value of function that will return an enum value if found or null if the enum name
         * does not match
         */
        fun safeValueOf(
            value: String?,
        ): ContentStatus? {
            // Exact, case-sensitive match; null or an unmatched value gives null rather than
            // UNKNOWN.
            return entries.firstOrNull { valueOf ->
                valueOf.name == value
            }
        }
    }
}
