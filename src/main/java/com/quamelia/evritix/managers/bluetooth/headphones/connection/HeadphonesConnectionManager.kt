package com.quamelia.evritix.managers.bluetooth.headphones.connection

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Manages connections to Bluetooth headphones.
 */
interface HeadphonesConnectionManager {
    /**
     * Gets an Observable that contains the list of discovered Headphones devices.
     */
    fun deviceListObservable(): Observable<List<BleHeadphonesDevice>>

    /**
     * Emits the pairing mode state; its type is declared in HeadphonesConnectionManagerImpl.
     */
    fun pairingModeStatusObservable(): Observable<HeadphonesConnectionManagerImpl.PairingState>

    /**
     * Starts scanning for bluetooth headphones.
     */
    fun startScan(): Completable

    /**
     * Stops scanning for Bluetooth headphones.
     */
    fun stopScan()

    /**
     * Starts a connection with a Headphones device.
     * @param bleHeadphonesDevice Device to connect to.
     */
    fun connect(bleHeadphonesDevice: BleHeadphonesDevice): Completable

    /**
     * Only executed when the user logs out
     */
    fun disconnectWhenUserLogOut(): Completable

    /**
     * Disconnects headphones without the logout-only use of disconnectWhenUserLogOut.
     */
    fun disconnect(): Completable

    fun forget(bleHeadphonesDevice: BleHeadphonesDevice): Completable
}
