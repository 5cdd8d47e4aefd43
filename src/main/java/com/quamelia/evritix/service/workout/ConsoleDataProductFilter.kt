/*
 * Predicate that keeps console data whose product id is in the given list; an empty list rejects
 * everything.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ProductId

class ConsoleDataProductFilter(private val productIds: List<ProductId>) : (ConsoleData) -> Boolean {
    override fun invoke(consoleData: ConsoleData) = productIds.contains(consoleData.productId)
}
