/*
 * ETWRoute is a Realm-stored route record that can also be passed between Android components as a
 * Parcelable and can render itself as a JSON-style string describing its video. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel must read them back in exactly
 * that order. Each nullable Long goes out as an int flag followed by the value only when present.
 * toString gives the full-resolution payload, while toLowResString prefers the low-resolution URL
 * and motion height and falls back to the full-resolution ones.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * displayOrder defaults to Integer.MAX_VALUE, so a route with no order set compares greater than
 * any route that has one.
 */
@RealmClass
open class ETWRoute(
        @PrimaryKey
        var id: String? = null,
        var etwRouteId: String? = null,
        var name: String? = null,
        var description: String? = null,
        var distance: String? = null,
        var videoUrl: String? = null,
        var metaDataUrl: String? = null,
        var motionFlowHeight: Long? = null,
        var subscriptionType: String? = null,
        var portraitThumbnailUrl: String? = null,
        var viIntegration: String? = null,
        var displayOrder: Int = Integer.MAX_VALUE,
        var favoriteStatus: String? = null,
        var lowResVideoUrl: String? = null,
        var lowResMotionFlowHeight: Long? = null,
        var lowResMetaDataUrl: String? = null,
        var region: String? = null,
        var subRegion: String? = null
) : RealmObject(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ETWRoute> = Creator()
    }

    class Creator : Parcelable.Creator<ETWRoute> {
        override fun createFromParcel(parcel: Parcel): ETWRoute {
            // These arguments follow the exact order of writeToParcel. A flag int of 0 means the
            // Long is null and nothing follows it; any other flag means a Long follows. Reordering
            // either side shifts every later field.
            return ETWRoute(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ETWRoute?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Calling toString on a null URL gives the text "null", so every route without a thumbnail
     * shares the same cache key.
     */
    val portraitThumbnailCacheKey: String
        get() = portraitThumbnailUrl.toString()

    /**
     * Only name and description go through jsonEscape; the other values are inserted as they are.
     * A null motionFlowHeight appears as the quoted text "null".
     */
    override fun toString(): String {
        return "{\"version\":\"\",\"name\":\"${jsonEscape(name)}\",\"description\":\"${jsonEscape(description)}" +
                "\",\"url\":\"$videoUrl\",\"motionFlow\":\"$motionFlowHeight\",\"startTime\":\"\"}"
    }

    /**
     * The two fallbacks work separately. For example, lowResVideoUrl "" with
     * lowResMotionFlowHeight 720 uses videoUrl together with 720.
     */
    fun toLowResString(): String {
        val url = if (lowResVideoUrl.isNullOrEmpty()) videoUrl else lowResVideoUrl
        val motionHeight = lowResMotionFlowHeight ?: motionFlowHeight
        return "{\"version\":\"\",\"name\":\"${jsonEscape(name)}\",\"description\":\"${jsonEscape(description)}\"," +
                "\"url\":\"$url\",\"motionFlow\":\"$motionHeight\",\"startTime\":\"\"}"
    }

    /**
     * A null value is escaped as the four-character text null.
     */
    private fun jsonEscape(value: Any?): String {
        val sb = StringBuilder()
        for (c in value.toString()) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append("\\u%04x".format(c.toInt()))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    val isFavorited: Boolean
        get() = favoriteStatus == JrnyContentData.FavoriteStatus.FAVORITED.apiString

    /**
     * Returns the localized default region name when region is null or empty.
     */
    fun region(context: Context): String {
        return if (region.isNullOrEmpty()) context.getString(R.string.explore_the_world_region_new) else region!!
    }

    /**
     * Any value other than the exact string "FREE", including null, counts as locked.
     */
    val isLocked: Boolean
        get() = subscriptionType != "FREE"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used. The write order defines the parcel layout that
     * createFromParcel depends on.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(etwRouteId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(distance)
        parcel.writeString(videoUrl)
        parcel.writeString(metaDataUrl)
        // Writes a presence flag of 0 for null, or 1 followed by the Long, so the reader knows
        // whether to read a value.
        motionFlowHeight.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(subscriptionType)
        parcel.writeString(portraitThumbnailUrl)
        parcel.writeString(viIntegration)
        parcel.writeInt(displayOrder)
        parcel.writeString(favoriteStatus)
        parcel.writeString(lowResVideoUrl)
        lowResMotionFlowHeight.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(lowResMetaDataUrl)
        parcel.writeString(region)
        parcel.writeString(subRegion)
    }

}
