/*
 * Realm-stored video record that can also travel through Android Parcels. The fields are written
 * and read back in one fixed order, and the metadata is nested as its own Parcelable.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class EinsteinVideo(
    url: String = "",
    metaData: VideoMetadata? = null,
    favoriteStatus: String? = null,
    completionStatus: String? = null
) : RealmObject(), Parcelable {

    var url: String = url

    var metaData: VideoMetadata? = metaData

    var favoriteStatus: String? = favoriteStatus

    var completionStatus: String? = completionStatus

    /**
     * The order url, metaData, favoriteStatus, completionStatus must match the reads in
     * createFromParcel, or fields would shift into the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags:Int) {
        out.writeString(url)
        out.writeParcelable(metaData, flags)
        out.writeString(favoriteStatus)
        out.writeString(completionStatus)
    }

    override fun describeContents() : Int { return 0 }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<EinsteinVideo> = object : Parcelable.Creator<EinsteinVideo> {
            override fun createFromParcel(parcel: Parcel) : EinsteinVideo {
                return EinsteinVideo(
                    parcel.readString()!!,
                    parcel.readParcelable(EinsteinVideo::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int) : Array<EinsteinVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
