/*
 * Carries six workout readings through an Android Parcel: elapsed time, burn rate, power,
 * distance, incline and resistance level. Values are written and read by position, with no flags
 * or null handling. writeToParcel and createFromParcel must therefore keep the same types in the
 * same order.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

data class BrickyardData(
        var elapsedTime: Int,
        var burnRate: Double,
        var power: Double,
        var distance: Double,
        var incline: Long,
        var resistanceLevel: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(elapsedTime)
        parcel.writeDouble(burnRate)
        parcel.writeDouble(power)
        parcel.writeDouble(distance)
        parcel.writeLong(incline)
        parcel.writeLong(resistanceLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrickyardData> {
        override fun createFromParcel(parcel: Parcel): BrickyardData {
            // Reads an Int, three Doubles and two Longs, in the constructor's parameter order.
            return BrickyardData(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<BrickyardData?> {
            return arrayOfNulls(size)
        }
    }
}
