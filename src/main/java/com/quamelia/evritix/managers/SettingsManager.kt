/*
 * Holds device and user settings. The JvmName gives the property getter a distinct JVM name so it
 * does not clash with getDeviceSettings().
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.settings.DeviceSettings
import com.quamelia.evritix.settings.UserSettings

class SettingsManager(
    @get:JvmName("deviceSettings") val deviceSettings: DeviceSettings,
    val userSettings: UserSettings
) {
    fun getDeviceSettings(): DeviceSettings = deviceSettings
}
