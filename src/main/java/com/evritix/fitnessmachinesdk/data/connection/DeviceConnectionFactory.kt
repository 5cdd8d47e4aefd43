/*
 * Builds a DeviceConnection from a communication type and address; DeviceConnection's companion
 * object implements it.
 */
package com.evritix.fitnessmachinesdk.data.connection

import com.evritix.fitnessmachinesdk.data.communication.CommType

interface DeviceConnectionFactory {
    fun newInstance(commType: CommType, address: String): DeviceConnection
}
