/*
 * Extends the read-only picker bar store with setters for the active product, last connected
 * product, active modality, selectable modalities and the last-modality-initialised signal.
 */
package com.quamelia.evritix.managers.content.pickerbar

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId

interface MutablePickerBarDataStore : PickerBarDataStore {

    fun initialiseLastModality()

    fun setLastConnectedProduct(newProductId: ProductId?)

    fun setModality(mipModality: MipModality)

    fun setProductId(productId: ProductId?)

    fun setSelectedModalities(modalitiesFromCompatibleProductIds: List<MipModality>)

}
