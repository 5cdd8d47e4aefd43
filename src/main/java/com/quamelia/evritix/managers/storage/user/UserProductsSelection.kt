/*
 * Chosen gym modalities and gym products, both empty by default.
 */
package com.quamelia.evritix.managers.storage.user

data class UserProductsSelection(
    val gymModalities: List<String> = listOf(),
    val gymProducts: List<String> = listOf()
)
