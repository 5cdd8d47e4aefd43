/*
 * Simulates a device scan on a background thread. It walks a fixed list of four consoles once,
 * skips those outside the product filter and posts a jittered copy of each match to the callback
 * on the main thread. All state is static. init builds the list and the runnable the first time
 * fakeScan runs, and stop ends the current pass early.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quamelia.einstein.MIP2.Constants.NlsConnectableState;
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Scanner.NlsScanCallback;
import com.quamelia.einstein.MIP2.Scanner.ScanData;
import com.quamelia.einstein.Util.StoppableThread;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

public class FakeScanThread {
    private static String TAG = "FakeScanThread";

    /**
     * Volatile because the scan thread reads it to check isStopped while fakeScan and stop replace
     * or kill it from other threads.
     */
    private static volatile StoppableThread mFakeScanThread;
    private static Runnable mRunnable;
    private static Handler mHandler;
    private static NlsScanCallback mCallback;
    private static NlsProductID[] mProductFilter;
    private static boolean mInitialized;
    private static ArrayList<ScanData> mConsoleList = new ArrayList<>();

    private static String mSimulatorName = "Simulator";

    /**
     * A new thread is started only when none is alive. While a scan is running, a repeat call
     * keeps the old callback and filter yet still returns true.
     */
    public static synchronized boolean fakeScan(NlsScanCallback callback, NlsProductID... productFilter) {

        if (!mInitialized) {
            init();
        }

        if(mFakeScanThread == null || !mFakeScanThread.isAlive()) {
            mFakeScanThread = new StoppableThread(mRunnable, "FakeScan");
            mCallback = callback;
            mProductFilter = productFilter;
            mFakeScanThread.start();
        }

        return true;
    }

    private static void init() {
        // The first two arguments are product and manufacturer, the third is the base signal
        // strength, and the remaining ones are the address, the display name and the connectable
        // state.
        mConsoleList.add(new ScanData(NlsProductID.NLS_M6_CONSOLE, NlsManufacturerId.NLS_EVRITIX, -89, "aa:bb:cc:dd:ee:01", mSimulatorName, NlsConnectableState.NLS_CON_READY));
        mConsoleList.add(new ScanData(NlsProductID.NLS_M8_CONSOLE, NlsManufacturerId.NLS_EVRITIX, -52, "aa:bb:cc:dd:ee:02", mSimulatorName, NlsConnectableState.NLS_CON_READY));
        mConsoleList.add(new ScanData(NlsProductID.NLS_M6_CONSOLE, NlsManufacturerId.NLS_EVRITIX, -89, "aa:bb:cc:dd:ee:04", mSimulatorName, NlsConnectableState.NLS_CON_READY));
        mConsoleList.add(new ScanData(NlsProductID.NLS_LATERAL_X_CONSOLE, NlsManufacturerId.NLS_EVRITIX, -61, "aa:bb:cc:dd:ee:00", mSimulatorName, NlsConnectableState.NLS_CON_READY));

        mHandler = new Handler(Looper.getMainLooper());
        // One pass over the list per thread. After the pass ends, the thread exits, and the next
        // fakeScan call starts a fresh pass.
        mRunnable = () -> {
            Random random = new Random();

            Iterator<ScanData> iterator = mConsoleList.iterator();
            ScanData device;

            while(iterator.hasNext()) {
                device = iterator.next();

                if (!contains(device.productId)) {
                    continue;
                }

                // Checked only after the filter, so a kill takes effect at the next matching
                // device.
                if(mFakeScanThread.isStopped()) {
                    break;
                }

                ScanData d = new ScanData(device);
                // Adds 0 to 9 to the base strength. For example, a base of -89 reports a value
                // between -89 and -80.
                d.rssiStrength = device.rssiStrength + (int) (random.nextFloat() * 10);
                d.time = Calendar.getInstance();
                // Posting to the main looper means onScanResult always runs on the main thread.
                // mCallback is read when the post runs, not when it is queued.
                mHandler.post(() -> {
                    mCallback.onScanResult(d);

                });
                try {
                    // Waits between 0 and 999 ms between results to spread them out the way a real
                    // scan would.
                    Thread.sleep((int)(random.nextFloat() * 1000));
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
            }
        };

        mInitialized = true;
    }

    public static void stop() {

        if(mFakeScanThread != null && mFakeScanThread.isAlive()) {
            mFakeScanThread.kill();
        }
    }

    /**
     * A null or empty filter matches every product.
     */
    private static boolean contains(NlsProductID product) {
        NlsProductID[] productFilter = mProductFilter;
        if (productFilter == null || productFilter.length == 0) {
            return true;
        }

        for (NlsProductID p : productFilter) {
            if (p == product) {
                return true;
            }
        }

        return false;
    }

    private static synchronized void setCallback(NlsScanCallback callback, NlsProductID... productFilter) {
        mCallback = callback;
    }


}
