/*
 * Shows a list of body regions as tag rows, binding each region's title into its view; updateData
 * swaps in a new list and redraws all rows.
 */
package com.quamelia.evritix.adapter.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.data.BodyRegion
import com.quamelia.evritix.databinding.ListItemPreviewDetailsPlanTagBinding
import com.quamelia.evritix.util.binding.getInflater

class PlanTagAdapter(private var tag: List<BodyRegion>) :
    RecyclerView.Adapter<PlanTagAdapter.TagViewHolder>() {

    /**
     * Unlike PlanItemAdapter, it always rebinds, even for an equal list.
     */
    fun updateData(data: List<BodyRegion>) {
        tag = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = tag.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ListItemPreviewDetailsPlanTagBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(tag[position])
    }

    /**
     * Here `tag` is the row binding's view, not the adapter's list, since this nested class cannot
     * reach adapter state.
     */
    class TagViewHolder(private val binding: ListItemPreviewDetailsPlanTagBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(detail: BodyRegion) = with(binding) {
            tag.setText(detail.title)
        }
    }
}
