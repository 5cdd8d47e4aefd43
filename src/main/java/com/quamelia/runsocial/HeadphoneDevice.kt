/*
 * Carries one headphone's id, name and connection state, which Gson can serialize and Android can
 * pass between components as a Parcelable.
 */
package com.quamelia.runsocial

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeadphoneDevice(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("state") val state: HeadphoneConnectionState
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The state is written as its enum name, not as its ordinal or its Gson digit.
        parcel.writeString(state.name)
    }

    class Creator : Parcelable.Creator<HeadphoneDevice> {
        override fun createFromParcel(parcel: Parcel): HeadphoneDevice {
            // Reads the fields in the order writeToParcel wrote them, and valueOf throws if the
            // stored name matches no constant.
            return HeadphoneDevice(parcel.readString(), parcel.readString(), HeadphoneConnectionState.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<HeadphoneDevice?> {
            return Array(size) { null }
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which the Parcelable framework requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HeadphoneDevice> = Creator()
    }
}
