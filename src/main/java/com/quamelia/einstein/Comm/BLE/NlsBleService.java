/*
 * Runs an Android service that holds one Bluetooth LE link to the console device, sets the link up
 * step by step, moves messages over GATT characteristics, and reports every result to the app as
 * local broadcasts. Service discovery, characteristic reads and writes, notification changes, RSSI
 * reads, connect and disconnect steps are queued as Transactions on BleTransactionManager. The
 * GATT completion callbacks mark the current transaction finished and, on success, call
 * checkTransactions so the next one starts, which keeps GATT operations one at a time.
 * BleConnectionManager drives connection setup by calling connectionStatusUpdate with numeric
 * steps, and the GATT callbacks report progress back to it. Notification bytes are rebuilt into
 * Layer2 packets by LayerManager and dispatched, while outgoing NlsTransport messages leave
 * through sendMessage. Each state change is broadcast twice, once under an nlsconsole action and
 * once under a MIP2 action.
 */
package com.quamelia.einstein.Comm.BLE;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.ForegroundServiceHelper;
import com.quamelia.einstein.Comm.Layers.DebugLayersError;
import com.quamelia.einstein.Comm.Layers.Layer2;
import com.quamelia.einstein.Comm.Layers.LayerManager;
import com.quamelia.einstein.Comm.Layers.NlsTransportTest;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.MessageAckNack;
import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.MessagePriority;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.iNlsCommService;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.Console.Base.BleConnectSessionControl;
import com.quamelia.einstein.Console.Base.MsgBleConnectionSessionControl;
import com.quamelia.einstein.Console.Base.MsgStringDebug;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.R;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Bluetooth LE communication Service
 */
