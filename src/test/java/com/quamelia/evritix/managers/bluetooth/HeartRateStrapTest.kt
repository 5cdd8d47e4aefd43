package com.quamelia.evritix.managers.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.quamelia.evritix.managers.workouts.HeartRateCombiner
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.util.GattAttributes
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A heart-rate strap (Robolectric's Bluetooth LE shadows) is found by the app's heart-rate
 * scan, connected, and its readings become the workout's heart rate when the console has none.
 */
@RunWith(RobolectricTestRunner::class)
class HeartRateStrapTest {

    @Test
    fun scannedStrapConnectsAndItsReadingsBecomeTheHeartRate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val straps = provided<HeartRateConnectionWrapper>("providesHeartRateServiceProvider")
        val combiner = HeartRateCombiner(straps)

        // Nearby, the strap advertises the heart-rate service (0x180D) and its name.
        val advertisement = byteArrayOf(2, 1, 6, 3, 3, 0x0D, 0x18, 6, 9) + "Strap".toByteArray()
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, advertisement) as ScanRecord
        straps.startScan().subscribeOn(Schedulers.io()).subscribe()
        settle()
        // The platform reports it to the running scan.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
            ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), record, -50, 0L))
        settle()
        val strap = straps.deviceListObservable().blockingFirst().single()
        assertEquals("00:11:22:33:44:55", strap.macAddress)

        // The strap's GATT server: heart-rate measurement, notifying.
        val measurement = BluetoothGattCharacteristic(GattAttributes.HR_VALUE_CHAR_READ_ID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        measurement.addDescriptor(BluetoothGattDescriptor(GattAttributes.HR_VALUE_CHAR_DESC_ID, 0))
        val service = BluetoothGattService(UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(measurement)

        val connecting = straps.connect(strap).test()
        val gatt = shadowOf(strap.bleDevice).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(strap.macAddress)
        settle()
        connecting.assertComplete()

        combiner.startHRCount()
        // The strap notifies a measurement of 72 bpm; the Bluetooth stack stores it on the
        // characteristic and hands it over.
        val reading = byteArrayOf(0, 72)
        measurement.setValue(reading)
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, reading)
        settle()
        assertEquals(72.0, combiner.getCorrectedHr(0.0), 0.0)
        assertEquals(130.0, combiner.getCorrectedHr(130.0), 0.0)
    }
}
