/*
 * Mutable equipment description whose settings default to a fresh WeightSettings instead of null.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.ProductId

data class EquipmentMetadata(

        var type: String? = null,
        var productName: String? = null,
        var productId: ProductId? = null,
        var settings: WeightSettings? = WeightSettings(),
)
