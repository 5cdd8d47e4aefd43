package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

/**
An enum class which represents the different types of 3rd party apps and services available to
integrate with the EvritixX8i
 */
enum class AppsAndServicesType(val titleId: Int) {
    /**
     * titleId is the string resource id of the service's display name.
     */
    GOOGLE_FIT(R.string.google_fit),
    APPLE_HEALTH(R.string.apple_health);

    companion object {
        /**
         * A value of function that will return an enum value if found or null if the enum name
         * does not match
         */
        fun safeValueOf(key: String?): AppsAndServicesType? {
            // Matches names ignoring case, so "google_fit" gives GOOGLE_FIT. A null or unmatched
            // key returns null.
            return values().firstOrNull { valueOf ->
                valueOf.name.equals(key, true)
            }
        }
    }
}
