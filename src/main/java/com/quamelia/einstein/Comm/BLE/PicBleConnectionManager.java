/*
 * Tracks the connection handshake with one device and reports each step to its owning service.
 * Each report goes through ConnectionStatusAvailable as a status code plus the device and current
 * GATT. The owner drives the steps in order. Construction reports OPEN_CONNECTION, setConnected
 * stores the GATT, and serviceDiscovered reports discovery and arms a delayed MTU step.
 * setNotificationsEnabled then asks for a connection request, and handle turns product and system
 * data records into the one SystemData object. mAwaitingResponse marks a request in flight;
 * StatusDataSet, connectionTimeout and cancelConnectionProcess clear it.
 */
package com.quamelia.einstein.Comm.BLE;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class PicBleConnectionManager
{
    private String TAG = this.getClass().getSimpleName();
    private final boolean DEBUG = true;

    /**
     * Status codes passed as the first argument of connectionStatusUpdate.
     */
    public static final int OPEN_CONNECTION = 0;
    public static final int GATT_SERVER_CONNECTED = 1;
    public static final int DISCOVERED_SERVICES = 3;
    public static final int MTU_NEGOTIATED = 4;
    public static final int SEND_CONNECTION_REQUEST = 5;
    public static final int PRODUCT_DATA_RECIEVED = 6;
    public static final int SYSTEM_DATA_RECIEVED = 7;
    public static final int STATUS_RECIEVED = 8;
    public static final int CONNECTION_ACCEPTED = 9;
    public static final int CONNECTION_REJECTED = 10;
    public static final int CONNECTION_TIMEOUT = 11;
    public static final int SYSTEM_DATA_SET = 12;
    public static final int DATE_TIME_SET = 13;
    public static final int DISCONNECTED = 14;

    private static final int CONNECTION_TIMEOUT_MS = 10000;

    private boolean mDeviceConnected = false;
    private boolean mServicesDiscovered = false;
    private boolean mAreNotificationsEnabled = false;
    private boolean mConnectionReqAccepted = false;
    /**
     * True from the connection request until status arrives or the process times out or is
     * cancelled; isInTransition exposes it.
     */
    private boolean mAwaitingResponse = false;

    private BluetoothGatt mGatt;
    private BluetoothDevice mDevice;

    /**
     * Holds the delayed MTU_NEGOTIATED report so cancelConnectionProcess can disarm it.
     */
    private NlsTimeoutEvent mTimedEvent = null;
    private String mThreadName = "bleConnMgr";

    private ConnectionStatusAvailable mConnectionStatusAvailable;
    /* Reference to the device's system data */
    private SystemData mSystemData;

    public interface ConnectionStatusAvailable
    {
        public void connectionStatusUpdate(int status,BluetoothDevice newDevice, BluetoothGatt newGatt);
        public void onSystemDataAvailable(SystemData data);
    }

    /**
     * Throws ClassCastException when the parent service does not implement
     * ConnectionStatusAvailable, since every status report goes through that interface. The first
     * report is sent from inside the constructor with a null GATT, because no GATT connection
     * exists yet.
     */
    public PicBleConnectionManager(PicNlsBleService parentService, BluetoothDevice device)
    {
        DEBUG_PRINT("0: Create ConnectionManager ");

        if (!(parentService instanceof ConnectionStatusAvailable))
        {
            throw new ClassCastException(parentService.toString() + " must implement BleConnectionManager.ConnectionStatusAvailable");
        }
        mConnectionStatusAvailable = (ConnectionStatusAvailable) parentService;

        mSystemData = new SystemData();

        mDevice = device;
        mConnectionStatusAvailable.connectionStatusUpdate(OPEN_CONNECTION,device,null);

        mDeviceConnected = false;
    }

    private void DEBUG_PRINT(String message)
    {
        if (DEBUG)
        {
            Log.d(TAG, message);
        }
    }

    public void setConnected(BluetoothGatt newGatt)
    {
        // Only the first call after construction or cancellation stores the GATT and reports
        // GATT_SERVER_CONNECTED; repeated connect callbacks are ignored.
        if (mDeviceConnected == false)
        {
            mDeviceConnected = true;
            DEBUG_PRINT("1: set connected ");

            mGatt = newGatt;
            mConnectionStatusAvailable.connectionStatusUpdate(GATT_SERVER_CONNECTED, mDevice, newGatt);
        }
    }

    public void serviceDiscovered()
    {
        DEBUG_PRINT("2: com.quamelia.einstein.services discovered");
        mServicesDiscovered = true;
        // MTU_NEGOTIATED is reported by this timed event, armed with 1500, not by any MTU
        // callback; DISCOVERED_SERVICES is sent right away, while MTU_NEGOTIATED waits for the
        // countdown.
        this.mTimedEvent = new NlsTimeoutEvent(1500, () -> {
            DEBUG_PRINT("3: mtu negotiated");
            mConnectionStatusAvailable.connectionStatusUpdate(MTU_NEGOTIATED, mDevice, mGatt);
        }, mThreadName + " mtu neg");

        mTimedEvent.beginCountdown();
        mConnectionStatusAvailable.connectionStatusUpdate(DISCOVERED_SERVICES, mDevice, mGatt);


    }

    public void setNotificationsEnabled()
    {
        // Guarded by mAwaitingResponse, so enabling again while a request is pending sends no
        // second SEND_CONNECTION_REQUEST.
        if (mAwaitingResponse == false)
        {
            DEBUG_PRINT("4: notifications Enabled ");
            mAwaitingResponse = true;
            mAreNotificationsEnabled = true;
            mConnectionStatusAvailable.connectionStatusUpdate(SEND_CONNECTION_REQUEST, mDevice, mGatt);
        }
    }

    public void handle(PIC.DataRecord dataRecord)
    {
        // Only product and system data records change state; other command codes are ignored.
        switch (dataRecord.commandCode)
        {
            case OBTAIN_PRODUCT_DATA:
            {
                // The owner receives mSystemData itself through onSystemDataAvailable, before the
                // PRODUCT_DATA_RECIEVED status, so it holds the same object that system data
                // records later fill in.
                mSystemData.hardwareVariant = (int) dataRecord.get(PIC.DATA_TYPE.PRODUCT_HARDWARE_VARIANT);
                mSystemData.semanticBugFix = (int) dataRecord.get(PIC.DATA_TYPE.FIRMWARE_VERSION);

                mSystemData.semanticMajor = 0;
                mSystemData.semanticMajor = 0;

                mConnectionStatusAvailable.onSystemDataAvailable(mSystemData);
                productDataSet();
            }
            break;

            case OBTAIN_SYSTEM_DATA:
            {
                mSystemData.maxUsers = (int) dataRecord.get(PIC.DATA_TYPE.SYSTEM_MAX_USERS);

                // DATE
                // day | month | year (16 bits)

                int date = (int) dataRecord.get(PIC.DATA_TYPE.DATE);
                // Example: 15 March 2020 arrives as 0x07E4030F, giving day 15, month 3 and year
                // 0x07E4 = 2020.
                int time = (int) dataRecord.get(PIC.DATA_TYPE.TIME);

                byte day = (byte)(date & 0xFF);
                byte month = (byte)((date >> 8) & 0xFF);
                int year = (date >> 16) & 0xFFFF;

                //TIME
                //lowest byte unused, then seconds | minutes | hours

                byte seconds = (byte)((time >> 8) & 0xFF);
                byte minutes = (byte)((time >> 16) & 0xFF);
                // Example: 13:45:30 arrives as 0x0D2D1E00; the low byte is skipped, giving seconds
                // 0x1E = 30, minutes 0x2D = 45 and hours 0x0D = 13.
                byte hours = (byte)((time >> 24) & 0xFF);

                // The checks short-circuit, so LocalDate is only built once month is 1 to 12 and
                // year is 2016 to 2999. The month-length test then rejects dates such as 31 April
                // or 29 February 2019. Day, month and time fields are signed bytes, so raw values
                // above 127 appear negative and fail the lower bounds.
                if ((month < 1) || (month > 12) ||
                    (day <= 0) || (day >= 32) ||
                    (year < 2016) || (year >= 3000) ||
                    (day > new LocalDate(year, month, 1).dayOfMonth().getMaximumValue()) ||
                    (hours < 0) || (hours >= 24) ||
                    (minutes < 0) || (minutes >= 60) ||
                    (seconds < 0) || (seconds >= 60))
                {
                    // An out-of-range date leaves no DateTime at all, so readers must check
                    // dateIsValid or null before using dateTime.
                    mSystemData.dateIsValid = false;
                    mSystemData.dateTime = null;
                }
                else
                {
                    mSystemData.dateIsValid = true;
                    // Built in Joda-Time's default time zone.
                    mSystemData.dateTime = new DateTime(year,month,day,hours, minutes,seconds);
                }

                // Reports SYSTEM_DATA_SET for every system data record, valid date or not.
                systemDataSet();
            }
            break;
        }
    }

    public void systemDataSet()
    {
        DEBUG_PRINT("5: System Data Cached ");
        mConnectionStatusAvailable.connectionStatusUpdate(SYSTEM_DATA_SET, mDevice, mGatt);
    }

    public void productDataSet()
    {
        DEBUG_PRINT("6: Product Data Cached ");
        mConnectionStatusAvailable.connectionStatusUpdate(PRODUCT_DATA_RECIEVED, mDevice, mGatt);
    }

    public void StatusDataSet()
    {
        // Clearing the flag lets a later setNotificationsEnabled send another connection request.
        mAwaitingResponse = false;

        DEBUG_PRINT("7: Status Data Cached ");
        mConnectionStatusAvailable.connectionStatusUpdate(STATUS_RECIEVED, mDevice, mGatt);
    }

    public void connectionTimeout()
    {
        DEBUG_PRINT("connection timed out");
        // Reports CONNECTION_TIMEOUT before the reset, then cancelConnectionProcess disarms the
        // pending MTU event and clears the flags.
        mAwaitingResponse = false;
        mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_TIMEOUT, mDevice, mGatt);
        cancelConnectionProcess();
    }

    public boolean isInTransition()
    {
        DEBUG_PRINT("isInTransition: " + mAwaitingResponse);
        return mAwaitingResponse;
    }

    public void cancelConnectionProcess()
    {
        Log.e(TAG, "cancelConnectionProcess");
        // mTimedEvent stays null until serviceDiscovered runs.
        if (mTimedEvent != null)
        {
            mTimedEvent.disarm();
        }
        // Resetting mDeviceConnected lets a later setConnected report GATT_SERVER_CONNECTED again;
        // mServicesDiscovered and mAreNotificationsEnabled are left unchanged.
        mDeviceConnected = false;
        mAwaitingResponse = false;
    }
}
