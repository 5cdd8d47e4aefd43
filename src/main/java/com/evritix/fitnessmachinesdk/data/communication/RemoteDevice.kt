/*
 * Base for transport-specific devices; subclasses supply name and address, and connected is a
 * mutable flag that starts false.
 */
package com.evritix.fitnessmachinesdk.data.communication

abstract class RemoteDevice  {
    var connected: Boolean = false

    abstract val name: String?

    abstract val address: String?
}
