/*
 * Defines a basic FTMS service through two hooks and one lookup. initStreamingCharacteristics adds
 * three characteristic UUIDs to the inherited mStreamingCharacteristics list, and
 * initCustomCharacteristics adds none. getFtmsFeatures finds one characteristic inside one
 * particular GATT service of the connected device and issues a single read of it.
 */
package com.quamelia.einstein.Comm.BLE;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

public class BasicFtmsBleService extends FtmsBleService {

    /**
     * No custom characteristics are registered for this service.
     */
    @Override
    protected void initCustomCharacteristics() {

    }

    @Override
    protected void initStreamingCharacteristics() {
        // Checking contains before each add keeps the list free of duplicates, so running the hook
        // more than once leaves the list unchanged.
        if (!mStreamingCharacteristics.contains("00002ad2-0000-1000-8000-00805f9b34fb"))
            this.mStreamingCharacteristics.add("00002ad2-0000-1000-8000-00805f9b34fb");
        if (!mStreamingCharacteristics.contains("00002a5b-0000-1000-8000-00805f9b34fb"))
            this.mStreamingCharacteristics.add("00002a5b-0000-1000-8000-00805f9b34fb");
        if (!mStreamingCharacteristics.contains("00002a37-0000-1000-8000-00805f9b34fb"))
            this.mStreamingCharacteristics.add("00002a37-0000-1000-8000-00805f9b34fb");
    }

    @Override
    public void getFtmsFeatures() {
        // With no connected device there is no address to look up services by, so the call logs an
        // error and does nothing.
        if (mConnectedDevice == null) {
            Log.e(TAG, "Error getting FTMS features - connected device null!");
            return;
        }
        // The read is issued at most once, and the method returns right after it. If the service
        // or the characteristic is absent, nothing is read.
        for (BluetoothGattService gattService : getSupportedGattServices(mConnectedDevice.getAddress())) {
            if (gattService.getUuid().toString().equals("00001826-0000-1000-8000-00805f9b34fb")) {
                for (BluetoothGattCharacteristic charValue : gattService.getCharacteristics()) {
                    if (charValue.getUuid().toString().equals("00002acc-0000-1000-8000-00805f9b34fb")) {
                        readCharacteristic("00002acc-0000-1000-8000-00805f9b34fb");
                        return;
                    }
                }
            }
        }
    }
}
