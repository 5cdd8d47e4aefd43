/*
 * Runs an Android BLE scan and turns each platform result into a BleScanResult that is pushed to
 * every registered listener. The platform callback drops records that lack a scan record, a
 * service UUID list or a device name. It reads fitness-machine service data for the modality and
 * takes the manufacturer and connectable state from the first manufacturer-specific entry. It then
 * applies product-ID rules before delivery. scan and stopScan share one callback object held in a
 * field, and the companion builds a scanner with a listener already registered.
 */
package com.evritix.fitnessmachinesdk.data.scan.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.util.SparseArray

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.ProductId
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ServiceAdvertisingData
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ServiceAdvertisingSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.BleServiceUUID
import com.evritix.fitnessmachinesdk.data.connection.ConnectableState
import com.evritix.fitnessmachinesdk.data.scan.Scanner
import com.evritix.fitnessmachinesdk.data.scan.ScannerFactory

import kotlinx.uuid.UUID
import kotlinx.uuid.toKotlinUUID

class BleScanner(simulator: Boolean = false) : Scanner(simulator) {

    /**
     * Resolved on the first call to scan or stopScan, not at construction.
     */
    private val leScanner: BluetoothLeScanner by lazy { BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner }
    private val leScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Results missing any of these fields are logged and dropped without notifying
            // listeners.
            if (isScanResultNull(result)) {
                log.d { "scan result is null" }
            } else {
                val scanRecord: ScanRecord? = result.scanRecord
                val services = ArrayList<UUID>()
                // The null check above guarantees that scanRecord and its service list exist here.
                // Each platform UUID is converted through its string form.
                scanRecord!!.serviceUuids.forEach {
                    val uuidKotlin = UUID(it.toString())
                    services.add(uuidKotlin)
                }
                // Stays false with UNKNOWN modality when no fitness machine service data is
                // advertised. serviceData is keyed by UUID, so at most one entry matches.
                var advertisingData = ServiceAdvertisingData(false, Modality.UNKNOWN)
                scanRecord.serviceData.forEach {
                    if (BleServiceUUID.FITNESS_MACHINE.uuid == it.key.uuid.toKotlinUUID()) {
                        advertisingData = ServiceAdvertisingSerializer(it.value).data
                    }
                }

                val manufacturerData = scanRecord.manufacturerSpecificData!!
                // Both values come only from the first manufacturer-specific entry. With no
                // entries, the ID is null and the state falls back to ready.
                var manufacturerId: Int? = getManufacturerId(manufacturerData)
                var connectableState =
                    Scanner.getConnectableState(getConnectableStateData(manufacturerData))

                // The blacklist check returns before any listener is called, so blacklisted
                // products are never reported.
                val productId = ProductId.fromAdvertisedName(result.device.name)
                if (productId.isBlacklisted) {
                    log.d { "Blacklisted product found (${productId.name})- ignoring" }
                    return
                }

                // For recognized names, a missing manufacturer ID becomes 0x07C4, and any
                // advertised connectable state is replaced with ready.
                if (ProductId.isRecognizedDevice(result.device.name)) {
                    // Recognized devices without manufacturer data default to the JHT manufacturer ID
                    if (manufacturerId == null) {
                        manufacturerId = BleManufacturer.JOHNSON_HEALTH_TECH.id
                    }
                    // Recognized devices are always treated as ready
                    connectableState = ConnectableState.NLS_CON_READY
                }

                // A null ID, or one outside the three known IDs, yields the name "Unknown".
                val manufacturer = BleManufacturer.getManufacturer(manufacturerId ?: BleManufacturer.UNKNOWN.id)

                // Only the manufacturer name is stored in the result; the numeric ID is not kept.
                val scanResult = BleScanResult(
                    advertisingData.modality,
                    productId,
                    result.device.address,
                    manufacturer.name,
                    result.rssi,
                    result.device.name,
                    connectableState,
                    services,
                    CommType.BLE
                )
                // Listeners run synchronously inside this platform callback, in registration
                // order.
                listeners.forEach {
                    it.onScanResult(scanResult)
                }
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)

        }

        // The platform error code is passed unchanged to every listener.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            listeners.forEach {
                it.onScanFailed(errorCode)
            }

        }

        private fun isScanResultNull(result: ScanResult): Boolean {
            return result.scanRecord == null || result.scanRecord?.serviceUuids == null || result.device.name == null
        }

        // SparseArray keeps its keys sorted, so index 0 is the entry with the smallest
        // manufacturer ID; for example, 0x00F4 comes before 0x07C4.
        private fun getConnectableStateData(manufacturerSpecificData: SparseArray<ByteArray>): ByteArray? {
            return if (manufacturerSpecificData.size() > 0) manufacturerSpecificData.valueAt(0) else null
        }

        private fun getManufacturerId(manufacturerSpecificData: SparseArray<ByteArray>): Int? {
            return if (manufacturerSpecificData.size() > 0) manufacturerSpecificData.keyAt(0) else null
        }
    }

    /**
     * No filters are passed, so every advertising device reaches the callback. setLegacy(false)
     * also admits extended advertisements, and sticky matching reports a device only after
     * stronger or repeated sightings.
     */
    override fun scan() {
        val settings = ScanSettings.Builder()
            .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
            .setLegacy(false)
            .build()
        log.d { "Starting ble scan" }
        leScanner.startScan(null, settings, leScanCallback)
    }

    /**
     * Needs the same callback instance that was given to startScan, and the shared field provides
     * it.
     */
    override fun stopScan() {
        leScanner.stopScan(leScanCallback)
    }

    companion object : ScannerFactory {
        override fun newInstance(
            callback: com.evritix.fitnessmachinesdk.data.scan.ScanCallback,
            simulator: Boolean
        ): BleScanner {
            // The callback is registered before the scanner is returned, so it receives results as
            // soon as scan is called.
            val bleScanner = BleScanner(simulator)
            bleScanner.registerCallback(callback)
            return bleScanner
        }
    }

}
