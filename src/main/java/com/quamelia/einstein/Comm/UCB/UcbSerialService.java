/*
 * An Android service that lets app components drive the wired console link. All protocol work
 * happens in a UcbSerialServiceDelegate, which is built in onCreate. Each remaining public method
 * forwards to that delegate unchanged, so the delegate must exist first: calls made before
 * onCreate find it null. onStartCommand either promotes the service to the foreground with a
 * silent notification or stops it. Stopping leads to onDestroy, which tears the delegate down.
 * Clients bind to get a LocalBinder, which hands back this same service instance.
 */
package com.quamelia.einstein.Comm.UCB;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.ForegroundServiceHelper;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.iNlsCommService;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.services.LogUpdateCallback;
import com.quamelia.einstein.services.iNlsLogger;

import java.util.Objects;

public class UcbSerialService extends Service implements iNlsCommService, iNlsLogger, MIP2CommService {

    private static final String TAG = UcbSerialService.class.getSimpleName();
    private static final boolean RUN_STANDALONE = false;
    /**
     * Key of the intent string extra whose value becomes the notification's text.
     */
    private static final String EXTRA_INPUT_STRING = "inputExtra";
    /**
     * Passed to startForeground; a later startForeground with the same ID replaces this
     * notification rather than adding one.
     */
    private static final int NOTIFICATION_ID = 11235;
    private static final String CHANNEL_ID = "ForegroundServiceChannel";
    private static final String NOTIFICATION_TITLE = "UcbSerialService";
    private static final String CHANNEL_NAME = "Foreground Service Channel";
    /**
     * Initialised through the overridable createBinder while the object is being constructed, so
     * an override runs before any subclass field initialisers or constructor body.
     */
    private final ServiceBinder<? extends UcbSerialService> binder = createBinder();
    /**
     * Stays null until onCreate assigns it; every forwarding method below dereferences it.
     */
    private UcbSerialServiceDelegate delegate;

    public UcbSerialService() {
    }

    @Override
    public void onCreate() {
        logDebug("onCreate");
        // Built before super.onCreate, so the delegate exists by the time the first start or bind
        // arrives; subclasses can override createDelegate to supply their own delegate.
        this.delegate = createDelegate();
        super.onCreate();
    }

