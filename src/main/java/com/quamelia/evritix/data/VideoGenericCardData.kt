/*
 * Realm-stored card text that can also travel between Android components as a Parcelable.
 * writeToParcel writes the three strings in a fixed order, and Creator reads them back in that
 * same order, so a new field must be added at the same position in both.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject

/**
 * Open, with defaults on every parameter, because Realm needs to subclass it and build it without
 * arguments.
 */
open class VideoGenericCardData(
    var shortDescription: String? = null,
    var alertTitle: String? = null,
    var alertMessage: String? = null
) : RealmObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortDescription)
        out.writeString(alertTitle)
        out.writeString(alertMessage)
    }

    class Creator : Parcelable.Creator<VideoGenericCardData> {
        override fun createFromParcel(parcel: Parcel): VideoGenericCardData {
            return VideoGenericCardData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoGenericCardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoGenericCardData> = Creator()
    }
}
