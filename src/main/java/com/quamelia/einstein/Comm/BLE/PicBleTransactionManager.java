/*
 * Serialises BLE work so that only one Transaction is processed at a time. Pushes append or
 * prepend to a deque, and checkTransactions starts the head whenever nothing is pending. The
 * caller signals completion with transactionFinished. A transaction still pending 3500 ms after it
 * started is dropped the next time checkTransactions runs, so a lost reply cannot block the queue
 * forever. The public methods are synchronized on the manager, guarding the queue and the pending
 * fields together.
 */
package com.quamelia.einstein.Comm.BLE;

import android.util.Log;

import com.quamelia.einstein.Comm.Layers.Layer2;
import com.quamelia.einstein.Comm.Layers.LayerManager;

import java.util.ArrayDeque;
import java.util.Deque;

class PicBleTransactionManager
{
    private boolean DEBUG = false;
    private String TAG = this.getClass().getSimpleName();

    /**
     * Milliseconds, compared against the age returned by pendingTime.
     */
    private Long TRANSACTION_TIMED_OUT = 3500l;

    private volatile boolean mTransactionInProcess;
    private Transaction mPendingTransaction;
    private Long mPendingTransactionTimeStamp;

    private Object mTransactionLock = new Object();

    private PicNlsBleService mBleService;

    private volatile Deque<Transaction> mTransactionQueue = new ArrayDeque<>();

    public PicBleTransactionManager(PicNlsBleService bleService)
    {
        mBleService = bleService;
        mPendingTransactionTimeStamp = 0l;
    }

    private void DEBUG_PRINT(String message)
    {
        if (DEBUG)
        {
            Log.d(TAG, message);
        }
    }

    public synchronized void pushTransaction(Transaction transaction)
    {
        DEBUG_PRINT("Push Transaction" + transaction.toString());
        mTransactionQueue.add(transaction);
        checkTransactions();
    }

    /**
     * With transactionWillJumpQueue true the transaction goes to the front and starts next, but
     * still waits for any transaction already in process.
     */
    public synchronized void pushTransaction(Transaction transaction, boolean transactionWillJumpQueue)
    {
        DEBUG_PRINT("Push Transaction" + transaction.toString());
        if (transactionWillJumpQueue == true)
        {
            mTransactionQueue.addFirst(transaction);
        }
        else
        {
            mTransactionQueue.add(transaction);
        }
        checkTransactions();
    }

    /**
     * Layer2 messages go to LayerManager's queue, not this deque; the call only gives a queued
     * Transaction the chance to start.
     */
    public synchronized void pushTransaction(Layer2 tx2)
    {
        LayerManager.queueMessage(tx2);
        checkTransactions();
    }

    public synchronized void checkTransactions()
    {
        // The timeout is only noticed here, so a stale transaction stays pending until a push or
        // external check runs this method. Example: started at t and checked at t+4000, its age of
        // 4000 is at least 3500, so it is cleared and the next one is taken.
        if (pendingTime() >= TRANSACTION_TIMED_OUT)
        {
            clearFailedTransaction();
        }

        Transaction transaction = null;
        if ((mTransactionInProcess == false) && (!mTransactionQueue.isEmpty()))
        {
            transaction = mTransactionQueue.removeFirst();
        }
        if (transaction != null)
        {
            mTransactionInProcess = true;
            mPendingTransaction = transaction;
            mPendingTransactionTimeStamp = System.currentTimeMillis();
            try
            {
                // process() runs even when DEBUG is false, because its returned string is built
                // before DEBUG_PRINT tests the flag. If it throws, the transaction stays pending
                // until transactionFinished or the timeout clears it.
                DEBUG_PRINT(transaction.process());
            }
            catch (Exception ex)
            {
                Log.e(TAG, ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    public synchronized void transactionFinished()
    {
        // A call while nothing is pending has no effect; a call while another transaction is
        // pending finishes that one.
        if (mPendingTransaction != null)
        {
            DEBUG_PRINT("Transaction Finished " + mPendingTransaction.toString());

            mPendingTransaction = null;
            mTransactionInProcess = false;
            mPendingTransactionTimeStamp = 0l;
        }
    }

    public synchronized void clearQueue()
    {
        mPendingTransactionTimeStamp = 0l;
        mTransactionQueue.clear();
        mPendingTransaction = null;
        mTransactionInProcess = false;
    }

    private void clearFailedTransaction()
    {
        Log.w(TAG, "clearing failed transaction");

        mPendingTransactionTimeStamp = 0l;
        mTransactionInProcess = false;
        mPendingTransaction = null;
    }

    private Long pendingTime()
    {
        Long timeSinceRequest = 0l;

        // A zero timestamp means nothing is pending, so the age is 0 and never reaches the
        // timeout.
        if (mPendingTransactionTimeStamp == 0L)
        {
            return 0L;
        }
        else
        {
            timeSinceRequest = System.currentTimeMillis() - mPendingTransactionTimeStamp;
        }

        return timeSinceRequest;
    }
}
