package com.evritix.fitnessmachinesdk.domain.discovery

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.BleServiceUUID
import com.evritix.fitnessmachinesdk.data.scan.ScanCallback
import com.evritix.fitnessmachinesdk.data.scan.ScanResult
import com.evritix.fitnessmachinesdk.data.scan.Scanner
import com.evritix.fitnessmachinesdk.data.scan.ScannerFactory
import com.evritix.fitnessmachinesdk.data.scan.ble.BleScanResult
import org.lighthousegames.logging.logging

/**
 * DiscoveryService
 *
 * This service discovers devices through the scanner registered for the filter's communication type.
 * To initiate a search for devices, call discover().
 * To obtain the devices that have been found, provide a callback function through registerCallback().
 * To stop searching for devices, call stopDiscovery().
 */
class DiscoveryService internal constructor(
    private val scannerFactories: Map<CommType, ScannerFactory>
) {

    private val log = logging()

    /**
     * Mutable List of callback functions.
     */
    private val callbacks = mutableListOf<Function1<ScanResult, Unit>>()

    /**
     * Mutable List of error callback functions.
     */
    private val errorCallbacks = mutableListOf<Function1<Int, Unit>>()
    private var discoveryFilter: DiscoveryFilter? = null
    private var scanner: Scanner? = null

    /**
     * SDK implementation of Scan Callback for creating implementation of Scanner.
     */
    private val scanCallback: ScanCallback = object : ScanCallback {
        /**
         * On a scan result matching the discovery filter, invoke callbacks.
         */
        override fun onScanResult(scanResult: ScanResult) {
            val filter = discoveryFilter
            log.d { "scan result = $scanResult (${scanResult::class})" }
            // With no filter set, every scan result is passed on to the callbacks.
            if (filter != null && !filter.compare(scanResult)) {
                log.d { "scan filter does not match" }
                return
            } else {
                log.d { "Service Names: ${getServiceNames(scanResult)}" }
            }

            // Callbacks run in registration order. The list allows duplicates, so a callback
            // registered twice runs twice and must be removed twice.
            callbacks.forEach { it.invoke(scanResult) }
        }

        override fun onScanFailed(errorCode: Int) {
            errorCallbacks.forEach { it.invoke(errorCode) }
        }
    }


    /**
     * Implementation to register callbacks
     *
     * Var [callback] - is the function callback
     *
     * Return Boolean true when succeeded, false otherwise.
     */
    internal fun registerCallback(callback: Function1<ScanResult, Unit>): Boolean =
        callbacks.add(callback)


    internal fun registerErrorCallback(callback: Function1<Int, Unit>): Boolean =
        errorCallbacks.add(callback)

    /**
     * Implementation to remove callbacks
     *
     * Var [callback] - is the function callback
     *
     * Return Boolean true when succeeded, false otherwise.
     */
    internal fun removeCallback(callback: Function1<ScanResult, Unit>): Boolean =
        callbacks.remove(callback)

    internal fun removeErrorCallback(callback: Function1<Int, Unit>): Boolean =
        errorCallbacks.remove(callback)

    /**
     * Implementation to remove callbacks on Disposal
     */
    fun dispose() {
        // Only the callbacks are dropped. A running scan keeps going until stopDiscovery() is
        // called.
        callbacks.clear()
        errorCallbacks.clear()
    }

    /**
     * Implementation to scan
     */
    internal fun discover(discoveryFilter: DiscoveryFilter) {
        // Only one scan runs at a time. A call made while scanning is ignored, and its filter is
        // not applied.
        if (scanner != null) return
        // The filter is stored before the factory lookup, so it stays set even when no factory
        // matches.
        this.discoveryFilter = discoveryFilter
        scannerFactories[discoveryFilter.commType]?.run {
            val scanner = newInstance(scanCallback, false)
            scanner.scan()
            // The scanner is stored only after scan() returns. Results delivered during scan() are
            // already checked against the new filter.
            this@DiscoveryService.scanner = scanner
        } ?: run {
            log.e { "No valid scanner factory found for communication type ${discoveryFilter.commType}" }
            // Error code 1 goes to the error callbacks. The scanner stays null, so discover() can
            // be called again.
            scanCallback.onScanFailed(1)
        }
    }

    /**
     * Implementation to stop the scan
     */
    internal fun stopDiscovery() {
        scanner?.stopScan()
        // Clearing the scanner lets the next discover() start a new scan. The last filter is kept
        // until then.
        scanner = null
    }

    private fun getServiceNames(scanResult: ScanResult) =
        if (scanResult is BleScanResult) {
            // Service ids missing from BleServiceUUID.byId map to a null description.
            scanResult.services.associateWith { BleServiceUUID.byId[it]?.description }
        } else emptyMap()
}
