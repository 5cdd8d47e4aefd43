/*
 * Pairs an elapsed time with a power reading so both can pass through an Android Parcel.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

class Power(
    var elapsedTime: Int,
    var power: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(elapsedTime)
        writeDouble(power)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Power> = object : Parcelable.Creator<Power> {
            override fun createFromParcel(source: Parcel): Power =
                Power(source.readInt(), source.readDouble())
            override fun newArray(size: Int): Array<Power?> = arrayOfNulls(size)
        }
    }
}
