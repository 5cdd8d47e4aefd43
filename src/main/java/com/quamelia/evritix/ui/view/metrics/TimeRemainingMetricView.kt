/*
 * Displays the remaining-time metric. It inflates a floating or standard time layout into itself.
 * Once it is handed a provider, it observes that provider's timeRemaining LiveData and writes each
 * value into the value TextView after formatting it with FormattingUtil.formatSecToTimerView.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.TimeRemainingMetricParamsProvider
import com.quamelia.evritix.util.FormattingUtil

class TimeRemainingMetricView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, attrsResId: Int = 0,
                                                                   defStyleRes: Int = 0, isFloating: Boolean = false) : BaseMetricView<TimeRemainingMetricParamsProvider>(context, attrs, attrsResId, defStyleRes){

    private val value: TextView

    init {
        // The isFloating flag only chooses the layout, so both layouts need a view with the id
        // value.
        inflate(context, if(isFloating) R.layout.metric_time_floating else R.layout.metric_time, this)
        value = findViewById(R.id.value)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: TimeRemainingMetricParamsProvider) {
        val timeLiveData = metricParametersProvider.timeRemaining
        // Nothing appears until the LiveData emits, and using this view as the owner ties updates
        // to its lifecycle.
        timeLiveData.observe(this, Observer { time -> value.text = FormattingUtil.formatSecToTimerView(time) })
    }
}
