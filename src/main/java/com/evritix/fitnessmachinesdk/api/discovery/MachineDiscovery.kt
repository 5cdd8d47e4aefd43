package com.evritix.fitnessmachinesdk.api.discovery

import com.evritix.fitnessmachinesdk.api.communication.CommType
import com.evritix.fitnessmachinesdk.api.discovery.ble.BleManufacturer
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.BleServiceUUID
import com.evritix.fitnessmachinesdk.data.scan.ScanResult
import com.evritix.fitnessmachinesdk.data.scan.ble.BleScanResult
import com.evritix.fitnessmachinesdk.domain.discovery.DiscoveryService
import com.evritix.fitnessmachinesdk.domain.discovery.ProductIdMapper
import com.evritix.fitnessmachinesdk.integration.serviceFactories
import kotlinx.uuid.UUID
import org.lighthousegames.logging.logging

/**
 * Interface for the public clients of the SDK to allow discovery, or
 * scanning, for machines that are available to connect to.
 */
class MachineDiscovery(private val discoverer: DiscoveryService) {

    /**
     * Listeners are only ever added; dispose() detaches from the service but leaves these lists
     * intact.
     */
    private val discoveryListeners = mutableListOf<(DiscoveryResult) -> Unit>()
    private val errorListeners = mutableListOf<(Int) -> Unit>()
    private var spoofedProductsMap: Map<ProductId, ProductId> = emptyMap()

    /**
     * Maps internal scan results to public [DiscoveryResult]s, applying any product id spoofing,
     * and forwards them to the registered listeners.
     */
    private val onDiscovery: (ScanResult) -> Unit = { result ->
        val (rssi, adName) = if (result is BleScanResult) {
            // Only BLE results carry signal strength and an advertised name.
            result.rssiStrength to result.adName
        } else {
            // Non-BLE results report rssi 1 and an empty name.
            1 to ""
        }
        var name = adName
        val productId = spoofProductId(ProductId.fromInternalId(result.productId.id))
        if (productId.id != result.productId.id) {
            val spoofedName = spoofName(productId)
            logging().d {
                "product id (${result.productId} -> $productId) and advertised name ($adName -> $spoofedName) spoofed"
            }
            // The reported name is the target product's advertised name with "_SPOOF" appended.
            name = spoofedName
        }
        val discoveryResult = DiscoveryResult(
            result.modality,
            productId.id,
            result.address,
            rssi,
            result.manufacturer,
            name,
            ConnectableState.fromInternalName(result.connectableState.name),
            CommType.fromInternalName(result.commType.name),
            result.scanReceivedTime
        )
        logging().d { "discovery result = $discoveryResult" }
        discoveryListeners.forEach { it(discoveryResult) }
    }

    /**
     * Callbacks are held as values so the same instances can be removed in dispose().
     */
    private val onError: (Int) -> Unit = { error ->
        errorListeners.forEach { it(error) }
    }

    /**
     * This must stay below onDiscovery and onError, because initializers run in textual order and
     * they would still be unset above.
     */
    init {
        discoverer.registerCallback(onDiscovery)
        discoverer.registerErrorCallback(onError)
    }

    private fun spoofName(productId: ProductId): String =
        ProductIdMapper.toAdvertisedName(productId.id) + "_SPOOF"

    private fun spoofProductId(productId: ProductId): ProductId =
        spoofedProductsMap[productId] ?: productId

    /**
     * Starts a scan with the provided filter to allow the SDK to search for matching
     * accessible devices.
     */
    fun discover(
        filterConfig: FilterConfig? = FilterConfig.Builder()
            .setManufacturers(DEFAULT_MANUFACTURER_NAMES)
            .setServices(DEFAULT_BLE_SERVICE_UUIDS)
            .setCommType(CommType.BLE)
            .build(),
        spoofedProductsIds: Map<ProductId, ProductId> = emptyMap()
    ) {
        // Each call replaces the map, so calling without one turns spoofing off. Results delivered
        // later use whichever map is current.
        spoofedProductsMap = spoofedProductsIds
        // An explicit null gives an unfiltered builder config, not the BLE default above.
        val config = filterConfig ?: FilterConfig.Builder().build()
        discoverer.discover(config.toDiscoveryFilter())
    }

    /**
     * Terminates any active scan.
     */
    fun stopDiscovery() {
        discoverer.stopDiscovery()
    }

    /**
     * Disposes this object.
     */
    fun dispose() {
        // Registered listeners are not cleared, so a disposed instance simply stops receiving
        // events.
        discoverer.removeCallback(onDiscovery)
        discoverer.removeErrorCallback(onError)
    }

    /**
     * Registers a [callback] to be notified when scan results are produced.
     */
    fun registerDiscoveryCallback(callback: (DiscoveryResult) -> Unit): Boolean =
        discoveryListeners.add(callback)

    /**
     * Registers a [callback] to be notified when a scan could not be started.
     *
     * @see com.evritix.fitnessmachinesdk.api.discovery.ble.BleDiscoveryError
     *
     * @param callback callback to be notified of errors from starting a scan
     * @return true if the callback was successfully added
     */
    fun registerDiscoveryFailedCallback(callback: (Int) -> Unit): Boolean =
        errorListeners.add(callback)

    companion object {

        // Manufacturers are matched by enum name strings.
        val DEFAULT_MANUFACTURER_NAMES: List<String> = listOf(
            BleManufacturer.NAUTILUS.name,
            BleManufacturer.JOHNSON_HEALTH_TECH.name
        )

        val DEFAULT_BLE_SERVICE_UUIDS: List<UUID> = listOf(BleServiceUUID.FITNESS_MACHINE.uuid)

        /**
         * Creates an instance of [MachineDiscovery] with the required services.
         *
         * @param callback will be triggered with [DiscoveryResult]s and/or a specific error code if provided
         */
        fun create(callback: DiscoveryCallback): MachineDiscovery {
            val discovery = create()
            // Adapts the DiscoveryCallback interface to the two listener lists.
            discovery.registerDiscoveryCallback(callback::onDiscovery)
            discovery.registerDiscoveryFailedCallback(callback::onDiscoveryFailed)
            return discovery
        }

        /**
         * Creates an instance of [MachineDiscovery] with the required services.
         */
        fun create(): MachineDiscovery {
            // Lists the registered service types to help diagnose the exception below.
            logging().d { serviceFactories.keys.toString() }
            val factory = serviceFactories[DiscoveryService::class]
                ?: throw IllegalArgumentException("Unregistered service ${DiscoveryService::class} requested!")
            // The cast relies on the factory registered under DiscoveryService producing one.
            val service = factory() as DiscoveryService
            return MachineDiscovery(service)
        }
    }
}
