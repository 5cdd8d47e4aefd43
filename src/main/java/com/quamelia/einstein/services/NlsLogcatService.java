/*
 * Runs the device logcat command as a child process and feeds each output line into an NlsLogger,
 * which buffers the text and reports it to a registered callback. Starting or binding the service
 * runs initialize at most once, and initialize launches a StoppableThread whose loop reads one
 * line per pass. The iNlsLogger methods forward to the current NlsLogger, and onDestroy stops the
 * loop and destroys the process.
 */
package com.quamelia.einstein.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Util.StoppableThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NlsLogcatService extends Service implements iNlsLogger {
    public static final String serviceId = "Logcat";
    /**
     * Capacity passed to each NlsLogger's circular buffer.
     */
    private static final int BUFFER_SIZE = 500;

    public class LocalBinder extends Binder {
        public NlsLogcatService getService() {
            return NlsLogcatService.this;
        }
    }

    private boolean mIsInitialized;
    private NlsLogger mNlsLogger;
    private BufferedReader mBufferedReader;
    private Process mProcess;
    private StoppableThread logcatThread;
    private String TAG = getClass().getSimpleName();
    protected final IBinder mBinder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        mNlsLogger = new NlsLogger(BUFFER_SIZE, "LogCat");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        if (!mIsInitialized) {
            initialize();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (!mIsInitialized) {
            initialize();
        }
        return mBinder;
    }

    private void initialize() {
        // Set first so that a later onStartCommand or onBind never starts a second logcat process
        // or thread.
        mIsInitialized = true;
        // The name-only constructor leaves the runnable unset, so setRunnable below must run
        // before start, or run() would call a null runnable.
        logcatThread = new StoppableThread("LogcatService");

        try {
            mProcess = Runtime.getRuntime().exec("logcat");
            mBufferedReader = new BufferedReader(
                    new InputStreamReader(mProcess.getInputStream()));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        // Each loop iteration forwards one logcat line to the logger.
        logcatThread.setRunnable(() -> {
            try {
                // readLine blocks until logcat prints a full line, so each loop pass waits here
                // instead of spinning.
                String s = mBufferedReader.readLine();
                if (s != null) {
                    // Restores the newline that readLine strips, so buffered lines stay separate.
                    postUpdate(new String(s + "\n"));
                } else {
                    // End of stream: logcat has exited, so stop reading and release the reader.
                    logcatThread.kill();
                    mBufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        logcatThread.start();
    }

    private String readLogs() {
        StringBuilder log = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                log.append(line + "\n");
            }
        } catch (IOException ex) {
        }

        return log.toString();
    }

    @Override
    public void onDestroy() {
        if (!logcatThread.isStopped()) {
            // kill only sets the flag; the loop sees it after the current readLine returns.
            logcatThread.kill();
        }
        if (mProcess != null) {
            // Ends the logcat stream, so the pending readLine returns and the reader is closed.
            mProcess.destroy();
        }
    }

    @Override
    public void startLog() {
        // Swaps in a fresh, empty logger with no callback, so setLogUpdateCallback must be called
        // again to keep receiving updates; its id reads "Logcat", whereas the one from onCreate
        // reads "LogCat".
        mNlsLogger = new NlsLogger(BUFFER_SIZE, "Logcat");
    }

    @Override
    public String getId() {
        return mNlsLogger.getId();
    }

    @Override
    public String getLog() {
        return mNlsLogger.getLog();
    }

    @Override
    public void setLogUpdateCallback(LogUpdateCallback logUpdateCallback) {
        mNlsLogger.setLogUpdateCallback(logUpdateCallback);
    }

    @Override
    public void addEntry(String entry) {
        mNlsLogger.addEntry(entry);
    }

    @Override
    public void postUpdate(String newUpdateValue) {
        // Called from the logcat thread; NlsLogger hands the callback off to the main thread.
        mNlsLogger.postUpdate(newUpdateValue);
    }

    @Override
    public void clearLog() {
        mNlsLogger.clearLog();
    }

}
