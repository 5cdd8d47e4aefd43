/*
 * Holds one workout's summary metrics and moves them across Android Parcels. writeToParcel emits
 * each property in a fixed sequence, and the private Parcel constructor, reached through the
 * CREATOR companion, reads them back in that same sequence to rebuild the object. Nullable enums
 * and the flag list are encoded by constant name, so renaming an enum constant breaks reading of
 * parcels written under the old name.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.enums.WorkoutDataFlags
import com.quamelia.evritix.data.enums.WorkoutHeartZone
import com.quamelia.evritix.data.enums.WorkoutIntensityType
import com.quamelia.evritix.data.enums.WorkoutProgramId
import java.util.Date

data class AppWorkoutData(
        var userIndex: Int = 0,
        @SerializedName("workoutUuid")
        var uuid: String = "",
        var programId: WorkoutProgramId? = null,
        var dateTime: Date = Date(),
        var elapsedTimeInSeconds: Int = 0,
        var calories: Double = 0.0,
        var maxBurnRate: Double = 0.0,
        var avgBurnRate: Double = 0.0,
        var sprintAvgBurnRate: Double = 0.0,
        var sprintMaxBurnRate: Double = 0.0,
        var intervalsCompleted: Int = 0,
        var avgHeartRate: Double = 0.0,
        var avgHeartRateMeasurementTime: Double = 0.0,
        var maxHeartRate: Double = 0.0,
        var maxRpm: Double = 0.0,
        var avgRpm: Double = 0.0,
        var maxPower: Double = 0.0,
        var avgPower: Double = 0.0,
        var maxSpeed: Double = 0.0,
        var avgResistanceLevel: Double = 0.0,
        var difficulty: WorkoutIntensityType? = null,
        var recordId: Int = 0,
        var deltaTime: Int = 0,
        var heartZone: WorkoutHeartZone? = null,
        var avgSpeed: Double = 0.0,
        var distance: Double = 0.0,
        var flags: MutableList<WorkoutDataFlags> = mutableListOf(),
        var avgPace: Double = 0.0,
        var avgIncline: Double = 0.0,
        var totalReps: Int = 0,
        var totalWeightInKg: Double = 0.0,
        ) : Parcelable
{
    // Reads values by position, so the argument order here must mirror writeToParcel exactly, and
    // adding or reordering a field on one side only misaligns every later read. For each nullable
    // enum it first reads the presence int: 0 yields null, and anything else reads the name and
    // resolves it with valueOf, which throws for an unknown name.
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if(parcel.readInt() == 0) null else WorkoutProgramId.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Date,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else WorkoutIntensityType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            if(parcel.readInt() == 0) null else WorkoutHeartZone.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readDouble(),
            mutableListOf<WorkoutDataFlags>().let { f ->
                val size = parcel.readInt()
                // The count written by writeToParcel drives the loop; for example a size of 2
                // reads two names, while 0 leaves the list empty.
                for (i in 0 until size) {
                    f.add(WorkoutDataFlags.valueOf(parcel.readString()!!))
                }
                f
            },
            avgPace = parcel.readDouble(),
            avgIncline = parcel.readDouble(),
            totalReps = parcel.readInt(),
            totalWeightInKg = parcel.readDouble()
    ) {}

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userIndex)
        parcel.writeString(uuid)
        // Nullable enums are written as a 0/1 presence marker, followed by the name when present
        programId?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: {
            parcel.writeInt(0)
        } ()
        // Written with Java serialization; the constructor casts readSerializable back to Date.
        parcel.writeSerializable(dateTime)
        parcel.writeInt(elapsedTimeInSeconds)
        parcel.writeDouble(calories)
        parcel.writeDouble(maxBurnRate)
        parcel.writeDouble(avgBurnRate)
        parcel.writeDouble(sprintAvgBurnRate)
        parcel.writeDouble(sprintMaxBurnRate)
        parcel.writeInt(intervalsCompleted)
        parcel.writeDouble(avgHeartRate)
        parcel.writeDouble(avgHeartRateMeasurementTime)
        parcel.writeDouble(maxHeartRate)
        parcel.writeDouble(maxRpm)
        parcel.writeDouble(avgRpm)
        parcel.writeDouble(maxPower)
        parcel.writeDouble(avgPower)
        parcel.writeDouble(maxSpeed)
        parcel.writeDouble(avgResistanceLevel)
        difficulty?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: {
            parcel.writeInt(0)
        } ()
        parcel.writeInt(recordId)
        parcel.writeInt(deltaTime)
        heartZone?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: {
            parcel.writeInt(0)
        } ()
        parcel.writeDouble(avgSpeed)
        parcel.writeDouble(distance)
        // The size goes first so the reader knows how many names follow; an empty list writes only
        // 0.
        parcel.writeInt(this.flags.size)
        this.flags.forEach {
            parcel.writeString(it.name)
        }
        // These four are written last, matching the named arguments at the end of the Parcel
        // constructor.
        parcel.writeDouble(avgPace)
        parcel.writeDouble(avgIncline)
        parcel.writeInt(totalReps)
        parcel.writeDouble(totalWeightInKg)
    }

    // Android looks up this CREATOR to rebuild instances from a parcel; newArray returns a
    // null-filled array of the requested size.
    companion object CREATOR : Parcelable.Creator<AppWorkoutData> {
        override fun createFromParcel(parcel: Parcel): AppWorkoutData {
            return AppWorkoutData(parcel)
        }

        override fun newArray(size: Int): Array<AppWorkoutData?> {
            return arrayOfNulls(size)
        }
    }
}
