/*
 * Pairs a component kind with an optional UUID to address where data is read, written or notified;
 * the defaults are UNKNOWN and null.
 */
package com.evritix.fitnessmachinesdk.data.communication

import kotlinx.uuid.UUID

class DataDescriptor(
    val component: Component = Component.UNKNOWN,
    val uuid: UUID? = null,
) {
    override fun toString(): String {
        return "component: ${component.name}, uuid: $uuid"
    }
}
