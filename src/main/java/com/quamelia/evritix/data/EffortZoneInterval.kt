/*
 * EffortZoneInterval is a Parcelable value holding one interval of an effort-zone workout: its
 * index, its duration in seconds and five optional measurements. writeToParcel always writes the
 * two ints first. It then writes each optional Float as a presence int, followed by the float only
 * when one is present. Creator.createFromParcel reads the same sequence back, so the order of the
 * nullable fields must stay the same on both sides.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

data class EffortZoneInterval(
        var interval: Int = 0,
        var timeInSeconds: Int = 0,
        var effort: Float? = null,
        var resistance: Float? = null,
        var incline: Float? = null,
        var calorie: Float? = null,
        var distanceInMiles: Float? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffortZoneInterval> = Creator()
    }

    class Creator : Parcelable.Creator<EffortZoneInterval> {
        /**
         * Each nullable field reads its flag first. For example, effort null and resistance 3.5
         * arrive as the int 0, then the int 1 followed by the float 3.5.
         */
        override fun createFromParcel(parcel: Parcel): EffortZoneInterval {
            return EffortZoneInterval(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat())
        }

        override fun newArray(size: Int): Array<EffortZoneInterval?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is interval, then timeInSeconds, then flag-and-value pairs for effort,
     * resistance, incline, calorie and distanceInMiles, in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(interval)
        parcel.writeInt(timeInSeconds)

        // A flag of 0 with no float marks null, and a 1 is followed by the value. Omitting the
        // flag would make the reader take the next field's bytes as this one.
        effort.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }

        resistance.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }

        incline.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }

        calorie.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }

        distanceInMiles.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
    }
}
