/*
 * Parcelable action record carrying ids, an optional version and serve time, a HalActionData
 * payload and two mutable ordering fields. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order. Each nullable Int is preceded by a 0/1 presence flag, so
 * reordering either side throws off every later read.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

open class HalAction (
        val id: String,
        val type: String,
        val version: Int?,
        val serveTime: String?,
        val data: HalActionData,
        // due to boxing null cannot be primitive
        var precedenceOrder: Int? = null,
        var exclusivePriority: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        // Version 7 is written as 1 then 7, and null as a lone 0, so the reader consumes one or
        // two ints.
        if(version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        dest.writeString(serveTime)
        dest.writeParcelable(data, flags)
        if(precedenceOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(precedenceOrder!!)
        }
        dest.writeString(exclusivePriority)
    }

    companion object CREATOR : Parcelable.Creator<HalAction> {
        override fun createFromParcel(parcel: Parcel): HalAction {
            // Named arguments evaluate in written order, matching the write order; id and type
            // throw if read back as null.
            return HalAction(
                    id = parcel.readString()!!,
                    type = parcel.readString()!!,
                    version = if(parcel.readInt() == 0) null else parcel.readInt(),
                    serveTime = parcel.readString(),
                    data = parcel.readParcelable(HalAction::class.java.classLoader)!!,
                    precedenceOrder = if(parcel.readInt() == 0) null else parcel.readInt(),
                    exclusivePriority = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HalAction?> {
            return arrayOfNulls(size)
        }
    }
}
