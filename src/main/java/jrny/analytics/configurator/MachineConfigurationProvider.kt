/*
 * Describes the connected or connecting machine and console for analytics. This covers firmware
 * and SDK versions, product and modality names, MAC addresses, the update type, connection flags
 * for the machine, BLE machine and console, and battery and signal readings.
 * MachinePropertiesProvider reads a subset of these and applies its own fallbacks to the nullable
 * ones.
 */
package jrny.analytics.configurator

import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.UpdateType

interface MachineConfigurationProvider {

    fun getLastConsoleUpdateError(error: String? = null): String?
    val availableConsoleVersion: String
    /**
     * When null, MachinePropertiesProvider reports "None" for the machine MAC property.
     */
    val connectedMachineMacAddress: String?
    val machineModel: JrnyAnalyticsConstant.MachineModel?
    val connectedFirmwareVersion: String?
    val connectedConsoleSdkVersion: String?
    val connectedModalityName: String?
    val connectedProductName: String?
    val connectingFirmwareVersion: String?
    val connectingConsoleSdkVersion: String?
    val connectingProductName: String?
    val updateType: UpdateType
    /**
     * MachinePropertiesProvider reports this flag through asBitString.
     */
    val isMachineConnected: Boolean
    val isBleMachineConnected: Boolean
    val isConsoleConnected: Boolean

    val deviceBatteryLevel: Int?

    val signalStrength: Int?

    /** MAC address of the JRNY console currently in the connecting state. */
    val connectingConsoleMacAddress: String?
}
