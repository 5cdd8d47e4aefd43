/*
 * Maps a scan result to its MAC address string.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.einstein.MIP2.Scanner.ScanData

object ScanDataMacAddress: (ScanData) -> String {
    override fun invoke(scanData: ScanData): String = scanData.macAddress
}
