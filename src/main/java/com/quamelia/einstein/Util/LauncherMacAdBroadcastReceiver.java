/*
 * Asks another app, through broadcast Intents, for the device's Bluetooth MAC address and hands
 * the reply to a listener. The constructor registers for the Bluetooth and Wi-Fi response actions,
 * then sends the Bluetooth request. onReceive reads the address from the extra that matches the
 * action, passes it to the listener and unregisters, so only the first non-null reply is
 * delivered.
 */
package com.quamelia.einstein.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class LauncherMacAdBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "MacBroadcastListener";
    private static final String SL_REQUEST_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_BT_MAC_ADDRESS";
    private static final String SL_RESPONSE_BT_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_BT_MAC_ADDRESS";
    private static final String SL_REQUEST_WIFI_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_REQUEST_WIFI_MAC_ADDRESS";
    private static final String SL_RESPONSE_WIFI_MAC_ADDRESS = "com.quamelia.systemlauncher.SL_RESPONSE_WIFI_MAC_ADDRESS";
    private static final String BT_MAC_ADDRESS = "SL_RESPONSE_BT_MAC_ADDRESS_VALUE";
    private static final String WIFI_MAC_ADDRESS = "SL_RESPONSE_WIFI_MAC_ADDRESS_VALUE";

    Context mContext;
    MacAddressListener mListener;

    public LauncherMacAdBroadcastReceiver(Context context, MacAddressListener listener) {

        mContext = context;
        mListener = listener;

        IntentFilter filter = new IntentFilter(SL_RESPONSE_BT_MAC_ADDRESS);
        filter.addAction(SL_RESPONSE_WIFI_MAC_ADDRESS);

        // Registering before sending the request means a quick reply cannot arrive while nothing
        // is listening.
        mContext.registerReceiver(this, filter);

        retryBroadcast();

    }

    /**
     * Sends only the Bluetooth request, and calling it again resends the request while the
     * receiver is still registered. A Wi-Fi response is handled only if something else broadcasts
     * it.
     */
    void retryBroadcast() {
        //Send out Broadcasts
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(SL_REQUEST_BT_MAC_ADDRESS);
        mContext.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String macAddress = null;
        String action = intent.getAction();
        if (action.matches(SL_RESPONSE_BT_MAC_ADDRESS)) {
            macAddress = intent.getStringExtra(BT_MAC_ADDRESS);
            Log.d(TAG, "bl address: " + macAddress);
        } else if (action.matches(SL_RESPONSE_WIFI_MAC_ADDRESS)) {
            macAddress = intent.getStringExtra(WIFI_MAC_ADDRESS);
            Log.d(TAG, "wifi address: " + macAddress);
        }

        // A response without the expected extra leaves the receiver registered and waiting for
        // another reply.
        if (macAddress != null) {
            mListener.onMacAddress(macAddress);
            mContext.unregisterReceiver(this);
        }
    }

    public interface MacAddressListener {
        void onMacAddress(String macAddress);
    }
}
