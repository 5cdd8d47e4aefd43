/*
 * Passes each non-null scan result to the service's scan debouncer. A failed scan is only logged
 * with its error code.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.einstein.MIP2.Scanner.NlsScanCallback
import com.quamelia.einstein.MIP2.Scanner.ScanData
import timber.log.Timber

class ScanForDevicesCallback(private val service: ConsoleAPIService) : NlsScanCallback() {
    override fun onScanResult(scanData: ScanData?) {
        scanData?.run { service.scanDebouncer.onDeviceFound(this) }
    }

    /**
     * A failed scan emits nothing and is not retried here.
     */
    override fun onScanFailed(errorCode: Int) {
        Timber.d("Scan failed with error code $errorCode")
    }
}
