/*
 * Turns a public FilterConfig into the domain DiscoveryFilter used for scanning. The subclass is
 * picked from the comm type and whether services are set.
 */
@file:JvmName("MachineDiscoveryKt")

package com.evritix.fitnessmachinesdk.api.discovery

import com.evritix.fitnessmachinesdk.api.communication.CommType
import com.evritix.fitnessmachinesdk.domain.discovery.BleDiscoveryFilter
import com.evritix.fitnessmachinesdk.domain.discovery.DiscoveryFilter
import com.evritix.fitnessmachinesdk.domain.discovery.SocketDiscoveryFilter

internal fun FilterConfig.toDiscoveryFilter(): DiscoveryFilter {
    // SOCKET is checked first, so a socket config that also lists services still gives a
    // SocketDiscoveryFilter and drops the services. With no comm type, services alone pick BLE.
    return when {
        (CommType.SOCKET == commType) -> SocketDiscoveryFilter(
            this.manufacturers,
            this.address
        )
        ((CommType.BLE == commType) || services != null) -> BleDiscoveryFilter(
            this.manufacturers,
            this.address,
            this.services
        )
        else -> DiscoveryFilter(
            this.manufacturers,
            this.address
        )
    }
}
