/*
 * Hosts one list that switches between two adapters: a flat list of filtered results with a result
 * count and a filter summary, and a list of category sections. Callers drive it with
 * setFilteredMode or setCategorizedMode. Each call reconfigures the list and scrolls back to the
 * top only when the adapter actually changes, so repeated updates in the same mode keep the scroll
 * position. Both adapters are built in init before any listener can be set, so the listener
 * setters copy each listener into both adapters as well as into the view's own fields.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.entertainment.EntertainmentCategory
import com.quamelia.evritix.adapter.entertainment.EntertainmentChoiceAdapter
import com.quamelia.evritix.adapter.entertainment.EntertainmentSectionsAdapter
import com.quamelia.evritix.adapter.entertainment.EntertainmentSelectListener
import com.quamelia.evritix.adapter.entertainment.EntertainmentSubscriptionListener
import com.quamelia.evritix.adapter.entertainment.FilteredContent
import com.quamelia.evritix.adapter.itemDecoration.VerticalRowItemDecoration
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.ListItemEntertainmentPhoneFilteredBinding
import com.quamelia.evritix.databinding.ViewFilterableContentBinding
import com.quamelia.evritix.extensions.is600
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.extensions.onClick
import kotlin.math.min

class EntertainmentsFilterableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Notified when the clear-filters control inside this view is tapped; registered through
     * setContentListener.
     */
    interface ResetFilterListener {
        fun onClearFilter()
    }

    private val binding = ViewFilterableContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once from the FilterableContentView styleable, and 1 when no attributes are given or
     * the attribute is absent. It is declared before init, so it is already set when configureList
     * and the filtered adapter read it. The TypedArray is recycled before the value is returned.
     */
    val columns: Int = attrs?.let {
        context.obtainStyledAttributes(it, R.styleable.FilterableContentView, defStyleAttr, defStyleRes).let { a ->
            val columns = a.getInteger(R.styleable.FilterableContentView_columns, 1)
            a.recycle()
            columns
        }
    } ?: 1

    private var resetFilterListener: ResetFilterListener? = null
    private var subscriptionListener: EntertainmentSubscriptionListener? = null
    private var selectListener: EntertainmentSelectListener? = null

    private val filteredAdapter: EntertainmentChoiceAdapter
    private val categoriesAdapter: EntertainmentSectionsAdapter

    init {
        binding.clearFilters.onClick {
            resetFilterListener?.onClearFilter()
        }
        configureList()
        filteredAdapter = createFilteredViewAdapter()
        // Both listener fields are still null at this point, so the adapters start without
        // listeners until the setters below run.
        categoriesAdapter = EntertainmentSectionsAdapter(subscriptionListener, selectListener)
    }

    private fun configureList() {
        binding.contentData.apply {
            itemAnimator = null
            addItemDecoration(VerticalRowItemDecoration(
                resources.getDimensionPixelSize(R.dimen.entertainment_filter_last_item_spacing),
                columns
            ))
        }
    }

    /**
     * Returns an anonymous subclass so a single-column list gets the phone filtered item layout,
     * while any other column count uses the parent adapter's own view holders.
     */
    private fun createFilteredViewAdapter(): EntertainmentChoiceAdapter {
        return object : EntertainmentChoiceAdapter(
            subscriptionListener,
            selectListener
        ) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                return if (columns == 1) {
                    EtwViewHolder(
                        ListItemEntertainmentPhoneFilteredBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    super.onCreateViewHolder(parent, viewType)
                }
            }

            inner class EtwViewHolder(
                binding: ListItemEntertainmentPhoneFilteredBinding
            ) : BaseEtwViewHolder(createHolder(binding))
        }
    }

    fun setContentListener(resetFilterListener: ResetFilterListener?) {
        this.resetFilterListener = resetFilterListener
    }

    /**
     * Pushes the listener into both adapters because they were created before it existed; passing
     * null clears it everywhere.
     */
    fun setSubscriptionListener(listener: EntertainmentSubscriptionListener?) {
        this.subscriptionListener = listener
        this.categoriesAdapter.subscriptionListener = this.subscriptionListener
        this.filteredAdapter.subscriptionListener = this.subscriptionListener
    }

    fun setSelectListener(listener: EntertainmentSelectListener?) {
        this.selectListener = listener
        this.categoriesAdapter.selectListener = this.selectListener
        this.filteredAdapter.selectListener = this.selectListener
    }

    /**
     * The mode is checked in order: phone layout first, then is600, then any other tablet, so a
     * context that matches both flags takes the phone mode. The results summary is made visible on
     * every call, but the list is only reconfigured when switching from another adapter.
     */
    fun setFilteredMode(data: FilteredContent) {
        val mode = when {
            binding.contentData.context.isPhoneLayout -> WorkoutsFilterModeListView.Mode.FILTERED_PHONE
            binding.contentData.context.is600 -> WorkoutsFilterModeListView.Mode.FILTERED_TABLET_7
            else -> WorkoutsFilterModeListView.Mode.FILTERED_TABLET_OTHER
        }
        val commit = binding.contentData.adapter != filteredAdapter
        if(commit) {
            binding.contentData.configureForMode(mode, commit)
            binding.contentData.adapter = filteredAdapter
        }
        binding.resultsSummary.visibility = View.VISIBLE
        filteredAdapter.submitList(data.items as List<EntertainmentSelection>, createCommitCallback(commit))
        // The count comes from data.items, so 7 items puts 7 into the result string.
        binding.resultsCount.text = context.getString(R.string.ui_filter_modality_picker_enable_result, data.items.size)
        // selectedFilters is nullable, so the filter summary is only filled when the inflated
        // layout contains that view.
        binding.selectedFilters?.apply {
            text = buildFilterSelectionString(data.filters)
        }
    }

    /**
     * The scroll-to-top Runnable is handed to submitList only on an adapter switch. Otherwise it
     * is null, so refreshing the same mode leaves the scroll position alone.
     */
    private fun createCommitCallback(commit: Boolean): Runnable? {
        val scrollCallback = Runnable {
            binding.contentData.scrollToPosition(0)
        }
        return scrollCallback.takeIf { commit }
    }

    /**
     * Shows at most MAX_VISIBLE_FILTER_TITLES names and counts the rest. For [A, B, C, D] it joins
     * "A, B", appends the more-string with 2, then wraps the whole text in the brackets string. An
     * empty list yields the brackets around an empty string.
     */
    private fun buildFilterSelectionString(filters: List<String>): String {
        var filterString = filters
            .subList(0, min(filters.size, MAX_VISIBLE_FILTER_TITLES))
            .joinToString(", ")
        if (filters.size > MAX_VISIBLE_FILTER_TITLES) {
            filterString += ", " + context.getString(R.string.ui_filter_more, filters.size - MAX_VISIBLE_FILTER_TITLES)
        }
        return context.getString(R.string.ui_filter_brackets, filterString)
    }

    /**
     * The results summary is hidden only when switching away from the filtered adapter, which is
     * the only place that shows it.
     */
    fun setCategorizedMode(categories: List<EntertainmentCategory>) {
        val commit = binding.contentData.adapter != categoriesAdapter
        if(commit) {
            binding.contentData.configureForMode(WorkoutsFilterModeListView.Mode.DEFAULT, commit)
            binding.contentData.adapter = categoriesAdapter
            binding.resultsSummary?.visibility = View.GONE
        }
        categoriesAdapter.submitList(categories, createCommitCallback(commit))
    }

    companion object {
        private const val MAX_VISIBLE_FILTER_TITLES = 2

        /**
         * Maps the phone filtered item layout's views onto the fields of
         * EntertainmentChoiceAdapter.EtwViewHolderItem, which EtwViewHolder passes on to
         * BaseEtwViewHolder.
         */
        fun createHolder(binding: ListItemEntertainmentPhoneFilteredBinding): EntertainmentChoiceAdapter.EtwViewHolderItem {
            return EntertainmentChoiceAdapter.EtwViewHolderItem(
                root = binding.root,
                entertainmentChoiceImage = binding.entertainmentChoiceImageFromUrl,
                entertainmentChoiceText = binding.entertainmentChoiceText,
                entertainmentChoiceSecondaryText = binding.entertainmentChoiceSecondaryText,
                membersBanner = binding.membersBanner,
                entertainmentChoiceNewFlag = binding.entertainmentChoiceNewFlag,
                entertainmentInfoButton = binding.entertainmentInfoButton
            )
        }
    }
}
