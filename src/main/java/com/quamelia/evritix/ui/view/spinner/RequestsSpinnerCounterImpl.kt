/*
 * Counts nested show and hide calls, so the spinner stays visible until every show is matched by a
 * hide. Show stores the theme, increments the count and starts the base-class watch timer. Hide
 * decrements the count, and the timer is cancelled only once the count reaches 0. Each call that
 * changes the count records its stack trace in a registry. If the timer fires, the registry is
 * dumped to the log to show which callers left the spinner on.
 */
package com.quamelia.evritix.ui.view.spinner

import androidx.lifecycle.LifecycleOwner
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.util.getStackTraceLines
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Use our own "counter" to track the visibility of spinner
 * This simple implementation that should handle different cases when show/hide needs
 * to be called multiple times.
 * Spinner should be visible while counter is not 0
 */
class RequestsSpinnerCounterImpl(
    lifecycleOwner: LifecycleOwner,
    invalidateListener: SpinnerInvalidateListener,
    private val ownerName: String
) : SpinnerCounterImpl(lifecycleOwner, invalidateListener), RequestsSpinnerCounter {
    init {
        Timber.d("Creating RequestsSpinner $this for $ownerName")
    }

    /**
     * CopyOnWriteArrayList lets the timer thread iterate while other calls append.
     */
    private val debugRegistry: MutableList<RegistryMessage> = CopyOnWriteArrayList()

    override fun show(theme: Theme) {
        debugRegistry.add(RegistryMessage.Show(getStackTraceLines()))

        this.theme = theme
        // No upper bound: three shows followed by two hides leave the count at 1, and the spinner
        // stays visible.
        count++
        scheduleTimer()
    }

    override fun hide() {
        // A hide at 0 only logs a warning, so the count never goes negative.
        if (count > 0) {
            debugRegistry.add(RegistryMessage.Hide(getStackTraceLines()))
            count--
            releaseWatchTaskIfActive()
        } else {
            Timber.w(
                "Heads up!: Attempt to hide spinner by $this of $ownerName " +
                    "however counter is 0\n${getStackTraceLines()}"
            )
        }
    }

    /**
     * Drops all outstanding shows at once, e.g. a count of 4 goes straight to 0 and cancels the
     * timer.
     */
    override fun hideAll() {
        if (count > 0) {
            debugRegistry.add(RegistryMessage.HideAll(getStackTraceLines()))
            count = 0
            releaseWatchTaskIfActive()
        } else {
            Timber.w(
                "Heads up! Attempt to hideAll spinner by $this of $ownerName " +
                    "however counter is 0\n${getStackTraceLines()}"
            )
        }
    }

    override fun logFromTimer() {
        Timber.w("Heads up! Long life RequestsSpinner exist for $ownerName")
        debugRegistry.forEach {
            Timber.w(it.toString())
        }
    }

    sealed class RegistryMessage(val message: String) {
        class Show(message: String) : RegistryMessage(message)
        class Hide(message: String) : RegistryMessage(message)
        class HideAll(message: String) : RegistryMessage(message)

        /**
         * Prints the subclass name with its trace, e.g. "[Hide -> ...]".
         */
        override fun toString(): String {
            return "[${this::class.java.simpleName} -> $message]"
        }
    }
}
