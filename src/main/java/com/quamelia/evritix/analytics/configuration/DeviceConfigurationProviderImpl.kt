/*
 * Supplies device facts to analytics and reads each value fresh on every access instead of caching
 * it. Serial numbers come from a stored console/base pair, while orientation and phone layout come
 * from the current resources. Screen sides are given in density-independent units.
 */
package com.quamelia.evritix.analytics.configuration

import android.content.Context
import android.content.res.Configuration
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.SettingsManager
import jrny.analytics.JrnyAnalyticsConstant.ScreenOrientation
import jrny.analytics.configurator.DeviceConfigurationProvider
import kotlin.math.max
import kotlin.math.min

class DeviceConfigurationProviderImpl(
    private val context: Context,
    private val settingsManager: SettingsManager
):  DeviceConfigurationProvider {
    override val consoleSerialNumber: String?
        get() {
        // The pair holds the console number first and the base number second; when the pair is
        // null, both serial properties return null.
        return settingsManager.deviceSettings.getSbcConsoleAndBaseSerialNumbers()?.first
    }

    override val baseSerialNumber: String?
        get() {
        return settingsManager.deviceSettings.getSbcConsoleAndBaseSerialNumbers()?.second
    }

    override val orientation: ScreenOrientation
        get() {
        // Any orientation other than portrait or landscape falls through to UNDEFINED.
        return when(context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.UNDEFINED
        }
    }

    override val isPhone: Boolean
        get() {
        return context.resources.getBoolean(R.bool.isPhoneLayout)
    }

    override val isBackgrounded: Boolean
        get() {
        return AppApplication.isBackgrounded
    }

    override val screenBigSide: Int
        get() {
        // Divides pixels by density to get dp: 1920 by 1080 pixels at density 2.0 gives 960 by
        // 540, so the big side is 960 and the small side 540. toInt drops any fraction.
        val displayMetrics = context.resources.displayMetrics
        val height: Float
        val width: Float
        with(displayMetrics) {
            height = heightPixels / density
            width = widthPixels / density
        }
        return (max(height, width)).toInt()
    }

    override val screenSmallSide: Int
        get() {
        val displayMetrics = context.resources.displayMetrics
        val height: Float
        val width: Float
        with(displayMetrics) {
            height = heightPixels / density
            width = widthPixels / density
        }
        return (min(height, width)).toInt()
    }
}
