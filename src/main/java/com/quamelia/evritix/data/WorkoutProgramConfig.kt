/*
 * Holds one workout program's settings, intervals and descriptive data, and passes it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the
 * private Parcel constructor reads them back in that same sequence, so the two must always change
 * together. Each nullable optional value is preceded by an int flag, 0 for null and 1 for present.
 * The computed properties walk the intervals list again on every read. deepCopy makes an
 * independent copy by converting to JSON with Gson and back.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.data.enums.WorkoutProgramType
import com.quamelia.evritix.util.orDefault

/**
 * Every parameter has a default, so a no-argument instance is valid. The generated copy() gives a
 * shallow copy that shares the same intervals list and heartRate map, while deepCopy does not
 * share them.
 */
data class WorkoutProgramConfig(
    var programId: WorkoutProgramId = WorkoutProgramId.NLS_MANUAL,
    var programType: WorkoutProgramType = WorkoutProgramType.NLS_GOAL_NONE,
    var editable: Boolean = false,
    var executable: Boolean = false,
    var intervals: MutableList<WorkoutInterval> = mutableListOf(),
    var calibration: Calibration? = null,
    var intervalCount: Int = 0,
    var totalIntervalTimeInSeconds: Int = 0,
    var display: Boolean = false,
    var active: Boolean = false,
    var contentData: JrnyContent? = null,
    var id: String? = null,
    var difficulty: String? = null,
    var maximumWorkoutTime: Double? = null,
    var desc: String? = null,
    var distanceInMiles: Double? = null,
    var title: String? = null,
    var recommended: Boolean = false,
    var activityType: String? = null,
    var totalCalorieCount: Int = 0,
    var heartRate: MutableMap<String, Long>? = hashMapOf(),
    var percentage: Int = 0,
    var level: Int = 0,
    var distanceInFeet: Long = 0,
    /**
     * Flag to indicate whether this workout has associated default adaptive targets.
     */
    val hasDefaultAdaptiveTargets: Boolean = false
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one. The enum names are read with !!, and valueOf
     * throws if a stored name no longer matches a constant.
     */
    private constructor(parcel: Parcel) : this(
        WorkoutProgramId.valueOf(parcel.readString()!!),
        WorkoutProgramType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<WorkoutInterval>().apply {
            // Each interval is written by its own writeToParcel with no class header, so it is
            // read back directly through WorkoutInterval.CREATOR after reading this count.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(WorkoutInterval.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(WorkoutProgramConfig::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        active = parcel.readInt() != 0,
        contentData = parcel.readInt().takeIf { it != 0 }?.let {
            // The payload is read only when the presence flag was nonzero. A 0 flag yields null
            // and consumes nothing more.
            JrnyContent.CREATOR.createFromParcel(parcel)
        },
        id = parcel.readString(),
        difficulty = parcel.readString(),
        maximumWorkoutTime = parcel.readInt().takeIf { it != 0 }?.let {
            // The double is present only if the preceding flag was 1, mirroring the null check in
            // writeToParcel.
            parcel.readDouble()
        },
        desc = parcel.readString(),
        distanceInMiles = parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readDouble()
        },
        title = parcel.readString(),
        recommended = parcel.readInt() != 0,
        activityType = parcel.readString(),
        totalCalorieCount = parcel.readInt(),
        heartRate = parcel.readInt().takeIf { it != 0 }?.let {
            mutableMapOf<String, Long>().apply {
                // The layout is the presence flag, then the entry count, then a key string and
                // long value for each entry.
                val mapCount = parcel.readInt()
                for (i in 0 until mapCount) {
                    put(parcel.readString()!!, parcel.readLong())
                }
            }
        },
        percentage = parcel.readInt(),
        level = parcel.readInt(),
        distanceInFeet = parcel.readLong(),
        hasDefaultAdaptiveTargets = parcel.readInt() != 0
    )

    /**
     * Returns the total distance associated with this workout.
     *
     * @param targetBasedWorkout True if to use [WorkoutInterval.target] for each interval, false otherwise.
     */
    fun calculatedDistanceInMiles(targetBasedWorkout: Boolean = false) = distanceInMiles?.toFloat()
        ?: intervals.sumOf {
            if (targetBasedWorkout) it.target ?: 0.0 else it.distanceInMiles ?: 0.0
        }.toFloat()

    /**
     * Duplicates are kept, so a muscle group that is primary in two intervals appears twice.
     */
    val primaryMuscleGroupList: List<MuscleGroup>
        get() = intervals
            .flatMap { it.exerciseDefinition?.bodyEngagements ?: emptyList() }
            .filter { it.muscleGroupEngagementType == MuscleGroupEngagementType.PRIMARY }
            .mapNotNull { it.muscleGroup }

    val primaryBodyEngagements: List<BodyEngagement>
        get() = intervals
            .flatMap { it.exerciseDefinition?.bodyEngagements ?: emptyList() }
            .filter { it.muscleGroupEngagementType == MuscleGroupEngagementType.PRIMARY }

    // Function to calculate total number of reps target for entire workout
    val totalRepsTarget: Int
        get() = intervals
            .filter { !it.isDurationBasedInterval() }
            .sumOf { it.repsTarget ?: 0 }

    /**
     * Unlike totalRepsTarget, this includes duration-based intervals.
     */
    val totalReps: Int
        get() = intervals.sumOf { it.repsActual ?: 0 }

    /**
     * Each interval adds its per-side weight times its actual reps. For example, 20.0 kg and 10
     * reps give 200.0, and a missing value contributes 0.
     */
    val totalWeight: Double
        get() = intervals.sumOf { (it.weightPerSideInKgActual ?: 0.0) * (it.repsActual ?: 0) }

    /**
     * Gson rebuilds the object and every nested list, map and object as new instances, so changes
     * to the copy leave this one untouched.
     */
    fun deepCopy(): WorkoutProgramConfig {
        val gson = Gson()
        val jsonString = gson.toJson(this)

        return gson.fromJson(
            jsonString,
            WorkoutProgramConfig::class.java
        )
    }

    fun getContentType() = contentData?.contentType.orDefault(ContentType.UNKNOWN)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.programId.name)
        dest.writeString(this.programType.name)
        dest.writeInt(if (this.editable) 1 else 0)
        dest.writeInt(if (this.executable) 1 else 0)
        dest.writeInt(this.intervals.size)
        this.intervals.forEach { it.writeToParcel(dest, flags) }
        // writeParcelable stores the class name too, which is why the constructor uses
        // readParcelable with a class loader here.
        dest.writeParcelable(this.calibration, flags)
        dest.writeInt(this.intervalCount)
        dest.writeInt(this.totalIntervalTimeInSeconds)
        dest.writeInt(if (this.display) 1 else 0)
        dest.writeInt(if (this.active) 1 else 0)
        // Inside apply, this refers to contentData rather than the config, so the null check and
        // writeToParcel call apply to the content.
        this.contentData.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.id)
        dest.writeString(this.difficulty)
        this.maximumWorkoutTime.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(this)
            }
        }
        dest.writeString(this.desc)
        this.distanceInMiles.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(this)
            }
        }
        dest.writeString(this.title)
        dest.writeInt(if (this.recommended) 1 else 0)
        dest.writeString(this.activityType)
        dest.writeInt(this.totalCalorieCount)
        // The map is written as a count followed by key and value pairs in iteration order. The
        // reader puts them back into a map, so order does not matter.
        this.heartRate.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.size)
                this.entries.forEach {
                    dest.writeString(it.key)
                    dest.writeLong(it.value)
                }
            }
        }
        dest.writeInt(this.percentage)
        dest.writeInt(this.level)
        dest.writeLong(this.distanceInFeet)
        dest.writeInt(if (this.hasDefaultAdaptiveTargets) 1 else 0)
    }

    class Creator : Parcelable.Creator<WorkoutProgramConfig> {
        override fun createFromParcel(parcel: Parcel) = WorkoutProgramConfig(parcel)

        override fun newArray(size: Int): Array<WorkoutProgramConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutProgramConfig> = Creator()
    }
}
