/*
 * Answers machine and console analytics properties from the machine and device providers. Serial
 * numbers fall back to an empty string. The MAC address and current firmware version fall back to
 * "None", and a missing model falls back to "OFF-Product". As in the other providers, an unknown
 * key is logged as a warning and returns an empty string, while an exception is logged and returns
 * "undefined".
 */
package jrny.analytics.dataprovider

import jrny.analytics.asBitString
import jrny.analytics.configurator.DeviceConfigurationProvider
import jrny.analytics.configurator.MachineConfigurationProvider
import jrny.analytics.logger.Logger

class MachinePropertiesProvider(
    private val logger: Logger,
    private val machineConfigurationProvider: MachineConfigurationProvider,
    private val deviceConfigurationProvider: DeviceConfigurationProvider
) : AnalyticsDataProvider {

    companion object {
        /**
         * Reported as the model when the machine provider has no machine model.
         */
        private const val OFF_PRODUCT = "OFF-Product"
    }

    override fun getProperty(key: String): Pair<String, String> = key to getValue(key)

    override fun getValue(key: String): String {
        return try {
            when (key) {
                "nls.maxTrainer.consoleSerialNumber" ->
                    deviceConfigurationProvider.consoleSerialNumber ?: ""
                "nls.maxTrainer.baseSerialNumber" ->
                    deviceConfigurationProvider.baseSerialNumber ?: ""
                "nls.maxTrainer.machineMac" ->
                    machineConfigurationProvider.connectedMachineMacAddress ?: "None"
                "nls.maxTrainer.machineConnected" ->
                    getMachineConnectedCode()
                "nls.maxTrainer.machineModel" ->
                    getMachineModel()
                "nls.maxTrainer.firmwareUpdateType" ->
                    getUpdateType()
                "nls.maxTrainer.firmwareAvailableVersion" ->
                    machineConfigurationProvider.availableConsoleVersion
                "nls.maxTrainer.firmwareCurrentVersion" ->
                    machineConfigurationProvider.connectedFirmwareVersion ?: "None"
                else -> {
                    logger.w("Property for $key key is not found")
                    ""
                }
            }
        } catch (e: Exception) {
            logger.e(e, e.message ?: "")
            "undefined"
        }
    }

    private fun getMachineConnectedCode(): String {
        // Encoded with asBitString, the same encoding DevicePropertiesProvider uses for its
        // Boolean flags.
        return machineConfigurationProvider.isMachineConnected.asBitString()
    }

    private fun getMachineModel(): String {
        return machineConfigurationProvider.machineModel?.value ?: OFF_PRODUCT
    }

    private fun getUpdateType(): String {
        // Reports the theType property of the update type.
        return machineConfigurationProvider.updateType.theType
    }
}
