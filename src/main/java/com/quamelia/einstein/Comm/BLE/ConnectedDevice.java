/*
 * Records one connected device's GATT handle, its address, the services whose UUIDs appear in a
 * fixed list, and a map from characteristic UUID string to characteristic. setGatt must run before
 * getCharacteristic, because the map stays null until then. A lookup first checks the map, then
 * scans the kept services, and throws a RuntimeException when the UUID is found in neither.
 */
package com.quamelia.einstein.Comm.BLE;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds attributes of connected devices
 */
class ConnectedDevice {
    private BluetoothGatt mGatt = null;
    /**
     * Keys are the lowercase strings that UUID.toString produces. The map holds characteristics
     * from every discovered service, not only the kept ones.
     */
    private HashMap<String, BluetoothGattCharacteristic> characteristicHashMap = null;
    private String mAddress = "";
    /**
     * setGatt appends to this list without clearing it, so calling setGatt twice lists the same
     * services twice.
     */
    private ArrayList<BluetoothGattService> mGattServices = new ArrayList<>();


    public ConnectedDevice() {
    }

    /**
     * Sets the GATT data for the connected device and initializes the characteristic map
     *
     * @param gatt GATT data
     * @return true if at least one supported service was found
     */
    public synchronized boolean setGatt(BluetoothGatt gatt) {
        mGatt = gatt;
        // gatt must be non-null and must have a device, or this line throws.
        mAddress = gatt.getDevice().getAddress();
        // The map is rebuilt on every call, unlike mGattServices.
        characteristicHashMap = new HashMap<>();
        boolean success = false;

        for (BluetoothGattService service : gatt.getServices()) {
            Log.d("ConnectedDevice", "Service: " + service.getUuid().toString());
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                Log.d("ConnectedDevice", "Characteristic: " + c.getUuid().toString());
            }
            // String.matches reads each UUID as a regular expression, but hex digits and hyphens
            // match only themselves, so each test is an exact whole-string comparison.
            if (service.getUuid().toString().matches("bd0300bb-29f6-4c86-8491-d6615a412410") ||
                    service.getUuid().toString().matches("4d1dc43d-77f1-4377-a894-11f0748bc91c") ||
                    service.getUuid().toString().matches("bd0300bb-29f6-4c86-8491-d6615a412410") ||
                    service.getUuid().toString().matches("3dbe1a79-9315-48cd-8d95-2decc21c2938") ||
                    service.getUuid().toString().matches("8e81829a-7573-4783-9905-4f42b2bc5503") ||
                    service.getUuid().toString().matches("edff9e80-cad7-11e5-ab63-0002a5d5c51b") ||
                    service.getUuid().toString().matches("b5c78780-cad7-11e5-b9f8-0002a5d5c51b") ||
                    service.getUuid().toString().matches("ae63b249-420a-44df-97ee-27e7456f6b0f") ||
                    service.getUuid().toString().matches("00001816-0000-1000-8000-00805f9b34fb") ||
                    service.getUuid().toString().matches("00001826-0000-1000-8000-00805f9b34fb") ||
                    service.getUuid().toString().matches("0000180a-0000-1000-8000-00805f9b34fb") ||
                    service.getUuid().toString().matches("15b7bf49-1693-481e-b877-69d33ce6bafa") ||
                    service.getUuid().toString().matches("b1216c2e-464e-4c46-b2b4-0b5c8eb23dae") ||
                    service.getUuid().toString().matches("ebbe6870-d00a-4bf4-bb79-63b35bf4c6b5")

                    ) {
                Log.d("ConnectedDevice", "Adding service");
                mGattServices.add(service);
                success = true;
            }
            // Characteristics from every service are mapped, including services rejected above.
            // When two services share a characteristic UUID, the first one seen is kept.
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                String uuids = characteristic.getUuid().toString();
                if (!characteristicHashMap.containsKey(uuids)) {
                    characteristicHashMap.put(uuids, characteristic);
                }
            }
        }
        return success;
    }

    /**
     * Gets a characteristic for the current device
     *
     * @param uuid UUID of characteristic
     * @return Bluetooth gatt characteristic of associated device
     */
    public synchronized BluetoothGattCharacteristic getCharacteristic(String uuid) {
        // On a miss, the kept services are scanned. If several of their characteristics match, the
        // last one found is stored.
        if (!characteristicHashMap.containsKey(uuid)) {
            Log.w("Connected Devices", uuid + " not in original map");
            for (BluetoothGattService service : mGattServices) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    if (c.getUuid().toString().matches(uuid)) {
                        characteristicHashMap.put(uuid, c);
                    }
                }
            }
        }
        // The exception message lists the UUIDs of the kept services to show where the lookup
        // searched.
        if (!characteristicHashMap.containsKey(uuid)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Characteristic: " + uuid + " not part of these services: ");
            for (BluetoothGattService service : mGattServices) {
                sb.append(service.getUuid().toString() + " ");
            }
            throw new RuntimeException(sb.toString());
        }

        return characteristicHashMap.get(uuid);

    }

    /**
     * Returns the address of the connected device
     *
     * @return Connected device hardware address
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * Returns the GATT server for the current device
     *
     * @return Bluetooth GATT server
     */
    public BluetoothGatt gatt() {
        return mGatt;
    }
}
