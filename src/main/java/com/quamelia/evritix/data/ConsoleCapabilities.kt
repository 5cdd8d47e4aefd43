package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.enums.ProductId

/**
 * Represents a specific set of capabilities that may be unique
 * from console to console.
 */
data class ConsoleCapabilities(

    /**
     * Indicates if the Jrny controller can send start/stop.
     */
    val canJrnyControlStartStop: Boolean,

    /**
     * Determines if the console can control the
     * Jrny controller's start/stop workout button.
     */
    val canConsoleControlStartStop: Boolean,

    /**
     * Indicates if other connections are disabled while this
     * console is connected.
     */
    val disablesOtherConnections: Boolean,

    /**
     * Some consoles (SBCs) do not support external links. This
     * determines if a console is allowed to display external links.
     */
    val supportsExternalLinks: Boolean,

    /**
     * Determines if all workout modalities are shown.
     */
    val showAllModalities: Boolean,

    /**
     * Determines if selecting weights is disabled.
     */
    val disablesWeightsModality: Boolean,

    /**
     * Indicates the console doesn't support in-app / on device camera
     * recordings.
     */
    val noOnDeviceCamera: Boolean,

    /**
     * Indicates if the console uses the Matrix update type.
     */
    val usesMatrixUpdateType: Boolean,

) : Parcelable {

    /**
     * Each flag is written as one int, 1 or 0, in constructor order. createFromParcel reads them
     * back by position, so adding, removing or reordering a field here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canJrnyControlStartStop) 1 else 0)
        parcel.writeInt(if (canConsoleControlStartStop) 1 else 0)
        parcel.writeInt(if (disablesOtherConnections) 1 else 0)
        parcel.writeInt(if (supportsExternalLinks) 1 else 0)
        parcel.writeInt(if (showAllModalities) 1 else 0)
        parcel.writeInt(if (disablesWeightsModality) 1 else 0)
        parcel.writeInt(if (noOnDeviceCamera) 1 else 0)
        parcel.writeInt(if (usesMatrixUpdateType) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConsoleCapabilities> {
        override fun createFromParcel(parcel: Parcel): ConsoleCapabilities {
            // Arguments are positional and must follow the write order in writeToParcel. Any
            // nonzero int reads as true.
            return ConsoleCapabilities(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ConsoleCapabilities?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsoleCapabilities> = Creator()

        /**
         * Only the start/stop flags can be overridden. The rest follow from productId alone.
         * canSoftwareControlStartStop fills canJrnyControlStartStop.
         */
        fun defaultByProductId(
            productId: ProductId,
            canSoftwareControlStartStop: Boolean = productId.canJrnyControlStartStop(),
            canConsoleControlStartStop: Boolean = productId.canConsoleControlStartStop(),
        ): ConsoleCapabilities {
            // An SBC product gets no external links, no full modality list, weights disabled and
            // no on-device camera. Only MATRIX_GENERIC_SOCKET_TREADMILL disables other connections
            // and uses the Matrix update type.
            return ConsoleCapabilities(
                canJrnyControlStartStop = canSoftwareControlStartStop,
                canConsoleControlStartStop = canConsoleControlStartStop,
                disablesOtherConnections = productId == ProductId.MATRIX_GENERIC_SOCKET_TREADMILL,
                supportsExternalLinks = !productId.isSbc,
                showAllModalities = !productId.isSbc,
                disablesWeightsModality = productId.isSbc,
                noOnDeviceCamera = productId.isSbc,
                usesMatrixUpdateType = productId == ProductId.MATRIX_GENERIC_SOCKET_TREADMILL
            )
        }
    }
}
