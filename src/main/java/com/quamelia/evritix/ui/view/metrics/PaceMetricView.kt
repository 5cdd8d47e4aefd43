/*
 * Shows pace as a formatted time with a km or mi unit label, fed by the provider's pace LiveData.
 * A zero pace shows a placeholder text and hides the units.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.metrics.PaceMetricParamProvider
import com.quamelia.evritix.util.FormattingUtil

class PaceMetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsResId: Int = 0, defStyleRes: Int = 0, isFloating: Boolean = false)
    : BaseMetricView<PaceMetricParamProvider>(context, attrs, attrsResId, defStyleRes) {

    init {
        FrameLayout.inflate(
                context,
                if (isFloating) R.layout.metric_pace_floating else R.layout.metric_pace,
                this
        )
    }

    // Looked up after the layout has been inflated above
    private val value = findViewById<TextView>(R.id.value)
    private val units = findViewById<TextView>(R.id.units)

    override fun subscribeMetricParametersProvider(metricParametersProvider: PaceMetricParamProvider) {
        // isMetric is read once here, when subscribing, and not again on each pace update.
        units.setText(if (metricParametersProvider.isMetric())
            R.string.pace_metric_km_caps
        else
            R.string.pace_metric_mi_caps)

        metricParametersProvider.pace.observe(this, Observer {
            // Zero stands for no pace yet. Any other value is cut to whole seconds before
            // formatting, so 312.9 becomes 312.
            if (it != 0.0) {
                units.show()
                value.text = FormattingUtil.formatSecToTimerView(it.toInt())
            }
            else {
                units.hide()
                value.setText(R.string.pace_metric_default_value)
            }
        })
    }
}
