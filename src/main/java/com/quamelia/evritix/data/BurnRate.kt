/*
 * Holds one burn rate sample with the elapsed time it was taken at. It travels between Android
 * components as a Parcelable through the hand-written writeToParcel and CREATOR pair.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

class BurnRate(
    var elapsedTime: Int,
    var burnRate: Double
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel: the elapsedTime int first, then the burn rate double.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(elapsedTime)
        writeDouble(burnRate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BurnRate> = object : Parcelable.Creator<BurnRate> {
            override fun createFromParcel(source: Parcel): BurnRate =
                BurnRate(source.readInt(), source.readDouble())
            override fun newArray(size: Int): Array<BurnRate?> = arrayOfNulls(size)
        }
    }
}
