package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.scan.ScanResult

import org.lighthousegames.logging.logging

/**
 * A DiscoveryFilter provides a discovery interface with a way to apply a way to filter scan results.
 * @property commType the type of connection (BLE, Wifi, etc)
 * @property manufacturers manufacturer names, any of which may match the scan result
 */
open class DiscoveryFilter(
    protected val manufacturers: List<String> = listOf(),
    protected val address: String? = null,
    val commType: CommType = CommType.UNKNOWN,
) : Filter {
    /**
     * A criterion left empty, null or UNKNOWN matches anything. Every criterion that is set must
     * match.
     */
    override fun compare(scanData: ScanResult): Boolean {
        val connectionMatches = if (commType == CommType.UNKNOWN) true else compareCommType(scanData.commType)
        val manufacturersNameMatch = if (manufacturers.isNullOrEmpty()) true else compareMfgName(scanData.manufacturer)
        val addressMatch = if (address.isNullOrEmpty()) true else compareAddress(scanData.address)

        logging("DiscoveryFilter").d { "mfg match = $manufacturersNameMatch\naddress match = $addressMatch" }
        return connectionMatches && manufacturersNameMatch && addressMatch
    }

    override fun toString(): String = "commType: $commType, manufacturers: $manufacturers, address: $address"

    private fun compareCommType(commType: CommType): Boolean {
        logging("DiscoveryFilter").d { "comparing scan result comm type ($commType) with filter comm type (${this.commType})" }
        return commType == this.commType
    }

    private fun compareMfgName(manufacturerName: String): Boolean {
        logging("DiscoveryFilter").d { "comparing scan result mfg name ($manufacturerName) with filter mfg names ($manufacturers)" }
        // Exact, case-sensitive match against any one of the listed names.
        return manufacturers.contains(manufacturerName)
    }

    private fun compareAddress(address: String?): Boolean {
        if (this.address == null) return true
        // Compared ignoring case. A null scan address never matches a set filter address.
        return address.equals(this.address, true)
    }
}
