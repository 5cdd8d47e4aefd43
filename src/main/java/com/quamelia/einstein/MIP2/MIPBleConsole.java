/*
 * Console base for Bluetooth LE devices that binds to NlsBleService and then works with whichever
 * service object the binder hands back, either an NlsUCB2BleService or an NlsBleService. Each
 * outgoing request checks the stored service's runtime type to choose the message format: UCB
 * message ids and a Purpose for the UCB2 service, plain message objects otherwise. Incoming
 * broadcasts are split by action into connection changes, raw payloads for the subclass's
 * onPayload and dropped-packet notices, and failures to send are reported through the error
 * callback from the base class.
 */
package com.quamelia.einstein.MIP2;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.NlsBleService;
import com.quamelia.einstein.Comm.BLE.NlsUCB2BleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgStreamingControl;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.Base.Constants;
import com.quamelia.einstein.Console.Base.MsgGetErrorLog;
import com.quamelia.einstein.Console.Base.MsgGetSystemInfo;
import com.quamelia.einstein.Console.Base.MsgStreamingControl;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTWorkoutData;
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.ErrorLogAvailable;
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Interfaces.BleConnection;

public abstract class MIPBleConsole extends
        MIPBaseConsole<MTStreamData, MTEngineData, MTWorkoutData, BleConnectionState> implements BleConnection<MTStreamData, MTEngineData, MTWorkoutData>
{
    /**
     * Hides the base class TAG, so methods written here log under the runtime subclass's simple
     * name while base class methods keep logging as MIPBaseConsole.
     */
    protected final String TAG = getClass().getSimpleName();

    protected SystemDataAvailable mSystemDataAvailable;
    protected ErrorLogAvailable mErrorLogAvailable;
    protected int mMaxAvailableUsers;
    protected boolean mStreamingEnabled;

    // NlsUCB2BleService or NlsBleService
    protected Service mNlsBleService;

    /**
     * Binds to NlsBleService; which concrete service is used afterwards depends on the binder
     * handed to getService.
     */
    protected MIPBleConsole(Context c) {
        super(c, NlsBleService.class);
    }

    protected MIPBleConsole(Context c, NlsProductID productId) {
        super(c, NlsBleService.class);
    }

    // Does not bind to a service
    protected MIPBleConsole(Context c, boolean factoryMode) {
        // A null service class makes the base constructor return early: no bind, no receiver, and
        // mNlsBleService stays null, so sendMessage(NlsTransport) reports
        // NLS_CONSOLE_NOT_CONNECTED.
        super(c, null);
    }


    @Override
    protected IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();

        // Every MIP2 broadcast from Constants is added, but the receiver below acts on only three
        // actions and ignores the rest.
        String[] broadcasts = Constants.getMIP2broadcasts();
        for (String broadcast : broadcasts) {
            filter.addAction(broadcast);
        }

        return filter;
    }

    @Override
    protected MIP2CommService  getService(IBinder binder) {
        // Chooses the binder type by its class name text, so a nested binder class of
        // NlsUCB2BleService, whose name includes that text, is cast to
        // NlsUCB2BleService.LocalBinder and any other binder to NlsBleService.LocalBinder.
        if(binder.getClass().toString().contains("NlsUCB2BleService")){
            mNlsBleService =  ((NlsUCB2BleService.LocalBinder)binder).getService() ;
        } else {
            mNlsBleService =  ((NlsBleService.LocalBinder)binder).getService();
        }
        // The same object is kept as a plain Service for the instanceof checks below and returned
        // as the MIP2CommService the base class stores.
        return (MIP2CommService)mNlsBleService;
    }

    @Override
    protected BroadcastReceiver createBroadcastReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                switch(intent.getAction()) {
                    case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                        BleConnectionState state = (BleConnectionState)intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");
                        // Without a connection callback the change is dropped entirely, including
                        // the handleInternalMsg call.
                        if (connectionCallback != null) {
                            Log.d(TAG, "connection state" + intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA"));
                            connectionCallback.onConnectionStateChanged((BleConnectionState)intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA"));
                            handleInternalMsg(context, intent);
                        }
                        break;
                    case "com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE":
                        // The raw bytes go to the subclass unparsed; decoding is left to
                        // onPayload.
                        byte[] data = intent.getByteArrayExtra("com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA");
                        onPayload(data);
                        break;
                    case "com.quamelia.einstein.MIP2_DROPPED_PACKET":
                        // Dropped-packet notices skip the callbacks and go straight to the
                        // subclass.
                        handleInternalMsg(context, intent);
                        break;
                }
            }
        };
    }

    protected abstract void onPayload(byte[] data);

    public boolean isStreamingEnabled() {
        return mStreamingEnabled;
    }

    @Override
    public void setConnectionCallback(ConnectionCallback<BleConnectionState> callback) {
        connectionCallback = callback;
    }

    @Override
    public void setSystemDataCallback(SystemDataAvailable callback) {
        mSystemDataAvailable = callback;
    }

    public void setErrorLogCallback(ErrorLogAvailable callback) {
        mErrorLogAvailable = callback;
    }

    public void getErrorLog() {
        // Unlike the sendMessage paths, this sends without checking isConnected, so no
        // NLS_CONSOLE_NOT_CONNECTED error is reported here.
        if(mNlsBleService instanceof NlsUCB2BleService)
        {
            ((NlsUCB2BleService)mNlsBleService).getMessage(UcbMessageIds.ERROR_LOG);
        } else {
            ((NlsBleService)mNlsBleService).sendMessage(new MsgGetErrorLog());
        }
    }

    @Override
    public void setStreamingEnabled(boolean enable) {
        if(mNlsBleService instanceof NlsUCB2BleService)
        {
            ((NlsUCB2BleService)mNlsBleService).sendMessage(Purpose.POST, new UcbMsgStreamingControl(enable));
        } else {
            ((NlsBleService)mNlsBleService).sendMessage(new MsgStreamingControl(enable));
        }

        // Records the requested state after sending, whether or not the console acted on it, and
        // isStreamingEnabled returns this value.
        mStreamingEnabled = enable;
    }

    @Override
    public void getSystemInfo() {
        if(mNlsBleService instanceof NlsUCB2BleService)
        {
            ((NlsUCB2BleService)mNlsBleService).getMessage(UcbMessageIds.SYSTEM_DATA);
        } else {
            // The older service goes through sendMessage, which checks the connection and reports
            // an error when it is down.
            sendMessage(new MsgGetSystemInfo());
        }
    }

    /**
     * Send message with a purpose, only supported by NlsUCB2BleService
     *
     * @param purpose
     * @param msg
     */
    protected void sendMessage(Purpose purpose, NlsTransport msg) {
        // On any other service, including none, only a warning is logged and the message is not
        // sent.
        if(mNlsBleService instanceof NlsUCB2BleService) {
            if(((NlsUCB2BleService)mNlsBleService).isConnected()){
                ((NlsUCB2BleService)mNlsBleService).sendMessage(purpose, msg);
            } else {
                sendError(NlsErrorCondition.NLS_CONSOLE_NOT_CONNECTED,"");
            }
        } else {
            Log.w(TAG, "Purpose is not used for this model");
        }
    }

    /**
     * Send message to whichever service is bound
     *
     * @param msg
     */
    protected void sendMessage(NlsTransport msg) {
        // The UCB2 service gets the message with Purpose.POST, the older service gets it as is,
        // and a null or other service is reported as not connected.
        if(mNlsBleService instanceof NlsUCB2BleService)
        {
            Log.d(TAG, this + " send to NlsUCB2BleService " + msg.getMessageId().name());

            // OTA session control messages also log their raw control value at error level.
            if(msg instanceof UcbMsgOtaSessionControl) {
                Log.e(TAG, "OTA Session control " + ((UcbMsgOtaSessionControl) msg).mRawOtaSessionControl);
            }

            sendUCB2ServiceMessage(msg, (NlsUCB2BleService)mNlsBleService);
        } else if (mNlsBleService instanceof NlsBleService) {
            sendBleServiceMessage(msg, (NlsBleService)mNlsBleService);
        }
        else {
            sendError(NlsErrorCondition.NLS_CONSOLE_NOT_CONNECTED);
        }
    }

    private void sendUCB2ServiceMessage(NlsTransport msg, NlsUCB2BleService service)
    {
        if(service.isConnected()){
            service.sendMessage(Purpose.POST, msg);
        } else {
            sendError(NlsErrorCondition.NLS_CONSOLE_NOT_CONNECTED);
        }
    }

    private void sendBleServiceMessage(NlsTransport msg, NlsBleService service)
    {
        if(service.isConnected()){
            service.sendMessage(msg);
        } else {
            sendError(NlsErrorCondition.NLS_CONSOLE_NOT_CONNECTED);
        }
    }

    /**
     * Reports with an empty message text.
     */
    protected void sendError(NlsErrorCondition error)
    {
        sendError(error, "");
    }

    protected void sendError(NlsErrorCondition error, String msg)
    {
        // Without an error callback, errors are only logged, and the caller is not told the
        // message was dropped.
        if(mErrorCallback != null) {
            mErrorCallback.onError(error, msg);
        } else {
            Log.e(TAG, "Error Callback not set! ");
        }
    }

    @Override
    public void setPendingIntent(PendingIntent intent)
    {
        // Forwarded to the concrete service type; with no bound service only an error is logged.
        if (mNlsBleService instanceof NlsBleService) {
            ((NlsBleService) mNlsBleService).setPendingIntent(intent);
        } else if (mNlsBleService instanceof NlsUCB2BleService) {
            ((NlsUCB2BleService) mNlsBleService).setPendingIntent(intent);
        } else {
            Log.e(TAG,"Setting pending intent only supported for NlsBleService & NlsUCB2BleService!");
        }
    }
}
