/*
 * Shows the burn rate as a whole number in one text field. The constructor flag picks the floating
 * or regular layout. Values arrive only after BaseMetricView calls the subscribe hook.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.BurnRateCalMinMetricParamsProvider

class BurnRateCalMinMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    isFloating: Boolean = false
) : BaseMetricView<BurnRateCalMinMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {

    private lateinit var value: TextView

    init {
        // Inflates into this FrameLayout as root, so both layouts need a view with id value for
        // the lookup below.
        inflate(
            context,
            if (isFloating) R.layout.metric_burn_rate_cal_min_floating else R.layout.metric_burn_rate_cal_min,
            this
        )
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(
        metricParametersProvider: BurnRateCalMinMetricParamsProvider
    ) {
        metricParametersProvider.burnRateCalMin.observe(this) {
            // Any fraction is dropped rather than rounded, so 7.9 shows as 7.
            value.text = "${it.toInt()}"
        }
    }

}
