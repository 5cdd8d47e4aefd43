/*
 * Holds an exercise's definition and turns it into an Android Parcel so it can be passed between
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * Each nullable enum or list is written after an int flag, 0 for null and 1 for present. Enums are
 * sent by name and restored with valueOf. Body engagements use their own writeToParcel and
 * CREATOR. CREATOR gives the Android framework access to the constructor.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.enums.WeightsExercise

data class ExerciseDefinition(
    var id: WeightsExercise? = null,
    var name: String? = null,
    var type: ExerciseType? = null,
    var equipments: List<Equipment> = emptyList(),
    var bodyEngagements: List<BodyEngagement>? = emptyList(),

    var demoUrl: String? = null,
    var thumbnailUrl: String? = null,
    var multiplier: String? = null,
    var exerciseCode: String? = null,
    var metric: Metric? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, because any mismatch shifts
     * every later read. An enum name that no longer exists makes valueOf throw.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { readValue ->
            if (readValue == 0) null else readValue.let { source.readString()!!.let { WeightsExercise.valueOf(it) } }
        },
        source.readString(),
        source.readInt().let { readValue ->
            if (readValue == 0) null else readValue.let { source.readString()!!.let { ExerciseType.valueOf(it) } }
        },
        source.readInt().let { readValue ->
            mutableListOf<Equipment>().apply {
                // The equipment list is sent as a bare count with no null flag, so a count of 0
                // gives an empty list, never null.
                for (i in 0 until readValue) {
                    source.readString()!!.let { Equipment.valueOf(it) }.let { add(it) }
                }
            }
        },
        source.readInt().let { readValue ->
            if (readValue == 0) null else readValue.let {
                // A second int follows the presence flag: flag 1 and then count 2 means two
                // engagement records follow.
                val engagementCount = source.readInt()
                val engagementList = mutableListOf<BodyEngagement>()
                for (i in 0 until engagementCount) {
                    engagementList.add(BodyEngagement.CREATOR.createFromParcel(source))
                }
                engagementList
            }
        },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().let { readValue ->
            if (readValue != 0)  source.readString()!!.let { Metric.valueOf(it) } else null
        }
    )

    /**
     * Returns true if any equipment is not NONE, so both an empty list and a list holding only
     * NONE give false.
     */
    fun hasWeightedEquipment() : Boolean {
      return equipments.any { it != Equipment.NONE }
    }

    override fun describeContents() = 0

    /**
     * Each nullable enum is written as a flag, 0 for absent or 1 followed by the enum's name,
     * matching the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0) // false
        } else {
            dest.writeInt(1) // true
            dest.writeString(id!!.name)
        }

        dest.writeString(name)

        if (type == null) {
            dest.writeInt(0) // false
        } else {
            dest.writeInt(1) // true
            dest.writeString(type!!.name)
        }

        // Equipments is never null, so only its size is written, with no presence flag.
        dest.writeInt(equipments.size)
        for (equipment in equipments) {
            dest.writeString(equipment.name)
        }

        if (bodyEngagements == null) {
            dest.writeInt(0) // false
        } else {
            dest.writeInt(1) // true
            dest.writeInt(bodyEngagements!!.size)
            for (bodyEngagement in bodyEngagements!!) {
                bodyEngagement.writeToParcel(dest, flags)
            }
        }

        // Parcel.writeString accepts null, so these strings need no presence flag.
        dest.writeString(demoUrl)
        dest.writeString(thumbnailUrl)
        dest.writeString(multiplier)
        dest.writeString(exerciseCode)

        if (metric == null) {
            dest.writeInt(0) // false
        } else {
            dest.writeInt(1) // true
            dest.writeString(metric!!.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseDefinition> = object : Parcelable.Creator<ExerciseDefinition> {

            override fun createFromParcel(source: Parcel): ExerciseDefinition {
                return ExerciseDefinition(source)
            }

            override fun newArray(size: Int): Array<ExerciseDefinition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
