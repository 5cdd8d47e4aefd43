/*
 * Shows connectable heart rate devices, machines and headphones, plus section headers and a
 * no-device placeholder, in a RecyclerView. Each ConnectDeviceInterface is turned into a
 * BleListItem snapshot, and that snapshot's type picks one of four view holders. DiffUtil matches
 * items by an id derived from the device and compares their contents by data-class equality.
 * Clicks are sent to the listener given to setClickListener, and until one is set every click is
 * dropped. isWiredConnection only decides whether machine state text is shown.
 */
package com.quamelia.evritix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.databinding.ListHeadphonesBinding
import com.quamelia.evritix.databinding.ListItemAvailableMachineBinding
import com.quamelia.evritix.databinding.ListItemConnectionHeaderBinding
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.BleMachine
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.util.binding.getInflater

import timber.log.Timber

class ConnectionsAdapter(
    val context: Context,
    private val isWiredConnection: Boolean,
) :
    ListAdapter<ConnectionsAdapter.BleListItem, RecyclerView.ViewHolder>(createDiffCallback()) {

    /**
     * Stays null until setClickListener is called; every click path calls it with ?., so earlier
     * clicks do nothing.
     */
    private var listener: ConnectionsClickListener? = null

    /**
     * Display strings are read once here through convert, so a device's later state changes appear
     * only after another updateList. onCommit runs once the diffed list has become currentList.
     */
    fun updateList(list: List<ConnectDeviceInterface>, onCommit: () -> Unit = fun() {}) = submitList(list.map { convert(it) }) { onCommit() }

    override fun getItemViewType(position: Int): Int {
        // The enum's typeInt is what onCreateViewHolder receives and switches on.
        return currentList[position].type.typeInt
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Message types reuse the device layout. SECTION_HEADER, and any int not listed, gets a
        // header holder.
        return when (viewType) {
            ViewType.BLE_NO_DEVICE.typeInt -> NoDeviceViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_no_ble_device, parent, false))

            ViewType.HEART_RATE_DEVICE.typeInt,
            ViewType.MACHINE.typeInt,
            ViewType.HEART_RATE_MSG.typeInt,
            ViewType.MACHINE_STATE_MSG.typeInt -> DeviceViewHolder(ListItemAvailableMachineBinding.inflate(parent.getInflater(), parent, false))

            ViewType.HEADPHONES_DEVICE.typeInt -> HeadphonesViewHolder(ListHeadphonesBinding.inflate(parent.getInflater(), parent, false))

            else -> ConnectionHeaderViewHolder(ListItemConnectionHeaderBinding.inflate(parent.getInflater(), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The safe casts mean a holder of an unexpected class is left unbound instead of throwing.
        when (getItemViewType(position)) {
            ViewType.SECTION_HEADER.typeInt -> {
                (holder as? ConnectionHeaderViewHolder)?.bindItems(currentList[position])
            }

            ViewType.BLE_NO_DEVICE.typeInt -> {
                //nothing to bind
            }

            ViewType.HEART_RATE_DEVICE.typeInt,
            ViewType.HEART_RATE_MSG.typeInt,
            ViewType.MACHINE.typeInt,
            ViewType.MACHINE_STATE_MSG.typeInt -> {
                (holder as? DeviceViewHolder)?.bindItems(currentList[position])
            }

            ViewType.HEADPHONES_DEVICE.typeInt -> {

                (holder as? HeadphonesViewHolder)?.bindItems(currentList[position])
            }
        }
    }

    /**
     * Equality covers only the four constructor values. id, type, hasProgress and isActive are
     * computed once when the item is built and are left out of equals.
     */
    data class BleListItem(
        val title: String,
        val connectionStateText: String,
        val icon: Int?,
        val actualDevice: ConnectDeviceInterface
    ) {
        /**
         * Computed by the companion's id function.
         */
        val id = id(actualDevice)
        val type: ViewType = actualDevice.getListViewType()
        val hasProgress: Boolean = actualDevice.showSpinner()
        val isActive: Boolean = actualDevice.isClickable()
    }

    fun setClickListener(connectionsClickListener: ConnectionsClickListener) {
        this.listener = connectionsClickListener
    }

    companion object {

        private fun createDiffCallback() = object : DiffUtil.ItemCallback<BleListItem>() {
            override fun areItemsTheSame(oldItem: BleListItem, newItem: BleListItem): Boolean =
                oldItem.id == newItem.id

            // Because actualDevice is a constructor value, contents match only when the device
            // objects are also equal.
            override fun areContentsTheSame(oldItem: BleListItem, newItem: BleListItem): Boolean =
                oldItem == newItem
        }

        /**
         * Machines use their MAC address, and heart rate devices and headphones use their address
         * when present. Any other kind uses its view type name, so two items of the same such
         * kind, such as two section headers, share an id and DiffUtil sees them as one item.
         */
        private fun id(device: ConnectDeviceInterface) = when (device) {
            is BleMachine -> device.macAddress

            is BleHeartRateDevice -> device.macAddress ?: ""

            is BleHeadphonesDevice -> device.address ?: ""

            else -> device.getListViewType().name
        }
    }

    inner class ConnectionHeaderViewHolder(private val binding: ListItemConnectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(deviceHeader: BleListItem) {

            binding.connectionHeaderName.text = deviceHeader.title

            // The header spinner is visible only while the item reports progress.
            binding.connectionHeaderSpinner.visibility = if (!deviceHeader.hasProgress) View.GONE else View.VISIBLE

            // Without a click listener on the header, this only changes the view's clickable flag.
            itemView.isClickable = deviceHeader.isActive
        }
    }

    inner class DeviceViewHolder(private val binding: ListItemAvailableMachineBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Used on the state text when the item is not active. A heart rate device gets its own
         * callback, and headphones or a machine go through the second when.
         */
        private val disconnectListener = View.OnClickListener {
            // Ignore clicks if position hasn't been initialized yet
            if (adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            // The item is looked up at click time, so it is the one from the latest committed list
            // at this position.
            currentList[adapterPosition].let { deviceItem ->
                when (val device = deviceItem.actualDevice) {
                    is BleHeartRateDevice -> listener?.onBleDisconnectClick(device)
                }

                when (val device = deviceItem.actualDevice) {
                    is BleHeadphonesDevice ->
                        listener?.onBleHeadphonesDisconnectClick(device)

                    is BleMachine -> listener?.onMachineDisconnectClick(device)
                }
            }
        }

        private val connectListener = View.OnClickListener {
            // Ignore clicks if position hasn't been initialized yet
            if (adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            // Same lookup as the disconnect path, but it calls the connect callbacks.
            currentList[adapterPosition].let {
                when (val device = it.actualDevice) {
                    is BleHeartRateDevice -> listener?.onBleDeviceClick(device)
                }

                when (val device = it.actualDevice) {
                    is BleHeadphonesDevice -> listener?.onBleHeadphonesConnectClick(device)
                    is BleMachine -> listener?.onMachineClick(device)
                }
            }
        }

        fun bindItems(deviceItem: BleListItem) {

            deviceItem.icon?.let { binding.machineIcon.setImageResource(it) }
            binding.machineIcon.visibility = if (deviceItem.icon == null) View.GONE else View.VISIBLE

            itemView.isActivated = deviceItem.actualDevice.isConnected()

            binding.machineName.text = deviceItem.title

            binding.machineState.text = deviceItem.connectionStateText
            // Example: an active heart rate item's state text calls onBleDeviceClick, while an
            // inactive one calls onBleDisconnectClick.
            binding.machineState.setOnClickListener(if (deviceItem.isActive) connectListener else disconnectListener)

            // The state text is hidden for wired machines (neither heart rate devices nor headphones) and while connecting
            val headPhonesDevice = (deviceItem.type != ViewType.HEART_RATE_DEVICE) && (deviceItem.type != ViewType.HEADPHONES_DEVICE)
            // Example: in a wired list a MACHINE row hides its state text, while a
            // HEART_RATE_DEVICE row shows it unless it is in progress.
            binding.machineState.visibility = if ((isWiredConnection && headPhonesDevice) || deviceItem.hasProgress) View.GONE else View.VISIBLE

            // The row itself always connects, whatever isActive is.
            itemView.setOnClickListener(connectListener)

            binding.machineConnectingAnim.visibility = if (deviceItem.hasProgress) View.VISIBLE else View.GONE
            // This must come after setOnClickListener, because setting a click listener makes the
            // view clickable and would undo an inactive state.
            itemView.isClickable = deviceItem.isActive
        }
    }

    inner class HeadphonesViewHolder(private val binding: ListHeadphonesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(device: BleListItem) {
            // These visibilities are reset first because recycled holders may still carry the
            // connecting state from a previous item.
            binding.headphonesConnecting.visibility = View.GONE
            binding.headphonesState.visibility = View.VISIBLE

            device.icon?.let { binding.headphonesIcon.setImageResource(it) }
            binding.headphonesIcon.visibility = if (device.icon == null) View.GONE else View.VISIBLE

            binding.headphonesName.text = device.title

            binding.headphonesState.text = device.connectionStateText

            // The bound item is captured here, not adapterPosition. The action is chosen by
            // matching the state text against the localized connect, disconnect and previously
            // paired strings.
            itemView.setOnClickListener {
                when (device.connectionStateText) {
                    context.getString(R.string.right_drawer_connect) -> {
                        listener?.onBleHeadphonesConnectClick(device.actualDevice as BleHeadphonesDevice)
                    }

                    context.getString(R.string.right_drawer_disconnect) -> {
                        listener?.onBleHeadphonesDisconnectClick(device.actualDevice as BleHeadphonesDevice)
                    }

                    context.getString(R.string.right_drawer_prev_paired) -> {
                        listener?.onBleHeadphoneForgetClick(device.actualDevice as BleHeadphonesDevice)
                    }

                    else -> {
                        // State text that matches none of the three strings only logs, and no
                        // callback runs.
                        Timber.d("Headphone incorrect state")
                    }
                }
            }

            // The connecting indicator replaces the state text, and this overrides the reset at
            // the top.
            if (device.actualDevice.showAnimation()) {
                binding.headphonesState.visibility = View.GONE
                binding.headphonesConnecting.visibility = View.VISIBLE
            }
        }
    }

    inner class NoDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Values need not be in sequence. They only need to be distinct, because view holders are
     * chosen by typeInt.
     */
    enum class ViewType(val typeInt: Int) {
        SECTION_HEADER(1),
        HEART_RATE_DEVICE(2),
        HEART_RATE_MSG(3),
        MACHINE(10),
        MACHINE_STATE_MSG(11),
        HEADPHONES_DEVICE(4),
        BLE_NO_DEVICE(13)
    }

    /**
     * The display name is requested with false. A null connection state becomes an empty string,
     * because BleListItem requires a non-null value.
     */
    private fun convert(
        deviceInterface: ConnectDeviceInterface
    ): BleListItem =
        BleListItem(
            deviceInterface.getDisplayName(context, false),
            deviceInterface.getConnectionState(context) ?: "",
            deviceInterface.getIcon(),
            deviceInterface
        )
}
