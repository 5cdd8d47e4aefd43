/*
 * Carries the labels, titles, content type and scale bounds for two sliders across Android Parcel
 * boundaries. writeToParcel and CREATOR.createFromParcel must keep the same field order: eight
 * strings first, then each nullable non-string field as an int presence flag (1 or 0), followed by
 * its value only when the flag is 1.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

import com.quamelia.evritix.data.enums.ContentType

data class FeedbackData(
  val topSliderLowText: String?,
  val topSliderMidText: String?,
  val topSliderHighText: String?,
  val bottomSliderLowText: String?,
  val bottomSliderMidText: String?,
  val bottomSliderHighText: String?,
  val topTitle: String?,
  val bottomTitle: String?,
  val contentType:ContentType?,
  val scaleLowValue: Int?,
  val scaleHighValue: Int?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(topSliderLowText)
    parcel.writeString(topSliderMidText)
    parcel.writeString(topSliderHighText)
    parcel.writeString(bottomSliderLowText)
    parcel.writeString(bottomSliderMidText)
    parcel.writeString(bottomSliderHighText)
    parcel.writeString(topTitle)
    parcel.writeString(bottomTitle)
    // The enum is written by its name, so ContentType.valueOf on the reading side throws if that
    // constant no longer exists.
    contentType.let { type ->
      if (type != null) {
        parcel.writeInt(1)
        parcel.writeString(type.name)
      } else {
        parcel.writeInt(0)
      }
    }
    scaleLowValue.let { number ->
      if (number != null) {
        parcel.writeInt(1)
        parcel.writeInt(number)
      } else {
        parcel.writeInt(0)
      }
    }
    scaleHighValue.let { number ->
      if (number != null) {
        parcel.writeInt(1)
        parcel.writeInt(number)
      } else {
        parcel.writeInt(0)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<FeedbackData> {
    /**
     * Reads in exactly the order writeToParcel wrote. Each flag decides whether a value follows;
     * for example, if scaleLowValue was null, its flag 0 yields null and the next int read is
     * scaleHighValue's flag.
     */
    override fun createFromParcel(parcel: Parcel): FeedbackData {
      return FeedbackData(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ContentType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
      )
    }

    /**
     * Required by the Parcelable.Creator contract; the slots start null.
     */
    override fun newArray(size: Int): Array<FeedbackData?> {
      return arrayOfNulls(size)
    }
  }
}
