/*
 * Sends queued request payloads one at a time from a background coroutine, waits for a matching
 * acknowledgement, resends on timeout and reports requests it gives up on. Callers queue work with
 * pushRequest. The loop started in init sends each request through the Observable, then polls the
 * responseReceived flag until compareAndComplete sets it or the wait times out. The same flag
 * wakes an idle loop when pushRequest, clearRequests or kill set it. criticalLock guards the queue
 * and responseLock guards writes to the flag. Subclasses supply the per-payload timeout and the ID
 * parsing used to match responses.
 */
package com.evritix.fitnessmachinesdk.domain.communication.protocol

import com.evritix.fitnessmachinesdk.data.communication.protocol.Layer2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import org.lighthousegames.logging.logging
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * retryCount bounds the resends in retryLoop, and minTimeoutMs is the wait used until the first
 * send computes a timeout from its payload.
 */
abstract class RequestController protected  constructor(
    protected var observer: Observable,
    protected var retryCount: Int,
    protected var minTimeoutMs: Int
) {
    /**
     * send is called for the first attempt and for each resend. droppedPacket is called when
     * retries run out or when an exception hits while a request is in flight.
     */
    interface Observable {
        suspend fun send(payload: ByteArray)
        fun droppedPacket(payload: ByteArray)
    }

    protected val DEBUG = false
    /**
     * With DEBUG fixed to false, this never logs anything.
     */
    private fun DEBUG_PRINT(msg: String) {
        if (DEBUG) {
            logging().d { msg }
        }
    }

    /**
     * failureCount grows by one for each response that does not match the in-flight request and is
     * not reset in this class.
     */
    protected var failureCount: Int = 0
    protected var stopped: Boolean = false
    protected val POST_RESPONSE_DELAY_MILLIS = 25L
    protected val RESPONSE_WAIT_DELAY_MILLIS = 1L
    /**
     * After each send this is replaced by calculateTimeoutMS of the payload just sent, and every
     * wait in retryLoop reuses that value.
     */
    protected var timeoutMs: Int = minTimeoutMs

    protected var state: RequestState = RequestState.STATE_IDLE
    /**
     * Writes block the calling thread until responseLock is free, but reads take no lock.
     */
    protected var responseReceived: Boolean = false
        set(value) {
            // Guard against potential simultaneous read/writes
            runBlocking {
                responseLock.withLock {
                    field = value
                }
            }
        }

    protected var criticalLock: Mutex = Mutex()
    protected var responseLock: Mutex = Mutex()

    protected var outstandingRequests: MutableList<PendingRequest> = mutableListOf<PendingRequest>()
    /**
     * A NullPendingRequest here means nothing is in flight, and isWaiting tests exactly that type.
     */
    protected var pendingRequest: PendingRequest = NullPendingRequest()

    /**
     * This is a sentinel request with zero IDs and an empty payload, so it can stand in for "no
     * request" without using null.
     */
    protected inner class NullPendingRequest: PendingRequest(0,0, byteArrayOf())

    protected open class PendingRequest(    var cmdOrMsgId: Int,
                                            var seqId : Int,
                                            var payload: ByteArray) {}

    protected val scope = CoroutineScope(Dispatchers.Default)
    /**
     * The loop starts as soon as the object is constructed and runs on Dispatchers.Default until
     * kill sets stopped.
     */
    init {
        scope.launch {
            run()
        }
    }

    /**
     * States advance IDLE to CHECK_QUEUE to SEND to WAIT_FOR_RESPONSE, then back to CHECK_QUEUE,
     * with a 10 ms pause after every pass. The stopped flag is only checked at the top of each
     * pass.
     */
    private suspend fun run() {
            while (true) {
                if (stopped) {
                    break
                }
                try {
                    when (state) {
                        RequestState.STATE_IDLE -> {
                            // Wait until a request is pushed or a response arrives
                            waitForResponse(0)
                            state = RequestState.STATE_CHECK_QUEUE
                        }

                        RequestState.STATE_CHECK_QUEUE -> {
                            // Check if we actually have work to send
                            state = if (getNumOutstandingRequests() > 0) {
                                RequestState.STATE_SEND
                            } else {
                                RequestState.STATE_IDLE
                            }
                        }

                        RequestState.STATE_SEND -> {
                            DEBUG_PRINT("STATE: SEND")
                            if (getNumOutstandingRequests() > 0) {
                                pendingRequest = criticalLock.withLock {
                                    outstandingRequests.removeAt(0)
                                }

                                DEBUG_PRINT(
                                    "Sending request SeqID: " + pendingRequest.seqId +
                                            ", cmdID = " + pendingRequest.cmdOrMsgId + ", payload = " + pendingRequest.payload.toList()
                                )
                                val payload = pendingRequest.payload
                                // The flag must be cleared before sending, or a leftover wake-up
                                // or acknowledgement would count as this request's response.
                                responseReceived = false
                                observer.send(payload)
                                // The timeout is computed after send returns, and the first wait
                                // in retryLoop uses it.
                                timeoutMs = calculateTimeoutMS(payload)
                                DEBUG_PRINT("queue depth: " + outstandingRequests.size + " timeout time: " + timeoutMs)
                                state = RequestState.STATE_WAIT_FOR_RESPONSE
                            } else {
                                DEBUG_PRINT("spurious wake up? Requests == 0")
                                state = RequestState.STATE_IDLE
                                continue// Back to idle to wait for the next request
                            }
                        }

                        RequestState.STATE_WAIT_FOR_RESPONSE -> {
                            DEBUG_PRINT(
                                "STATE_WAIT_FOR_RESPONSE, Sending request SeqID: " + pendingRequest.seqId +
                                        ", cmdID = " + pendingRequest.cmdOrMsgId +
                                        ", payload size = " + pendingRequest.payload.size +
                                        ", waiting = " + timeoutMs
                            )

                            retryLoop(pendingRequest.payload)
                            // Going to CHECK_QUEUE rather than IDLE lets queued requests go out
                            // without waiting for another wake-up.
                            state = RequestState.STATE_CHECK_QUEUE
                        }
                    }
                } catch (e: Exception) {
                    DEBUG_PRINT(e.message ?: "")
                   e.printStackTrace()
                    // If a request was in flight, it is reported as dropped and cleared. Otherwise
                    // the state is left as is, and the same step runs again after the pause.
                    if (isWaiting()) {
                        observer.droppedPacket(pendingRequest.payload)
                        pendingRequest = NullPendingRequest()
                        state = RequestState.STATE_CHECK_QUEUE
                    }
                }
                delay(10)
        }
    }

    /**
     * Example with retryCount 3 and no response: i=0 and i=1 each resend and wait again, and i=2
     * satisfies i >= 2, so the request is dropped. Once a response arrives, each remaining pass
     * only sleeps POST_RESPONSE_DELAY_MILLIS.
     */
    protected suspend fun retryLoop(request: ByteArray) {
        // Load begining timeout
        waitForResponse(timeoutMs.toLong())

        // Now go ahead and attempt retries if they are wanted
        for (i in 0..retryCount) {
            if (responseReceived) {
                // We got a response, wait a tiny bit longer to prevent packing
                delay(POST_RESPONSE_DELAY_MILLIS)
            } else if (i >= retryCount - 1) {
                // Exceeded retries, just exit.
                DEBUG_PRINT("DROPPED PACKET!")
                observer.droppedPacket(request)
                break
            } else {
                DEBUG_PRINT("retry " + i + "\r\n" + request)
                observer.send(request)
                waitForResponse(timeoutMs.toLong())
            }
        }

        // Kill the request, we are done with it
        pendingRequest = NullPendingRequest()
    }

    /**
     * Blocks the calling thread, checking the flag every RESPONSE_WAIT_DELAY_MILLIS. It returns
     * early if the flag is already true, and a non-positive timeout has no time limit.
     */
    protected fun waitForResponse(timeoutMillis: Long) {
        runBlocking {
            // Poll until we get a response or exceed the wait time,
            // whichever comes first; a non-positive timeout waits indefinitely

            val timeAtCalledMillis = Clock.System.now()
            val waitTimeDuration = timeoutMillis.toDuration(DurationUnit.MILLISECONDS)
            while ((!responseReceived) && (timeoutMillis <= 0 || (Clock.System.now() - timeAtCalledMillis) < waitTimeDuration)) {
                delay(RESPONSE_WAIT_DELAY_MILLIS)
            }
        }
    }

    /**
     * Clearing the flag keeps the current wait running, so a mismatched response cannot end it.
     */
    protected fun requestFailed() {
        DEBUG_PRINT("Failed - count: " + ++failureCount)
        responseReceived = false
    }

    /*
     * This function will immediately stop this
     * controller from running, it will clear out
     * all outstanding requests
     */
    fun kill() {
        // Setting responseReceived lets any wait in progress return, so the loop reaches the
        // stopped check and exits.
        runBlocking {
            criticalLock.withLock {
                stopped = true
                outstandingRequests.clear()
                pendingRequest = NullPendingRequest()
                responseReceived = true
            }
        }
    }

    /**
     * Takes criticalLock so the count is consistent with concurrent pushRequest and clearRequests
     * calls.
     */
    protected fun getNumOutstandingRequests(): Int {
        return runBlocking {
            criticalLock.withLock {
                outstandingRequests.size
            }
        }
    }

    protected abstract fun calculateTimeoutMS(payload: ByteArray): Int
    protected abstract fun getCmdOrMsgIdOfRequest(payload: ByteArray): Int
    protected abstract fun getSeqIdOfRequest(payload: ByteArray): Int
    /**
     * compareAndComplete reads these two from each incoming payload and matches them against the
     * in-flight request's IDs.
     */
    protected abstract fun getAckedSeqId(payload: ByteArray): Int
    protected abstract fun getAckedMsgId(payload: ByteArray): Int
    protected abstract fun getCmdOrMsgIdName(cmdOrMsgId: Int): String

    /*
     * Check the response received, and if the response matches
     * the request, then we mark the request complete.  Otherwise,
     * it is a failure.
     */
    fun compareAndComplete(payload: ByteArray) {
        DEBUG_PRINT("Received response SeqID: " + getAckedSeqId(payload) + ", cmdID = " + getAckedMsgId(payload) + ", payload = " + payload.toList())

        // Responses that arrive while nothing is in flight are ignored and do not add to
        // failureCount.
        if (!isWaiting()) {
            DEBUG_PRINT("compare when not inWaiting ")
            return
        }

        DEBUG_PRINT("pending seqid: " + pendingRequest.seqId + "  pending cmdId: " + pendingRequest.cmdOrMsgId + " \n ack seqid:  " + getAckedSeqId(payload) + " ack cmdId: " + getAckedMsgId(payload))
        // Both IDs must match. For example, with pending cmd 5 and seq 12, an ack carrying cmd 5
        // and seq 11 goes to requestFailed, and the wait continues.
        if ((getAckedMsgId(payload) == pendingRequest.cmdOrMsgId) && getAckedSeqId(payload) == pendingRequest.seqId) {
            DEBUG_PRINT("Completed request")
            responseReceived = true
        } else {
            requestFailed()
            // Not for us!
        }
    }

    private fun isWaiting(): Boolean {
        return pendingRequest !is NullPendingRequest
    }

    /**
     * PendingRequest takes cmdOrMsgId before seqId, which is the reverse of this method's
     * parameter order.
     */
    private fun pushRequest(
        payload: ByteArray,
        seqId: Int,
        cmdOrMsgId: Int
    ) {
        runBlocking {
            DEBUG_PRINT("pushRequest()")
            DEBUG_PRINT("pending request: " + pendingRequest::class)

            // Create the new PendingRequest
            val request = PendingRequest(cmdOrMsgId, seqId, payload)

            // Put the request into the queue
            criticalLock.withLock {
                outstandingRequests.add(request)
                // When idle, the flag is set to wake the IDLE wait. When busy, the flag is left
                // alone so a queued request cannot end the current request's wait.
                if (!isWaiting()) {
                    DEBUG_PRINT("sendRequest: not busy")
                    responseReceived = true
                }
                else {
                    DEBUG_PRINT("sendRequest: busy")
                }
            }
        }
    }

    /**
     * Maps the packet's sequenceId and rawMessageId to the request's seqId and cmdOrMsgId.
     */
    fun pushRequest(layer2Packet: Layer2) {
        return runBlocking {
            pushRequest(layer2Packet.payload, layer2Packet.sequenceId, layer2Packet.rawMessageId)
        }
    }

    /**
     * Only the queue is cleared. Setting the flag afterwards ends any current wait, so an
     * in-flight request is treated as answered rather than dropped.
     */
    fun clearRequests() {
        DEBUG_PRINT("clearing requests")
        runBlocking {
            criticalLock.withLock {
                outstandingRequests.clear()
            }
        }
        responseReceived = true
    }
}
