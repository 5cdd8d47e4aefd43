/*
 * Categories of app data; LOGS alone marks its collected files for deletion after the run.
 */
package com.quamelia.evritix.support.data

enum class AppDataCategory(val cleanupAfter: Boolean = false) {
    REALM,
    WORKOUT_ANALYTICS,
    VI,
    PREFERENCES,
    INTERNAL_FILES,
    LOGS(true)
}
