/*
 * Shows a zone timer in a metric tile whose text and text colour follow two LiveData streams from
 * its provider. The init block inflates the floating or regular layout before looking up its
 * TextViews, so those lookups depend on that order. After subscription, only the value view is
 * updated, both its text and its colour.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.metrics.ZoneTimerMetricParamsProvider

class ZoneTimerMetricView @JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          attrsResId: Int = 0,
                          defStyleRes: Int = 0,
                          isFloating: Boolean = false) : BaseMetricView<ZoneTimerMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {

    private val value: TextView
    private val label: TextView

    init {
        inflate(context,
                if (isFloating) R.layout.metric_zone_timer_floating else R.layout.metric_zone_timer,
                this)
        value = findViewById(R.id.value)
        label = findViewById(R.id.label)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: ZoneTimerMetricParamsProvider) {
        // Each emission replaces the whole shown text directly.
        metricParametersProvider.zoneTime.observe(this, Observer {
            value.text = it
        })
        metricParametersProvider.zoneColor.observe(this, Observer {
            // zoneColor emits a colour resource id, not a colour value, and each id is resolved
            // against this view's context.
            value.setTextColor(ContextCompat.getColor(context, it))
        })
    }
}
