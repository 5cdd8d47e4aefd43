/*
 * Polls host reachability on a timer and reports connection status changes to one callback on the
 * main thread. Each tick runs the blocking socket check, and updateStatus derives the next status
 * through InternetConnectionStatus. When that status settles on a new value, it switches the
 * polling speed and calls the callback. Stable connections are polled fast and other states
 * slowly. listenReachability must come before any report, and stopListening ends polling and drops
 * the callback.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.data.InternetConnectionStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class HostAvailabilityObserver(
    private val hostChecker: HostReachabilityChecker = HostReachabilityChecker(),
) {
    /**
     * Starts as UNSTABLE_CONNECTION, which isStatusChanged never reports, so the first callback
     * comes only once the checks settle on another status.
     */
    private var status: InternetConnectionStatus = InternetConnectionStatus.UNSTABLE_CONNECTION
    private var onConnectionStateChanged: ((InternetConnectionStatus) -> Unit)? = null
    private var observeInternetAvailableTimer: Disposable? = null

    /**
     * Replaces any previous callback but keeps status, so after stopListening it resumes from
     * NO_CONNECTION.
     */
    fun listenReachability(callback: (InternetConnectionStatus) -> Unit) {
        this.onConnectionStateChanged = callback
        observeInFastMode()
    }

    fun stopListening() {
        status = InternetConnectionStatus.NO_CONNECTION
        onConnectionStateChanged = null
        disposeTimer()
    }

    private fun disposeTimer() {
        observeInternetAvailableTimer?.dispose()
        observeInternetAvailableTimer = null
    }

    private fun updateStatus(isReachable: Boolean) {
        val oldStatus = status
        status = getNextConnectionStatus(oldStatus, isReachable)

        if (isStatusChanged(oldStatus, status)) {
            when (status) {
                // Resubscribing restarts the timer, so the next check comes after
                // START_OBSERVE_DELAY_MS rather than after a full interval.
                InternetConnectionStatus.STABLE_CONNECTION -> observeInFastMode()
                else -> observeInSlowMode()
            }

            onConnectionStateChanged?.invoke(status)
        }
    }

    private fun getNextConnectionStatus(
        status: InternetConnectionStatus,
        internetReachable: Boolean,
    ): InternetConnectionStatus {
        return if (internetReachable) {
            InternetConnectionStatus.getNextStableStatus(status)
        } else {
            InternetConnectionStatus.getNextUnstableStatus(status)
        }
    }

    private fun observeInFastMode() {
        observeInternetConnection(FAST_PING_INTERVAL_MS, FAST_PING_TIMEOUT_MS)
    }

    private fun observeInSlowMode() {
        observeInternetConnection(SLOW_PING_INTERVAL_MS, SLOW_PING_TIMEOUT_MS)
    }

    /**
     * interval ticks off the main thread, where isAnyHostReachable may block up to the timeout per
     * host; in fast mode the first check runs at 500 ms, then every 1100 ms, with 3000 ms allowed
     * for each host.
     */
    private fun observeInternetConnection(intervalMs: Long, pingTimeoutMs: Long) {
        disposeTimer()
        observeInternetAvailableTimer =
            Observable.interval(START_OBSERVE_DELAY_MS, intervalMs, TimeUnit.MILLISECONDS)
            .map { hostChecker.isAnyHostReachable(pingTimeoutMs) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateStatus)
    }

    private fun isStatusChanged(oldStatus: InternetConnectionStatus, newStatus: InternetConnectionStatus): Boolean {
        return newStatus != InternetConnectionStatus.UNSTABLE_CONNECTION && oldStatus != newStatus
    }

    companion object {
        private const val FAST_PING_INTERVAL_MS = 1100L
        private const val FAST_PING_TIMEOUT_MS = 3000L
        private const val SLOW_PING_INTERVAL_MS = 10000L
        private const val SLOW_PING_TIMEOUT_MS = 10000L
        private const val START_OBSERVE_DELAY_MS = 500L
    }
}
