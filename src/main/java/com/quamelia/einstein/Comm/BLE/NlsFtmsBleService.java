/*
 * Adapts the inherited fitness-machine BLE service to this machine by registering one streaming
 * UUID and four custom characteristic UUIDs in the inherited lists. It also sends commands to one
 * characteristic that acts as the control point. Payloads come from ControlPoint: requestControl
 * writes a bare opcode, while setPowerTarget and setResistance write an opcode with a value.
 * getFtmsFeatures and the indication toggles act on the device held in mConnectedDevice. Every
 * method except requestControl logs and skips its work when no device is connected.
 */
package com.quamelia.einstein.Comm.BLE;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.FTMS.ControlPoint;

import java.util.List;

public class NlsFtmsBleService extends FtmsBleService
{
    /**
     * Scale applied by setResistance to each requested level before it is packed.
     */
    protected static final int RESISTANCE_LEVEL_MULTIPLIER = 10;

    @Override
    protected void initStreamingCharacteristics()
    {
        // The contains check keeps the UUID from being added twice when initialisation runs more
        // than once.
        if (!this.mStreamingCharacteristics.contains("00002ad2-0000-1000-8000-00805f9b34fb"))
        {
            this.mStreamingCharacteristics.add("00002ad2-0000-1000-8000-00805f9b34fb");
        }
    }

    @Override
    protected void initCustomCharacteristics()
    {
        // Each UUID is guarded the same way, so repeated calls add no duplicates.
        if (!this.mCustomCharacteristics.contains("ff4658db-6c9a-49fd-b717-0eb093a08a10"))
        {
            this.mCustomCharacteristics.add("ff4658db-6c9a-49fd-b717-0eb093a08a10");
        }
        if (!this.mCustomCharacteristics.contains("63397400-c091-4963-9796-13f3cd4bf628"))
        {
            this.mCustomCharacteristics.add("63397400-c091-4963-9796-13f3cd4bf628");
        }
        if (!this.mCustomCharacteristics.contains("2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8"))
        {
            this.mCustomCharacteristics.add("2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8");
        }
        if (!this.mCustomCharacteristics.contains("d8b01138-ed1e-4f9b-a3fe-41d716a8fa61"))
        {
            this.mCustomCharacteristics.add("d8b01138-ed1e-4f9b-a3fe-41d716a8fa61");
        }
    }

    @Override
    public void getFtmsFeatures()
    {
        if (this.mConnectedDevice == null)
        {
            Log.e(TAG, "Error getting FTMS features - connected device null!");
            return;
        }

        // Scans every supported service for the matching UUID, then reads the first matching
        // characteristic inside it; readCharacteristic is given the UUID string, not the
        // characteristic object found here.
        List<BluetoothGattService> gattServices = this.getSupportedGattServices(this.mConnectedDevice.getAddress());
        for (BluetoothGattService service : gattServices)
        {
            if (service.getUuid().toString().equals("00001826-0000-1000-8000-00805f9b34fb"))
            {
                List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();

                // found ends the outer loop after the first read; a matching service that lacks
                // the characteristic lets the search go on to later services.
                boolean found = false;
                for (BluetoothGattCharacteristic characteristic : gattCharacteristics)
                {
                    if (characteristic.getUuid().toString().equals("00002acc-0000-1000-8000-00805f9b34fb"))
                    {
                        readCharacteristic("00002acc-0000-1000-8000-00805f9b34fb");
                        found = true;
                        break;
                    }
                }
                if (found)
                {
                    break;
                }
            }
        }
    }


    public void enableControlPointIndication(boolean newValue)
    {
        if (mConnectedDevice != null)
        {
            // Turns indications for the control-point characteristic on or off according to
            // newValue; unlike the command methods, a missing device is reported only through
            // DEBUG_PRINT.
            setCharacteristicIndication("00002ad9-0000-1000-8000-00805f9b34fb", newValue);
        }
        else
        {
            DEBUG_PRINT(" Connected device is NULL!! ");
        }
    }

    public void enableStatusIndication(boolean newValue)
    {
        if (mConnectedDevice != null)
        {
            // Same toggle, applied to the status characteristic.
            setCharacteristicIndication("00002ada-0000-1000-8000-00805f9b34fb", newValue);
        }
        else
        {
            DEBUG_PRINT(" Connected device is NULL!! ");
        }
    }

    public void requestControl()
    {
        // A single opcode byte with no parameters; this method does not check mConnectedDevice
        // before writing.
        byte[] payload =
                {
                        ControlPoint.OpCode.getByte(ControlPoint.OpCode.RequestControl)
                };

        writeCharacteristic("00002ad9-0000-1000-8000-00805f9b34fb", payload);
    }

    public void setPowerTarget(int targetPower)
    {
        if (this.mConnectedDevice == null)
        {
            Log.e(TAG, "Error setting resistance - connected device null!");
            return;
        }

        Log.d(TAG, "Sending target power: " + targetPower);

        // The power value is passed through unscaled, unlike the value in setResistance.
        byte[] payload = ControlPoint.generateControlPacket(
                ControlPoint.OpCode.SetTargetPower,
                targetPower);

        writeCharacteristic(
                "00002ad9-0000-1000-8000-00805f9b34fb",
                payload);

    }

    public void setResistance(int targetResistance)
    {
        if (this.mConnectedDevice == null)
        {
            Log.e(TAG, "Error setting resistance - connected device null!");
            return;
        }

        // The raw resistance sent is the level times 10
        // (i.e. a level of 80 is sent as 800).
        targetResistance *= RESISTANCE_LEVEL_MULTIPLIER;
        Log.d(TAG, "Sending raw resistance: " + targetResistance);

        byte[] payload = ControlPoint.generateControlPacket(
                ControlPoint.OpCode.SetTargetResistance,
                targetResistance);

        writeCharacteristic(
                "00002ad9-0000-1000-8000-00805f9b34fb",
                payload);
    }
}
