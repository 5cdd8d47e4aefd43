/*
 * Base holder for history rows, typed by the item it binds; bind receives the row position and a
 * click listener that does nothing by default.
 */
package com.quamelia.evritix.ui.paging.workout.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseWorkoutHistoryItemHolder<T : BaseWorkoutHistoryUiItem>(root: View) :
    RecyclerView.ViewHolder(root) {

    abstract fun bind(
        item: T,
        position: Int,
        listener: ItemClickedListener<T> = ItemClickedListener { _, _ -> }
    )
}
