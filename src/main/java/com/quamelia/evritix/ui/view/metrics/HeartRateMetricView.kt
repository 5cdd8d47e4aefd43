/*
 * Shows a heart rate reading, or a connection message when there is none. The constructor inflates
 * the floating or regular layout and caches three text views. subscribeMetricParametersProvider
 * observes the provider's heartRate stream and, on each value, switches which views are visible
 * and fills in the number.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.metrics.HeartRateMetricParamsProvider

class HeartRateMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    isFloating: Boolean = false
) : BaseMetricView<HeartRateMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {
    private var tvHRConnection: TextView
    private var tvHeartRate: TextView
    private var units: TextView

    init {
        inflate(
            context,
            if(isFloating) R.layout.metric_heart_rate_floating else R.layout.metric_heart_rate,
            this
        )
        tvHRConnection = findViewById(R.id.tvHRConnection)
        tvHeartRate = findViewById(R.id.tvHeartRate)
        units = findViewById(R.id.units)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: HeartRateMetricParamsProvider) {
        metricParametersProvider.heartRate.observe(this) { heartRate ->
            if (heartRate > 0) {
                // A positive reading hides the connection message and shows the number with its
                // units, so 72 is shown as "72".
                tvHRConnection.hide()
                tvHeartRate.show()
                units.show()
                tvHeartRate.text = heartRate.toString()
            } else {
                // Zero or a negative value brings back the connection message and hides the number
                // and units. Unlike the other hide calls in this file, these pass false.
                tvHRConnection.show()
                tvHeartRate.hide(false)
                units.hide(false)
            }
        }
    }
}
