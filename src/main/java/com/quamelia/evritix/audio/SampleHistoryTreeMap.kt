package com.quamelia.evritix.audio

import java.util.TreeMap

import timber.log.Timber

//This is a mechanism for keeping track of HAL samples play time.
//It tells whether the same sample was played within a 24 hours span.
class SampleHistoryTreeMap  {
    private var treeMap = TreeMap<String, Long>()

    fun reset()
    {
        treeMap = TreeMap()
        Timber.v("Reset SampleHistoryTreeMap")
    }

    fun trackSamplePlayed(sampleStr : String) {
        // A replay overwrites the earlier time, so only the latest play of each sample counts.
        treeMap[sampleStr] = System.currentTimeMillis()
    }

    fun hasSamplePlayedInLast24Hours(sampleStr : String): Boolean {
        val time = treeMap[sampleStr]
        return if (time != null) {
            // The window is 86,400,000 ms (24 * 60 * 60 * 1000), and a play exactly that long ago
            // still counts. It uses wall-clock time, so changing the device clock moves the
            // window.
            System.currentTimeMillis() - time <= 24 * 60 * 60 * 1000
        } else false
    }

    fun dumpLogInfo() {
        val set: Set<Map.Entry<String, Long>> = treeMap.entries
        Timber.v("Dump samples played; times in msec; now=${System.currentTimeMillis()}:")
        for ((key, value) in set) {
            Timber.v("$key @ $value")
        }
    }
}
