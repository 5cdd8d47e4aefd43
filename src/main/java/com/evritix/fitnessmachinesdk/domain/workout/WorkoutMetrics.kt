/*
 * Holds enum-keyed sample lists and derives a per-key average and maximum from them. Subclasses
 * fill dataSampleLists; process rewrites both derived maps for each key present in the lists, and
 * clear empties the lists and zeroes the derived values while keeping every key.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalStatus

/**
 * Tracks per-metric samples together with their averages and maximums.
 */
abstract class WorkoutMetrics {

    companion object {

        /**
         * An empty list yields 0 instead of NaN; for [2, 4, 9] the result is 5.0.
         */
        fun getAverage(samples: List<Float>): Float {
            return  if (samples.isNotEmpty()) {
                samples.average().toFloat()
            } else { 0f }
        }

        /**
         * An empty list yields 0 instead of throwing; for [2, 4, 9] the result is 9.
         */
        fun getMax(samples: List<Float>): Float {
            return  if (samples.isNotEmpty()) { samples.max() } else { 0f }
        }
    }

    /**
     * Changed only by incrementSampleCount and clear, so it can differ from the size of any sample
     * list.
     */
    private var samplesCollected: Int = 0

    fun sampleCount(): Int { return samplesCollected }

    fun incrementSampleCount() {
        samplesCollected += 1
    }

    protected val dataSampleLists: MutableMap<Enum<*>, MutableList<Float>> = mutableMapOf()
    protected val dataMaximums: MutableMap<Enum<*>, Float> = mutableMapOf()
    protected val dataAverages: MutableMap<Enum<*>, Float> = mutableMapOf()

    val intervalStatus: IntervalStatus = IntervalStatus()


    open fun clear() {
        samplesCollected = 0
        clearSamples()
        clearMaximums()
        clearAverages()
    }

    /**
     * Computes the averages and maximums from the collected samples.
     */
    open fun process() {
        processAverages()
        processMaximums()
    }

    protected open fun processAverages() {
        dataSampleLists.forEach { (key, dataList) ->
            dataAverages[key] = getAverage(dataList)
        }
    }

    /**
     * Recomputes the maximum of each sample list.
     */
    protected open fun processMaximums() {
        dataSampleLists.forEach { (key, dataList) ->
            dataMaximums[key] = getMax(dataList)
        }
    }

    protected open fun clearSamples() {
        dataSampleLists.values.forEach { it.clear() }
    }

    protected open fun clearMaximums() {
        // Keys stay in the map with value 0, so readers still see every metric after a clear.
        dataMaximums.keys.forEach { dataMaximums[it] = 0.0f }
    }

    protected open fun clearAverages() {
        dataAverages.keys.forEach { dataAverages[it] = 0.0f }
    }
}
