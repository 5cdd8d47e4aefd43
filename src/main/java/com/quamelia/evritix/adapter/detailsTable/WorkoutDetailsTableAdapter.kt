/*
 * Details table laid out as a grid with a given column count. Rows bind as in the base adapter,
 * then each holder sets its padding by column, so cells are spaced from their neighbours but flush
 * at the grid edges. The column count must be set before the list redraws, which
 * updateData(WorkoutDetailsTableData) does by storing it before it replaces the items.
 */
package com.quamelia.evritix.adapter.detailsTable

import android.view.ViewGroup

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ListWorkoutCompleteSummaryDetailsBinding
import com.quamelia.evritix.util.binding.getInflater

class WorkoutDetailsTableAdapter() : BaseDetailsTableAdapter<WorkoutDetailsTableAdapter.ViewHolder>(emptyList()) {

    /**
     * Defaults to one column, which means no padding between cells.
     */
    private var columns = 1

    constructor(items: List<DetailsTableItem>, columns: Int) : this() {
        updateData(WorkoutDetailsTableData(items, columns))
    }

    fun updateData(data: WorkoutDetailsTableData) {
        columns = data.columns
        updateData(data.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListWorkoutCompleteSummaryDetailsBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs on every bind, after the base bind, because a recycled holder may land in a
        // different column.
        holder.setItemViewPadding(columns, position)
    }

    inner class ViewHolder(val binding: ListWorkoutCompleteSummaryDetailsBinding) :
        BaseDetailsTableAdapter.ViewHolder(binding.root, binding.detailType, binding.detailValue, binding.detailValueUnit) {

        fun setItemViewPadding(columns: Int, position: Int) {
            // With one column, or a zero or negative count, every padding is reset, which also
            // clears leftovers from an earlier multi-column layout.
            if (columns <= 1) {
                title.setPadding(0, 0, 0, 0)
                value.setPadding(0, 0, 0, 0)
                units.setPadding(0, 0, 0, 0)
                binding.detailContainer.setPadding(0, 0, 0, 0)
                return
            }

            // Items fill each row from left to right; with 3 columns, position 4 is column 1 and
            // position 5 is the last column.
            val column = position % columns

            if (column == 0) {
                title.setPadding(0, 0, 0, 0)
            } else {
                val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.workout_summary_detail_type_padding)
                title.setPadding(padding, 0, 0, 0)
            }

            val isLastColumn = column == columns - 1
            if (isLastColumn) {
                binding.detailContainer.setPadding(0, 0, 0, 0)
            } else {
                val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.workout_summary_detail_value_padding)
                binding.detailContainer.setPadding(0, 0, padding, 0)
            }
        }
    }

}
