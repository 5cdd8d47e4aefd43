/*
 * Predicate that accepts a scanned console only when its MAC address matches exactly and its
 * connectable state is NLS_CON_READY.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ConnectableState

class MacAddressReadyFilter(private val macAddress: String) : (ConsoleData) -> Boolean {
    override fun invoke(consoleData: ConsoleData): Boolean =
         consoleData.macAddress == macAddress && consoleData.connectableState == ConnectableState.NLS_CON_READY
}
