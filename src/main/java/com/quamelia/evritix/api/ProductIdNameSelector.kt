/*
 * Maps a ProductId to its name, typed to suit joinToString's transform.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.enums.ProductId

object ProductIdNameSelector : (ProductId) -> CharSequence {
    override fun invoke(productId: ProductId): CharSequence {
        return productId.name
    }
}
