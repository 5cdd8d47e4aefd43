/*
 * Helpers for heart-rate BLE sensors and Bluetooth audio devices. Scan results are narrowed by a
 * service-UUID scan filter and a combined RSSI and device-name predicate. After connecting, the
 * heart-rate service is looked up among the discovered GATT services. Its characteristics are then
 * read, or subscribed to by enabling notification locally and writing the enable value to a
 * descriptor. Audio devices are chosen by Bluetooth class and wrapped with a connection state that
 * decides whether they can be paired.
 */
package com.quamelia.evritix.util

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.util.extensions.and

import java.util.UUID

// Heart rate services contain "0000180d" in their UUID
val isHeartRateService: (BluetoothGattService) -> Boolean = { gatt ->
    gatt.uuid.toString().contains(
        other = "0000180d",
        ignoreCase = false
    )
}

/**
 * Matches the characteristic carrying heart-rate values by exact UUID equality, unlike the
 * substring test used for services.
 */
val isHeartRateValueRead: (gatt: BluetoothGattCharacteristic) -> Boolean = { gatt ->
    gatt.uuid == GattAttributes.HR_VALUE_CHAR_READ_ID
}

val isHeartRateSensorLocationRead: (gatt: BluetoothGattCharacteristic) -> Boolean = { gatt ->
    gatt.uuid == GattAttributes.UUID_HEART_RATE_SENSOR_LOCATION
}


// Minimum RSSI
const val MINIMUM_ACCEPTABLE_RSSI = -70
/**
 * As a scan-filter mask, only bits set here must match, so only the 180d part of the service UUID
 * is compared and the rest may differ.
 */
const val HEART_RATE_SERVICE_MASK = "0000FFFF-0000-0000-0000-000000000000"
/**
 * An RSSI of -65 passes and -75 fails, since values closer to zero are stronger.
 */
val meetsMinimumAcceptableRssi: (ScanResult) -> Boolean = { it.rssi >= MINIMUM_ACCEPTABLE_RSSI }
/**
 * A missing scan record, a missing name and an empty name all fail.
 */
val truthyDeviceName: (ScanResult) -> Boolean = { it.scanRecord?.deviceName?.isNotEmpty() == true }
val isViableHeartRateDevice = meetsMinimumAcceptableRssi and truthyDeviceName

/**
 * Returns a single filter, so the scanner reports only advertisers whose service UUID matches the
 * heart-rate UUID under the mask above.
 */
fun getHeartRateScanFilters(): List<ScanFilter> {
    return listOf(
        ScanFilter.Builder()
            .setServiceUuid(
                ParcelUuid.fromString(
                    "0000180d-0000-1000-8000-00805f9b34fb"
                ),
                ParcelUuid.fromString(
                    HEART_RATE_SERVICE_MASK
                )
            )
            .build()
    )
}

/**
 * Subscribe to the heart rate values and enable notifying.
 * @return true if the subscription succeeds
 */
fun subscribeToHeartRateCharacteristics(gatt: BluetoothGatt): Boolean =
    subscribeToCharacteristics(
        gatt,
        isHeartRateService,
        GattAttributes.HR_VALUE_CHAR_READ_ID,
        GattAttributes.HR_VALUE_CHAR_DESC_ID
    )

/**
 * Read the sensor location.
 * @return true if the read succeeds
 */
fun getSensorLocation(gatt: BluetoothGatt): Boolean {
    // Without discovered services there is nothing to read.
    if (gatt.services.isEmpty()) return false
    // A heart-rate service must be present, because findFirstMatchService throws
    // NoSuchElementException when none matches.
    val hrService = findFirstMatchService(gatt.services, isHeartRateService)
    if (hrService.characteristics.size <= 0) return false
    val hrCharacteristicList = hrService.characteristics
    hrCharacteristicList?.let {
        val hrCharacteristic =
            findFirstMatchCharacteristics(it, isHeartRateSensorLocationRead)
        // True only means the read request was started, and the value arrives later through the
        // GATT callback.
        hrCharacteristic?.let { return gatt.readCharacteristic(it) }
    }
    return false
}

