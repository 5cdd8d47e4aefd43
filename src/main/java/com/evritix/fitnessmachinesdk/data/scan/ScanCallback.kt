/*
 * Listener interface that scanners notify with each result or failure code.
 */
package com.evritix.fitnessmachinesdk.data.scan

interface ScanCallback {
    fun onScanResult(scanResult: ScanResult)

    fun onScanFailed(errorCode: Int)
}
