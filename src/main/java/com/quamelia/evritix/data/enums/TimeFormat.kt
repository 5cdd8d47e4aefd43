/*
 * Pairs each clock format with its label resource and the intent action string that requests it.
 * The action constants are file-private, so other code reaches them only through configAction.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

private const val ACTION_SET_AM_PM = "com.quamelia.systemlauncher.SL_REQUEST_APP_SET_12HR_TIME_FORMAT"
private const val ACTION_SET_24_HOURS = "com.quamelia.systemlauncher.SL_REQUEST_APP_SET_24HR_TIME_FORMAT"

enum class TimeFormat(val titleId: Int, val configAction: String) {
    AM_PM(R.string.time_format_am_pm, ACTION_SET_AM_PM),
    HOURS_24(R.string.time_format_24_hours, ACTION_SET_24_HOURS)
}
