/*
 * Holds one video's metadata as a Realm-stored object that Gson can fill and that can be passed
 * through an Android Parcel. The SerializedName annotations map singular JSON keys such as "brand"
 * onto the plural list fields. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, so any field added or moved needs a matching change in both.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that Realm
 * needs to build instances.
 */
open class VideoMetadata(
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var tags: RealmList<String> = RealmList(),
    var extension: String = "",
    var dateTime: Date = Date(),
    var length: Int = 0,
    @SerializedName("badgeType") var badgeTypes: RealmList<String> = RealmList(),
    @SerializedName("brand") var brands: RealmList<String> = RealmList(),
    @SerializedName("hardwareType") var hardwareTypes: RealmList<String> = RealmList(),
    @SerializedName("model") var models: RealmList<String> = RealmList(),
    var thumbnails: RealmList<VideoThumbnail> = RealmList(),
    var subscriptionType: String = "",
    var contentType: String = "",
    var order: Int = 0,
    @SerializedName("environment") var environments: RealmList<String> = RealmList(),
    var modifiedDateTime: Date = Date(),
    var createdDateTime: Date = Date(),
    var active: Boolean = false,
    var workout: String? = null,
    var activeVersion: Int = 0,
    var transcoded: Boolean = false,
    var trainerName: String = "",
    var genericCardData: VideoGenericCardData? = null
) : RealmObject(), Parcelable {

    /**
     * The order of these writes defines the parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        // writeValue stores a type tag before the list, so readValue can return it as a List,
        // which is then copied into a new RealmList.
        out.writeValue(tags)
        out.writeString(extension)
        // Dates go through Java serialization and are cast back to Date on read.
        out.writeSerializable(dateTime)
        out.writeInt(length)
        out.writeValue(badgeTypes)
        out.writeValue(brands)
        out.writeValue(hardwareTypes)
        out.writeValue(models)
        out.writeValue(thumbnails)
        out.writeString(subscriptionType)
        out.writeString(contentType)
        out.writeInt(order)
        out.writeValue(environments)
        out.writeSerializable(modifiedDateTime)
        out.writeSerializable(createdDateTime)
        // Booleans are stored as 1 or 0, and any non-zero int reads back as true.
        out.writeInt(if (active) 1 else 0)
        // workout may be null and is read back without a non-null assertion, unlike the other
        // strings, where a null would throw on read.
        out.writeString(workout)
        out.writeInt(activeVersion)
        out.writeInt(if (transcoded) 1 else 0)
        out.writeString(trainerName)
        // A null genericCardData is written as a null marker, and readParcelable then returns
        // null.
        out.writeParcelable(genericCardData, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Each argument reads the next value in write order, for example the first three readString
     * calls fill id, name and description.
     */
    class Creator : Parcelable.Creator<VideoMetadata> {
        /**
         * readValue returns Any?, so the casts to List<String> and List<VideoThumbnail> cannot be
         * checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VideoMetadata = VideoMetadata(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            RealmList<String>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<String>) },
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            RealmList<String>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<String>) },
            RealmList<String>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<String>) },
            RealmList<String>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<String>) },
            RealmList<String>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<String>) },
            RealmList<VideoThumbnail>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<VideoThumbnail>) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            RealmList<String>().apply { addAll(parcel.readValue(VideoMetadata::class.java.classLoader) as List<String>) },
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readParcelable(VideoMetadata::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<VideoMetadata?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMetadata> = Creator()
    }
}
