/*
 * Holds the criteria used to find a machine (address, service UUIDs, manufacturers and
 * communication type) plus a builder that fills them. Fields never set stay null, an empty list or
 * CommType.UNKNOWN.
 */
package com.evritix.fitnessmachinesdk.api.discovery

import com.evritix.fitnessmachinesdk.api.communication.CommType
import kotlinx.uuid.UUID

/**
 * Defines the filtration parameters used by the SDK to find the machine.
 */
open class FilterConfig {
    var address: String? = null
    var services: List<UUID>? = null
    var manufacturers: List<String> = listOf()
    var commType: CommType = CommType.UNKNOWN

    /**
     * A simple builder class for the FilterConfig.
     */
    @Suppress("KDocMissingDocumentation")
    class Builder() {

        /**
         * build hands back this same instance rather than a copy, so setter calls made after build
         * still change the config already returned.
         */
        private var filterConfig = FilterConfig()

        fun setManufacturers(manufacturers: List<String>) = apply {
            filterConfig.manufacturers = manufacturers
        }

        fun setAddress(address: String) = apply {
            filterConfig.address = address
        }

        fun setServices(services: List<UUID>) = apply {
            filterConfig.services = services
        }

        fun setCommType(commType: CommType) = apply {
            filterConfig.commType = commType
        }

        fun build() = filterConfig
    }
}
