/*
 * Builds a DiscoveryFilter fixed to CommType.SOCKET, passing manufacturers and an optional address
 * through unchanged.
 */
package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.communication.CommType

class SocketDiscoveryFilter(
    manufacturers: List<String> = listOf(),
    address: String? = null
) : DiscoveryFilter(manufacturers, address, CommType.SOCKET)
