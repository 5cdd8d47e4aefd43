/*
 * Collects diagnostic data about the app, device, connected machine and user session into
 * SupportDetails records, stores them per user id, and turns them into a plain-text support
 * message that is posted to the backend. saveSupportDetails builds a record from scan data and the
 * stored device user, and getSupportDetailsBy reads it back. messageFromDetails formats a record,
 * or a blank one, with fallbacks from the session store. sendSupportMessage adds the user's text
 * and, on some builds, a serial number before an asynchronous upload. Saving, loading and
 * formatting all refresh the most recent error from device settings, so the error reflects the
 * time of that call.
 */
package com.quamelia.evritix.service.support

import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.DeviceUser
import com.quamelia.evritix.data.IssueType
import com.quamelia.evritix.data.SupportDetails
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.managers.storage.SupportDetailsStorage
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.BuildUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SupportService(
    private val context: Context,
    private val sessionStore: SessionStore,
    private val accessData: AccessData,
    private val settingsManager: SettingsManager,
    private val apiWrapper: ApiWrapper,
    private val appConfigStorage: AppConfigStorage,
    private val supportDetailsStorage: SupportDetailsStorage,
    private val deviceUsersStorage: DeviceUsersStorage,
    private val buildUtils: BuildUtils,
) : ISupportService {
    override val subject: String = "JRNY Support Request"
    /**
     * Read once when the service is constructed, so a later change in app config is not seen by
     * this instance.
     */
    override val email: String = appConfigStorage.getCustomerSupportEmail()

    /**
     * Builds a fresh record for one scan; pairedWith is the just-scanned product name when
     * connected, and otherwise comes from the record already stored for the active user.
     */
    private fun supportDetailsFrom(
        consoleData: ConsoleData,
        deviceUser: DeviceUser?,
        isConnected: Boolean,
        connectedSlot: Int?,
    ): SupportDetails {
        val supportDetails = SupportDetails.newInstance(
            context,
            consoleData,
            deviceUser,
            isUsbBuild = buildUtils.isUsbConnectionTypeBuild
        )
        supportDetails.lastConnectionStatus = if (isConnected) {
            context.getString(R.string.last_connection_status_success)
        } else {
            context.getString(R.string.last_connection_status_failed)
        }
        // The safe call leaves subscriptionStatus null when the session has none, so
        // messageFromDetails can fall back to the session value later.
        supportDetails.subscriptionStatus = sessionStore.subscriptionStatus?.toString()
        supportDetails.connectedSlot = connectedSlot
        // set paired later depending on the isConnected value
        if (isConnected) supportDetails.pairedWith = supportDetails.productName
        else {
            // get when disconnected since when connected we are pairing a new machine and this
            // query will return the wrong value.
            val lastDeviceSupportDetails =
                supportDetailsStorage.getSupportDetailsBy(sessionStore.activeUserId)
            supportDetails.pairedWith = lastDeviceSupportDetails?.pairedWith
        }
        addErrorDataToSupportDetails(supportDetails)
        return supportDetails
    }

    override fun saveSupportDetails(
        scanData: ConsoleData,
        uuid: String?,
        isMachineConnected: Boolean,
        activeIndex: Int?
    ) {
        // A null uuid skips the user lookup, so the record is built without a device user and
        // stored under the null key.
        val user = if (uuid != null) deviceUsersStorage.getCopyOfDeviceUser(uuid) else null
        val supportDetails = supportDetailsFrom(
            scanData,
            user,
            isMachineConnected,
            activeIndex,
        )
        addErrorDataToSupportDetails(supportDetails)
        supportDetailsStorage.saveSupportDetails(supportDetails, uuid)
    }

    override fun getSupportDetailsBy(uuid: String?): SupportDetails? {
        // Returns null when nothing is stored; a found record has its error fields overwritten
        // with the current most recent error before it is returned.
        val details = supportDetailsStorage.getSupportDetailsBy(uuid)
        details?.let { addErrorDataToSupportDetails(it) }
        return details
    }

    override fun messageFromDetails(supportDetails: SupportDetails?, isMachineConnected: Boolean): String {
        // Without a record, a blank one built only from build info is used, so absent fields print
        // N/A or take session values below.
        val info = supportDetails ?: SupportDetails.newInstance(
            isUsbBuild = buildUtils.isUsbConnectionTypeBuild
        )
        val email = if (info.email.isNullOrBlank()) {
            sessionStore.loggedInUserEmailOrEmpty
        } else {
            info.email
        }
        val uuid = if (info.uuid.isNullOrBlank()) {
            sessionStore.activeUserId
        } else {
            info.uuid
        }
        // A stored pairing is shown as-is while connected; while disconnected it is wrapped in the
        // last_machine_not_paired_to string with the name as argument.
        val pairedWithName = if (info.pairedWith == null) "N/A" else {
            if (!isMachineConnected) context.getString(R.string.last_machine_not_paired_to, info.pairedWith)
            else info.pairedWith
        }

        val subscriptionStatus =
            if (info.subscriptionStatus != null) info.subscriptionStatus
            else sessionStore.subscriptionStatus.toString()

        val details =
            "App: ${info.appName}" +
                "\nPlatform: ${info.devicePlatform}" +
                "\nApp Production Version: ${info.appVersion}" +
                "\nBuild: ${info.build}" +
                "\nDevice Model: ${info.device}" +
                "\nDevice Manufacturer: ${info.deviceManufacturer}" +
                "\nOS Version: ${info.osVersion}" +
                "\nLast Machine Connection Status: ${info.lastConnectionStatus ?: "N/A"}" +
                "\nLast Machine Connection Attempt: ${info.lastConnectionDate ?: "N/A"}" +
                "\nPaired With: $pairedWithName" +
                "\nManufacturer: ${info.manufacturer ?: "N/A"}" +
                "\nProduct Model: ${info.productName ?: "N/A"}" +
                "\nFirmware Model: ${info.firmwareVersion ?: "N/A"}" +
                "\nConsole API Version: ${info.consoleVersion ?: "N/A"}" +
                "\nMac Address: ${info.macAddress ?: "N/A"}" +
                "\nSubscription Status: $subscriptionStatus" +
                "\nSubscription Action: ${accessData.subscriptionAction}" +
                "\nUser's Email: $email" +
                "\nUser's UUID: $uuid" +
                "\n"

        val connectedSlot = info.connectedSlot
        // connectedSlot is zero-based and only values below 4 produce a line, e.g. slot 2 prints
        // Paired On Slot: 3, while slot 4 or higher adds nothing.
        val slotInfo =
            if (connectedSlot != null && connectedSlot+1 < 5) {
                "Paired On Slot: ${connectedSlot + 1}\n"
            } else {
                ""
            }

        // This writes into info itself, so a record passed in by the caller is changed as a side
        // effect.
        addErrorDataToSupportDetails(supportDetails = info)
        val errorData = "Last Error: ${info.mostRecentErrorCode} " +
                "(${info.mostRecentErrorDate})" +
                "\n"
        return details + slotInfo + errorData
    }

    private fun addErrorDataToSupportDetails(supportDetails: SupportDetails) {
        // Overwrites both fields with whatever device settings currently report, replacing any
        // error data the record already held.
        with (settingsManager.deviceSettings.getMostRecentSupportError()) {
            supportDetails.mostRecentErrorCode = code
            supportDetails.mostRecentErrorDate = date
        }
    }

    override fun sendSupportMessage(message: String?, supportDetails: String, serialNumber: String?) {
        var fullBody =
            "${context.getString(R.string.message)}: $message" +
                    "\n" +
                    supportDetails
        // The serial line is added only for builds whose feature capabilities support serial
        // numbers; a null serial prints N/A.
        if (buildUtils.buildFeatureCapabilities.supportsSerialNumbers) {
            fullBody += context.getString(R.string.console_serial_number) + ":" +
                    "  ${if (serialNumber == null) "N/A" else serialNumber}" +
                    "\n"
        }

        saveSupportMessage(fullBody)
    }

    private fun saveSupportMessage(fullBody: String) {
        // Fire-and-forget: the upload runs on the IO scheduler, a failure is only logged, and the
        // returned Disposable is dropped, so callers get no result or way to cancel.
        apiWrapper.saveSupportMessage(IssueType.SUPPORT, fullBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Timber.e(it, "saveSuppportMessage") }
            .doOnComplete { Timber.d("Successfully saved user support message") }
            .subscribe()
    }
}
