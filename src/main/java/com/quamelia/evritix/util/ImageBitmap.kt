/*
 * Wraps a Bitmap as an ImageData that can cross a Parcel; only the bitmap is written and read
 * back.
 */
package com.quamelia.evritix.util

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ImageBitmap(val bitmap: Bitmap) : ImageData() {
    companion object CREATOR : Parcelable.Creator<ImageBitmap> {
        override fun createFromParcel(parcel: Parcel): ImageBitmap {
            val retrievedBitmap = parcel.readParcelable<Bitmap>(ImageBitmap::class.java.classLoader)
            // A null bitmap in the parcel throws here rather than building an empty wrapper.
            return ImageBitmap(retrievedBitmap!!)
        }

        override fun newArray(size: Int): Array<ImageBitmap?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bitmap, flags)
    }
}
