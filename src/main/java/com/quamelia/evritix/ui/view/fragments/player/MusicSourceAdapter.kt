/*
 * Shows a paged list of music sources as rows with a name, an icon, a preview toggle and a
 * background that marks the active source. Taps go to a MusicSourceListener: the preview icon
 * calls onPreview and the rest of the row calls onSourceSelected. The diff callback matches rows
 * by id and treats them as changed only when their playing or active flag differs. Submitting the
 * same list instance again redraws every row.
 */
package com.quamelia.evritix.ui.view.fragments.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.music.data.MusicSource
import com.quamelia.evritix.util.load

class MusicSourceAdapter(private val listener: MusicSourceListener) :
    PagedListAdapter<MusicSource, MusicSourceAdapter.MusicSourceViewHolder>(diffCallback) {

    interface MusicSourceListener {
        fun onPreview(source: MusicSource)
        fun onSourceSelected(source: MusicSource)
    }


    companion object {
        /**
         * This diff callback informs the PagedListAdapter how to compute list differences when new
         * PagedLists arrive.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MusicSource>() {
            override fun areItemsTheSame(oldItem: MusicSource, newItem: MusicSource): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MusicSource, newItem: MusicSource): Boolean =
                    oldItem.isPlaying == newItem.isPlaying && oldItem.isActive == newItem.isActive
        }
    }

    inner class MusicSourceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up once per holder, on first use, and reused after that.
         */
        private val sourceNameView: TextView by lazy {
            view.findViewById<TextView>(R.id.station_name)
        }
        private val sourceIcon: ImageView by lazy {
            view.findViewById<ImageView>(R.id.station_image)
        }
        private val previewIcon: ImageView by lazy {
            view.findViewById<ImageView>(R.id.station_preview_icon)
        }

        private val container: View by lazy {
            view.findViewById<View>(R.id.station_item_layout)
        }

        fun bind() {
            // Throws IllegalStateException when there is no current list or the item at this
            // position is a null placeholder.
            val track = checkNotNull(currentList?.get(adapterPosition))

            with(track) {
                sourceNameView.text = name
                sourceIcon.load(iconUri, R.drawable.ic_default_cover_large)

                previewIcon.isSelected = isPlaying
                // Listeners are set again on every bind, so a recycled holder reports the source
                // it now shows.
                previewIcon.setOnClickListener { listener.onPreview(this) }

                container.setOnClickListener { listener.onSourceSelected(this) }
                // The row is blue when the source is active and medium blue otherwise.
                container.setBackgroundResource(
                        if (isActive) R.color.blue else R.color.medium_blue)
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): MusicSourceViewHolder {
        // The parent is passed only for layout parameters, since RecyclerView attaches the row
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.radio_station_item, parent, false)
        return MusicSourceViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicSourceViewHolder, position: Int) {
        // The position argument is unused because bind reads adapterPosition.
        holder.bind()
    }

    override fun submitList(pagedList: PagedList<MusicSource>?) {
        // Resubmitting the same list does not trigger a diff, so refresh explicitly
        val isNewList = currentList == pagedList
        super.submitList(pagedList)
        if (isNewList) {
            notifyDataSetChanged()
        }
    }
}
