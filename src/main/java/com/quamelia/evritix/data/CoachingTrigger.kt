/*
 * Describes a coaching trigger by metric, threshold and value, and makes it Parcelable by writing
 * and reading its fields in one fixed order.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

import com.quamelia.evritix.data.enums.TriggerMetric
import com.quamelia.evritix.data.enums.TriggerThreshold

open class CoachingTrigger(
    var id: String = "",
    var metric: TriggerMetric?,
    var threshold: TriggerThreshold,
    var value: Int = 0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a 0 flag means no metric name
     * follows, and an unknown enum name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        metric = if (parcel.readInt() == 0) null
        else TriggerMetric.valueOf(parcel.readString()!!),
        threshold = TriggerThreshold.valueOf(parcel.readString()!!),
        value = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The 0/1 flag lets a null metric survive the round trip, so it must stay ahead of the
        // metric name.
        if (metric == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(metric!!.name)
        }
        parcel.writeString(threshold.name)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoachingTrigger> {
        override fun createFromParcel(parcel: Parcel): CoachingTrigger {
            return CoachingTrigger(parcel)
        }

        override fun newArray(size: Int): Array<CoachingTrigger?> {
            return arrayOfNulls(size)
        }
    }

}
