/*
 * Applies a 12- or 24-hour time format by broadcasting the format's config action and then saving
 * it to user settings. Reading and saving both branch on usesJrnyLauncher: when it is false, the
 * getter reports AM_PM and AM_PM is saved whatever was requested. Toggling and reloading both
 * start from the getter and end in setTimeFormat.
 */
package com.quamelia.evritix.managers.settings

import android.content.Context
import android.content.Intent

import com.quamelia.evritix.data.enums.TimeFormat
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.util.BuildUtils

class TimeSettingsServiceImpl(
  private val context: Context,
  private val settingsManager: SettingsManager,
  private val buildUtils: BuildUtils,
) : TimeSettingsService {

  override fun setTimeFormat(format: TimeFormat) {
    // The broadcast carries the requested format's action even when saveTimeFormat stores AM_PM
    // instead.
    sendBroadcast(format.configAction)
    saveTimeFormat(format)
  }

  private fun sendBroadcast(action: String) =
    context.sendBroadcast(Intent(action))

  private fun saveTimeFormat(format: TimeFormat) {
    if (buildUtils.buildFeatureCapabilities.usesJrnyLauncher) {
      settingsManager.userSettings.saveAmPmTimeFormat(format)
    } else {
      settingsManager.userSettings.saveAmPmTimeFormat(TimeFormat.AM_PM)
    }
  }

  override fun toggleTimeFormat(): TimeFormat {
    return when (timeFormat) {
      TimeFormat.AM_PM -> TimeFormat.HOURS_24
      TimeFormat.HOURS_24 -> TimeFormat.AM_PM
    }.also {
      setTimeFormat(it)
    }
  }

  override val timeFormat: TimeFormat
    get() = if (buildUtils.buildFeatureCapabilities.usesJrnyLauncher) {
      settingsManager.userSettings.getTimeFormat()
    } else {
      TimeFormat.AM_PM
    }

  override fun reloadUserTimeSettings() {
    setTimeFormat(timeFormat)
  }
}
