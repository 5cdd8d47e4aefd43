/*
 * Shows a filter dialog whose rows come from the filter configuration held by the activity-scoped
 * JrnyFilterViewModel. onViewCreated wires the buttons and the list only when newInstance supplied
 * a callback and the view model has data; otherwise the dialog dismisses itself at once. Expanding
 * a header, picking a value or resetting changes the shared config or the expanded filter, then
 * rebuilds the rows, and for picks and resets the result-button text too. Saving hands the config
 * to the callback, records analytics and dismisses, and any registered dismiss listener is told
 * after each dismissal.
 */
package com.quamelia.evritix.ui.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.ListItemDisplayCategoryProvider
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.databinding.FragmentFilterDialogBinding
import com.quamelia.evritix.ui.filter.adapter.FilterAdapter
import com.quamelia.evritix.ui.filter.adapter.FilterPhotoCell
import com.quamelia.evritix.ui.filter.adapter.FilterSubUiChip
import com.quamelia.evritix.ui.filter.adapter.FilterUiItem
import com.quamelia.evritix.ui.filter.adapter.FilterUiThreeChip
import com.quamelia.evritix.ui.filter.adapter.FilterUiTitle
import com.quamelia.evritix.ui.filter.adapter.FilterUiTwoChip
import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.jrny.FilterChips
import com.quamelia.evritix.ui.filter.jrny.FilterPhotoCells
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.filter.jrny.RowCount
import com.quamelia.evritix.ui.filter.model.ChipFilterItem
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.modal.DaggerModalFragment
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import javax.inject.Inject

class JrnyFilterDialogFragment : DaggerModalFragment() {
    /**
     * Held only as a plain field set by newInstance, so a fragment rebuilt through its no-argument
     * constructor has null here and closes itself in onViewCreated.
     */
    private var callback: ((JrnyFiltersContainer) -> Unit)? = null
    private var mDismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        const val TAG = "FilterDialogFragment"

        fun newInstance(callback: (JrnyFiltersContainer) -> Unit): JrnyFilterDialogFragment {
            val fragment = JrnyFilterDialogFragment()
            fragment.callback = callback
            return fragment
        }
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The one expanded filter whose values are listed beneath its title; null means every filter
     * is collapsed.
     */
    private var selectedFilter: Filter<*, *>? = null

