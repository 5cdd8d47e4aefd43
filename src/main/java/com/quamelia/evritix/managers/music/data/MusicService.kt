/*
 * Carries a music service's type, name and optional icon through Android Parcels, and passes the
 * name up to MusicSource as the id.
 */
package com.quamelia.evritix.managers.music.data

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.util.ImageData

data class MusicService(
    val serviceType: MusicServiceType, // The type of the service
    override val name: String, // The name of the service
    override val iconUri: ImageData? // The icon of the service, optional
) : MusicSource(name) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by its constant name, so renaming a MusicServiceType constant stops
        // parcels written before the rename from being read back.
        dest.writeString(serviceType.name)
        dest.writeString(name)
        dest.writeParcelable(iconUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<MusicService> {
        override fun createFromParcel(parcel: Parcel): MusicService {
            // Fields are read in write order; an unknown type name makes valueOf throw.
            return MusicService(
                MusicServiceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readParcelable(MusicService::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MusicService?> {
            return arrayOfNulls(size)
        }
    }
}
