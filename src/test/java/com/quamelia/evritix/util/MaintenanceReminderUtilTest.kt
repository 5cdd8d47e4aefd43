package com.quamelia.evritix.util

import com.quamelia.evritix.util.MaintenanceReminderUtil.Companion.getCurrentReminderDateString
import com.quamelia.evritix.util.MaintenanceReminderUtil.Companion.shouldShowReminder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The bike maintenance reminder, per user. HomePresenter asks only in the wired (USB)
 * build, so this starts behind that gate, with the dates it saves per user.
 */
class MaintenanceReminderUtilTest {

    @Test
    fun reminderShowsOncePerUserUntilAMonthHasPassed() {
        assertTrue(shouldShowReminder("rider-1", emptyMap()))

        val saved = mapOf("rider-1" to getCurrentReminderDateString())
        assertFalse(shouldShowReminder("rider-1", saved))
        assertTrue(shouldShowReminder("rider-2", saved))
    }
}
