/*
 * Labels which kind of endpoint a DataDescriptor points at; UNKNOWN is the descriptor's default.
 */
package com.evritix.fitnessmachinesdk.data.communication

enum class Component {
    UNKNOWN, SERVICE, CHARACTERISTIC, DESCRIPTOR
}
