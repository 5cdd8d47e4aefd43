/*
 * Presents a console machine as a row in the connections list by implementing
 * ConnectDeviceInterface over a snapshot of ConsoleData. The icon, display name and status label
 * are worked out from the modality, the connectable state and the connection date. A non-null
 * connectionDate means the machine is connected. That one value decides isConnected and
 * isClickable, picks the connected icon variant, and switches the READY label between connect and
 * disconnect. Instances are usually built through fromConsoleData, which adds the build flag that
 * controls debug prefixes.
 */
package com.quamelia.evritix.managers.bluetooth

import android.content.Context
import androidx.annotation.DrawableRes
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.MipModality.BIKE
import com.quamelia.evritix.data.MipModality.ELLIPTICAL
import com.quamelia.evritix.data.MipModality.MAX_TRAINER
import com.quamelia.evritix.data.MipModality.RECUMBENT_BIKE
import com.quamelia.evritix.data.MipModality.TREADMILL
import com.quamelia.evritix.data.MipModality.UPRIGHT_BIKE
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_BOOTING
import com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_NOT_READY_CONNECTED
import com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT
import com.quamelia.evritix.data.enums.ConnectableState.NLS_CON_READY
import com.quamelia.evritix.data.enums.ConnectivitySource
import com.quamelia.evritix.data.enums.ProductId
import java.util.Date
import kotlin.text.takeLast

data class BleMachine(
    val productId: ProductId,
    private val modality: MipModality,
    val macAddress: String,
    private val productName: String,
    private val connectivitySource: ConnectivitySource,
    val connectableState: ConnectableState,
    private val connectionDate: Date?,
    private val isAttemptingConnection: Boolean,
    private val isQaOrDevelopmentBuild: Boolean
) : ConnectDeviceInterface {

    companion object {
        // Number of trailing MAC address characters shown in debug names
        private const val LAST_MAC_ADDRESS_CHARS = 5

        /**
         * Copies each ConsoleData field across in constructor order. The build flag is passed in
         * separately by the caller because ConsoleData does not carry it.
         */
        fun fromConsoleData(consoleData: ConsoleData, isQaOrDevelopmentBuild: Boolean) = BleMachine(
            consoleData.productId,
            consoleData.modality,
            consoleData.macAddress,
            consoleData.productName,
            consoleData.connectivitySource,
            consoleData.connectableState,
            consoleData.connectionDate,
            consoleData.isAttemptingConnection,
            isQaOrDevelopmentBuild
        )
    }

    override fun getListViewType() = ConnectionsAdapter.ViewType.MACHINE

    @DrawableRes
    override fun getIcon(): Int? = when (modality) {
        TREADMILL -> getTreadmillIcon(isConnected())
        BIKE -> getBikeIcon(isConnected())
        UPRIGHT_BIKE -> getUprightBikeIcon(isConnected())
        RECUMBENT_BIKE -> getRecumbentBikeIcon(isConnected())
        MAX_TRAINER -> getMaxIcon(isConnected())
        ELLIPTICAL -> getEllipticalIcon(isConnected())
        else -> null
    }

    /**
     * With debug info the last five characters of macAddress are appended. For a colon-separated
     * MAC address these are the final two octets and the colon between them, giving "productName -
     * XX:YY".
     */
    override fun getDisplayName(context: Context, addDebugInfo: Boolean, ): String {
        var name = if (addDebugInfo) {
            "$productName - ${macAddress.takeLast(LAST_MAC_ADDRESS_CHARS)}"
        } else {
            productName
        }
        if (isQaOrDevelopmentBuild) {
            // The prefix is a string resource id resolved through the context. When the prefix is
            // null, orEmpty leaves empty parentheses, so the name becomes "() productName".
            name = "(${connectivitySource.prefix?.let(context::getString)
                .orEmpty()}) $name"
        }
        return name
    }

    /**
     * Only four states produce a label. Every other state returns null, so the row shows no status
     * text.
     */
    override fun getConnectionState(context: Context) = when (connectableState) {
        // A READY machine with no connection date offers connect. Once a date is set it offers
        // disconnect instead.
        NLS_CON_READY -> {
            if (connectionDate == null) {
                context.getString(R.string.drawer_connect)
            } else {
                context.getString(R.string.right_drawer_disconnect)
            }
        }
        NLS_CON_NOT_READY_CONNECTED -> context.getString(R.string.drawer_machine_unavailable)
        NLS_CON_NOT_READY_IN_WORKOUT -> context.getString(R.string.drawer_machine_in_workout)
        // The booting state returns this literal text directly instead of a localized string
        // resource.
        NLS_CON_BOOTING -> "%Booting%"
        else -> null
    }

    override fun showSpinner(): Boolean = isAttemptingConnection

    /**
     * Clickability is the exact inverse of isConnected, so a connected machine cannot be tapped
     * here even while its label reads disconnect.
     */
    override fun isClickable() = connectionDate == null

    override fun isConnected() = connectionDate != null

    /**
     * Each icon helper below follows the same pattern, returning the connected drawable when the
     * flag is true and the plain drawable otherwise.
     */
    @DrawableRes
    private fun getTreadmillIcon(isConnected: Boolean) = if (isConnected) {
        R.drawable.ic_treadmill_connected
    } else {
        R.drawable.ic_treadmill
    }

    @DrawableRes
    private fun getBikeIcon(isConnected: Boolean) = if (isConnected) {
        R.drawable.ic_bike_connected
    } else {
        R.drawable.ic_bike
    }

    @DrawableRes
    private fun getUprightBikeIcon(isConnected: Boolean) = if (isConnected) {
        R.drawable.ic_upright_connected
    } else {
        R.drawable.ic_upright
    }

    @DrawableRes
    private fun getRecumbentBikeIcon(isConnected: Boolean) = if (isConnected) {
        R.drawable.ic_recumbent_connected
    } else {
        R.drawable.ic_recumbent
    }

    @DrawableRes
    private fun getMaxIcon(isConnected: Boolean) = if (isConnected) {
        R.drawable.ic_max_trainer_connected
    } else {
        R.drawable.ic_max_trainer
    }

    @DrawableRes
    private fun getEllipticalIcon(isConnected: Boolean) = if (isConnected) {
        R.drawable.ic_elliptical_connected
    } else {
        R.drawable.ic_elliptical
    }
}
