/*
 * Supplies a RecyclerView list adapter for workout cards that diffs with a caller-given callback
 * and leaves all view filling to the holder's bindItem.
 */
package com.quamelia.evritix.adapter.workouts.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard

abstract class BaseWorkoutCardsAdapter<I : UiWorkoutCard, H : BaseWorkoutItemViewHolder<I>>(
  itemCallback: DiffUtil.ItemCallback<I>
) : ListAdapter<I, H>(itemCallback) {

  override fun onBindViewHolder(holder: H, position: Int) {
    val uiItem = currentList[position]
    holder.bindItem(uiItem)
  }

  override fun onBindViewHolder(holder: H, position: Int, payloads: MutableList<Any>) {
    // When the first payload is a card it is bound directly; otherwise the default path binds the
    // card from currentList.
    val payload = payloads.firstOrNull() as? I
    if (payload != null) holder.bindItem(payload) else super.onBindViewHolder(holder, position, payloads)
  }

  override fun onViewRecycled(holder: H) {
    // Ends the holder's favorite-state subscription so a recycled view stops reacting to its old
    // card.
    holder.disposable?.dispose()
    holder.disposable = null
    super.onViewRecycled(holder)
  }

  fun updateItem(programsIndex: Int, data: I) {
    val list = currentList.toMutableList()
    // An index outside the current list is ignored and nothing is submitted.
    if (list.isNotEmpty() && programsIndex in list.indices) {
      list[programsIndex] = data
      submitList(list)
    }
  }
}
