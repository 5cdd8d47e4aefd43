/*
 * Each read of data builds a new empty array, and uuid always returns null.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.uuid.UUID

class SocketDescriptor {
    val data: ByteArray
        get() = ByteArray(0)

    val uuid: UUID?
        get() {
            return null
        }
}
