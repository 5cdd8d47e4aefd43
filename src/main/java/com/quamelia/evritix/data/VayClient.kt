/*
 * Mutable client record with an optional numeric id and name.
 */
package com.quamelia.evritix.data

data class VayClient(
    var id: Int? = null,
    var name: String? = null
)
