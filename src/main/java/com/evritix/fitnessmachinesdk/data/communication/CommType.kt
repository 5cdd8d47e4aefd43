/*
 * Lists the transport kinds; the communicator factory implements only BLE and SOCKET.
 */
package com.evritix.fitnessmachinesdk.data.communication

enum class CommType {
    UNKNOWN,
    BLE,
    WIFI,
    SERIAL,
    SOCKET
}