    protected UcbSerialServiceDelegate createDelegate() {
        // The delegate registers its broadcast receivers on the application context and
        // unregisters them there in destroy.
        return new UcbSerialServiceDelegate(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The action is compared with constant.equals, so a null action matches neither branch and
        // only START_NOT_STICKY is returned.
        final String action = intent.getAction();
        logDebug("onStart" + action);

        // The start action carries the notification text as an extra, read in prepareNotification.
        if ("com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION".equals(action)) {
            logDebug("start service!");
            startAsForeground(intent);
        } else if ("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION".equals(action)) {
            logDebug("stop service!");
            // stopSelf leads to onDestroy, which is where the delegate is torn down.
            stopSelf();
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public ServiceBinder<? extends UcbSerialService> onBind(Intent intent) {
        // Every bind receives the same binder instance, created once with the service.
        return binder;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Queues a disconnect message and then, on a background thread, waits for the queue to
        // drain and shuts down the serial port thread.
        delegate.destroy();
        ForegroundServiceHelper.stopService(this);
    }

    private void startAsForeground(Intent intent) {
        startForeground(NOTIFICATION_ID, prepareNotification(intent));
    }

    /**
     * Registers the channel each time; re-creating a channel with an existing ID does not add a
     * second channel.
     */
    private Notification prepareNotification(Intent intent) {
        String input = intent.getStringExtra(EXTRA_INPUT_STRING);
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
        );
        // A null sound makes notifications on this channel silent.
        serviceChannel.setSound(null, null);
        // Fails fast with a NullPointerException if the NotificationManager system service is
        // unavailable.
        NotificationManager manager = Objects.requireNonNull(getSystemService(NotificationManager.class));
        manager.createNotificationChannel(serviceChannel);

        // The content text is the intent extra and is null when the extra is absent.
        return new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(NOTIFICATION_TITLE)
                .setContentText(input)
                .build();
    }

    protected ServiceBinder<? extends UcbSerialService> createBinder() {
        return new LocalBinder();
    }

    private void logDebug(String message){
        Log.d(TAG, message);
    }

    public void setSerialConsoleEventListener(SerialConsoleEventListener serialConsoleEventListener) {
        this.delegate.setSerialConsoleEventListener(serialConsoleEventListener);
    }

    public String getMacAddress() {
        return this.delegate.getMacAddress();
    }

    /**
     * Generic so that a subclass binder can return the subclass type from getService.
     */
    public interface ServiceBinder<T extends Service> extends IBinder {
        T getService();
    }

    /**
     * Returns the outer service object directly, so it is only usable by clients in the same
     * process.
     */
    public class LocalBinder extends Binder implements ServiceBinder<UcbSerialService> {

        @Override
        public UcbSerialService getService() {
            return UcbSerialService.this;
        }
    }

    @Override
    public SystemData getCachedSystemData() {
        return this.delegate.getCachedSystemData();
    }

    @Override
    public String[] getConsoleInformationCache() {
        return this.delegate.getConsoleInformationCache();
    }

    @Override
    public void pushRequest(byte[] requestData) {
        this.delegate.pushRequest(requestData);
    }

    /**
     * In the delegate this single-argument overload only logs an error; the Purpose overload below
     * is the one that encodes a message and queues it.
     */
    @Override
    public void sendMessage(NlsTransport transportPacket) {
        this.delegate.sendMessage(transportPacket);
    }

    public void completeOtaTransfer() {
        this.delegate.completeOtaTransfer();
    }

    public void sendMessage(Purpose purpose, NlsTransport transportPacket) {
        this.delegate.sendMessage(purpose, transportPacket);
    }

    public void sendMessage(ByteTransport transportPacket) {
        this.delegate.sendMessage(transportPacket);
    }


    /**
     * Queues a GET request; the reply arrives asynchronously through the
     * SerialConsoleEventListener rather than as a return value.
     */
    public void getMessage(UcbMessageIds ucbMessageIds) {
        this.delegate.getMessage(ucbMessageIds);
    }

    @Override
    public void clearCache() {
        this.delegate.clearCache();
    }

    @Override
    public void connect(String connectionString) {
        this.delegate.connect(connectionString);
    }

    @Override
    public void consoleReqDisconnect() {
        this.delegate.consoleReqDisconnect();
    }

    @Override
    public void disconnect() {
        this.delegate.disconnect();
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public void getFirmwareRev() {
        this.delegate.getFirmwareRev();
    }

    @Override
    public void getSoftwareRev() {
        this.delegate.getSoftwareRev();
    }

    @Override
    public void getManufacturerName() {
        this.delegate.getManufacturerName();
    }

    @Override
    public void getHardwareRev() {
        this.delegate.getHardwareRev();
    }

    @Override
    public void getModelNumber() {
        this.delegate.getModelNumber();
    }

    /**
     * The stored count lets the delegate's getConsoleInformationCache return values instead of
     * null.
     */
    @Override
    public void setMaxUser(int i) {
        this.delegate.setMaxUser(i);
    }

    /**
     * Must run before getId, getLog, addEntry, setLogUpdateCallback or clearLog, because the
     * delegate creates its logger only here.
     */
    @Override
    public void startLog() {
        this.delegate.startLog();
    }

    @Override
    public String getId() {
        return this.delegate.getId();
    }

    @Override
    public String getLog() {
        return this.delegate.getLog();
    }

    @Override
    public void addEntry(String s) {
        this.delegate.addEntry(s);
    }

    @Override
    public void postUpdate(String s) {
        this.delegate.postUpdate(s);
    }

    @Override
    public void setLogUpdateCallback(LogUpdateCallback logUpdateCallback) {
        this.delegate.setLogUpdateCallback(logUpdateCallback);
    }

    @Override
    public void clearLog() {
        this.delegate.clearLog();
    }

}
