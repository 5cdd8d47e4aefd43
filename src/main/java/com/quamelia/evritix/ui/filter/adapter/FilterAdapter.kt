/*
 * Shows a flat list of filter rows in a RecyclerView, with four kinds of row: expandable titles,
 * two-chip rows, three-chip rows and photo cells. getItemViewType maps each item's type to a
 * ViewType id, onCreateViewHolder inflates the matching binding, and onBindViewHolder calls the
 * holder's bind. Each bind reads the item at its own adapter position from the shared list. Taps
 * never edit list items; they only change view state and report back through expandListener
 * (titles) or filterSelect (chips and photo cells). The caller is expected to rebuild the list and
 * pass it to setWithDiffUtil.
 */
package com.quamelia.evritix.ui.filter.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemFilterPhotoCellBinding
import com.quamelia.evritix.databinding.ListItemFilterThreeChipBinding
import com.quamelia.evritix.databinding.ListItemFilterTitleBinding
import com.quamelia.evritix.databinding.ListItemFilterTwoChipBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.diff.DiffUtilBase

/**
 * list is a var so it can be replaced in place. filterSelect receives the row's filter and either
 * the chosen key or null to clear that filter.
 */
class FilterAdapter(
    var list: List<FilterUiItem>,
    val expandListener: (filter: Filter<*, *>?) -> Unit,
    val filterSelect: (filter: Filter<*, *>, key: Any?) -> Unit
) :
    RecyclerView.Adapter<FilterAdapter.Holder>() {

    fun setWithDiffUtil(it: List<FilterUiItem>) {
        // this::list is a mutable property reference, so the helper gets both read and write
        // access to the adapter's list.
        DiffUtilBase.updateAdapter(this::list, it, this)
    }

    abstract inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()

        // Toggles the chip extracted from the item at this position and reports the new selection.
        protected inline fun <reified T : FilterUiItem> setupChipListener(
            chipView: View,
            crossinline chipExtractor: T.() -> FilterSubUiChip?
        ) {
            // The item is captured when the listener is set up, so a later click sees that item's
            // isSelected as it was at the last bind.
            val item = list[adapterPosition]
            chipView.onClick {
                // The reified type check drops the click if the captured item is of a different
                // row type than the holder expects.
                if (item is T) {
                    item.chipExtractor()?.run {
                        // A chip that was selected is cleared, and filterSelect gets null. An
                        // unselected chip becomes selected, and filterSelect gets its chip key.
                        if (isSelected) {
                            chipView.isSelected = false
                            filterSelect(item.filter, null)
                        } else {
                            chipView.isSelected = true
                            filterSelect(item.filter, this.chip)
                        }
                    }
                }
            }
        }
    }

    inner class TwoChipHolder(val binding: ListItemFilterTwoChipBinding) : Holder(binding.root) {
        override fun bind() {
            with(binding) {
                setupChipListener<FilterUiTwoChip>(leftChip) { left }
                setupChipListener<FilterUiTwoChip>(rightChip) { right }

                // The cast is safe, so a mismatched item binds nothing, but its chip listeners
                // were still attached above.
                val filter = list[bindingAdapterPosition] as? FilterUiTwoChip
                if (filter != null) {

                    bind(leftChip, filter.left)
                    bind(rightChip, filter.right)

                    // The hint line shows only when the item has hint text; otherwise it is
                    // hidden.
                    filter.hintText?.let {
                        hintText.text = filter.hintText
                        hintText.isVisible = true
                    } ?: run {
                        hintText.isVisible = false
                    }

                    // The last row gets double the bottom margin and the divider. For example, if
                    // the dimension is 8px, the last row gets 16px and the others get 8px.
                    val height = itemView.context.resources.getDimensionPixelSize(R.dimen.filter_chip_margin_top_bottom)
                    (leftChip.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = height * if (filter.isLast) 2 else 1
                    lineChips.isVisible = filter.isLast
                }
            }
        }

        /**
         * A null model hides the chip. A disabled chip stays visible at half opacity, and a chip
         * with a model always has its selection reset from the model.
         */
        private fun bind(chip: TextView, chipModel: FilterSubUiChip?) {
            chipModel?.let {
                chip.show()
                chip.text = it.chip.title
                chip.isSelected = it.isSelected
                chip.isEnabled = it.isEnable
                chip.alpha = if (it.isEnable) 1.0f else 0.5f
            } ?: kotlin.run {
                chip.hide(false)
            }
        }
    }

    /**
     * Same binding as TwoChipHolder but with a center chip, and there is no hint text.
     */
    inner class ThreeChipHolder(val binding: ListItemFilterThreeChipBinding) : Holder(binding.root) {

        override fun bind() {
            with(binding) {
                setupChipListener<FilterUiThreeChip>(leftChip) { left }
                setupChipListener<FilterUiThreeChip>(centerChip) { center }
                setupChipListener<FilterUiThreeChip>(rightChip) { right }
                val filter = list[bindingAdapterPosition] as? FilterUiThreeChip
                if (filter != null) {
                    bind(leftChip, filter.left)
                    bind(centerChip, filter.center)
                    bind(rightChip, filter.right)
                    val height = itemView.context.resources.getDimensionPixelSize(R.dimen.filter_chip_margin_top_bottom)
                    (leftChip.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = height * if (filter.isLast) 2 else 1
                    lineChips.isVisible = filter.isLast
                }
            }

        }

        private fun bind(chip: TextView, chipModel: FilterSubUiChip?) {
            chipModel?.let {
                chip.show()
                chip.text = it.chip.title
                chip.isSelected = it.isSelected
                chip.isEnabled = it.isEnable
                chip.alpha = if (it.isEnable) 1.0f else 0.5f
            } ?: kotlin.run {
                chip.hide(false)
            }
        }
    }

    inner class TitleHolder(val binding: ListItemFilterTitleBinding) : Holder(binding.root) {
        override fun bind() {
            val filter = list[bindingAdapterPosition] as? FilterUiTitle

            // Clicks on a disabled title do nothing. An expanded title sends null and a collapsed
            // one sends its own filter, so at most one filter is passed as expanded at a time.
            itemView.setOnClickListener {
                filter?.let {
                    if (it.isEnable) {
                        if (it.isExpanded)
                            expandListener.invoke(null)
                        else
                            expandListener.invoke(it.filter)
                    }
                }

            }
            if (filter != null) binding.apply {
                title.alpha = if (filter.isEnable) 1.0f else 0.5f
                description.alpha = if (filter.isEnable) 1.0f else 0.5f
                icon.alpha = if (!filter.isEnable) 0.5f else 1.0f
                // The divider under the title shows only while it is collapsed, and the arrow icon
                // follows the same state.
                lineTitle.isVisible = !filter.isExpanded
                title.text = filter.title
                description.text = filter.subTitle
                icon.setImageResource(if (filter.isExpanded) R.drawable.ic_expand_up else R.drawable.ic_expand_down)
            }
        }
    }

    /**
     * This when has no else, so it must cover every FilterUiItem subtype. A new subtype needs a
     * branch here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is FilterUiTitle -> ViewType.Title.id
            is FilterUiTwoChip -> ViewType.TwoChip.id
            is FilterUiThreeChip -> ViewType.ThreeChip.id
            is FilterPhotoCell -> ViewType.PhotoCell.id
        }
    }

    inner class PhotoCellHolder(val binding: ListItemFilterPhotoCellBinding) : Holder(binding.root) {
        override fun bind() {
            val photoCell = list[bindingAdapterPosition] as? FilterPhotoCell
            // The view's selection flips relative to the item's stored state. A selected cell
            // sends null to clear it; otherwise it sends its cell as the key.
            itemView.setOnClickListener {
                photoCell?.let { cell ->
                    it.isSelected = !cell.isSelected
                    val filterItem = if (cell.isSelected) null else cell.cell
                    filterSelect(cell.filter, filterItem)
                }
            }
            if (photoCell != null) binding.apply {
                photoTitle.text = photoCell.cell.title
                root.isSelected = photoCell.isSelected
                root.isEnabled = photoCell.isEnable
                // Every cell except the last has its divider indented by filter_line_delta; the
                // last one's divider starts at the edge.
                linePhotoCell.layoutParams = (linePhotoCell.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = if (photoCell.isLast) 0 else root.resources.getDimensionPixelSize(R.dimen.filter_line_delta)
                }
                photoTitle.alpha = if (photoCell.isEnable) 1.0f else 0.5f
                photoIcon.alpha = if (!photoCell.isEnable) 0.5f else 1.0f
                photoIcon.loadCircleImageFromURL(photoCell.cell.icon, itemView.context, photoCell.cell.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // A view type id that matches no ViewType throws IllegalArgumentException.
        return when (ViewType.values().find { it.id == viewType }) {
            ViewType.Title -> TitleHolder(
                ListItemFilterTitleBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            ViewType.TwoChip -> TwoChipHolder(
                ListItemFilterTwoChipBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            ViewType.ThreeChip -> ThreeChipHolder(
                ListItemFilterThreeChipBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            ViewType.PhotoCell -> PhotoCellHolder(
                ListItemFilterPhotoCellBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: FilterAdapter.Holder, position: Int) {
        // The position argument is not passed on, because each holder reads its own
        // bindingAdapterPosition.
        holder.bind()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
