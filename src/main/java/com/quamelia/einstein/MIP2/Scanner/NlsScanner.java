/*
 * Finds nearby fitness consoles over Bluetooth LE and reports each match, with its connection
 * readiness, to one registered NlsScanCallback. scan() either sends fixed results on certain
 * device models, hands off to FakeScanThread in simulator mode, or builds filters from
 * productFilterMap and starts a low-latency hardware scan. Hardware results arrive in
 * mLeScanCallback. It looks the advertisement up in productFilterMap by device name or service
 * UUID and decodes the manufacturer data with the decoder for the matched entry's console type.
 * All state is static, so a later scan() replaces the earlier callback, and stopScan() uses the
 * simulator flag set by scan() to pick what to stop.
 */
package com.quamelia.einstein.MIP2.Scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseArray;

import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.FakeScanThread;
import com.quamelia.einstein.MIP2.Constants.NlsConnectableState;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.quamelia.einstein.MIP2.Constants.NlsConnectableState.*;
import static com.quamelia.einstein.MIP2.Constants.NlsManufacturerId.NLS_EVRITIX;
import static com.quamelia.einstein.MIP2.Constants.NlsProductID.*;

public class NlsScanner {

    private static String TAG = "NlsScanner";
    /**
     * Set by scan() outside the fixed-data path; stopScan() reads it to choose between stopping
     * FakeScanThread and stopping the BLE scanner.
     */
    private static boolean mIsSimulator = false;
    /**
     * Receives hardware results and failures; each scan() outside the fixed-data path replaces it,
     * and stopScan() never clears it.
     */
    private static NlsScanCallback mNlsScanCallback;
    /**
     * Advertised device names used as productFilterMap keys; none is in UUID form, so scanLE turns
     * each into a device-name filter.
     */
    public static final String ADV_NAME_GI_MAX_SE = "QMSEG";
    public static final String ADV_NAME_GI_IC_BIKE_SE = "ICSEG";
    public static final String ADV_NAME_GI_SCH190 = "SCH_190G";
    public static final String ADV_NAME_GI_SCH290 = "SCH_290G";
    public static final String ADV_NAME_GI_SCH490 = "SCH_490G";
    public static final String ADV_NAME_GI_SCH590 = "SCH_590G";

    public static final String ADV_NAME_MAX_SE = "QMSE";
    public static final String ADV_NAME_IC_SE = "ICSE";

    /**
     * Private advertised names; the map binds each to an FTMS product, except ADV_NAME_C6, which
     * is LEGACY.
     */
    private static final String ADV_NAME_SCH190 = "SCH_190U";
    private static final String ADV_NAME_SCH290 = "SCH_290R";
    private static final String ADV_NAME_SCH490 = "SCH_490";
    private static final String ADV_NAME_SCH490_LEGACY = "SCH_490U";
    private static final String ADV_NAME_SCH590 = "SCH_590E";
    private static final String ADV_NAME_C6 = "IC Bike";

    /**
     * Obtained on the first hardware scan and kept so stopScan() can stop the same scanner.
     */
    private static BluetoothLeScanner mBleScanner;
    private static volatile ScanData mScanData;
    /**
     * Context from the last scan() outside the fixed-data path; stopScan() uses it only to
     * unregister mBroadcastReciever when both are set.
     */
    private static Context mContext;
    private static BroadcastReceiver mBroadcastReciever;
    private static final String SL_REQUEST_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_BT_MAC_ADDRESS";
    private static final String SL_RESPONSE_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_BT_MAC_ADDRESS";
    private static final String BT_MAC_ADDRESS = "SL_RESPONSE_BT_MAC_ADDRESS_VALUE";
    private static final String SL_REQUEST_WIFI_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_WIFI_MAC_ADDRESS";
    private static final String SL_RESPONSE_WIFI_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_WIFI_MAC_ADDRESS";
    private static final String WIFI_MAC_ADDRESS = "SL_RESPONSE_WIFI_MAC_ADDRESS_VALUE";
    /**
     * FTMS consoles keep a two-bit connection state in the last manufacturer byte: 1 in workout, 2
     * already connected, 3 available; 0 matches no case and is treated as ready.
     */
    private static final int FTMS_CONN_STATE_BIT_MASK = 3;
    private static final int FTMS_CONN_STATE_IN_WORKOUT = 1;
    private static final int FTMS_CONN_STATE_ALREADY_CONNECTED = 2;
    private static final int FTMS_CONN_STATE_AVAILABLE = 3;

