/*
 * Decides whether a per-user reminder is due by parsing that user's stored timestamp and comparing
 * it with now. It also produces the string to store after showing one. Both sides share one
 * pattern in the default locale and time zone.
 */
package com.quamelia.evritix.util

import java.text.SimpleDateFormat
import java.util.Calendar

class MaintenanceReminderUtil {

    companion object {
        /**
         * 86,400,000 ms per day times 30L gives 2,592,000,000, which exceeds the Int range, so the
         * last factor is Long.
         */
        private const val MONTH_INTERVAL = 1000 * 60 * 60 * 24 * 30L
        private const val TEST_INTERVAL = 1000 * 60L
        private const val DATE_FORMAT = "dd/M/yyyy HH:mm:ss"

        fun shouldShowReminder(userId: String?, savedDatesForUsers: Map<String, String>): Boolean {
            val lastReminderDateString = savedDatesForUsers[userId]
            // A missing user id or saved date counts as due, so a first run shows the reminder.
            if (lastReminderDateString.isNullOrEmpty() || userId.isNullOrEmpty()) {
                return true
            }

            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            // parse throws ParseException when the string does not start with the expected
            // pattern.
            val lastReminderDate = dateFormat.parse(lastReminderDateString)
            val timeDiff = Calendar.getInstance().time.time - lastReminderDate.time

            return timeDiff >= MONTH_INTERVAL
        }

        fun getCurrentReminderDateString(): String {
            val now = Calendar.getInstance()
            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            return dateFormat.format(now.time)
        }
    }
}
