/*
 * Shows a live line chart of workout progress inside a metric tile, driven by the provider's
 * LiveData streams. Each workoutData emission takes the provider's current chart view model, flags
 * a chart rebuild if that model changed, and feeds elapsed time, burn rate and distance into it
 * before drawing. Each chartDurationValue emission builds a WorkoutChartView when none exists or a
 * rebuild is flagged, then posts a redraw. Until a duration arrives the helper is null, so data
 * updates only change the view model.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.WorkoutMetricParamsProvider
import com.quamelia.evritix.ui.view.components.brickyardchartview.BaseChartView
import com.quamelia.evritix.ui.view.components.brickyardchartview.ProgressLineChart
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.util.extensions.isPreQ
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.ChartBaseViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.EmptyInWorkoutChartViewModel

class WorkoutMetricView @JvmOverloads constructor(context: Context,
                        attrs: AttributeSet? = null,
                        attrsResId: Int = 0,
                        defStyleRes: Int = 0,
                        isFloating: Boolean = false) : BaseMetricView<WorkoutMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {

    /**
     * Kotlin runs this init before the property initializers declared after it, so the layout is
     * already inflated when workoutChart looks up its view; moving those properties above this
     * block would make the lookup find nothing.
     */
    init {
        inflate(context,
                if (isFloating) R.layout.metric_workout_floating else R.layout.metric_workout,
                this)

        if (isPreQ()) {
            // Software rendering on devices before Android Q
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    private val workoutChart: ProgressLineChart = findViewById(R.id.workout_chart)

    /**
     * Every use goes through ?., so calls made before the first duration, or after a detach, do
     * nothing.
     */
    private var workoutChartView: WorkoutChartView? = null

    private var chartViewModel: DynamicChartViewModel = EmptyInWorkoutChartViewModel()

    /**
     * Starts true so the first duration builds the chart, and is cleared once a new
     * WorkoutChartView is built.
     */
    private var reconfigureChartView: Boolean = true

    override fun subscribeMetricParametersProvider(metricParametersProvider: WorkoutMetricParamsProvider) {

        chartViewModel = metricParametersProvider.chartViewModel
        metricParametersProvider.workoutData.observe(this, Observer { data ->

            val previousChartViewModel = chartViewModel
            chartViewModel = metricParametersProvider.chartViewModel
            // The OR keeps a pending rebuild flagged until configureBurnRateChart consumes it,
            // even if a later emission brings back the same model.
            reconfigureChartView = reconfigureChartView || previousChartViewModel != chartViewModel

            if (data != null ) {
                updateGraph(data.elapsedTime.toFloat(), data.burnRate.toFloat(), data.distanceInMiles)
            }
        })

        metricParametersProvider.chartDurationValue.observe(this, Observer { value ->
            value?.let {
                configureBurnRateChart(it)
            }
        })
    }

    private fun configureBurnRateChart(chartDuration: Int) {
        val chart = workoutChart ?: return
        val context = context ?: return

        chart.minOffset = 0f

        chart.setExtraOffsets(4f, 0f, 4f, 0f)

        // A detach clears the helper, so the first duration after reattaching builds a new one.
        if (workoutChartView == null || reconfigureChartView) {
            workoutChartView = WorkoutChartView(
                chart, context, chartViewModel
            ).apply {
                configureChart()
                configureAxes()

                hideYAxis()
                hideXAxis()

                // A duration of 0 falls back to the view model's own maximum; 1800 gives an axis
                // ending at 1800f.
                setXAxisMaximum(if (chartDuration == 0) this@WorkoutMetricView.chartViewModel.xAxisMaximum else chartDuration.toFloat())

                expectedLineColor = ContextCompat.getColor(context, R.color.black_0)
            }
            reconfigureChartView = false
        }

        // Posting defers the redraw to a later pass of the view's message queue, after the new
        // helper has been configured.
        chart.post {
            redrawChartData()
        }
    }

    private fun redrawChartData() {
        val actualEntries = chartViewModel.actualEntries

        // With zero or one entry nothing is redrawn here; at least two points are needed.
        if (actualEntries != null && actualEntries.size > 1) {
            workoutChartView?.also {
                it.updateDataset(actualEntries)
            }

            drawChartData()
        }
    }

    private fun updateGraph(elapsedWorkoutTime: Float, burnRate: Float, distance: Double?) {
        // Entries are pushed only when the view model reports a change, but the draw below runs on
        // every emission.
        if (chartViewModel.getChangedAfterUpdatingEntries(elapsedWorkoutTime, distance, burnRate)) {
            val actualEntries = chartViewModel.actualEntries

            if (actualEntries != null) {
                workoutChartView?.also {
                    it.updateDataset(actualEntries, getChartDuration())
                }
            }
        }
        drawChartData()
    }

    private fun getChartDuration(): Float {
        // A missing, zero or negative duration, such as -5, falls back to the view model's
        // xAxisMaximum.
        return metricParametersProvider?.chartDurationValue?.value?.takeIf { it > 0 }?.toFloat() ?: chartViewModel.xAxisMaximum
    }

    private fun drawChartData() {
        val viewModel = chartViewModel
        val actualEntries = viewModel.actualEntries ?: return
        workoutChartView?.apply {
            drawLineData(viewModel.expectedEntries, actualEntries, true, viewModel.currentPoint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Together with the null check in configureBurnRateChart, this forces a fresh helper after
        // reattachment.
        workoutChartView = null
    }
}
