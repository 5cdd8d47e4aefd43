/*
 * Pairs a matched op-code enum entry with its raw wire byte.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

data class OpCode(val id: Enum<*>, val value: Byte)
