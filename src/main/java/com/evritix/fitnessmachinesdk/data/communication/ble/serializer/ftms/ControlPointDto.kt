/*
 * Pairs an op code with an integer parameter; the componentN operators allow destructuring as
 * (opCode, param).
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

class ControlPointDto(val opCode: ControlPointSerializer.OpCode, val param: Int) {
    operator fun component1(): ControlPointSerializer.OpCode = opCode

    operator fun component2(): Int = param
}
