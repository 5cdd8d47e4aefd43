/*
 * Converts a product id string to its ProductId type and passes the result to the completion
 * callback.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.enums.ProductId

private class ProductIdResolver(
    private val doCompleteWithProduct: (ProductId)-> Unit
) : (String) -> Unit {

    override fun invoke(productId: String) {
        doCompleteWithProduct(ProductId.productIdStringToType(productId))
    }

}