/**
 * Subscribe to the a characteristic and enable notifying.
 * @return true if the subscription succeeds
 */
fun subscribeToCharacteristics(
    gatt: BluetoothGatt,
    serviceMatcher: (BluetoothGattService) -> Boolean,
    characteristicID: UUID,
    descriptorID: UUID
): Boolean {
    if (gatt.services.isEmpty()) return false
    val hrService = findFirstMatchService(gatt.services, serviceMatcher)
    if (hrService.characteristics.size <= 0) return false
    val hrCharacteristicList = hrService.characteristics

    hrCharacteristicList?.let {
        val hrCharacteristic =
            findFirstMatchCharacteristics(it) { characteristic -> characteristic.uuid == characteristicID }
        // Local notification delivery is turned on first, and if that returns false the descriptor
        // is never written.
        gatt.setCharacteristicNotification(hrCharacteristic, true)
            .takeIf { result -> result == true }
            ?: return false
        // The remote side sends notifications only after this descriptor holds the enable value.
        // The result is false if the characteristic or descriptor is missing, setValue fails, or
        // the write cannot start.
        return hrCharacteristic?.getDescriptor(descriptorID)?.run {
            setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                .takeIf { result -> result == true }
                ?.let { gatt.writeDescriptor(this) == true }
                ?: false
        }
            ?: false
    }
        ?: return false
}

/**
 * Throws NoSuchElementException when nothing matches, and callers check only that the list is
 * non-empty.
 */
fun findFirstMatchService(
    gattServices: List<BluetoothGattService>,
    serviceMatcher: (BluetoothGattService) -> Boolean
): BluetoothGattService {
    return gattServices
        .filter(serviceMatcher)
        .first()
}

/**
 * Unlike the service lookup, this returns null when nothing matches.
 */
fun findFirstMatchCharacteristics(
    characteristics: List<BluetoothGattCharacteristic>,
    serviceMatcher: (gatt: BluetoothGattCharacteristic) -> Boolean
): BluetoothGattCharacteristic? {
    return characteristics
        .filter(serviceMatcher)
        .firstOrNull()
}

/**
 * Wraps the single heart-rate service UUID in an array.
 */
fun getHRUuids(): Array<UUID> {
    return arrayOf(GattAttributes.UUID_HEART_RATE_SERVICE)
}

/**
 * Device classes counted as audio, and isAudioDevice also requires the major class to equal 1024.
 */
private val applicableBluetoothClasses = listOf(
    BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES, BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET,
    BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER,
    BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER
)

/**
 * Non-audio devices are dropped, and every remaining device gets the same state from isPairedPrev.
 */
fun Collection<BluetoothDevice>.filterAudioDevice(isPairedPrev: Boolean = false): List<BleHeadphonesDevice> {
    return filter { bluetoothDevice -> bluetoothDevice.isAudioDevice() }.map {bluetoothDevice -> bluetoothDevice.toAudioDevice(isPairedPrev) }
}

/**
 * A null bluetoothClass fails both checks, so such devices are excluded.
 */
fun BluetoothDevice.isAudioDevice(): Boolean {
    return bluetoothClass?.deviceClass in applicableBluetoothClasses
            && bluetoothClass?.majorDeviceClass == 1024
}

/**
 * isPairedPrev true gives PREV_PAIRED, otherwise NOT_CONNECTED.
 */
fun BluetoothDevice.toAudioDevice(isPairedPrev: Boolean = false): BleHeadphonesDevice {
    return BleHeadphonesDevice(this).apply {
        connectionState =
            if (isPairedPrev) BleDeviceConnectionState.PREV_PAIRED else BleDeviceConnectionState.NOT_CONNECTED
    }
}

/**
 * Previously paired and connected devices are refused, while any other state, such as
 * NOT_CONNECTED, allows pairing.
 */
fun BleHeadphonesDevice.canBePaired(): Boolean {
    return connectionState != BleDeviceConnectionState.PREV_PAIRED && connectionState != BleDeviceConnectionState.CONNECTED
}
