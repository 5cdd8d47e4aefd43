/*
 * Serializable holder for ProductId values, empty by default.
 */
package com.quamelia.evritix.ui.model

import com.quamelia.evritix.data.enums.ProductId
import java.io.Serializable

class ProductsList(val products: List<ProductId> = listOf()) : Serializable
