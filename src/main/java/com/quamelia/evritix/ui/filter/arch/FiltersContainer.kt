/*
 * Groups filters over one value type: visible filters' predicates are combined with AND to filter
 * a list, and bulk calls reach every filter in list order.
 */
package com.quamelia.evritix.ui.filter.arch

interface FiltersContainer<Key, Value> {

    val filters: List<Filter<Key, Value>>

    val visibleFilters get() = filters.filter { filter -> filter.isVisible }

    /**
     * Hidden filters never count as selected.
     */
    val isAnySelected get() = filters.any { filter -> filter.isSelected && filter.isVisible }

    val selectedFiltersTitles: List<String>

    fun filterData(list: List<Value>): List<Value> {
        return filterDataExclude(null, list)
    }

    /**
     * Passing null excludes nothing, since no filter in the list equals null.
     */
    fun filterDataExclude(filterForExclude: Filter<*, *>?, list: List<Value>): List<Value> {
        val validators = visibleFilters
            .filter { filter ->
                filter != filterForExclude
            }
            .map { filter ->
                filter.filterValidator
            }


        // With visible A and B, excluding A keeps the items B accepts; with no validators left,
        // all() is true and the full list comes back.
        return list.filter { item ->
            validators.all { validator -> validator(item) }
        }
    }

    fun invalidatePossibility(filteredList: List<Value>) {
        filters.forEach { filter ->
            filter.invalidatePossibility(filteredList)
        }
    }

    fun invalidateVisibility(initialList: List<Value>) {
        filters.forEach { filter ->
            filter.invalidateVisibility(initialList)
        }
    }

    fun reset() {
        filters.forEach { filter ->
            filter.reset()
        }
    }

    fun copy(): FiltersContainer<Key, Value>
}
