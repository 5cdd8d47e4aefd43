/*
 * Answers an analytics library's questions about the exercise machine by reading live state from
 * one MachineConnectionWrapper each time a property is read. Nothing is cached, so each value
 * reflects the machine that is connected or connecting at that moment. The properties fall into
 * three groups: the connected machine (firmware, MAC, product, signal, battery), the machine
 * currently being connected, and the console update response, whose status and firmware link
 * become an update type and a version string. The app's ProductId, UpdateStatus and ConsoleError
 * values are translated into the library's constants or names.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.data.enums.ConsoleError
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.configurator.MachineConfigurationProvider
import jrny.analytics.model.UpdateType
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore

class MachineConfigurationProviderImpl(private val connectionManager: MachineConnectionWrapper) :
    MachineConfigurationProvider {

    /**
     * Read again on every call rather than stored, so a disconnect shows up at once as null in
     * every getter that uses it.
     */
    private fun getConnectedMachine() = connectionManager.connectedMachine

    override val connectedFirmwareVersion
        get() = getConnectedMachine()?.apiVersion

    override val connectedMachineMacAddress: String?
        get() = getConnectedMachine()?.macAddress

    override val availableConsoleVersion: String
        get() {
        // The version is taken from the last underscore segment of the link. For example,
        // "fw_console_1.2.3.txt" gives "1.2.3.txt", which is longer than 3 characters, so ".txt"
        // is cut off to leave "1.2.3"; that is longer than 2 characters, so it is returned.
        // "fw_v1" gives "v1", which is too short, so the whole link is returned. A missing
        // response gives "".
        val firmwareLink = connectionManager.consoleUpdateStatusResponse?.getFirmwareLink() ?: ""
        val beforeTxt = firmwareLink.substringAfterLast("_")
        val afterFirmwareString =
            if (beforeTxt.length > 3) beforeTxt.substringBefore(".txt") else beforeTxt
        return if (afterFirmwareString.length > 2) afterFirmwareString else firmwareLink
    }

    /**
     * A non-null caller error always wins. Otherwise the name of the last connection error is
     * used, with NONE or an absent error giving "". The result is therefore never null, despite
     * the nullable return type.
     */
    override fun getLastConsoleUpdateError(error: String?): String? =
        error ?: connectionManager.lastConnectionErrorCondition?.takeIf {
            it != ConsoleError.NONE
        }?.name ?: ""

    override val updateType: UpdateType
        get() {
        // A missing response counts as no update. There is no else branch, so adding an
        // UpdateStatus constant will not compile until it is mapped here.
        return when (connectionManager.consoleUpdateStatusResponse?.getUpdateStatus()) {
            null -> UpdateType.NoUpdate
            UpdateStatus.NO_UPDATE -> UpdateType.NoUpdate
            UpdateStatus.OPTIONAL_UPDATE -> UpdateType.Available
            UpdateStatus.FIRMWARE_UPDATE_REQUIRED -> UpdateType.Required
            UpdateStatus.APP_UPDATE_REQUIRED -> UpdateType.AppUpdateRequired
        }
    }

    override val isMachineConnected
        get() = connectionManager.isMachineConnected()

    override val isBleMachineConnected
        get() = connectionManager.isBleMachineConnected()

    override val machineModel: JrnyAnalyticsConstant.MachineModel?
        get() {
        // No connected machine, or any product ID not listed, yields null. The upright and
        // standard generic FTMS bikes share one model for EVRITIX and another for HORIZON.
        return when (getConnectedMachine()?.productId) {
            ProductId.NLS_M6_CONSOLE -> JrnyAnalyticsConstant.MachineModel.MAX_TRAINER_M6
            ProductId.NLS_M8_CONSOLE -> JrnyAnalyticsConstant.MachineModel.MAX_TRAINER_M8
            ProductId.NLS_MAX_SE_CONSOLE -> JrnyAnalyticsConstant.MachineModel.MAX_TRAINER_SE
            ProductId.NLS_M9_CONSOLE -> JrnyAnalyticsConstant.MachineModel.MAX_TRAINER_M9
            ProductId.NLS_M11_CONSOLE -> JrnyAnalyticsConstant.MachineModel.MAX_TRAINER_M11

            ProductId.NLS_T6_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T6
            ProductId.NLS_T16_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T16
            ProductId.NLS_T116_226_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T116
            ProductId.NLS_T216_326_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T216
            ProductId.NLS_BXT8_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_BXT8
            ProductId.NLS_BXT118_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T118
            ProductId.NLS_BXT218_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T218
            ProductId.NLS_BXT318_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T318
            ProductId.NLS_BXT9_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T9

            ProductId.NLS_C6_CONSOLE -> JrnyAnalyticsConstant.MachineModel.BIKE_C6
            ProductId.NLS_IC_SE_CONSOLE -> JrnyAnalyticsConstant.MachineModel.IC_BIKE_SE
            ProductId.NLS_C7_CONSOLE -> JrnyAnalyticsConstant.MachineModel.CBIKE_C7
            ProductId.NLS_C9_CONSOLE -> JrnyAnalyticsConstant.MachineModel.CBIKE_C9
            ProductId.NLS_C10_CONSOLE -> JrnyAnalyticsConstant.MachineModel.CBIKE_C10

            ProductId.NLS_SCH_190_CONSOLE -> JrnyAnalyticsConstant.MachineModel.SCHWINN190_BIKE
            ProductId.NLS_SCH_290_CONSOLE -> JrnyAnalyticsConstant.MachineModel.SCHWINN290_BIKE
            ProductId.NLS_SCH_490_CONSOLE -> JrnyAnalyticsConstant.MachineModel.SCHWINN490_ELLIPTICAL

            ProductId.HRZ_T101_CONSOLE -> JrnyAnalyticsConstant.MachineModel.TREADMILL_T101

            ProductId.EVRITIX_GENERIC_FTMS_TREADMILL -> JrnyAnalyticsConstant.MachineModel.TREADMILL_GENERIC_BFX
            ProductId.HORIZON_GENERIC_FTMS_TREADMILL -> JrnyAnalyticsConstant.MachineModel.TREADMILL_GENERIC_HZN
            ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.EVRITIX_GENERIC_FTMS_BIKE -> JrnyAnalyticsConstant.MachineModel.BIKE_GENERIC_BFX
            ProductId.HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_BIKE -> JrnyAnalyticsConstant.MachineModel.BIKE_GENERIC_HZN
            ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL -> JrnyAnalyticsConstant.MachineModel.ELLIPTICAL_GENERIC_BFX
            ProductId.HORIZON_GENERIC_FTMS_ELLIPTICAL -> JrnyAnalyticsConstant.MachineModel.ELLIPTICAL_GENERIC_HZN

            else -> null
        }
    }

    override val connectedProductName: String?
        get() = getConnectedProduct()?.name

    override val connectedModalityName: String?
        get() = getConnectedProduct()?.modality?.name

    /**
     * Only products whose requiresMachineConnection() returns true are reported. Any other product
     * makes both the product name and the modality name null.
     */
    private fun getConnectedProduct(): ProductId? =
        getConnectedMachine()?.productId?.takeIf { it.requiresMachineConnection() }

    /**
     * A console counts as connected only over a non-wired connection. The signal strength and
     * battery level below depend on this check and are null over a wired link.
     */
    override val isConsoleConnected
        get() = connectionManager.isMachineConnected() && !connectionManager.isWiredConnection()

    override val signalStrength
        get() = if (isConsoleConnected) getConnectedMachine()?.rssiStrength else null

    override val deviceBatteryLevel
        get() = if (isConsoleConnected) getConnectedMachine()?.batteryLevel else null

    override val connectedConsoleSdkVersion
        get() = connectionManager.connectedMachine?.consoleVersion

    /**
     * The connecting* properties read currentConnectingMachine instead of connectedMachine, so
     * they describe the machine being connected to and are null when there is none.
     */
    override val connectingConsoleSdkVersion
        get() = connectionManager.currentConnectingMachine?.consoleVersion

    override val connectingFirmwareVersion
        get() = connectionManager.currentConnectingMachine?.apiVersion

    override val connectingProductName
        get() = connectionManager.currentConnectingMachine?.productName

    override val connectingConsoleMacAddress
        get() = connectionManager.currentConnectingMachine?.macAddress
}
