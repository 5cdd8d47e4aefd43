/*
 * Shows calories as a whole number in a text field, using the floating or regular layout picked by
 * the constructor flag. Updates start when BaseMetricView subscribes the provider.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.CaloriesMetricParamsProvider

class CaloriesMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    isFloating: Boolean = false
) : BaseMetricView<CaloriesMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {

    private lateinit var value: TextView

    init {
        inflate(
            context,
            if (isFloating) R.layout.metric_calories_floating else R.layout.metric_calories,
            this
        )
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: CaloriesMetricParamsProvider) {
        metricParametersProvider.calories.observe(this) {
            // Truncates instead of rounding, so 120.8 shows as 120.
            value.text = "${it.toInt()}"
        }
    }

}
