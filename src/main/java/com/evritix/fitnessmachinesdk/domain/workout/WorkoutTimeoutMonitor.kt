/*
 * Watches for gaps in incoming workout data and fires a callback when none arrives in time.
 * start() resets the last-update instant and launches a loop that checks the gap every 100 ms.
 * Each data arrival must call update() to move that instant forward. On expiry the loop fires the
 * callback, resets the instant and clears running, ending the loop.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.lighthousegames.logging.logging

class WorkoutTimeoutMonitor(
    private val timeoutDuration: Duration,
    private val timeoutEventCallback: WorkoutTimeoutEvent,
    private val clock: Clock = Clock.System,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    companion object {
        private const val TAG = "WorkoutRealtimeStreamMonitor"
    }

    var running: Boolean = false
        private set
    private var lastUpdateDataTime: Instant = clock.now()

    // mutex to protect atomic access to elapsed time values
    private val streamTimeMutex: Mutex = Mutex()

    // functions
    // ---------

    @OptIn(ExperimentalTime::class)
    fun start() {
        logging(TAG).debug { "starting workout monitor with ${timeoutDuration.inWholeMilliseconds} ms timeout" }
        running = true
        lastUpdateDataTime = clock.now()
        CoroutineScope(dispatcher).launch {
            while (running) {
                synchronize {
                    // Strict comparison in whole milliseconds: with a 5000 ms timeout, a 5000 ms
                    // gap does not fire, but 5001 ms does.
                    if ((clock.now() - lastUpdateDataTime).inWholeMilliseconds
                        > timeoutDuration.inWholeMilliseconds
                    ) {
                        logging(TAG).debug { "workout timer expired" }
                        timeoutEventCallback.realtimeStreamTimerExpired()

                        lastUpdateDataTime = clock.now()
                        // Lets this loop end after its delay, unless start() runs again in the
                        // meantime.
                        stop()
                    }
                }
                // Expiry is therefore noticed up to about 100 ms late.
                delay(100)
            }
        }
    }

    fun stop() {
        logging(TAG).debug { "stopping workout timeout monitor" }
        running = false
    }

    suspend fun update() {
        synchronize {
            lastUpdateDataTime = clock.now()
        }
    }

    private suspend fun synchronize(block: () -> Unit) {
        streamTimeMutex.lock()
        block()
        streamTimeMutex.unlock()
    }

}
