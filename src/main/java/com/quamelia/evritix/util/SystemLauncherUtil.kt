/*
 * Sends broadcasts that ask an external launcher to dim or undim the screen and to disable or
 * enable its app monitor. Each Intent carries only an action string, with no extras or target
 * package, so any receiver registered for that action gets it.
 */
package com.quamelia.evritix.util

import android.content.Context
import android.content.Intent
import timber.log.Timber

fun sendDimScreenBroadcast(context: Context) {
    Timber.i("Send dimming broadcast")
    context.sendBroadcast(
        Intent()
            .apply {
                action = "com.quamelia.systemlauncher.SL_REQUEST_DISABLE_BACKLIGHT"
            }
    )
}

fun sendUndimScreenBroadcast(context: Context) {
    Timber.i("Send un-dimming broadcast")
    context.sendBroadcast(
        Intent()
            .apply {
                action = "com.quamelia.systemlauncher.SL_REQUEST_ENABLE_BACKLIGHT"
            }
    )
}

/**
 * Unlike the dimming calls, the app-monitor requests log nothing before sending.
 */
fun sendBroadcastDisableAppMonitor(context: Context) {
    val appMonitorDisableRequest = Intent()
    appMonitorDisableRequest.action = "com.quamelia.systemlauncher.SL_REQUEST_APP_MONITOR_DISABLE"
    context.sendBroadcast(appMonitorDisableRequest)
}

fun sendBroadcastEnableAppMonitor(context: Context) {
    val appMonitorEnableRequest = Intent()
    appMonitorEnableRequest.action = "com.quamelia.systemlauncher.SL_REQUEST_APP_MONITOR_ENABLE"
    context.sendBroadcast(appMonitorEnableRequest)
}
