/*
 * Runs one background thread that sends queued request payloads one at a time through an
 * Observable, waits for a matching acknowledgement, and resends or reports a dropped packet on
 * timeout. Callers queue work with pushRequest and deliver responses through compareAndComplete,
 * which compares sequence and command ids against the in-flight request and calls success or
 * requestFailed. Shared state is guarded by the mResponse monitor: the worker holds it for its
 * whole life and releases it only inside wait, so producers and response handlers get in only
 * while the worker is idle or waiting. Subclasses supply timeouts, id extraction and the pause
 * after each success.
 */
package com.quamelia.einstein.Comm;

import android.util.Log;

import com.quamelia.einstein.Util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class RequestController implements Runnable{
    private String TAG = this.getClass().getSimpleName();
    boolean DEBUG = false;
    private void DEBUG_PRINT(String str){
        if(DEBUG){
            Log.d(TAG, str);
        }
    }

            /**
             * States of the run loop: IDLE waits for work, CHECK_QUEUE picks the next state, SEND
             * transmits the queue head, WAIT_FOR_RESPONSE runs retryLoop; any other value falls to
             * the empty default, so the loop just spins.
             */
            protected final int STATE_IDLE = 0;
    protected final int STATE_CHECK_QUEUE = 1;
    protected final int STATE_SEND = 2;
    protected final int STATE_WAIT_FOR_RESPONSE = 3;
    protected int mState;
    /**
     * One queued or in-flight request; cmdOrMsgId and seqId are the values incoming
     * acknowledgements are compared against.
     */
    public class PendingRequest
    {
        public int cmdOrMsgId;
        public int seqId;
        public byte[] payload;

        public PendingRequest(int _pendingCmdOrMsgId, int _pendingSeqId, byte[] _pendingPayload)
        {
            cmdOrMsgId = _pendingCmdOrMsgId;
            seqId = _pendingSeqId;
            payload = _pendingPayload;
        }
    }

    /**
     * Set from calculateTimeoutMS once per request and reused for the first wait and for every
     * resend.
     */
    protected int mTimeoutTimeMs;
    /**
     * Counts mismatched responses reported through requestFailed; nothing in this class resets it.
     */
    protected int mFailureCount;

    protected volatile PendingRequest mPendingRequest = null; // request waiting for ack/response; can be viewed by other threads
    protected Object mResponse; // object to sync on when waiting for response
    private long debugSendRequestMillis = 0; //DEBUG ONLY

    protected int mRetryCount; // number of retries
    protected int mMinTimeoutMs; // minimum time to timeout in milliseconds
    protected boolean mCancel; // flag to cancel
    protected boolean mAbort; // flag to abort
    /**
     * Cleared just before each send and set by success or the payload-only pushRequest;
     * waitForResponse and retryLoop read it to tell an answer from a timeout.
     */
    protected boolean mResponseReceived;
    protected boolean mStopped;
    /**
     * FIFO queue: pushRequest appends and STATE_SEND removes index 0.
     */
    protected ArrayList<PendingRequest> mOutstandingRequests;

    protected Observable mObservable;
    /**
     * send is called for the first transmission and for each resend; droppedPacket is called once
     * the retries run out.
     */
    public interface Observable
    {
        void send(final byte[] buffer);
        void droppedPacket(final byte[] buffer);
    }

    @Override
    public void run() {
        // The monitor is held for the thread's whole life and released only inside wait calls, so
        // other threads enter their synchronized(mResponse) blocks only while this loop is
        // waiting.
        synchronized (mResponse) {
            while(!mStopped)
            {
                try {
                    switch(mState) {
                        case STATE_IDLE:
                        {
                            DEBUG_PRINT("STATE: IDLE");
                            // IDLE waits for a notify only while the queue is empty.
                            if (mOutstandingRequests.isEmpty()) {
                                mResponse.wait();
                            }
                            mState = STATE_CHECK_QUEUE;
                            break;
                        }

                        case STATE_CHECK_QUEUE:
                        {
                            DEBUG_PRINT("STATE: CHECK_QUEUE");
                            if (numOutstandingRequests() > 0) {
                                mState = STATE_SEND;
                            } else {
                                mState = STATE_IDLE;
                            }
                            break;
                        }

                        case STATE_SEND:
                        {
                            if (numOutstandingRequests() > 0) {
                                // Taking the head before sending makes isWaiting true, so
                                // pushRequest stops notifying until this request finishes.
                                mPendingRequest = mOutstandingRequests.remove(0);
                                final byte[] payload = mPendingRequest.payload;
                                mObservable.send(payload);
                                debugSendRequestMillis = System.currentTimeMillis();
                                // The timeout is computed after the first send and applies to
                                // every wait for this request.
                                mTimeoutTimeMs = calculateTimeoutMS(payload);
                                Log.d(TAG, String.format("Sending request SeqID: %s, cmdID = %s, payload = %s, waiting = %s, thread = [%s]", mPendingRequest.seqId, mPendingRequest.cmdOrMsgId, Arrays.toString(mPendingRequest.payload), mTimeoutTimeMs, Thread.currentThread().getName()));
                                DEBUG_PRINT("queue depth: " + mOutstandingRequests.size() + " timeout time: " + mTimeoutTimeMs);
                                // Reset so that a success left over from the previous request
                                // cannot end this request's wait early.
                                mResponseReceived = false;
                                mState = STATE_WAIT_FOR_RESPONSE;
                            } else {
                                //something bad happened, possibly a wrong wake up.
                                Log.e(TAG, "spurious wake up? Requests == 0");
                                mState = STATE_IDLE;
                            }
                            break;
                        }

                        case STATE_WAIT_FOR_RESPONSE:
                        {
                            // payload is sent over and waiting for retry/timeout
                            Log.d(TAG, String.format("STATE_WAIT_FOR_RESPONSE, Sending request SeqID: %s, cmdID = %s, payload = %s, waiting = %s", mPendingRequest.seqId, mPendingRequest.cmdOrMsgId, Arrays.toString(mPendingRequest.payload), mTimeoutTimeMs));
                            byte[] payload = mPendingRequest.payload;
                            retryLoop(payload);
                            // Going to CHECK_QUEUE rather than IDLE sends queued requests back to
                            // back without needing another notify.
                            mState = STATE_CHECK_QUEUE;
                            break;
                        }


                        default:
                            break;
                    }

                } catch (Exception e) {
                    // Any exception is logged and the loop carries on in whatever state it was in.
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Waits for the first response, then, up to the retry limit, resends and waits again, ending
     * early on a response, cancel or abort. Trace with mRetryCount = 3: first wait, resend at i=0,
     * resend at i=1, then at i=2 the test i >= 2 holds and droppedPacket is reported, so three
     * sends in all; with mRetryCount 0 or 1 the drop is reported at i=0 after the single send.
     */
    protected void retryLoop(byte[] payload) {
        waitForResponse(mTimeoutTimeMs);
        for(int i = 0; i <= mRetryCount; i++) {
            boolean responseReceived = mResponseReceived;

            if(responseReceived || mCancel || mAbort)
            {
                // A response takes priority over cancel or abort; the per-type pause runs before
                // the next request is taken, while the monitor is still held.
                if(responseReceived)
                { //Woo Hoo! good
                    sleepPerMessageType(mPendingRequest.payload);
                } else if(mCancel)
                { //Catch any messages that have not been cleared from the queue
                    mOutstandingRequests.clear();
                }
                break;
            }

            // Checked before resending, so the last pass reports the drop instead of sending once
            // more.
            if(i >= mRetryCount - 1)
            {
                //Failure, Unable to Communicate
                Log.e(TAG, "DROPPED PACKET!");
                mObservable.droppedPacket(payload);
                break;
            }
            Log.e(TAG, "!!!! retry " + i + " !!!!\r\n" + Arrays.toString(payload));
            mObservable.send(payload);
            waitForResponse(mTimeoutTimeMs);
        }

        // Both flags are reset, so later requests are resent and dropped as usual.
        mCancel = false; //discarding last request
        mAbort = false;
        // Clearing the pending request makes isWaiting false, so late responses are ignored by
        // compareAndComplete and pushRequest notifies again.
        mPendingRequest = null; // discarding last request
    }

    /**
     * Called after a matched response with the request's payload, on the worker thread while it
     * holds mResponse; the next request is not sent until it returns.
     */
    protected abstract void sleepPerMessageType(byte[] payload);

    // wait for response or timeout
    protected void waitForResponse(long timeoutMs) {
        // Waits until mResponseReceived is set or the timer reaches timeoutMs; a notify from
        // requestFailed leaves the flag false, so the loop resumes with the remaining time, e.g.
        // timeoutMs 500 and a mismatch after 200 resumes for about 300. The loop guard keeps the
        // wait argument above zero, avoiding wait(0), which would block without limit.
        synchronized (mResponse) {
            Util.Timer timer = new Util.Timer();

            try {
                timer.start();
                while(timer.getElapsedTime() < timeoutMs && !mResponseReceived)
                {
                    mResponse.wait(timeoutMs - timer.getElapsedTime());
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the monitor, so a caller outside the worker blocks until the worker is waiting; the
     * worker itself re-enters it freely.
     */
    public int numOutstandingRequests()
    {
        synchronized (mResponse) {
            return mOutstandingRequests.size();
        }
    }

    /**
     * Starts the worker thread at the end; mResponse must already exist because run synchronizes
     * on it at once. The worker idles until a request is queued, so the abstract hooks are first
     * called only after that.
     */
    protected RequestController(final Observable observable, int retryCount, int minTimeoutMs)
    {
        mState = STATE_IDLE;
        mObservable = observable;
        mRetryCount = retryCount;
        mMinTimeoutMs = minTimeoutMs;
        mCancel = false;
        mAbort = false;
        mOutstandingRequests = new ArrayList<>();
        mResponse = new Object();
        new Thread(this, "RequestController").start(); //start thread that runs the request state machine
    }

    /**
     * Wakes the worker, the only thread that waits on mResponse, and the set flag lets its wait
     * loop exit.
     */
    protected void success() {
        DEBUG_PRINT("Success");
        synchronized (mResponse) {
            mResponseReceived = true;
            mResponse.notify();
        }
    }
    protected abstract int calculateTimeoutMS(byte[] buffer);

    /**
     * Records a mismatch and wakes the waiter with the flag false, so it keeps waiting out the
     * timeout rather than resending at once.
     */
    protected void requestFailed() {
        DEBUG_PRINT("Failed");
        mFailureCount++;
        Log.d(TAG, " Failed. Count: " + Integer.toString(mFailureCount));
        mResponseReceived = false;
        synchronized (mResponse) {
            mResponse.notify();
        }
    }

    /**
     * Marks cancel and abort, stops the loop, empties the queue and clears the pending request
     * under the monitor; the notify lets a worker in IDLE return to the loop test, where mStopped
     * ends run.
     */
    public void kill()
    {
        synchronized (mResponse) {
            cancel();
            mStopped = true;
            mOutstandingRequests.clear();
            mPendingRequest = null;
            mResponse.notify();
            mObservable = null;
        }
    }

    /**
     * Sets the flags without taking the monitor; retryLoop reads them only after its current wait
     * ends, then empties the queue and resets both.
     */
    public void cancel()
    {
        mCancel = true;
        mAbort = true;
    }

    public void complete(boolean ack)
    {
    }

    /**
     * Compares ids the subclass decodes from a response buffer against the in-flight request,
     * without completing it.
     */
    public boolean isPendingMatch(final byte[] buffer1)
    {
        synchronized (mResponse) {
            if (getAckedCmdOrMsgId(buffer1) == mPendingRequest.cmdOrMsgId
                    && getAckedSeqId(buffer1) == mPendingRequest.seqId )
            {
                return true;
            }
            else
                return false;
        }
    }

    public boolean isPendingMatch(int SeqId, int CmdId)
    {
        synchronized (mResponse) {
            DEBUG_PRINT("pending seqid: " + mPendingRequest.seqId + " pending cmdId: " + mPendingRequest.cmdOrMsgId + "\nack seqid: " + SeqId + " ack cmdId: " + CmdId);
            if (CmdId == mPendingRequest.cmdOrMsgId && SeqId == mPendingRequest.seqId ) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The pending request is read under mResponse, so the state machine cannot clear or replace
     * it during the comparison.
     */
    public synchronized void compareAndComplete(final byte[] buffer1)
    {
        Log.d(TAG, String.format("Received response SeqID: %s, cmdID = %s, payload = %s, time elapsed = %s, thread = [%s]", getAckedSeqId(buffer1), getAckedCmdOrMsgId(buffer1), Arrays.toString(buffer1), (System.currentTimeMillis() - debugSendRequestMillis), Thread.currentThread().getName()));
        synchronized (mResponse) {
        // Returns without effect when nothing is pending, e.g. a response arriving after retryLoop
        // has cleared the request. A match ends the worker's wait through success; a mismatch goes
        // to requestFailed and the worker keeps waiting.
        if(!isWaiting())
        {
            Log.e(TAG, "compare when not inWaiting ");
            return;
        }

        DEBUG_PRINT("pending seqid: " + mPendingRequest.seqId + " pending cmdId: " + mPendingRequest.cmdOrMsgId + "\nack seqid: " + getAckedSeqId(buffer1) + " ack cmdId: " + getAckedCmdOrMsgId(buffer1));
        if (getAckedCmdOrMsgId(buffer1) == mPendingRequest.cmdOrMsgId
                    && getAckedSeqId(buffer1) == mPendingRequest.seqId )
        {
            success();
        }
        else
        {
            requestFailed();
        }
        }
    }

    protected abstract int getAckedSeqId(final byte[] buffer);
    protected abstract int getAckedCmdOrMsgId(final byte[] buffer);

    protected abstract int getCmdOrMsgIdOfRequest(final byte[] buffer);
    protected abstract int getSeqIdOfRequest(final byte[] buffer);

    protected abstract String getCmdOrMsgIdName(int CmdId);

    /**
     * Same as the buffer overload, with the ids already extracted by the caller.
     */
    public synchronized void compareAndComplete(int SeqId, int CmdId)
    {
        Log.d(TAG, String.format("Received response SeqID: %s, cmdID = %s, time elapsed = %s, thread = [%s]", SeqId, CmdId, (System.currentTimeMillis() - debugSendRequestMillis), Thread.currentThread().getName()));
        synchronized (mResponse) {
        if(!isWaiting())
        {
            Log.e(TAG, "compare when not inWaiting ");
            return;
        }

        DEBUG_PRINT("pending seqid: " + mPendingRequest.seqId + " pending cmdId: " + mPendingRequest.cmdOrMsgId + "\nack seqid: " + SeqId + " ack cmdId: " + CmdId);
        if (CmdId == mPendingRequest.cmdOrMsgId && SeqId == mPendingRequest.seqId )
            success();
        else
            requestFailed();
        }
    }

    /**
     * True from STATE_SEND until retryLoop or kill clears mPendingRequest; read without the
     * monitor, relying on the field being volatile.
     */
    public boolean isWaiting()
    {
        return (mPendingRequest != null);
    }

    private class OutstandingRequest
    {
        byte seqId;
        byte cmdOrMsgId;
        byte[] payload;
    }

    /**
     * Queues a request and wakes the worker only when nothing is in flight; otherwise the queue is
     * drained through CHECK_QUEUE after the current request ends.
     */
    public void pushRequest(byte[] buffer, int sequenceId, int cmdId)
    {
        PendingRequest pendingRequest = new PendingRequest(cmdId, sequenceId, buffer);
        synchronized (mResponse) {
            mOutstandingRequests.add(pendingRequest);
            if(!isWaiting()) {
                DEBUG_PRINT("sendRequest: not busy");
                mResponse.notify(); // state machine is in STATE_IDLE when awakened
            }
            else {
                DEBUG_PRINT("sendRequest: busy");
            }
        }
    }

    /**
     * Queues the payload with ids 0 and sets mResponseReceived, so a request already in flight
     * ends its wait and retryLoop treats it as answered; the notify also wakes an idle worker.
     */
    public void pushRequest(byte[] payload)
    {
        PendingRequest pendingRequest = new PendingRequest(0, 0, payload);
        synchronized (mResponse) {
            mOutstandingRequests.add(pendingRequest);
            mResponseReceived = true;
            mResponse.notify();
        }
    }
}
