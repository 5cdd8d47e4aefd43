/*
 * Holds an optional body region, body part, muscle group, free-text muscle group name and
 * engagement type, and carries them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each enum is written as a 0/1
 * presence flag followed by its constant name, while the name string is written directly.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

data class BodyEngagement(
        var bodyRegion: BodyRegion? = null,
        var bodyPart: BodyPart? = null,
        var muscleGroup: MuscleGroup? = null,
        var muscleGroupName: String? = null,
        var muscleGroupEngagementType: MuscleGroupEngagementType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null enum writes only the 0 flag and no string, so the reader must check the flag
        // before reading a string.
        if (bodyRegion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name, so valueOf on read throws if no constant has that name.
            parcel.writeString(bodyRegion!!.name)
        }
        if (bodyPart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(bodyPart!!.name)
        }
        if (muscleGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(muscleGroup!!.name)
        }
        // Has no flag, because writeString accepts null and readString returns it.
        parcel.writeString(muscleGroupName)
        if (muscleGroupEngagementType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(muscleGroupEngagementType!!.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BodyEngagement> {
        override fun createFromParcel(parcel: Parcel): BodyEngagement {
            // Each enum is preceded by a presence flag (0 = null)
            return BodyEngagement(
                    if (parcel.readInt() == 0) null else BodyRegion.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else BodyPart.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else MuscleGroup.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MuscleGroupEngagementType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BodyEngagement?> {
            return arrayOfNulls(size)
        }
    }
}
