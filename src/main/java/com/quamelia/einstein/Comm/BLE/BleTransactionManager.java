/*
 * Runs BLE work for one service one Transaction at a time. Transactions wait in a deque;
 * checkTransactions starts the head when none is in progress, and the owner must call
 * transactionFinished to release the slot and start the next one. A transaction still pending
 * after 3500 ms is dropped on the next check. When the deque is empty and the slot is free,
 * layered messages from LayerManager are written in byte chunks to a fixed characteristic, through
 * whichever service the constructor received.
 */
package com.quamelia.einstein.Comm.BLE;

import android.util.Log;

import com.quamelia.einstein.Comm.Layers.Layer2;
import com.quamelia.einstein.Comm.Layers.LayerManager;
import com.quamelia.einstein.Comm.Layers.UCB2Layer2;

import java.util.ArrayDeque;
import java.util.Deque;

class BleTransactionManager {
    private boolean DEBUG = false;
    private String TAG = this.getClass().getSimpleName();

    private volatile boolean mTransactionInProcess;
    /**
     * Milliseconds after which checkTransactions treats the pending transaction as failed.
     */
    private Long TRANSACTION_TIMED_OUT = 3500L;
    private Transaction mPendingTransaction;
    private Long mPendingTransactionTimeStamp = 0L;

    private NlsBleService mBleService;
    private NlsUCB2BleService mBleUcb2Service;
    private FtmsBleService mStdBleService;
    private volatile Deque<Transaction> mTransactionQueue;
    private Object mTransactionLock = new Object();

    /**
     * Each constructor sets only one of the three service fields. checkTransactions writes through
     * the first one that is non-null.
     */
    BleTransactionManager(NlsBleService context) {
        mBleService = context;
        mTransactionQueue = new ArrayDeque<>();
    }

    BleTransactionManager(NlsUCB2BleService context) {
        mBleUcb2Service = context;
        mTransactionQueue = new ArrayDeque<>();
    }

    BleTransactionManager(FtmsBleService context) {
        mTransactionQueue = new ArrayDeque<>();
        mStdBleService = context;
    }

    private void DEBUG_PRINT(String msg) {
        if (DEBUG)
            Log.d(TAG, msg);
    }

    public synchronized void pushTransaction(Transaction transaction) {
        DEBUG_PRINT("Push Transaction" + transaction.toString());
        mTransactionQueue.add(transaction);
        checkTransactions();
    }

    /**
     * With priority the transaction moves ahead of every queued one, but it still waits for a
     * transaction already in progress.
     */
    public synchronized void pushTransaction(Transaction transaction, boolean priority) {
        DEBUG_PRINT("Push Transaction" + transaction.toString());
        if (priority)
            mTransactionQueue.addFirst(transaction);
        else
            mTransactionQueue.add(transaction);
        checkTransactions();
    }


    /**
     * Layered messages go to LayerManager instead of the deque. They are sent only once the deque
     * is empty and no transaction is in progress.
     */
    public synchronized void pushTransaction(Layer2 message) {
        LayerManager.queueMessage(message);
        checkTransactions();
    }


    public synchronized void pushTransaction(UCB2Layer2 message) {
        LayerManager.queueMessage(message);
        checkTransactions();
    }

    public synchronized void checkTransactions() {
        Transaction nextTransaction = null;
        // The timeout check runs first, so a stuck transaction is cleared and the next one can
        // start in the same call. For example, a transaction started at t=1000 and checked at
        // t=4600 has been pending 3600 ms, which is at least 3500, so it is cleared.
        if (pendingTime() >= TRANSACTION_TIMED_OUT) {
            DEBUG_PRINT("transaction timed out");
            clearFailedTransaction();
        }

        if (!mTransactionInProcess) {
            DEBUG_PRINT("Transaction in progress: " + mTransactionInProcess);
            if (!mTransactionQueue.isEmpty()) {
                DEBUG_PRINT("Popping transaction, Queue Size: " + mTransactionQueue.size());
                nextTransaction = mTransactionQueue.removeFirst();
            } else {
                // No queued transactions: send pending layered messages to the write characteristic
                if (LayerManager.hasNext()) {
                    // Every chunk from one getNext call is written back to back, and no
                    // transaction is marked in progress while they go out.
                    for (byte[] data : LayerManager.getNext()) {
                        if (mBleService != null)
                            mBleService.writeCharacteristic("43aea2f2-b7a5-46af-b50b-7de3c24aed13", data);
                        else if (mBleUcb2Service != null)
                            mBleUcb2Service.writeCharacteristic("43aea2f2-b7a5-46af-b50b-7de3c24aed13", data);
                        else if (mStdBleService != null)
                            mStdBleService.writeCharacteristic("43aea2f2-b7a5-46af-b50b-7de3c24aed13", data);
                        else Log.e(TAG, "Ble Service is null!");
                    }
                }
            }
        }
        // The slot is marked busy and timestamped before process runs. Even if process throws, the
        // slot stays held until transactionFinished or the 3500 ms timeout frees it.
        if (nextTransaction != null) {
            mTransactionInProcess = true;
            mPendingTransaction = nextTransaction;
            mPendingTransactionTimeStamp = System.currentTimeMillis();

            try {
                DEBUG_PRINT("Processing transaction");
                // The string that process returns is only logged.
                DEBUG_PRINT(nextTransaction.process());

            } catch (Exception e) {
                Log.e(TAG,String.valueOf(e.getMessage()));
                e.printStackTrace();

            }
        }
    }

    /**
     * After freeing the slot, checkTransactions starts the next queued transaction or sends
     * layered messages. A call with nothing pending still triggers that check.
     */
    public synchronized void transactionFinished() {
        if (mPendingTransaction != null) {
            DEBUG_PRINT("Transaction Finished " + mPendingTransaction.toString());
            mPendingTransaction = null;
            mTransactionInProcess = false;
            mPendingTransactionTimeStamp = 0L;
        }

        checkTransactions();
    }

    /**
     * Drops the queued transactions and the pending one. Messages held by LayerManager are not
     * touched.
     */
    public synchronized void clearQueue() {
        mPendingTransactionTimeStamp = 0L;
        if (mTransactionQueue != null)
            mTransactionQueue.clear();
        mPendingTransaction = null;
        mTransactionInProcess = false;
    }

    /**
     * Frees the slot without touching the queue, so the next check can start the following
     * transaction.
     */
    public void clearFailedTransaction() {
        Log.w(TAG, "clearing failed transaction");
        mPendingTransactionTimeStamp = 0L;
        mTransactionInProcess = false;
        mPendingTransaction = null;
    }

    /**
     * A zero timestamp means nothing is pending, so the result is 0 and the timeout never
     * triggers.
     */
    private Long pendingTime() {
        if (mPendingTransactionTimeStamp == 0)
            return 0L;
        else
            return System.currentTimeMillis() - mPendingTransactionTimeStamp;
    }
}
