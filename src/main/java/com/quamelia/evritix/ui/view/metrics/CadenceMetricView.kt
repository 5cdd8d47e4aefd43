/*
 * Shows cadence with one decimal in a text field, using the floating or regular layout chosen at
 * construction. Updates flow from the provider once BaseMetricView subscribes it.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.CadenceMetricParamsProvider

class CadenceMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    isFloating: Boolean = false
) : BaseMetricView<CadenceMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {

    private lateinit var value: TextView

    init {
        inflate(
            context,
            if (isFloating) R.layout.metric_cadence_floating else R.layout.metric_cadence,
            this
        )
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: CadenceMetricParamsProvider) {
        metricParametersProvider.rpm.observe(this) {
            // Rounds to one decimal, so 72.46 shows as 72.5. The default locale sets the
            // separator, which may be a comma.
            value.text = "%.1f".format(it)
        }
    }

}
