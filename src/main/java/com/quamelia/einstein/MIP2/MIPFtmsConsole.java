/*
 * Abstract base for consoles reached through FtmsBleService, which it captures in getService when
 * the base class binds that service. Incoming broadcasts go through three receivers. The one from
 * createBroadcastReceiver handles connection changes, dropped packets and raw payloads, and passes
 * each payload that differs from the previous one to the subclass's onPayload. Two local receivers
 * forward BLE and workout intents to handleBleData and handleWorkoutData. Requests and outgoing
 * messages go straight to the bound service, and send failures are reported through the error
 * callback held by the base class.
 */
package com.quamelia.einstein.MIP2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.BLE.FtmsBleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Console.Base.Callbacks.BleFtmsFeatureAvailableCallback;
import com.quamelia.einstein.Console.Base.Callbacks.BleHeartRateAvailableCallback;
import com.quamelia.einstein.Console.Base.Callbacks.ConsoleInformationCallback;
import com.quamelia.einstein.Console.Base.Constants;
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.ErrorLogAvailable;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.MIP2.Interfaces.BleConnection;

import java.util.ArrayList;

public abstract class MIPFtmsConsole<SD extends StreamData, ED extends EngineData, WD extends WorkoutData, CONF extends ProgramConfig<? extends SubInterval>> extends MIPBaseConsole<SD, ED, WD, BleConnectionState> implements BleConnection<SD, ED, WD> {

    /**
     * Assigned only in getService; the request methods below dereference it without a null check,
     * so they require the service to be bound first.
     */
    protected FtmsBleService mBleService;
    protected ConsoleInformationCallback mConsoleInformationCallback;
    /**
     * Callbacks for individual device-information values; this class only stores them, and
     * subclasses decide when to invoke them.
     */
    protected ConsoleInformationCallback mModelNumberAvailableCallback;
    protected ConsoleInformationCallback mManufacturerNameAvailableCallback;
    protected ConsoleInformationCallback mFirmwareRevAvailableCallback;
    protected ConsoleInformationCallback mSoftwareRevAvailableCallback;
    protected ConsoleInformationCallback mHardwareRevAvailableCallback;

    protected SystemDataAvailable mSystemDataAvailable;
    protected BleFtmsFeatureAvailableCallback mFtmsFeatureCallback;
    protected BleHeartRateAvailableCallback mHeartRateCallback;
    protected ErrorLogAvailable mErrorLogAvailable;
    protected ProgramConfigChangedCallback<CONF> programConfigChangedCallback;

    /**
     * Built from the runtime class, so log lines carry the concrete subclass name rather than this
     * base name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Only recorded by setStreamingEnabled and read back by isStreamingEnabled; changing it sends
     * nothing to the console.
     */
    protected boolean mStreamingEnabled;
    /**
     * Read from the service once, at bind time.
     */
    protected int mMaxAvailableUsers;
    /**
     * Boxed copy of the most recent raw payload, used for duplicate suppression; null until the
     * first raw-object broadcast.
     */
    protected ArrayList<Byte> mLastPayload;

    protected MIPFtmsConsole(Context context, Class service) {
        super(context, service);

        // The two data receivers are registered with the application context's
        // LocalBroadcastManager; if the base class's weak context reference is already empty,
        // nothing is registered and only an error is logged.
        mContext = context;
        if (weakRefContext.get() != null) {
            Log.d(TAG, "Register receivers");
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(mBleDataBroadcastReceiver, getBleDataIntentFilter());
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(mWorkoutDataBroadcastReceiver, getWorkoutDataIntentFilter());
        } else {
            Log.e(TAG, "Instantiation. Context Reference lost!");
        }
    }


    /**
     * This runs from this class's constructor, before subclass fields are initialised, so
     * implementations must build the filter without relying on their own instance fields.
     */
    protected abstract IntentFilter getBleDataIntentFilter();

    protected abstract IntentFilter getWorkoutDataIntentFilter();

    protected abstract void handleBleData(Intent intent);

