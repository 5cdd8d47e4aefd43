/*
 * Abstract base for older consoles reached through PicNlsBleService using PIC command requests.
 * Broadcasts listed by Constants.getMIP2PICbroadcasts are dispatched by action. Connection changes
 * go to the connection callback and then the base class, and system data goes to the system-data
 * callback. Stream bytes are wrapped as PIC.StreamData for onStreamNotification, and error-free
 * data records go to onDataRecordAvailable. Outgoing commands are assembled with Request.assemble
 * and pushed to the service only while it is bound and connected.
 */
package com.quamelia.einstein.MIP2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Comm.BLE.PicNlsBleService;
import com.quamelia.einstein.Comm.BLE.Request;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Console.Base.Constants;
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.MIP2.Interfaces.BleConnection;
import com.quamelia.einstein.MIP2.Interfaces.LegacyConsole;

public abstract class MIPPicBleConsole<SD extends StreamData, ED extends EngineData, WD extends WorkoutData> extends MIPBaseConsole<SD, ED, WD, BleConnectionState> implements BleConnection<SD, ED, WD>, LegacyConsole<WD> {

    protected PicNlsBleService mPicNlsBleService;
    protected SystemDataAvailable mSystemDataAvailable;
    protected final String TAG = this.getClass().getSimpleName();


    protected MIPPicBleConsole(Context context) {
        super(context, PicNlsBleService.class);
    }


    /**
     * Called with every stream broadcast's bytes wrapped as PIC.StreamData, with no duplicate
     * filtering.
     */
    protected abstract void onStreamNotification(PIC.StreamData streamData);

    /**
     * Called only for records whose error status is NO_ERROR.
     */
    protected abstract void onDataRecordAvailable(PIC.DataRecord dataRecord);


    @Override
    protected IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();

        String[] intents = Constants.getMIP2PICbroadcasts();
        for (String intent : intents) {
            intentFilter.addAction(intent);
        }

        return intentFilter;
    }

    @Override
    protected MIP2CommService getService(IBinder iBinder) {
        // Until this runs mPicNlsBleService is null; getSystemInfo, disconnect, sendMessage and
        // setPendingIntent check first.
        mPicNlsBleService = ((PicNlsBleService.LocalBinder) iBinder).getService();
        return mPicNlsBleService;
    }

    @Override
    protected BroadcastReceiver createBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                        if (connectionCallback != null) {
                            Log.d(TAG, "connection state " + intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA"));
                            connectionCallback.onConnectionStateChanged(
                                    (BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA"));
                            // As in the connection case generally, the base class is notified only
                            // when a connection callback is set.
                            handleInternalMsg(context, intent);
                        }
                        break;
                    case "com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_AVAILABLE":
                        if (mSystemDataAvailable != null) {
                            // The extra is cast straight to SystemData; if the callback is null,
                            // the data is discarded after a debug log.
                            mSystemDataAvailable.onSystemDataAvailable((SystemData) intent.getSerializableExtra("com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_EXTRA"));
                        } else {
                            Log.d(TAG , "SystemData callback is null ");
                        }
                        break;
                    case "com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_AVAILABLE":
                        byte[] data = intent.getByteArrayExtra("com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_EXTRA");
                        onStreamNotification(new PIC.StreamData(data));
                        break;
                    case "com.quamelia.einstein.nlsconsole.MSG_NLS_DATA_REC_AVAILABLE":
                        // A new DataRecord is copied from the deserialized extra before its error
                        // status is checked.
                        PIC.DataRecord dataRecord = new PIC.DataRecord((PIC.DataRecord) intent.getSerializableExtra("com.PIC.dataRecord.Extra"));
                        //handles only when no error, otherwise logs error
                        if (dataRecord.error == PIC.ERROR_STATUS.NO_ERROR) {
                            onDataRecordAvailable(dataRecord);
                        } else
                            Log.e(TAG, "error: " + dataRecord.error.name());
                        break;
                }
            }
        };
    }

    @Override
    public void setConnectionCallback(ConnectionCallback<BleConnectionState> connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void getSystemInfo() {
        if (null != mPicNlsBleService) {
            // Only triggers the request; nothing is returned or delivered from this method.
            mPicNlsBleService.getSystemData();
        } else {
            Log.e(TAG, "Ble Service null!");
        }
    }

    @Override
    public void setSystemDataCallback(SystemDataAvailable systemDataAvailable) {
        mSystemDataAvailable = systemDataAvailable;
    }


    @Override
    public void disconnect() {
        // Stop-streaming is sent first. If the service is null or not connected, sendMessage just
        // logs it and the disconnect path still runs.
        sendMessage(Request.assemble(PIC.COMMAND_CODE.STREAM_STOP));
        if (null != mPicNlsBleService) {
            mPicNlsBleService.disconnect();
        } else {
            Log.e(TAG, "Ble Service null!");
        }
    }

    @Override
    public void setPendingIntent(PendingIntent pendingIntent) {
        if (null != mPicNlsBleService) {
            mPicNlsBleService.setPendingIntent(pendingIntent);
        } else {
            Log.e(TAG, "Ble Service null!");
        }
    }

    @Override
    public void setStreamingEnabled(boolean streamingEnabled) {

        // Streaming state is not stored in this class; each call only sends the matching start or
        // stop command.
        if (streamingEnabled) {
            sendMessage(Request.assemble(PIC.COMMAND_CODE.STREAM_WORKOUT_DATA, new PIC.CommandParameter(PIC.DATA_TYPE.INTERVAL_MULTIPLIER, (byte) 0)));
        } else {
            sendMessage(Request.assemble(PIC.COMMAND_CODE.STREAM_STOP));
        }
    }

    protected void sendMessage(byte[] message) {
        // Both a bound service and a live connection are required; otherwise the request is
        // dropped.
        if (null != mPicNlsBleService && mPicNlsBleService.isConnected()) {
            mPicNlsBleService.pushRequest(message);
        } else {
            // Unlike an error callback, only a warning is logged, naming the command code decoded
            // from the request bytes.
            Log.w(TAG, "service is null: " + (mPicNlsBleService == null) + " Service is connected: "
                    + (mPicNlsBleService != null && mPicNlsBleService.isConnected()) + "on: " + Request.getCommandCode(message).name());
        }
    }
}
