/*
 * Displays the current speed with a unit label and highlights the value when it is a target. The
 * unit text is set once when the provider is subscribed. Each displaySpeed update writes
 * displayDouble with one decimal place. It then colors the value, units and label bright green
 * when isTargetValue is set, and white otherwise.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.SpeedMetricParamsProvider

class SpeedMetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsResId: Int = 0,
                      defStyleRes: Int = 0, isFloating: Boolean = false) : BaseMetricView<SpeedMetricParamsProvider>(
    context, attrs, attrsResId, defStyleRes)
{
    private val value: TextView
    private val label: TextView
    private val units: TextView

    init
    {
        inflate(context, if (isFloating) R.layout.metric_speed_floating else R.layout.metric_speed, this)
        value = findViewById(R.id.value)
        label = findViewById(R.id.label)
        units = findViewById(R.id.units)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: SpeedMetricParamsProvider)
    {
        // isMetric() is read only here, so a later change of unit system only updates the label
        // when the provider is subscribed again.
        units.setText(if (metricParametersProvider.isMetric()) R.string.kph_caps else R.string.mph_caps)
        metricParametersProvider.displaySpeed.observe(this) { displaySpeed ->
            value.text = "%.1f".format(displaySpeed.displayDouble)
            // Both branches recolor all three views, so each update fully replaces the colors from
            // the previous one.
            if (displaySpeed.isTargetValue)
            {
                val color = ContextCompat.getColor(context, R.color.green_bright)
                value.setTextColor(color)
                units.setTextColor(color)
                label.setTextColor(color)
            } else
            {
                val color = ContextCompat.getColor(context, R.color.white)
                value.setTextColor(color)
                units.setTextColor(color)
                label.setTextColor(color)
            }
        }
    }
}
