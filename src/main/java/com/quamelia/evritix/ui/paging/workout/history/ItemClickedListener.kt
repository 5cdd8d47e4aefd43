/*
 * Callback for a tapped row, receiving the item and its adapter position.
 */
package com.quamelia.evritix.ui.paging.workout.history

fun interface ItemClickedListener<T> {
    fun onItemClicked(item: T, position: Int)
}
