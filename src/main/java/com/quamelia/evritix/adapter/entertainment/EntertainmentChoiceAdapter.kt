/*
 * Shows a list of entertainment choices in one of three row layouts: music, explore-the-world and
 * streaming. getItemViewType maps each item's subtype to a ViewType ordinal, and
 * onCreateViewHolder inflates the matching layout for that number. onBindViewHolder then hands the
 * item to the holder's bindItem, where each subclass casts it to its own subtype and calls the
 * base bindItem. The base bindItem installs the row tap handler, which sends taps to the
 * subscription or select listener. A row shows whether it is selected through its card background
 * colour, set during binding.
 */
package com.quamelia.evritix.adapter.entertainment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.ListItemEntertainmentEtwBinding
import com.quamelia.evritix.databinding.ListItemEntertainmentMusicBinding
import com.quamelia.evritix.databinding.ListItemEntertainmentStreamingBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.view.components.FallbackImageView
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.load

/**
 * Both listeners are mutable and nullable, and the click lambdas read them only when a tap
 * happens. Replacing a listener therefore also affects rows that are already bound, and a null
 * listener makes those taps do nothing.
 */
open class EntertainmentChoiceAdapter(
    var subscriptionListener: EntertainmentSubscriptionListener?,
    var selectListener: EntertainmentSelectListener?,
) :
    ListAdapter<EntertainmentSelection, EntertainmentChoiceAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EntertainmentSelection>() {

            override fun areItemsTheSame(
                oldItem: EntertainmentSelection,
                newItem: EntertainmentSelection
            ): Boolean {
                // Identity uses a per-subtype key: jrnyId for explore-the-world, the service id
                // for music and the service value for streaming. Two items of different subtypes
                // are never the same, so a subtype change at a position is handled as a removal
                // plus an insertion.
                if (oldItem is EntertainmentSelection.ExploreTheWorld && newItem is EntertainmentSelection.ExploreTheWorld) {
                    return oldItem.etwContent.jrnyId == newItem.etwContent.jrnyId
                }
                if (oldItem is EntertainmentSelection.Music && newItem is EntertainmentSelection.Music) {
                    return oldItem.musicService.id == newItem.musicService.id
                }
                if (oldItem is EntertainmentSelection.StreamingEntertainment && newItem is EntertainmentSelection.StreamingEntertainment) {
                    // Two streaming items whose streamingService is null both count as the same
                    // item.
                    return oldItem.streamingService == newItem.streamingService
                }
                return false
            }

            override fun areContentsTheSame(
                oldItem: EntertainmentSelection,
                newItem: EntertainmentSelection
            ): Boolean {
                // A change in selected alone always makes the contents differ, so toggling
                // selection rebinds the row and repaints its colour.
                return oldItem == newItem && oldItem.selected == newItem.selected
            }
        }

        /**
         * Wraps the generated explore-the-world binding in the plain EtwViewHolderItem so that
         * BaseEtwViewHolder depends only on views. The image slot is taken from the
         * entertainmentChoiceImageFromUrl view.
         */
        fun createEtwItemHolder(binding: ListItemEntertainmentEtwBinding) =
            EtwViewHolderItem(
                root = binding.root,
                entertainmentChoiceImage = binding.entertainmentChoiceImageFromUrl,
                entertainmentChoiceText = binding.entertainmentChoiceText,
                entertainmentChoiceSecondaryText = binding.entertainmentChoiceSecondaryText,
                membersBanner = binding.membersBanner,
                entertainmentChoiceNewFlag = binding.entertainmentChoiceNewFlag,
                entertainmentInfoButton = binding.entertainmentInfoButton
            )
    }

    /**
     * The ordinals are the integer view types (MUSIC 0, ETW 1, STREAMING 2), and
     * onCreateViewHolder matches on the same ordinals. Reordering these constants changes the
     * numbers but keeps the two methods in step.
     */
    private enum class ViewType {
        MUSIC,
        ETW,
        STREAMING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            ViewType.MUSIC.ordinal -> MusicViewHolder(
                ListItemEntertainmentMusicBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            ViewType.STREAMING.ordinal -> StreamingViewHolder(
                ListItemEntertainmentStreamingBinding.inflate(parent.getInflater(), parent, false)
            )
            else -> {
                EtwViewHolder(
                    ListItemEntertainmentEtwBinding.inflate(
                        parent.getInflater(),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            // Each subtype gets its own layout, as each holder casts to its own subtype.
            item is EntertainmentSelection.Music -> ViewType.MUSIC
            item is EntertainmentSelection.ExploreTheWorld -> ViewType.ETW
            item is EntertainmentSelection.StreamingEntertainment -> ViewType.STREAMING
            else -> ViewType.ETW
        }.ordinal
    }

    inner class MusicViewHolder(val binding: ListItemEntertainmentMusicBinding) :
        ItemViewHolder(binding.root) {

        override fun bindItem(entertainment: EntertainmentSelection) {
            // The cast smart-casts the rest of the method to Music and throws ClassCastException
            // on any other subtype. getItemViewType pairs music items with this holder only.
            entertainment as EntertainmentSelection.Music
            // Installs the row tap handler. A music item is not explore-the-world content, so a
            // tap here only selects or unselects the item.
            super.bindItem(entertainment)

            with(binding) {
                stationNameText.text = entertainment.musicService.name
                stationImage.load(entertainment.musicService.iconUri, defId = R.drawable.ic_default_cover_large)
                setSelectionColor(itemView, entertainment.selected)
            }
        }
    }

    inner class StreamingViewHolder(val binding: ListItemEntertainmentStreamingBinding) :
        ItemViewHolder(binding.root) {

        override fun bindItem(entertainment: EntertainmentSelection) {
            entertainment as EntertainmentSelection.StreamingEntertainment
            super.bindItem(entertainment)

            with(binding) {
                // With a null streamingService both the image and the text are set to null. This
                // clears whatever a recycled row showed before.
                entertainmentChoiceImage.setImageDrawable(
                    entertainment.streamingService?.let { ContextCompat.getDrawable(itemView.context, it.bannerId) }
                )
                entertainmentChoiceText.text =
                    entertainment.streamingService?.let { itemView.context.getString(it.nameStringId) }
                setSelectionColor(itemView, entertainment.selected)
            }
        }
    }

    /**
     * Only has an effect when the row root is a CardView: selected rows turn white and others
     * black_0. Any other root view is left unchanged.
     */
    protected fun setSelectionColor(view: View, selected: Boolean) {
        val color = if (selected) R.color.white else R.color.black_0
        (view as? CardView)?.setCardBackgroundColor(view.context.getColor(color))
    }

    open inner class BaseEtwViewHolder(val binding: EtwViewHolderItem) :
        ItemViewHolder(binding.root) {

        override fun bindItem(entertainment: EntertainmentSelection) {
            entertainment as EntertainmentSelection.ExploreTheWorld
            super.bindItem(entertainment)

            with(binding) {
                (entertainmentChoiceImage as? FallbackImageView)?.loadImageFromURL(
                    url = entertainment.etwContent.content.previewThumbnailUrl,
                    context = itemView.context,
                    cacheKey = ""
                )
                entertainmentChoiceText.text = entertainment.etwContent.content.contentName
                entertainmentChoiceSecondaryText.text = entertainment.etwContent.subRegion

                // Runs after super.bindItem, whose setOnClickListener makes the row clickable
                // again on every bind. A membership label turns that off, but the promo branch
                // below turns it back on, so a promo row with a label stays clickable.
                entertainment.membershipLabel?.let {
                    itemView.isClickable = false
                    membersBanner.visibility = View.VISIBLE
                    membersBanner.setText(it)
                } ?: run {
                    membersBanner.visibility = View.GONE
                }

                // Promo rows get no new flag, no info button and no selection colour; tapping them
                // leads to the upgrade path in ItemViewHolder.
                if (entertainment.etwContent.content.contentTypeEnum == ContentType.ENTERTAINMENT_PROMO) {
                    itemView.isClickable = true
                    entertainmentChoiceNewFlag.hide()
                    entertainmentInfoButton.hide()
                } else {
                    entertainmentInfoButton.show()
                    setSelectionColor(itemView, entertainment.selected)
                    // The new flag follows isNew() on every bind, so a recycled row never keeps a
                    // flag from an earlier item.
                    setStateEntertainmentChoiceNewFlag(entertainment.etwContent.isNew())
                }

                // The info button reports this same item on its own, separate from the row tap.
                entertainmentInfoButton.onClick {
                    selectListener?.onShowEntertainmentInfo(entertainment)
                }
            }
        }

        private fun setStateEntertainmentChoiceNewFlag(state: Boolean) = with(binding) {
            if (state)
                entertainmentChoiceNewFlag.show()
            else
                entertainmentChoiceNewFlag.hide()
        }
    }

    inner class EtwViewHolder(binding: ListItemEntertainmentEtwBinding) :
        BaseEtwViewHolder(createEtwItemHolder(binding))

    /**
     * Groups the views that BaseEtwViewHolder needs, so any layout that supplies these views can
     * reuse the open base holder.
     */
    data class EtwViewHolderItem(
        val root: View,
        val entertainmentChoiceImage: ImageView,
        val entertainmentChoiceText: TextView,
        val entertainmentChoiceSecondaryText: TextView,
        val membersBanner: TextView,
        val entertainmentChoiceNewFlag: TextView,
        val entertainmentInfoButton: View,
    )

    /**
     * An inner class so that the click lambdas can reach the adapter's listener properties.
     */
    abstract inner class ItemViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        /**
         * Subclasses call this after their cast so that every row gets its tap handler.
         */
        open fun bindItem(entertainment: EntertainmentSelection) {
            val contentData =
                (entertainment as? EntertainmentSelection.ExploreTheWorld)?.etwContent

            // The listener is replaced on each bind, so a recycled holder always reports the item
            // it currently shows.
            itemView.setOnClickListener {
                when {
                    // The promo check comes first, so a promo item goes to the upgrade listener
                    // whatever its selected flag. Otherwise, for example, a music item with
                    // selected false calls onEntertainmentSelected, and the same item with
                    // selected true calls onEntertainmentUnselected. The adapter changes neither
                    // the flag nor the colour itself.
                    contentData?.content?.contentTypeEnum == ContentType.ENTERTAINMENT_PROMO -> {
                        subscriptionListener?.onShowUpgradeSubscription(contentData)
                    }
                    !entertainment.selected -> {
                        selectListener?.onEntertainmentSelected(entertainment)
                    }
                    else -> {
                        selectListener?.onEntertainmentUnselected(entertainment)
                    }
                }
            }
        }
    }
}
