/*
 * Displays the total-time metric in a floating or standard time layout. After it gets a provider,
 * it shows a formatted zero at once. It then replaces that zero with each timeTotal value the
 * provider's LiveData emits.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.TimeTotalMetricParamsProvider
import com.quamelia.evritix.util.FormattingUtil

class TimeTotalMetricView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null,
                                                           attrsResId: Int = 0, defStyleRes: Int = 0, isFloating: Boolean = false) :
    BaseMetricView<TimeTotalMetricParamsProvider>(context, attrs, attrsResId, defStyleRes){

    private val value: TextView

    init {
        inflate(context, if(isFloating) R.layout.metric_time_floating else R.layout.metric_time, this)
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: TimeTotalMetricParamsProvider) {
        // This keeps the field from being blank before the first emission. If the LiveData already
        // holds a value, observe delivers it once the owner is active and overwrites this zero.
        value.text = FormattingUtil.formatSecToTimerView(0)
        val timeLiveData = metricParametersProvider.timeTotal
        timeLiveData.observe(this, Observer { time -> value.text = FormattingUtil.formatSecToTimerView(time) })
    }
}
