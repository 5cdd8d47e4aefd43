/*
 * Wraps a drawable resource id as an ImageData that survives parceling by writing the id as a
 * single int.
 */
package com.quamelia.evritix.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ImageResId(
    @DrawableRes
    val resId: Int
) : ImageData() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resId)
    }

    companion object CREATOR : Parcelable.Creator<ImageResId> {
        /**
         * Reads back the one int that writeToParcel wrote, in the same slot.
         */
        override fun createFromParcel(parcel: Parcel): ImageResId = ImageResId(parcel.readInt())

        override fun newArray(size: Int): Array<ImageResId?> = arrayOfNulls(size)
    }
}
