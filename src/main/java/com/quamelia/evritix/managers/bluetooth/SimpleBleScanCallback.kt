/*
 * Adapts Android's BLE ScanCallback to two lambdas: a predicate that filters scan results and an
 * action that receives the filtered list.
 */
package com.quamelia.evritix.managers.bluetooth

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import timber.log.Timber

class SimpleBleScanCallback(
    private val isValidResult: (device: ScanResult) -> Boolean,
    private val scanResultAction:  (results: List<ScanResult>) -> Unit
) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // A single result is wrapped in a one-element list so that both delivery paths share the
        // same filter and action. The action may therefore receive an empty list.
        onBatchScanResults(listOf(result))
    }

    override fun onBatchScanResults(results: List<ScanResult>) {
        val filteredResults = results.filterNotNull().filter(isValidResult)
        scanResultAction.invoke(filteredResults)
    }

    override fun onScanFailed(errorCode: Int) {
        // Only these four codes are logged, at debug level. Any other code is ignored, and no
        // failure is passed on to the caller.
        when (errorCode) {
            SCAN_FAILED_ALREADY_STARTED,
            SCAN_FAILED_APPLICATION_REGISTRATION_FAILED,
            SCAN_FAILED_FEATURE_UNSUPPORTED,
            SCAN_FAILED_INTERNAL_ERROR -> Timber.d("onScanFailed() with error code: $errorCode")
            else -> {}
        }
    }
}
