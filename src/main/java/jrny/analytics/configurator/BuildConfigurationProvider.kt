/*
 * Exposes the USB build flag, the version name and the version code.
 */
package jrny.analytics.configurator

interface BuildConfigurationProvider {
    val isUsbBuild: Boolean
    val versionName: String
    val versionCode: Int
}
