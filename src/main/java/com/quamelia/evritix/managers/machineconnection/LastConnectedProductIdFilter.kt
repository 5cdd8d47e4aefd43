/*
 * Checks a stored last-connected product id and falls back to the manager's default id for the
 * optional modality when the stored id cannot be used.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.util.isDevelopmentBuild

internal class LastConnectedProductIdFilter(
    private val modalityFilter: MipModality?,
    private val manager: MachineConnectionManager
) : (String) -> String {

    override fun invoke(productId: String): String {
        // Falls back when the id is empty, when it maps to a modality other than a non-null
        // filter, or when it fails validation outside development builds; && binds tighter than
        // ||, so these three cases are tested separately.
        return if (productId.isEmpty() ||
            modalityFilter != null && ProductId.productIdStringToType(productId).modality != modalityFilter ||
            !ProductId.isValidProductIdString(productId) && !isDevelopmentBuild()
        ) {
            manager.getDefaultProductId(modalityFilter).toString()
        } else {
            productId
        }
    }
}
