/*
 * Detects bursts of machine interactions by timestamping each one passed to execute into a sliding
 * window. Once the window holds the configured count, it empties the window, posts a one-shot
 * event for observers and logs a warning. The limits come from stored config, or default to 100
 * interactions in 60 seconds. A build capability flag gates all of this work, and app state
 * changes are ignored.
 */
package com.quamelia.evritix.managers

import androidx.lifecycle.LiveData
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.SingleLiveEvent
import timber.log.Timber
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class InteractionsThresholdLogger(
    private val appConfigStorage: AppConfigStorage,
    private val buildUtils: BuildUtils
) : InteractionHandler {

    companion object {
        const val DEFAULT_COUNT = 100
        const val DEFAULT_TIME_SEC = 60L
        const val MESSAGE = "excessive_device_interactions"
    }

    private val _excessiveInteractions: SingleLiveEvent<Unit> = SingleLiveEvent()
    val excessiveInteractions: LiveData<Unit?> = _excessiveInteractions


    /**
     * Read once on first use, so later changes to the stored settings are not seen by this
     * instance; the same holds for the time window below.
     */
    private val interactionsCount: Int by lazy {
        appConfigStorage.getInteractionsLoggerSettings()?.interactionsCount ?: DEFAULT_COUNT
    }

    private val interactionsTimeMS: Long by lazy {
        TimeUnit.SECONDS.toMillis(
            appConfigStorage.getInteractionsLoggerSettings()?.interactionsTime ?: DEFAULT_TIME_SEC
        )
    }

    private val events: MutableList<Long> = LinkedList()

    /**
     * Example with a count of 3 and a 60 s window: events at 0 s and 30 s, then one at 70 s sets
     * windowStart to 10 s and drops the 0 s event. That leaves 2, so nothing fires; another at 75
     * s makes 3 and fires. The method is synchronized because events is a plain LinkedList.
     */
    @Synchronized
    override fun execute(interaction: MachineConnectionWrapper.InteractionStateListener.Interaction) {
        if (!isEnabled()) return
        val now = System.currentTimeMillis()
        val windowStart = now - interactionsTimeMS
        events.add(now)
        events.removeIf { it < windowStart }
        if (events.size >= interactionsCount) {
            // Clearing means the next alert needs a full new count of interactions, instead of
            // firing again on every following one.
            events.clear()
            _excessiveInteractions.postValue(Unit)
            sendLog()
        }
    }

    private fun isEnabled(): Boolean = buildUtils.buildFeatureCapabilities.supportsInteractionsThresholdLogger

    fun sendLog() = Timber.w(MESSAGE)

    override fun handleAppState(state: InteractionHandler.AppInteractionsState) = Unit
}
