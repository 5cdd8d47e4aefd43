/*
 * Feeds a RecyclerView of volume sliders in the right drawer and picks one of two bound layouts
 * for each row from VolumeData.isMaster; both holders share one inner base class. On bind, each
 * holder asks the listener for its level, turns the 0.0–1.0 value into 0–100 progress and picks
 * the icon. User drags go back to the listener as a float level, and letting go asks for a sample
 * sound. While the master slider is touched, blockMasterUpdates makes notifyMasterVolume do
 * nothing, and releasing it refreshes the master row.
 */
package com.quamelia.evritix.ui.view.fragments

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.data.VolumeData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.databinding.ListItemRightDrawerChannelVolumeBinding
import com.quamelia.evritix.databinding.ListItemRightDrawerMasterVolumeBinding
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.setMargins
import com.quamelia.evritix.viewmodel.VolumeViewModel
import kotlin.math.roundToInt

/**
 * Adapter to manage volume sliders drawer in the right side.
 * What originally looks like having just one adapter with sections to handle the master volume
 * channel and the rest is solved managing two viewholders.
 */
open class RightDrawerVolumeAdapter(protected val mListener: OnVolumeInteractionListener?) :
    RecyclerView.Adapter<RightDrawerVolumeAdapter.BaseViewHolder>() {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * MASTER_VOLUME as a channel row.
     */
    companion object {
        const val MASTER_VOLUME = 0
        const val CHANNEL_VOLUME = 1
    }

    /**
     * Holders read this list at event time through the inner class, so a stored dataPosition
     * indexes whichever list is current when the slider moves.
     */
    var mValues: List<VolumeData> = emptyList()
    /**
     * Set only by touches on the master slider, through setBlockMasterUpdates.
     */
    private var blockMasterUpdates = false

    // region Volume ViewHolders

    inner class MasterViewHolder(
        val binding: ListItemRightDrawerMasterVolumeBinding,
        val listener: OnVolumeInteractionListener?
    ) : BaseViewHolder(binding.root, listener) {
        /**
         * Runs in the subclass after binding is assigned, so the overridden view getters used by
         * configureSeekBar already resolve; true makes touches on this slider block master
         * refreshes.
         */
        init {
            this.configureSeekBar(true)
        }

        override val volumeNameView: TextView get() = binding.volumeName
        override val volumeSeekBar: SeekBar get() = binding.volumeSeekBar
        override val volumeIcon: ImageView get() = binding.volumeIcon
        override val volumeDivideLine: View get() = binding.volumeDividingLine
    }

    inner class ChannelViewHolder(
        val binding: ListItemRightDrawerChannelVolumeBinding,
        val listener: OnVolumeInteractionListener?
    ) : BaseViewHolder(binding.root,listener){
        /**
         * False keeps channel-slider touches from blocking master refreshes.
         */
        init {
            this.configureSeekBar(false)
        }

        override val volumeNameView: TextView get() = binding.volumeName
        override val volumeSeekBar: SeekBar get() = binding.volumeSeekBar
        override val volumeIcon: ImageView get() = binding.volumeIcon
        override val volumeDivideLine: View get() = binding.volumeDividingLine
    }

    inner abstract class BaseViewHolder(private val mView: View, open val mListener : OnVolumeInteractionListener?) :
        RecyclerView.ViewHolder(mView) {

        abstract val volumeNameView: TextView
        abstract val volumeSeekBar: SeekBar
        abstract val volumeIcon: ImageView
        abstract val volumeDivideLine: View?

        val volumeViewModel = VolumeViewModel(0)

        /**
         * Stays -1 until the first bind; getOrNull then yields null, so listener calls receive a
         * null VolumeData.
         */
        var dataPosition = -1

        private val volumeSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
            // The icon tracks every change, but the listener hears only user changes, scaled to a
            // fraction: progress 75 is sent as 0.75f.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeViewModel.updateVolumeProgress(progress)
                volumeIcon.setImageResource(volumeViewModel.volumeIcon)

                if (fromUser) {
                    mListener?.onVolumeChanged(
                        mValues.getOrNull(dataPosition),
                        progress / 100.0f
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The sample sound plays once, on release, not on every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mListener?.onPlaySampleSound(mValues.getOrNull(dataPosition))
            }
        }

        /**
         * Handles button toucher in order to forbid master channel updates while the user is
         * manipulating this slider.
         */
        fun configureSeekBar(isMaster: Boolean) {
            // Marks the view pressed and toggles master blocking, then passes the event on to the
            // SeekBar's own handling so dragging still works; with a null view the event is
            // consumed.
            volumeSeekBar.setOnTouchListener { v, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v?.isPressed = true
                        if (isMaster) {
                            this@RightDrawerVolumeAdapter.setBlockMasterUpdates(true)
                        }
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        v?.isPressed = false
                        if (isMaster) {
                            this@RightDrawerVolumeAdapter.setBlockMasterUpdates(false)
                        }
                    }
                }
                v?.onTouchEvent(event) ?: true
            }
            volumeSeekBar.setOnSeekBarChangeListener(volumeSeekBarListener)
        }

        fun setDataAtPosition(position: Int) {
            dataPosition = position

            val data = mValues.getOrNull(position)

            if (data != null) {
                volumeNameView.setText(data.name)
            } else {
                // A position with no data gets the master label and, below, a volume of 0.
                volumeNameView.setText(R.string.drawer_volume_master)
            }

            // Falls back to 0.0f when the data, its channel or the listener is missing.
            val volume = data?.audioChannel?.let {
                mListener?.getVolumeLevel(it)
            } ?: 0.0f

            // Example: a level of 0.456f becomes 45.6 and rounds to progress 46.
            val progressToBe = (volume * 100.0f).roundToInt()

            // The change listener is detached while progress is set, so the value assigned here
            // does not run onProgressChanged; the model and icon are updated explicitly after it.
            volumeSeekBar.setOnSeekBarChangeListener(null)
            volumeSeekBar.progress = progressToBe
            volumeSeekBar.setOnSeekBarChangeListener(volumeSeekBarListener)
            volumeViewModel.updateVolumeProgress(progressToBe)
            volumeIcon.setImageResource(volumeViewModel.volumeIcon)

            // If it's the last item, set the first margin of the divide line to 0
            if (dataPosition == this@RightDrawerVolumeAdapter.itemCount - 1) {
                volumeDivideLine?.setMargins(0)
            }

            // Tags the row view with its data, or with null for an out-of-range position.
            with(mView) {
                tag = data
            }
        }

        override fun toString(): String {
            return super.toString() + " '" + volumeNameView.text + "'"
        }

    }

    // endregion Volume ViewHolders

    private fun setBlockMasterUpdates(value: Boolean) {
        // On release, the master row is refreshed so that any master change skipped during the
        // drag is shown.
        blockMasterUpdates = value
        if (value == false) {
            notifyMasterVolume()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Indexes the list directly, so a position outside mValues throws.
        val item = mValues[position]
        if (!item.isMaster) {
            return CHANNEL_VOLUME
        } else {
            return MASTER_VOLUME
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder

        if (viewType == MASTER_VOLUME) {
            val binding = ListItemRightDrawerMasterVolumeBinding.inflate(parent.getInflater(), parent, false)
            viewHolder = MasterViewHolder(binding,mListener)
        } else {
            val binding = ListItemRightDrawerChannelVolumeBinding.inflate(parent.getInflater(), parent, false)
            viewHolder = ChannelViewHolder(binding,mListener)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.setDataAtPosition(position)
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Rebinds only the first master row; does nothing while blocked or when no item is master.
     */
    fun notifyMasterVolume() {
        if (blockMasterUpdates) {
            return
        }
        mValues.indexOfFirst { it.isMaster }.let {
            if (it != -1) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Only replaces the list; the adapter is not notified, so a refresh has to be triggered
     * separately.
     */
    fun updateData(list: List<VolumeData>) {
        mValues = list
    }

    /**
     * Levels pass in both directions as fractions, where 1.0f matches slider progress 100.
     */
    interface OnVolumeInteractionListener {
        fun getVolumeLevel(audioChannel: AudioChannel): Float
        fun onPlaySampleSound(volumeData: VolumeData?)
        fun onVolumeChanged(volumeData: VolumeData?, level: Float)
    }
}
