/*
 * Base for console classes that reach a device through a bound Android communication service. The
 * constructor binds to the given service class and registers a local broadcast receiver built by
 * the subclass. The bind answer arrives later in onServiceConnected, which stores the service,
 * disarms the bind timeout and repeats a pending connectToConsole if scan data and a connection
 * callback were stored before the service was ready. Callbacks passed to the setters are kept in
 * fields for subclasses to invoke, and deregister undoes both the bind and the receiver
 * registration.
 */
package com.quamelia.einstein.MIP2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback;
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback;
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.ConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsConnectableState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.MIP2.Interfaces.BasicConsole;
import com.quamelia.einstein.MIP2.Interfaces.BasicWorkout;
import com.quamelia.einstein.MIP2.Scanner.ScanData;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.lang.ref.WeakReference;

/**
 *
 * @param <SD> StreamData
 * @param <ED> EngineData
 * @param <WD> WorkoutData
 * @param <TYPE> ConnectionState
 */
public abstract class MIPBaseConsole <SD extends StreamData, ED extends EngineData, WD extends WorkoutData, TYPE extends ConnectionState>
        implements  BasicConsole<TYPE>, BasicWorkout<SD,ED,WD, TYPE> {

    /**
     * Countdown length for mTimeOutForServiceEvent: 5000 ms, started by a connect attempt made
     * while the service is not yet bound.
     */
    private static final int BIND_TIMEOUT_MS = 5000; // 5 seconds
    /**
     * Compile-time switch for DEBUG_PRINT; while false, no debug text reaches mDebugOut even if
     * one is set.
     */
    private static final boolean DEBUG = false;

    /**
     * Set to null in onServiceDisconnected, after which deregister takes its logging branch
     * instead of unbinding.
     */
    protected WeakReference<Context> weakRefContext;

    protected final String TAG = "MIPBaseConsole";

    protected Context mContext;
    protected ServiceConnection mServiceConnection;
    protected BroadcastReceiver mServiceReceiver;
    protected ConnectionCallback<TYPE> connectionCallback;
    protected StreamDataCallback<SD> streamDataCallback;
    protected EngineDataCallback<ED> engineDataCallback;
    protected WorkoutCompleteCallback<WD> workoutCompleteCallback;
    protected WorkoutRecordCallback<WD> workoutRecordCallback;
    protected WorkoutStateChangeCallback workoutStateChangeCallback;
    protected FwErrorCallback mFwErrorCallback;
    protected ErrorCallback<NlsErrorCondition> mErrorCallback;
    protected ScanData mScanData;
    protected DebugOut mDebugOut;
    protected Boolean allowBackgroundCallbacks = true;

    protected MIP2CommService commService;

    public interface DebugOut {
        void debug(String message);
    }

    /**
     * When the countdown expires the only action is a log line; onServiceConnected calls disarm on
     * it once the bind answers.
     */
    protected NlsTimeoutEvent mTimeOutForServiceEvent = new NlsTimeoutEvent(BIND_TIMEOUT_MS, () -> Log.d(TAG, "Unable to bind to service"), "Bind timeout");

    /**
     * Binds to the given communication service.
     *
     * @param context
     * @param serviceClass service class to bind to
     */
    protected MIPBaseConsole(Context context, Class serviceClass) {
        // The hooks called below, onInitEngine and createBroadcastReceiver, run inside this
        // superclass constructor, before any subclass field initializers have run.
        weakRefContext = new WeakReference<>(context);
        if (serviceClass == null) {
            Log.e(TAG, "service class is null ");
            // With no service class, mContext, mServiceConnection and mServiceReceiver stay null,
            // so the receiver register and unregister methods do nothing.
            return; // Exit here, we need it not to be NULL
        }
        mServiceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder binder) {
                MIPBaseConsole.this.onServiceConnected(className, binder);
            }

            public void onServiceDisconnected(ComponentName className) {
                Log.d(TAG, "Service disconnected from " + className.getShortClassName() + " " + this);
                weakRefContext = null;
                // With commService null, a later connectToConsole starts the bind countdown
                // instead of calling connect.
                commService = null;
                MIPBaseConsole.this.onServiceDisconnected();
            }
        };
        mContext = context;
        onInitEngine(context);
        mServiceReceiver = createBroadcastReceiver();
        register(serviceClass);
    }

    public void registerConnectionBroadcastReceiver() {
        if((mServiceReceiver != null) && (mContext != null)) {
            // Registers with the application context's LocalBroadcastManager; the actions come
            // from the subclass's createIntentFilter.
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).registerReceiver(mServiceReceiver, createIntentFilter());
        }
    }

    public void unregisterConnectionBroadcastReceiver() {
        if((mServiceReceiver != null) && (mContext != null)) {
            LocalBroadcastManager.getInstance(mContext.getApplicationContext()).unregisterReceiver(mServiceReceiver);
        }
    }

    protected abstract IntentFilter createIntentFilter();

    protected void onServiceConnected(ComponentName className, IBinder binder) {
        Log.d(TAG, " Bind to " + className.getShortClassName() + " " + this);
        commService = getService(binder);
        if(mTimeOutForServiceEvent != null) {
            mTimeOutForServiceEvent.disarm();
        }

        // Resumes a connect that was requested before the bind finished; connectToConsole checks
        // the console's state again, so a busy console is still refused.
        if(mScanData != null && connectionCallback != null)
        {
            connectToConsole(mScanData, connectionCallback);
        }
    }

    protected abstract MIP2CommService getService(IBinder binder);

    protected void onInitEngine(Context context) {
    }

    protected void onServiceDisconnected() {
    }

    protected abstract BroadcastReceiver createBroadcastReceiver();

    @Override
    public abstract NlsProductID getProductId();

    @Override
    public void setStreamDataCallback(StreamDataCallback<SD> streamDataCallback) {
        // Without a handler, callbacks are posted to the main looper, so the listener runs on the
        // main thread.
        this.setStreamDataCallback(new Handler(Looper.getMainLooper()), streamDataCallback);
    }

    public void setStreamDataCallback(Handler handler, StreamDataCallback<SD> streamDataCallback) {
        if (streamDataCallback == null) {
            this.streamDataCallback = null;
        } else {
            // Wraps the listener so each stream sample is posted to the handler rather than run on
            // the caller's thread; null clears it.
            this.streamDataCallback = (streamData) ->
                    handler.post(() -> streamDataCallback.onStreamDataAvailable(streamData));
        }
    }

    @Override
    public void setEngineDataCallback(EngineDataCallback<ED> engineDataCallback) {
        this.engineDataCallback = engineDataCallback;
    }

    @Override
    public void setWorkoutComplete(WorkoutCompleteCallback<WD> workoutCompleteCallback) {
        this.workoutCompleteCallback = workoutCompleteCallback;
    }

    public void setWorkoutRecordAvailable(WorkoutRecordCallback<WD> workoutRecordCallback) {
        setWorkoutRecordCallback(workoutRecordCallback);
    }

    @Override
    public void setWorkoutRecordCallback(WorkoutRecordCallback<WD> workoutRecordCallback){
        this.workoutRecordCallback = workoutRecordCallback;
    }

    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback stateChangeCallback){
        this.workoutStateChangeCallback = stateChangeCallback;
    }

    protected void setDebugOut(DebugOut debugOut) {
        mDebugOut = debugOut;
    }

    @Override
    public void setFwErrorCallback(FwErrorCallback fwErrorCallback) {
        this.mFwErrorCallback = fwErrorCallback;
    }

    @Override
    public void setErrorCallback(ErrorCallback<NlsErrorCondition> callback) {
        mErrorCallback = callback;
    }

    @Override
    public void connectToConsole(ScanData scanData,  ConnectionCallback connectionCallback) {
        Log.d(TAG,"connectToConsole");
        // Stored before connecting so onServiceConnected can retry with this callback if the
        // service is not bound yet.
        this.connectionCallback = connectionCallback;
        connectToConsole(scanData);
    }

    protected void connectToConsole(ScanData scanData) {
        // Saved even when the console is refused below, so a later onServiceConnected can try this
        // same scan data again.
        mScanData = scanData;
        // Only connect to a console that is ready for a connection
        if (scanData.connectableState != NlsConnectableState.NLS_CON_READY)
        {
            Log.e(TAG, "Attempted connection with a console that is busy!");
            return;
        }

        DEBUG_PRINT("Connect to Console " + scanData.productId + " " + scanData.macAddress);
        // Binding is asynchronous, so commService can still be null right after construction; the
        // countdown only logs on expiry, and the actual connect comes from onServiceConnected.
        if (commService == null) {
            DEBUG_PRINT("Service null");
            // May be waiting on onServiceConnected
            mTimeOutForServiceEvent.beginCountdown();
        } else {
            DEBUG_PRINT("Connecting to device");
            commService.connect(scanData.macAddress);
        }
    }

    protected void register(Class serviceClass) {
        Log.d(TAG, "binding to: " + serviceClass);

        Intent intent = new Intent(weakRefContext.get(), serviceClass);

        Context context = weakRefContext.get();
        if (null != context) {
            // BIND_AUTO_CREATE starts the service if it is not running; the result is delivered
            // later to mServiceConnection.
            context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            registerConnectionBroadcastReceiver();
        } else {
            Log.e(TAG, "Register(). Context Reference lost!");
        }
    }

    public void deregister() {
        if ((null != weakRefContext) && (weakRefContext.get() != null)) {
            Context context = weakRefContext.get();

            // Unbind failures are only logged, so the receiver is still unregistered below.
            try {
                context.unbindService(mServiceConnection);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            unregisterConnectionBroadcastReceiver();
        } else {
            Log.e(TAG, "DeRegister(). Context Reference lost!");
        }
    }

    /**
     * Prints only when DEBUG is true and a DebugOut was set through setDebugOut.
     */
    protected void DEBUG_PRINT(String msg){
        if(((com.quamelia.einstein.MIP2.MIPBaseConsole.DEBUG == true)) && (mDebugOut != null)) {
            mDebugOut.debug(msg);
        }
    }

    /**
     * Subclass hook for broadcast messages; MIPBleConsole's receiver passes connection changes and
     * dropped-packet notices here.
     */
    protected abstract void handleInternalMsg(Context context, Intent intent);
}
