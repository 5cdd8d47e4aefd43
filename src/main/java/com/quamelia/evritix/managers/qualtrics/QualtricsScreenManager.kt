/*
 * Contract for showing Qualtrics intercepts on the currently registered Activity.
 */
package com.quamelia.evritix.managers.qualtrics

import android.app.Activity

interface QualtricsScreenManager {
    fun registerActivity(activity: Activity)
    fun unregisterActivity()
    fun showQualtricsScreen(intercepts: List<String>)
}
