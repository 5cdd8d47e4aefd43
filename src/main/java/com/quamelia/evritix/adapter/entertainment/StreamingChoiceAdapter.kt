/*
 * Shows streaming selections as cards with each service's banner and name, taking items from a
 * plain list with no diffing. After the list is replaced, the adapter redraws only once it is told
 * the data changed. Each holder looks up its own item by adapter position instead of using the
 * position argument. Tapping a card reports either a select or an unselect to the listener, based
 * on the item's current selected flag.
 */
package com.quamelia.evritix.adapter.entertainment

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.ListItemEntertainmentStreamingBinding
import com.quamelia.evritix.util.binding.getInflater

class StreamingChoiceAdapter(
    var streamingList: List<EntertainmentSelection.StreamingEntertainment>,
    val selectListener: EntertainmentSelectListener
) : RecyclerView.Adapter<StreamingChoiceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        CardViewHolder(ListItemEntertainmentStreamingBinding.inflate(parent.getInflater(), parent, false))

    override fun getItemCount(): Int = streamingList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindItem()

    /**
     * This abstract base lets onCreateViewHolder return the base type while binding goes through
     * bindItem.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem()
    }

    inner class CardViewHolder(val binding: ListItemEntertainmentStreamingBinding) :
        ViewHolder(binding.root) {

        override fun bindItem() {
            // The item is read by the holder's own position, so bindItem needs no parameters.
            val entertainment = streamingList[adapterPosition]

            // A null streamingService passes null here, which clears the image.
            binding.entertainmentChoiceImage.setImageDrawable(
                entertainment.streamingService?.let {
                    ContextCompat.getDrawable(itemView.context, it.bannerId)
                }
            )

            // Likewise, a null service leaves the name text empty.
            binding.entertainmentChoiceText.text =
                entertainment.streamingService?.let { itemView.context.getString(it.nameStringId) }

            setSelectionColor(entertainment.selected)

            // The branch tests the selected flag of the item captured at this bind, so the card
            // colour changes only after it is bound again with updated data.
            binding.root.setOnClickListener {
                if (!entertainment.selected) selectListener.onEntertainmentSelected(entertainment)
                else selectListener.onEntertainmentUnselected(entertainment)
            }
        }

        /**
         * Selected cards turn white and others use black_0; the safe cast skips colouring when the
         * root is not a CardView.
         */
        private fun setSelectionColor(selected: Boolean) {
            val color = itemView.context.getColor(
                if (selected) R.color.white else R.color.black_0
            )

            (itemView as? CardView)?.setCardBackgroundColor(color)

        }

    }
}
