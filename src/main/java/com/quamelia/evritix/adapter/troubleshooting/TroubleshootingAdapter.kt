/*
 * Renders a troubleshooting screen from a flat list of sealed row items, one view per item.
 * getItemViewType maps each item subclass to a view-type id. onCreateViewHolder turns that id back
 * through TroubleshootingViewType.find into the matching layout binding and holder, and
 * onBindViewHolder passes the item to that holder's bind. Every item carries the same three fields
 * (text, flag, extraId), and each holder reads them its own way: flag can enable web links or an
 * indent, and extraId can be a drawable or a string resource. Rows appear only after setItems has
 * been called.
 */
package com.quamelia.evritix.adapter.troubleshooting

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListItemTroubleshootingDescriptionBinding
import com.quamelia.evritix.databinding.ListItemTroubleshootingMachinesImageBinding
import com.quamelia.evritix.databinding.ListItemTroubleshootingSectionBinding
import com.quamelia.evritix.databinding.ListItemTroubleshootingSectionWithImageBinding
import com.quamelia.evritix.databinding.ListItemTroubleshootingTipBinding
import com.quamelia.evritix.databinding.ListItemTroubleshootingTitleBinding
import com.quamelia.evritix.extensions.removeLinksUnderline
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.NoUnderlineClickableSpan
import com.quamelia.evritix.util.findActivity

