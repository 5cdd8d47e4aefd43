/*
 * Describes one metric slot: its type, whether it is required and enabled, and an optional type it
 * excludes, all written to a Parcel field by field.
 */
package com.quamelia.runsocial

import android.os.Parcel
import android.os.Parcelable

data class Metric(
        val type: MetricType,
        val required : Boolean,
        val enabled : Boolean,
        val excludingType: MetricType? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        // A flag comes before the optional excludingType: 1 followed by its name, or 0 alone when
        // it is null.
        excludingType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Metric> {
        override fun createFromParcel(parcel: Parcel): Metric {
            return Metric(
                    type = MetricType.valueOf(parcel.readString()),
                    required = parcel.readInt() != 0,
                    enabled = parcel.readInt() != 0,
                    excludingType = if(parcel.readInt() == 0) null else MetricType.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<Metric?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metric> = Creator()
    }
}
