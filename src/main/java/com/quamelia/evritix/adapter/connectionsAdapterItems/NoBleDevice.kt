/*
 * Supplies a fixed placeholder row for the connections list under the BLE_NO_DEVICE view type: a
 * set icon, the localised "none" text, no state text, and no click, connection or spinner
 * behaviour.
 */
package com.quamelia.evritix.adapter.connectionsAdapterItems

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface

class NoBleDevice : ConnectDeviceInterface {
    override fun getListViewType(): ConnectionsAdapter.ViewType {
        return ConnectionsAdapter.ViewType.BLE_NO_DEVICE
    }

    override fun getIcon(): Int? {
        return R.drawable.ic_ble_nothing_connected
    }

    override fun getDisplayName(context: Context, addDebugInfo: Boolean): String {
        return context.getString(R.string.none)
    }

    /**
     * Null leaves the row without any state or action text.
     */
    override fun getConnectionState(context: Context): String? {
        return null
    }

    override fun isClickable(): Boolean {
        return false
    }

    override fun isConnected(): Boolean {
        return false
    }

    override fun showSpinner(): Boolean {
        return false
    }

}