public class NlsBleService extends Service implements iNlsCommService,
        BleConnectionManager.ConnectionStatusAvailable, MIP2CommService {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private final boolean DEBUG = true;
    /**
     * While true, DEBUG_PRINT stays silent; liveDebug broadcasts regardless of this flag.
     */
    protected boolean mLiveDebug = false;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Bounds how many server-requested disconnects in a row are answered with an automatic
     * reconnect before the link is given up.
     */
    private static final int MAX_NUMBER_OF_RECONNECTS = 3;
    protected int mMaxUserCount;
    /**
     * Device information cache, filled by onCharacteristicRead and by incoming system data and
     * emptied by clearCache; a null entry means the value must be read from the device again.
     */
    protected byte[] mManufacturerName = null;
    protected byte[] mModelNumber = null;
    protected byte[] mHardwareRev = null;
    protected byte[] mFirmwareRev = null;
    protected byte[] mSoftwareRev = null;
    protected byte[] mUniqueId = null;
    /**
     * Set true only when the console accepts the connection session in handleConnectionStatus, so
     * isConnected reports an accepted session rather than a bare GATT link.
     */
    protected volatile boolean   mIsConnected = false;
    /**
     * Sequence id of the last accepted priority-2 packet, used to drop a repeated packet;
     * clearCache puts it back to the same starting value of 300.
     */
    private volatile int         mLastRxSeqID = 300;
    /**
     * Set while the service is shutting down; connect refuses new links, and the disconnect paths
     * call killThisService again to finish the shutdown once the link is gone.
     */
    private volatile boolean     mIsKillingService = false;
    /**
     * Set by consoleReqDisconnect so the next STATE_DISCONNECTED callback broadcasts a
     * console-requested disconnection instead of a plain one; that callback clears it again.
     */
    private boolean              mForceDisconnect  = false;
    private SystemData           mSystemData  = null;
    private BleConnectionManager mBleConnectionManager;
    private iRequestController   mRequestController;
    private BleTransactionManager mBleTransactionManager;
    private volatile ConnectedDevice mConnectedDevice;
    /**
     * Static, so the flag is shared by every instance of the service in the process; initialize
     * returns early while it is true.
     */
    private static boolean mIsInitialized;
    /**
     * Counts automatic reconnects after server-requested disconnects; reset to 0 once a session is
     * fully set up and when a failed connection is torn down.
     */
    private int reconnectCount = 0;


    /**
     * Called by BleConnectionManager with a step code; each branch runs that step's action on the
     * link and broadcasts any resulting state change, and codes without a branch are ignored.
     */
    @Override
    public void connectionStatusUpdate(int action,
                                       BluetoothDevice device,
                                       BluetoothGatt gatt){
       switch(action){
           case 0:
               //set up connection  callback
               DEBUG_PRINT("gatt.connect");
               // Code 0 opens the GATT connection with autoConnect false and the LE transport; the
               // outcome arrives later in mGattCallback.onConnectionStateChange.
               device.connectGatt(getApplicationContext(), false,
                       mGattCallback,BluetoothDevice.TRANSPORT_LE);
               broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTING");
               broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                       "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                       BleConnectionState.NLS_CONNECTING);
               break;
           case 1:
               // Code 1 empties the device cache before queuing service discovery, so values from
               // an earlier device are not reused.
               clearCache();
               Transaction transaction = new Transaction(gatt, "discoverServices", null); //automatically discover services
               mBleTransactionManager.pushTransaction(transaction);
               break;
           case 3:
               // Code 3 wraps the discovered GATT in a new ConnectedDevice; if setGatt rejects it,
               // disconnectGatt drops the link at once without going through the queue.
               mConnectedDevice = new ConnectedDevice();
               if(!mConnectedDevice.setGatt(gatt)){
                   disconnectGatt();
               }
               break;
           case 4:
               // Code 4 turns on the four stream notifications; onDescriptorWrite reports back to
               // the manager once all four are on.
               enableStreamNotifications(true);
               break;
           case 5:
               // Code 5 asks the console for a connection session; the reply is handled in
               // handleConnectionStatus.
               sendMessage(new MsgBleConnectionSessionControl(BleConnectSessionControl.BLE_REQ_CONNECTION_SESSION));
               break;
           case 6:
               // Code 6 sends the phone model, SDK level and local time as a debug string, then
               // sets the console clock and requests system information.
               sendMessage(new MsgStringDebug( "\n(Android)\n" +
                       android.os.Build.MODEL +  "\n" + "sdk: " + Build.VERSION.SDK_INT + "\n" +
                       DateTimeFormat.forPattern("MM-dd-yyyy HH:mm:ss").print(DateTime.now())+
                       "\n"));
               sendMessage(setDateTimeNow);
               sendMessage(getSystemInfo);
               // Returns null here while values are missing, but it also queues reads for each
               // missing field, so the cache fills through onCharacteristicRead.
               getConsoleInformationCache();  //pull all system information (hw rev,sw rev,etc.) from nls console
               // Session setup has finished, so later server-requested disconnects get the full
               // number of reconnect attempts again.
               reconnectCount = 0;
               break;
           case 7:
               // Code 7 stops the setup process, disconnects and reports the link as disconnected.
               mBleConnectionManager.cancelConnectionProcess();
               disconnect();
               broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
               broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                       "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                       BleConnectionState.NLS_DISCONNECTED);
               break;
           case 8:
               // Codes 8, 9 and 11 end the connection process, so the manager is dropped; connect
               // checks it for a pending transition and must not see a finished one.
               mBleConnectionManager = null;
               disconnect();
               // Code 8 disconnects and reports error 22.
               sendErrorMessage(22);
               break;
           case 9:
               mBleConnectionManager = null;
               broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTED");
               broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                       "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                       BleConnectionState.NLS_CONNECTED);
               break;
           case 11:
               mBleConnectionManager = null;
               break;
           default:
               break;
       }
    }




    /**
     * Logs to Logcat only while DEBUG is set and live debugging is off.
     */
    public void DEBUG_PRINT(String message) {
        if (!mLiveDebug) {
            if (DEBUG) {
                Log.d(TAG, message);
            }
        }
    }

    /**
     * Sends a debug line to listeners as a local broadcast with CRLF appended, used for per-write
     * and per-packet tracing.
     */
    public void liveDebug(String message) {
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_LIVE_DEBUG",
                "com.quamelia.einstein.nlsconsole.EXTRA_LIVE_DEBUG_MSG",
                message + "\r\n");
    }


    /**
     * Resets every cached device value so getConsoleInformationCache and the single-value getters
     * read it again; mMaxUserCount 0 marks system info as missing.
     */
    @Override
    public void clearCache(){
        mMaxUserCount = 0;
        mLastRxSeqID = 300;
        mManufacturerName = null;
        mModelNumber = null;
        mHardwareRev = null;
        mFirmwareRev = null;
        mSoftwareRev  =null;
        mUniqueId =null;
    }

    /**
     * Copies the varargs into an ArrayList because the list from Arrays.asList is fixed-size and
     * the recursive overload removes from it.
     */
    private static boolean areNotificationsEnabled(ConnectedDevice device, String ... uuids) {
        return areNotificationsEnabled(device, new ArrayList(Arrays.asList(uuids)));
    }

    /**
     * Checks each listed characteristic recursively, removing the head UUID at each level; an
     * empty list counts as all enabled, so the recursion ends in true.
     */
    private static boolean areNotificationsEnabled(ConnectedDevice device, List<String> uuids) {
        boolean status;
        if (uuids.size() <= 0) {
            return true;
        }
        BluetoothGattCharacteristic characteristic  = device.getCharacteristic(uuids.remove(0));
        // Reads the standard client characteristic configuration descriptor, whose value
        // _setCharacteristicNotification sets before writing it.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        // The short-circuit stops at the first characteristic not set to
        // ENABLE_NOTIFICATION_VALUE; with four UUIDs all enabled the calls go four levels deep and
        // the fifth, on the empty list, returns true.
        status = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) &&
                 areNotificationsEnabled(device, uuids);
        return status;
    }


    /**
     * Milliseconds that onCharacteristicWrite sleeps after each write to the stream
     * characteristic, pacing outgoing packets; 0 means no pause.
     */
    int delay =0;
    public void setDelay(int delay){
        this.delay = delay;
    }
    /*****************************************************************************
     * Binding from the Android Activity
     ****************************************************************************/
    protected final IBinder mBinder = new LocalBinder();

    /**
     * Reports the static flag, so it is true when any instance in the process has initialized and
     * not yet been destroyed or killed.
     */
    public boolean isInitialized(){
        return mIsInitialized;
    }


    /**
     * In-process binder that returns the service object itself, so bound clients call its public
     * methods directly.
     */
    public class LocalBinder extends Binder {
        public NlsBleService getService() {
            // Return this instance so clients can call public methods
            return NlsBleService.this;
        }
    }

    /**
     * Every bind gets the same binder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {
        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        if(mIsInitialized){
            // Skips the whole setup, including receiver registration, because an earlier call
            // already did it.
            DEBUG_PRINT("Already Initialized");
            return true;
        }

        DEBUG_PRINT("Initialize");

        // Kept across calls so a later initialize reuses the manager obtained the first time.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        // A null adapter means the device has no Bluetooth; initialize then fails and the flag
        // stays false.
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        //check for any Bluetooth state changes
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // On API levels above 33 the receiver is registered with an explicit export flag; older
        // levels use the two-argument overload.
        if(Build.VERSION.SDK_INT >33) {
            registerReceiver(mBluetoothAdapterReceiver, filter,Context.RECEIVER_EXPORTED);
        } else{
            registerReceiver(mBluetoothAdapterReceiver, filter);
        }

        // Clears a pending shutdown, marks the service ready and creates a fresh queue and request
        // controller, so work queued before a kill does not carry over.
        mIsKillingService = false;
        mIsInitialized = true;
        mIsConnected = false;
        mBleTransactionManager = new BleTransactionManager(this);
        // The request controller hands out packets through mRequestObservable, which queues them
        // to LayerManager and starts the transaction queue.
        mRequestController = new BleRequestController(mRequestObservable,
                3,
                1000 );
        // Joda-Time needs this setup on Android before DateTime.now() is used by the date-time
        // message and the debug string.
        JodaTimeAndroid.init(this);
        return true;
    }

    @Override
    public void onCreate() {
        DEBUG_PRINT("onCreate");
        // Sets up Bluetooth before the framework's own onCreate runs.
        initialize();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        DEBUG_PRINT("onDestroy");
        // Cancels queued work and disconnects before the static flag is cleared, so a new instance
        // will initialize from scratch.
        killThisService();
        mIsInitialized = false;
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, which happens when initialize returned before registering it.
        try {
            unregisterReceiver(mBluetoothAdapterReceiver);
        } catch (IllegalArgumentException e) {
            DEBUG_PRINT("adapter receiver not registered");
        }
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        DEBUG_PRINT("onRebind");
        // A rebind may follow a kill that cleared the static flag, so initialize runs again.
        initialize();
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        DEBUG_PRINT("onTaskRemoved");
        // Removing the app's task shuts the service down, disconnecting first if a device is
        // attached.
        killThisService();
    }

/*****************************************************************************
 * Foreground Notification
 ****************************************************************************/

    public void setPendingIntent(final PendingIntent pendingIntent) {
        // Passes the intent on to ForegroundServiceHelper for use by the foreground notification.
        ForegroundServiceHelper.setPendingIntent(pendingIntent);
    }


    /**
     * Stops queued transactions, the connection process and the request controller, then ends the
     * service in one of two ways depending on whether a device is attached.
     */
    private void killThisService(){

        if (mBleTransactionManager != null) {
            mBleTransactionManager.clearQueue();
        }
        if (mBleConnectionManager != null) {
            mBleConnectionManager.cancelConnectionProcess();
            mBleConnectionManager = null;
        }
        if (mRequestController != null) {
            mRequestController.kill();
            mRequestController = null;
        }

        mIsKillingService = true;
        // With a device attached, the service is not stopped yet; disconnect queues the teardown,
        // and the STATE_DISCONNECTED callback sees mIsKillingService and calls this method again
        // with no device.
        if (mConnectedDevice!= null) {
            DEBUG_PRINT("kill service disconnect first ");
            disconnect();
        } else {
            DEBUG_PRINT("kill service ");
            // Asks bound clients, on both broadcast channels, to unbind, then leaves the
            // foreground and stops the service.
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MIP_BE_KIND_PLEASE_UNBIND");
            broadcastUpdate("com.quamelia.einstein.MIP2_MIP_BE_KIND_PLEASE_UNBIND");
            mIsInitialized = false;
            ForegroundServiceHelper.stopService(this);
            mIsKillingService = false;
            stopSelf();
        }
    }

    /**
     * Any action except STOP initializes first; START moves the service into the foreground, and
     * STOP shuts it down only if the service was initialized.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(intent != null) {
            if(intent.getAction() != null){
                    DEBUG_PRINT("onStartCommand: " +intent.getAction());

                if(!intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION")) {
                    initialize();
                }
                if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION")) {
                    Log.d(TAG, " start service !");
                    ForegroundServiceHelper.startForegroundService(this);
                } else if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION")&& mIsInitialized ) {
                    Log.d(TAG, " stop service !");
                    killThisService();
                }
            }
        }
        // Asks the system to restart the service and deliver the last intent again if its process
        // is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public ComponentName startService(Intent service) {
        DEBUG_PRINT("startService");
        initialize();
        return super.startService(service);
    }

    /**
     * Helper method to build a new {@link NotificationCompat.Builder}.
     *
     * @param context           context
     * @param channelId         where the notification will be posted
     * @param priority          channel importance
     * @return  notification builder
     */
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId,
                                                                    int priority) {
        // Creates the channel first when missing, because the builder only names the channel id.
        prepareChannel(context, channelId, priority);
        return new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Creates the notification channel if it does not exist yet.
     *
     * @param context           context
     * @param id                channel id
     * @param importance        channel importance
     */
    private static void prepareChannel(Context context, String id, int importance) {
        // Channel name and description come from app resources, so they follow the app's locale.
        final String appName = context.getString(R.string.app_name);
        String description   = context.getString(R.string.notifications_channel_description);
        final NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(nm != null) {
            NotificationChannel nChannel = nm.getNotificationChannel(id);
            // Only a missing channel is created; an existing one keeps whatever settings it
            // already has.
            if (nChannel == null) {
                nChannel = new NotificationChannel(id, appName, importance);
                nChannel.setDescription(description);
                // A null vibration pattern sets no vibration pattern on the channel.
                nChannel.setVibrationPattern(null);

                nm.createNotificationChannel(nChannel);
            }
        }
    }



    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     * The connection result is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     *
     * @param address The device address of the destination device.
     */
    @Override
    public void connect(String address) {
        DEBUG_PRINT("CONNECTING " + address);
        // Ignores the request while a connection process is still running, so two setups never run
        // at once.
        if(mBleConnectionManager != null &&
                mBleConnectionManager.isInTransition()){
            DEBUG_PRINT("already pending connection ");
            return;
        }
        // With a device already attached, only the connected state is broadcast again, whatever
        // address was passed.
        if (mConnectedDevice!=null){
            DEBUG_PRINT("already connected ");
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTED");
            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                    BleConnectionState.NLS_CONNECTED);
            return;
        } else if(!mIsKillingService) {
            DEBUG_PRINT("new connection ");
            initialize();
            if(mBleTransactionManager == null) {
                DEBUG_PRINT("mBleTransactionManager is null");
                return;
            }
            // Queued by method name; _connect is referenced here only by this string, so the name
            // must stay in step with the method.
            Transaction connect = new Transaction(this, "_connect",
                    new Object[]{address});
            //kill current transactions and connect
            LayerManager.clearQueue();
            mBleTransactionManager.clearQueue();
            mBleTransactionManager.pushTransaction(connect);
        } else {
            DEBUG_PRINT("connect() while killing service");
        }

    }

    /**
     * Runs from the transaction queue; creating BleConnectionManager starts the setup sequence
     * that calls back into connectionStatusUpdate, starting with the GATT connect.
     */
    private boolean _connect (final String address) {

        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        BluetoothDevice device;
        // An attached device takes precedence over the address argument.
        if (mConnectedDevice!=null) {
            device = mConnectedDevice.gatt().getDevice();
        } else {
            device = mBluetoothAdapter.getRemoteDevice(address);
        }

        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }

        // Replaces any earlier manager; connect and the GATT callbacks check this field to tell
        // whether setup is in progress.
        mBleConnectionManager = new BleConnectionManager(this, device);

        return true;
    }

    /**
     * Queued by disconnect as the last step, after the notification writes, so the link drops only
     * once they have run.
     */
    public void _disconnect() {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if (mConnectedDevice!=null) {
            DEBUG_PRINT("Disconnecting! ");
            mConnectedDevice.gatt().disconnect();
            // During shutdown the kill is run again here once the disconnect request has gone out.
            if(mIsKillingService){
                DEBUG_PRINT("killing service flag set");
                killThisService();
            }
        } else {
            Log.e(TAG, "no device connected");
        }
    }



    @Override
    public  void consoleReqDisconnect(){
        DEBUG_PRINT("forceDisconnect");
        mForceDisconnect = true;
        disconnect();
    }


    /**
     * Disconnects and closes the GATT at once, outside the transaction queue, and reports the link
     * as gone on both channels.
     */
    private void disconnectGatt (){
        mConnectedDevice.gatt().disconnect();
        mConnectedDevice.gatt().close();
        mConnectedDevice = null;
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                BleConnectionState.NLS_DISCONNECTED);
    }

    @Override
    public void disconnect() {

        DEBUG_PRINT("disconnect");

        if(mConnectedDevice==null){
            Log.e(TAG, "no device connected ");
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                    BleConnectionState.NLS_DISCONNECTED);
            return;
        }

        // Pending acknowledged requests are cancelled first, so the request controller does not
        // keep sending on a link that is closing.
        if (mRequestController != null) {
            mRequestController.cancel();
        }

        // Queues notification-off writes for the four stream characteristics ahead of the GATT
        // disconnect, because transactions run in queue order.
        setCharacteristicNotification(
                "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                false);
        setCharacteristicNotification(
                "63397400-c091-4963-9796-13f3cd4bf628",
                false);
        setCharacteristicNotification(
                "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                false);
        setCharacteristicNotification(
                "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61",
                false);

        // Queued after the four descriptor writes; _disconnect is referenced here only by this
        // string.
        Transaction transaction = new Transaction(this, "_disconnect",
                new Object[]{});
        mBleTransactionManager.pushTransaction(transaction);
    }
/*****************************************************************************
 *
 ****************************************************************************/

    public void getRSSI(String address) {
        // Queues a remote RSSI read on the attached GATT; the value arrives in onReadRemoteRssi
        // and is broadcast as MSG_RSSI_AVAILABLE.
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null){
            return;
        }
        BluetoothGatt gatt = mConnectedDevice.gatt();
        Transaction transaction = new Transaction(gatt, "readRemoteRssi", null);
        mBleTransactionManager.pushTransaction(transaction);

    }

    protected void close() {
        DEBUG_PRINT("CLOSING!");
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /**
     * Queues the write so it runs only after earlier GATT operations have completed;
     * _writeCharacteristic is referenced only by this string.
     */
    protected void writeCharacteristic(final String uuid, final byte[] value) {
        Transaction transaction = new Transaction(this, "_writeCharacteristic",
                new Object[]{uuid, value});
        mBleTransactionManager.pushTransaction(transaction);
    }

    /**
     * Runs from the queue; the device may have gone away since the write was queued, in which case
     * nothing is written.
     */
    private void _writeCharacteristic(final String uuid, final byte[] value) {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        if (mConnectedDevice==null) {
            DEBUG_PRINT(" disconnected before completed transactions ");
            return;
        }
        BluetoothGatt gatt = mConnectedDevice.gatt();
        BluetoothGattCharacteristic characteristic = mConnectedDevice.getCharacteristic(uuid);
        // The value is stored on the characteristic object and sent by writeCharacteristic;
        // completion arrives in onCharacteristicWrite.
        characteristic.setValue(value);
        gatt.writeCharacteristic(characteristic);

        // Writes to the stream characteristic also produce live-debug lines.
        if("43aea2f2-b7a5-46af-b50b-7de3c24aed13".matches(uuid)) {
            liveDebug("tx");
            // Logs the low five bits of the first byte before the full array; a first byte of 0xA5
            // (165) prints as 165 & 31 = 5.
            liveDebug((value[0]& 0x1F) + ": " + Arrays.toString(value));
        }
    }


    /**
     * Queues the read; the value arrives in onCharacteristicRead, which fills the matching cache
     * field and broadcasts it.
     */
    private void readCharacteristic(final String uuid) {
        Transaction transaction = new Transaction(this, "_readCharacteristic",
                new Object[]{uuid});
        mBleTransactionManager.pushTransaction(transaction);
    }
    /**
     * Runs from the queue and does nothing once the device has gone away.
     */
    private void _readCharacteristic(final String uuid) {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if (mConnectedDevice==null) {
            return;
        }
        mConnectedDevice.gatt().readCharacteristic(mConnectedDevice.getCharacteristic(uuid));
    }

    /**
     * Queues a notification change only while a device is attached; otherwise it only logs an
     * error.
     */
    private void setCharacteristicNotification(String uuid, boolean enabled) {
        if (mConnectedDevice != null) {
            Transaction transaction = new Transaction( this,
                    "_setCharacteristicNotification",
                    new Object[]{uuid, enabled});
            mBleTransactionManager.pushTransaction(transaction);
        } else {
            Log.e(TAG, "no device connected ");
        }
    }
    /**
     * Runs from the queue; both the local notification setting and the remote descriptor write are
     * needed for notifications to arrive.
     */
    private void _setCharacteristicNotification(
            final String uuid, boolean enabled) {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if (mConnectedDevice==null) {

            return;
        }
        BluetoothGatt gatt = mConnectedDevice.gatt();
        BluetoothGattCharacteristic characteristic = mConnectedDevice.getCharacteristic(uuid);
        gatt.setCharacteristicNotification(characteristic, enabled);
        // This is the standard client characteristic configuration descriptor, the one that
        // switches notifications on a characteristic.
        UUID configUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"); //necessary for changing notification
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(configUUID);
        if (enabled) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        // Completion arrives in onDescriptorWrite, which checks whether all four stream
        // notifications are now on.
        gatt.writeDescriptor(descriptor);

    }

    /**
     * Returns null when no device is attached; the uuid argument plays no part in the result.
     */
    protected List<BluetoothGattService> getSupportedGattServices(String uuid) {
        if (mConnectedDevice != null) {
            return mConnectedDevice.gatt().getServices();
        }
        return null;
    }


    /**
     * Broadcasts the error number as an int extra on both the nlsconsole and MIP2 channels.
     */
    protected void sendErrorMessage(int errorNum){
        Log.e(TAG, "error num: " +errorNum);
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_BLE_ERROR",
                "com.quamelia.einstein.nlsconsole.BLE_ERROR_STATUS",
                errorNum);
        broadcastUpdate("com.quamelia.einstein.MIP2_ERROR",
                "com.quamelia.einstein.MIP2_ERROR_STRING_EXTRA",
                errorNum);
    }

    /**
     * Needs an attached device; connect then finds that device present and only broadcasts the
     * connected state again.
     */
    public void connect() {
        DEBUG_PRINT("address: " + mConnectedDevice.getAddress());
        connect(mConnectedDevice.getAddress());
    }

    @Override
    public boolean isConnected() {
        // True only after the console accepted a session and until the link drops or a session is
        // rejected.
        return mIsConnected;
    }

    /**
     * A null value is not broadcast.
     */
    private void sendMessage(final String action, final byte[] msg) {
        if (msg != null) {
            broadcastUpdate(action, "com.quamelia.einstein.nlsconsole.EXTRA_DATA", msg);
        }
    }

    public void getRssi() {
        getRSSI(mConnectedDevice.getAddress());
    }

    @Override
    public void getFirmwareRev() {
        // Each getter queues a read when its value is not cached, with the result broadcast later
        // by onCharacteristicRead; otherwise it broadcasts the cached bytes at once.
        if (mFirmwareRev==null) {
            readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
        } else {
           sendMessage("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE", mFirmwareRev);
        }
    }

    @Override
    public void getSoftwareRev() {
        if (mSoftwareRev==null) {
            readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
        } else {
            sendMessage("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE", mSoftwareRev);
        }
    }

    @Override
    public void getManufacturerName() {
        if (mManufacturerName==null) {
            readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
        } else {
            sendMessage("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE", mManufacturerName);
        }
    }

    @Override
    public void getModelNumber() {
        if (mModelNumber==null) {
            readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
        } else {
            sendMessage("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE", mModelNumber);
        }
    }

    @Override
    public void getHardwareRev() {
        if (mHardwareRev==null) {
            readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
        } else {
            sendMessage("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE", mHardwareRev);
        }
    }

    @Override
    public SystemData getCachedSystemData(){
        return mSystemData;
    }

    @Override
    public String[] getConsoleInformationCache() {
        boolean isNull = false;
        if (mHardwareRev==null){
            readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
            isNull = true;
        }
        if (mSoftwareRev==null){
            isNull = true;
            readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
        }
        if (mModelNumber==null){
            isNull = true;
            readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
        }
        if (mManufacturerName==null){
            isNull = true;
            readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
        }
        if (mFirmwareRev==null){
            isNull = true;
            readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
        }
        // A max user count of 0 counts as missing and triggers a system info request instead of a
        // characteristic read.
        if (mMaxUserCount == 0){
            isNull = true;
            sendMessage(getSystemInfo);
        }
        // Callers get null on the first call after connecting and must wait for the broadcasts or
        // call again.
        if (isNull){
            return null;
        }
        // Bytes become strings with the platform charset; the hardware value may be the single
        // variant byte taken from system data.
        String[] stringMessage = new String[]{
                        new String(mHardwareRev),
                        new String(mSoftwareRev),
                        new String(mModelNumber),
                        new String(mManufacturerName),
                        new String(mFirmwareRev),
                        new String(Integer.toString(mMaxUserCount))};
        return stringMessage;
    }

    public int getMaxUserCount() {
        return mMaxUserCount;
    }


    @Override
    public void setMaxUser(int count) {
        // Receiving the count during setup also tells the connection manager that system data has
        // arrived.
        if(mBleConnectionManager != null &&
                mBleConnectionManager.isInTransition()) {
            mBleConnectionManager.systemDataSet();
        }
        mMaxUserCount = count;
    }

    /**
     * Queues the four writes only when not all four notifications are already on; the check
     * ignores the enable argument, so it looks for the enabled state either way.
     */
    public void enableStreamNotifications(boolean enable) {
        if (mConnectedDevice != null && !areNotificationsEnabled(mConnectedDevice,
                "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                "63397400-c091-4963-9796-13f3cd4bf628",
                "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61")) {

            setCharacteristicNotification(
                    "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                    enable);

            setCharacteristicNotification(
                    "63397400-c091-4963-9796-13f3cd4bf628",
                    enable);

            setCharacteristicNotification(
                    "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                    enable);

            setCharacteristicNotification(
                    "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61",
                    enable);
        } else {
            DEBUG_PRINT(" stream notifications are set ");
        }
    }

    /*
        broadcast update to local receivers
     */
    private void broadcastUpdate(final String action) {
        // Local broadcasts reach only receivers in this app's process; these overloads differ only
        // in the extra attached.
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action,
                                 final String stringExtra, final int intExtra) {
        final Intent intent = new Intent(action);
        intent.putExtra(stringExtra, intExtra);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    private void broadcastUpdate(final String action,
                                 final String stringExtra, final Serializable serializedExtra) {
        final Intent intent = new Intent(action);
        intent.putExtra(stringExtra, serializedExtra);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    private void broadcastUpdate(final String action,
                                 final String stringExtra,  final String stringMsg) {
        final Intent intent = new Intent(action);
        intent.putExtra(stringExtra, stringMsg);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }



    /**
     * Queues a test packet of random length whose first byte is 230 and whose remaining bytes
     * count up from 1, then starts the transaction queue.
     */
    private void sendLayer2(){
        Random rand = new Random();
        // nextFloat lies in [0, 1), so the size runs from 1 to 114; a draw of 0.5 gives 0.5*114+1
        // = 58 bytes.
        int bufferSize = (int)(rand.nextFloat()*114 + 1);
        byte[] buffer = new byte[bufferSize];
        buffer[0] = (byte)(230);
        for(short i = 1; i < buffer.length; i++){
            // With at most 114 bytes the index never reaches 254, so the bytes run 1, 2, 3 and so
            // on without wrapping.
            buffer[i] = (byte)(i%254);
        }

        NlsTransportTest nlsTransport = new NlsTransportTest(
                buffer);
        LayerManager.queueMessage(new Layer2(nlsTransport));
        mBleTransactionManager.checkTransactions();
    }

    //BluetoothAdaper state change callbacks
    private final BroadcastReceiver mBluetoothAdapterReceiver
            = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state extra yields BluetoothAdapter.ERROR, which matches no case and
                // is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // The device reference is dropped without closing its GATT.
                        mConnectedDevice = null;
                        DEBUG_PRINT("Bluetooth off");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // Queued GATT work is discarded while the adapter shuts down, before the
                        // off state is broadcast.
                        mBleTransactionManager.clearQueue();
                        DEBUG_PRINT("Turning Bluetooth off...");
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_BLUETOOTH_TURNED_OFF");
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_BLUETOOTH_OFF);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        DEBUG_PRINT("Bluetooth on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        DEBUG_PRINT("Turning Bluetooth on...");
                        break;

                }
            }
        }
    };

    /**
     * Link between the request controller and the transport: it sends payloads and reacts when a
     * packet is given up.
     */
    private RequestController.Observable mRequestObservable = new RequestController.Observable() {
                @Override
                public void send(byte[] msgPayload) {
                    // Wraps the raw payload in a Layer2 queued to LayerManager, then starts the
                    // transaction queue so it goes out.
                    LayerManager.queueMessage(new Layer2(msgPayload));
                    mBleTransactionManager.checkTransactions();
                }

                @Override
                public void droppedPacket(byte[] msg) {
                    // A packet the request controller gives up on is reported on both channels and
                    // ends the link.
                    broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DROPPED_PACKET");
                    broadcastUpdate("com.quamelia.einstein.MIP2_DROPPED_PACKET");
                    disconnect();
                }
            };

    //android's BLE status change callbacks
    private final BluetoothGattCallback mGattCallback =
            new BluetoothGattCallback() {
                int count = 0;

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt,
                                                    int bleStatus, int newState) {
                    // A connection change may end the transaction in flight, such as a queued
                    // connect step, so it is marked finished first.
                    mBleTransactionManager.transactionFinished();

                    // Any non-success status ends the link, except a server-requested disconnect
                    // with reconnect attempts left.
                    if (bleStatus != BluetoothGatt.GATT_SUCCESS){
                        DEBUG_PRINT("error status: " + bleStatus);
                        switch(bleStatus) {
                            case 19: // server requested disconnect
                                // With MAX_NUMBER_OF_RECONNECTS at 3, the first three
                                // server-requested disconnects, at counts 0, 1 and 2, reconnect;
                                // the fourth, at count 3, falls through to the teardown below.
                                if (reconnectCount < MAX_NUMBER_OF_RECONNECTS) {
                                    gatt.close();
                                    mBleTransactionManager.clearQueue();
                                    mConnectedDevice = null;
                                    DEBUG_PRINT("GATT_SERVER_REQ_DISCONNECT. Trying to reconnect. Reconnect count: " + reconnectCount);
                                    reconnectCount++;
                                    if (mBleConnectionManager != null) {
                                        mBleConnectionManager.cancelConnectionProcess();
                                        // The failure watch of the old manager is disarmed and the
                                        // manager cleared, so connect starts a fresh setup instead
                                        // of seeing one in transition.
                                        mBleConnectionManager.connectionFailure.disarm();
                                        mBleConnectionManager = null;
                                    }
                                    connect(gatt.getDevice().getAddress());
                                    // Returning here skips the shared teardown below, which would
                                    // reset reconnectCount.
                                    return;
                                } else {
                                    // Attempts used up, so listeners get a console forced
                                    // disconnection before the teardown.
                                    broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                            "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                            BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                                }
                                break;
                            case 8: // connection timeout
                                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                        BleConnectionState.NLS_UNEXPECTED_DISCONNECT);
                                sendErrorMessage(30);
                                break;
                            default:
                                sendErrorMessage(22);
                        }
                        // Shared teardown: drops setup state and queued work, closes this GATT and
                        // clears the connection flags.
                        mBleConnectionManager = null;
                        mBleTransactionManager.clearQueue();
                        gatt.close();
                        reconnectCount = 0;
                        mConnectedDevice = null;
                        mIsConnected = false;
                        // A failure during shutdown completes the kill here.
                        if (mIsKillingService) {
                            killThisService();
                        }
                        // The device is already null, so this only broadcasts the disconnected
                        // state on both channels.
                        disconnect();
                        return;
                    }

                    String deviceAddr = gatt.getDevice().getAddress();
                    switch (newState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            DEBUG_PRINT( "Connected to GATT server: "+ deviceAddr);
                            // Tells the setup process the link is up; without a running manager
                            // the connect event needs no further step.
                            if(mBleConnectionManager!= null) {
                                mBleConnectionManager.setConnected(gatt);
                            }

                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            DEBUG_PRINT( "disconnected from GATT server: "+ deviceAddr);
                            // Queued work for the lost link is dropped before the GATT is closed.
                            mBleTransactionManager.clearQueue();

                            mConnectedDevice = null;
                            mIsConnected = false;
                            gatt.close();

                            // Only one of three broadcasts is sent: console-requested
                            // disconnection, disconnection during shutdown, or a plain
                            // disconnection.
                            if(mForceDisconnect) {
                                mForceDisconnect = false;
                                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONSOLE_REQ_DISCONNECT");
                                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                        BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                            } else if(mIsKillingService){
                                // With the device now null this call stops the service; returning
                                // skips checkTransactions, as the queue is already empty.
                                killThisService();
                                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                        BleConnectionState.NLS_DISCONNECTED);
                                return;
                            } else {
                                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                        BleConnectionState.NLS_DISCONNECTED);
                            }
                            break;
                        case BluetoothProfile.STATE_CONNECTING:
                            DEBUG_PRINT( "Connecting to GATT server: " + deviceAddr);
                            break;
                        case BluetoothProfile.STATE_DISCONNECTING:
                            DEBUG_PRINT( "Disconnecting from GATT server: " + deviceAddr);
                            break;
                        default:
                            break;
                    }

                    // Starts the next queued transaction after a state change handled without
                    // error.
                    mBleTransactionManager.checkTransactions();
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    // Completes the queued discoverServices transaction.
                    mBleTransactionManager.transactionFinished();
                    DEBUG_PRINT("onServicesDiscovered received: " + status);
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        // Lets the connection manager move on to its next step, which arrives back
                        // through connectionStatusUpdate.
                        mBleConnectionManager.serviceDiscovered();
                    } else {
                        // On failure, error 22 is reported and the queue is not advanced from
                        // here.
                        sendErrorMessage(22);
                        return;
                    }
                    mBleTransactionManager.checkTransactions();
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt,
                                                 BluetoothGattCharacteristic ble,
                                                 int status) {
                    DEBUG_PRINT("onCharacteristicRead " + ble.getUuid().toString());
                    byte[] msg;

                    // Every read completion ends the in-flight transaction, including failed ones.
                    mBleTransactionManager.transactionFinished();

                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        sendErrorMessage(22);
                        return;
                    }
                    msg = ble.getValue();

                    // The characteristic UUID picks which cache field is filled and which
                    // broadcast is sent; other UUIDs are ignored.
                    switch(ble.getUuid().toString()) {
                        case "00002a27-0000-1000-8000-00805f9b34fb":
                            // The hardware revision keeps all but its final byte, so a 4-byte read
                            // caches the first 3; the other values are cached as read.
                            mHardwareRev = Arrays.copyOf(msg, msg.length-1);
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE",
                                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mHardwareRev);
                            break;
                        case "00002a28-0000-1000-8000-00805f9b34fb":
                            mSoftwareRev = msg;
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE",
                                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mSoftwareRev);
                            break;
                        case "00002a24-0000-1000-8000-00805f9b34fb":
                            mModelNumber = msg;
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE",
                                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mModelNumber);
                            break;
                        case "00002a29-0000-1000-8000-00805f9b34fb":
                            mManufacturerName = msg;
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE",
                                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mManufacturerName);
                            break;
                        case "00002a26-0000-1000-8000-00805f9b34fb":
                            mFirmwareRev = msg;
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE",
                                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mFirmwareRev);
                            break;
                        default:
                            break;
                    }

                    mBleTransactionManager.checkTransactions();
                }


                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt,
                                                  BluetoothGattCharacteristic characteristic, int status) {
                    // Every write completion ends the in-flight transaction, but only
                    // stream-characteristic writes continue below.
                    mBleTransactionManager.transactionFinished();
                    // For other characteristics the callback does nothing more and does not start
                    // the next transaction.
                    if(characteristic.getUuid().toString().matches("43aea2f2-b7a5-46af-b50b-7de3c24aed13")){

                        // Failure statuses are traced with the dropped bytes; anything else is
                        // traced as a sent packet.
                        if(status == 257 || status == 3){// GATT_FAILURE = 257, GATT Write not permitted = 3
                            liveDebug("t_fail: gatt status: " + status );
                            liveDebug("TX DROPPED: " + Arrays.toString(characteristic.getValue()));
                        } else {
                            liveDebug("tx");
                        }
                        try {
                            // Pauses this callback for the configured delay before the next write
                            // can start, pacing packets to the console.
                            Thread.sleep(delay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Any non-zero status, including the two traced above, reports error 22
                        // and stops the queue from advancing here.
                        if(!(status == 0)){
                            DEBUG_PRINT("onCharacteristic Write failure: " + status);
                            sendErrorMessage(22);
                            return;
                        }
                        mBleTransactionManager.checkTransactions();
                    }

                }


                @Override
                public synchronized void onCharacteristicChanged(BluetoothGatt gatt,
                                                    BluetoothGattCharacteristic ble) {
                    // Maps the four stream characteristics to types 0 to 3; any other notification
                    // keeps -1 and is ignored.
                    int notifyType = -1;
                    switch(ble.getUuid().toString()) {
                        case "ff4658db-6c9a-49fd-b717-0eb093a08a10":
                            notifyType = 0;
                            break;
                        case "63397400-c091-4963-9796-13f3cd4bf628":
                            notifyType = 1;
                            break;
                        case "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8":
                            notifyType = 2;
                            break;
                        case "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61":
                            notifyType = 3;
                            break;
                    }
                    if(notifyType == 0 ||
                            notifyType == 1 ||
                            notifyType == 2 ||
                            notifyType == 3) {
                        //check that connection still exists
                        if(mConnectedDevice !=null) {
                            // Feeds the fragment to the reassembler; a non-null result is a layer
                            // error, while null means the bytes were accepted.
                            DebugLayersError msg = LayerManager.packetHandler(ble.getValue()); //a single call may produce a completed packet
                            if (msg != null) {
                                Log.e(TAG, "error, layer: " + msg.getLayer() + " " + msg.getErrorMessage());
                            } else {
                                // Null here means the fragment was stored but the packet is not
                                // complete yet.
                                Layer2 layer2 = LayerManager.getCompletedPacket();
                                if(layer2 != null){
                                    liveDebug("completed");
                                    if(layer2.getMessageId() != MessageIds.MSG_STREAM_NTFCN){
                                        DEBUG_PRINT("msgID incoming: " + layer2.getMessageId() +" priority " + MessagePriority.getPriority(layer2.getMessageId()));
                                    }
                                    // Priority-2 packets are acknowledged as soon as they arrive,
                                    // before the duplicate check, so a repeat is acknowledged
                                    // again but not handled twice.
                                    if (layer2.getPriority() == 2) {
                                        MessageAckNack ack = new MessageAckNack(layer2.getMessageId(), true);
                                        sendMessage(ack);
                                        // A repeat of the last sequence id returns here, skipping
                                        // both dispatch and the debug-layers broadcast.
                                        if (layer2.getSequenceId() == mLastRxSeqID) {
                                            Log.e(TAG, "!!! REPEATED SEQ ID: " + mLastRxSeqID + " !!!");
                                            return;
                                        }
                                        mLastRxSeqID = layer2.getSequenceId();
                                    }

                                    switch (layer2.getMessageId()) {
                                        // Session control replies are handled here and not
                                        // broadcast to listeners.
                                        case MSG_BLE_CONNECT_SESSION_CNTRL:
                                            handleConnectionStatus(layer2);
                                            break;
                                        case MSG_SERIAL_ACK:
                                            // Acks are matched against pending requests only while
                                            // a request controller exists; otherwise they are
                                            // dropped without a broadcast.
                                            if (mRequestController != null) {
                                                MsgBleAck bleAck = new MsgBleAck(layer2.getObjectBytes());
                                                DEBUG_PRINT("incoming ack: " + bleAck.getAckedMessage());
                                                // The controller compares the ack payload with its
                                                // pending request and completes it on a match.
                                                mRequestController.compareAndComplete(layer2.getPayload());
                                                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_NLSTRANSPORT_AVAILABLE",
                                                        "com.quamelia.einstein.nlsconsole.KEY_LAYER2_OBJECT",
                                                        layer2);
                                                broadcastUpdate("com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE",
                                                        "com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA",
                                                    layer2.getPayload());
                                            }
                                            break;
                                        default:
                                            // While setup is in transition, any other completed
                                            // message is parsed as system data, which fills the
                                            // hardware variant and max user count and advances the
                                            // setup.
                                            if(mBleConnectionManager != null && mBleConnectionManager.isInTransition()){
                                                mSystemData = new SystemData(layer2.getObjectBytes());
                                                // The hardware revision becomes one byte holding the
                                                // hardware variant, replacing the value read over
                                                // GATT.
                                                mHardwareRev = new byte[1];
                                                mHardwareRev[0] = (byte)mSystemData.hardwareVariant;
                                                mMaxUserCount = mSystemData.maxUsers;
                                                mBleConnectionManager.systemDataSet();

                                            }
                                            // Every other message is passed to listeners both as
                                            // the Layer2 object and as its raw payload.
                                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_NLSTRANSPORT_AVAILABLE",
                                                    "com.quamelia.einstein.nlsconsole.KEY_LAYER2_OBJECT",
                                                    layer2);
                                            broadcastUpdate("com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE",
                                                    "com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA",
                                                    layer2.getPayload());
                                    }
                                }
                            }
                            // Sent for every processed fragment, carrying the layer error or null.
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DEBUG_LAYERS_AVAILABLE",
                                    "com.quamelia.einstein.nlsconsole.EXTRA_DEBUG_LAYERS_MSG", msg);
                        }
                    }


                }

                @Override
                public void onDescriptorRead(BluetoothGatt gatt,
                                             BluetoothGattDescriptor descriptor,
                                             int status) {
                    // Descriptor reads only move the queue on; a failure reports error 22 and the
                    // queue does not advance from here.
                    mBleTransactionManager.transactionFinished();
                    DEBUG_PRINT("onDescriptorRead " + descriptor.getUuid().toString());
                    if(status == BluetoothGatt.GATT_SUCCESS){
                        mBleTransactionManager.checkTransactions();
                    } else {
                        sendErrorMessage(22);
                    }
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt gatt,
                                              BluetoothGattDescriptor descriptor,
                                              int status){
                    // Completes one of the notification descriptor writes queued by
                    // enableStreamNotifications or disconnect.
                    mBleTransactionManager.transactionFinished();
                    DEBUG_PRINT("onDescriptorWrite " + descriptor.getUuid().toString());
                    if(status != BluetoothGatt.GATT_SUCCESS){
                        Log.e(TAG, "onDescriptorWrite Error: "  + " " + status);
                        sendErrorMessage(22);
                        return;
                    }
                    // After each successful write, checks whether all four stream notifications
                    // are now on, which is true only after the last enable write.
                    if(mConnectedDevice != null &&
                        areNotificationsEnabled(mConnectedDevice, "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                                "63397400-c091-4963-9796-13f3cd4bf628", "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                                "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61")){
                        // Lets the setup process move on, to the session request in
                        // connectionStatusUpdate.
                        mBleConnectionManager.setNotificationsEnabled();
                    }
                    mBleTransactionManager.checkTransactions();
                }

                @Override
                public void onReliableWriteCompleted(BluetoothGatt gatt, int status){

                }

                @Override
                public void onReadRemoteRssi(BluetoothGatt gatt, int rssi,
                                             int status) {
                    // Completes the queued readRemoteRssi transaction; a failure reports error 22
                    // instead of a value.
                    mBleTransactionManager.transactionFinished();
                    if (status != BluetoothGatt.GATT_SUCCESS){
                        sendErrorMessage(22);
                        return;
                    }
                    // The signal strength goes out as an int extra on the nlsconsole channel only.
                    broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_RSSI_AVAILABLE",
                            "com.quamelia.einstein.nlsconsole.NLS_EXTRA_INT", rssi);
                    mBleTransactionManager.checkTransactions();

                }
            };

    @Override
    public void pushRequest(byte[] request){
    }

    @Override
    public void sendMessage(NlsTransport nlsTransport) {
        Log.d(TAG, "send message called");
        if(mConnectedDevice != null && mRequestController != null) {
            Layer2 layer2 = new Layer2(nlsTransport);
            // Priority-2 messages go through the request controller with their sequence id and raw
            // message id, so the console's acks can be matched to them.
            if(MessagePriority.getPriority((MessageIds) nlsTransport.getMessageId()) == 2) {
                mRequestController.pushRequest(layer2.getPayload(),layer2.getSequenceId(),MessageIds.getByte(layer2.getMessageId()));
            } else {
                // Other messages are queued straight onto the transaction queue as Layer2 packets,
                // with no acknowledgement tracking.
                mBleTransactionManager.pushTransaction(layer2);
            }
            DEBUG_PRINT("sending " + nlsTransport.getMessageId().name());
        } else {
            DEBUG_PRINT("connected device null: " + (mConnectedDevice == null) + " request controller: " + (mRequestController == null));
        }
    }


    /**
     * Applies the console's reply to a session request; replies arriving with no setup running are
     * ignored.
     */
    private void handleConnectionStatus(Layer2 layer2) {

        // The reply is parsed before the manager check, so it is parsed even when it is then
        // ignored.
        MsgBleConnectionSessionControl sessionControl = new MsgBleConnectionSessionControl(layer2.getObjectBytes());
        if (mBleConnectionManager == null) {
            return;
        }
        switch (sessionControl.mBleConnectSessionControl) {
            // Accept marks the session connected and lets the manager finish setup; reject clears
            // the flag; other values change nothing.
            case BLE_CONNECTION_SESSION_ACCEPT:
                mBleConnectionManager.connectionReqAccepted(true);
                mIsConnected = true;
                break;
            case BLE_CONNECTION_SESSION_REJECT:
                mBleConnectionManager.connectionReqAccepted(false);
                mIsConnected = false;
                break;
            default:
                break;
        }
    }

    /**
     * Reusable request for system information whose reply, during setup, is parsed as SystemData
     * in onCharacteristicChanged.
     */
    private final NlsTransport getSystemInfo = new NlsTransport() {
        @Override
        public void setObjectBytes(byte[] outputBuffer, int startIndex) {
            // The payload is a single 32-bit zero written at startIndex, matching the 4-byte size
            // below.
            BytesUtil.encodeAsUint32(outputBuffer, 0, startIndex);

        }

        @Override
        public MessageIds getMessageId() {
            return MessageIds.MSG_GET_SYSTEM_INFO;
        }

        @Override
        public byte getRawId() {
            return MessageIds.getByte(MessageIds.MSG_GET_SYSTEM_INFO);
        }

        @Override
        public int getSize() {
            return 4;
        }
    };

    /**
     * Reusable message that sets the console clock; the time is taken when the bytes are encoded,
     * not when this object is created.
     */
    private final NlsTransport setDateTimeNow = new NlsTransport() {
        @Override
        public void setObjectBytes(byte[] outputBuffer, int startIndex) {
            // Reads the clock once, so every field comes from the same instant.
            DateTime now = DateTime.now();
            int index = startIndex;
            // Each encoder's return value advances index; fields go day, month, 16-bit year,
            // second, minute, hour, for 1+1+2+1+1+1 = 7 bytes.
            index += BytesUtil.encodeAsUint8(outputBuffer, now.getDayOfMonth(), index);
            index += BytesUtil.encodeAsUint8(outputBuffer, now.getMonthOfYear(), index);
            index += BytesUtil.encodeAsUint16(outputBuffer, now.getYear(), index);
            index += (BytesUtil.encodeAsUint8(outputBuffer, now.getSecondOfMinute(), index));
            index += (BytesUtil.encodeAsUint8(outputBuffer, now.getMinuteOfHour(), index));
            BytesUtil.encodeAsUint8(outputBuffer, now.getHourOfDay(), index);
        }

        @Override
        public MessageIds getMessageId() {
            return MessageIds.MSG_SET_DATE_TIME;
        }

        @Override
        public byte getRawId() {
            return MessageIds.getByte(MessageIds.MSG_SET_DATE_TIME);
        }

        @Override
        public int getSize() {
            // Must match the seven bytes written by setObjectBytes.
            return 7;
        }
    };
}
