/*
 * Keeps WorkoutEngineData entries in a list that every member locks on, so producers can add while
 * readers take the last entry or a copied snapshot.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.data.WorkoutEngineData

class EngineDataList {

    private val cache = ArrayList<WorkoutEngineData>(BUFFER_SIZE)

    val isNotEmpty
        get() = synchronized(cache) {
            cache.isNotEmpty()
        }

    fun last(): WorkoutEngineData? = synchronized(cache) {
        cache.lastOrNull()
    }

    fun add(data: WorkoutEngineData) = synchronized(cache) {
        cache.add(data)
    }

    fun clear() = synchronized(cache) {
        cache.clear()
    }

    /**
     * The size is only a capacity hint; the copy itself happens under the lock.
     */
    fun toList(): List<WorkoutEngineData> = ArrayList<WorkoutEngineData>(cache.size).apply {
        synchronized(cache) {
            addAll(cache)
        }
    }

    companion object {
        private const val BUFFER_SIZE = 6000
    }
}
