/*
 * Stores log text in a CircularBuffer sized by the constructor, and notifies one optional callback
 * for postUpdate only. addEntry appends without notifying, getLog returns the buffer's string
 * form, and clearLog empties it.
 */
package com.quamelia.einstein.services;

import android.os.Handler;
import android.os.Looper;

import com.quamelia.einstein.Util.CircularBuffer;

public class NlsLogger implements iNlsLogger {
    private LogUpdateCallback mLogUpdateCallback;
    private CircularBuffer<String> mCircularBuffer;
    private String mLogId;
    private Handler mHandler;

    public NlsLogger(int bufferSize, String id) {
        mCircularBuffer = new CircularBuffer<>(String.class, bufferSize);
        mLogId = id;
    }

    @Override
    public String getId() {
        return mLogId;
    }

    @Override
    public String getLog() {
        return mCircularBuffer.getString();
    }

    /**
     * Does nothing; the buffer is ready as soon as the logger is constructed.
     */
    @Override
    public void startLog() {
    }

    @Override
    public void setLogUpdateCallback(LogUpdateCallback logUpdateCallback) {
        mLogUpdateCallback = logUpdateCallback;
    }

    @Override
    public void addEntry(String newUpdateValue) {
        mCircularBuffer.append(newUpdateValue);
    }

    @Override
    public void postUpdate(String newUpdateValue) {
        mCircularBuffer.append(newUpdateValue);
        // Need this handler so the callback runs on the UI thread even when the thread
        //  that posted the new log value is not a UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> {
            // The callback is read when the posted task runs, not when postUpdate is called, so a
            // callback set after posting still receives the value, and a null one skips it.
            LogUpdateCallback callback = mLogUpdateCallback;
            if (callback != null) {
                callback.onLogUpdate(newUpdateValue);
            }
        });
    }

    @Override
    public void clearLog() {
        mCircularBuffer.clear();
    }
}
