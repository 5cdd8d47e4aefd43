/*
 * Declares the operations RequestController offers, namely queueing requests, matching responses
 * by sequence and command id, checking queue state, cancelling and stopping, plus a factory that
 * takes the same arguments as its constructor.
 */
package com.quamelia.einstein.Comm;

public interface iRequestController
{
    iRequestController createController(final RequestController.Observable observable, int retryCount, int minTimeoutMs);
    void pushRequest(byte[] buffer, int seqID, int cmdID);
    void pushRequest(byte[] buffer);
    void compareAndComplete(final byte[] buffer);
    void compareAndComplete(int seqID, int cmdID);

    int numOutstandingRequests();

    boolean isWaiting();

    boolean isPendingMatch(final byte[] buffer);

    boolean isPendingMatch(int seqID, int cmdID);

    void cancel();

    void kill();
}