    /**
     * Console types that select the readiness decoder. UCB1 is never assigned, so it holds 0; UCB1
     * and UCB2 share the UCB decoder, and LEGACY reaches the legacy decoder through the final
     * else.
     */
    private static int UCB1;
    private static int UCB2 = 2;
    private static int LEGACY = 1;
    private static int FTMS = 3;
    /**
     * BOOTING serves as a mask over bits 0 and 2 (value 5) of the UCB status byte, so it matches
     * only when both bits are set.
     */
    private static int BOOTING = 5;
    /**
     * In the UCB status byte, a clear bit 0 yields already connected and a clear bit 1 yields in
     * workout.
     */
    private static int ALREADY_CONNECTED_BIT_MASK = 1;
    private static int IN_WORKOUT_BIT_MASK = 2;
    /**
     * Legacy masks: bit 4 of the second-to-last byte marks a workout, and bit 7 of the last byte
     * marks ready to connect.
     */
    private static int LEGACY_IN_WORKOUT_BIT_MASK = 16;
    private static int LEGACY_READY_TO_CONNECT_BIT_MASK = 128;


    /**
     * Single hardware callback instance; the platform's stopScan identifies the scan by this same
     * object, so it must not be recreated.
     */
    private static final ScanCallback mLeScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Only advertisements that resolve to a productFilterMap entry reach the client, and
            // only while a client callback is registered.
            if (NlsScanner.isEvritixDevice(result) && mNlsScanCallback != null) {
                //only capture scans of Evritix device and return to requestor.

                String uuid;

                // Resolves the key the same way isEvritixDevice matched: advertised name first,
                // then the first service UUID whose UUID.toString() form, which is lowercase, is a
                // key.
                if(productFilterMap.keySet().contains(result.getScanRecord().getDeviceName())) {
                    uuid = result.getScanRecord().getDeviceName();
                } else {
                    uuid = null;
                    Iterator<ParcelUuid> iterator = result.getScanRecord().getServiceUuids().iterator();
                    while (iterator.hasNext()) {
                        String serviceUuid = iterator.next().getUuid().toString();
                        if (productFilterMap.containsKey(serviceUuid)) {
                            uuid = serviceUuid;
                            break;
                        }
                    }
                }

                // This only happens if the map changes between isEvritixDevice and this lookup.
                if (uuid == null) {
                    Log.e(TAG, " uuid null after isEvritixDevice passed");
                    return;
                }
                // The matched entry's console type picks the decoder, so one product can decode
                // differently by key: NLS_SCH_190_CONSOLE found through its UUID uses the UCB
                // decoder, but found through ADV_NAME_SCH190 it uses the FTMS one.
                if (productFilterMap.get(uuid).consoleType == UCB2 || productFilterMap.get(uuid).consoleType == UCB1) {
                    mNlsScanCallback.onScanResult(createScanData(productFilterMap.get(uuid), result, getUCBConnectableState(result)));
                } else if (productFilterMap.get(uuid).consoleType == FTMS) {
                    mNlsScanCallback.onScanResult(createScanData(productFilterMap.get(uuid), result, getFTMSConnectableState(result)));
                } else {
                    /* Everything older than UCB2 (legacy console)*/
                    mNlsScanCallback.onScanResult(createScanData(productFilterMap.get(uuid), result, getLegacyConnectableState(result)));
                }
                return;
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batch results are not forwarded; the client sees only individual results.
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Failures pass through to the client with the platform error code unchanged.
            if (mNlsScanCallback != null) {
                mNlsScanCallback.onScanFailed(errorCode);
            }
        }
    };

    /**
     * Requires a non-null service UUID list even when the device name alone would match, so a
     * device advertising only a name is rejected. Names are compared against every key, including
     * the NlsProductID-name keys.
     */
    private static boolean isEvritixDevice(ScanResult result) {
        if (result != null && result.getScanRecord() != null && result.getScanRecord().getServiceUuids() != null) {
            if(productFilterMap.keySet().contains(result.getScanRecord().getDeviceName())) {
                return true;
            } else {
                List<ParcelUuid> list = result.getScanRecord().getServiceUuids();
                Iterator<ParcelUuid> iterator = list.iterator();
                while (iterator.hasNext()) {
                    String uuid = iterator.next().getUuid().toString();
                    if (productFilterMap.containsKey(uuid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks the manufacturer entries in SparseArray key order and decodes only the first payload
     * with at least two bytes; if there is none, the result stays NLS_CON_READY. A workout takes
     * priority over the ready flag. Example: last two bytes 0x10, 0x00 give in workout; 0x00, 0x80
     * give ready; 0x00, 0x00 give already connected.
     */
    private static NlsConnectableState getLegacyConnectableState(ScanResult result) {
        NlsConnectableState nlsConnectableState = NLS_CON_READY;

        if (isScanRecordNull(result)) {
            return nlsConnectableState;
        }

        SparseArray<byte[]> sparseAdvScanRecordBytes = result.getScanRecord().getManufacturerSpecificData();

        for (int i = 0; i < sparseAdvScanRecordBytes.size(); i++) {
            byte[] data = sparseAdvScanRecordBytes.get(sparseAdvScanRecordBytes.keyAt(i));
            if (data != null && data.length >= 2) {
                // workout flag sits in the second to last byte, ready flag in the last byte
                if ((data[data.length - 2] & LEGACY_IN_WORKOUT_BIT_MASK) == LEGACY_IN_WORKOUT_BIT_MASK) {
                    nlsConnectableState = NLS_CON_NOT_READY_IN_WORKOUT;
                } else if ((data[data.length - 1] & LEGACY_READY_TO_CONNECT_BIT_MASK) == LEGACY_READY_TO_CONNECT_BIT_MASK) {
                    nlsConnectableState = NLS_CON_READY;
                } else {
                    nlsConnectableState = NLS_CON_NOT_READY_CONNECTED;
                }
                break;
            }
        }
        return nlsConnectableState;
    }

    /**
     * Reads only the first manufacturer entry, which isScanRecordNull guarantees exists, and
     * decodes its second-to-last byte; a payload shorter than two bytes counts as ready.
     */
    private static NlsConnectableState getUCBConnectableState(ScanResult result) {
        NlsConnectableState nlsConnectableState = NLS_CON_READY;

        if (isScanRecordNull(result)) {
            return nlsConnectableState;
        }

        if ((result.getScanRecord().getManufacturerSpecificData().valueAt(0) == null)
                || (result.getScanRecord().getManufacturerSpecificData().valueAt(0).length < 2)) {
            nlsConnectableState = NLS_CON_READY;
        } else {
            byte[] data = result.getScanRecord().getManufacturerSpecificData().valueAt(0);
            // The checks run in order on the status byte: 0x07 is booting (bits 0 and 2 set), 0x02
            // is already connected (bit 0 clear), 0x01 is in workout (bit 1 clear), and 0x03 is
            // ready.
            if ((data[(data.length - 2)] & BOOTING) == BOOTING) {
                nlsConnectableState = NLS_CON_BOOTING;
            } else if ((data[data.length - 2] & ALREADY_CONNECTED_BIT_MASK) == 0) {
                nlsConnectableState = NLS_CON_NOT_READY_CONNECTED;
            } else if ((data[data.length - 2] & IN_WORKOUT_BIT_MASK) == 0) {
                nlsConnectableState = NLS_CON_NOT_READY_IN_WORKOUT;
            } else {
                nlsConnectableState = NLS_CON_READY;
            }
        }
        return nlsConnectableState;
    }

    /**
     * Uses only the first manufacturer entry and its last byte, and an empty payload returns
     * ready. Example: a last byte of 0x06 masks to 2, already connected; 0x04 masks to 0, matches
     * no case and returns ready.
     */
    private static NlsConnectableState getFTMSConnectableState(ScanResult result) {
        NlsConnectableState nlsConnectableState = NLS_CON_READY;

        if (isScanRecordNull(result)) {
            return nlsConnectableState;
        }

        SparseArray<byte[]> sparseAdvScanRecordBytes = result.getScanRecord().getManufacturerSpecificData();
        byte[] data = sparseAdvScanRecordBytes.valueAt(0);

        if (data == null || data.length == 0) {
            return nlsConnectableState;
        }

        // Logs each byte as a signed decimal at debug level; this has no effect on the result.
        for (int i = 0; i < data.length; i++) {
            Log.d(TAG, Byte.toString(data[i]));
        }

        // the connection state is held in the low bits of the last byte
        switch ((data[data.length - 1]) & FTMS_CONN_STATE_BIT_MASK) {
            case FTMS_CONN_STATE_IN_WORKOUT:
                return NLS_CON_NOT_READY_IN_WORKOUT;

            case FTMS_CONN_STATE_ALREADY_CONNECTED:
                return NLS_CON_NOT_READY_CONNECTED;

            case FTMS_CONN_STATE_AVAILABLE:
                return NLS_CON_READY;
        }
        return nlsConnectableState;
    }

    /**
     * True when there is no scan record or it carries no manufacturer data; every decoder then
     * reports ready without reading any bytes.
     */
    private static boolean isScanRecordNull(ScanResult result) {
        ScanRecord scanRecord = result.getScanRecord();
        if ((scanRecord == null)
                || (scanRecord.getManufacturerSpecificData() == null)
                || (scanRecord.getManufacturerSpecificData().size() == 0)) {
            return true;
        }
        return false;
    }

    /**
     * The manufacturer is always NLS_EVRITIX, and the name comes from the advertisement rather
     * than from the matched map entry.
     */
    private static ScanData createScanData(Product product, ScanResult result, NlsConnectableState state) {
        return new ScanData(product.nlsProductID, NLS_EVRITIX, result.getRssi(), String.valueOf(result.getDevice().getAddress()), result.getScanRecord().getDeviceName(), state);
    }

    /**
     * Starts a low-latency scan whose results go to mLeScanCallback; setLegacy(false) admits
     * extended advertisements as well as legacy ones.
     */
    private static void scanLE(NlsProductID... productIds) {
        // With no product IDs the list stays empty and no filter is built; results are still gated
        // by isEvritixDevice.
        List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
        for (NlsProductID productId : productIds) {
            // Adds one filter per advertised UUID or name stored for the product. A value that is
            // not a UUID is matched as the advertised device name.
            for (Map.Entry<String, Product> entry : productFilterMap.entrySet()) {
                Product product = entry.getValue();
                // Skipping entries whose key differs from the product's own uuidString drops the
                // NlsProductID-name keys, so each Product yields one filter. Example:
                // NLS_SCH_190_CONSOLE yields a UUID filter plus name filters for ADV_NAME_SCH190
                // and ADV_NAME_GI_SCH190.
                if (product.nlsProductID != productId || !entry.getKey().equals(product.uuidString)) {
                    continue;
                }
                ScanFilter.Builder builder = new ScanFilter.Builder();
                // The exception from ParcelUuid.fromString is the only thing that separates UUID
                // keys from name keys; no other check is made.
                try {
                    builder.setServiceUuid(ParcelUuid.fromString(product.uuidString));
                } catch (IllegalArgumentException e) {
                    builder.setDeviceName(product.uuidString);
                }
                scanFilters.add(builder.build());
            }
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY
                /* high powered scan mode */).setLegacy(false).build();

        if (mBleScanner == null) {
            mBleScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        }
        // getBluetoothLeScanner() returns null when Bluetooth is off, so the failure goes to the
        // client callback instead of a thrown exception.
        if (mBleScanner == null) {
            Log.e(TAG, "BLE scanner unavailable");
            if (mNlsScanCallback != null) {
                mNlsScanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            }
            return;
        }

        Log.d(TAG, "Starting ble scan");
        mBleScanner.startScan(scanFilters, settings, mLeScanCallback);
    }

    /**
     * Always returns true. With at least one product ID on the listed device models, the fixed
     * ScanData objects for the requested products are delivered synchronously to nlsScanCallback.
     * No scan starts on that path, and the static callback, context and simulator flag are left
     * unchanged; products without a fixed entry produce nothing. Otherwise the callback and
     * context are stored, and either FakeScanThread or a hardware scan starts.
     */
    public static boolean scan(Context context, NlsScanCallback nlsScanCallback, boolean isSimulator, NlsProductID... productIds) {
        Log.d(TAG, "productId length = " + productIds.length + ", build = " + Build.MODEL);
        // String.matches requires the whole model name to match, so each test is in effect an
        // exact comparison.
        if (productIds.length > 0 && (Build.MODEL.matches("NFTM-LAR") || Build.MODEL.matches("NFTM-MED") || Build.MODEL.matches
                ("NFTM-SM") || Build.MODEL.matches("NFTM-XSMA") || Build.MODEL.matches("NFTM-SMA") || Build.MODEL.matches
                ("DISP156-RK99-KIT"))) {
            //on these device models, respond with fixed scan data for the requested products
            for (NlsProductID nlsProductID : productIds) {
                Log.d(TAG, nlsProductID.name());
                // The checks are independent ifs, so a product ID passed twice is reported twice.
                if (nlsProductID == NLS_C6_CONSOLE) {
                    nlsScanCallback.onScanResult(c6scanData);
                }
                if (nlsProductID == NLS_C10_CONSOLE) {
                    nlsScanCallback.onScanResult(c10scanData);
                }
                if (nlsProductID == NLS_BXT318_CONSOLE) {
                    nlsScanCallback.onScanResult(bxt318scanData);
                }
                if (nlsProductID == NLS_BXT218_CONSOLE) {
                    nlsScanCallback.onScanResult(bxt218scanData);
                }
                if (nlsProductID == NLS_BXT118_CONSOLE) {
                    nlsScanCallback.onScanResult(bxt118scanData);
                }
            }
            return true;
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.getConnectionInfo();

            mNlsScanCallback = nlsScanCallback;
            mContext = context;

            // mIsSimulator records which mode is running so stopScan() stops the right one.
            if (isSimulator) {
                mIsSimulator = true;
                FakeScanThread.fakeScan(nlsScanCallback, productIds);
                return true;
            } else {
                mIsSimulator = false;
                scanLE(productIds);
                return true;
            }
        }
    }

    /**
     * Stops the fake scan if the last recorded mode was simulated; otherwise stops the BLE scan
     * and unregisters mBroadcastReciever when it is set. Always returns true, swallows any
     * exception raised while stopping, and leaves the client callback registered.
     */
    public static boolean stopScan() {
        if (mIsSimulator) {
            FakeScanThread.stop();
            mIsSimulator = false;
            return true;
        } else {
            try {
                if (mBleScanner != null) {
                    mBleScanner.stopScan(mLeScanCallback);
                }
                if (mContext != null && mBroadcastReciever != null) {
                    mContext.unregisterReceiver(mBroadcastReciever);
                }
                return true;
            } catch (Exception e) {
                return true;
            }
        }
    }

    /**
     * One scan target. uuidString is either a service UUID or an advertised name and is also the
     * key scanLE requires when building a filter; consoleType selects the readiness decoder.
     */
    private static class Product {
        public String uuidString;
        public NlsProductID nlsProductID;
        public int consoleType;

        public Product(String uuidString, NlsProductID nlsProductID, int consoleType) {
            this.uuidString = uuidString;
            this.nlsProductID = nlsProductID;
            this.consoleType = consoleType;
        }
    }

    /**
     * Keys are lowercase UUID strings, advertised names and NlsProductID names. For a repeated
     * NlsProductID-name key, later puts overwrite earlier ones, so NLS_SCH_490_CONSOLE.name() ends
     * on the ADV_NAME_GI_SCH590 entry. scanLE ignores those keys, but a device advertising that
     * exact name would resolve through them.
     */
    private static final HashMap<String, Product> productFilterMap = new HashMap<String, Product>() {
        {
            Product product;
            product = new Product("fec83ea2-521f-4e89-8792-a1574dc4f0fc", NLS_C10_CONSOLE,
                    UCB2);
            put("fec83ea2-521f-4e89-8792-a1574dc4f0fc", product);
            put(NLS_C10_CONSOLE.name(), product);

            product = new Product("bd0300bb-29f6-4c86-8491-d6615a412410", NLS_M6_CONSOLE,
                    UCB1);
            put("bd0300bb-29f6-4c86-8491-d6615a412410", product);
            put(NLS_M6_CONSOLE.name(), product);

            product = new Product("4d1dc43d-77f1-4377-a894-11f0748bc91c", NLS_M8_CONSOLE,
                    UCB1);
            put("4d1dc43d-77f1-4377-a894-11f0748bc91c", product);
            put(NLS_M8_CONSOLE.name(), product);

            product = new Product("C9C10", NLS_C10_CONSOLE,
                    UCB2);
            put("C9C10", product);
            put(NLS_C10_CONSOLE.name(), product);

            product = new Product("BXT318", NLS_BXT318_CONSOLE,
                    UCB2);
            put("BXT318", product);
            put(NLS_BXT318_CONSOLE.name(), product);

            product = new Product("BXT218", NLS_BXT218_CONSOLE,
                    UCB2);
            put("BXT218", product);
            put(NLS_BXT218_CONSOLE.name(), product);

            product = new Product("BXT118", NLS_BXT118_CONSOLE,
                    UCB2);
            put("BXT118", product);
            put(NLS_BXT118_CONSOLE.name(), product);

            product = new Product("b5c78780-cad7-11e5-b9f8-0002a5d5c51b", NLS_T116_226_CONSOLE,
                    LEGACY);
            put("b5c78780-cad7-11e5-b9f8-0002a5d5c51b", product);
            put(NLS_T116_226_CONSOLE.name(), product);

            product = new Product("edff9e80-cad7-11e5-ab63-0002a5d5c51b", NLS_T216_326_CONSOLE,
                    LEGACY);
            put("edff9e80-cad7-11e5-ab63-0002a5d5c51b", product);
            put(NLS_T216_326_CONSOLE.name(), product);

            product = new Product(ADV_NAME_C6, NLS_C6_CONSOLE,
                    LEGACY);
            put(ADV_NAME_C6, product);
            put(NLS_C6_CONSOLE.name(), product);

            product = new Product("15b7bf49-1693-481e-b877-69d33ce6bafa", NLS_T6_CONSOLE,
                    LEGACY);
            put("15b7bf49-1693-481e-b877-69d33ce6bafa", product);
            put(NLS_T6_CONSOLE.name(), product);

            product = new Product("b1216c2e-464e-4c46-b2b4-0b5c8eb23dae", NLS_T128_CONSOLE,
                    LEGACY);
            put("b1216c2e-464e-4c46-b2b4-0b5c8eb23dae", product);
            put(NLS_T128_CONSOLE.name(), product);

            product = new Product("3dbe1a79-9315-48cd-8d95-2decc21c2938", NLS_SCH_190_CONSOLE,
                    UCB2);
            put("3dbe1a79-9315-48cd-8d95-2decc21c2938", product);
            put(NLS_SCH_190_CONSOLE.name(), product);

            product = new Product("ebbe6870-d00a-4bf4-bb79-63b35bf4c6b5", NLS_BXT8_CONSOLE,
                    LEGACY);
            put("ebbe6870-d00a-4bf4-bb79-63b35bf4c6b5", product);
            put(NLS_BXT8_CONSOLE.name(), product);

            product = new Product(ADV_NAME_SCH190, NLS_SCH_190_CONSOLE,
                    FTMS);
            put(ADV_NAME_SCH190, product);
            put(NLS_SCH_190_CONSOLE.name(), product);

            product = new Product(ADV_NAME_SCH290, NLS_SCH_290_CONSOLE,
                    FTMS);
            put(ADV_NAME_SCH290, product);
            put(NLS_SCH_290_CONSOLE.name(), product);

            product = new Product(ADV_NAME_GI_SCH190, NLS_SCH_190_CONSOLE,
                   FTMS);
            put(ADV_NAME_GI_SCH190, product);
            put(NLS_SCH_190_CONSOLE.name(), product);

            product = new Product(ADV_NAME_GI_SCH290, NLS_SCH_290_CONSOLE,
                    FTMS);
            put(ADV_NAME_GI_SCH290, product);
            put(NLS_SCH_290_CONSOLE.name(), product);

            product = new Product(ADV_NAME_SCH490, NLS_SCH_490_CONSOLE,
                    FTMS);
            put(ADV_NAME_SCH490, product);
            put(NLS_SCH_490_CONSOLE.name(), product);

            //The legacy name for the SCH is SCH_490U
            product = new Product(ADV_NAME_SCH490_LEGACY, NLS_SCH_490_CONSOLE,
                    FTMS);
            put(ADV_NAME_SCH490_LEGACY, product);
            put(NLS_SCH_490_CONSOLE.name(), product);

            // ADV_NAME_SCH590 and ADV_NAME_GI_SCH590 are reported as NLS_SCH_490_CONSOLE.
            product = new Product(ADV_NAME_SCH590, NLS_SCH_490_CONSOLE,
                    FTMS);
            put(ADV_NAME_SCH590, product);
            put(NLS_SCH_490_CONSOLE.name(), product);

            product = new Product(ADV_NAME_GI_SCH490, NLS_SCH_490_CONSOLE,
                    FTMS);
            put(ADV_NAME_GI_SCH490, product);
            put(NLS_SCH_490_CONSOLE.name(), product);

            product = new Product(ADV_NAME_GI_SCH590, NLS_SCH_490_CONSOLE,
                    FTMS);
            put(ADV_NAME_GI_SCH590, product);
            put(NLS_SCH_490_CONSOLE.name(), product);

            product = new Product(ADV_NAME_MAX_SE, NLS_MAX_SE_CONSOLE,
                    FTMS);
            put(ADV_NAME_MAX_SE, product);
            put(NLS_MAX_SE_CONSOLE.name(), product);

            product = new Product(ADV_NAME_IC_SE, NLS_IC_SE_CONSOLE,
                    FTMS);
            put(ADV_NAME_IC_SE, product);
            put(NLS_IC_SE_CONSOLE.name(), product);

            product = new Product(ADV_NAME_GI_MAX_SE, NLS_MAX_SE_CONSOLE,
                    FTMS);
            put(ADV_NAME_GI_MAX_SE, product);
            put(NLS_MAX_SE_CONSOLE.name(), product);

            product = new Product(ADV_NAME_GI_IC_BIKE_SE, NLS_IC_SE_CONSOLE,
                    FTMS);
            put(ADV_NAME_GI_IC_BIKE_SE, product);
            put(NLS_IC_SE_CONSOLE.name(), product);

        }
    };

    /**
     * Fixed results that scan() sends on the listed device models. Each reports signal strength 1
     * and ready, and the same objects are reused on every call.
     */
    static ScanData c6scanData = new ScanData(NLS_C6_CONSOLE, NLS_EVRITIX, 1,
            "xx:bc:xx:xx:xx:", "c6", NLS_CON_READY);
    static ScanData c10scanData = new ScanData(NLS_C10_CONSOLE, NLS_EVRITIX, 1,
            "xx:aa:xx:xx:xx", "c10", NLS_CON_READY);
    static ScanData bxt318scanData = new ScanData(NLS_BXT318_CONSOLE, NLS_EVRITIX, 1,
            "xx:bb:xx:xx:xx:", "bxt318", NLS_CON_READY);
    static ScanData bxt218scanData = new ScanData(NLS_BXT218_CONSOLE, NLS_EVRITIX, 1,
            "xx:ba:xx:xx:xx:", "bxt218", NLS_CON_READY);
    static ScanData bxt118scanData = new ScanData(NLS_BXT118_CONSOLE, NLS_EVRITIX, 1,
            "xx:bc:xx:xx:xx:", "bxt118", NLS_CON_READY);

}
