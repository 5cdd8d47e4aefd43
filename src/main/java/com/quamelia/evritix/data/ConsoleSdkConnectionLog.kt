/*
 * Carries a snapshot of a BLE console connection and the surrounding device conditions between
 * Android components by flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order. Enums travel as their names, booleans as 1 or 0
 * ints, and the nullable productId is preceded by a 0/1 presence flag.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.einstein.MIP2.Constants.BleConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsProductID

data class ConsoleSdkConnectionLog (
    val macAddress: String?,
    val productId: NlsProductID?,
    val bleConnectionState: BleConnectionState,
    val isBluetoothEnabled: Boolean,
    val isWorkoutActive: Boolean,
    val batteryLevel: Int,
    val rssiSignalStrength: Int,
    val isAppBackgrounded: Boolean,
    val isLocationServiceEnabled: Boolean,
    val isEmulatorRunning: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsoleSdkConnectionLog> = object : Parcelable.Creator<ConsoleSdkConnectionLog> {
            override fun createFromParcel(parcel: Parcel): ConsoleSdkConnectionLog {
                // Reads the fields in exactly the order writeToParcel writes them, because
                // reordering either side shifts every later value. valueOf throws
                // IllegalArgumentException when a written name matches no constant.
                return ConsoleSdkConnectionLog(
                    macAddress = parcel.readString(),
                    productId = if (parcel.readInt() == 0) null else NlsProductID.valueOf(parcel.readString()!!),
                    bleConnectionState = BleConnectionState.valueOf(parcel.readString()!!),
                    isBluetoothEnabled = parcel.readInt() != 0,
                    isWorkoutActive = parcel.readInt() != 0,
                    batteryLevel = parcel.readInt(),
                    rssiSignalStrength = parcel.readInt(),
                    isAppBackgrounded = parcel.readInt() != 0,
                    isLocationServiceEnabled = parcel.readInt() != 0,
                    isEmulatorRunning = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ConsoleSdkConnectionLog?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
        // A 0 flag marks a null productId, so the reader skips the name string; any nonzero flag
        // makes the reader expect one.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(productId.name)
        }
        parcel.writeString(bleConnectionState.name)
        parcel.writeInt(if (isBluetoothEnabled) 1 else 0)
        parcel.writeInt(if (isWorkoutActive) 1 else 0)
        parcel.writeInt(batteryLevel)
        parcel.writeInt(rssiSignalStrength)
        parcel.writeInt(if (isAppBackgrounded) 1 else 0)
        parcel.writeInt(if (isLocationServiceEnabled) 1 else 0)
        parcel.writeInt(if (isEmulatorRunning) 1 else 0)
    }
}
