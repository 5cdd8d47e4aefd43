/*
 * Connects a serial-port client on a background thread and turns incoming bytes into DataPacket
 * copies on a bounded queue for a consumer to poll. open starts a thread that connects with a 3000
 * ms timeout and completes the returned future with whether it connected. While connected, that
 * thread either reads the available bytes or waits up to 5 ms, holding a lock that it shares with
 * send. send's notify wakes the reader early. close clears the connected flag, which ends the read
 * loop, and disconnects the client.
 */
package com.quamelia.einstein.Comm.Serial;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

class SerialClientDataChannel {

    private static final int CONNECT_CLIENT_TIMEOUT = 3000;
    private static final int BUFFER_SIZE = 1000;

    private final SerialPortClient serialPortClient = new SerialPortClient();
    private final Object lock = new Object();

    /**
     * A fair queue of capacity 10: put blocks the reading thread while ten packets are waiting to
     * be consumed.
     */
    final BlockingQueue<DataPacket> packages = new ArrayBlockingQueue<>(10, true);

    private final AtomicBoolean isConnected = new AtomicBoolean();

    public Future<Boolean> open() {
        return readData();
    }

    public boolean isConnected() {
        return isConnected.get();
    }

    public void close() {
        isConnected.set(false);
        serialPortClient.disconnect();
    }

    public void send(byte[] data) {
        synchronized (lock) {
            try {
                serialPortClient.getOutputStream().write(data);
            } catch (IOException e) {
                close();
            }
            lock.notify();
        }
    }

    public Future<Boolean> readData() {
        CompletableFuture<Boolean> result = new CompletableFuture<>();

        Runnable serialClientTask = () -> {
            serialPortClient.connect(CONNECT_CLIENT_TIMEOUT);
            if (serialPortClient.isConnected()) {
                isConnected.set(true);
                result.complete(true);
                // The buffer is reused for every read, so DataPacket.of copies the first length
                // bytes before the next read overwrites them.
                byte[] data = new byte[BUFFER_SIZE];
                while (isConnected.get()) {
                    synchronized (lock) {
                        try {
                            InputStream clientIn = serialPortClient.getInputStream();
                            if (clientIn.available() > 0) {
                                int length = clientIn.read(data);
                                packages.put(DataPacket.of(data, length));
                            } else {
                                // wait releases the lock so send can write in the meantime, and
                                // send's notify ends the wait early.
                                lock.wait(5);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            System.out.println("Client is closed unexpectedly");
                            // Clearing the flag through close ends the while loop, which stops the
                            // thread.
                            close();
                        }
                    }
                }
            } else {
                result.complete(false);
            }
        };

        new Thread(serialClientTask).start();

        return result;
    }

    public static class DataPacket {
        final byte[] payload;

        private DataPacket(byte[] payload) {
            this.payload = payload;
        }

        private static DataPacket of(byte[] data, int length) {
            byte[] payload = new byte[length];

            for (int i = 0; i < length; i++) {
                // Masking with 255 and casting back leaves each byte value unchanged, so this is a
                // plain copy of the first length bytes.
                payload[i] = (byte) (data[i] & 255);
            }
            return new DataPacket(payload);
        }
    }
}
