/*
 * Watches the system auto-rotate setting and, on phone layouts, switches the activity between
 * fixed portrait and full-sensor rotation whenever it changes. Callers call register to start
 * receiving changes and unregister to stop; callbacks arrive through a handler on the main looper.
 */
package com.quamelia.evritix.receivers

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.quamelia.evritix.extensions.isPhoneLayout

class PhoneOrientationSettingsObserver(private val activity: Activity) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
        // Non-phone layouts keep whatever orientation they already have.
        if (activity.isPhoneLayout) {
            if (isOrientationLocked(activity)) {
                activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            } else {
                activity.requestedOrientation = SCREEN_ORIENTATION_FULL_SENSOR
            }
        }
    }

    fun register() {
        val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
        // notifyForDescendants is false, so only changes to this exact setting URI trigger
        // onChange.
        activity.contentResolver.registerContentObserver(uri, false, this)
    }

    fun unregister() {
        activity.contentResolver.unregisterContentObserver(this)
    }

    companion object {
        // Locked unless the system auto-rotate setting is enabled
        fun isOrientationLocked(context: Context): Boolean {
            // A missing setting reads as 0 and counts as locked; a value of 1 gives false, so
            // onChange picks full sensor.
            return Settings.System.getInt(
                context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
            ) != 1
        }
    }
}
