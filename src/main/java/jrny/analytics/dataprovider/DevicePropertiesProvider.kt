/*
 * Answers device-level analytics properties by mapping each known key to a value read from the
 * injected build, audio, Bluetooth, permission and device providers. getProperty pairs the key
 * with the result of getValue, so both paths go through the same lookup. An unknown key is logged
 * as a warning and yields an empty string. Any Exception thrown while reading a provider is logged
 * and turned into "undefined", so a lookup never passes such an exception on to its caller.
 */
package jrny.analytics.dataprovider

import jrny.analytics.JrnyAnalyticsConstant.PermissionType
import jrny.analytics.JrnyAnalyticsConstant.VolumeType
import jrny.analytics.asBitString
import jrny.analytics.configurator.AudioConfigurationProvider
import jrny.analytics.configurator.BluetoothConfigurationProvider
import jrny.analytics.configurator.BuildConfigurationProvider
import jrny.analytics.configurator.DeviceConfigurationProvider
import jrny.analytics.configurator.PermissionsConfigurationProvider
import jrny.analytics.logger.Logger
import jrny.analytics.roundFloat

class DevicePropertiesProvider(
    private val logger: Logger,
    private val buildConfigurationProvider: BuildConfigurationProvider,
    private val audioConfigurationProvider: AudioConfigurationProvider,
    private val bluetoothConfigurationProvider: BluetoothConfigurationProvider,
    private val permissionsConfigurationProvider: PermissionsConfigurationProvider,
    private val deviceConfigurationProvider: DeviceConfigurationProvider
) : AnalyticsDataProvider {

    override fun getProperty(key: String) =
        key to getValue(key)

    /**
     * Keys are matched as exact, case-sensitive string literals, so any other spelling or prefix
     * falls through to the else branch.
     */
    override fun getValue(key: String): String {
        return try {
            when (key) {
                "nls.maxTrainer.consoleSerialNumber" -> getConsoleSerialNumber()
                "nls.maxTrainer.appVersion" -> getAppVersion()
                "nls.maxTrainer.deviceVolumeLevel" -> getDeviceVolume()
                "nls.maxTrainer.deviceBluetoothOn" -> getBluetoothOn()
                "nls.maxTrainer.volumeLevels" -> getVolumeLevels()
                "nls.maxTrainer.deviceLocationPermission" -> getLocationPermission()
                "nls.maxTrainer.deviceOrientation" -> getDeviceOrientation()
                else -> {
                    logger.w("Property for $key key is not found")
                    ""
                }
            }
        } catch (e: Exception) {
            // Catching here keeps a provider failure from reaching the caller; only this
            // property's value degrades, to "undefined".
            logger.e(e, "Unable to get property for $key. Message: ${e.message ?: ""}")
            "undefined"
        }
    }

    private fun getLocationPermission(): String {
        val isLocationOn = permissionsConfigurationProvider.hasPermission(PermissionType.LOCATION)
        // Encoded with asBitString, the same encoding used for the Bluetooth flag.
        return isLocationOn.asBitString()
    }

    /**
     * A missing console serial becomes an empty string, not the "None" that other providers use
     * for absent values.
     */
    private fun getConsoleSerialNumber(): String =
        deviceConfigurationProvider.consoleSerialNumber ?: ""

    private fun getAppVersion(): String {
        return buildConfigurationProvider.versionName
    }

    private fun getBluetoothOn(): String {
        return bluetoothConfigurationProvider.isBluetoothOn.asBitString()
    }

    /**
     * Builds one pipe-separated string of type:level pairs in the fixed order listed, shaped like
     * "a:x|b:y|c:z|d:u|e:v". The five volume types always appear, even when a level is zero.
     */
    private fun getVolumeLevels(): String {
        return listOf(
            VolumeType.MASTER,
            VolumeType.EVRITIX_RADIO,
            VolumeType.MAX_VOICE,
            VolumeType.VIDEO_VOLUME,
            VolumeType.TONES_VOLUME,
        ).joinToString("|") {
            // The label is the VolumeType's value property, not its enum name. The level is read
            // from the audio provider and passed through formatVolumeLevel.
            formatVolumeLevel(it.value, audioConfigurationProvider.getVolume(it))
        }
    }

    private fun formatVolumeLevel(type: String, level: Float) : String {
        // roundFloat receives 2 as its second argument before the number is appended after the
        // colon.
        return "$type:${roundFloat(level, 2)}"
    }

    private fun getDeviceVolume(): String {
        // Unlike the volume-levels property, this reports only the master volume and applies no
        // rounding; Float.toString turns 0.5f into "0.5".
        return audioConfigurationProvider.getVolume(VolumeType.MASTER).toString()
    }

    private fun getDeviceOrientation(): String {
        // Reports the value property of the orientation, not its enum name.
        return deviceConfigurationProvider.orientation.value
    }
}
