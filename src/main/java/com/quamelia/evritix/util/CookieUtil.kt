package com.quamelia.evritix.util

import com.quamelia.evritix.data.EinsteinCookie
import com.quamelia.evritix.managers.SettingsManager
import java.util.Date
import org.joda.time.DateTime

object CookieUtil {
    /**
     * If the cookie is missing or is past our 1 day threshold for when the cookie is considered "stale",
     * then the cookie needs to be refreshed.
     */
    fun theCookieIsStaleOrMissingAndYouNeedANewCookie(settingsManager: SettingsManager): Boolean {
        val cookieDate = getCookieDate(settingsManager)
        return cookieDate?.let {
            // Stale once now passes expiration minus one day; an empty stored date counts as
            // missing and returns true.
            DateTime.now().isAfter(cookieDate.time)
        } ?: true
    }

    /**
     * Returns the cookie's stored expiration date parsed into a [Date].
     * We decrement by 1 day and consider the cookie stale after that time.
     */
    private fun getCookieDate(settingsManager: SettingsManager): Date? {
        val cookie = settingsManager.deviceSettings.getVideoPlayerCookieDate().orEmpty()
        return if (cookie.isNotEmpty()) {
            val cookieDate = DateTime(FormattingUtil.parseCookieStringToDate(cookie))
            // Example: an expiration of the 10th at 12:00 makes the cookie stale after the 9th at
            // 12:00.
            cookieDate.minusDays(1).toDate()
        } else {
            null
        }
    }

    /**
     * Persists the cookie and its expiration date to the device settings
     */
    fun setCookie(settingsManager: SettingsManager, cookie: EinsteinCookie) {
        // Value and date are saved together; staleness is judged only from the stored date.
        settingsManager.deviceSettings.saveVideoPlayerCookie(cookie.value)
        settingsManager.deviceSettings.saveVideoPlayerCookieDate(cookie.expirationDateTime)
    }

    fun getCookie(settingsManager: SettingsManager): String? {
        return settingsManager.deviceSettings.getVideoPlayerCookie()
    }
}
