/*
 * Converts WorkoutEngineData to and from a flat JSON object by hand through Gson's streaming
 * writer and reader. write emits a fixed set of keys, with flags as an integer array. read walks
 * the object's keys in any order and fills a freshly built WorkoutEngineData, leaving fields whose
 * keys are absent at their defaults. The key names must match between the two methods for a round
 * trip to keep every value.
 */
package com.quamelia.evritix.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.quamelia.evritix.data.WorkoutEngineData

class WorkoutEngineDataTypeAdapter: TypeAdapter<WorkoutEngineData>() {
    /**
     * A null writer makes this a no-op. A null data object still produces the object, with an
     * empty flags array and null passed for every other field.
     */
    override fun write(out: JsonWriter?, data: WorkoutEngineData?) {
        out?.run {
            beginObject()
            name("flags")
            beginArray()
            data?.flags?.forEach { value(it.toInt()) }
            endArray()
            name("intervalState").value(data?._intervalState)
            name("elapsedWorkoutTime").value(data?.elapsedWorkoutTime)
            name("intervalStateTimeRemaining").value(data?.intervalStateTimeRemaining)
            name("intervalsCompleted").value(data?.intervalsCompleted)
            name("subIntervalIndex").value(data?.subIntervalIndex)
            name("intervalAvgBurnRate").value(data?.intervalAvgBurnRate)
            name("intervalMaxHeartRate").value(data?.intervalMaxHeartRate)
            name("intervalAvgHeartRate").value(data?.intervalAvgHeartRate)
            name("heartRate").value(data?.heartRate)
            endObject()
        }
    }

    /**
     * A null reader yields a default WorkoutEngineData instead of failing.
     */
    override fun read(reader: JsonReader?): WorkoutEngineData {
        val data = WorkoutEngineData()
        reader?.run {
            beginObject()
            while (hasNext()) {
                when (nextName()) {
                    "flags" -> {
                        beginArray()
                        // A fresh list replaces any earlier flags, so a repeated key keeps only
                        // its last array.
                        val flags = mutableListOf<Int>()
                        while (hasNext()) {
                            flags.add(nextInt())
                        }
                        data.flags = flags
                        endArray()
                    }
                    "intervalState" -> {
                        data._intervalState = nextString()
                    }
                    "elapsedWorkoutTime" -> {
                        // Gson's nextInt also accepts a quoted integer such as "12", but it throws
                        // for a fractional value such as 12.5.
                        data.elapsedWorkoutTime = nextInt()
                    }
                    "intervalStateTimeRemaining" -> {
                        data.intervalStateTimeRemaining  = nextInt()
                    }
                    "intervalsCompleted" -> {
                        data.intervalsCompleted = nextInt()
                    }
                    "subIntervalIndex" -> {
                        data.subIntervalIndex = nextInt()
                    }
                    "intervalAvgBurnRate" -> {
                        data.intervalAvgBurnRate = nextDouble()
                    }
                    "intervalMaxHeartRate" -> {
                        data.intervalMaxHeartRate = nextDouble()
                    }
                    "intervalAvgHeartRate" -> {
                        data.intervalAvgHeartRate = nextDouble()
                    }
                    "heartRate" -> {
                        data.heartRate = nextDouble()
                    }
                }
            }
            endObject()
        }
        return data
    }
}
