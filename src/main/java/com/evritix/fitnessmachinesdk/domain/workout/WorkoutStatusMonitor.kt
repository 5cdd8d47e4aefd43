/*
 * Watches for a gap in status updates. start launches a coroutine that checks every 100 ms whether
 * more than the timeout has passed since the last update call, and if so fires the callback once
 * and stops itself. update and the poll read and write lastUpdateDataTime under a shared mutex.
 * stop only clears a flag that the loop checks on its next pass.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.lighthousegames.logging.logging

class WorkoutStatusMonitor(
    private val timeoutDuration: Duration,
    private val timeoutEventCallback: WorkoutTimeoutEvent,
    private val clock: Clock = Clock.System,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    companion object {
        private const val TAG = "WorkoutStatusMonitor"
    }

    var running: Boolean = false
        private set

    internal var lastUpdateDataTime: Instant = clock.now()
    private val streamTimeMutex = Mutex()


    fun start() {
        logging(TAG).debug { "starting workout status monitor with ${timeoutDuration.inWholeMilliseconds} ms timeout" }
        running = true
        lastUpdateDataTime = clock.now()

        CoroutineScope(dispatcher).launch {
            while (true) {
                if (!running) return@launch

                synchronize {
                    val timeoutExpired = clock.now()
                        .minus(lastUpdateDataTime)
                        .inWholeMilliseconds > timeoutDuration.inWholeMilliseconds

                    // With a 5000 ms timeout and the last update at 0, a poll at 5050 ms fires the
                    // callback; the stop inside ends the loop after the next delay.
                    if (timeoutExpired) {
                        logging(TAG).debug { "workout status timer expired" }
                        timeoutEventCallback.workoutStatusTimerExpired()
                        lastUpdateDataTime = clock.now()
                        stop()
                    }
                }
                delay(100)
            }
        }
    }

    fun stop() {
        logging(TAG).debug { "stopping workout status monitor" }
        running = false
    }

    /**
     * Resets the silence window; it has to be called whenever status data arrives to keep the
     * timer from firing.
     */
    suspend fun update() {
        synchronize {
            lastUpdateDataTime = clock.now()
        }
    }

    private suspend fun synchronize(action: () -> Unit) {
        streamTimeMutex.lock()
        action()
        streamTimeMutex.unlock()
    }
}
