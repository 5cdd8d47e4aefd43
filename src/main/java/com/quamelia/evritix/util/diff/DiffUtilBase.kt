/*
 * Feeds two Diffable lists to RecyclerView's DiffUtil: items match by id, count as unchanged when
 * their content strings are equal, and changes carry the new item's payloads.
 */
package com.quamelia.evritix.util.diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KMutableProperty0

class DiffUtilBase(
   private val oldList: List<Diffable>,
   private val newList: List<Diffable>
) : DiffUtil.Callback() {

   override fun getOldListSize(): Int = oldList.size

   override fun getNewListSize(): Int = newList.size

   override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id

   override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].content == newList[newItemPosition].content

   override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = newList[newItemPosition].payloads

   companion object {
      fun <T : Diffable> updateAdapter(kMutableProperty: KMutableProperty0<List<T>>, it: List<T>, adapter: RecyclerView.Adapter<*>) {
         val diffResult = DiffUtil.calculateDiff(DiffUtilBase(kMutableProperty.get(), it))
         // Set only after the diff has read the old list, and before dispatch so the adapter's
         // callbacks see the new list.
         kMutableProperty.set(it)
         diffResult.dispatchUpdatesTo(adapter)
      }

      /**
       * Same steps as updateAdapter, but takes a mutable list, which is stored as the property's
       * value.
       */
      fun <T : Diffable> updateMutableAdapter(kMutableProperty: KMutableProperty0<List<T>>, it: MutableList<T>, adapter: RecyclerView.Adapter<*>) {
         val diffResult = DiffUtil.calculateDiff(DiffUtilBase(kMutableProperty.get(), it))
         kMutableProperty.set(it)
         diffResult.dispatchUpdatesTo(adapter)
      }
   }
}
