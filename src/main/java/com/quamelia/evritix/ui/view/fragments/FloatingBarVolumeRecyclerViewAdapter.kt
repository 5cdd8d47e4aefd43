/*
 * Builds the floating bar's volume list on top of RightDrawerVolumeAdapter. The constructor passes
 * the initial VolumeData list to the base updateData, and each row is inflated by view type into
 * one of two holders. Both holders only map their binding's views onto the base holder's abstract
 * properties and hand the listener on. The base holder's code then drives the name, seek bar and
 * icon.
 */
package com.quamelia.evritix.ui.view.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.quamelia.evritix.data.VolumeData
import com.quamelia.evritix.databinding.ListItemFloatingChannelVolumeBinding
import com.quamelia.evritix.databinding.ListItemFloatingMasterVolumeBinding
import com.quamelia.evritix.util.binding.getInflater

/**
 * Adapter that displays the master and channel volume controls of the floating bar.
 */
class FloatingBarVolumeRecyclerViewAdapter(values: List<VolumeData>, volumeInteractionListener: RightDrawerVolumeAdapter.OnVolumeInteractionListener) :
    RightDrawerVolumeAdapter(volumeInteractionListener) {

    init {
        // Runs at construction, so the list is loaded as soon as the adapter exists and no
        // separate update call is needed first.
        updateData(values)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than 0 falls into the channel branch, so an unexpected type still
        // produces a channel holder rather than an error.
        return when (viewType) {
            // view type 0 is the master volume row
            0 -> {
                // attachToRoot is false because RecyclerView adds the row view to parent itself.
                val binding =
                    ListItemFloatingMasterVolumeBinding.inflate(parent.getInflater(), parent, false)
                // mListener comes from the base adapter; the holder parameter is nullable, so a
                // missing listener is passed through as null.
                FloatingMasterViewHolder(binding, mListener)
            }
            else -> {
                val binding =
                    ListItemFloatingChannelVolumeBinding.inflate(parent.getInflater(), parent, false)
                FloatingChannelViewHolder(binding, mListener)
            }
        }
    }

    inner class FloatingMasterViewHolder(
        val binding: ListItemFloatingMasterVolumeBinding,
        val listener: OnVolumeInteractionListener?
    ) : BaseViewHolder(binding.root, listener) {

        override val volumeNameView: TextView
            get() = binding.volumeName

        override val volumeSeekBar: SeekBar
            get() = binding.volumeSeekBar

        override val volumeIcon: ImageView
            get() = binding.volumeIcon

        /**
         * Returns null, so the base holder gets no divider view for this row.
         */
        override val volumeDivideLine: View?
            get() = null

        init {
            // Only the master holder passes true; the channel holder passes false, and this flag
            // is the only setup call that differs between them.
            configureSeekBar(true)
        }
    }

    inner class FloatingChannelViewHolder(
        val binding: ListItemFloatingChannelVolumeBinding,
        val listener: OnVolumeInteractionListener?
    ) : BaseViewHolder(binding.root, listener) {

        override val volumeNameView: TextView
            get() = binding.volumeName

        override val volumeSeekBar: SeekBar
            get() = binding.volumeSeekBar

        override val volumeIcon: ImageView
            get() = binding.volumeIcon

        override val volumeDivideLine: View?
            get() = null

        init {
            configureSeekBar(false)
        }
    }

}
