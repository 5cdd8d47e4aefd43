/*
 * Defines what a connections list row needs from any device: its view type, name, icon, status
 * label, spinner and clickability. showAnimation defaults to false, so implementers can leave it
 * out.
 */
package com.quamelia.evritix.managers.bluetooth

import android.content.Context
import androidx.annotation.DrawableRes
import com.quamelia.evritix.adapter.ConnectionsAdapter

interface ConnectDeviceInterface {
    fun getListViewType(): ConnectionsAdapter.ViewType
    fun getDisplayName(context: Context, addDebugInfo: Boolean): String
    @DrawableRes fun getIcon(): Int?
    fun getConnectionState(context: Context): String?
    fun showSpinner(): Boolean
    fun showAnimation(): Boolean = false
    fun isConnected(): Boolean
    fun isClickable(): Boolean
}
