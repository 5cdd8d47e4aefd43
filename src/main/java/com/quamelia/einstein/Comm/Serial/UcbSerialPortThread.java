/*
 * Background thread that keeps a SerialClientDataChannel open, pulls its DataPackets, and
 * reassembles them into frames for a SerialPacketObserver. In normal mode, bytes go to a
 * SerialAccumulator and each extracted frame is checked against its trailing 4-byte CRC32. In DFU
 * mode, bytes go to a SerialDfuAccumulator sized by setExpectedDfuResponseSize and are passed on
 * without a CRC check. run reconnects when the channel is down and polls the queue every 250 ms.
 * After shutdown, run drains until no bytes arrive, then closes the channel and completes the
 * future returned by shutdown.
 */
package com.quamelia.einstein.Comm.Serial;

import android.util.Log;

import com.quamelia.einstein.Comm.Layers.CRC32;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class UcbSerialPortThread extends Thread {
    private static final String TAG = UcbSerialPortThread.class.getSimpleName();

    private static final int BYTE_COUNT_CRC = 4;

    public static final int WAIT_PACKAGE_TIMEOUT = 250;

    private final SerialAccumulator accumulator = new SerialAccumulator();
    private final SerialDfuAccumulator dfuAccumulator = new SerialDfuAccumulator();

    private final SerialPacketObserver packetObserver;

    /**
     * Replaced by createSerialClient on each reconnect and read without the lock by run and send,
     * so it is volatile.
     */
    private volatile SerialClientDataChannel serialClientDataChannel;

    private volatile boolean isStopped = false;
    private volatile boolean isDfuModeEnabled = false;

    /**
     * Completed only at the end of run, so if the thread was never started, the future returned by
     * shutdown never completes.
     */
    private final CompletableFuture<Boolean> finished = new CompletableFuture<>();

    public UcbSerialPortThread(SerialPacketObserver packetObserver) {
        super("UcbSerialPortThread");
        Log.d(TAG, " new ucb serial port thread ");
        this.packetObserver = packetObserver;
    }

    @FunctionalInterface
    public interface SerialPacketObserver {
        void onPacketReceived(SerialPacket packet);
    }

    private synchronized boolean createSerialClient() {
        try {
            Log.d(TAG, "createSerialClient: Waiting for serial server connection...");
            // Closes any previous channel first, so its reader thread ends before a new one
            // starts.
            disconnect();
            serialClientDataChannel = new SerialClientDataChannel();
            // Blocks until the new channel's connect attempts, about three seconds at most, report
            // success or failure.
            serialClientDataChannel.open().get();

            if (!serialClientDataChannel.isConnected()) {
                return false;
            }

            Log.d(TAG, "Connected");
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Error connecting client!", e);
            return false;
        }
    }

    public void send(byte[] bytes) {
        if (isRunning()) {
            serialClientDataChannel.send(bytes);
        }
    }

    /**
     * Only sets the flag. run notices it, drains pending bytes, disconnects and then completes the
     * returned future.
     */
    public synchronized Future<Boolean> shutdown() {
        isStopped = true;
        return finished;
    }

    public synchronized boolean isStopped() {
        return isStopped;
    }

    public synchronized boolean isPortOpen() {
        SerialClientDataChannel connection = serialClientDataChannel;
        return !isStopped && connection != null && connection.isConnected();
    }

    public boolean isRunning() {
        return !isStopped && isAlive() && isPortOpen();
    }

    public void setDfuModeEnabled(boolean enabled) {
        isDfuModeEnabled = enabled;
    }

    public void setExpectedDfuResponseSize(int rspSize) {
        dfuAccumulator.setExpectedDfuResponseSize(rspSize);
    }

    private boolean isCrcValid(byte[] receivedBytes) {
        // Anything shorter than the 4 CRC bytes counts as a failed check.
        if (receivedBytes.length < BYTE_COUNT_CRC) {
            Log.d(TAG,"Invalid checksum. Incoming bytes: " + Arrays.toString(receivedBytes));
            return false;
        }

        // The CRC sits in the last 4 bytes and is computed over everything before them with a
        // 0xffffffff seed. For a 10-byte frame, bytes 0 to 5 are checked against bytes 6 to 9.
        int receivedCrc = BytesUtil.decodeUint32(receivedBytes, receivedBytes.length - BYTE_COUNT_CRC);
        int calculatedCrc = CRC32.calculate(0xffffffff, receivedBytes, 0, receivedBytes.length - BYTE_COUNT_CRC);

        return calculatedCrc == receivedCrc;
    }

    private void notifyPayloadReceived(byte[] payload) {
        notifyPackedReceived(SerialPacket.payload(payload));
    }

    private void notifyPackedReceived(SerialPacket payload) {
        packetObserver.onPacketReceived(payload);
    }

    private void notifyNullPacketReceived() {
        Log.e(TAG, "null packet!");
        notifyPackedReceived(SerialPacket.nullPackage());
    }

    private void notifyCrcFailed(byte[] payload) {
        Log.e(TAG, "crc failed");
        notifyPackedReceived(SerialPacket.crcFailed(payload));
    }

    @Override
    public void run() {
        Log.d(TAG, "SERIAL PORT THREAD STARTED!");
        // After shutdown, polling continues until both accumulators hold no partial message or no
        // more bytes arrive.
        while (!isStopped || !accumulator.isEmpty() || !dfuAccumulator.isEmpty()) {
            // openNewChannel returns true only when a reconnect failed, so the loop retries
            // instead of polling a dead channel. Otherwise it falls through to polling.
            if (!isStopped && openNewChannel()) {
                continue;
            }

            try {
                SerialClientDataChannel.DataPacket pack = serialClientDataChannel.packages.poll(WAIT_PACKAGE_TIMEOUT, TimeUnit.MILLISECONDS);

                if (pack != null) {
                    // The mode is read for each packet, so switching it while a frame is half
                    // collected leaves those bytes in the other accumulator.
                    if (isDfuModeEnabled) {
                        addToDfuAccumulator(pack);
                    } else {
                        addToAccumulator(pack);
                    }
                } else if (isStopped) {
                    // After shutdown, one empty poll ends the loop, even if an accumulator still
                    // holds part of a frame.
                    break;
                }
            } catch (InterruptedException e) {
                // An interrupt closes the channel. The next pass reconnects unless shutdown has
                // been requested.
                disconnect();
            }
        }

        disconnect();
        finished.complete(true);
        Log.d(TAG, "killed");
    }

    private void addToDfuAccumulator(SerialClientDataChannel.DataPacket pack) {
        addToAccumulator(pack, dfuAccumulator, this::notifyPayloadReceived);
    }

    private void addToAccumulator(SerialClientDataChannel.DataPacket pack) {
        addToAccumulator(pack, accumulator, data -> {
            if (isCrcValid(data)) {
                notifyPayloadReceived(data);
            } else {
                notifyCrcFailed(data);
            }
        });
    }

    private void addToAccumulator(SerialClientDataChannel.DataPacket pack, Accumulator accumulator, Consumer<byte[]> consumer) {
        // One packet may complete several frames. Each is passed on as soon as it completes, in
        // arrival order.
        for (int i = 0; i < pack.payload.length; i++) {
            if (accumulator.append(pack.payload[i])) {
                byte[] receivedBytes = accumulator.extract();
                // A null result from the accumulator is reported as a null packet instead of being
                // passed to the consumer.
                if (receivedBytes == null) {
                    Log.e(TAG, "Packet Null!");
                    notifyNullPacketReceived();
                } else {
                    consumer.accept(receivedBytes);
                }
            }
        }
    }

    /**
     * Returns false when the channel is already up or a reconnect succeeded, and true only when a
     * reconnect attempt failed.
     */
    private synchronized boolean openNewChannel() {
        SerialClientDataChannel channel = serialClientDataChannel;
        if (channel != null && channel.isConnected()) {
            return false;
        }

        return !createSerialClient();
    }

    /**
     * Closing the channel clears its connected flag, so its reader thread stops and the socket
     * closes.
     */
    protected synchronized void disconnect() {
        if (serialClientDataChannel != null) {
            serialClientDataChannel.close();
        }
    }
}
