/*
 * Describes the host device for analytics: whether it is a phone, background state, screen
 * orientation, console and base serial numbers, and the screen's small and big sides.
 */
package jrny.analytics.configurator

import jrny.analytics.JrnyAnalyticsConstant

interface DeviceConfigurationProvider {
    val isPhone: Boolean
    val isBackgrounded: Boolean
    val orientation: JrnyAnalyticsConstant.ScreenOrientation
    val consoleSerialNumber: String?
    val baseSerialNumber: String?
    val screenSmallSide: Int
    val screenBigSide: Int
}
