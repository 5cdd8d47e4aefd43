/*
 * Binds a list of MetricItemInfo entries to rows with a name and a switch, reporting user toggles
 * to OnMetricStateChangedListener. The DiffUtil callback treats the metric type as identity and
 * only the enabled flag as content. setItemState submits a copied list with one item changed and
 * also notifies that position with a MetricChangePayload. The payload bind then plays a short
 * switch animation through playChangeStates.
 */
package com.quamelia.evritix.ui.view.fragments

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.databinding.ListItemMetricsSettingsMenuBinding
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.util.OnMetricStateChangedListener
import com.quamelia.evritix.util.binding.getInflater

class MetricsSettingsMenuAdapter(
    private val onMetricStateChangedListener: OnMetricStateChangedListener
) : ListAdapter<MetricItemInfo, MetricsSettingsMenuAdapter.ViewHolder>(DIFF_CALLBACK) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ListItemMetricsSettingsMenuBinding.inflate(parent.getInflater(), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind()
  }

  /**
   * A payload bind first rebinds fully, then animates only when a MetricChangePayload is among the
   * payloads.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
    holder.bind()
    payloads.firstOrNull { payload -> payload is MetricChangePayload }?.run {
      holder.playChangeStates((this as MetricChangePayload).checked)
    }
  }

  /**
   * indexOfFirst returns -1 for a type not in the list, and the following currentList[index] then
   * throws IndexOutOfBoundsException.
   */
  fun setItemState(metricType: MetricType, enabled: Boolean) {
    val index = currentList.indexOfFirst { it.metricType == metricType }
    // update the enabled state of the menu item
    val updatedItem = currentList[index].copy(enabled = enabled)
    val newList = currentList.toMutableList().apply {
      set(index, updatedItem)
    }
    submitList(newList)
    // The payload always carries false.
    notifyItemChanged(index, MetricChangePayload(false))
  }

  private data class MetricChangePayload(
      val checked: Boolean
  )

  inner class ViewHolder(
      val binding: ListItemMetricsSettingsMenuBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
      // Reads the row's data from currentList at the adapter position, not from a stored item.
      val currentItem = currentList[bindingAdapterPosition]
      binding.metricName.text =
          itemView.context.getText(currentItem.metricType.resId)
      binding.metricSwitch.showText = false
      binding.metricSwitch.isChecked = currentItem.enabled
      // Required metrics get a disabled switch that cannot be turned off.
      binding.metricSwitch.isEnabled = !currentItem.required
      binding.root.tag = currentItem
      // For required rows, returning false leaves the event unhandled. Other rows consume every
      // event, so only ACTION_UP flips the switch and notifies the listener.
      binding.metricSwitch.setOnTouchListener { _, event ->
        if (currentItem.required) {
          return@setOnTouchListener false
        }
        when (event.action) {
          MotionEvent.ACTION_UP -> {
            binding.metricSwitch.run {
              // Cancels a pending revert from playChangeStates so it cannot undo the user's
              // change.
              removeCallbacks(switchStateUpdater)
              isEnabled = true
              isChecked = !isChecked
              onMetricStateChangedListener.onMetricChecked(
                  currentItem.metricType,
                  isChecked
              )
            }
          }
        }
        true
      }
    }

    /**
     * Toggles the switch at once. If the state before toggling equalled checked, the switch is
     * disabled and toggled back after ANIMATE_STATE_DELAY. Example with checked = false: an
     * unchecked switch flicks on, then returns off and re-enables; a checked switch simply turns
     * off.
     */
    fun playChangeStates(checked: Boolean) {
      binding.metricSwitch.run {
        val currentCheckedState = isChecked
        toggle()
        if (currentCheckedState == checked) {
          isEnabled = false
          // toggle back and re-enable the switch after a short delay
          postDelayed(switchStateUpdater, ANIMATE_STATE_DELAY)
        }
      }
    }

    /**
     * Shared by playChangeStates and the touch handler, so the touch handler can cancel it by
     * reference.
     */
    private val switchStateUpdater = Runnable {
      binding.metricSwitch.run {
        toggle()
        isEnabled = true
      }
    }
  }

  companion object {

    private const val ANIMATE_STATE_DELAY = 100L

    private val DIFF_CALLBACK: DiffUtil.ItemCallback<MetricItemInfo> =
        object : DiffUtil.ItemCallback<MetricItemInfo>() {
          override fun areItemsTheSame(
              oldItem: MetricItemInfo,
              newItem: MetricItemInfo
          ): Boolean =
              oldItem.metricType == newItem.metricType

          // Only the enabled flag counts as a content change; a change in other fields alone does
          // not rebind the row.
          override fun areContentsTheSame(
              oldItem: MetricItemInfo,
              newItem: MetricItemInfo
          ): Boolean =
              oldItem.enabled == newItem.enabled
        }
  }
}
