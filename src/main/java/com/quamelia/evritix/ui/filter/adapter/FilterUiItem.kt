/*
 * Sealed base for filter list rows, each tied to the filter it shows.
 */
package com.quamelia.evritix.ui.filter.adapter

import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.util.diff.Diffable

sealed class FilterUiItem(
    val filter: Filter<*, *>
) : Diffable
