/*
 * Creates the communicator for a transport type and remote device.
 */
package com.evritix.fitnessmachinesdk.data.communication

interface DeviceCommunicatorFactory {
    fun newInstance(connectionType: CommType, remoteDevice: RemoteDevice?): DeviceCommunicator
}
