/*
 * Builds the list of product IDs the picker can offer by expanding a fixed list of modalities into
 * each modality's supported products. If the connected machine's capabilities turn off
 * showAllModalities, only weights, whole body and the wired product's own modality are kept. With
 * no machine connected, all modalities are kept. Remote config flags then drop two specific
 * consoles. The wired product ID comes from the USB simulator setting when the console is
 * simulated, and from the stored wired product otherwise.
 */
package com.quamelia.evritix.managers.content.product

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper

class CompatibleProductsProvider(
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val settingsManager: SettingsManager,
    private val connectionManager: MachineConnectionWrapper,
) {

    private val wiredProductModalityOrWholeBody: MipModality
        get() {
            val productId = wiredProductId
            // UNKNOWN and null both fall back to WHOLE_BODY, so the filter below always compares
            // against a real modality. For example, a null wired ID leaves only WEIGHTS and
            // WHOLE_BODY.
            if (productId == ProductId.UNKNOWN) return MipModality.WHOLE_BODY

            return productId?.modality ?: MipModality.WHOLE_BODY
        }

    private val wiredProductId: ProductId?
        get() {
            return if (settingsManager.deviceSettings.isConsoleSimulated()) {
                settingsManager.deviceSettings.getUsbSimulator()
            } else {
                settingsManager.deviceSettings.getWiredProductId()
            }
        }

    /**
     * This is true when no machine is connected or the machine reports no capabilities, so the
     * full list is the default.
     */
    private val showAllModalities: Boolean
        get() = connectionManager.connectedMachine?.capabilities?.showAllModalities ?: true

    private val compatibleModalities: List<MipModality>
        get() {
            val options = mutableListOf(
                MipModality.TREADMILL,
                MipModality.BIKE,
                MipModality.UPRIGHT_BIKE,
                MipModality.RECUMBENT_BIKE,
                MipModality.ELLIPTICAL,
                MipModality.MAX_TRAINER,
                MipModality.WEIGHTS,
                MipModality.WHOLE_BODY
            )

            // Both branches keep the order of the list above, and that order sets the order of the
            // product IDs returned below.
            if (showAllModalities) return options

            return options.filter {
                it == MipModality.WEIGHTS || it == MipModality.WHOLE_BODY || it == wiredProductModalityOrWholeBody
            }
        }

    fun getCompatibleProductIds(): List<ProductId> {
        // flatMap keeps each modality's products in order and does not remove duplicates if two
        // modalities list the same product.
        var products = compatibleModalities.flatMap { it.supportedProductsList }

        // The flags are read on every call, so a changed remote value applies the next time the
        // list is built.
        if (!firebaseConfigRepository.isT9Enabled()) {
            products = products.filter { product -> product != ProductId.NLS_BXT9_CONSOLE }
        }

        if (!firebaseConfigRepository.isT101Enabled()) {
            products = products.filter { product -> product != ProductId.HRZ_T101_CONSOLE }
        }

        // Products needing a machine connection are dropped here. The wired product is then
        // appended, unless already present, even if it is unsupported or was filtered above.
        if (!showAllModalities) {
            val enabledProductIds = products.filter {
                it.isSupported && !it.requiresMachineConnection()
            }.toMutableList()
            wiredProductId?.let {
                if (it != ProductId.UNKNOWN && it !in enabledProductIds) {
                    enabledProductIds.add(it)
                }
            }
            return enabledProductIds
        }

        // Keep supported products that are BLE devices or don't need a machine connection
        return products.filter {
            (it.isBleDevice || !it.requiresMachineConnection()) && it.isSupported
        }
    }
}
