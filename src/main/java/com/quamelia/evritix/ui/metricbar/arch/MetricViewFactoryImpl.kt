/*
 * Builds the view for one MetricType and hands it to the caller ready to drop into a horizontal
 * LinearLayout. Each type with a dedicated view class is built with the caller's isFloating flag
 * and given the same ActiveWorkoutDataViewModel as its parameter provider. Every other type gets a
 * centred placeholder TextView that shows the type's name. Every result is then given the same
 * weighted layout params and tagged with its MetricType, so callers can find a view by the metric
 * it shows.
 */
package com.quamelia.evritix.ui.metricbar.arch

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory
import com.quamelia.evritix.ui.view.metrics.BurnRateCalMinMetricView
import com.quamelia.evritix.ui.view.metrics.CadenceMetricView
import com.quamelia.evritix.ui.view.metrics.CaloriesMetricView
import com.quamelia.evritix.ui.view.metrics.DistanceMetricView
import com.quamelia.evritix.ui.view.metrics.HeartRateMetricView
import com.quamelia.evritix.ui.view.metrics.InclineMetricView
import com.quamelia.evritix.ui.view.metrics.LeanMetricView
import com.quamelia.evritix.ui.view.metrics.PaceMetricView
import com.quamelia.evritix.ui.view.metrics.RPMMetricView
import com.quamelia.evritix.ui.view.metrics.ResistanceMetricView
import com.quamelia.evritix.ui.view.metrics.SpeedMetricView
import com.quamelia.evritix.ui.view.metrics.TimeRemainingMetricView
import com.quamelia.evritix.ui.view.metrics.TimeTotalMetricView
import com.quamelia.evritix.ui.view.metrics.WattsMetricView
import com.quamelia.evritix.ui.view.metrics.WorkoutMetricView
import com.quamelia.evritix.ui.view.metrics.ZoneTimerMetricView
import com.quamelia.evritix.ui.view.metrics.burn_rate.BurnRateMetricView

class MetricViewFactoryImpl(private val activeWorkoutDataViewModel: ActiveWorkoutDataViewModel) : MetricViewFactory {

    /**
     * isFloating reaches only the dedicated views, never the placeholder, and maxWidthPixelSize
     * becomes the view's starting width.
     */
    override fun createView(
        context: Context,
        metricType: MetricType,
        maxWidthPixelSize: Int,
        isFloating: Boolean
    ): View {
        // Because of the else branch, a MetricType with no case here still builds, as the
        // placeholder, rather than failing to compile.
        val metricView: View = when (metricType) {
            // The when yields whatever setMetricParametersProvider returns, not the constructed
            // view, so that setter's return value is what gets sized, tagged and returned.
            MetricType.LEAN_LEFT_OR_RIGHT -> LeanMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.ZONE_TIMER -> ZoneTimerMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.CADENCE_RPM -> CadenceMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.DISTANCE -> DistanceMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.CALORIES -> CaloriesMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.SPEED -> SpeedMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.RESISTANCE -> ResistanceMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.INCLINE -> InclineMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.WORKOUT -> WorkoutMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            // BURN_RATE_CAL_MIN and BURN_RATE_TACH map to two different view classes, so each burn
            // rate type keeps its own view.
            MetricType.BURN_RATE_CAL_MIN -> BurnRateCalMinMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.HEART_RATE_BPM -> HeartRateMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.TIME_TOTAL -> TimeTotalMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.TIME_REMAINING -> TimeRemainingMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.RPM -> RPMMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.BURN_RATE_TACH -> BurnRateMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.PACE -> PaceMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            MetricType.WATTS -> WattsMetricView(context, isFloating = isFloating).setMetricParametersProvider(activeWorkoutDataViewModel)
            else -> {
                // Placeholder showing the metric name for types without a dedicated view
                TextView(context).apply {
                    // Shows the constant's name exactly as declared, so a missing view is visible
                    // on screen instead of an empty gap.
                    text = metricType.name
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue))
                }
            }
        }
        // With weight 1, LinearLayout splits leftover space evenly among weighted siblings. With
        // width 0, three views in a 900 px row get 300 px each. With width 200, each starts at 200
        // and the remaining 300 px is split, so each gets 300.
        metricView.layoutParams = LinearLayout.LayoutParams(maxWidthPixelSize, LinearLayout.LayoutParams.MATCH_PARENT,
            1f )
        // Set on every result, placeholder included, so a lookup by tag works whichever branch
        // built the view.
        metricView.tag = metricType
        return metricView
    }
}
