/*
 * Builds LogEvents from a per-install device id, kept in private shared preferences, and a random
 * session number drawn anew on every call.
 */
package unnamed

import android.content.Context
import fm.feed.android.playersdk.logs.LogEvents
import java.util.UUID
import kotlin.random.Random

object LogEventsManager {
    
    private const val DEVICE_ID_KEY = "device_id"

    private fun getOrCreateDeviceId(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("LogEventsManager", Context.MODE_PRIVATE)
        // A missing id is created once and reused afterwards; apply() saves it asynchronously.
        var deviceId = sharedPreferences.getString(DEVICE_ID_KEY, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            sharedPreferences.edit().putString(DEVICE_ID_KEY, deviceId).apply()
        }
        return deviceId
    }

    private fun generateSid(): String {
        // The upper bound is exclusive, so values run from 1000 to 9998.
        return Random.nextInt(1000, 9999).toString()
    }

    fun createLogEvents(context: Context): LogEvents {
        val deviceId = getOrCreateDeviceId(context)
        val sid = generateSid()
        return LogEvents(sid, deviceId)
    }
}
