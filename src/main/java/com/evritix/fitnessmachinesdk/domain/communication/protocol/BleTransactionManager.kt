/*
 * Runs queued Transaction objects one at a time and sends Layer2 messages directly to the BLE
 * write characteristic. A pushed transaction joins a Mutex-guarded deque, and checkTransactions
 * starts the head only when none is in progress, recording its start time. The slot stays taken
 * until transactionFinished or clearQueue is called, or until a later checkTransactions call finds
 * the transaction has been pending for at least 3500 ms; no timer enforces that limit. Every
 * public method wraps its work in runBlocking, so the caller's thread blocks while the lock is
 * held and while a launched transaction runs.
 */
package com.evritix.fitnessmachinesdk.domain.communication.protocol

import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.protocol.Layer2
import com.evritix.fitnessmachinesdk.data.communication.protocol.LayerManager
import com.evritix.fitnessmachinesdk.data.communication.protocol.Transaction
import com.evritix.fitnessmachinesdk.domain.communication.ble.BleCommunicator

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

import org.lighthousegames.logging.logging

class BleTransactionManager (private val communicator: BleCommunicator) {

    companion object {
        private const val DEBUG = false
        private const val TAG = "BleTransactionManager"
        /**
         * Milliseconds a started transaction may stay pending before a later checkTransactions
         * call discards it.
         */
        private const val TRANSACTION_TIMED_OUT = 3500L
    }

    private var pendingTransaction : Transaction? = null
    /**
     * Epoch milliseconds when the pending transaction started; 0 means none, and pendingTime then
     * reports zero elapsed time.
     */
    private var pendingTransactionTimeStamp : Long = 0

    private var transactionInProcess = false
    private var transactionQueue : ArrayDeque<Transaction> = ArrayDeque()
    private var transactionLock = Mutex()



    /**
     * Pushes a transaction/command into the the transaction queue and schedules
     * it for execution as soon as possible.
     *
     * @param t the transaction/command to be performed
     * @param first use true if the command should be placed first in the queue
     *
     */
    fun pushTransaction(t: Transaction, first : Boolean = false) {
        runBlocking {
            transactionLock.withLock {

                DEBUG_PRINT("Push Transaction " + t)
                if(first)
                    // A transaction added here jumps ahead of queued work but does not preempt one
                    // already in progress.
                    transactionQueue.addFirst(t)
                else
                    transactionQueue.add(t)

            }
            // This runs after the lock is released, because checkTransactions takes the same
            // non-reentrant Mutex and would otherwise wait forever.
            checkTransactions()
        }
    }

    fun pushTransaction(layer2: Layer2) {
        runBlocking {
            transactionLock.withLock {

                DEBUG_PRINT("Push Transaction " + layer2)
                LayerManager.queueMessage(layer2)
            }

            // The queue is drained outside the lock. Each non-null chunk goes to the WRITE
            // characteristic through the communicator's write queue, bypassing the transaction
            // queue.
            while (LayerManager.hasNext()) {
                val next = LayerManager.getNext()
                next!!.forEach {
                    if (it != null) {
                        val transportableData = TransportableData(it, DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.WRITE.uuid))
                            communicator.writeQueued( transportableData )
                    }
                }
            }
        }
    }


    private fun checkTransactions() {
        runBlocking {

            DEBUG_PRINT("checkTransactions()")

            transactionLock.withLock {
                // The timeout is only checked here. For example, a start stamp of 1000 with the
                // clock at 4600 gives 3600 ≥ 3500, so the slot is freed and the next queued
                // transaction can start below.
                if (pendingTime() >= TRANSACTION_TIMED_OUT) {
                    DEBUG_PRINT("transaction timed out")
                    clearFailedTransaction()
                }

                if (transactionInProcess == false && transactionQueue.isEmpty() == false) {
                    DEBUG_PRINT("Popping transaction, Queue Size: " + transactionQueue.size);
                    val transaction = transactionQueue.removeFirst()
                    transactionInProcess = true
                    pendingTransaction = transaction
                    pendingTransactionTimeStamp = Clock.System.now().toEpochMilliseconds()
                    DEBUG_PRINT("Processing transaction")
                    // The child runs on runBlocking's event loop only after the lock block ends.
                    // runBlocking returns only once the child completes, so the caller of
                    // pushTransaction or transactionFinished stays blocked while invoke runs.
                    launch {
                        transaction.invoke()
                    }
                }
            }
        }
    }


    fun transactionFinished() {
        runBlocking {
            transactionLock.withLock {
                // With nothing pending, no state changes, but the queue still gets a chance to
                // start the next transaction.
                if (pendingTransaction != null) {
                    DEBUG_PRINT("Transaction Finished " + pendingTransaction)
                    pendingTransaction = null
                    transactionInProcess = false
                    pendingTransactionTimeStamp = 0
                }
            }
            checkTransactions()
        }
    }


    fun clearQueue() {
        runBlocking {
            DEBUG_PRINT("start clearing queue");
            transactionLock.withLock {
                pendingTransactionTimeStamp = 0
                // Only the bookkeeping is reset; nothing here cancels an invoke that was already
                // launched.
                transactionQueue.clear()
                pendingTransaction = null
                transactionInProcess = false
            }
            DEBUG_PRINT("finished clearing queue");
        }
    }


    /**
     * Called only while checkTransactions already holds transactionLock, so it must not take the
     * lock itself.
     */
    private fun clearFailedTransaction() {
        runBlocking {
            logging(TAG).w {"clearing failed transaction"};
            pendingTransactionTimeStamp = 0
            transactionInProcess = false
            pendingTransaction = null
        }
    }

    private fun pendingTime(): Long {
        return when (pendingTransactionTimeStamp) {
            0L -> 0
            else -> Clock.System.now().toEpochMilliseconds() - pendingTransactionTimeStamp
        }
    }

    private fun DEBUG_PRINT(s:String) {
        // Debug output is disabled
    }

}
