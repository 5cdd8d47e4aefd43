package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.scan.ScanResult

/**
 * Base interface for filters
 *
 * Filters are intended to be used to filter out unmatched
 * scan results.
 */
interface Filter {

    /**
     * Interface method to compare results.
     */
    fun compare(scanData: ScanResult): Boolean
}
