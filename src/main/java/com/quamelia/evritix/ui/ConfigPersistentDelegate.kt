package com.quamelia.evritix.ui

import android.app.Application
import android.os.Bundle
import androidx.collection.LongSparseArray
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.injection.ConfigPersistentComponent
import com.quamelia.evritix.injection.module.PresenterModule
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps an activity's [ConfigPersistentComponent] (and so its presenters) across configuration
 * changes: the component is stored under an id that the saved instance state carries to the
 * recreated activity. A component is dropped when its activity is destroyed without having saved
 * its state since it was last resumed, i.e. when it is finished rather than recreated.
 */
class ConfigPersistentDelegate {

    private var activityId = 0L
    private var stateSaved = false

    lateinit var component: ConfigPersistentComponent
        private set

    fun onCreate(application: Application, savedInstanceState: Bundle?) {
        activityId = savedInstanceState?.getLong(KEY_ACTIVITY_ID)?.also { advancePast(it) }
            ?: NEXT_ID.getAndIncrement()
        stateSaved = false
        component = components.get(activityId)
            ?: (application as AppApplication).appComponent.plus(PresenterModule()).also {
                components.put(activityId, it)
            }
    }

    private fun advancePast(id: Long) {
        while (true) {
            val next = NEXT_ID.get()
            if (next > id || NEXT_ID.compareAndSet(next, id + 1)) return
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(KEY_ACTIVITY_ID, activityId)
        stateSaved = true
    }

    /**
     * State saved before the activity came back to the foreground no longer means it will be
     * recreated.
     */
    fun onResume() {
        stateSaved = false
    }

    fun onDestroy() {
        if (!stateSaved) {
            components.remove(activityId)
        }
    }

    companion object {
        private const val KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID"
        private val NEXT_ID = AtomicLong(0)
        private val components = LongSparseArray<ConfigPersistentComponent>()
    }
}
