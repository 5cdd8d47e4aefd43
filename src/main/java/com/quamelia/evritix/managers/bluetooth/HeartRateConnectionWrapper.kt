/*
 * Reactive contract for working with BLE heart rate sensors. Scanning emits lists of found
 * devices, and one device can be connected or disconnected. Heart rate readings and connection
 * state changes are exposed as observable streams.
 */
package com.quamelia.evritix.managers.bluetooth

import com.quamelia.evritix.data.HeartRateReading
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import io.reactivex.Completable
import io.reactivex.Observable

interface HeartRateConnectionWrapper {
    fun deviceListObservable(): Observable<List<BleHeartRateDevice>>
    fun startScan(): Completable
    fun stopScan()
    fun connect(heartRateDevice: BleHeartRateDevice): Completable
    fun disconnect(): Completable
    fun subscribeToBleHeartRateReadings(scanDurationSeconds: Long): Observable<HeartRateReading>

    fun getBleDeviceConnectionState(): Observable<BleDeviceConnectionState>
}
