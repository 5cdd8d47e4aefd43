/*
 * Wraps an optional Bluetooth device as a headphones row for the connections list, deriving its
 * icon, label, spinner and action text from the mutable connectionState. The name and address are
 * read from the device once, when the object is built, while connectionState and bond are set
 * afterwards by callers. Only the wrapped device is written to a parcel, so a copy rebuilt through
 * CREATOR starts as NOT_CONNECTED with no bond.
 */
package com.quamelia.evritix.adapter.connectionsAdapterItems

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface

data class BleHeadphonesDevice(private val device: BluetoothDevice? = null) : ConnectDeviceInterface,
        Parcelable {
    /**
     * Captured at construction, so later name changes on the device are not seen here, and a null
     * device gives null.
     */
    val deviceName: String? = device?.name
    val address: String? = device?.address
    override fun showAnimation(): Boolean {
        return connectionState == BleDeviceConnectionState.CONNECTING
    }
    override fun getListViewType(): ConnectionsAdapter.ViewType {
        return ConnectionsAdapter.ViewType.HEADPHONES_DEVICE
    }

    override fun getIcon(): Int? {
        return if (connectionState == BleDeviceConnectionState.CONNECTED)
            R.drawable.ic_icon_headphone_connected
        else
            R.drawable.ic_icon_headphone_not_connected
    }

    override fun getDisplayName(context: Context, addDebugInfo: Boolean): String {
        return deviceName ?: context.getString(R.string.unknown_name)
    }
    override fun getConnectionState(context: Context): String? {
        return when (connectionState) {
            // The text names the action a tap offers, so a connected device shows the disconnect
            // label; CONNECTING falls through to null.
            BleDeviceConnectionState.CONNECTED -> context.getString(R.string.right_drawer_disconnect)
            BleDeviceConnectionState.NOT_CONNECTED -> context.getString(R.string.right_drawer_connect)
            BleDeviceConnectionState.ERROR -> "!"
            BleDeviceConnectionState.PREV_PAIRED -> context.getString(R.string.right_drawer_prev_paired)
            else -> null
        }
    }

    override fun showSpinner(): Boolean {
        return connectionState == BleDeviceConnectionState.CONNECTING
    }
    override fun isConnected(): Boolean {
        return connectionState == BleDeviceConnectionState.CONNECTED
    }

    override fun isClickable(): Boolean {
        return true
    }

    /**
     * Declared in the class body rather than in the constructor, so it is left out of the data
     * class equals, hashCode and copy.
     */
    var connectionState = BleDeviceConnectionState.NOT_CONNECTED
    var bond: HeadphonesBond? = null


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(device, flags)
    }

    class Creator : Parcelable.Creator<BleHeadphonesDevice> {
        override fun createFromParcel(source: Parcel): BleHeadphonesDevice = BleHeadphonesDevice(source.readParcelable(BleHeadphonesDevice::class.java.classLoader))
        override fun newArray(size: Int): Array<BleHeadphonesDevice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleHeadphonesDevice> = Creator()
    }

    class HeadphonesBond(val prevState: Int, val currentState: Int)
}
