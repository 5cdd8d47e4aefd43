package com.quamelia.evritix.util

import android.app.backup.BackupAgentHelper
import androidx.preference.PreferenceManager

/**
 * Backup agent that, once a restore has finished, removes the restored
 * `last_signed_in_user_email` and `HasRunApplication` preferences so the login flow starts fresh.
 */
class CustomBackupAgentHelper : BackupAgentHelper() {

    override fun onRestoreFinished() {
        // Runs after restored data is written, so these removals override the restored values.
        // Keys must equal the stored preference names or nothing is removed.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this).edit()
        preferences.remove(LAST_SIGNED_IN_USER_EMAIL)
        preferences.remove(HAS_RUN_APPLICATION)
        preferences.apply()
        super.onRestoreFinished()
    }

    companion object {
        private const val LAST_SIGNED_IN_USER_EMAIL = "last_signed_in_user_email"
        private const val HAS_RUN_APPLICATION = "HasRunApplication"
    }
}
