/*
 * Turns a status message into a row of the connections list that cannot be clicked, shown under
 * the MACHINE_STATE_MSG view type with the message itself as its display name.
 */
package com.quamelia.evritix.adapter.connectionsAdapterItems

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface

class MachineStateListItem(private val msg: String, private val isError: Boolean) : ConnectDeviceInterface {
    override fun getListViewType(): ConnectionsAdapter.ViewType {
        return ConnectionsAdapter.ViewType.MACHINE_STATE_MSG
    }

    override fun getIcon(): Int? {
        // Error messages carry the warning icon; other messages return null, giving no icon
        // resource.
        return if (isError) R.drawable.ic_alert_warning else null

    }

    override fun getDisplayName(context: Context, addDebugInfo: Boolean): String {
        return msg
    }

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
