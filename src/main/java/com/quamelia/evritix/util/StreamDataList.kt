package com.quamelia.evritix.util

import com.quamelia.evritix.data.WorkoutStreamData

/**
 * Stores WorkoutStreamData, keeping at most one data point per whole second
 * of elapsedTime: a new point is dropped when its elapsedTime, truncated to
 * whole seconds, equals that of the last stored point.
 */
class StreamDataList {
    /**
     * Pre-sized for 6000 points, which is 100 minutes at one point per second.
     */
    private val storage = ArrayList<WorkoutStreamData>(BUFFER_SIZE)

    fun isNotEmpty(): Boolean = storage.isNotEmpty()

    fun last(): WorkoutStreamData? = storage.lastOrNull()

    fun add(data: WorkoutStreamData) {
        when {
            storage.isEmpty() -> {
                storage.add(data)
            }
            // toInt truncates, so elapsedTime values 3.2 and 3.9 both give 3 and the second is
            // dropped, while 4.0 is stored.
            storage.last().elapsedTime.toInt() != data.elapsedTime.toInt() -> {
                storage.add(data)
            }
        }
    }

    fun clear() = synchronized(storage) {
        storage.clear()
    }

    /**
     * Returns the backing list itself, so later add or clear calls show through.
     */
    fun toList(): List<WorkoutStreamData> = storage

    companion object {
        private const val BUFFER_SIZE = 6000
    }
}