    private val binding: FragmentFilterDialogBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> FragmentFilterDialogBinding.inflate(dialogFragment.layoutInflater) },
        false
    )

    /**
     * Scoped to the host activity, so the filter config and its selections outlive this dialog and
     * are shared with the activity's other fragments.
     */
    private val filterViewModel: JrnyFilterViewModel by activityViewModels { modelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style only takes effect if set before the dialog is built, so it comes ahead of
        // super.onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FilterDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (callback != null && !filterViewModel.noData()) {
            filterViewModel.subscribeModalitySelection()
            binding.filtersTitle.setText(filterViewModel.filterTitle)
            binding.closeBtn.setOnClickListener {
                dismiss()
            }

            // Reports the tap to the host when it is a BaseActivity, then closes without saving.
            binding.outsideOntainer.setOnClickListener {
                (activity as? BaseActivity)?.onInteraction()
                dismiss()
            }

            // Reset changes which values are selected, so both the count on the save button and
            // the rows are refreshed.
            binding.resetBtn.setOnClickListener {
                filterViewModel.filterConfig?.reset()
                filterViewModel.trackFilterResetButtonTapped()
                updateUI()
            }

            binding.saveBtn.setOnClickListener {
                val filterConfig = filterViewModel.filterConfig
                // With no config the callback is skipped, but the tap is still tracked and the
                // dialog still closes.
                if (filterConfig != null) {
                    callback?.invoke(filterConfig)
                }
                trackFilterButtonTapped()
                dismiss()
            }

            // The adapter is a property initialised when the fragment is constructed, so it
            // already exists here even though it is declared further down.
            binding.list.adapter = adapter
            context?.let{
                binding.list.layoutManager = LinearLayoutManager(it)
            }


            updateUI()
            filterViewModel.trackFilterOpened()
        } else {
            dismiss()
        }
    }

    /**
     * Takes the first fragment in the activity's manager that implements
     * ListItemDisplayCategoryProvider; with no activity or no such fragment the category is null
     * and null is what gets tracked.
     */
    private fun trackFilterButtonTapped() {
        val fragments: List<Fragment>? = activity?.supportFragmentManager?.fragments
        val hit = fragments.orEmpty().find { frag -> frag is ListItemDisplayCategoryProvider }
        val itemDisplayCategory = (hit as? ListItemDisplayCategoryProvider)?.getItemDisplayCategory(null)
        filterViewModel.trackActionFiltered(itemDisplayCategory)
    }

    private fun updateUI() {
        updateResultButton(filterViewModel.getFilteredList())
        updateAdapter()
    }

    /**
     * First every filter's possible values are updated against the fully filtered list; the
     * expanded filter is then recomputed against the list the view model returns with that filter
     * excluded, and that second pass is the last one applied to it.
     */
    private fun invalidateFilters() {
        filterViewModel.filterConfig?.invalidatePossibility(filterViewModel.getFilteredList())
        @Suppress("UNCHECKED_CAST")
        (selectedFilter as? Filter<String, JrnyContentData>)?.let { filter ->
            filter.invalidatePossibility(filterViewModel.getFilteredListExclude(filter))
        }
    }

    private fun updateAdapter() {
        invalidateFilters()
        adapter.setWithDiffUtil(generateAdapterList())
    }

    /**
     * Yields one title row per visible filter, in the config's order; value rows are added only
     * under the filter equal to selectedFilter.
     */
    private fun generateAdapterList(): List<FilterUiItem> {
        val list = mutableListOf<FilterUiItem>()
        filterViewModel.filterConfig?.visibleFilters?.forEach { filter ->
            list.add(
                FilterUiTitle(
                    filter.getTitle(requireContext()),
                    filter.getSelectedValueTitle().orEmpty(),
                    filter.hasPossibleValues(),
                    filter == selectedFilter,
                    filter
                )
            )
            if (filter == selectedFilter) {
                when (filter) {
                    is FilterPhotoCells -> {
                        // Only the final cell gets the last-item flag: with 3 values, i = 2 gives
                        // 2 + 1 == 3.
                        val size = filter.visibleValues.size
                        list.addAll(
                            filter.visibleValues.mapIndexed { i, item ->
                                FilterPhotoCell(
                                    filter, item, item.isEnable, item.id == filter.selectedValue?.id,
                                    i + 1 == size
                                )
                            }
                        )
                    }

                    is FilterChips -> {
                        val visibleValues = filter.visibleValues
                        when (filter.rowCount) {
                            RowCount.Two -> {
                                // size is the index of the last row: 5 values give (5 - 1) / 2 =
                                // 2, so rows 0..2 hold pairs (0,1), (2,3) and (4, null), and only
                                // row 2 is marked last.
                                val size = (visibleValues.size - 1) / 2
                                for (i in 0..size) {
                                    // The hint comes from the filter alone, so each row of this
                                    // filter gets the same text.
                                    val hintText = filter.hintTextProvider(requireContext())
                                    val chip1 =
                                        generateFilterChip(visibleValues[i * 2], filter)
                                    val chip2 = visibleValues.getOrNull(i * 2 + 1)
                                        ?.let { generateFilterChip(it, filter) }
                                    list.add(FilterUiTwoChip(filter, chip1, chip2, size == i, hintText))
                                }
                            }

                            RowCount.Three -> {
                                // 7 values give (7 - 1) / 3 = 2, so the rows are (0,1,2), (3,4,5)
                                // and (6, null, null).
                                val size = (visibleValues.size - 1) / 3
                                for (i in 0..size) {
                                    val chip1 = generateFilterChip(visibleValues[i * 3], filter)
                                    val chip2 = visibleValues.getOrNull(i * 3 + 1)
                                        ?.let { generateFilterChip(it, filter) }
                                    val chip3 = visibleValues.getOrNull(i * 3 + 2)
                                        ?.let { generateFilterChip(it, filter) }
                                    list.add(FilterUiThreeChip(filter, chip1, chip2, chip3, size == i))
                                }
                            }
                        }
                    }
                    else -> {
                        // no-Op
                    }
                }
            }
        }
        return list
    }

    /**
     * A chip counts as selected only when its id matches the filter's selected value id, so no
     * chip is selected while selectedValue is null.
     */
    private fun generateFilterChip(
        chip: ChipFilterItem,
        filter: FilterChips
    ) = FilterSubUiChip(chip, chip.isEnable, chip.id == filter.selectedValue?.id)

    private fun updateResultButton(jrnyStylesList: List<JrnyContentData>) {
        // With nothing selected the button offers to see everything; otherwise it shows the count
        // of the filtered list, e.g. 12 matches give the see-string formatted with 12.
        val resultText = if (filterViewModel.isNoFiltersSelected()) {
            getString(R.string.ui_filter_see_all)
        } else {
            getString(R.string.ui_filter_see_, jrnyStylesList.size)
        }

        binding.saveBtn.text = resultText
    }


    /**
     * Header taps go to expandFilter and value taps to selectFilterItem.
     */
    private val adapter = FilterAdapter(emptyList(), { expandFilter(it) }, { f, v -> selectFilterItem(f, v) })

    /**
     * Only the rows are rebuilt, because expanding a filter changes no selection; passing null
     * collapses all filters.
     */
    fun expandFilter(filter: Filter<*, *>?) {
        selectedFilter = filter
        updateAdapter()
    }

    /**
     * The cast is unchecked, so item must be of the filter's own value type; the adapter reports
     * values taken from that same filter.
     */
    @Suppress("UNCHECKED_CAST")
    fun selectFilterItem(filter: Filter<*, *>, item: Any?) {
        (filter as Filter<Any?, *>).select(item)
        updateUI()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismissal handling, for closes from buttons, outside taps
        // or the early dismiss in onViewCreated.
        if (mDismissListener != null) {
            mDismissListener?.onDismiss(dialog)
        }
    }

    /**
     * Returns this so it can be chained onto newInstance before showing the dialog.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener): JrnyFilterDialogFragment {
        this.mDismissListener = onDismissListener
        return this
    }
}
