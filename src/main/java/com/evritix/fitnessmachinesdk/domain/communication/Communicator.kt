package com.evritix.fitnessmachinesdk.domain.communication

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicationCallback
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.domain.connection.Connection
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.domain.connection.SignalQuality

import org.lighthousegames.logging.KmLog
import org.lighthousegames.logging.logging

abstract class Communicator(
    protected val deviceCommunicator: DeviceCommunicator,
    val connection: Connection,
    protected var modality: Modality
) {

    //Properties
    protected var controlGranted = false
        get() = field
    /**
     * Dispatch loops iterate this ArrayList directly. Adding or removing a listener from inside a
     * callback throws ConcurrentModificationException.
     */
    val communicationCallbacks: MutableList<CommunicationCallback> = ArrayList()
        get() = field

    //Callback implementation
    protected var deviceCommunicationCallback: DeviceCommunicationCallback = object : DeviceCommunicationCallback {
            override fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities) {
                // A device that reports UNKNOWN gets the constructor's modality filled in.
                // Otherwise the device's value wins and replaces ours for later use.
                if (Modality.UNKNOWN == capabilities.modality) {
                    capabilities.modality = modality
                } else {
                    modality = capabilities.modality
                }
                log.d { "Capabilities\nProperties: ${capabilities.properties}\nControls: ${capabilities.controlPoints}" }
                for (cb in communicationCallbacks) {
                    cb.onCapabilitiesDiscovered(capabilities)
                }
            }

            override fun onDataReceived(data: TransportableData) {
                // The Boolean result is discarded. Received data reaches listeners only if the
                // subclass forwards it.
                processReceivedData(data)
            }

            override fun onDataTransmitted(data: TransportableData) {
                // The subclass sees the transmission before any listener does.
                handleDataTransmitted(data)
                for (cb in communicationCallbacks) {
                    cb.onDataTransmitted(data)
                }

            }

            override fun onDescriptorWritten(data: TransportableData) {
                // Descriptor writes go only to the subclass. Listeners are never told.
                handleDescriptorWritten(data)
            }

            override fun onError(error: Error) {
                for (cb in communicationCallbacks) {
                    cb.onError(error)
                }
            }

            override fun onConnectionQualityChanged(signalStrength: Int) {
                val signalQuality = getSignalQuality(signalStrength)
                // Listeners get the raw strength alongside the subclass's classification of it.
                val quality = ConnectionQuality(signalStrength, signalQuality)
                for (cb in communicationCallbacks) {
                    cb.onConnectionQualityChanged(quality)
                }
            }
        }

    //Add callbacks here
    fun addCallback(callback: CommunicationCallback) {
        // Uses equals, so a duplicate registration is ignored and each listener gets every event
        // once.
        if (!communicationCallbacks.contains(callback)) {
            communicationCallbacks.add(callback)
        }
    }

    //Remove callback from events
    fun removeCallback(callback: CommunicationCallback): Boolean {
        // False when the callback was not registered.
        return communicationCallbacks.remove(callback)
    }

    //Removes all registered callbacks
    fun dispose() {
        // Only listeners are dropped. The device communicator keeps this callback, so incoming
        // events still reach the subclass handlers.
        communicationCallbacks.clear()
    }

    //Common methods across communicators, pass to device communicator
    fun discover() {
        runIfConnected {
            deviceCommunicator.discover()
        }
    }

    fun write(data: TransportableData) {
        runIfConnected {
            log.d { "write($data)" }
            deviceCommunicator.write(data)
        }
    }

    fun read(descriptor: DataDescriptor, ignoreNotFoundError: Boolean = false) {
        runIfConnected {
            deviceCommunicator.read(descriptor, ignoreNotFoundError)
        }
    }

    open fun enableStream(descriptor: DataDescriptor, enable: Boolean) {
        runIfConnected {
            deviceCommunicator.enableNotifications(descriptor, enable)
        }
    }

    /**
     * Runs [body] if connected, otherwise reports a communication error to all callbacks.
     */
    protected inline fun runIfConnected(body: () -> Unit) {
        // When disconnected, the call is dropped rather than queued, and nothing is thrown. Every
        // listener gets a SEVERE COMMUNICATION error instead.
        if (isConnected()) {
            body()
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            for (cb in communicationCallbacks) {
                cb.onError(Error(ErrorType.COMMUNICATION, ErrorSeverity.SEVERE, "operation failed - communicator not connected"))
            }
        }
    }

    fun isConnected(): Boolean {
        return connection.isConnected()
    }

    //Inheritable callbacks for use with device communicator, for specific use on child classes
    /**
     * Inheritable callbacks for use with device communicator, for specific use on child classes.
     * Override this function to process data received from the machine.
     */
    protected abstract fun processReceivedData(data: TransportableData): Boolean

    /**
     * Inheritable callbacks for use with device communicator, for specific use on child classes.
     * Override this function to handle write confirmations from descriptors.
     */
    protected abstract fun handleDescriptorWritten(data: TransportableData)

    /**
     * Inheritable callbacks for use with device communicator, for specific use on child classes.
     * Override this function to handle transmission confirmation of data.
     */
    protected abstract fun handleDataTransmitted(data: TransportableData)

    /**
     * Inheritable callbacks for use with device communicator, for specific use on child classes.
     * Override this function to return signal quality of some known quality. Drivers are encouraged to make them match the readings of normal threshold readings that are explainable from RSSI values.
     */
    protected abstract fun getSignalQuality(signalStrength: Int): SignalQuality

    /**
     * Require control to make control command.
     */
    abstract fun requestControl()


    /**
     * <h1 groupname="ftms-commands">Workout Control</h1>
     *
     * Basic commands that can be sent over FTMS
     */
    abstract fun controlReset()

    abstract fun controlWorkoutStart()

    abstract fun controlWorkoutResume()

    abstract fun controlWorkoutStop()

    abstract fun controlWorkoutPause()

    abstract fun controlTargetSpeed(speed: Float)

    abstract fun controlTargetIncline(incline: Float)

    abstract fun controlTargetResistance(resistance: Float)

    /**
     * <h1 groupname="commands">Workout Stream and system info</h1>
     */

    /**
     * Enables or disables the machine status stream.
     */
    abstract fun enableMachineStatusStream(enable: Boolean)

    abstract fun getSystemInfo()

    /**
     * Tells all callbacks that the SDK is ready for sends
     */
    fun sendSafetyReady() {
        for (cb in communicationCallbacks) {
            cb.onSafetyReady()
        }
    }

    fun hasControl(): Boolean {
        // Starts false and is never set in this class; subclasses grant it.
        return controlGranted
    }

    protected val log: KmLog = logging("Communicator")

    /**
     * Registering here hands subclass overrides to the device communicator before the subclass
     * constructor has run. Any event delivered that early reaches handlers whose subclass fields
     * are not yet initialized.
     */
    init {
        deviceCommunicator.setCallback(deviceCommunicationCallback)
    }
}
