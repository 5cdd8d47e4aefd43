/*
 * Opens a TCP socket to port 9999 on localhost, retrying once a second until it connects, the
 * timeout runs out, or the thread is interrupted, and exposes the socket's streams. Every method
 * is synchronized on the instance, so connect, disconnect and stream access never interleave. A
 * failed connect only logs, so callers must check isConnected afterwards.
 */
package com.quamelia.einstein.Comm.Serial;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SerialPortClient {
    private static final String TAG = "SerialPortClient";

    private static final String LOCALHOST = "localhost";

    private static final int SERVER_PORT = 9999;

    /**
     * Pause in milliseconds between failed connection attempts.
     */
    private static final long CLIENT_CONNECT_FRAME_TIMEOUT = 1000;

    private InputStream cientInputStream;
    private OutputStream clientOutputStream;
    private Socket clientSocket;

    public synchronized void connect(long timeout) {
        long finishAt = System.currentTimeMillis() + timeout;

        // A timeout of 0 retries until the thread is interrupted. Each failed attempt sleeps
        // 1000 ms, so 3000 gives about three tries.
        while (!Thread.currentThread().isInterrupted()
                && (timeout == 0 || finishAt > System.currentTimeMillis())) {
            try {
                // On success the streams are taken straight away and the method returns, skipping
                // the pause.
                clientSocket = new Socket(LOCALHOST, SERVER_PORT);
                cientInputStream = clientSocket.getInputStream();
                clientOutputStream = clientSocket.getOutputStream();
                return;
            } catch (IOException e) {
                Log.w(TAG, "Socket failed to connect: ", e);
            }
            busySleep();
        }

        if (clientSocket == null || !clientSocket.isConnected()) {
            Log.e(TAG,
                    String.format("Failed to connect to serial server with timeout %d!", timeout));
        }
    }

    private void busySleep() {
        // An interrupt is kept on the thread so the retry loop stops.
        try {
            Thread.sleep(CLIENT_CONNECT_FRAME_TIMEOUT);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.d(TAG, "Waiting connection interrupted");
        } catch (Exception e) {
            Log.d(TAG, "Waiting connection failed");
        }
    }

    public synchronized boolean isConnected() {
        if (clientSocket == null) {
            return false;
        }
        // A socket stays isConnected after being closed, so the closed check is what makes this
        // false after disconnect.
        return clientSocket.isConnected() && !clientSocket.isClosed();
    }

    /**
     * A write failure closes the connection instead of throwing, so the caller only sees it
     * through isConnected.
     */
    public synchronized void write(byte[] data) {
        try {
            clientOutputStream.write(data);
        } catch (IOException e) {
            this.disconnect();
        }
    }

    public synchronized InputStream getInputStream() {
        return cientInputStream;
    }

    public synchronized OutputStream getOutputStream() {
        return clientOutputStream;
    }

    /**
     * The fields are not cleared, so the getters return closed streams afterwards, and a second
     * call skips the already closed socket.
     */
    public synchronized void disconnect() {
        Log.d(TAG, "Disconnecting");
        if (clientSocket != null && !clientSocket.isClosed()) {
            try {
                Log.d(TAG, "Closing socket...");
                cientInputStream.close();
                clientOutputStream.close();
                clientSocket.close();
            } catch (IOException e) {
                Log.d(TAG, "Closing socket failed", e);
            }
        }
    }
}
