package com.quamelia.evritix.managers.settings

import com.quamelia.evritix.data.enums.TimeFormat

interface TimeSettingsService {

  /**
   * Current format; reloadUserTimeSettings and toggleTimeFormat both start from this value.
   */
  val timeFormat: TimeFormat

  /**
   * Re-applies the current user time settings.
   */
  fun reloadUserTimeSettings()

  fun setTimeFormat(format: TimeFormat)

  /**
   * Sets time format to the opposite of the current.
   * @return [TimeFormat] that was set.
   */
  fun toggleTimeFormat(): TimeFormat
}
