/*
 * Displays the cadence in revolutions per minute. It inflates the floating or regular layout once
 * at construction, then observes the provider's rpm value and writes it to the value text with one
 * decimal place.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.CadenceMetricParamsProvider

class RPMMetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsResId: Int = 0,
                    defStyleRes: Int = 0, isFloating: Boolean = false) : BaseMetricView<CadenceMetricParamsProvider>(
    context, attrs, attrsResId, defStyleRes)
{
    private val value: TextView

    init
    {
        inflate(context, if (isFloating) R.layout.metric_rpm_floating else R.layout.metric_rpm, this)
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: CadenceMetricParamsProvider)
    {
        // The format uses the default locale, so 72.44 shows as "72.4" or "72,4" depending on the
        // device's decimal separator.
        metricParametersProvider.rpm.observe(this) { rpm -> value.text = "%.1f".format(rpm) }
    }
}
