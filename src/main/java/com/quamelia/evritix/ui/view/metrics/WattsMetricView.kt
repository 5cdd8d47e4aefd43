/*
 * Displays the power metric in a floating or standard watts layout. When it gets a provider, it
 * observes the provider's watts LiveData and shows each value as a whole number in the value
 * TextView.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.WattsMetricParamsProvider

class WattsMetricView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null,
                                                          attrsResId: Int = 0, defStyleRes: Int = 0, isFloating: Boolean = false) :
    BaseMetricView<WattsMetricParamsProvider>(context, attrs, attrsResId, defStyleRes){

    private val value: TextView
    init {
        inflate(context, if(isFloating) R.layout.metric_watts_floating else R.layout.metric_watts, this)
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: WattsMetricParamsProvider) {
        val wattsLiveData = metricParametersProvider.watts
        // toInt drops any fractional part, so 149.9 is shown as 149.
        wattsLiveData.observe(this, Observer { watts -> value.text = watts.toInt().toString() })
    }
}
