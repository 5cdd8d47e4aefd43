/*
 * Single-selection filter for PhotoCellFilterItem values, with the same logic as the chip filter
 * and a protected icons map for subclasses. Each cell's visible and enabled flags come from
 * whether any content passes isValidContent for it, and filterValidator accepts everything until a
 * cell is selected.
 */
package com.quamelia.evritix.ui.filter.jrny

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.filter.model.PhotoCellFilterItem

/**
 * Unlike in the chip filter, values is not final here, so subclasses may override it.
 */
abstract class FilterPhotoCells(
    key: FilterKey,
    protected val icons: Map<String, String> = mapOf(),
    override var values: List<PhotoCellFilterItem> = ArrayList(),
    var selectedValue: PhotoCellFilterItem? = null,
) : JrnyContentFilter<PhotoCellFilterItem>(key) {

    /**
     * Rebuilt on every access from the flags that invalidateVisibility sets.
     */
    val visibleValues: List<PhotoCellFilterItem>
        get() = values.filter { it.isVisible }

    override fun getSelectedValueTitle(withSuffix: Boolean): String? = selectedValue?.title

    override val selectedValueId: String?
        get() = selectedValue?.id

    // The selection is captured when the validator is built; without one everything passes.
    override val filterValidator: ((JrnyContentData) -> Boolean)
        get() = selectedValue?.let { filter ->
            { contentData: JrnyContentData -> isValidContent(contentData, filter) }
        } ?: { _: JrnyContentData -> true }

    /**
     * A cell stays visible only if at least one item in the unfiltered list matches it.
     */
    override fun invalidateVisibility(initialList: List<JrnyContentData>) {
        for (value in values) {
            value.isVisible = isListHas(initialList, value)
        }
    }

    /**
     * Enabled means at least one item in the filtered list matches; a cell can be visible yet
     * disabled.
     */
    override fun invalidatePossibility(filteredList: List<JrnyContentData>) {
        for (value in values) {
            value.isEnable = isListHas(filteredList, value)
        }
    }

    private fun isListHas(list: List<JrnyContentData>, cell: PhotoCellFilterItem) =
        list.any { contentData ->
            isValidContent(contentData, cell)
        }

    /**
     * False for an empty values list or when no cell is both visible and enabled.
     */
    override fun hasPossibleValues(): Boolean =
        values.any { it.isEnable && it.isVisible }

    override fun reset() {
        selectedValue = null
    }

    override val isSelected: Boolean
        get() = selectedValue != null

    /**
     * Null clears the selection; a cell not in values, or any other type, is ignored.
     */
    override fun select(item: Any?) {
        when (item) {
            null -> selectedValue = null
            is PhotoCellFilterItem -> {
                if (values.contains(item)) {
                    selectedValue = item
                }
            }
        }
    }
}
