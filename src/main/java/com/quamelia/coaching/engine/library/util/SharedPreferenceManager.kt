/*
 * Keeps one private preferences store for the coaching engine and holds integer values in it.
 * Missing keys read as 0. Until create has run, reads give 0 and writes and clear do nothing. All
 * stored values are wiped at most once per calendar year, checked when create runs.
 */
package com.quamelia.coaching.engine.library.util

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDate

object SharedPreferenceManager {
    private const val LAST_CLEARED_YEAR: String = "lastClearedYear"

    private const val COACHING_ENGINE_PREFS: String = "coachingEnginePrefs"
    private var preferences: SharedPreferences? = null

    fun create(context: Context) {
        // Only the first call opens the store and runs the yearly check; later calls with any
        // context change nothing.
        if (preferences == null) {
            preferences = context.getSharedPreferences(COACHING_ENGINE_PREFS, Context.MODE_PRIVATE)
            resetIfNeeded()
        }
    }

    fun getInt(key: String): Int {
        return preferences?.getInt(key, 0) ?: 0
    }

    fun saveInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }

    private fun resetIfNeeded() {
        val now = LocalDate.now().year

        // A fresh store reads 0 here, so the first create on a device clears the store and records
        // the current year.
        if (now > getInt(LAST_CLEARED_YEAR)) {
            clear()
            saveInt(LAST_CLEARED_YEAR, now)
        }
    }
}
