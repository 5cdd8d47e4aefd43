/*
 * Read-only holder for the time format, the console simulation flag and the lock screen flag.
 */
package com.quamelia.evritix.viewmodel.profile.common

import com.quamelia.evritix.data.enums.TimeFormat

class ProfileSettingsData(
    val timeFormat: TimeFormat,
    val isConsoleSimulated: Boolean,
    val hasLockScreen: Boolean
)
