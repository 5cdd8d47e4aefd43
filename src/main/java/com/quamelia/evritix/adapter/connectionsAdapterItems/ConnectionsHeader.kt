package com.quamelia.evritix.adapter.connectionsAdapterItems

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface

/**
 *
 * Magic: This is basically a way to make an "item" in the list become a header.
 * Since this is then included as "ConnectDeviceInterface" it is rendered as a header instead like the others.
 *
 */

class ConnectionsHeader(
        private val sectionName: String,
        var scanActive: Boolean,
        var isVisible: Boolean
) : ConnectDeviceInterface {


    companion object {
        /**
         * The machines header starts visible with its spinner on; the other sections start hidden
         * and not scanning.
         */
        fun machinesSection(context: Context): ConnectionsHeader {
            return ConnectionsHeader(context.getString(R.string.machines), true, true)
        }

        fun heartRateSection(context: Context): ConnectionsHeader {
            return ConnectionsHeader(context.getString(R.string.heart_rate_monitors), false, false)
        }

        fun headPhoneSection(context: Context): ConnectionsHeader {
            return ConnectionsHeader(context.getString(R.string.headphone_header), false, false)
        }

    }


    override fun getDisplayName(context: Context, addDebugInfo: Boolean): String {
        return sectionName
    }


    override fun getListViewType(): ConnectionsAdapter.ViewType {
        return ConnectionsAdapter.ViewType.SECTION_HEADER
    }

    /**
     * The header spinner mirrors scanActive, which is mutable so the same header can be updated in
     * place.
     */
    override fun showSpinner(): Boolean {
        return scanActive
    }

    override fun getConnectionState(context: Context): String? {
        return null
    }

    override fun getIcon(): Int? {
        return null
    }

    /**
     * Headers never respond to taps and never report a connection.
     */
    override fun isClickable(): Boolean {
        return false
    }

    override fun isConnected(): Boolean {
        return false
    }


}
