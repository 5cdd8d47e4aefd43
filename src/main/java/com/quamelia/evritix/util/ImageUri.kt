/*
 * Wraps a content Uri as an ImageData that survives parceling by nesting the Uri as its own
 * Parcelable.
 */
package com.quamelia.evritix.util

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageUri(
    val uri: Uri
) : ImageData() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
    }
    companion object CREATOR : Parcelable.Creator<ImageUri> {
        /**
         * The class loader lets readParcelable rebuild the Uri, and the !! throws if that slot
         * holds null.
         */
        override fun createFromParcel(parcel: Parcel): ImageUri = ImageUri(parcel.readParcelable<Uri>(ImageUri::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<ImageUri?> = arrayOfNulls(size)
    }
}
