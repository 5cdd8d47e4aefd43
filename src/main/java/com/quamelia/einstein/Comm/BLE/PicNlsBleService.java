/*
 * Runs an Android bound and started service that connects to one Bluetooth LE device, exchanges
 * requests, acknowledgements, data records and streamed samples with it, and reports everything
 * through local broadcasts. connect queues a connection transaction, and PicBleConnectionManager
 * then drives setup by reporting steps to connectionStatusUpdate, which starts service discovery,
 * notification enabling and the first data requests. Reads, writes, descriptor writes, service
 * discovery and disconnects are wrapped in Transaction objects and queued on
 * PicBleTransactionManager, and the callbacks for those operations mark each one finished before
 * asking for the next. Requests are built with Request.assemble and handed to the request
 * controller, whose pending sequence and command ids decide which acknowledgements and data
 * records are accepted. Teardown goes through killThisService, which, while a device is connected,
 * finishes only after the disconnect completes.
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
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.ForegroundServiceHelper;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.iNlsCommService;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
public class PicNlsBleService extends Service implements iNlsCommService,
		PicBleConnectionManager.ConnectionStatusAvailable,
		RequestController.Observable,
		MIP2CommService {
	
	/**
	 * Kept false, so DEBUG_PRINT logs nothing; set it to true to see connection and transaction
	 * tracing.
	 */
	private final boolean DEBUG = false;
	
	public void DEBUG_PRINT(String debugMessage) {
		if (DEBUG) {
			Log.d(TAG, debugMessage);
		}
	}
	
	/**
	 * Intent extra key under which sendMessage broadcasts cached device-information bytes.
	 */
	public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
	
	protected final String TAG = " PIC Ble service";
	
	protected String mDeviceAddress;
	
	private SystemData mSystemData;
	
	/**
	 * Set once teardown begins, and volatile because GATT callbacks read it off the main thread.
	 * While it is set, connect refuses new connections and the disconnect paths call
	 * killThisService again to finish stopping.
	 */
	private volatile boolean mIsKillingService = false;
	
	/**
	 * True after initialize and false again once killThisService stops the service; onStartCommand
	 * checks it to decide whether to run initialize.
	 */
	private boolean mIsInitialized;
	
	/**
	 * Set only when the connection manager reports its final connected step and cleared on any
	 * disconnect or error, so isConnected stays false during setup even while mConnectedDevice is
	 * already set.
	 */
	protected boolean mIsConnected = false;
	
	/**
	 * Device-information values cached by onCharacteristicRead, where null means not yet read;
	 * clearCache resets them on each new connection, and the bleGet methods and
	 * getConsoleInformationCache read them.
	 */
	protected byte[] mManufacturerName = null;
	protected byte[] mModelNumber = null;
	protected byte[] mHardwareRev = null;
	protected byte[] mFirmwareRev = null;
	protected byte[] mSoftwareRev = null;
	protected byte[] mUniqueId = null;
	
	/**
	 * Exists only while a connection is being set up and is nulled when setup completes, fails or
	 * the service is killed; its presence together with isInTransition decides whether data
	 * records go to it or to broadcasts.
	 */
	private PicBleConnectionManager mBleConnectionManager;
	/**
	 * Serializes GATT work: operations are queued as Transaction objects, and callbacks call
	 * transactionFinished and then checkTransactions to let the next one run.
	 */
	private PicBleTransactionManager mBleTransactionManager;
	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	private iRequestController mRequestController;
	
	/**
	 * Wraps the BluetoothGatt after service discovery succeeds; non-null means a usable
	 * connection, and most operations quietly do nothing while it is null.
	 */
	private ConnectedDevice mConnectedDevice;
	
	/**
	 * Called before service discovery on each new connection, so values read from a previously
	 * connected device are not served again.
	 */
	@Override
	public void clearCache() {
		mManufacturerName = null;
		mModelNumber = null;
		mHardwareRev = null;
		mFirmwareRev = null;
		mSoftwareRev = null;
		mUniqueId = null;
	}
	
	public void setPendingIntent(PendingIntent intent) {
		ForegroundServiceHelper.setPendingIntent(intent);
	}
	
	/**
	 * Writes the buffer to the device's command characteristic through the transaction queue, so
	 * it is sent in order with the other GATT operations.
	 */
	@Override
	public void send(byte[] buffer) {
		writeCharacteristic("1717b3c0-9803-11e3-90e1-0002a5d5c51b", buffer);
		
	}
	
	@Override
	public void setMaxUser(int size) {
	}
	
	/**
	 * A dropped packet is treated as fatal: listeners are told, and then the link is torn down
	 * through disconnect.
	 */
	@Override
	public void droppedPacket(byte[] packet) {
		broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DROPPED_PACKET");
		disconnect();
	}
	
	@Override
	public void sendMessage(NlsTransport transport) {
	}
	
	/**
	 * Callback from PicBleConnectionManager. Each handled step starts the next piece of setup,
	 * mostly by queuing transactions or requests whose callbacks move the manager on again; step
	 * values not listed are ignored.
	 */
	@Override
	public void connectionStatusUpdate(int status, BluetoothDevice device, BluetoothGatt gatt) {
		// status is the connection manager's current step
		switch (status) {
			case 0:
				DEBUG_PRINT("gatt.connect");
				// Connects directly instead of through a transaction; with autoConnect false this
				// is one immediate attempt, and mGattCallback receives the result.
				device.connectGatt(getApplicationContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
				broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_CONNECTING);
				
				break;
			case 1:
				clearCache();
				Transaction discoverServicesTransaction = new Transaction(gatt, "discoverServices", null);
				mBleTransactionManager.pushTransaction(discoverServicesTransaction);
				break;
			case 3:
				// When setGatt returns false, the half-built connection is disconnected, closed
				// and forgotten, and listeners receive NLS_DISCONNECTED.
				mConnectedDevice = new ConnectedDevice();
				
				if (!mConnectedDevice.setGatt(gatt)) {
					Log.e(TAG, "discovered services failure");
					mConnectedDevice.gatt().disconnect();
					mConnectedDevice.gatt().close();
					mConnectedDevice = null;
					broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_DISCONNECTED);
				}
				break;
			case 4:
				// Queues the six notification-descriptor writes; once all six are enabled,
				// onDescriptorWrite reports completion to the manager.
				enableStreamNotifications(true);
				
				break;
			case 5:
				requestSystemData();
				break;
			case 12:
				requestProductData();
				break;
			case 6:
				// Setup is finished: only here does isConnected become true, and the manager is
				// released so that later data records are broadcast instead of routed to it.
				mIsConnected = true;
				broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_CONNECTED);
				mBleConnectionManager = null;
				break;
			case 14:
				mBleConnectionManager = null;
				break;
			// Setup failed: the manager is released, the link is torn down and error code 22 is
			// reported.
			case 11:
				mBleConnectionManager = null;
				disconnect();
				sendErrorMessage(22);
				break;
		}
	}
	
	/**
	 * Asks the device for system data again and at once broadcasts a SystemData built from the
	 * cached one; the fresh result arrives later through onSystemDataAvailable. With nothing
	 * cached, nothing is requested.
	 */
	public void getSystemData() {
		if (mSystemData != null) {
			requestSystemData();
			broadcastUpdate("com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_AVAILABLE", "com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_EXTRA", new SystemData(mSystemData));
		} else {
			Log.e(TAG, "System Data null!");
		}
	}
	
	/**
	 * Caches the latest system data for getSystemData and getCachedSystemData, and broadcasts a
	 * new SystemData built from it.
	 */
	@Override
	public void onSystemDataAvailable(SystemData systemData) {
		Log.d(TAG, systemData.toString());
		mSystemData = systemData;
		broadcastUpdate("com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_AVAILABLE", "com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_EXTRA", new SystemData(mSystemData));
	}
	
	@Override
	public void onRebind(Intent intent) {
		DEBUG_PRINT("onRebind");
		// initialize replaces the transaction manager and the request controller with new
		// instances on every rebind.
		initialize();
		super.onRebind(intent);
	}
	
	/**
	 * Copies the varargs into an ArrayList because the recursive overload removes elements, which
	 * the fixed-size list from Arrays.asList does not allow.
	 */
	private static boolean areNotificationsEnabled(ConnectedDevice gatt, String... list) {
		List<String> l = new ArrayList<>(Arrays.asList(list));
		return areNotificationsEnabled(gatt, l);
	}
	
	/**
	 * Compares each characteristic's configuration descriptor with ENABLE_NOTIFICATION_VALUE,
	 * consuming the list from the front. An empty list yields true, and && stops at the first
	 * characteristic that is not enabled: with six ids where the third is disabled, three
	 * descriptors are compared and then false is returned.
	 */
	private static boolean areNotificationsEnabled(ConnectedDevice gatt, List<String> list) {
		if (list.size() <= 0) {
			return true;
		} else {
			String id = list.remove(0);
			BluetoothGattDescriptor gattDescriptor = gatt.getCharacteristic(id).getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
			return (Arrays.equals(gattDescriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) && areNotificationsEnabled(gatt, list));
		}
	}
	
	/**
	 * Returned by onBind so that in-process clients can call the service's methods directly.
	 */
	public class LocalBinder extends Binder {
		public PicNlsBleService getService() {
			return PicNlsBleService.this;
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		close();
		return super.onUnbind(intent);
	}
	
	
	/**
	 * Sets up the Bluetooth adapter, the adapter-state receiver and new transaction and request
	 * managers. It returns false, before any of the later setup, when the system Bluetooth manager
	 * or adapter is missing.
	 */
	protected boolean initialize() {
		
		DEBUG_PRINT(" initialize ");
		
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				Log.e(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}
		
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}
		
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		// On API levels above 33 the receiver is registered with an explicit export flag; older
		// releases use the two-argument form.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mBluetoothAdapterReceiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(mBluetoothAdapterReceiver, filter);
		}
		
		JodaTimeAndroid.init(this);
		// Clears the teardown flag so that a service reused after a kill accepts connect again.
		mIsKillingService = false;
		mBleTransactionManager = new PicBleTransactionManager(this);
		mRequestController = new PicBleRequestController(this, 3, 1000);
		mIsConnected = false;
		mIsInitialized = true;

		return true;
	}
	
	/**
	 * This method runs every time the service is created
	 */
	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
		
		initialize();
		super.onCreate();

	}
	
	@Override
	public void onDestroy() {
		DEBUG_PRINT("onDestroy");
		// killThisService may only queue a disconnect here, yet the receiver is unregistered right
		// away.
		killThisService();
		unregisterReceiver(mBluetoothAdapterReceiver);
	}
	
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		DEBUG_PRINT("onTaskRemoved");
		// Removing the app task starts the same teardown as destruction does.
		killThisService();
	}
	
	/**
	 * Tears down in steps: pending setup and requests are cancelled and the teardown flag is set.
	 * While a device is still connected it only starts disconnect, and a later call from
	 * _disconnect or from the disconnected callback finishes the job; once no device remains, it
	 * stops the service and its foreground state.
	 */
	private void killThisService() {

		// The flag check stops a repeated call made during the disconnect sequence from wiping the
		// disable and disconnect transactions that the first call queued.
		if (mBleTransactionManager != null && !mIsKillingService) {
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
		
		if (mConnectedDevice != null) {
			DEBUG_PRINT("kill service disconnect first ");
			disconnect();
		} else {
			DEBUG_PRINT("kill service ");
			mIsInitialized = false;
			
			stopSelf();
			ForegroundServiceHelper.stopService(this);
			super.onDestroy();
		}
		
	}
	
	/**
	 * Follows changes in adapter power. While the adapter turns off, pending GATT work is dropped
	 * and listeners receive NLS_BLUETOOTH_OFF; once it is fully off, the connected device
	 * reference is cleared.
	 */
	private final BroadcastReceiver mBluetoothAdapterReceiver = new BroadcastReceiver() {
		public void onReceive (Context context, Intent intent) {
			switch (intent.getAction()) {
				case BluetoothAdapter.ACTION_STATE_CHANGED:
					int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
					switch (state) {
						case BluetoothAdapter.STATE_OFF:
							mConnectedDevice = null;
							DEBUG_PRINT("Bluetooth off");
							break;
						case BluetoothAdapter.STATE_TURNING_OFF:
							mBleTransactionManager.clearQueue();
							DEBUG_PRINT("Turning Bluetooth off...");
							broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_BLUETOOTH_OFF);
							break;
						case BluetoothAdapter.STATE_ON:
							DEBUG_PRINT("Bluetooth on");
							break;
						case BluetoothAdapter.STATE_TURNING_ON:
							DEBUG_PRINT("Turning Bluetooth on...");
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}
		}
	};
	
	/**
	 * Connects to the GATT server hosted on the Bluetooth LE device.
	 * The connection result is reported asynchronously through broadcasts.
	 *
	 * @param address The device address of the destination device.
	 */
	@Override
	public void connect(final String address) {
		if (address == null) {
			Log.e(TAG, "connect() with null address!!! ");
			return;
		}
		
		DEBUG_PRINT("CONNECTING " + address);
		
		// Three guards apply. A setup already in progress makes this call a no-op, an existing
		// connection only re-broadcasts NLS_CONNECTED, and a call during teardown is ignored.
		// Otherwise pending transactions are cleared so that the connect runs next.
		if (mBleConnectionManager != null && mBleConnectionManager.isInTransition()) {
			DEBUG_PRINT("already pending connection ");
		} else if (mConnectedDevice != null) {
			DEBUG_PRINT("already connected ");
			broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_CONNECTED);
		} else if (!mIsKillingService) {
			DEBUG_PRINT("new connection ");
			Object[] parms = { address };
			// The transaction refers to the method by its name string, so this string must stay
			// equal to the name _connect; the same holds for every other underscore method queued
			// below.
			Transaction connectTransaction = new Transaction(this, "_connect", parms);
			mBleTransactionManager.clearQueue();
			mBleTransactionManager.pushTransaction(connectTransaction);
		} else {
			DEBUG_PRINT("connect() while killing service");
		}
	}
	
	/**
	 * Pend a basic GATT connection request to the server.
	 **/
	private boolean _connect(final String address) {
		
		
		// Runs from the transaction queue. It reuses the device of an existing connection if there
		// is one and otherwise looks the device up by address; returning true only means setup has
		// started.
		if (mBluetoothAdapter == null || address == null) {
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		
		final BluetoothDevice device;
		
		if (mConnectedDevice != null) {
			device = mConnectedDevice.gatt().getDevice();
		} else {
			device = mBluetoothAdapter.getRemoteDevice(address);
		}
		
		if (device == null) {
			Log.w(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		
		Log.e(TAG, "here");

		// The manager gets this service as its status listener; the actual connectGatt call
		// happens later, in connectionStatusUpdate.
		mBleConnectionManager = new PicBleConnectionManager( this, device);
		return true;
		
	}
	
	/**
	 * Disables all notifications and then pends a {@link Transaction} that
	 * calls the {@link #_disconnect} method.
	 */
	@Override
	public void disconnect() {
		DEBUG_PRINT("disconnect");
		// Error paths in mGattCallback null mConnectedDevice before calling here, so for them this
		// method only sends the NLS_DISCONNECTED broadcast.
		if (mConnectedDevice == null) {
			Log.e(TAG, "no device connected ");
			broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_DISCONNECTED);
			return;
		}
		
		if (mRequestController != null) {
			// Cancels outstanding requests before the link goes down.
			mRequestController.cancel();
		}
		
		// The descriptor writes that disable all six notifications are queued ahead of
		// _disconnect, so the queue runs them first.
		setCharacteristicNotification("6be8f580-9803-11e3-ab03-0002a5d5c51b", false);
		setCharacteristicNotification("a46a4a80-9803-11e3-8f3c-0002a5d5c51b", false);
		setCharacteristicNotification("b8066ec0-9803-11e3-8346-0002a5d5c51b", false);
		setCharacteristicNotification("d57cda20-9803-11e3-8426-0002a5d5c51b", false);
		setCharacteristicNotification("35ddd0a0-9803-11e3-9a8b-0002a5d5c51b", false);
		setCharacteristicNotification("5c7d82a0-9803-11e3-8a6c-0002a5d5c51b", false);
		
		Object parms[] = {};
		Transaction disconnectTransaction = new Transaction(this, "_disconnect", parms);
		mBleTransactionManager.pushTransaction(disconnectTransaction);
	}
	
	/**
	 * Calls {@link BluetoothGatt#disconnect()} on the connected device and
	 * finishes killing the service if that was requested.
	 **/
	public void _disconnect() {
		// Only asks for the disconnect; the cleanup happens in onConnectionStateChange when the
		// disconnected state arrives. During teardown it also calls killThisService again.
		if (mBluetoothAdapter == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		if (mConnectedDevice != null) {
			DEBUG_PRINT("Disconnecting! ");
			mConnectedDevice.gatt().disconnect();
			if (mIsKillingService) {
				DEBUG_PRINT("killing service flag set");
				killThisService();
			}
		} else {
			Log.e(TAG, "no device connected");
		}
	}
	
	/**
	 * The address argument is not used: the RSSI read goes to the current connection through the
	 * queue, and with no connection it is skipped without any report.
	 */
	public void getRSSI(String address) {
		if (mBluetoothAdapter == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		if (mConnectedDevice == null) {
			return;
		}
		BluetoothGatt gatt = mConnectedDevice.gatt();
		Transaction getRemoteRssiTransaction = new Transaction(gatt, "readRemoteRssi", null);
		mBleTransactionManager.pushTransaction(getRemoteRssiTransaction);
	}
	
	/**
	 * After using a given BLE device, the app must call this method to ensure
	 * resources are
	 * released properly.
	 */
	protected void close() {
		DEBUG_PRINT("CLOSING!");
		if (mBluetoothGatt == null) {
			return;
		}
		
		mBluetoothGatt.close();
		mBluetoothGatt = null;
		
		
	}
	
	/**
	 * Hands the write to _writeCharacteristic through the transaction queue; the value array is
	 * kept in the transaction as passed.
	 */
	protected void writeCharacteristic(String uuid, byte[] value) {
		@SuppressWarnings("SpellCheckingInspection")
		Object parms[] = {uuid, value};
		
		Transaction writeCharacteristicTransaction = new Transaction(this, "_writeCharacteristic", parms);
		mBleTransactionManager.pushTransaction(writeCharacteristicTransaction);
	}
	
	/**
	 * Runs from the queue and returns quietly if the device disconnected after the write was
	 * queued.
	 */
	private void _writeCharacteristic(String uuid, byte[] value) {
		
		if (mBluetoothAdapter == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		
		if (mConnectedDevice == null) {
			DEBUG_PRINT(" disconnected before completed transactions ");
			return;
		}
		
		BluetoothGatt gatt = mConnectedDevice.gatt();
		
		BluetoothGattCharacteristic characteristic = this.mConnectedDevice.getCharacteristic(uuid);
		
		characteristic.setValue(value);
		gatt.writeCharacteristic(characteristic);
		"43aea2f2-b7a5-46af-b50b-7de3c24aed13".matches(uuid);
	}
	
	/**
	 * Queued read whose result arrives in onCharacteristicRead, which acts on it according to the
	 * characteristic UUID.
	 */
	private void readCharacteristic(String uuid) {
		Object parms[] = {uuid};
		Transaction readCharacteristicTransaction = new Transaction(this, "_readCharacteristic", parms);
		mBleTransactionManager.pushTransaction(readCharacteristicTransaction);
	}
	
	private void _readCharacteristic(String uuid) {
		if (mBluetoothAdapter == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		
		if (mConnectedDevice == null) {
			return;
		}
		BluetoothGattCharacteristic characteristic = this.mConnectedDevice.getCharacteristic(uuid);
		
		mConnectedDevice.gatt().readCharacteristic(characteristic);
	}
	
	/**
	 * Queued only while a device is connected; otherwise the request is just logged and dropped.
	 */
	private void setCharacteristicNotification(final String uuid,
											   final boolean enabled) {
		
		if (mConnectedDevice != null) {
			Object parms[] = {uuid, enabled};
			Transaction setCharacteristicNotificationTransaction = new Transaction(this, "_setCharacteristicNotification", parms);
			mBleTransactionManager.pushTransaction(setCharacteristicNotificationTransaction);
		} else {
			Log.e(TAG, "no device connected ");
		}
	}
	
	/**
	 * Changes delivery in two parts: the local setCharacteristicNotification call, and a write of
	 * the matching value to the characteristic's configuration descriptor, which completes in
	 * onDescriptorWrite.
	 */
	private void _setCharacteristicNotification(final String uuid,
												final boolean enabled) {
		if (mBluetoothAdapter == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		
		if (mConnectedDevice == null) {
			return;
		}
		
		BluetoothGatt gatt = mConnectedDevice.gatt();
		
		BluetoothGattCharacteristic characteristic = this.mConnectedDevice.getCharacteristic(uuid);
		
		gatt.setCharacteristicNotification(characteristic, enabled);
		
		
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
		
		if (enabled) {
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		} else {
			descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		}
		
		gatt.writeDescriptor(descriptor);
	}
	
	/**
	 * Retrieves a list of supported GATT services on the connected device. This
	 * should be
	 * invoked only after {@code BluetoothGatt#discoverServices()} completes
	 * successfully.
	 *
	 * @return A {@code List} of supported services.
	 */
	protected List<BluetoothGattService> getSupportedGattServices(String address) {
		// Returns null when there is no connection; the address is not used.
		if (mConnectedDevice != null) {
			return mConnectedDevice.gatt().getServices();
		} else {
			return null;
		}
	}
	
	/**
	 * The callbacks drive the transaction queue: callbacks for queued operations call
	 * transactionFinished first and checkTransactions last, and every error branch skips
	 * checkTransactions.
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			mBleTransactionManager.transactionFinished();
			if (status == BluetoothGatt.GATT_SUCCESS) {
				final String address = gatt.getDevice().getAddress();
				switch (newState) {
					case BluetoothProfile.STATE_CONNECTED: {
						DEBUG_PRINT("Connected to GATT server: " + address);
						// A connected state reported when no setup is running has no manager to
						// tell and changes nothing here.
						if (mBleConnectionManager != null )
							mBleConnectionManager.setConnected(gatt);
						break;
					}
					case BluetoothProfile.STATE_DISCONNECTED: {
						// On disconnect the queue, the device, the flag and the GATT handle are
						// all released before listeners are told.
						mBleTransactionManager.clearQueue();
						mConnectedDevice = null;
						mIsConnected = false;
						gatt.close();
						DEBUG_PRINT("Disconnected from GATT server: " + address);
						broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_DISCONNECTED);
						// During teardown this lets killThisService take its stop branch, because
						// mConnectedDevice is now null.
						if (mIsKillingService) {
							killThisService();
							return;
						}
						break;
					}
					case BluetoothProfile.STATE_CONNECTING:
						DEBUG_PRINT("Connecting to GATT server: " + address);
						break;
					case BluetoothProfile.STATE_DISCONNECTING:
						DEBUG_PRINT("Disconnecting from GATT server: " + address);
						break;
				}
			} else {
				DEBUG_PRINT("error status: " + status);
				// For status 8, listeners first get NLS_UNEXPECTED_DISCONNECT and error 30 and
				// then, because disconnect below finds no device, an NLS_DISCONNECTED broadcast.
				// Status 19 leads only to that disconnected broadcast, and any other status sends
				// error 22 before it.
				switch (status) {
					case 8:
						broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE", "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA", BleConnectionState.NLS_UNEXPECTED_DISCONNECT);
						sendErrorMessage(30);
						break;
					case 19:
						break;
					default:
						sendErrorMessage(22);
						break;
				}
				// The connection is abandoned entirely: the manager, the queue and the GATT handle
				// are released and the flags cleared before the teardown check.
				mBleConnectionManager = null;
				mBleTransactionManager.clearQueue();
				gatt.close();
				mConnectedDevice = null;
				mIsConnected = false;
				if (mIsKillingService) {
					killThisService();
				}
				disconnect();
				return;
			}
			
			mBleTransactionManager.checkTransactions();
		}
		
		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		}
		
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			mBleTransactionManager.transactionFinished();
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// On success, control returns to the connection manager, which reports the next
				// setup step.
				mBleConnectionManager.serviceDiscovered();
			} else {
				sendErrorMessage(status);
				return;
			}
			mBleTransactionManager.checkTransactions();
		}
		
		@Override
		@SuppressWarnings("SwitchIntDef")
		public void onCharacteristicRead(BluetoothGatt gatt,
										 BluetoothGattCharacteristic characteristic, int status) {
			
			DEBUG_PRINT("onCharacteristicRead " + characteristic.getUuid().toString());
			mBleTransactionManager.transactionFinished();
			
			if (status == BluetoothGatt.GATT_SUCCESS) {
				Bundle b = new Bundle();
				switch (characteristic.getUuid().toString()) {
					// A data record is accepted only when its sequence id and command type match a
					// pending request. During setup it goes to the connection manager and
					// otherwise it is broadcast; in both cases the request is then marked
					// complete.
					case "4ed124e0-9803-11e3-b14c-0002a5d5c51b": {
						PIC.DataRecord data = new PIC.DataRecord(characteristic.getValue());
						if (data.commandCode == PIC.COMMAND_CODE.GET_STATUS) {
							Log.e(TAG, data.toString());
						}
						
						if(mRequestController != null && mRequestController.isPendingMatch(data.sequenceId, data.commandCode.type() ) ) {
							if(mBleConnectionManager != null && mBleConnectionManager.isInTransition()) {
								mBleConnectionManager.handle(data);
							} else {
								broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_NLS_DATA_REC_AVAILABLE", "com.PIC.dataRecord.Extra", data);
							}
							mRequestController.compareAndComplete(data.sequenceId, data.commandCode.type() );
						}
						
						break;
					}
					// Device-information reads only fill the cache; the broadcast comes from a
					// later bleGet call.
					case "e3f9af20-2674-11e3-879e-0002a5d5c51b":
						mUniqueId = characteristic.getValue();
						break;
					case "00002a26-0000-1000-8000-00805f9b34fb":
						mFirmwareRev = characteristic.getValue();
						break;
					case "00002a28-0000-1000-8000-00805f9b34fb":
						mSoftwareRev = characteristic.getValue();
						break;
					case "00002a29-0000-1000-8000-00805f9b34fb":
						mManufacturerName = characteristic.getValue();
						break;
					case "00002a24-0000-1000-8000-00805f9b34fb":
						mModelNumber = characteristic.getValue();
						break;
					case "00002a27-0000-1000-8000-00805f9b34fb":
						mHardwareRev = characteristic.getValue();
						break;
					case "4e349c00-999e-11e3-b341-0002a5d5c51b":
						Log.e(TAG, Arrays.toString(characteristic.getValue()));
						break;
					// An acknowledgement read that matches a pending request triggers a read of
					// the data-record characteristic, the same step that a notified
					// acknowledgement takes in onCharacteristicChanged.
					case "35ddd0a0-9803-11e3-9a8b-0002a5d5c51b":
						if(mRequestController.isPendingMatch( characteristic.getValue() ) )
							readCharacteristic("4ed124e0-9803-11e3-b14c-0002a5d5c51b");
						break;
				}
			} else {
				sendErrorMessage(status);
				return;
			}
			mBleTransactionManager.checkTransactions();
		}
		
		// Notifications are not queued transactions, so transactionFinished is not called here,
		// but checkTransactions still lets the queue move on.
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			switch (characteristic.getUuid().toString()) {
				case "35ddd0a0-9803-11e3-9a8b-0002a5d5c51b":
					PIC.AcknowledgeRecord data = new PIC.AcknowledgeRecord(characteristic.getValue());
					if(mRequestController != null &&  mRequestController.isPendingMatch(data.sequenceId, data.commandCode.type() ) ) {
						Log.d(TAG, "acknowledge record");
						readCharacteristic("4ed124e0-9803-11e3-b14c-0002a5d5c51b");
					}

					break;
				// The four stream characteristics feed one shared accumulator, and only complete
				// packets whose checksum passes are broadcast.
				case "6be8f580-9803-11e3-ab03-0002a5d5c51b":
				case "a46a4a80-9803-11e3-8f3c-0002a5d5c51b":
				case "b8066ec0-9803-11e3-8346-0002a5d5c51b":
				case "d57cda20-9803-11e3-8426-0002a5d5c51b":
					byte[] completePacket = accumulateStreamData( characteristic.getValue());
					if (completePacket != null) {
						broadcastUpdate("com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_AVAILABLE", "com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_EXTRA", completePacket.clone());
					}
					break;
				default:
					break;
			}
			
			mBleTransactionManager.checkTransactions();
		}

		
		@Override
		public void onDescriptorRead(BluetoothGatt gatt,
									 BluetoothGattDescriptor descriptor, int status) {
			mBleTransactionManager.transactionFinished();
			if (status == BluetoothGatt.GATT_SUCCESS) {
				DEBUG_PRINT("onDescriptorRead " + descriptor.getUuid().toString());
				mBleTransactionManager.checkTransactions();
			} else {
				sendErrorMessage(status);
			}
		}
		
		// After each successful descriptor write, all six notification descriptors are checked.
		// The manager is told only when every one holds the enable value and setup is running, so
		// the disable writes queued by disconnect never trigger it.
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
									  BluetoothGattDescriptor descriptor,
									  int status) {
			mBleTransactionManager.transactionFinished();
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if (mConnectedDevice != null) {
					
					
					if (areNotificationsEnabled(mConnectedDevice,
													"6be8f580-9803-11e3-ab03-0002a5d5c51b",
													"a46a4a80-9803-11e3-8f3c-0002a5d5c51b",
													"b8066ec0-9803-11e3-8346-0002a5d5c51b",
													"d57cda20-9803-11e3-8426-0002a5d5c51b",
													"35ddd0a0-9803-11e3-9a8b-0002a5d5c51b",
													"5c7d82a0-9803-11e3-8a6c-0002a5d5c51b")
							&& mBleConnectionManager != null) {
						
						mBleConnectionManager.setNotificationsEnabled();
						
					}
				}
			} else {
				Log.e(TAG, "onDescriptorWrite Error:  " + status);
				sendErrorMessage(22);
				return;
			}
			
			mBleTransactionManager.checkTransactions();
		}
		
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			mBleTransactionManager.transactionFinished();
			// The RSSI value is not forwarded; only a failing status is reported.
			if (status != BluetoothGatt.GATT_SUCCESS) {
				sendErrorMessage(status);
				return;
			}
			
			mBleTransactionManager.checkTransactions();
		}
		
	};
	
	/**
	 * Broadcast an error message to anyone who is expecting a response
	 *
	 * @param error the error status
	 */
	protected void sendErrorMessage(int error) {
		// The code is broadcast as an int extra; callers pass either a GATT status or their own
		// codes such as 22 and 30.
		Log.e(TAG, "error num: " + error);
		broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_BLE_ERROR", "com.quamelia.einstein.nlsconsole.BLE_ERROR_STATUS", error);
	}
	
	/**
	 * Holds the stream packet being assembled from notification fragments; it is null between
	 * packets.
	 */
	protected static byte[] accumulator;
	
	/**
	 * Appends a fragment when PIC.StreamData says it continues the current packet; otherwise the
	 * fragment starts a new packet, and an unfinished previous packet is logged as dropped. A
	 * complete packet is returned as a copy if its checksum passes and as null if it fails, and
	 * the accumulator is reset in both cases; an incomplete packet returns null.
	 */
	private synchronized byte[] accumulateStreamData(byte[] packet) {
		
		if (PIC.StreamData.isPartOfSamePacket(accumulator, packet) ) {
			accumulator = PIC.StreamData.accumulate( accumulator, packet);
		} else {
			if (!PIC.StreamData.isPacketComplete( accumulator)) {
				Log.e(TAG, "dropped packet");
			}
			accumulator = packet;
		}
		
		if (PIC.StreamData.isPacketComplete(accumulator) ) {
			byte[] completePacket;
			
			if (PIC.StreamData.isChecksumVerified(accumulator) ) {
				completePacket = accumulator.clone();
			} else {
				Log.e(TAG, "failed checksum: " + Arrays.toString(accumulator));
				completePacket = null;
			}
			
			accumulator = null;
			return completePacket;
			
		}
		return null;
	}
	
	/**
	 * Reconnects to mDeviceAddress by the same path as connect(String).
	 */
	public void connect() {
		Log.d(TAG, "address: " + mDeviceAddress.toString());
		connect(mDeviceAddress);
	}
	
	
	@Override
	public boolean isConnected() {
		return mIsConnected;
	}
	
	/**
	 * Broadcasts a value under EXTRA_DATA only when it is non-null.
	 */
	private void sendMessage(String msgType, byte[] value) {
		if (value != null) broadcastUpdate(msgType, EXTRA_DATA, value);
	}
	
	@Override
	public void consoleReqDisconnect() {
	}
	
	public void getRssi() {
		getRSSI(mDeviceAddress);
	}
	
	@Override
	public void getFirmwareRev() {
	}
	
	@Override
	public void getSoftwareRev() {
	}
	
	@Override
	public void getManufacturerName() {
	}
	
	@Override
	public void getModelNumber() {
	}
	
	@Override
	public void getHardwareRev() {
	}
	
	/**
	 * Broadcasts the cached value or, if it is not cached yet, queues a read that fills the cache
	 * so that a later call can broadcast it; the next three methods follow the same rule.
	 */
	public void bleGetFirmwareRev() {
		if (mFirmwareRev == null) {
			readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
		} else {
			sendMessage("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE", mFirmwareRev);
		}
	}
	
	public void bleGetSoftwareRev() {
		if (mSoftwareRev == null) {
			readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
		} else {
			sendMessage("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE", mSoftwareRev);
		}
	}
	
	public void bleGetManufacturerName() {
		
		if (mManufacturerName == null) {
			readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
		} else {
			sendMessage("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE", mManufacturerName);
		}
	}
	
	public void bleGetModelNumber() {
		
		if (mModelNumber == null) {
			readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
		} else {
			sendMessage("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE", mModelNumber);
		}
	}
	
	public void bleGetHardwareRev() {
		
		if (mHardwareRev == null) {
			readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
		} else {
			sendMessage("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE", mHardwareRev);
		}
	}
	
	/**
	 * Only queues a read when the id is not cached yet; it sends no broadcast.
	 */
	public void bleGetUniqueId() {
		if (mUniqueId == null) readCharacteristic("e3f9af20-2674-11e3-879e-0002a5d5c51b");
	}
	
	public void bleGetStatus() {
		readCharacteristic("4e349c00-999e-11e3-b341-0002a5d5c51b");
	}
	
	public void bleGetLinkTest() {
		readCharacteristic("5ec4e520-9804-11e3-b4b9-0002a5d5c51b");
	}
	
	/**
	 * Arrays longer than four bytes are cut to their first four, so a six-byte array is written as
	 * bytes 0 to 3; shorter arrays are written unchanged.
	 */
	public void bleWriteLinkTest(byte[] value) {
		if (value.length > 4) {
			Log.w(TAG, "byte array is larger than 4!");
			byte[] temp = new byte[4];
			for (int i = 0; i < 4; i++) {
				temp[i] = value[i];
			}
			writeCharacteristic("5ec4e520-9804-11e3-b4b9-0002a5d5c51b", temp);
		} else {
			writeCharacteristic("5ec4e520-9804-11e3-b4b9-0002a5d5c51b", value);
		}
	}
	
	/**
	 * Queues descriptor writes for the four stream characteristics plus the acknowledgement and
	 * event characteristics; enabling all six is what lets onDescriptorWrite report setup
	 * progress.
	 */
	public void enableStreamNotifications(boolean enable) {
		setCharacteristicNotification("6be8f580-9803-11e3-ab03-0002a5d5c51b", enable);
		setCharacteristicNotification("a46a4a80-9803-11e3-8f3c-0002a5d5c51b", enable);
		setCharacteristicNotification("b8066ec0-9803-11e3-8346-0002a5d5c51b", enable);
		setCharacteristicNotification("d57cda20-9803-11e3-8426-0002a5d5c51b", enable);
		setCharacteristicNotification("35ddd0a0-9803-11e3-9a8b-0002a5d5c51b", enable);					// acknowledge record.
		setCharacteristicNotification("5c7d82a0-9803-11e3-8a6c-0002a5d5c51b", enable);					// system Event.
	}
	
	
	public void enableEventNotifications(boolean enable) {
		setCharacteristicNotification("5c7d82a0-9803-11e3-8a6c-0002a5d5c51b", enable);					// system Event.
	}
	
	/**
	 * Requests status information about the device.
	 */
	public void requestStatus() {
		// Assembled packets go through pushRequest so that the request controller can match
		// responses by sequence and command id.
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.GET_STATUS);
		pushRequest(packet);
	}
	
	/**
	 * Requests clearing of the NVM activity flags.
	 */
	public void requestClearNVMFlags() {
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.CLEAR_NVM_ACTIVITY_FLAGS);
		pushRequest(packet);
	}
	
	
	/**
	 * Set the date and time on the device.
	 *
	 * @param month  1 - 12, 1 = January, 2 = February... etc
	 * @param day    1 - 31
	 * @param year   1900 - 2200
	 * @param hour   0 - 24
	 * @param minute 0 - 59
	 * @param second 0 - 59
	 */
	public void requestSetDateTime(int month, int day, int year, int hour, int minute, int second) {
		// Each field is range-checked and rejected with PIC.DateTimeException; the day is not
		// checked against the month, and hour 24 passes.
		if (month < 1 || month > 12) {
			throw new PIC.DateTimeException("Invalid month");
		}
		if (day < 1 || day > 31) {
			throw new PIC.DateTimeException("Invalid day");
		}
		if (year < 1900 || year > 2200) {
			throw new PIC.DateTimeException("Invalid year");
		}
		if (hour < 0 || hour > 24) {
			throw new PIC.DateTimeException("Invalid Hour");
		}
		if (minute < 0 || minute > 59) {
			throw new PIC.DateTimeException("Invalid Minute");
		}
		if (second < 0 || second > 59) {
			throw new PIC.DateTimeException("Invalid second");
		}
		
		// Packs the month into bits 24 to 31, the day into bits 16 to 23 and the year into the low
		// 16 bits, where the two year masks together leave the year unchanged: month 3, day 15,
		// year 2000 gives 0x030F07D0. The time packs hour, minute and second into 0xHHMMSS, so
		// hour 13, minute 5, second 9 gives 0x0D0509.
		PIC.CommandParameter date = new PIC.CommandParameter(PIC.DATA_TYPE.DATE, (Integer) (month << 24 | day << 16 | (year & 0xFF00) | (year & 0x00FF)));
		PIC.CommandParameter time = new PIC.CommandParameter(PIC.DATA_TYPE.TIME, (Integer) (hour << 16 | minute << 8 | second));
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.SET_DATE_TIME, date, time);
		pushRequest(packet);
	}
	
	public void requestProductData() {
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.OBTAIN_PRODUCT_DATA);
		pushRequest(packet);
	}
	
	
	public void requestSystemData() {
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.OBTAIN_SYSTEM_DATA);
		pushRequest(packet);
	}
	
	/**
	 * @param userId the user index 0 - 3
	 */
	public void requestUserData(int userId) {
		// Only user indexes 0 to 3 pass, and the index is sent as one byte.
		if (userId < 0 || userId > 3) {
			throw new PIC.UserIdException("User index out of bounds! 0 - 3");
		}
		PIC.CommandParameter pUserId = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, Byte.valueOf((byte) userId));
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.OBTAIN_USER_DATA, pUserId);
		pushRequest(packet);
		
	}
	
	/**
	 * @param userIndex   the index of a the user record
	 * @param recordIndex the index of the workout record
	 */
	public void requestWorkoutData(int userIndex, int recordIndex) {
		if (userIndex < 0 || userIndex > 3) {
			throw new PIC.UserIdException("User index out of bounds! 0 - 3");
		}
		PIC.CommandParameter pUserIndex = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, Byte.valueOf((byte) userIndex));
		// recordIndex is narrowed to a short without a range check, which keeps its low 16 bits,
		// so 70000 would be sent as 4464.
		PIC.CommandParameter pRecordIndex = new PIC.CommandParameter(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX, Short.valueOf((short) recordIndex));
		
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.OBTAIN_WORKOUT_DATA, pUserIndex, pRecordIndex);
		pushRequest(packet);
	}
	
	public void requestStopStream() {
		// The stop request is pushed before notifications are disabled, whereas requestStartStream
		// enables notifications before pushing its start request.
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.STREAM_STOP);
		pushRequest(packet);
		enableStreamNotifications(false);
	}
	
	/**
	 * @param streamInterval the stream interval multiplier
	 */
	public void requestStartStream(int streamInterval) {
		enableStreamNotifications(true);
		// The multiplier is narrowed to one byte, so 300 would be sent as 44.
		PIC.CommandParameter pStreamInterval = new PIC.CommandParameter(PIC.DATA_TYPE.INTERVAL_MULTIPLIER, Byte.valueOf((byte) streamInterval));
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.STREAM_WORKOUT_DATA, pStreamInterval);
		pushRequest(packet);
		
	}
	
	/**
	 * @param userId     the user 0 - 3
	 * @param recordId   the workout record index
	 * @param pageNumber 0 - 0xFF
	 */
	public void requestReadPageData(int userId, int recordId, int pageNumber) {
		if (userId < 0 || userId > 3) {
			throw new PIC.UserIdException("User index out of bounds! 0 - 3");
		}
		// The page number must fit in one unsigned byte; as in requestWorkoutData, the record id
		// is narrowed to a short without a check.
		if (pageNumber < 0 || pageNumber > 0x00FF) {
			throw new IndexOutOfBoundsException(" 0 - 255 only");
		}
		
		PIC.CommandParameter pUserId = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, Byte.valueOf((byte) userId));
		PIC.CommandParameter pRecordId = new PIC.CommandParameter(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX, Short.valueOf((short) recordId));
		PIC.CommandParameter pPageNumber = new PIC.CommandParameter(PIC.DATA_TYPE.UINT8_T, Byte.valueOf((byte) pageNumber));
		
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.READ_PAGE_DATA, pUserId, pRecordId, pPageNumber);
		pushRequest(packet);
	}
	
	/**
	 * Commands to the PIC to set the resistance on the cycle
	 *
	 * @param level resistance level to be changed to
	 */
	public void requestSetResistance(int level) {
		// level is narrowed to a byte without a range check.
		PIC.CommandParameter val = new PIC.CommandParameter(PIC.DATA_TYPE.SAMPLE_RESISTANCE, Byte.valueOf((byte) level));
		byte[] packet = Request.assemble(PIC.COMMAND_CODE.SET_RESISTANCE, val);
		pushRequest(packet);
	}

	/*
	Set the streaming frequency.
	 */
	public void requestSetStreamFrequency(byte frequency) {
		// Builds a six-byte parameter block that is zero except for the frequency at index 5 and,
		// at index 2, the result of Request.generateChecksum, computed over the block while index
		// 2 is still zero.
		byte[] cmd = new byte[6];
		cmd[5] = frequency;
		
		byte checked = 0;
		for (byte b: cmd) {
			checked += b;
		}
		
		cmd[2] = Request.generateChecksum(cmd);
		pushRequest(Request.assemble(PIC.COMMAND_CODE.SET_STREAM_DIVIDER, cmd));
		// Here notifications are enabled after the request is pushed.
		enableStreamNotifications(true);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// An intent with no action is accepted without doing anything; START_REDELIVER_INTENT asks
		// the system to deliver the last intent again if the process is killed.
		if (intent == null || intent.getAction() == null) {
			return Service.START_REDELIVER_INTENT;
		}
		
		DEBUG_PRINT("onStartCommand: " + intent.getAction());
		
		// Any action other than stop initializes the service if needed; the stop action only logs,
		// and only when the service is initialized.
		if (!intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION") && !mIsInitialized) {
			initialize();
		}
		
		if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION")) {
			Log.d(TAG, " start service !");
			ForegroundServiceHelper.startForegroundService(this);
		} else if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION") && mIsInitialized) {
			Log.d(TAG, " stop service !");
		}
		
		//if we get killed, recreate
		return START_REDELIVER_INTENT;
	}
	
	/**
	 * Makes sure the channel exists before returning a builder bound to it.
	 */
	@SuppressWarnings("SameParameterValue")
	public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, int importance) {
		prepareChannel(context, channelId, importance);
		NotificationCompat.Builder builder;
		
		builder = new NotificationCompat.Builder(context, channelId);

		return builder;
	}
	
	@SuppressWarnings("SameParameterValue")
	private static void prepareChannel(Context context, String id, int importance) {
		final String appName = context.getString(R.string.app_name);
		String description = context.getString(R.string.notifications_channel_description);
		NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		
		// Creates the channel only if none with this id exists, so later calls leave an existing
		// channel's settings as they are.
		if (nm != null && nm.getNotificationChannel(id) == null) {
			NotificationChannel nChannel = new NotificationChannel(id, appName, importance);
			
			nChannel.setDescription(description);
			nChannel.setVibrationPattern(null);
			nm.createNotificationChannel(nChannel);
		}
	}
	
	private BluetoothGatt mBluetoothGatt;
	
	/**
	 * The single binder returned by onBind.
	 */
	protected final IBinder mBinder = new LocalBinder();
	
	protected int mPreviousStreamSequenceId = -260;

	/**
	 * Returns the cached object itself, which is null until the first system data arrives.
	 */
	@Override
	public SystemData getCachedSystemData() {
		return this.mSystemData;
	}
	
	/**
	 * Queues reads for every missing device-information value and returns null until all five are
	 * cached. A later call returns them as strings decoded with the platform default charset, in
	 * the order hardware, software, model, manufacturer and firmware, followed by a fixed "4".
	 */
	@Override
	public String[] getConsoleInformationCache() {
		boolean missingData = false;
		if ( mHardwareRev == null) {
			readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
			missingData = true;
		}
		if (mSoftwareRev == null) {
			readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
			missingData = true;
		}
		if ( mModelNumber == null) {
			readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
			missingData = true;
		}
		if ( mManufacturerName == null) {
			readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
			missingData = true;
		}
		if ( mFirmwareRev == null) {
			readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
			missingData = true;
		}
		
		if (missingData) {
			return null;
		}
		
		return new String[]{
					new String(mHardwareRev),
					new String(mSoftwareRev),
					new String(mModelNumber),
					new String(mManufacturerName),
					new String(mFirmwareRev),
					new String(Integer.toString(4))
				};
	}
	
	/**
	 * Takes the sequence and command ids out of the assembled bytes so that the controller can
	 * match the device's acknowledgement and data record to this request.
	 */
	@Override
	public void pushRequest(byte[] request) {
		mRequestController.pushRequest(request, Request.getSeqId(request), Request.getCmdId(request));
	}
	
	/**
	 * Every update goes through LocalBroadcastManager, so only receivers in this app's process see
	 * it; the overloads differ only in the type of the extra.
	 */
	private void broadcastUpdate(final String action) {
		final Intent intent = new Intent(action);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}

	private void broadcastUpdate(final String action,
								 final String extra, int value) {
		final Intent intent = new Intent(action);
		intent.putExtra(extra, value);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}
	
	private void broadcastUpdate(final String action,
								 final String extra, byte[] value) {
		final Intent intent = new Intent(action);
		intent.putExtra(extra, value);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}
	
	private void broadcastUpdate(final String action,
								 final String extra, Serializable value) {
		final Intent intent = new Intent(action);
		intent.putExtra(extra, value);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}
	
	private void broadcastUpdate(final String action,
								 final String extra, String value) {
		final Intent intent = new Intent(action);
		intent.putExtra(extra, value);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}
	
	
}
