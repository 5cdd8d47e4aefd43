package com.quamelia.evritix.data

/**
 * The client application named in a Vay exercise's metadata.
 */
data class Application(
    var name: String? = null,
    var version: String? = null
)
