package com.quamelia.evritix.managers.content.pickerbar

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId

interface PickerBarManager {

    var isDeepLinkModalityChange: Boolean

    fun reloadLastModalityForUser(compatibleProductIds: List<ProductId>)

    fun setActiveModality(mipModality: MipModality, compatibleProductIds: List<ProductId>)

    fun setSelectedModalities(compatibleProductIds: List<ProductId>)

    /**
     * Makes the new product active, rebuilds the offered modalities, then switches to that
     * product's modality.
     */
    fun updateByNewMachineConnection(newProductId: ProductId, compatibleProductIds: List<ProductId>)

}
