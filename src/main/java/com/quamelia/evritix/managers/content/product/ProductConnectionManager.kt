/*
 * Connects the picker bar to the compatible-products provider. Every method that needs the allowed
 * products recomputes them through the provider at call time and passes them to the picker bar
 * manager. It also records the last connected product, and sets the route auto-adjust value when
 * that product differs from the active one. A deep-link flag kept on the picker bar manager blocks
 * updates from new machine connections.
 */
package com.quamelia.evritix.managers.content.product

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManager
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore

class ProductConnectionManager(
    private val pickerBarManager: PickerBarManager,
    private val pickerBarDataStore: MutablePickerBarDataStore,
    private val autoAdjustRoutesStore: AutoAdjustRoutesStore,
    private val compatibleProductsProvider: CompatibleProductsProvider
) {

    /**
     * This is a getter, not a cached value, so each access runs the provider again against current
     * settings and connection state.
     */
    private val compatibleProductIds: List<ProductId>
        get() = compatibleProductsProvider.getCompatibleProductIds()

    fun refreshProductSelections() {
        pickerBarManager.setSelectedModalities(compatibleProductIds)
    }

    fun updateActiveProductIdToNewMachineConnection(newProductId: ProductId) {
        // While a deep-link modality change is flagged, the picker bar is not updated for the new
        // machine.
        if (!pickerBarManager.isDeepLinkModalityChange) {
            pickerBarManager.updateByNewMachineConnection(newProductId, compatibleProductIds)
        }
    }

    fun reloadLastModalityForUser() {
        // Selections are reset first, and the product list is then computed again for the reload.
        refreshProductSelections()
        pickerBarManager.reloadLastModalityForUser(compatibleProductIds)
    }

    fun setDeepLinkModalityChange(isDeepLinkModality: Boolean) {
        pickerBarManager.isDeepLinkModalityChange = isDeepLinkModality
    }

    fun getDeepLinkModalityChange(): Boolean {
        return pickerBarManager.isDeepLinkModalityChange
    }

    fun setActiveModality(mipModality: MipModality) {
        pickerBarManager.setActiveModality(mipModality, compatibleProductIds)
    }

    fun setLastConnectedProduct(newProductId: ProductId?) {
        // The comparison reads activeProductId before the store is updated. For example,
        // connecting the product that is already active passes false.
        autoAdjustRoutesStore.updateValue(pickerBarDataStore.activeProductId != newProductId)
        pickerBarDataStore.setLastConnectedProduct(newProductId)
    }

    fun clearConnectedMachine() {
        // This has the same effect as refreshProductSelections.
        pickerBarManager.setSelectedModalities(compatibleProductIds)
    }
}
