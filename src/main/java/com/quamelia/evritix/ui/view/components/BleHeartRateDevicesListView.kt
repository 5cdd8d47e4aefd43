/*
 * Shows device entries in a RecyclerView and passes BLE connect and disconnect taps on to an
 * outside listener. Reading the list in init triggers the lazy binding, which inflates the layout
 * into this LinearLayout. The adapter is built eagerly with the USB build flag and gets a
 * forwarding click listener. Callers push device lists through updateDevicesList and set
 * connectListener to receive taps.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.adapter.ConnectionsClickListener
import com.quamelia.evritix.adapter.ConnectionsClickListenerAdapter
import com.quamelia.evritix.databinding.ViewBluetoothConnectionsBinding
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.isUsbConnectionTypeBuild
import kotlin.LazyThreadSafetyMode

class BleHeartRateDevicesListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    attrsRes: Int = 0,
    styleRes: Int = 0
) : LinearLayout(context, attributeSet, attrsRes, styleRes) {


    /**
     * NONE skips synchronization, so the first access must not race across threads; attachToRoot
     * true adds the inflated views to this layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBluetoothConnectionsBinding.inflate(getInflater(this), this, true)
    }

    private val connectionsList: RecyclerView by lazy { binding.devicesList }

    private val adapter: ConnectionsAdapter = ConnectionsAdapter(context, isUsbConnectionTypeBuild())

    init {
        orientation = VERTICAL

        connectionsList.adapter = adapter
        // The forwarder reads connectListener on each click, so setting it after construction
        // still takes effect.
        adapter.setClickListener(createConnectionListener())

    }

    /**
     * Declared after init, so its null initializer runs after the adapter is wired; while null,
     * taps are dropped.
     */
    var connectListener: ConnectionsClickListener? = null

    fun updateDevicesList(devices: List<ConnectDeviceInterface>) {
        adapter.updateList(devices)
    }

    private fun createConnectionListener() = object : ConnectionsClickListenerAdapter() {

        override fun onBleDeviceClick(bleHeartRateDevice: BleHeartRateDevice) {
            connectListener?.onBleDeviceClick(bleHeartRateDevice)
        }

        override fun onBleDisconnectClick(bleHeartRateDevice: BleHeartRateDevice) {
            connectListener?.onBleDisconnectClick(bleHeartRateDevice)
        }
    }
}
