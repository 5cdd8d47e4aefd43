/*
 * Base for spinner counters: it holds the count and theme and reports each count change to the
 * listener. It also ties registration to the owner's lifecycle: onCreate registers, and onDestroy
 * unregisters, cancels any pending task and replaces the Timer. Subclasses call scheduleTimer when
 * the spinner turns on and releaseWatchTaskIfActive when it may turn off. If 30 seconds pass with
 * the task still pending, logFromTimer runs on the timer thread.
 */
package com.quamelia.evritix.ui.view.spinner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quamelia.evritix.data.enums.Theme
import java.util.Timer
import java.util.TimerTask

/**
 * Implementation for managing [MainSpinner] base API.
 * It's implements logic to keeping track of visibility/invalidate [SpinnerInvalidateListener]
 * according to life-cycle via [LifecycleObserver]
 * Should no be used directly.
 *
 * @param invalidateListener listener that is used to notify about the need to visualise
 */
open class SpinnerCounterImpl(
    protected val lifecycleOwner: LifecycleOwner,
    private val invalidateListener: SpinnerInvalidateListener
) : SpinnerCounter, DefaultLifecycleObserver {

    override var count = 0
        /**
         * Invalidates on every assignment, even an unchanged value: two LiveData trues set 1 twice
         * and invalidate twice.
         */
        protected set(value) {
            field = value
            invalidateListener.invalidateSpinner()
        }

    private var task: TimerTask? = null

    /**
     * Adding the observer brings it up to the owner's current state, so onCreate fires even for an
     * owner that is already created.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override var theme = Theme.DARK
        protected set

    private var timer: Timer = Timer()

    private fun register() {
        invalidateListener.register(this)
    }

    private fun unregister() {
        invalidateListener.unregister(this)
        task?.cancel()
        task = null
        timer.cancel()
        // A cancelled java.util.Timer rejects new schedules, so a fresh one is needed for later
        // calls.
        timer = Timer()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        register()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unregister()
    }

    @Synchronized
    protected fun scheduleTimer() {
        // At most one pending task, so further shows do not restart the 30-second window.
        if (task == null) {
            val newTask = object : TimerTask() {
                override fun run() {
                    logFromTimer()
                    synchronized(this@SpinnerCounterImpl) {
                        // Cleared only if no newer task has replaced it, so the next scheduleTimer
                        // after firing can start a fresh window.
                        if (this@SpinnerCounterImpl.task === this) this@SpinnerCounterImpl.task = null
                    }
                }
            }
            timer.schedule(newTask, 30 * 1000L)
            task = newTask
        }
    }

    @Synchronized
    protected fun releaseWatchTaskIfActive() {
        // The task is kept while any request remains outstanding.
        if (count == 0) {
            task?.cancel()
            task = null
        }
    }

    open fun logFromTimer() {
    }
}
