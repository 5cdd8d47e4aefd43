/*
 * Converts WorkoutStreamData to and from one flat JSON object using Gson's streaming reader and
 * writer instead of reflection. The private key strings are shared by both directions, so whatever
 * write emits, read recognises by the same names. write emits a "flags" string array followed by
 * every scalar field in a fixed order. read builds a new WorkoutStreamData and assigns each
 * recognised key to its field, accepting keys in any order. A JSON key may differ from the Kotlin
 * name of the field it fills.
 */
package com.quamelia.evritix.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.quamelia.evritix.data.WorkoutStreamData

class WorkoutStreamDataTypeAdapter : TypeAdapter<WorkoutStreamData>() {
    private val flags: String = "flags"
    private val elapsedTime: String = "elapsedTime"
    private val userIndex: String = "userIndex"
    private val calories: String = "calories"
    private val burnRate: String = "burnRate"
    private val rpm: String = "rpm"
    private val resistanceLevel: String = "resistanceLevel"
    private val power: String = "power"
    private val intervalCalorieSum: String = "intervalCalorieSum"
    private val intervalMaxBurnRate: String = "intervalMaxBurnRate"
    private val upperBodyPower: String = "upperBodyPower"
    private val incline: String = "incline"
    /**
     * The JSON key carries the unit suffix, so the property actualSpeedMPH is written and read
     * under "actualSpeedMPH", not "actualSpeed".
     */
    private val actualSpeed: String = "actualSpeedMPH"
    private val targetSpeed: String = "targetSpeedMPH"
    private val distance: String = "distance"
    private val heartRate: String = "heartRate"
    private val tilt: String = "tilt"
    private val actualGradeInPercent: String = "actualGradeInPercent"
    private val targetGradeInPercent: String = "targetGradeInPercent"
    private val isEstopPresent: String = "isEstopPresent"
    private val motorCurrent: String = "motorCurrent"
    private val distanceInMiles: String = "distanceInMiles"

    override fun write(out: JsonWriter?, streamData: WorkoutStreamData?) {
        // A null writer means nothing is written, not even an empty object.
        out ?: return
        out.beginObject()

        // Flags go first as an array; when streamData is null the array is written empty and each
        // following value comes from a null-safe call.
        out.name(flags).beginArray()
            // Each flag is written as its own array element, and read consumes them with
            // nextString, so they must round-trip as JSON strings.
            streamData?._flags?.forEach { flag -> out.value(flag) }
        out.endArray()

        out.name(elapsedTime).value(streamData?.elapsedTime)
        out.name(userIndex).value(streamData?.userIndex)
        out.name(calories).value(streamData?.calories)
        out.name(burnRate).value(streamData?.burnRate)
        out.name(rpm).value(streamData?.rpm)
        out.name(resistanceLevel).value(streamData?.resistanceLevel)
        out.name(power).value(streamData?.power)
        out.name(intervalCalorieSum).value(streamData?.intervalCalorieSum)
        out.name(intervalMaxBurnRate).value(streamData?.intervalMaxBurnRate)
        out.name(upperBodyPower).value(streamData?.upperBodyPower)
        out.name(incline).value(streamData?.incline)
        out.name(actualSpeed).value(streamData?.actualSpeedMPH)
        out.name(targetSpeed).value(streamData?.targetSpeedMPH)
        out.name(distance).value(streamData?.distance)
        out.name(heartRate).value(streamData?.heartRate)
        out.name(tilt).value(streamData?.tilt)
        out.name(actualGradeInPercent).value(streamData?.actualGradeInPercent)
        out.name(targetGradeInPercent).value(streamData?.targetGradeInPercent)
        out.name(isEstopPresent).value(streamData?.isEstopPresent)
        out.name(motorCurrent).value(streamData?.motorCurrent)
        out.name(distanceInMiles).value(streamData?.distanceInMiles)

        out.endObject()
    }

    override fun read(reader: JsonReader?): WorkoutStreamData {
        // Starts from a default-constructed instance, so any key absent from the JSON leaves that
        // field at its constructor default.
        val streamData: WorkoutStreamData = WorkoutStreamData()

        // A null reader skips parsing entirely and returns the default instance unchanged.
        reader?.apply {
            beginObject()
            while(hasNext()) {
                when(nextName()) {
                    flags -> {
                        beginArray()
                        // Flags are appended rather than replaced, so if "flags" appears twice,
                        // e.g. ["a"] then ["b"], _flags ends up holding a and b.
                        while(hasNext()) streamData._flags.add(nextString())
                        endArray()
                    }
                    // Scalar fields are plain assignments, so a repeated key keeps only its last
                    // value.
                    elapsedTime -> streamData.elapsedTime = nextDouble()
                    // userIndex, resistanceLevel, upperBodyPower and tilt use nextInt, which
                    // throws when the JSON number has a fractional part, such as 2.5.
                    userIndex -> streamData.userIndex = nextInt()
                    calories -> streamData.calories = nextDouble()
                    burnRate -> streamData.burnRate = nextDouble()
                    rpm -> streamData.rpm = nextDouble()
                    resistanceLevel -> streamData.resistanceLevel = nextInt()
                    power -> streamData.power = nextDouble()
                    intervalCalorieSum -> streamData.intervalCalorieSum = nextDouble()
                    intervalMaxBurnRate -> streamData.intervalMaxBurnRate = nextDouble()
                    upperBodyPower -> streamData.upperBodyPower = nextInt()
                    incline -> streamData.incline = nextDouble()
                    actualSpeed -> streamData.actualSpeedMPH = nextDouble()
                    targetSpeed -> streamData.targetSpeedMPH = nextDouble()
                    distance -> streamData.distance = nextDouble()
                    heartRate -> streamData.heartRate = nextDouble()
                    tilt -> streamData.tilt = nextInt()
                    actualGradeInPercent -> streamData.actualGradeInPercent = nextDouble()
                    targetGradeInPercent -> streamData.targetGradeInPercent = nextDouble()
                    // The only boolean field, read with nextBoolean, so the JSON value must be
                    // true or false.
                    isEstopPresent -> streamData.isEstopPresent = nextBoolean()
                    motorCurrent -> streamData.motorCurrent = nextDouble()
                    distanceInMiles -> streamData.distanceInMiles = nextDouble()
                }
            }
            // endObject requires every member to have been consumed; it closes the object opened
            // by beginObject above.
            endObject()
        }

        return streamData
    }
}
