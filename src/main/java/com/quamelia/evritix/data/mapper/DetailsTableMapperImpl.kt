/*
 * Builds one details-table cell per DetailsTableType from the averages and totals that a
 * WorkoutDetailViewModel already exposes, and resolves placeholder and unit strings through the
 * Context. Each branch picks a view-model property, switches between metric and imperial fields
 * through useMetricUnits where needed, and passes the chosen text to createItem. The class holds
 * no mutable state, so map can be called for table types in any order.
 */
package com.quamelia.evritix.data.mapper

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem.Companion.createItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem.Companion.createItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableType
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

class DetailsTableMapperImpl(
    private val context: Context,
    private val data: WorkoutDetailViewModel
) : DetailsTableMapper {

    override fun map(input: DetailsTableType): DetailsTableItem {
        // The when has no else branch, so every DetailsTableType must have a branch here or the
        // code will not compile.
        return when (input) {
            DetailsTableType.Blank -> input.createItem(value = "")
            DetailsTableType.AvgHeartRate -> {
                // Only the exact string "0" counts as no reading and becomes null, so orDefault
                // falls back to the placeholder string; "0.0" would pass through unchanged.
                val rate = data.averageHeartRate.let{ if(it == "0") null else it }
                input.createItem(value = rate.orDefault(context.getString(R.string.weights_metric_bar_placeholder)))
            }
            DetailsTableType.AvgRpm -> input.createItem(value = data.averageRpm)
            DetailsTableType.AvgCadence -> input.createItem(
                value = data.averageCadence
            )
            DetailsTableType.AvgResistance -> input.createItem(value = data.averageResistance)
            DetailsTableType.AvgSprintBurnRate -> input.createItem(value = data.averageSprintBurnRate)
            DetailsTableType.AvgBurnRate -> input.createItem(value = data.averageBurnRate)
            DetailsTableType.AvgIncline -> input.createItem(value = data.averageIncline)
            DetailsTableType.AvgWatts -> input.createItem(value = data.averageWatts)
            DetailsTableType.AvgPace -> input.createItem(
                value = when (data.useMetricUnits) {
                    true -> data.averagePaceKm
                    else -> data.averagePaceMi
                }
            )
            DetailsTableType.AvgSpeed -> input.createItem(
                value = when (data.useMetricUnits) {
                    true -> data.averageSpeedKm
                    else -> data.averageSpeedMi
                }
            )
            DetailsTableType.TotalTime -> input.createItem(
                value = data.totalTime
            )
            DetailsTableType.TotalDistance -> {
                // Distance is the only entry that passes a units string, and it is chosen together
                // with the value so both switch units in step.
                val (distance, units) = when (data.useMetricUnits) {
                    true -> data.totalDistanceKm to context.getString(R.string.workout_summary_total_distance_metric_unit)
                    else -> data.totalDistanceMi to context.getString(R.string.workout_summary_total_distance_imperial_unit)
                }
                input.createItem(
                    value = distance,
                    units = units
                )
            }
            DetailsTableType.TotalCalories -> input.createItem(
                value = data.totalCalories
            )
            DetailsTableType.TotalReps -> input.createItem(
                value = buildString {
                    append(data.totalReps)
                    append(context.getString(R.string.slash))
                    append(data.totalRepsTarget)
                }
            )
        }
    }
}
