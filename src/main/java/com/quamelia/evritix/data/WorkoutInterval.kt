/*
 * Carries one program interval between Android components as a Parcelable, and answers simple
 * state and display questions from its fields. writeToParcel writes every field in constructor
 * order, and CREATOR.createFromParcel reads them back in the same order and passes them
 * positionally to the constructor. A field added, removed or moved must therefore change both
 * methods together.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutIntervalType

/**
 * One interval of a workout program. Cardio intervals carry a time, distance or frame goal and
 * their targets; weights intervals carry the exercise, its set and round, and the target and
 * logged reps and weight. programInterval is the interval's 1-based position in its program.
 */
class WorkoutInterval(
    var intervalType: WorkoutIntervalType? = null,
    var intervalState: WorkoutIntervalState? = null,
    var programInterval: Int = 0,
    var runTimeInSeconds: Boolean = false,
    var timeInSeconds: Int? = null,
    var distanceInMiles: Double? = null,
    var frameNumber: Double? = null,
    var target: Double? = null,
    var speedTarget: Double? = null,
    var displayTarget: Double? = null,
    var displayTargetRangeMin: Double? = null,
    var displayTargetRangeMax: Double? = null,
    var incline: Int? = null,
    var resistanceLevel: Int? = null,
    var exerciseDefinition: ExerciseDefinition? = null,
    var set: Long? = null,
    var round: Long? = null,
    var repsTarget: Int? = null,
    var repsActual: Int? = null,
    var timeUnderTensionInSeconds: Int? = null,
    var weightPerSideInKgTarget: Double? = null,
    var weightPerSideInKgActual: Double? = null,
    var skipped: Boolean = false,
    var isModified: Boolean = false,
    var circuit: String? = null,
    var startTimeMillis: Int = 0,
    var endTimeMillis: Int = 0
) : Parcelable {

    /**
     * Each state check is an equality test, so a null intervalState makes all of them false.
     */
    fun isActiveInterval() = intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE

    fun isPositioningInterval() = intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING

    fun isRecoverInterval() = intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER

    fun isCooldownInterval() = intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN

    /** A weights interval run for a time rather than for a number of reps. */
    fun isDurationBasedInterval() = repsTarget == null && timeInSeconds != null

    /**
     * The exercise's name; an interval without an exercise, such as a rest before the next one,
     * shows nextIntervalName.
     */
    fun getDisplayName(context: Context, nextIntervalName: String? = null): String? =
        exerciseDefinition?.name ?: nextIntervalName

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel. Nullable values are written with writeValue, enums
     * by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // An enum travels as its name. A null enum writes a null string, which readString returns
        // as null, so the let on the read side skips valueOf.
        writeString(intervalType?.name)
        writeString(intervalState?.name)
        writeInt(programInterval)
        // Booleans travel as 1 or 0 ints and are read back as != 0.
        writeInt(if (runTimeInSeconds) 1 else 0)
        // writeValue tags each nullable value with its type, so both null and a boxed number
        // survive the trip. For example, timeInSeconds = 30 followed by a null distanceInMiles
        // read back as 30 and null.
        writeValue(timeInSeconds)
        writeValue(distanceInMiles)
        writeValue(frameNumber)
        writeValue(target)
        writeValue(speedTarget)
        writeValue(displayTarget)
        writeValue(displayTargetRangeMin)
        writeValue(displayTargetRangeMax)
        writeValue(incline)
        writeValue(resistanceLevel)
        // writeParcelable also handles a null exerciseDefinition. The read side passes
        // ExerciseDefinition's class loader to rebuild it.
        writeParcelable(exerciseDefinition, flags)
        writeValue(set)
        writeValue(round)
        writeValue(repsTarget)
        writeValue(repsActual)
        writeValue(timeUnderTensionInSeconds)
        writeValue(weightPerSideInKgTarget)
        writeValue(weightPerSideInKgActual)
        writeInt(if (skipped) 1 else 0)
        writeInt(if (isModified) 1 else 0)
        writeString(circuit)
        writeInt(startTimeMillis)
        writeInt(endTimeMillis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutInterval> = object : Parcelable.Creator<WorkoutInterval> {
            override fun createFromParcel(source: Parcel): WorkoutInterval {
                // This class loader serves every readValue call below.
                val loader = WorkoutInterval::class.java.classLoader
                // Arguments are matched by position only, so the type checks cannot catch every
                // slip. Swapping set and round, both Long?, would compile and silently exchange
                // the two values. A read that lands on a value of the wrong type fails at the
                // cast.
                return WorkoutInterval(
                    source.readString()?.let { WorkoutIntervalType.valueOf(it) },
                    source.readString()?.let { WorkoutIntervalState.valueOf(it) },
                    source.readInt(),
                    source.readInt() != 0,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readParcelable(ExerciseDefinition::class.java.classLoader),
                    source.readValue(loader) as Long?,
                    source.readValue(loader) as Long?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt(),
                    source.readInt()
                )
            }

            // Parcelable arrays start out as nulls, to be filled by the caller.
            override fun newArray(size: Int): Array<WorkoutInterval?> = arrayOfNulls(size)
        }
    }
}
