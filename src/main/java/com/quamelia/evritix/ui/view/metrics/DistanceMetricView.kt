/*
 * Shows a distance reading. The constructor inflates either the floating or the regular layout
 * into this view and caches its value and unit text views. subscribeMetricParametersProvider then
 * sets the unit label and keeps the value text updated from the provider's distance stream.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.DistanceMetricParamsProvider

class DistanceMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    val isFloating: Boolean = false
) : BaseMetricView<DistanceMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {
    private var viewValue: TextView
    private var viewUnit: TextView

    init {
        inflate(
            context,
            if(isFloating) R.layout.metric_distance_floating
            else R.layout.metric_distance, this
        )
        viewValue = findViewById(R.id.value)
        viewUnit = findViewById(R.id.unit)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: DistanceMetricParamsProvider) {
        // The unit label is picked once, at subscription time; a later change in isMetric is not
        // observed here.
        viewUnit.setText(
            when (metricParametersProvider.isMetric()) {
                true -> R.string.km_caps
                false -> R.string.mi_caps
            }
        )

        metricParametersProvider.distance.observe(this) {
            // Formats to two decimals, so 3.456 becomes "3.46". String.format uses the default
            // locale, so the decimal separator may be a comma.
            viewValue.text = String.format("%.2f", it)
        }
    }
}
