/*
 * Holds a video thumbnail record that Realm can persist and Android can pass as a Parcelable.
 */
package com.quamelia.evritix.data

import android.os.Parcelable
import io.realm.RealmObject
import kotlinx.parcelize.Parcelize

/**
 * Video thumbnail information.
 */
@Parcelize
open class VideoThumbnail (
    var id: String = "",
    var name: String = "",
    var extension: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var activeVersion: Int = 0,
    var url: String = ""
) : RealmObject(), Parcelable {

    /**
     * For url "x" and activeVersion 2 this yields "x-2", so a new active version gives a new key.
     */
    val cacheKey: String
        get() = "$url-$activeVersion"
}
