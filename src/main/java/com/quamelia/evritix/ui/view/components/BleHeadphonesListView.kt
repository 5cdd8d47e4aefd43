/*
 * Vertical list of connectable devices that wraps a RecyclerView and a ConnectionsAdapter. Callers
 * push the current devices through updateDevices. They set connectListener to receive connect,
 * disconnect and forget clicks on BLE headphones. These clicks are relayed when they happen, so
 * the listener may be assigned after construction, and clicks are ignored while none is set.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.adapter.ConnectionsClickListener
import com.quamelia.evritix.adapter.ConnectionsClickListenerAdapter
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.databinding.ViewBluetoothConnectionsBinding
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.util.isUsbConnectionTypeBuild
import com.quamelia.evritix.util.binding.getInflater

import kotlin.LazyThreadSafetyMode

class BleHeadphonesListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    attrsRes: Int = 0,
    styleRes: Int = 0,
) : LinearLayout(context, attributeSet, attrsRes, styleRes) {
    var connectListener: ConnectionsClickListener? = null

    /**
     * Inflated and attached to this layout on first access, which happens in init through
     * connectionsList; NONE skips synchronization, so the first access must happen on a single
     * thread.
     */
    val binding: ViewBluetoothConnectionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBluetoothConnectionsBinding.inflate(getInflater(), this, true)
    }

    private val connectionsList: RecyclerView by lazy {
            binding.devicesList
    }

    /**
     * Ready before the init block uses it, because property initializers and init blocks run in
     * declaration order; the USB build check is evaluated once here for the view's lifetime.
     */
    private val adapter = ConnectionsAdapter(context, isUsbConnectionTypeBuild())

    init {
        orientation = VERTICAL
        connectionsList.adapter = adapter
        adapter.setClickListener(createConnectionListener())
    }

    fun updateDevices(devices: List<ConnectDeviceInterface>) {
        adapter.updateList(devices)
    }

    /**
     * Overrides only the three BLE headphone callbacks; all other events keep
     * ConnectionsClickListenerAdapter's own handling.
     */
    private fun createConnectionListener() = object : ConnectionsClickListenerAdapter() {
        override fun onBleHeadphonesConnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {
            connectListener?.onBleHeadphonesConnectClick(bleHeadphonesDevice)
        }

        override fun onBleHeadphonesDisconnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {
            connectListener?.onBleHeadphonesDisconnectClick(bleHeadphonesDevice)
        }

        override fun onBleHeadphoneForgetClick(bleHeadphonesDevice: BleHeadphonesDevice) {
            connectListener?.onBleHeadphoneForgetClick(bleHeadphonesDevice)
        }
    }
}
