/*
 * Displays the current resistance level and an optional auto-resistance badge. The constructor
 * inflates the floating or regular layout. Subscribing observes two provider values: resistance
 * fills the text, and toggleAutoResistance is treated as three states. Null hides the badge. True
 * shows it with a green background and background-colored text. False shows it with a charcoal
 * gray background and white text.
 */
package com.quamelia.evritix.ui.view.metrics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.metrics.ResistanceMetricParamsProvider

class ResistanceMetricView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsResId: Int = 0,
                           defStyleRes: Int = 0, isFloating: Boolean = false) : BaseMetricView<ResistanceMetricParamsProvider>(
    context, attrs, attrsResId, defStyleRes)
{
    private val tvResistance: TextView
    /**
     * These are nullable because findViewById returns null when the inflated layout lacks the id,
     * and every use goes through a safe call.
     */
    private val autoResistanceLabel: View?
    private val autoResistanceLabelText: TextView?


    init
    {
        inflate(context, if (isFloating) R.layout.metric_resistance_floating else R.layout.metric_resistance, this)
        tvResistance = findViewById(R.id.tvResistance)
        autoResistanceLabel = findViewById(R.id.auto_resistance_label)
        autoResistanceLabelText = findViewById(R.id.auto_resistance_label_text)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: ResistanceMetricParamsProvider)
    {
        // The value is written through a string template, so no number formatting is applied.
        metricParametersProvider.resistance.observe(this) { tvResistance.text = "$it" }
        // Null and false are different states: only null hides the badge, while false keeps it
        // visible in the "off" colors.
        metricParametersProvider.toggleAutoResistance.observe(this) { enable ->
            if (enable != null)
            {
                autoResistanceLabel?.show()
                // This is called only from the observer above, never from a click handler in this
                // class.
                onResistanceMetricClicked(enable)
            }
            else
            {
                autoResistanceLabel?.hide()
            }
        }
    }

    private fun onResistanceMetricClicked(enable: Boolean) {
        changeAutoResistanceLabelColor(enable)
        changeAutoResistanceTextColor(enable)
    }

    /**
     * The background color and the text color are changed together so the text keeps contrast
     * against the badge, for example white text on charcoal gray.
     */
    private fun changeAutoResistanceLabelColor(enable: Boolean) {
        val color: Int = if (enable) {
            ContextCompat.getColor(context, R.color.green)
        } else {
            ContextCompat.getColor(context, R.color.charcoal_gray)
        }

        autoResistanceLabel?.setBackgroundColor(color)
    }

    private fun changeAutoResistanceTextColor(enable: Boolean) {
        val color: Int = if (enable) {
            ContextCompat.getColor(context, R.color.background)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }

        autoResistanceLabelText?.setTextColor(color)
    }
}
