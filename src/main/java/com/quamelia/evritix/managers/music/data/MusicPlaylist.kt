/*
 * Carries a playlist's id, name and optional icon through Android Parcels, where writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package com.quamelia.evritix.managers.music.data

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.util.ImageData

/**
 * Specific playlist [MusicSource].
 *
 * @property iconUri Image for the playlist
 *
 */
data class MusicPlaylist(
    override val id: String,
    override val name: String,
    override val iconUri: ImageData?
) : MusicSource(id) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * isActive and isPlaying are not written, so a copy read back from a parcel has both set to
     * false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeParcelable(iconUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<MusicPlaylist> {
        override fun createFromParcel(parcel: Parcel): MusicPlaylist {
            // Reads id, name, then icon in write order; a null id or name makes the !! throw.
            return MusicPlaylist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(MusicPlaylist::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MusicPlaylist?> {
            return arrayOfNulls(size)
        }
    }
}
