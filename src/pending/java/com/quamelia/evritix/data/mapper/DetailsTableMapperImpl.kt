package com.quamelia.evritix.data.mapper

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem.Companion.createItem
import com.quamelia.evritix.adapter.detailsTable.DetailsTableType
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

/**
 * Values are read from the view model on every map call, so each row reflects its state at that
 * moment.
 */
class DetailsTableMapperImpl(
    private val context: Context,
    private val data: WorkoutDetailViewModel
) : DetailsTableMapper {

    override fun map(input: DetailsTableType): DetailsTableItem {
        // This when has no else branch, so every new DetailsTableType needs its own branch here to
        // compile.
        return when (input) {
            // Blank rows are spacers with an empty value.
            DetailsTableType.Blank -> createItem(type = input, value = "")
            DetailsTableType.AvgHeartRate -> {
                // Only the exact string "0" counts as no reading and shows the placeholder; a
                // value such as "0.0" is shown as is.
                val rate = data.averageHeartRate.let{ if(it == "0") null else it }
                DetailsTableItem.createItem(type = input, value = rate.orDefault(context.getString(R.string.weights_metric_bar_placeholder)))
            }
            DetailsTableType.AvgRpm -> createItem(type = input, value = data.averageRpm)
            DetailsTableType.AvgCadence -> createItem(
                type = input,
                value = data.averageCadence
            )
            DetailsTableType.AvgResistance -> createItem(type = input, value = data.averageResistance)
            DetailsTableType.AvgSprintBurnRate -> createItem(type = input, value = data.averageSprintBurnRate)
            DetailsTableType.AvgBurnRate -> createItem(type = input, value = data.averageBurnRate)
            DetailsTableType.AvgIncline -> createItem(type = input, value = data.averageIncline)
            DetailsTableType.AvgWatts -> createItem(type = input, value = data.averageWatts)
            // Any useMetricUnits value other than true selects the mile figure, for pace and for
            // speed alike.
            DetailsTableType.AvgPace -> createItem(
                type = input,
                value = when (data.useMetricUnits) {
                    true -> data.averagePaceKm
                    else -> data.averagePaceMi
                }
            )
            DetailsTableType.AvgSpeed -> createItem(
                type = input,
                value = when (data.useMetricUnits) {
                    true -> data.averageSpeedKm
                    else -> data.averageSpeedMi
                }
            )
            DetailsTableType.TotalTime -> createItem(
                type = input,
                value = data.totalTime
            )
            DetailsTableType.TotalDistance -> {
                // Total distance is the only row with a separate unit, chosen by the same metric
                // flag as its value.
                val (distance, units) = when (data.useMetricUnits) {
                    true -> data.totalDistanceKm to context.getString(R.string.workout_summary_total_distance_metric_unit)
                    else -> data.totalDistanceMi to context.getString(R.string.workout_summary_total_distance_imperial_unit)
                }
                createItem(
                    type = input,
                    value = distance,
                    unit = units
                )
            }
            DetailsTableType.TotalCalories -> createItem(
                type = input,
                value = data.totalCalories
            )
            DetailsTableType.TotalReps -> createItem(
                type = input,
                value = buildString {
                    append(data.totalReps)
                    append(context.getString(R.string.slash))
                    append(data.totalRepsTarget)
                }
            )
        }
    }
}
