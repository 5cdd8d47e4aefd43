/*
 * One filter's contract: selection and visibility state, a value predicate, and recalculation from
 * value lists.
 */
package com.quamelia.evritix.ui.filter.arch

import android.content.Context

interface Filter<Key, Value> {

    val selectedValueId: String?

    val isSelected: Boolean

    var isVisible: Boolean

    fun select(item: Any?)

    fun reset()

    fun getSelectedValueTitle(withSuffix: Boolean = false): String?

    fun getTitle(context: Context): String

    fun hasPossibleValues(): Boolean

    /**
     * Predicate applied to each value when a container filters data.
     */
    val filterValidator: (Value) -> Boolean

    fun invalidatePossibility(filteredList: List<Value>)

    fun invalidateVisibility(initialList: List<Value>)

    fun copy(): Filter<Key, Value>
}
