/*
 * Base for single-choice chip filters over JrnyContentData: subclasses supply isValidContent and
 * rowCount, and this class holds at most one selected item from values. invalidateVisibility and
 * invalidatePossibility flag each item by whether any content matches it, and filterValidator
 * turns the selection into a predicate.
 */
package com.quamelia.evritix.ui.filter.jrny

import android.content.Context
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.filter.model.ChipFilterItem

abstract class FilterChips(
    key: FilterKey,
    final override var values: List<ChipFilterItem> = ArrayList(),
    var selectedValue: ChipFilterItem? = null,
) : JrnyContentFilter<ChipFilterItem>(key) {

    abstract val rowCount: RowCount

    val visibleValues: List<ChipFilterItem>
        get() = values.filter { it.isVisible }

    override fun getSelectedValueTitle(withSuffix: Boolean): String? = selectedValue?.title

    override val selectedValueId: String?
        get() = selectedValue?.id

    /**
     * False for an empty values list, or when no item is both visible and enabled.
     */
    override fun hasPossibleValues(): Boolean =
        values.any { it.isEnable && it.isVisible }

    // The selection is captured when the validator is built; without one everything passes.
    override val filterValidator: ((JrnyContentData) -> Boolean)
        get() = selectedValue?.let { filter ->
            { contentData: JrnyContentData -> isValidContent(contentData, filter) }
        } ?: { _: JrnyContentData -> true }

    /**
     * An item is visible only if some content in the list passes isValidContent for it, so a call
     * can check up to values × list pairs, for example 5 chips × 100 items = 500.
     */
    override fun invalidateVisibility(initialList: List<JrnyContentData>) {
        for (value in values) {
            value.isVisible = isListHas(initialList, value)
        }
    }

    /**
     * Uses the same matching as visibility, but sets isEnable and checks the filtered list.
     */
    override fun invalidatePossibility(filteredList: List<JrnyContentData>) {
        for (value in values) {
            value.isEnable = isListHas(filteredList, value)
        }
    }

    private fun isListHas(list: List<JrnyContentData>, cell: ChipFilterItem): Boolean =
        list.any { contentData ->
            isValidContent(contentData, cell)
        }

    override fun reset() {
        selectedValue = null
    }

    override val isSelected: Boolean
        get() = selectedValue != null

    /**
     * Null clears the selection; an item not in values, or any other type, leaves the current
     * selection unchanged.
     */
    override fun select(item: Any?) {
        when (item) {
            null -> selectedValue = null
            is ChipFilterItem -> {
                if (values.contains(item)) {
                    selectedValue = item
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun hintTextProvider(context: Context): String? = null
}