class TroubleshootingAdapter : RecyclerView.Adapter<TroubleshootingAdapter.TroubleshootingViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setItems supplies a list; the adapter reads
     * entries by position only, from the RecyclerView callbacks.
     */
    private var items: List<TroubleshootingRecyclerItem> = listOf()

    /**
     * Keeps the passed list reference and redraws every row with notifyDataSetChanged, since no
     * diff is computed; later changes to that same list show only after another notify call.
     */
    fun setItems(itemList: List<TroubleshootingRecyclerItem>) {
        items = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TroubleshootingViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // The id here is one that getItemViewType returned, so each id leads back to the holder
        // that understands the fields of that item subclass.
        return when (TroubleshootingViewType.find(viewType)) {
            TroubleshootingViewType.Title -> TroubleshootingTitleViewHolder(
                ListItemTroubleshootingTitleBinding.inflate(layoutInflater, parent, false)
            )

            TroubleshootingViewType.MachinesImage -> TroubleshootingMachinesImageHolder(
                ListItemTroubleshootingMachinesImageBinding.inflate(layoutInflater, parent, false)
            )

            TroubleshootingViewType.Description -> TroubleshootingDescriptionViewHolder(
                ListItemTroubleshootingDescriptionBinding.inflate(layoutInflater, parent, false)
            )

            TroubleshootingViewType.Section -> TroubleshootingSectionViewHolder(
                ListItemTroubleshootingSectionBinding.inflate(layoutInflater, parent, false)
            )

            TroubleshootingViewType.SectionWithImage -> TroubleshootingSectionWithImageViewHolder(
                ListItemTroubleshootingSectionWithImageBinding.inflate(layoutInflater, parent, false)
            )

            // BulletPoint and SpecialPermissionBulletPoint inflate the same tip layout and differ
            // only in how their holders fill it.
            TroubleshootingViewType.BulletPoint -> TroubleshootingBulletPointViewHolder(
                ListItemTroubleshootingTipBinding.inflate(layoutInflater, parent, false)
            )

            TroubleshootingViewType.SpecialPermissionBulletPoint -> TroubleshootingSpecialPermissionViewHolder(
                ListItemTroubleshootingTipBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * No else branch is needed because TroubleshootingRecyclerItem is sealed; adding a subclass
     * stops this from compiling until the subclass gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TroubleshootingTitle -> TroubleshootingViewType.Title.id
        is TroubleshootingMachinesImage -> TroubleshootingViewType.MachinesImage.id
        is TroubleshootingDescription -> TroubleshootingViewType.Description.id
        is TroubleshootingSection -> TroubleshootingViewType.Section.id
        is TroubleshootingSectionWithImage -> TroubleshootingViewType.SectionWithImage.id
        is TroubleshootingBulletPoint -> TroubleshootingViewType.BulletPoint.id
        is TroubleshootingSpecialPermissionBulletPoint -> TroubleshootingViewType.SpecialPermissionBulletPoint.id
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TroubleshootingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Base holder whose bind does nothing, which suits rows whose content comes entirely from the
     * layout.
     */
    open inner class TroubleshootingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) = Unit
    }

    inner class TroubleshootingTitleViewHolder(
        val binding: ListItemTroubleshootingTitleBinding
    ) : TroubleshootingViewHolder(binding.root) {
        override fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) {
            binding.troubleshootingTipsTitle.text = troubleshootingRecyclerItem.text
        }
    }

    /**
     * Has no bind override, so the layout's own content is shown and the item's empty text is
     * never read.
     */
    inner class TroubleshootingMachinesImageHolder(
        val binding: ListItemTroubleshootingMachinesImageBinding
    ) : TroubleshootingViewHolder(binding.root)

    inner class TroubleshootingDescriptionViewHolder(
        val binding: ListItemTroubleshootingDescriptionBinding
    ) : TroubleshootingViewHolder(binding.root) {
        override fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) {
            binding.troubleshootingTipsDescription.text = troubleshootingRecyclerItem.text
        }
    }

    inner class TroubleshootingSectionViewHolder(
        val binding: ListItemTroubleshootingSectionBinding
    ) : TroubleshootingViewHolder(binding.root) {
        override fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) {
            // The text must be set before Linkify runs, because Linkify scans the text currently
            // held by the view.
            binding.troubleshootingTipsSectionHeader.text = troubleshootingRecyclerItem.text
            // Here flag is allowWebLinks: when it is true, web URLs in the text become tappable
            // links with their underline removed.
            if (troubleshootingRecyclerItem.flag == true) {
                Linkify.addLinks(
                    binding.troubleshootingTipsSectionHeader,
                    Linkify.WEB_URLS
                )
                binding.troubleshootingTipsSectionHeader.removeLinksUnderline()
            }
        }
    }

    inner class TroubleshootingSectionWithImageViewHolder(
        val binding: ListItemTroubleshootingSectionWithImageBinding
    ) : TroubleshootingViewHolder(binding.root) {
        override fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) {
            binding.troubleshootingTipsSectionWithImageTextview.text = troubleshootingRecyclerItem.text
            if (troubleshootingRecyclerItem.flag == true) {
                Linkify.addLinks(
                    binding.troubleshootingTipsSectionWithImageTextview,
                    Linkify.WEB_URLS
                )
                binding.troubleshootingTipsSectionWithImageTextview.removeLinksUnderline()
            }
            // Here extraId is a drawable resource. Both branches set visibility because a recycled
            // holder would otherwise keep the previous row's image or its hidden state.
            troubleshootingRecyclerItem.extraId?.also { resId ->
                binding.troubleshootingTipsSectionImage.setImageResource(resId)
                binding.troubleshootingTipsSectionImage.visibility = View.VISIBLE
            } ?: run {
                binding.troubleshootingTipsSectionImage.visibility = View.GONE
            }
        }
    }

    inner class TroubleshootingBulletPointViewHolder(
        val binding: ListItemTroubleshootingTipBinding
    ) : TroubleshootingViewHolder(binding.root) {
        override fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) {
            binding.troubleshootingTipText.text = troubleshootingRecyclerItem.text

            // Here flag is the indent option. INVISIBLE keeps the indent view's space so the row
            // shifts right, while GONE removes that space entirely.
            binding.troubleshootingTipIndent.visibility =
                if (troubleshootingRecyclerItem.flag) View.INVISIBLE else View.GONE

            // Here extraId is a string resource for the bullet; without it the default bullet
            // string is used. Setting the bullet in both cases clears any value left over from a
            // recycled row.
            troubleshootingRecyclerItem.extraId?.also { id ->
                binding.troubleshootingTipBullet.text = itemView.context.getString(id)
            } ?: run {
                binding.troubleshootingTipBullet.text = itemView.context.getString(R.string.troubleshooting_tips_list_bullet)
            }
        }
    }

    inner class TroubleshootingSpecialPermissionViewHolder(
        val binding: ListItemTroubleshootingTipBinding
    ) : TroubleshootingViewHolder(binding.root) {

        override fun bind(troubleshootingRecyclerItem: TroubleshootingRecyclerItem) {
            // This row is always indented. The item's own text is ignored, and the whole row is
            // built from string resources.
            binding.troubleshootingTipIndent.visibility = View.INVISIBLE

            val fullText =
                itemView.context.getString(R.string.troubleshooting_bluetooth_tip2)
            val matchString =
                itemView.context.getString(R.string.troubleshooting_bluetooth_tip2_link_match)
            val permissionsUrl = itemView.context.getString(R.string.troubleshooting_permission_link)

            // On click, the URL opens only if the context resolves to a BaseActivity; otherwise
            // the click does nothing.
            val linkSpan = NoUnderlineClickableSpan(
                {
                    (itemView.context.findActivity() as? BaseActivity)?.openUrl(permissionsUrl)
                },
                itemView.context.getColor(R.color.light_blue_two)
            )

            val spannableText = SpannableStringBuilder(fullText)

            // The match ignores case. For example, a fullText of "Grant permission here" with a
            // matchString of "HERE" gives a startIndex of 17, so the span covers indices 17 up to
            // 21.
            val startIndex = fullText.indexOf(
                string = matchString,
                ignoreCase = true
            )

            // If matchString does not occur in fullText, no span is set and the row shows plain
            // text with no link.
            if (startIndex != -1) {
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the span
                // does not become part of the link.
                spannableText.setSpan(
                    linkSpan,
                    startIndex,
                    startIndex + matchString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.troubleshootingTipText.setTextWithClickableSpan(spannableText)
        }
    }
}
