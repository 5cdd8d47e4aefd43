/*
 * Models parcelable metric messages: an empty singleton with no id or type, plus incline and speed
 * variants that carry a message id and a fixed MetricType.
 */
package com.quamelia.evritix.metrics.model

import android.os.Parcel
import android.os.Parcelable

import com.quamelia.evritix.metrics.MetricType

import kotlinx.parcelize.Parcelize

sealed class MetricMessage(
    open val messageId: Int? = null,
    val metricType: MetricType? = null
) : Parcelable {

    object EmptyMetricMessage : MetricMessage() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one placeholder int, which createFromParcel reads back and discards so the
            // parcel position stays balanced before the singleton is returned.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyMetricMessage> = object : Parcelable.Creator<EmptyMetricMessage> {
            override fun createFromParcel(source: Parcel): EmptyMetricMessage {
                source.readInt()
                return EmptyMetricMessage
            }

            override fun newArray(size: Int): Array<EmptyMetricMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcelize writes only messageId; the INCLINE type is restored through the superclass
     * constructor.
     */
    @Parcelize
    data class InclineMetricMessage(override val messageId: Int) : MetricMessage(
        messageId, MetricType.INCLINE
    ), Parcelable

    @Parcelize
    data class SpeedMetricMessage(override val messageId: Int) : MetricMessage(
        messageId, MetricType.SPEED
    ), Parcelable
}
