/*
 * Holds what is known about one console, whether it came from a scan or a connection, and decides
 * whether it should still be offered and whether a connection can start. It moves between Android
 * components as a Parcelable. isValid combines the scan age, product support and connectable
 * state, while writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.ConnectivitySource
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import java.util.Calendar
import java.util.Date

/**
 * The default for capabilities is computed once from the productId passed to the constructor.
 * Because it is a val, changing productId later does not update it.
 */
data class ConsoleData(
    var modality: MipModality,
    var productId: ProductId = ProductId.UNKNOWN,
    var productName: String = "",
    var fullProductName: String ="",
    var manufacturerId: ManufacturerId = ManufacturerId.UNKNOWN,
    var scanReceivedTime: Date? = null,
    var rssiStrength: Int = 0,
    var macAddress: String = "",
    var connectableState: ConnectableState = ConnectableState.UNKNOWN,
    var apiVersion: String? = "",
    var consoleVersion: String? = "",
    var state: String = "",
    var connectionDate: Date? = null,
    var adName: String = "",
    var isAttemptingConnection: Boolean = false,
    var batteryLevel: Int? = null,
    var connectivitySource: ConnectivitySource = ConnectivitySource.UNKNOWN,
    val capabilities: ConsoleCapabilities = ConsoleCapabilities.defaultByProductId(productId),
) : Parcelable {

    /**
     * A scan result is valid if it has been received within the previous 10 seconds or
     * if the scan result is a connection update for a currently connected machine.
     */

    fun isValid(): Boolean {

        // Calendar starts at the current time. A null scanReceivedTime leaves it there, but the
        // null check below marks that case as expired anyway.
        val scanTimeInMilliSec = Calendar.getInstance()
        scanReceivedTime?.let { scanTimeInMilliSec.time = it }
        // For example, a scan received 12,000 ms ago is older than the 10,000 ms window, so it
        // counts as expired, while one received 4,000 ms ago does not.
        val isScanTimeExpired =
            scanReceivedTime == null ||
                scanTimeInMilliSec.timeInMillis < (System.currentTimeMillis() - timeOffsetInMilliSec)

        // A connected console stays valid whatever its scan age, product support or connectable
        // state.
        return if (connectionDate != null) {
            true
        } else {
            !isScanTimeExpired &&
                    productId.isSupported &&
                    connectableState != ConnectableState.NLS_CON_BOOTING
        }
    }


    /**
     * Returns false while an attempt is in progress, even when the state is NLS_CON_READY.
     */
    fun canConnectMachine(): Boolean {
        return connectableState == ConnectableState.NLS_CON_READY && !isAttemptingConnection
    }


    fun isConnected(): Boolean {
        return connectionDate != null
    }

    /**
     * The when covers every ConnectivitySource value, so adding a new value requires a new branch
     * here.
     */
    fun getConnectivitySourcePrefix(context: Context): String = when(connectivitySource) {
        ConnectivitySource.UNKNOWN -> ""
        ConnectivitySource.CON_SDK -> context.getString(R.string.consdk_prefix)
        ConnectivitySource.FM_SDK -> context.getString(R.string.fmsdk_prefix)
    }

    companion object {
        /**
         * This is the 10,000 ms age limit used by isValid.
         */
        const val timeOffsetInMilliSec = (1000 * 10)

        @JvmField
        val CREATOR: Parcelable.Creator<ConsoleData> = Creator()
    }

    class Creator : Parcelable.Creator<ConsoleData> {
        override fun createFromParcel(parcel: Parcel): ConsoleData {
            // Fields are read in the same order writeToParcel writes them. valueOf throws on an
            // unknown enum name, and !! throws if a required string was written as null.
            // batteryLevel reads a marker first, then a value only when the marker is nonzero.
            return ConsoleData(
                modality      = MipModality.valueOf(parcel.readString()!!),
                productId     = ProductId.valueOf(parcel.readString()!!),
                productName   = parcel.readString()!!,
                fullProductName = parcel.readString()!!,
                manufacturerId = ManufacturerId.valueOf(parcel.readString()!!),
                scanReceivedTime = parcel.readSerializable() as Date?,
                rssiStrength = parcel.readInt(),
                macAddress = parcel.readString()!!,
                connectableState = ConnectableState.valueOf(parcel.readString()!!),
                apiVersion = parcel.readString(),
                consoleVersion = parcel.readString(),
                state = parcel.readString()!!,
                connectionDate = parcel.readSerializable() as Date?,
                adName = parcel.readString()!!,
                isAttemptingConnection = parcel.readInt()!=0,
                batteryLevel = parcel.run { if (readInt() == 0) null else readInt() },
                connectivitySource =  ConnectivitySource.valueOf(parcel.readString()!!),
                capabilities = ConsoleCapabilities.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConsoleData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modality.name)
        parcel.writeString(productId.name)
        parcel.writeString(productName)
        parcel.writeString(fullProductName)
        parcel.writeString(manufacturerId.name)
        parcel.writeSerializable(scanReceivedTime)
        parcel.writeInt(rssiStrength)
        parcel.writeString(macAddress)
        parcel.writeString(connectableState.name)
        parcel.writeString(apiVersion)
        parcel.writeString(consoleVersion)
        parcel.writeString(state)
        parcel.writeSerializable(connectionDate)
        parcel.writeString(adName)
        parcel.writeInt((if (isAttemptingConnection) 1 else 0))
        // A present battery level is written as a 1 marker followed by the value, an absent one as 0
        parcel.writeInt(batteryLevel?.run {
            // The marker is written inside run, so it lands before the outer writeInt writes the
            // value. For example, 57 gives 1 then 57, and null gives only 0.
            parcel.writeInt(1)
            this
        } ?: 0)
        parcel.writeString(connectivitySource.name)
        // Capabilities come last, matching ConsoleCapabilities.CREATOR being read last.
        capabilities.writeToParcel(parcel, flags)
    }

}
