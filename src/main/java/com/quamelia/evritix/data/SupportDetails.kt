/*
 * Builds and stores a snapshot of app, phone, console and user details as a Realm object keyed by
 * the user's uuid. The companion's newInstance is the way in: it sets fixed app and console
 * values, then phone fields from android.os.Build, then console fields only when scan data is
 * given, and user identity only when user details are given. Context is optional; without it the
 * console manufacturer becomes an empty string and no connectivity suffix is added.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.os.Build
import com.evritix.fitnessmachinesdk.Platform
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.getUserStringId
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.Locale

/**
 * Realm needs the class open and every constructor argument defaulted so it can be built with no
 * arguments.
 */
open class SupportDetails(
    @PrimaryKey
    var uuid: String? = "",
    var email: String? = "",
    var subscriptionStatus: String? = null,
    var appName: String = "",
    var devicePlatform: String = "",
    var appVersion: String = "",
    var build: Int = 0,
    var device: String = "",
    var deviceManufacturer: String = "",
    var osVersion: String = "",
    var firmwareVersion: String? = null,
    var consoleVersion: String? = null,
    var fitnessMachineVersion: String? = null,
    var manufacturer: String? = null,
    var productName: String? = null,
    var pairedWith: String? = null,
    var lastConnectionStatus: String? = null,
    var connectedSlot: Int? = null,
    var lastConnectionDate: Date? = null,
    var macAddress: String? = null,
    var mostRecentErrorCode: String? = null,
    var mostRecentErrorDate: String? = null,
): RealmObject() {

    companion object {
        /**
         * These must match the property names uuid and email when used as field names in Realm
         * queries.
         */
        const val primaryKey = "uuid"
        const val emailKey = "email"

        /**
         * Only isUsbBuild is required; with the rest null the result has just app and phone
         * fields, an empty uuid and email, and a null slot.
         */
        fun newInstance(
            context: Context? = null,
            scanData: ConsoleData? = null,
            userDetails: DeviceUser? = null,
            userSlot: Int? = null,
            isUsbBuild: Boolean
        ): SupportDetails {
            val details = SupportDetails()
            details.appName = "JRNY"
            details.devicePlatform = "Android"
            details.appVersion = "1.8.1"
            details.build = 1789365792
            // Capitalises the brand's first letter, e.g. samsung becomes Samsung; an empty brand
            // stays empty, so device then starts with a space.
            with(android.os.Build.BRAND){
                details.device = if (isNotEmpty()) replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                } else this
            }
            details.device = "${details.device} ${android.os.Build.MODEL}"
            // USB builds report a string resource, empty without context; others report the maker
            // uppercased in the default locale.
            details.deviceManufacturer = if (isUsbBuild) context?.getString(R.string.nautilus) ?: "" else Build.MANUFACTURER.uppercase(
                Locale.getDefault()
            )
            details.osVersion = Build.VERSION.RELEASE
            details.consoleVersion = "5.4.13"
            details.fitnessMachineVersion = Platform().version
            if (scanData != null) {
                details.lastConnectionDate = scanData.scanReceivedTime
                details.manufacturer = context?.getString(scanData.manufacturerId.getUserStringId()) ?: ""
                // Generic product ids take a localized generic name, which is null without
                // context.
                details.productName = if (scanData.productId.isHorizonGeneric || scanData.productId.isBXFGeneric) {
                    context?.getString(scanData.productId.genericProductName)
                } else {
                    scanData.productName
                }
                context?.let { scanData.getConnectivitySourcePrefix(it) }?.let {
                    if (it.isNotEmpty()) {
                        details.productName += " ($it)"
                    }
                }

                details.macAddress = scanData.macAddress
                details.firmwareVersion = scanData.apiVersion
                // This keeps the raw scanned name, without the generic name or suffix given to
                // productName.
                details.pairedWith = scanData.productName
            }
            // This is set even with no scan data.
            details.connectedSlot = userSlot
            if (userDetails != null) {
                details.uuid = userDetails.userId
                details.email = userDetails.userEmail
            }

            return details
        }
    }

}
