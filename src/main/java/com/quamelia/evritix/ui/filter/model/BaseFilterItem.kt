/*
 * Holds a filter entry's id and title, along with enabled and visible flags that can change.
 */
package com.quamelia.evritix.ui.filter.model

open class BaseFilterItem(
    val id: String,
    val title: String,
    var isEnable: Boolean = true,
    var isVisible: Boolean = true
)
