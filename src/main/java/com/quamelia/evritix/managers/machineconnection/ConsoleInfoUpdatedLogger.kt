/*
 * Debug-logs the firmware version from an updated ConsoleSystemInfo, with a message tying the
 * update to booting into the golden image.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.ConsoleSystemInfo

import timber.log.Timber

internal object ConsoleInfoUpdatedLogger : (ConsoleSystemInfo) -> Unit {
    override fun invoke(updatedInfo: ConsoleSystemInfo) {
        Timber.d("console info updated after booting to golden image: ${updatedInfo.firmwareVersion}")
    }
}