    protected abstract void handleWorkoutData(Intent intent);

    /**
     * Field initialisers run before the constructor body, so both receivers already exist when the
     * constructor registers them.
     */
    protected final BroadcastReceiver mWorkoutDataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                handleWorkoutData(intent);
        }
    };

    protected final BroadcastReceiver mBleDataBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                handleBleData(intent);
        }
    };


    @Override
    protected IntentFilter createIntentFilter() {
        // The base receiver listens for every action from Constants.getMIP2broadcasts, but the
        // switch below acts on only three of them; other actions are ignored.
        IntentFilter intentFilter = new IntentFilter();

        String[] intents = Constants.getMIP2broadcasts();
        for (String intent : intents) {
            intentFilter.addAction(intent);
        }

        return intentFilter;
    }

    @Override
    protected MIP2CommService getService(IBinder iBinder) {
        mBleService = ((FtmsBleService.LocalBinder) iBinder).getService();
        mMaxAvailableUsers = mBleService.getMaxUserCount();
        return mBleService;
    }

    @Override
    protected BroadcastReceiver createBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                        if (connectionCallback != null) {
                            Log.e(TAG, "connection state " + intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA"));
                            connectionCallback.onConnectionStateChanged((BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA"));
                            // The base class sees the connection change only when a connection
                            // callback is set; without one the broadcast is dropped entirely.
                            handleInternalMsg(context, intent);
                        }

                        break;

                    case "com.quamelia.einstein.MIP2_DROPPED_PACKET":
                        // Dropped-packet notices skip the subclass and go straight to the base
                        // class.
                        handleInternalMsg(context, intent);
                        break;

                    case "com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE":
                        byte[] payload = intent.getByteArrayExtra("com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA");
                        Log.d(TAG, "Calling onPayload - MIP2_RAW_OBJECT_AVAILABLE - receiver: " + this.toString());

                        //Ignore repeated payloads.
                        if (!compareLastPayload(payload)) {
                            onPayload(payload);
                        } else {
                            DEBUG_PRINT("Ignoring duplicate payload");
                        }

                        // The payload is saved whether or not it was a duplicate. The sequence A,
                        // A, A reaches onPayload once, while A, B, A reaches it three times.
                        saveLastPayload(payload);
                        break;
                }
            }
        };
    }

    //Returns true if payloads are the same.
    protected boolean compareLastPayload(byte[] array) {
        if (mLastPayload == null) {
            return false;
        }

        if (mLastPayload.size() != array.length) {
            return false;
        }

        //Compare each byte of payload, to our latest payload.
        for (int i = 0; i < array.length; i++) {
            // The Byte is unboxed for this comparison, so byte values are compared, not object
            // references.
            if (mLastPayload.get(i) != array[i]) {
                return false;
            }
        }

        return true;
    }

    protected void saveLastPayload(byte[] array) {
        // A fresh list is built each time, so a shorter payload leaves no trailing bytes from a
        // longer earlier one.
        mLastPayload = new ArrayList<>();
        for (int i = 0; i < array.length; i++) { //We'll always replace payload with latest.
            mLastPayload.add(array[i]);
        }
    }

    //Unregisters the BLE and workout data broadcast receivers.
    public void unregisterBleAndWorkoutDataBroadcastReceivers() {
        if(mContext != null) {
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(mBleDataBroadcastReceiver);
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(mWorkoutDataBroadcastReceiver);
        }
    }

    //Registers the BLE and workout data broadcast receivers.
    public void registerBleAndWorkoutDataBroadcastReceivers() {
        if(mContext != null) {
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(mBleDataBroadcastReceiver, getBleDataIntentFilter());
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(mWorkoutDataBroadcastReceiver, getWorkoutDataIntentFilter());
        }
    }

    /**
     * This and the other get* requests only ask the service; no result is returned here.
     */
    public void getFtmsFeatures() {
        mBleService.getFtmsFeatures();
    }


    public boolean isStreamingEnabled() {
        return mStreamingEnabled;
    }

    public void getModelNumber() {
        mBleService.getModelNumber();
    }

    public void getManufacturerName() {
        mBleService.getManufacturerName();
    }

    public void getFirmwareRev() {
        mBleService.getFirmwareRev();
    }

    public void getSoftwareRev() {
        mBleService.getSoftwareRev();
    }

    @Override
    public void setConnectionCallback(ConnectionCallback<BleConnectionState> connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void setSystemDataCallback(SystemDataAvailable systemDataAvailable) {
        mSystemDataAvailable = systemDataAvailable;
    }

    public void setConsoleInformationCallback(ConsoleInformationCallback consoleDataAvailable) {
        mConsoleInformationCallback = consoleDataAvailable;
    }

    public void setErrorLogCallback(ErrorLogAvailable errorLogAvailable) {
        mErrorLogAvailable = errorLogAvailable;
    }

    @Override
    public void setStreamingEnabled(boolean streamingEnabled) {
        mStreamingEnabled = streamingEnabled;
    }

    @Override
    public void getSystemInfo() {
        // Delivers the service's cached system data without querying the console; if no callback
        // is set, the data is discarded.
        SystemData systemData = mBleService.getCachedSystemData();
        if (mSystemDataAvailable != null) {
            mSystemDataAvailable.onSystemDataAvailable(systemData);
        }
    }


    protected void sendMessage(NlsTransport message) {
        // When the service reports no connection, the message is not queued; the error callback
        // receives NLS_CONSOLE_NOT_CONNECTED with empty text instead.
        if (mBleService.isConnected()) {

            if (message instanceof UcbMsgOtaSessionControl) {
                Log.d(TAG, "Sending OTA Session control " + ((UcbMsgOtaSessionControl) message).mRawOtaSessionControl);
            }

            mBleService.sendMessage(Purpose.POST, message);
        } else {
            sendError(NlsErrorCondition.NLS_CONSOLE_NOT_CONNECTED, "");
        }
    }

    protected void sendError(NlsErrorCondition error) {
        sendError(error, "");
    }

    protected void sendError(NlsErrorCondition error, String msg) {
        // If no error callback is set, the error is only logged and the caller is not told.
        if (mErrorCallback != null) {
            mErrorCallback.onError(error, msg);
        } else {
            Log.e(TAG, "Error Callback not set! ");
        }
    }


    @Override
    public void disconnect() {
        Log.d(TAG, "Disconnecting from BLE console");
        // No null check, unlike setPendingIntent, so this requires a bound service.
        mBleService.disconnect();
    }

    @Override
    public void setPendingIntent(PendingIntent pendingIntent) {
        if (null != mBleService) {
            mBleService.setPendingIntent(pendingIntent);
        } else {
            Log.e(TAG, "Ble Service null!");
        }
    }

    public void setFtmsFeatureAvailableCallback(BleFtmsFeatureAvailableCallback ftmsFeatureAvailableCallback) {
        mFtmsFeatureCallback = ftmsFeatureAvailableCallback;
    }

    public void setHeartRateAvailableCallback(BleHeartRateAvailableCallback hrCallback) {
        mHeartRateCallback = hrCallback;
    }

    public void setSoftwareRevAvailableCallback(ConsoleInformationCallback callback) {
        mSoftwareRevAvailableCallback = callback;
    }

    public void setHardwareRevAvailableCallback(ConsoleInformationCallback callback) {
        mHardwareRevAvailableCallback = callback;
    }

    public void setModelNumberAvailableCallback(ConsoleInformationCallback callback) {
        mModelNumberAvailableCallback = callback;
    }

    public void setFirmwareRevAvailableCallback(ConsoleInformationCallback callback) {
        mFirmwareRevAvailableCallback = callback;
    }

    public void setManufacturerNameAvailableCallback(ConsoleInformationCallback callback) {
        mManufacturerNameAvailableCallback = callback;
    }



    /**
     * Receives each raw payload that differs byte for byte from the one delivered immediately
     * before it.
     */
    protected abstract void onPayload(byte[] payload);
}
