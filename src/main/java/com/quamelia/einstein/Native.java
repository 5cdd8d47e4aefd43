/*
 * Bridge to a native library, held as a lazy singleton. The first getInstance loads "console-lib"
 * and keeps a LocalBroadcastManager for the application context; onDataReceived logs the data type
 * and posts a local broadcast through it. The two config senders each build a copy of the message
 * with a leading MessageType byte, under one shared lock.
 */
package com.quamelia.einstein;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class Native {

    public enum MessageType {
        COMMAND((byte) 1),
        SYSTEM_CONFIG((byte) 2),
        WORKOUT_CONFIG((byte) 3);

        /**
         * Written as the first byte of each outgoing config message.
         */
        byte byteVal;

        MessageType(byte byteVal) {
            this.byteVal = byteVal;
        }
    }

    private static final int PROGRAM_DATA = 2;
    private static final int WORKOUT_DATA = 25;

    private static final int MESSAGE_TYPE_POS = 0;
    private static final int BUTTON_TYPE_POS = 1;

    private static final String TAG = "NATIVE INTERFACE";

    private static final Object mLock = new Object();
    private static Native instance = null;

    private static final Object mMessageSendLock = new Object();

    private static LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Private so that only getInstance creates it, so the library is loaded once per process.
     */
    private Native(Context c) {
        System.loadLibrary("console-lib");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(c);
    }

    /**
     * The lock makes racing first calls create one instance, and the application context is stored
     * so the singleton keeps no activity or service context.
     */
    public static Native getInstance(Context c) {
        synchronized (mLock) {
            if (instance == null) {
                instance = new Native(c.getApplicationContext());
            }
            return instance;
        }
    }

    public static void init() {

    }

    public static void sendSystemConfig(byte[] msg) {
        synchronized (mMessageSendLock) {
            int offset = 0;
            // One byte longer than msg: {0x10, 0x20} becomes {2, 0x10, 0x20}.
            byte[] newMsg = new byte[msg.length + 1];
            newMsg[offset] = MessageType.SYSTEM_CONFIG.byteVal; // Message type header
            offset++;
            for (byte b : msg) {
                newMsg[offset++] = b; // Copy over the config message
            }
        }

    }

    public static void sendWorkoutConfig(byte[] msg) {
        synchronized (mMessageSendLock) {
            int offset = 0;
            // Same layout with type 3: {0x10} becomes {3, 0x10}.
            byte[] newMsg = new byte[msg.length + 1];
            newMsg[offset] = MessageType.WORKOUT_CONFIG.byteVal; // Message type header
            offset++;
            for (byte b : msg) {
                newMsg[offset++] = b; // Copy over the config message
            }
        }
    }

    /**
     * mLocalBroadcastManager is set only by the constructor, so before the first getInstance this
     * logs but sends nothing.
     */
    public static void onDataReceived(int dataType, float[] data){
        Intent intent = new Intent();
        Log.d(TAG, "data type: " + dataType);
        if(mLocalBroadcastManager != null) {
            mLocalBroadcastManager.sendBroadcast(intent);
        }
    }

}
