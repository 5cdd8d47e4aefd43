/*
 * Keeps a device scan running for at least debounceTimeMillis after it starts, even when stop is
 * requested earlier, and relays found devices to foundDevicesFlowable. startScan and stopScan run
 * under scanningMutex. An early stopScan pauses emission and schedules the real stop on an Rx
 * timer for the time left, while a startScan during that pause cancels the timer and replays the
 * buffered devices. onDeviceFound keeps one device per address, and the real stop clears that
 * buffer along with the start time.
 */
package com.quamelia.evritix.util

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ScanDebouncer<T : Any>(
    private val debounceTimeMillis: Long = TimeUnit.SECONDS.toMillis(10),
    private val getAddress: (T) -> String,
) {
    private var scanStartedAt: Long? = null
    private var stopScanDisposable: Disposable? = null
    private var foundDevices: MutableSet<T> = mutableSetOf()
    private val foundDevicesProcessor = PublishProcessor.create<T>()
    val foundDevicesFlowable = foundDevicesProcessor.hide()

    private val scanningMutex = Object()
    private val foundDevicesMutex = Object()

    /**
     * Null when not scanning. With the 10 s default and a scan begun 4000 ms ago this gives 6000,
     * and it reaches zero or below once the window has passed.
     */
    private val minimumTimeRemainingMillis: Long?
        get() = scanStartedAt?.let {
            val timeScanned = System.currentTimeMillis() - scanStartedAt!!
            debounceTimeMillis - timeScanned
        }

    private val isScanning
        get() = scanStartedAt != null

    private val isPaused
        get() = stopScanDisposable != null

    fun startScan(startScan: () -> Unit): Unit = synchronized(scanningMutex) {
        if (!isScanning) {
            performStartScan(startScan)
        } else if (isPaused) {
            resumeScan()
        }
        return
    }

    /**
     * Returns null and does nothing when no scan is running, and Unit otherwise.
     */
    fun stopScan(stopScan: () -> Unit): Unit? = synchronized(scanningMutex) {
        minimumTimeRemainingMillis?.let { timeRemaining ->
            if (timeRemaining <= 0) {
                performStopScan(stopScan)
            } else {
                pauseAndScheduleStopScan(stopScan, timeRemaining)
            }
            Unit
        }
    }

    fun onDeviceFound(device: T) {
        if (!isScanning) return
        synchronized(foundDevicesMutex) {
            // Replaces any entry with the same address, so the buffer holds the latest copy of
            // each device.
            foundDevices.removeIf { getAddress(it) == getAddress(device) }
            foundDevices.add(device)
        }
        // While paused, devices are only buffered, and resumeScan emits them later.
        if (!isPaused) foundDevicesProcessor.onNext(device)
    }

    fun clearDevices(predicate: ((T) -> Boolean)? = null): Unit = synchronized(foundDevicesMutex) {
        if (predicate != null) {
            foundDevices.removeIf { predicate(it) }
        } else {
            foundDevices.clear()
        }
    }

    private fun pauseAndScheduleStopScan(stopScan: () -> Unit, delay: Long) {
        clearStopScanDisposable()
        stopScanDisposable = Completable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribe({
                // The timer fires on an Rx scheduler thread, so it takes the same lock as
                // startScan and stopScan.
                synchronized(scanningMutex) {
                    performStopScan(stopScan)
                }
            }, { e: Throwable ->
                Timber.e(e.message ?: "Error in Scheduled Stop Scan")
            })
    }

    private fun performStartScan(startScan: () -> Unit) {
        startScan()
        scanStartedAt = System.currentTimeMillis()
    }

    private fun performStopScan(stopScan: () -> Unit) {
        stopScan()
        clearDevices()
        clearStopScanDisposable()
        scanStartedAt = null
    }

    private fun resumeScan() {
        clearStopScanDisposable()
        synchronized(foundDevicesMutex) { foundDevices.toList() }.forEach(foundDevicesProcessor::onNext)
    }

    private fun clearStopScanDisposable() {
        stopScanDisposable?.dispose()
        stopScanDisposable = null
    }
}
